/*
 * Immutable settings object that holds the path and password of three certificates for the
 * software algorithm module. Values are stored as given, without checks.
 */
package com.velberio.ca.sansec;

/**
 * 三未信安软算法模块使用的证书配置：前置ID证书、会话证书与加密证书的路径和口令
 */
public class SansecCertificateConfig {

    private final String certPrePath;
    private final String certPreKey;
    private final String certSessionPath;
    private final String certSessionKey;
    private final String certEncryptPath;
    private final String certEncryptKey;

    /**
     * Arguments come in path-then-password pairs, in the order pre-ID, session, encrypt. All six
     * are strings, so a swapped pair still compiles.
     */
    public SansecCertificateConfig(String certPrePath, String certPreKey,
                                   String certSessionPath, String certSessionKey,
                                   String certEncryptPath, String certEncryptKey) {
        this.certPrePath = certPrePath;
        this.certPreKey = certPreKey;
        this.certSessionPath = certSessionPath;
        this.certSessionKey = certSessionKey;
        this.certEncryptPath = certEncryptPath;
        this.certEncryptKey = certEncryptKey;
    }

    public String getCertPrePath() {
        return certPrePath;
    }

    public String getCertPreKey() {
        return certPreKey;
    }

    public String getCertEncryptPath() {
        return certEncryptPath;
    }

    public String getCertEncryptKey() {
        return certEncryptKey;
    }
}
