/*
 * Stand-in for BJCA's security toolkit (xjyb.cn.org.bjca.security.SecurityUtil), which is not
 * served by any package registry. It does the real work with Bouncy Castle for the members this
 * library calls: SM3 hashes (plain, and with the SM2 Z value of a public key and the default user
 * ID), the SM2 public key of a certificate, and PKCS#7 enveloped data whose SM4-CBC content key
 * is wrapped by SM2 for the certificate's key.
 */
package xjyb.cn.org.bjca.security;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.asn1.cms.RecipientIdentifier;
import org.bouncycastle.asn1.cms.RecipientInfo;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.BigIntegers;

public class SecurityUtil {

    /** getCertInfo的类型：SM2公钥（X||Y） */
    public static final int CERT_PUBLIC_KEY = 30;

    private static final byte[] DEFAULT_USER_ID = "1234567812345678".getBytes(StandardCharsets.US_ASCII);
    private static final X9ECParameters SM2_CURVE = GMNamedCurves.getByName("sm2p256v1");
    private static final SecurityUtil INSTANCE = new SecurityUtil();

    private SecurityUtil() {
    }

    public static SecurityUtil getInstance() {
        return INSTANCE;
    }

    /** SM3摘要 */
    public byte[] hash_byte(byte[] data, String algorithm) throws Exception {
        if (!"SM3".equalsIgnoreCase(algorithm)) {
            throw new IllegalArgumentException("不支持的摘要算法：" + algorithm);
        }
        return sm3(data);
    }

    /** 带公钥的SM3摘要：SM3(Z || data)，Z由默认用户ID与公钥（X||Y，64字节）算出 */
    public byte[] hash_byte(byte[] data, byte[] publicKey) throws Exception {
        if (publicKey.length != 64) {
            throw new IllegalArgumentException("SM2公钥长度应为64字节，实际为" + publicKey.length);
        }
        int entl = DEFAULT_USER_ID.length * 8;
        byte[] z = sm3(new byte[]{(byte) (entl >> 8), (byte) entl}, DEFAULT_USER_ID,
                field(SM2_CURVE.getCurve().getA().toBigInteger()), field(SM2_CURVE.getCurve().getB().toBigInteger()),
                field(SM2_CURVE.getG().getAffineXCoord().toBigInteger()), field(SM2_CURVE.getG().getAffineYCoord().toBigInteger()),
                publicKey);
        return sm3(z, data);
    }

    private static byte[] field(java.math.BigInteger value) {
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

    private static X509Certificate certificate(String cert) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509", new BouncyCastleProvider())
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(cert)));
    }

    /**
     * 证书信息
     * @param cert Base64证书
     * @param type 信息类型，30为SM2公钥
     * @return Base64的公钥X||Y，其他类型返回null
     */
    public String getCertInfo(String cert, int type) throws Exception {
        if (type != CERT_PUBLIC_KEY) {
            return null;
        }
        byte[] point = SubjectPublicKeyInfo.getInstance(certificate(cert).getPublicKey().getEncoded()).getPublicKeyData().getBytes();
        return Base64.getEncoder().encodeToString(Arrays.copyOfRange(point, 1, point.length));
    }

    /**
     * PKCS#7数字信封：随机SM4密钥以CBC模式加密数据，SM4密钥用证书的SM2公钥加密
     * @param cert Base64证书
     * @param data 原文
     * @return Base64的信封
     */
    public String encodeP7EnvelopedData(String cert, byte[] data) throws Exception {
        X509Certificate x509 = certificate(cert);
        SecureRandom random = new SecureRandom();
        byte[] sm4Key = new byte[16];
        byte[] iv = new byte[16];
        random.nextBytes(sm4Key);
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("SM4/CBC/PKCS5Padding", new BouncyCastleProvider());
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sm4Key, "SM4"), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(data);

        SM2Engine engine = new SM2Engine();
        engine.init(true, new ParametersWithRandom(ECUtil.generatePublicKeyParameter(x509.getPublicKey()), random));
        byte[] encryptedKey = engine.processBlock(sm4Key, 0, sm4Key.length);

        RecipientIdentifier rid = new RecipientIdentifier(new IssuerAndSerialNumber(
                X500Name.getInstance(x509.getIssuerX500Principal().getEncoded()), x509.getSerialNumber()));
        KeyTransRecipientInfo recipient = new KeyTransRecipientInfo(rid,
                new AlgorithmIdentifier(GMObjectIdentifiers.sm2encrypt), new DEROctetString(encryptedKey));
        EncryptedContentInfo content = new EncryptedContentInfo(PKCSObjectIdentifiers.data,
                new AlgorithmIdentifier(GMObjectIdentifiers.sms4_cbc, new DEROctetString(iv)), new DEROctetString(encrypted));
        EnvelopedData enveloped = new EnvelopedData(null, new DERSet(new RecipientInfo(recipient)), content, (ASN1Set) null);
        return Base64.getEncoder().encodeToString(new ContentInfo(PKCSObjectIdentifiers.envelopedData, enveloped).getEncoded("DER"));
    }
}
