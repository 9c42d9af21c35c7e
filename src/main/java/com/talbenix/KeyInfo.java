/*
 * Immutable pair of master key bytes and version string, which getCurrKey builds from the front
 * route's answer.
 */
package com.talbenix;

/**
 * 通道密钥：主密钥及其版本
 */
public class KeyInfo {

    private final byte[] masterKey;

    private final String keyVersion;

    public KeyInfo(byte[] masterKey, String keyVersion) {
        this.masterKey = masterKey;
        this.keyVersion = keyVersion;
    }

    public byte[] getMasterKey() {
        return masterKey;
    }

    public String getKeyVersion() {
        return keyVersion;
    }
}
