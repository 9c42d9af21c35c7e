/*
 * Builds SM2 PKCS#10 requests in two steps around an external signer. p10GeneratorHash encodes the
 * request info for a DN and a 64-byte public key, then returns the digest to sign. The caller has
 * that digest signed elsewhere and passes the signature to p10GeneratorString_SM2ForDZHT, which
 * rebuilds the same request info and wraps it with the signature. Both steps share requestInfo, so
 * the result matches only when both get the same DN and key.
 */
package com.velberio.ca.sansec;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.util.BigIntegers;

import com.velberio.exception.InvalidArgumentException;

/**
 * P10证书请求工具（SM2）：待签名信息为PKCS#10的CertificationRequestInfo，
 * 摘要为SM2签名预处理值 e = SM3(Z || CertificationRequestInfo)
 */
public class WrapCardUtil {

    /** 默认用户ID */
    private static final String DEFAULT_USER_ID = "1234567812345678";

    /**
     * The curve's a, b and base point G feed the Z value in p10GeneratorHash.
     */
    private static final X9ECParameters SM2_CURVE = GMNamedCurves.getByName("sm2p256v1");

    /**
     * 计算P10待签名信息的SM2摘要
     * @param dn 用户信息，如 CN=张三,O=某单位,C=CN
     * @param userId 用户ID，为空时使用默认用户ID
     * @param publicKey SM2公钥X||Y（64字节）
     * @return Base64的摘要e
     */
    public String p10GeneratorHash(String dn, String userId, byte[] publicKey) throws Exception {
        byte[] info = requestInfo(dn, publicKey).getEncoded("DER");
        byte[] id = (userId == null ? DEFAULT_USER_ID : userId).getBytes(StandardCharsets.UTF_8);
        // For the default 16-character ID, entl is 16 * 8 = 128, written as the two bytes 0x00
        // 0x80. Only the low 16 bits of entl are written.
        int entl = id.length * 8;
        // Z hashes, in order, the bit length, the ID, a, b, and the x and y of G, each padded to
        // 32 bytes, then the key's X||Y. Z is then hashed again ahead of the DER request info.
        byte[] z = sm3(new byte[]{(byte) (entl >> 8), (byte) entl}, id,
                field(SM2_CURVE.getCurve().getA().toBigInteger()), field(SM2_CURVE.getCurve().getB().toBigInteger()),
                field(SM2_CURVE.getG().getAffineXCoord().toBigInteger()), field(SM2_CURVE.getG().getAffineYCoord().toBigInteger()),
                publicKey);
        return Base64.getEncoder().encodeToString(sm3(z, info));
    }

    /**
     * 生成带签名的P10
     * @param dn 用户信息
     * @param publicKey SM2公钥X||Y（64字节）
     * @param sm2Sign Base64的SM2签名值（DER编码的SEQUENCE{r, s}）
     * @return Base64的P10
     */
    public String p10GeneratorString_SM2ForDZHT(String dn, byte[] publicKey, String sm2Sign) throws Exception {
        // The signature must be a DER SEQUENCE{r, s}, since getInstance rejects other input.
        // Re-encoding it as DER normalizes its bytes before it goes into the BIT STRING.
        ASN1Sequence signature = ASN1Sequence.getInstance(Base64.getDecoder().decode(sm2Sign));
        CertificationRequest request = new CertificationRequest(requestInfo(dn, publicKey),
                new AlgorithmIdentifier(GMObjectIdentifiers.sm2sign_with_sm3), new DERBitString(signature.getEncoded("DER")));
        return Base64.getEncoder().encodeToString(request.getEncoded("DER"));
    }

    private static CertificationRequestInfo requestInfo(String dn, byte[] publicKey) {
        if (publicKey.length != 64) {
            throw new InvalidArgumentException("publicKey应为64字节的SM2公钥，实际为" + publicKey.length + "字节");
        }
        // The 0x04 prefix marks an uncompressed point and turns X||Y into the 65-byte form that
        // the key info carries.
        byte[] point = new byte[65];
        point[0] = 0x04;
        System.arraycopy(publicKey, 0, point, 1, 64);
        SubjectPublicKeyInfo keyInfo = new SubjectPublicKeyInfo(
                new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey, GMObjectIdentifiers.sm2p256v1), point);
        // An empty attribute set is encoded, so both the hashed bytes and the final request carry
        // no attributes.
        return new CertificationRequestInfo(new X500Name(dn), keyInfo, new DERSet());
    }

    private static byte[] field(BigInteger value) {
        return BigIntegers.asUnsignedByteArray(32, value);
    }

    private static byte[] sm3(byte[]... parts) {
        SM3Digest digest = new SM3Digest();
        for (byte[] part : parts) {
            digest.update(part, 0, part.length);
        }
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }
}
