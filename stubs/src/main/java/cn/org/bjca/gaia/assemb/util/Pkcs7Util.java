/*
 * Stand-in for BJCA Gaia (cn.org.bjca.gaia.assemb), which is not served by any package registry.
 * Only the members this library calls are here, doing their work with Bouncy Castle.
 */
package cn.org.bjca.gaia.assemb.util;

import java.util.Arrays;
import java.util.Collection;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.crypto.digests.SM3Digest;

import cn.org.bjca.gaia.assemb.base.GaiaProvider;
import cn.org.bjca.gaia.assemb.exception.PkiException;
import cn.org.bjca.gaia.assemb.param.AlgPolicy;
import cn.org.bjca.gaia.assemb.param.BjcaKey;
import cn.org.bjca.gaia.assemb.param.SM3Param;

/** PKCS#7签名工具：以签名中携带的签名者证书验SM2签名 */
public class Pkcs7Util {

    private final GaiaProvider provider;

    public Pkcs7Util(GaiaProvider provider) {
        this.provider = provider;
    }

    /** 对原文验证PKCS#7签名，成功返回签名者证书（DER），失败返回null */
    public byte[] verifyPkcs7Sign(byte[] sign, byte[] data) throws PkiException {
        return verify(sign, data, null);
    }

    /**
     * 对摘要验证PKCS#7签名，成功返回签名者证书（DER），失败返回null。有签名属性时hash是原文的SM3摘要
     * （messageDigest属性）；无签名属性时hash是SM2签名所用的e = SM3(Z || 原文)。
     */
    public byte[] verifyPkcs7SignDigest(byte[] sign, byte[] hash) throws PkiException {
        return verify(sign, null, hash);
    }

    private byte[] verify(byte[] sign, byte[] data, byte[] hash) throws PkiException {
        byte[] signerCert = null;
        try {
            CMSSignedData cms = new CMSSignedData(sign);
            for (SignerInformation signer : cms.getSignerInfos().getSigners()) {
                if (!GMObjectIdentifiers.sm3.getId().equals(signer.getDigestAlgOID())) {
                    throw new PkiException("不支持的摘要算法：" + signer.getDigestAlgOID());
                }
                @SuppressWarnings("unchecked")
                Collection<X509CertificateHolder> certs = cms.getCertificates().getMatches(signer.getSID());
                if (certs.isEmpty()) {
                    throw new PkiException("PKCS#7签名中没有签名者证书");
                }
                X509CertificateHolder cert = certs.iterator().next();
                byte[] point = cert.getSubjectPublicKeyInfo().getPublicKeyData().getBytes();
                byte[] publicKey = Arrays.copyOfRange(point, 1, point.length);
                AlgPolicy policy = new AlgPolicy("SM3WithSM2", new SM3Param(publicKey));
                BjcaKey key = new BjcaKey("SM2_Public", publicKey);
                boolean valid;
                if (signer.getSignedAttributes() == null) {
                    valid = data != null ? provider.verifySignData(policy, data, signer.getSignature(), key)
                            : provider.verifySignHashedData(policy, hash, signer.getSignature(), key);
                } else {
                    Attribute digest = signer.getSignedAttributes().get(CMSAttributes.messageDigest);
                    valid = digest != null
                            && Arrays.equals(ASN1OctetString.getInstance(digest.getAttrValues().getObjectAt(0)).getOctets(),
                                    data != null ? sm3(data) : hash)
                            && provider.verifySignData(policy, signer.getEncodedSignedAttributes(), signer.getSignature(), key);
                }
                if (!valid) {
                    return null;
                }
                if (signerCert == null) {
                    signerCert = cert.getEncoded();
                }
            }
        } catch (PkiException e) {
            throw e;
        } catch (Exception e) {
            throw new PkiException("PKCS#7签名格式错误：" + e.getMessage(), e);
        }
        return signerCert;
    }

    private static byte[] sm3(byte[] data) {
        SM3Digest sm3 = new SM3Digest();
        sm3.update(data, 0, data.length);
        byte[] digest = new byte[sm3.getDigestSize()];
        sm3.doFinal(digest, 0);
        return digest;
    }
}
