/*
 * Stand-in for BJCA Gaia (cn.org.bjca.gaia.assemb), which is not served by any package registry.
 * Only the members this library calls are here, doing their work with Bouncy Castle.
 */
package cn.org.bjca.gaia.assemb.util;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import cn.org.bjca.gaia.assemb.cert.BjcaCert;
import cn.org.bjca.gaia.assemb.exception.PkiException;

public class CertificateUtil {

    private CertificateUtil() {
    }

    /** 由DER编码的证书创建证书对象 */
    public static BjcaCert createCert(byte[] cert) throws PkiException {
        try {
            return new BjcaCert((X509Certificate) CertificateFactory.getInstance("X.509", new BouncyCastleProvider())
                    .generateCertificate(new ByteArrayInputStream(cert)));
        } catch (Exception e) {
            throw new PkiException("证书格式错误：" + e.getMessage(), e);
        }
    }
}
