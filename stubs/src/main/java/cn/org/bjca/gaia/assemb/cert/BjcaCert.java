/*
 * Stand-in for BJCA Gaia (cn.org.bjca.gaia.assemb), which is not served by any package registry.
 * Only the members this library calls are here, doing their work with Bouncy Castle.
 */
package cn.org.bjca.gaia.assemb.cert;

import java.security.cert.X509Certificate;
import java.util.Arrays;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/** X.509证书 */
public class BjcaCert {

    private final X509Certificate certificate;

    public BjcaCert(X509Certificate certificate) {
        this.certificate = certificate;
    }

    /** 主题DN */
    public String getSubject() {
        return X500Name.getInstance(certificate.getSubjectX500Principal().getEncoded()).toString();
    }

    /** SM2公钥X||Y（64字节） */
    public byte[] getPublicKeyData() {
        byte[] point = SubjectPublicKeyInfo.getInstance(certificate.getPublicKey().getEncoded()).getPublicKeyData().getBytes();
        return Arrays.copyOfRange(point, 1, point.length);
    }
}
