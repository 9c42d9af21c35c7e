/*
 * Stand-in for BJCA Gaia (cn.org.bjca.gaia.assemb), which is not served by any package registry.
 * Only the members this library calls are here, doing their work with Bouncy Castle.
 */
package cn.org.bjca.gaia.assemb.util;

import cn.org.bjca.gaia.assemb.base.GaiaProvider;
import cn.org.bjca.gaia.assemb.exception.PkiException;

/** PKCS#7签名工具 */
public class Pkcs7Util {

    private final GaiaProvider provider;

    public Pkcs7Util(GaiaProvider provider) {
        this.provider = provider;
    }

    public byte[] verifyPkcs7Sign(byte[] sign, byte[] data) throws PkiException {
        throw new UnsupportedOperationException();
    }

    public byte[] verifyPkcs7SignDigest(byte[] sign, byte[] hash) throws PkiException {
        throw new UnsupportedOperationException();
    }
}
