/*
 * Stand-in for the Sansec soft crypto module's interface (org.cn.sansec.define.CNInterface), which
 * is not served by any package registry. Only the members this library calls are declared.
 */
package org.cn.sansec.define;

public interface CNInterface {

    void initLoadCert(String path, String password, String certName) throws Exception;

    void initLoadCert(byte[] p12, String password, String certName) throws Exception;

    String p7Sign(byte[] data, String certName) throws Exception;

    boolean verifySignWithCert(byte[] data, String signData, String certName) throws Exception;

    byte[] encryptWithCert(String certName, byte[] data) throws Exception;

    byte[] decryptWithCert(String certName, byte[] data) throws Exception;

    String getPubKeyWithCert(String certName) throws Exception;

    String getCertWithType(String certName) throws Exception;

    byte[] symmetryEncryptByte(byte[] key, String alg, String mode, byte[] iv, byte[] data, boolean padding) throws Exception;

    byte[] symmetryDecryptByte(byte[] key, String alg, String mode, byte[] iv, byte[] data, boolean padding) throws Exception;

    byte[] calculateMACByte(byte[] key, String alg, String mode, byte[] iv, byte[] data) throws Exception;

    boolean verifyMACByte(byte[] key, String alg, String mode, byte[] iv, byte[] data, byte[] mac) throws Exception;

    byte[] deriveKey(byte[] key, String seed, int type) throws Exception;

    byte[] pkcs7Decrypt(byte[] envelope, String certName) throws Exception;
}
