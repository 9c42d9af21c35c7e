/*
 * Declares the cryptographic operations that a certificate authority's module supplies: signing
 * and verification, symmetric and envelope encryption, key unwrapping, P10 building, hashing and
 * timestamp handling. AppContext gets one implementation from SecureServiceFactory, keyed by the
 * configured ca value. CertificateAPIException is unchecked, so the throws clauses document
 * failures but do not force callers to catch.
 */
package com.velberio.ca;

import com.velberio.exception.CertificateAPIException;

/**
 * 安全服务：证书机构提供的密码运算接口
 */
public interface SecureService {

    boolean validateSignature(String plainData, String signData) throws CertificateAPIException;

    String signatureByUKey(String origin) throws CertificateAPIException;

    /**
     * AppContext signs the front route's random string with this method and sends the result as
     * SignatureInfo.signData.
     */
    String signatureByPreIDP12(String data) throws CertificateAPIException;

    byte[] decryptByEncryptP12(byte[] key) throws CertificateAPIException;

    byte[] decryptByKey(byte[] key, byte[] encd, byte[] iv) throws CertificateAPIException;

    String decryptByEnck(byte[] enck, String data, byte[] iv) throws CertificateAPIException;

    byte[] encryptByEncryptKeyP12(byte[] key) throws CertificateAPIException;

    String encryptByEnck(byte[] enck, String data, byte[] iv) throws CertificateAPIException;

    String encryptByMak(byte[] mak, String data, byte[] iv) throws CertificateAPIException;

    String encryptByKey(byte[] key, String encd,byte[] iv) throws CertificateAPIException;

    byte[] encryptBySessionKeyP12(byte[] key);

    String createCsr();

    String getSessionPk();

    String getEncryptPk();

    /**
     * AppContext calls this method while building its singleton, before it uses any other
     * operation.
     */
    boolean checkCertExists();

    /**
     * During key negotiation, its value goes out as SignatureInfo.encCert.
     */
    String getEncryptCert();

    byte[] decryptKey(byte[] key, String seed);

    boolean verifyMAC(byte[] key, byte[] iv, String macData, String macvalue);

    /**
     * Receives the Base64-decoded symKey from the negotiation answer and returns the raw master
     * key that KeyInfo stores.
     */
    byte[] decryptKeyBLob(byte[] data) throws CertificateAPIException;

    String calcHash(String filecon);

    String calcHash(String filecon,String pubKey);

    String getPubKey(String cert);

    String envelopedData(String cert, String data);

    String p10GeneratorHash(String dn,String pubKey);

    String p10GeneratorString(String dn,String pubKey,String sm2Sign);

    String[] getGenKeyPairs();

    String getSignHash(String priKey, String digest);

    String getGenPkcs7(String p10Content, String cstContent, String priKey);

    String getDecryptPrivateKey(String signPriKey, String envelopData);

    String getCreateTsRequest(String requestType, String hashAlgorithm, String hash);

    String getVerifyTsValidity(String timestampResponse, String hashAlgorithm, String signAlgorithm);

    String[] getTsInfo(String token);

    String getTsDetail(String token, String itemNumber);

    boolean hashSignVerify(String reqDocHash, String signature);

    boolean hashSignVerifyP1(String certType, String reqDocHash, String signature, String cert);

    boolean signVerify(String reqDoc, String signature);

    boolean signVerifyP1(String certType, String reqDoc, String signature, String cert);

    String getSignTime(String signature);

    String getCertDn(String cert);

    boolean rsaSignVerifyP1(String data, String cert, String signData);

}
