/*
 * Bean that carries the three values of a channel key request. AppContext fills it through the
 * three-argument constructor, and SendRouteData puts it in data, where it serializes as a nested
 * object with random, signData and encCert.
 */
package com.velberio.model;

/**
 * 通道密钥请求的签名信息
 */
public class SignatureInfo {

    /** 前置路由下发的随机数 */
    private String random;
    /** 前置ID证书对随机数的PKCS#7签名 */
    private String signData;
    /** 加密证书，前置路由用其公钥封装通道密钥 */
    private String encCert;

    public SignatureInfo() {
    }

    public SignatureInfo(String random, String signData, String encCert) {
        this.random = random;
        this.signData = signData;
        this.encCert = encCert;
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getSignData() {
        return signData;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }

    public String getEncCert() {
        return encCert;
    }

    public void setEncCert(String encCert) {
        this.encCert = encCert;
    }
}
