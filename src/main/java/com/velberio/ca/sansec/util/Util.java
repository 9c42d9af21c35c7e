/*
 * Converts an SM2 signature from the fixed 64-byte r||s form into a DER sequence of two integers.
 */
package com.velberio.ca.sansec.util;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Base64;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;

/**
 * 三未信安签名值转换工具
 */
public class Util {

    /** SM2签名值r、s各自的字节长度 */
    private static final int SM2_PART_LEN = 32;

    /**
     * 硬件格式的SM2签名值（Base64的r||s，64字节）转为软件格式（DER编码的SEQUENCE{r, s}）
     * @param signature Base64的r||s
     * @return DER编码的签名值
     */
    public static byte[] SM2SignHardToSoft(String signature) throws Exception {
        byte[] rs = Base64.getDecoder().decode(signature);
        if (rs.length != 2 * SM2_PART_LEN) {
            throw new IllegalArgumentException("SM2签名值长度应为" + (2 * SM2_PART_LEN) + "字节，实际为" + rs.length);
        }
        ASN1EncodableVector vector = new ASN1EncodableVector();
        // Signum 1 reads each half as unsigned. A half starting with 0x80 becomes a positive
        // integer that DER writes with a leading zero byte, and a half's leading zero bytes are
        // dropped, so each INTEGER body takes 1 to 33 bytes.
        vector.add(new ASN1Integer(new BigInteger(1, Arrays.copyOfRange(rs, 0, SM2_PART_LEN))));
        vector.add(new ASN1Integer(new BigInteger(1, Arrays.copyOfRange(rs, SM2_PART_LEN, rs.length))));
        return new DERSequence(vector).getEncoded("DER");
    }
}
