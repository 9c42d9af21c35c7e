package com.velberio.ca.sansec;

/**
 * P10证书请求工具（SM2）
 */
public class WrapCardUtil {

    /**
     * 计算P10待签名信息的SM2摘要
     */
    public String p10GeneratorHash(String dn, String userId, byte[] publicKey) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * 生成带签名的P10
     */
    public String p10GeneratorString_SM2ForDZHT(String dn, byte[] publicKey, String sm2Sign) throws Exception {
        throw new UnsupportedOperationException();
    }
}
