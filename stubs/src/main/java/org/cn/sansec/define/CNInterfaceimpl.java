/*
 * Stand-in for the Sansec soft crypto module (org.cn.sansec.define.CNInterfaceimpl), which is not
 * served by any package registry. It does the real work with Bouncy Castle for the members this
 * library calls: PKCS#12 loading, PKCS#7 SM3withSM2 signatures, SM2 encryption, SM4-CBC, SM4
 * CBC-MAC, key derivation and opening PKCS#7 enveloped data (SM4 content key wrapped by SM2).
 * Algorithm "2" is SM4 and mode "2" is CBC, the only ones the library uses.
 */
package org.cn.sansec.define;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.asn1.cms.RecipientInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.macs.CBCBlockCipherMac;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

public class CNInterfaceimpl implements CNInterface {

    private static final Provider BC = new BouncyCastleProvider();
    private static final String ALG_SM4 = "2";
    private static final String MODE_CBC = "2";
    private static final int DERIVED_KEY_LEN = 64;

    private final Map<String, PrivateKey> keys = new HashMap<>();
    private final Map<String, X509Certificate> certs = new HashMap<>();

    @Override
    public void initLoadCert(String path, String password, String certName) throws Exception {
        try (InputStream in = new FileInputStream(path)) {
            load(in, password, certName);
        }
    }

    @Override
    public void initLoadCert(byte[] p12, String password, String certName) throws Exception {
        load(new ByteArrayInputStream(p12), password, certName);
    }

    private void load(InputStream in, String password, String certName) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12", BC);
        store.load(in, password.toCharArray());
        for (Enumeration<String> aliases = store.aliases(); aliases.hasMoreElements(); ) {
            String alias = aliases.nextElement();
            if (store.isKeyEntry(alias)) {
                keys.put(certName, (PrivateKey) store.getKey(alias, password.toCharArray()));
                certs.put(certName, (X509Certificate) store.getCertificate(alias));
                return;
            }
        }
        throw new IllegalArgumentException("PKCS#12文件中没有私钥：" + certName);
    }

    private X509Certificate cert(String certName) {
        X509Certificate cert = certs.get(certName);
        if (cert == null) {
            throw new IllegalStateException("证书未加载：" + certName);
        }
        return cert;
    }

    private PrivateKey key(String certName) {
        cert(certName);
        return keys.get(certName);
    }

    @Override
    public String p7Sign(byte[] data, String certName) throws Exception {
        X509Certificate cert = cert(certName);
        CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
        generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(
                new JcaDigestCalculatorProviderBuilder().setProvider(BC).build())
                .build(new JcaContentSignerBuilder("SM3withSM2").setProvider(BC).build(key(certName)), cert));
        generator.addCertificate(new JcaX509CertificateHolder(cert));
        return Base64.getEncoder().encodeToString(generator.generate(new CMSProcessableByteArray(data), false).getEncoded());
    }

    @Override
    public boolean verifySignWithCert(byte[] data, String signData, String certName) throws Exception {
        CMSSignedData signed = new CMSSignedData(new CMSProcessableByteArray(data), Base64.getDecoder().decode(signData));
        Collection<SignerInformation> signers = signed.getSignerInfos().getSigners();
        for (SignerInformation signer : signers) {
            if (!signer.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(BC).build(cert(certName)))) {
                return false;
            }
        }
        return !signers.isEmpty();
    }

    @Override
    public byte[] encryptWithCert(String certName, byte[] data) throws Exception {
        SM2Engine engine = new SM2Engine();
        engine.init(true, new ParametersWithRandom(ECUtil.generatePublicKeyParameter(cert(certName).getPublicKey()), new SecureRandom()));
        return engine.processBlock(data, 0, data.length);
    }

    @Override
    public byte[] decryptWithCert(String certName, byte[] data) throws Exception {
        SM2Engine engine = new SM2Engine();
        engine.init(false, ECUtil.generatePrivateKeyParameter(key(certName)));
        return engine.processBlock(data, 0, data.length);
    }

    /** 公钥X||Y（64字节）的Base64 */
    @Override
    public String getPubKeyWithCert(String certName) throws Exception {
        byte[] point = SubjectPublicKeyInfo.getInstance(cert(certName).getPublicKey().getEncoded()).getPublicKeyData().getBytes();
        return Base64.getEncoder().encodeToString(Arrays.copyOfRange(point, 1, point.length));
    }

    /** 证书DER编码的Base64 */
    @Override
    public String getCertWithType(String certName) throws Exception {
        return Base64.getEncoder().encodeToString(cert(certName).getEncoded());
    }

    private static Cipher sm4Cbc(int mode, byte[] key, String alg, String cbc, byte[] iv, boolean padding) throws Exception {
        if (!ALG_SM4.equals(alg) || !MODE_CBC.equals(cbc)) {
            throw new IllegalArgumentException("不支持的算法或模式：" + alg + "/" + cbc);
        }
        Cipher cipher = Cipher.getInstance(padding ? "SM4/CBC/PKCS5Padding" : "SM4/CBC/NoPadding", BC);
        cipher.init(mode, new SecretKeySpec(key, "SM4"), new IvParameterSpec(iv));
        return cipher;
    }

    @Override
    public byte[] symmetryEncryptByte(byte[] key, String alg, String mode, byte[] iv, byte[] data, boolean padding) throws Exception {
        return sm4Cbc(Cipher.ENCRYPT_MODE, key, alg, mode, iv, padding).doFinal(data);
    }

    @Override
    public byte[] symmetryDecryptByte(byte[] key, String alg, String mode, byte[] iv, byte[] data, boolean padding) throws Exception {
        return sm4Cbc(Cipher.DECRYPT_MODE, key, alg, mode, iv, padding).doFinal(data);
    }

    /** SM4 CBC-MAC（16字节，末块不足时补零） */
    @Override
    public byte[] calculateMACByte(byte[] key, String alg, String mode, byte[] iv, byte[] data) throws Exception {
        if (!ALG_SM4.equals(alg) || !MODE_CBC.equals(mode)) {
            throw new IllegalArgumentException("不支持的算法或模式：" + alg + "/" + mode);
        }
        CBCBlockCipherMac mac = new CBCBlockCipherMac(new SM4Engine(), 128);
        CipherParameters params = new ParametersWithIV(new KeyParameter(key), iv);
        mac.init(params);
        mac.update(data, 0, data.length);
        byte[] out = new byte[mac.getMacSize()];
        mac.doFinal(out, 0);
        return out;
    }

    @Override
    public boolean verifyMACByte(byte[] key, String alg, String mode, byte[] iv, byte[] data, byte[] mac) throws Exception {
        return MessageDigest.isEqual(calculateMACByte(key, alg, mode, iv, data), mac);
    }

    /** 以HMAC-SM3由密钥与种子派生64字节密钥组 */
    @Override
    public byte[] deriveKey(byte[] key, String seed, int type) throws Exception {
        HMac hmac = new HMac(new SM3Digest());
        hmac.init(new KeyParameter(key));
        byte[] out = new byte[DERIVED_KEY_LEN];
        byte[] block = new byte[hmac.getMacSize()];
        byte[] seedBytes = seed.getBytes(StandardCharsets.UTF_8);
        for (int counter = 1, offset = 0; offset < out.length; counter++, offset += block.length) {
            hmac.update(seedBytes, 0, seedBytes.length);
            hmac.update((byte) type);
            hmac.update((byte) counter);
            hmac.doFinal(block, 0);
            System.arraycopy(block, 0, out, offset, Math.min(block.length, out.length - offset));
        }
        return out;
    }

    /** 打开PKCS#7数字信封：SM2私钥解出SM4密钥，再以SM4-CBC解密内容 */
    @Override
    public byte[] pkcs7Decrypt(byte[] envelope, String certName) throws Exception {
        EnvelopedData enveloped = EnvelopedData.getInstance(ContentInfo.getInstance(envelope).getContent());
        KeyTransRecipientInfo recipient = KeyTransRecipientInfo.getInstance(
                RecipientInfo.getInstance(enveloped.getRecipientInfos().getObjectAt(0)).getInfo());
        byte[] sm4Key = decryptWithCert(certName, recipient.getEncryptedKey().getOctets());
        EncryptedContentInfo content = enveloped.getEncryptedContentInfo();
        byte[] iv = ASN1OctetString.getInstance(content.getContentEncryptionAlgorithm().getParameters()).getOctets();
        return symmetryDecryptByte(sm4Key, ALG_SM4, MODE_CBC, iv, content.getEncryptedContent().getOctets(), true);
    }
}
