/*
 * Provides the SecureService operations for SM2, SM3 and SM4 keys, signatures, envelopes and time
 * stamps by delegating to three engines: a CNInterface that holds certificates under string
 * labels, a SecurityUtil singleton, and a Gaia provider opened per call. BouncyCastle is used
 * directly for key generation, CMS signing, opening SM2 key envelopes, and building and checking
 * time-stamp requests. checkCertExists loads the pre-ID and encrypt certificates into cnInterface
 * under labels that the later sign, encrypt, decrypt and public-key methods name, so it has to run
 * before them. Many other methods Base64-decode their input, call one engine, encode the result
 * and wrap failures in CertificateAPIException. The time-stamp and signature inspection methods
 * walk DER trees by hand to pull out times and name attributes, and the verify methods test the
 * current time against a validity window before calling the engine.
 */
package com.velberio.ca.sansec;

import cn.org.bjca.gaia.assemb.base.GaiaProvider;
import cn.org.bjca.gaia.assemb.cert.BjcaCert;
import cn.org.bjca.gaia.assemb.exception.PkiException;
import cn.org.bjca.gaia.assemb.param.AlgPolicy;
import cn.org.bjca.gaia.assemb.param.BjcaKey;
import cn.org.bjca.gaia.assemb.param.SM3Param;
import cn.org.bjca.gaia.assemb.security.Gaia;
import cn.org.bjca.gaia.assemb.util.CertificateUtil;
import cn.org.bjca.gaia.assemb.util.Pkcs7Util;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1SequenceParser;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.ASN1UTCTime;
import org.bouncycastle.asn1.ASN1Boolean;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.CMSTypedData;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECParameterSpec;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.tsp.TimeStampResponse;
import org.bouncycastle.tsp.TimeStampToken;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.util.Store;
import com.velberio.ca.SecureService;
import com.velberio.ca.sansec.restful.CreateTsRequest;
import com.velberio.ca.sansec.util.Util;
import com.velberio.config.PasswordServiceConfig;
import com.velberio.exception.CertificateAPIException;
import com.velberio.exception.InvalidArgumentException;
import com.velberio.util.SecureCommonUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import javassist.bytecode.ClassFile;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.cn.sansec.define.CNInterface;
import org.cn.sansec.define.CNInterfaceimpl;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

import xjyb.cn.org.bjca.security.SecurityUtil;

public class SansecSecureServiceImpl implements SecureService {

    /**
     * Supplies the certificate paths and the matching key values that checkCertExists hands to
     * initLoadCert; no other method reads it.
     */
    private final SansecCertificateConfig certificateInfo;
    /**
     * One CNInterfaceimpl per service instance. The labels given to initLoadCert in
     * checkCertExists are the ones the later label-based calls look up, so loading and use must go
     * through this same object.
     */
    private final CNInterface cnInterface = new CNInterfaceimpl();
    /**
     * Shared instance from SecurityUtil.getInstance, used for SM3 hashing, certificate field
     * lookup and P7 enveloping.
     */
    private final SecurityUtil bjcaInstance = SecurityUtil.getInstance();
    /**
     * Every method here that takes an iv parameter shadows this constant, so within those methods
     * only the caller's iv reaches cnInterface.
     */
    public static final String iv = "00000000000000000000000000000000";


    /**
     * Stores the configuration only; no certificate is loaded until checkCertExists runs.
     */
    public SansecSecureServiceImpl(SansecCertificateConfig certificateConfig) {
        this.certificateInfo = certificateConfig;
    }

    /**
     * Verifies signData against the UTF-8 bytes of plainData with the certificate loaded under the
     * pre-ID label. Any engine failure becomes a CertificateAPIException carrying the engine's
     * message rather than a false result.
     */
    @Override
    public boolean validateSignature(String plainData, String signData) throws CertificateAPIException {

        try {
            return cnInterface.verifySignWithCert(plainData.getBytes(StandardCharsets.UTF_8), signData, "CERT_PRE_ID_P12");
        }catch (Exception e){
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * Returns origin unchanged; no signing happens on this path.
     */
    @Override
    public String signatureByUKey(String origin) throws CertificateAPIException {
        return origin;
    }

    /**
     * Produces a P7 signature over the UTF-8 bytes of data with the certificate under the pre-ID
     * label, the same label validateSignature checks against.
     */
    @Override
    public String signatureByPreIDP12(String data) throws CertificateAPIException {
        try{
            return cnInterface.p7Sign(data.getBytes(StandardCharsets.UTF_8),"CERT_PRE_ID_P12");
        }catch (Exception e){
            throw new CertificateAPIException(e.getMessage(), e);
        }

    }

    /**
     * Decrypts with the certificate loaded under the encrypt label, the label
     * encryptByEncryptKeyP12 also uses.
     */
    @Override
    public byte[] decryptByEncryptP12(byte[] key) throws CertificateAPIException {
        try{
            return cnInterface.decryptWithCert("CERT_ENCRYPT_KEY_P12", key);
        }catch (Exception e){
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * Raw-byte symmetric decryption with the caller's key and iv. Every symmetric and MAC call in
     * this class passes the same two mode codes, so the ciphertexts and MACs these methods produce
     * and consume share one mode. Unlike decryptByEnck, encd is taken as bytes, so text from
     * encryptByKey has to be Base64-decoded first.
     */
    @Override
    public byte[] decryptByKey(byte[] key, byte[] encd, byte[] iv) throws CertificateAPIException {
        try{
            return cnInterface.symmetryDecryptByte(key, "2", "2", iv, encd, true);
        }catch (Exception e){
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * Reverses encryptByEnck: data is Base64-decoded, decrypted with enck and iv, and read as
     * UTF-8. The decode runs outside the try, so malformed Base64 surfaces as
     * IllegalArgumentException rather than CertificateAPIException.
     */
    @Override
    public String decryptByEnck(byte[] enck, String data, byte[] iv) throws CertificateAPIException {
        byte[] dataBytes = Base64.getDecoder().decode(data);
        try {
            byte[] decryBytes = cnInterface.symmetryDecryptByte(enck, "2", "2", iv, dataBytes, true);
            return new String(decryBytes,StandardCharsets.UTF_8);

        }catch (Exception e){
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * Encrypts the key bytes to the certificate under the encrypt label; decryptByEncryptP12 works
     * with the same label.
     */
    @Override
    public byte[] encryptByEncryptKeyP12(byte[] key) throws CertificateAPIException {
        try{
            return cnInterface.encryptWithCert("CERT_ENCRYPT_KEY_P12", key);
        }catch (Exception e){
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * The UTF-8 bytes of data are encrypted with enck and iv and returned as Base64, which is the
     * form decryptByEnck accepts.
     */
    @Override
    public String encryptByEnck(byte[] enck, String data, byte[] iv) throws CertificateAPIException {
        byte[] dataBytes = data.getBytes(StandardCharsets.UTF_8);
        try {
            byte[] encryptData = cnInterface.symmetryEncryptByte(enck, "2", "2",iv, dataBytes, true);
            return Base64.getEncoder().encodeToString(encryptData);
        }catch (Exception e){
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * Computes a MAC rather than a ciphertext. data is Base64-decoded first, and the MAC bytes
     * come back as a string from SecureCommonUtil.bytesToHexString.
     */
    @Override
    public String encryptByMak(byte[] mak, String data, byte[] iv) throws CertificateAPIException {
        try {
            byte[] calculateMAC = cnInterface.calculateMACByte(mak,"2", "2", iv, Base64.getDecoder().decode(data));
            return SecureCommonUtil.bytesToHexString(calculateMAC);
        }catch (Exception e){
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * This overload is not part of SecureService and feeds the UTF-8 bytes of macData to the
     * check, whereas the overriding overload below Base64-decodes it. A MAC that encryptByMak made
     * over Base64 text matches here only if both readings give the same bytes.
     * CertificateAPIException must be unchecked, since this method throws it without declaring it.
     */
    public boolean verifyMAC(byte[] mak, String macData,byte[] iv, String macvalue) {
        byte[] macBytes;
        try {
            macBytes = SecureCommonUtil.stringToBytes(macvalue);
            return cnInterface.verifyMACByte(mak,"2", "2",iv,macData.getBytes(StandardCharsets.UTF_8),macBytes);
        }catch (Exception e){
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * Encrypts the UTF-8 bytes of encd and returns Base64; decryptByKey expects the decoded bytes
     * of that result.
     */
    @Override
    public String encryptByKey(byte[] key, String encd,byte[] iv) throws CertificateAPIException {
        byte[] encdData = encd.getBytes(StandardCharsets.UTF_8);
        try {
            return Base64.getEncoder().encodeToString(cnInterface.symmetryEncryptByte(key, "2", "2", iv, encdData, true));
        }catch (Exception e){
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * Encrypts the key bytes to the certificate registered under the session label; getSessionPk
     * reads the public key under that same label.
     */
    @Override
    public byte[] encryptBySessionKeyP12(byte[] key) {
        try{
            return cnInterface.encryptWithCert("CERT_SESSION_KEY_P12", key);
        }catch (Exception e){
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * Always throws UnsupportedOperationException.
     */
    @Override
    public String createCsr() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the public key of the certificate under the session label, in whatever string form
     * cnInterface yields.
     */
    @Override
    public String getSessionPk() {
        try{
            return cnInterface.getPubKeyWithCert("CERT_SESSION_KEY_P12");
        }catch (Exception e){
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * Same lookup as getSessionPk, but for the encrypt label that checkCertExists loads.
     */
    @Override
    public String getEncryptPk() {

        try{
            return cnInterface.getPubKeyWithCert("CERT_ENCRYPT_KEY_P12");
        }catch (Exception e){
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }


    /**
     * Loads both certificates and returns true. It never returns false: any failure is rethrown as
     * CertificateAPIException with a fixed code and message.
     */
    @Override
    public boolean checkCertExists() {
        try{
            PasswordServiceConfig config = PasswordServiceConfig.getInstance();
            // Removing and re-adding BouncyCastle under the name BC replaces any earlier instance
            // and places the new one at the end of the provider list, because addProvider appends.
            Security.removeProvider("BC");
            Security.addProvider(new BouncyCastleProvider());
            // A certurl of exactly classpath/ or classpath\ makes both files load as bytes from
            // the classpath through readFileByBytes. Any other value passes the configured paths
            // straight to initLoadCert. Because equals is called on certurl, a null certurl throws
            // and ends in the catch below.
            if(config.getCerturl().equals("classpath/") || config.getCerturl().equals("classpath\\")){
                // The pre-ID certificate is loaded first and the encrypt certificate second, so a
                // failure on the first skips the second.
                cnInterface.initLoadCert(readFileByBytes(this.certificateInfo.getCertPrePath()),
                        this.certificateInfo.getCertPreKey(), "CERT_PRE_ID_P12");
                cnInterface.initLoadCert(readFileByBytes(this.certificateInfo.getCertEncryptPath()),
                        this.certificateInfo.getCertEncryptKey(), "CERT_ENCRYPT_KEY_P12");
            }else{
                cnInterface.initLoadCert(this.certificateInfo.getCertPrePath(),
                        this.certificateInfo.getCertPreKey(), "CERT_PRE_ID_P12");
                cnInterface.initLoadCert(this.certificateInfo.getCertEncryptPath(),
                        this.certificateInfo.getCertEncryptKey(), "CERT_ENCRYPT_KEY_P12");
            }
            return true;
        } catch (Exception e) {
            throw new CertificateAPIException("0101001004001" , "证书读取失败，无法初始化！",e);
        }
    }

    /**
     * Reads a classpath resource fully into memory. The resource is looked up through the class
     * loader of javassist's ClassFile, so it has to be visible to that loader. If the resource is
     * missing the stream is null, and the read in the loop throws NullPointerException, which the
     * IOException catch does not cover.
     */
    public static byte[] readFileByBytes(String fileName) throws IOException {
        byte[] data;
        InputStream fstream =  ClassFile.class.getClassLoader().getResourceAsStream(fileName);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try{
            byte[] chunk = new byte[4096];
            int n;
            // read returns -1 only at end of stream, and each pass writes just the n bytes
            // received; a 10000-byte resource arrives as 4096, 4096 and 1808.
            while ((n = fstream.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
        }catch (IOException e){
            // a failed read returns the buffer as far as it was filled
        } finally {
            if(fstream!= null){
                try{
                    fstream.close();
                }catch (IOException e){
                    // ignore close failures
                }
            }
        }
        data = buffer.toByteArray();
        return data;
    }

    /**
     * Returns the certificate under the encrypt label in the string form that getCertWithType
     * yields.
     */
    @Override
    public String getEncryptCert() {
        try{
            return cnInterface.getCertWithType("CERT_ENCRYPT_KEY_P12");
        }catch (Exception e){
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * The call is a key derivation: key and seed go to cnInterface.deriveKey with a fixed third
     * argument of 1.
     */
    @Override
    public byte[] decryptKey(byte[] key, String seed) {
        try {
            return cnInterface.deriveKey(key,seed,1);
        }catch (Exception e){
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * Base64-decodes macData before the check, the same reading encryptByMak applies to its data.
     * macvalue is turned into bytes by SecureCommonUtil.stringToBytes.
     */
    @Override
    public boolean verifyMAC(byte[] key, byte[] iv, String macData, String macvalue) {
        try {
            byte[] macDataBytes = Base64.getDecoder().decode(macData);
            byte[] macBytes = SecureCommonUtil.stringToBytes(macvalue);
            return cnInterface.verifyMACByte(key, "2", "2", iv, macDataBytes, macBytes);
        }catch (Exception e){
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * Opens a P7 envelope with the certificate under the encrypt label; engine errors become
     * CertificateAPIException.
     */
    @Override
    public byte[] decryptKeyBLob(byte[] data) throws CertificateAPIException{
        //==================解信封==================================
        //恢复信封数据
        try{
            return cnInterface.pkcs7Decrypt(data, "CERT_ENCRYPT_KEY_P12");
        }catch (Exception e){
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * filecon is Base64 content; its SM3 digest from SecurityUtil is returned Base64-encoded.
     */
    @Override
    public String calcHash(String filecon) {
        try{
            byte[] sm3s = bjcaInstance.hash_byte(Base64.getDecoder().decode(filecon), "SM3");
            return Base64.getEncoder().encodeToString(sm3s);
        }catch (Exception e){
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * Same as the one-argument form, except that the decoded public key bytes are passed to
     * hash_byte in place of an algorithm name. How those bytes enter the digest is up to
     * SecurityUtil.
     */
    @Override
    public String calcHash(String filecon,String pubKey) {
        try{
            byte[] bytes = bjcaInstance.hash_byte(Base64.getDecoder().decode(filecon), Base64.getDecoder().decode(pubKey));
            return Base64.getEncoder().encodeToString(bytes);
        }catch (Exception e){
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * Reads field 30 of the certificate through SecurityUtil.getCertInfo. An exception and a null
     * result both become InvalidArgumentException, and the message quotes the whole certificate
     * text.
     */
    @Override
    public String getPubKey(String cert) {
        String pubKey = null;
        try {
            pubKey = bjcaInstance.getCertInfo(cert, 30);
        } catch (Exception e) {
            throw new InvalidArgumentException("证书：【" + cert + "】非法，无法获取有效证书信息！", e);
        }
        if (pubKey == null) {
            throw new InvalidArgumentException("证书：【" + cert + "】非法，无法获取有效证书信息！");
        }
        return pubKey;
    }

    /**
     * Envelopes the UTF-8 bytes of data to cert through SecurityUtil. On failure the BouncyCastle
     * provider is re-registered before the rethrow, so a later call starts with a fresh BC entry.
     */
    @Override
    public String envelopedData(String cert, String data) {
        try{
            return bjcaInstance.encodeP7EnvelopedData(cert, data.getBytes(StandardCharsets.UTF_8));
        }catch (Exception e){
            Security.removeProvider("BC");
            Security.addProvider(new BouncyCastleProvider());
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * Decodes the public key and passes it with dn to WrapCardUtil.p10GeneratorHash, with the
     * middle argument null. The result string is returned as is.
     */
    @Override
    public String p10GeneratorHash(String dn,String pubKey) {
        try {

            byte[] publicKey = Base64.getDecoder().decode(pubKey);
            WrapCardUtil util = new WrapCardUtil();
            return util.p10GeneratorHash(dn,null,publicKey);
        } catch (Exception e) {
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * Like p10GeneratorHash, but also passes sm2Sign, to
     * WrapCardUtil.p10GeneratorString_SM2ForDZHT.
     */
    @Override
    public String p10GeneratorString(String dn,String pubKey,String sm2Sign) {
        try {
            byte[] publicKey = Base64.getDecoder().decode(pubKey);
            WrapCardUtil util = new WrapCardUtil();
            return util.p10GeneratorString_SM2ForDZHT(dn,publicKey,sm2Sign);
        } catch (Exception e) {
            throw new CertificateAPIException(e.getMessage(),e);
        }
    }

    /**
     * Generates a fresh key pair on the sm2p256v1 curve and returns {public, private}, both in
     * Base64. The public part is the raw 64-byte X followed by Y, and the private part is its
     * PKCS#8 encoding, which is the form getSignHash, getGenPkcs7 and getDecryptPrivateKey read
     * back.
     */
    @Override
    public String[] getGenKeyPairs() {
        try {
            ECGenParameterSpec sm2Spec = new ECGenParameterSpec("sm2p256v1");

            KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC", new BouncyCastleProvider());
            // The second initialize supersedes this one, so key generation uses the explicit
            // SecureRandom.
            kpg.initialize(sm2Spec);
            kpg.initialize(sm2Spec, new SecureRandom());
            KeyPair keyPair = kpg.generateKeyPair();
            PublicKey pubKey = keyPair.getPublic();
            PrivateKey priKey = keyPair.getPrivate();

            BCECPublicKey ecpub = (BCECPublicKey) pubKey;
            ECPoint publicKey = ecpub.getQ();
            // The uncompressed encoding is 0x04 followed by a 32-byte X and a 32-byte Y, 65 bytes
            // in all on this 256-bit curve; dropping the first byte leaves 64.
            byte[] pubbytes = publicKey.getEncoded(false);
            if (pubbytes.length == 65) {
                pubbytes = Arrays.copyOfRange(pubbytes, 1, pubbytes.length);
            }
            String pubstr = Base64.getEncoder().encodeToString(pubbytes);
            String pristr = Base64.getEncoder().encodeToString(priKey.getEncoded());
            String[] genKeyPairs = new String[2];
            genKeyPairs[0] = pubstr;
            genKeyPairs[1] = pristr;
            return genKeyPairs;
        } catch (Exception e) {

            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * Signs with SM2 and SM3 through BouncyCastle, using a PKCS#8 private key as produced by
     * getGenKeyPairs. The decoded digest is fed to the Signature as message data, so the
     * SM3-with-SM2 algorithm hashes it again instead of signing it directly. The DER signature is
     * returned as Base64.
     */
    @Override
    public String getSignHash(String priKey, String digest) {
        try {
            byte[] makePrivateKey = Base64.getDecoder().decode(priKey);
            KeyFactory keyFact = KeyFactory.getInstance("EC", new BouncyCastleProvider());
            PrivateKey priv = keyFact.generatePrivate(new PKCS8EncodedKeySpec(makePrivateKey));

            // The algorithm is requested by the string form of the SM2-with-SM3 OID constant.
            Signature signature = Signature.getInstance(GMObjectIdentifiers.sm2sign_with_sm3.toString(), new BouncyCastleProvider());

            signature.initSign(priv);
            signature.update(Base64.getDecoder().decode(digest));

            byte[] signatureValue = signature.sign();

            return Base64.getEncoder().encodeToString(signatureValue);
        } catch (Exception e) {

            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * Builds a CMS SignedData over the UTF-8 bytes of the p10Content string itself, not a decoding
     * of it. It is signed with priKey, carries the certificate decoded from cstContent, and its
     * DER is returned as Base64.
     */
    @Override
    public String getGenPkcs7(String p10Content, String cstContent, String priKey) {
        try {
            byte[] data = p10Content.getBytes(StandardCharsets.UTF_8);
            KeyFactory keyFact = KeyFactory.getInstance("EC", new BouncyCastleProvider());
            PrivateKey priv = keyFact.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(priKey)));

            CertificateFactory fact = CertificateFactory.getInstance("X.509", new BouncyCastleProvider());
            InputStream sbs = new ByteArrayInputStream(Base64.getDecoder().decode(cstContent));

            X509Certificate cerx509 = (X509Certificate) fact.generateCertificate(sbs);

            List<X509Certificate> certList = new ArrayList<>();
            certList.add(cerx509);
            Store certs = new JcaCertStore(certList);

            // The signer reuses the signature algorithm named in the certificate, so priKey has to
            // be a key that algorithm accepts.
            ContentSigner contentSigner = new JcaContentSignerBuilder(cerx509.getSigAlgName()).setProvider(new BouncyCastleProvider()).build(priv);
            CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
            // Direct signature means no signed attributes are added; the signature covers the
            // content digest alone.
            gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().setProvider(new BouncyCastleProvider()).build()).setDirectSignature(true).build(contentSigner, cerx509));
            gen.addCertificates(certs);

            CMSTypedData msg = new CMSProcessableByteArray(data);

            // true encapsulates the content, so the output carries p10Content as well as the
            // signature and certificate.
            CMSSignedData sigData = gen.generate(msg, true);
            return Base64.getEncoder().encodeToString(sigData.toASN1Structure().getEncoded("DER"));
        } catch (Exception e) {
            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * Opens an SM2-enveloped key. The SM2 ciphertext is reassembled from its DER parts and
     * decrypted with signPriKey to recover an SM4 key, which then decrypts the wrapped private
     * key. Element 1 of the envelope must be a sequence of x, y, hash and cipher, and element 3
     * must be a bit string. Any other shape fails with a cast exception, which is wrapped as
     * CertificateAPIException.
     */
    @Override
    public String getDecryptPrivateKey(String signPriKey, String envelopData) {
        byte[] data = Base64.getDecoder().decode(envelopData);
        try (ByteArrayInputStream bis = new ByteArrayInputStream(data)) {
            try (ASN1InputStream ais = new ASN1InputStream(bis)) {
                //解析第一层
                ASN1Sequence SM2EnvelopedKey = (ASN1Sequence) ais.readObject();

                //第一层第一个元素算法标识符，这里不验证
                //第一层第二个元素
                ASN1Sequence symEncrptedKey = (ASN1Sequence) SM2EnvelopedKey.getObjectAt(1);

                //第二层第一个元素，即椭圆曲线顶点x
                byte[] prefix = new byte[]{(byte) 0x04};
                // asUnsignedByteArray left-pads each coordinate to exactly 32 bytes, so small
                // values still produce a fixed-width point.
                byte[] x = BigIntegers.asUnsignedByteArray(32, ((ASN1Integer) symEncrptedKey.getObjectAt(0).toASN1Primitive()).getValue());
                byte[] y = BigIntegers.asUnsignedByteArray(32, ((ASN1Integer) symEncrptedKey.getObjectAt(1).toASN1Primitive()).getValue());
                if (x.length == 33) {
                    x = Arrays.copyOfRange(x, 1, x.length);
                }
                if (y.length == 33) {
                    y = Arrays.copyOfRange(y, 1, y.length);
                }
                byte[] hash = ((ASN1OctetString) symEncrptedKey.getObjectAt(2).toASN1Primitive()).getOctets();//hash
                byte[] cipher = ((ASN1OctetString) symEncrptedKey.getObjectAt(3).toASN1Primitive()).getOctets();//加密数据

                // The order is 0x04, x, y, cipher, hash, which is the C1, C2, C3 layout that
                // SM2Engine reads by default. With a 16-byte cipher and a 32-byte hash the block
                // is 1+32+32+16+32 = 113 bytes.
                byte[] encSymmKey = SecureCommonUtil.byteMergerAll(prefix, x, y, cipher, hash);
                byte[] encPriKey = ((ASN1BitString) SM2EnvelopedKey.getObjectAt(3).toASN1Primitive()).getBytes();

                // 解密对称密钥
                byte[] makePrivateKey = Base64.getDecoder().decode(signPriKey);
                KeyFactory keyFact = KeyFactory.getInstance("EC", new BouncyCastleProvider());
                PrivateKey priv = keyFact.generatePrivate(new PKCS8EncodedKeySpec(makePrivateKey));

                // The cast needs a BouncyCastle EC key, which holds because the KeyFactory above
                // is created with BouncyCastle.
                BCECPrivateKey localECPrivateKey = (BCECPrivateKey) priv;
                ECParameterSpec localECParameterSpec = localECPrivateKey.getParameters();
                ECDomainParameters localECDomainParameters = new ECDomainParameters(localECParameterSpec.getCurve(),
                        localECParameterSpec.getG(), localECParameterSpec.getN());

                ECPrivateKeyParameters localECPrivateKeyParameters = new ECPrivateKeyParameters(localECPrivateKey.getD(),
                        localECDomainParameters);
                SM2Engine sm2Engine = new SM2Engine();
                // false selects decryption.
                sm2Engine.init(false, localECPrivateKeyParameters);
                byte[] sm4Key = sm2Engine.processBlock(encSymmKey, 0, encSymmKey.length);

                //解密私钥
                Key symKey = new SecretKeySpec(sm4Key, "SM4");
                // With no padding, encPriKey must be a whole number of 16-byte SM4 blocks or
                // doFinal throws, and the plain bytes are returned exactly as decrypted.
                Cipher cip = Cipher.getInstance("SM4/ECB/NOPADDING", new BouncyCastleProvider());
                cip.init(Cipher.DECRYPT_MODE, symKey);
                byte[] plain = cip.doFinal(encPriKey);

                return Base64.getEncoder().encodeToString(plain);
            }
        } catch (Exception e) {

            throw new CertificateAPIException(e.getMessage(), e);
        }
    }

    /**
     * Builds a DER time-stamp request and returns it as Base64, or returns null if the OID
     * handling throws GSSException.
     */
    @Override
    public String getCreateTsRequest(String requestType, String hashAlgorithm, String hash) {
        int version = 1;
        int nonce = 1;
        try {
            // The nonce falls in 0 to 9999. If SHA1PRNG from SUN is unavailable, the error is
            // printed and the nonce stays 1.
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG", "SUN");
            nonce = random.nextInt(10000);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        }
        boolean certReq = false;
        // Only "1" requests the certificate; any other string leaves certReq false.
        if (requestType.equals("1")) {
            certReq = true;
        }
        String hashOid = null;
        // Codes 0, 3 and 4 each pick a hash OID; any other code leaves hashOid null when it
        // reaches the Oid constructor below.
        if (hashAlgorithm.equals("0")) {
            hashOid = "1.2.156.10197.1.401";
        } else if (hashAlgorithm.equals("3")) {
            hashOid = "1.3.14.3.2.26";
        } else if (hashAlgorithm.equals("4")) {
            hashOid = "2.16.840.1.101.3.4.2.1";
        }
        String policyOid = "1.3.6.1.4.1.6449.2.1.1";
        String data = null;
        try {
            // Parsing the dotted string, taking its DER and parsing that again yields the
            // canonical dotted form that GSS produces.
            Oid hashGssOid = new Oid(hashOid);
            hashGssOid = new Oid(hashGssOid.getDER());
            hashOid = hashGssOid.toString();

            Oid policyGssOid = new Oid(policyOid);
            policyGssOid = new Oid(policyGssOid.getDER());
            policyOid = policyGssOid.toString();

            ASN1EncodableVector hashAlgorithmVector = new ASN1EncodableVector();
            // DERNull fills the parameters slot of the algorithm identifier.
            hashAlgorithmVector.add(new ASN1ObjectIdentifier(hashOid));
            hashAlgorithmVector.add(DERNull.INSTANCE);

            ASN1EncodableVector messageImprintVector = new ASN1EncodableVector();
            messageImprintVector.add(new DERSequence(hashAlgorithmVector));

            // hash is used as given; its length is not compared with the chosen algorithm.
            byte[] hashBytes = Base64.getDecoder().decode(hash);
            messageImprintVector.add(new DEROctetString(hashBytes));

            // The arguments go in the order version, message imprint, policy, nonce and certReq,
            // with version 1 and the fixed policy OID above.
            CreateTsRequest tsRequest = new CreateTsRequest(new ASN1Integer(version), new DERSequence(messageImprintVector), new ASN1ObjectIdentifier(policyOid), new ASN1Integer(nonce), ASN1Boolean.getInstance(certReq));
            data = org.bouncycastle.util.encoders.Base64.toBase64String(tsRequest.getEncoded());
        } catch (GSSException e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Returns the string "true" or "false" and never throws: every failure, including malformed
     * Base64 and a failed signature check, lands in the catch.
     */
    @Override
    public String getVerifyTsValidity(String timestampResponse, String hashAlgorithm, String signAlgorithm) {
        // timestampResponse为Base64的时间戳响应，hashAlgorithm为摘要算法（0 SM3、3 SHA-1、4 SHA-256），signAlgorithm为签名算法
        try {
            TimeStampToken token = new TimeStampResponse(Base64.getDecoder().decode(timestampResponse)).getTimeStampToken();
            // Only "0" and "3" are matched explicitly; every other code, "4" or not, expects
            // SHA-256.
            ASN1ObjectIdentifier hashOid = "0".equals(hashAlgorithm) ? GMObjectIdentifiers.sm3
                    : "3".equals(hashAlgorithm) ? OIWObjectIdentifiers.idSHA1 : NISTObjectIdentifiers.id_sha256;
            // A response without a token, or one whose message imprint used a different hash, is
            // rejected before any signature work.
            if (token == null || !hashOid.equals(token.getTimeStampInfo().getMessageImprintAlgOID())) {
                return "false";
            }
            // Only certificates that match the token's signer ID qualify, and the first of them is
            // used. validate throws instead of returning false when the signature or certificate
            // check fails.
            Collection<X509CertificateHolder> certs = token.getCertificates().getMatches(token.getSID());
            if (certs.isEmpty()) {
                return "false";
            }
            token.validate(new JcaSimpleSignerInfoVerifierBuilder().setProvider(new BouncyCastleProvider()).build(certs.iterator().next()));
            return "true";
        } catch (Exception e) {
            return "false";
        }
    }

    /**
     * Walks a Base64 DER time-stamp structure by hand and returns {TSA name, generation time}. One
     * branch collects name attributes from RDN sets as alternating OID and value strings. Another
     * branch parses the encapsulated content octets and keeps the last GeneralizedTime it meets.
     * Parse errors are only printed, so whatever was collected up to that point is still used.
     */
    @Override
    public String[] getTsInfo(String token) {
        List<String> list = new ArrayList<>();
        String genTime = "";
        String tsa = "";
        byte[] data = org.bouncycastle.util.encoders.Base64.decode(token);
        ASN1InputStream ais = new ASN1InputStream(data);
        ASN1Primitive primitive = null;
        ASN1InputStream innerStream = null;
        try {
            while ((primitive = ais.readObject()) != null) {
                if (primitive instanceof ASN1Sequence) {
                    ASN1Sequence sequence = (ASN1Sequence) primitive;
                    ASN1SequenceParser parser = sequence.parser();
                    ASN1Encodable encodable = null;
                    while ((encodable = parser.readObject()) != null) {
                        primitive = encodable.toASN1Primitive();
                        if (primitive instanceof ASN1Sequence) {
                            ASN1Sequence sequence1 = (ASN1Sequence) primitive;
                            ASN1SequenceParser parser1 = sequence1.parser();
                            ASN1Encodable encodable1 = null;
                            while ((encodable1 = parser1.readObject()) != null) {
                                primitive = encodable1.toASN1Primitive();
                                // A tagged element at this level is unwrapped and must hold a
                                // sequence; anything else throws a cast exception, which is caught
                                // below.
                                if (primitive instanceof ASN1TaggedObject) {
                                    ASN1TaggedObject obj = (ASN1TaggedObject) primitive;
                                    ASN1Sequence sequence2 = (ASN1Sequence) obj.getObject();
                                    ASN1SequenceParser parser2 = sequence2.parser();
                                    ASN1Encodable encodable2 = null;
                                    while ((encodable2 = parser2.readObject()) != null) {
                                        primitive = encodable2.toASN1Primitive();
                                        // Tagged entries lead to the branch that yields name
                                        // attributes; plain sequences lead to the content branch
                                        // that yields the time.
                                        if (primitive instanceof ASN1TaggedObject) {
                                            ASN1TaggedObject obj21 = (ASN1TaggedObject) primitive;
                                            ASN1Sequence sequence21 = (ASN1Sequence) obj21.getObject();
                                            ASN1SequenceParser parser21 = sequence21.parser();
                                            ASN1Encodable encodable21 = null;
                                            while ((encodable21 = parser21.readObject()) != null) {
                                                primitive = encodable21.toASN1Primitive();
                                                if (primitive instanceof ASN1Sequence) {
                                                    ASN1Sequence sequence22 = (ASN1Sequence) primitive;
                                                    ASN1SequenceParser parser22 = sequence22.parser();
                                                    ASN1Encodable encodable22 = null;
                                                    while ((encodable22 = parser22.readObject()) != null) {
                                                        primitive = encodable22.toASN1Primitive();
                                                        if (primitive instanceof ASN1Sequence) {
                                                            ASN1Sequence sequence23 = (ASN1Sequence) primitive;
                                                            ASN1SequenceParser parser23 = sequence23.parser();
                                                            ASN1Encodable encodable23 = null;
                                                            while ((encodable23 = parser23.readObject()) != null) {
                                                                primitive = encodable23.toASN1Primitive();
                                                                // Each RDN set contributes only its first attribute,
                                                                // read as an OID followed by its string value.
                                                                if (primitive instanceof ASN1Set) {
                                                                    ASN1Set rdn = (ASN1Set) primitive;
                                                                    ASN1Sequence sequence5 = (ASN1Sequence) rdn.getObjectAt(0);
                                                                    ASN1SequenceParser parser5 = sequence5.parser();
                                                                    ASN1Encodable encodable5 = null;
                                                                    while ((encodable5 = parser5.readObject()) != null) {
                                                                        primitive = encodable5.toASN1Primitive();
                                                                        if (primitive instanceof ASN1ObjectIdentifier) {
                                                                            ASN1ObjectIdentifier oid = (ASN1ObjectIdentifier) primitive;
                                                                            list.add(oid.getId());
                                                                        }
                                                                        // Only UTF8String and PrintableString values are
                                                                        // kept. Pairing in the map relies on each OID being
                                                                        // followed by one of these; a value of another type
                                                                        // adds the OID alone and shifts every later pair.
                                                                        if (primitive instanceof DERUTF8String) {
                                                                            DERUTF8String utf8 = (DERUTF8String) primitive;
                                                                            list.add(utf8.getString());
                                                                        }
                                                                        if (primitive instanceof DERPrintableString) {
                                                                            DERPrintableString printable = (DERPrintableString) primitive;
                                                                            list.add(printable.getString());
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // This checks the last element seen at the level
                                                        // below. If it is a GeneralizedTime, every attribute
                                                        // collected so far is dropped, so only names read
                                                        // after such an element survive.
                                                        if (primitive instanceof ASN1GeneralizedTime) {
                                                            list.clear();
                                                        }
                                                    }
                                                }
                                            }
                                        } else if (primitive instanceof ASN1Sequence) {
                                            ASN1Sequence sequence31 = (ASN1Sequence) primitive;
                                            ASN1SequenceParser parser31 = sequence31.parser();
                                            ASN1Encodable encodable31 = null;
                                            while ((encodable31 = parser31.readObject()) != null) {
                                                primitive = encodable31.toASN1Primitive();
                                                if (primitive instanceof ASN1TaggedObject) {
                                                    ASN1TaggedObject obj1 = (ASN1TaggedObject) primitive;
                                                    ASN1OctetString eContent = (ASN1OctetString) obj1.getObject();
                                                    // The eContent octets are themselves DER and are
                                                    // parsed as a new stream. innerStream is reassigned
                                                    // at each occurrence, and only the last one is
                                                    // closed in finally.
                                                    innerStream = new ASN1InputStream(eContent.getOctetStream());
                                                    primitive = innerStream.readObject();
                                                    ASN1Sequence sequence4 = (ASN1Sequence) primitive;
                                                    ASN1SequenceParser parser4 = sequence4.parser();
                                                    ASN1Encodable encodable4 = null;
                                                    while ((encodable4 = parser4.readObject()) != null) {
                                                        primitive = encodable4.toASN1Primitive();
                                                        // When several GeneralizedTime values appear, the
                                                        // last one wins.
                                                        if (primitive instanceof ASN1GeneralizedTime) {
                                                            ASN1GeneralizedTime generalizedTime = (ASN1GeneralizedTime) primitive;
                                                            genTime = generalizedTime.getTime();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (innerStream != null) {
                try {
                    innerStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 秒的小数部分可能没有或不足三位，补齐为毫秒
        String fraction = genTime.length() > 14 && genTime.charAt(14) == '.' ? genTime.substring(15).replaceAll("\\D.*", "") : "";
        genTime = genTime.substring(0, 14) + "." + (fraction + "000").substring(0, 3);
        // Parsing here and formatting later both use the JVM default zone, so the printed time
        // keeps the token's own digits with no zone conversion.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss.SSS");
        Date date = null;
        try {
            date = sdf.parse(genTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        HashMap<String, String> attributes = new HashMap<String, String>();
        // Even positions are OIDs and odd positions are their values. An odd-length list makes
        // list.get(i + 1) throw, and a repeated OID keeps its last value.
        for (int i = 0; i < list.size(); i += 2) {
            attributes.put(list.get(i), list.get(i + 1));
        }
        tsa = attributes.get("2.5.4.3");
        genTime = sdf.format(date);
        if (tsa == null) {
            tsa = "error";
        }
        return new String[]{tsa, genTime};
    }

    /**
     * Walks the same kind of token as getTsInfo and returns one field chosen by itemNumber, or
     * "error" when that field is null or empty. The time comes from the encapsulated content. The
     * certificate text is the Base64 of a tagged element's contents, and name attributes are
     * gathered from the RDN sets inside it.
     */
    @Override
    public String getTsDetail(String token, String itemNumber) {
        List<String> list = new ArrayList<>();
        List<String> items = new ArrayList<>();
        String cert = "";
        String genTime = "";
        byte[] data = org.bouncycastle.util.encoders.Base64.decode(token);
        ASN1InputStream ais = new ASN1InputStream(data);
        ASN1Primitive primitive = null;
        ASN1InputStream innerStream = null;
        try {
            while ((primitive = ais.readObject()) != null) {
                if (primitive instanceof ASN1Sequence) {
                    ASN1Sequence sequence = (ASN1Sequence) primitive;
                    ASN1SequenceParser parser = sequence.parser();
                    ASN1Encodable encodable = null;
                    while ((encodable = parser.readObject()) != null) {
                        primitive = encodable.toASN1Primitive();
                        if (primitive instanceof ASN1Sequence) {
                            ASN1Sequence sequence1 = (ASN1Sequence) primitive;
                            ASN1SequenceParser parser1 = sequence1.parser();
                            ASN1Encodable encodable1 = null;
                            while ((encodable1 = parser1.readObject()) != null) {
                                primitive = encodable1.toASN1Primitive();
                                if (primitive instanceof ASN1TaggedObject) {
                                    ASN1TaggedObject obj = (ASN1TaggedObject) primitive;
                                    ASN1Sequence sequence2 = (ASN1Sequence) obj.getObject();
                                    ASN1SequenceParser parser2 = sequence2.parser();
                                    ASN1Encodable encodable2 = null;
                                    while ((encodable2 = parser2.readObject()) != null) {
                                        primitive = encodable2.toASN1Primitive();
                                        // Sequences here lead to the encapsulated content and its
                                        // time; tagged entries lead to the certificate branch
                                        // below.
                                        if (primitive instanceof ASN1Sequence) {
                                            ASN1Sequence sequence31 = (ASN1Sequence) primitive;
                                            ASN1SequenceParser parser31 = sequence31.parser();
                                            ASN1Encodable encodable31 = null;
                                            while ((encodable31 = parser31.readObject()) != null) {
                                                primitive = encodable31.toASN1Primitive();
                                                if (primitive instanceof ASN1TaggedObject) {
                                                    ASN1TaggedObject obj1 = (ASN1TaggedObject) primitive;
                                                    ASN1OctetString eContent = (ASN1OctetString) obj1.getObject();
                                                    innerStream = new ASN1InputStream(eContent.getOctetStream());
                                                    primitive = innerStream.readObject();
                                                    ASN1Sequence sequence4 = (ASN1Sequence) primitive;
                                                    ASN1SequenceParser parser4 = sequence4.parser();
                                                    ASN1Encodable encodable4 = null;
                                                    while ((encodable4 = parser4.readObject()) != null) {
                                                        primitive = encodable4.toASN1Primitive();
                                                        if (primitive instanceof ASN1GeneralizedTime) {
                                                            ASN1GeneralizedTime generalizedTime = (ASN1GeneralizedTime) primitive;
                                                            genTime = generalizedTime.getTime();
                                                        }
                                                    }
                                                }
                                            }
                                        } else if (primitive instanceof ASN1TaggedObject) {
                                            ASN1TaggedObject obj1 = (ASN1TaggedObject) primitive;
                                            ASN1Sequence sequence21 = (ASN1Sequence) obj1.getObject();
                                            // cert is the Base64 DER of the tagged element's
                                            // contents; a later tagged element at this level
                                            // overwrites it.
                                            cert = Base64.getEncoder().encodeToString(sequence21.getEncoded());
                                            ASN1Sequence sequence22 = (ASN1Sequence) obj1.getObject();
                                            ASN1SequenceParser parser22 = sequence22.parser();
                                            ASN1Encodable encodable22 = null;
                                            while ((encodable22 = parser22.readObject()) != null) {
                                                primitive = encodable22.toASN1Primitive();
                                                if (primitive instanceof ASN1Sequence) {
                                                    ASN1Sequence sequence3 = (ASN1Sequence) primitive;
                                                    ASN1SequenceParser parser3 = sequence3.parser();
                                                    ASN1Encodable encodable3 = null;
                                                    while ((encodable3 = parser3.readObject()) != null) {
                                                        primitive = encodable3.toASN1Primitive();
                                                        if (primitive instanceof ASN1Sequence) {
                                                            ASN1Sequence sequence4 = (ASN1Sequence) primitive;
                                                            ASN1SequenceParser parser4 = sequence4.parser();
                                                            ASN1Encodable encodable4 = null;
                                                            while ((encodable4 = parser4.readObject()) != null) {
                                                                primitive = encodable4.toASN1Primitive();
                                                                if (primitive instanceof ASN1Set) {
                                                                    ASN1Set rdn = (ASN1Set) primitive;
                                                                    ASN1Sequence sequence5 = (ASN1Sequence) rdn.getObjectAt(0);
                                                                    ASN1SequenceParser parser5 = sequence5.parser();
                                                                    ASN1Encodable encodable5 = null;
                                                                    while ((encodable5 = parser5.readObject()) != null) {
                                                                        primitive = encodable5.toASN1Primitive();
                                                                        if (primitive instanceof ASN1ObjectIdentifier) {
                                                                            ASN1ObjectIdentifier oid = (ASN1ObjectIdentifier) primitive;
                                                                            list.add(oid.getId());
                                                                        }
                                                                        if (primitive instanceof DERUTF8String) {
                                                                            DERUTF8String utf8 = (DERUTF8String) primitive;
                                                                            list.add(utf8.getString());
                                                                        }
                                                                        if (primitive instanceof DERPrintableString) {
                                                                            DERPrintableString printable = (DERPrintableString) primitive;
                                                                            list.add(printable.getString());
                                                                        }
                                                                    }
                                                                }

                                                            }

                                                        }
                                                        // Stops reading this level once the last element
                                                        // seen is a GeneralizedTime or UTCTime. Only name
                                                        // sets that come before the first time-bearing
                                                        // sequence are gathered, and unlike getTsInfo
                                                        // nothing is cleared.
                                                        if (primitive instanceof ASN1GeneralizedTime
                                                                || primitive instanceof ASN1UTCTime) {
                                                            break;

                                                        }
                                                    }

                                                }

                                            }

                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (innerStream != null) {
                try {
                    innerStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 秒的小数部分可能没有或不足三位，补齐为毫秒
        String fraction = genTime.length() > 14 && genTime.charAt(14) == '.' ? genTime.substring(15).replaceAll("\\D.*", "") : "";
        genTime = genTime.substring(0, 14) + "." + (fraction + "000").substring(0, 3);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss.SSS");
        Date date = null;
        try {
            date = sdf.parse(genTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

        // Pairs OIDs with values as getTsInfo does, under the same rule that each OID is followed
        // by exactly one collected value.
        HashMap<String, String> attributes = new HashMap<>();
        for (int i = 0; i < list.size(); i += 2) {
            attributes.put(list.get(i), list.get(i + 1));
        }
        // Indices 0 to 11 hold the labelled fields. Positions 2 and 4 to 7 are always empty, so
        // requesting them returns "error".
        items.add(sdf.format(date));//时间戳时间
        items.add(attributes.get("2.5.4.3"));//时间戳服务编号
        items.add("");        //消息数据指纹
        items.add(cert);//证书
        items.add("");        //证书序列号
        items.add("");        //证书期限
        items.add("");        //算法
        items.add("");        //有效性
        items.add(attributes.get("2.5.4.6"));//国家
        items.add(attributes.get("2.5.4.11"));//组织机构
        items.add(attributes.get("2.5.4.7"));//地址
        items.add(attributes.get("1.2.840.113549.1.9.1"));//邮箱

        String itemValue = "";
        if (items.get(Integer.parseInt(itemNumber)) != null && !items.get(Integer.parseInt(itemNumber)).equals("")) {
            itemValue = items.get(Integer.parseInt(itemNumber));
        } else {
            itemValue = "error";
        }
        return itemValue;
    }

    /**
     * Returns true only when the current time lies strictly between the first two UTCTime values
     * found deep in the P7 signature and Gaia's verifyPkcs7SignDigest accepts the signature for
     * the given digest. Every exception, including a missing or malformed field, yields false.
     */
    @Override
    public boolean hashSignVerify(String reqDocHash, String signature) {

        boolean ret = false;
        List<String> list = new ArrayList<>();
        try {
            // The Gaia provider is initialised and opened on every call; no provider state is kept
            // between calls.
            Gaia sec = Gaia.getInstance();
            sec.initProvider("BJCAJE");
            GaiaProvider provider = sec.openProvider("BJCAJE");
            Pkcs7Util pkcs7Util = new Pkcs7Util(provider);

            byte[] sign = Base64.getDecoder().decode(signature);
            byte[] hash = Base64.getDecoder().decode(reqDocHash);

            ASN1InputStream ais = new ASN1InputStream(sign);
            ASN1Primitive primitive = null;
            // The walk descends through tag, sequence, tag, sequence and sequence levels and
            // records every UTCTime at the deepest level. Values written as GeneralizedTime are
            // not recorded, and with fewer than two entries list.get throws and the result is
            // false.
            while ((primitive = ais.readObject()) != null) {
                if (primitive instanceof ASN1Sequence) {
                    ASN1Sequence sequence = (ASN1Sequence) primitive;
                    ASN1SequenceParser parser = sequence.parser();
                    ASN1Encodable encodable = null;
                    while ((encodable = parser.readObject()) != null) {
                        primitive = encodable.toASN1Primitive();
                        if (primitive instanceof ASN1TaggedObject) {
                            ASN1TaggedObject obj1 = (ASN1TaggedObject) primitive;
                            ASN1Sequence sequence1 = (ASN1Sequence) obj1.getObject();
                            ASN1SequenceParser parser1 = sequence1.parser();
                            ASN1Encodable encodable1 = null;
                            while ((encodable1 = parser1.readObject()) != null) {
                                primitive = encodable1.toASN1Primitive();
                                if (primitive instanceof ASN1TaggedObject) {
                                    ASN1TaggedObject obj2 = (ASN1TaggedObject) primitive;
                                    ASN1Sequence sequence2 = (ASN1Sequence) obj2.getObject();
                                    ASN1SequenceParser parser2 = sequence2.parser();
                                    ASN1Encodable encodable2 = null;
                                    while ((encodable2 = parser2.readObject()) != null) {
                                        primitive = encodable2.toASN1Primitive();
                                        if (primitive instanceof ASN1Sequence) {
                                            ASN1Sequence sequence3 = (ASN1Sequence) primitive;
                                            ASN1SequenceParser parser3 = sequence3.parser();
                                            ASN1Encodable encodable3 = null;
                                            while ((encodable3 = parser3.readObject()) != null) {
                                                primitive = encodable3.toASN1Primitive();
                                                if (primitive instanceof ASN1Sequence) {
                                                    ASN1Sequence sequence4 = (ASN1Sequence) primitive;
                                                    ASN1SequenceParser parser4 = sequence4.parser();
                                                    ASN1Encodable encodable4 = null;
                                                    while ((encodable4 = parser4.readObject()) != null) {
                                                        primitive = encodable4.toASN1Primitive();
                                                        if (primitive instanceof ASN1UTCTime) {
                                                            ASN1UTCTime utcTime = (ASN1UTCTime) primitive;
                                                            list.add(utcTime.getAdjustedTime());
                                                        }
                                                    }

                                                }
                                            }

                                        }
                                    }
                                }
                            }

                        }

                    }
                }
            }

            // getAdjustedTime yields a string with a four-digit year, whose first 14 characters
            // are yyyyMMddHHmmss in GMT. Entry 0 is taken as the start of the window and entry 1
            // as its end.
            String stringDate1 = list.get(0).substring(0, 14);
            String stringDate2 = list.get(1).substring(0, 14);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date1 = sdf.parse(stringDate1);
            Date date2 = sdf.parse(stringDate2);

            // The current time and both bounds are formatted in Asia/Shanghai and parsed back with
            // the same formatter. The round trip keeps each instant but drops milliseconds, so the
            // test compares whole seconds.
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date time = new Date(System.currentTimeMillis());
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            String current = sdf.format(time);
            // Both bounds are exclusive: at exactly the start or end second the result is false,
            // without calling the verifier.
            if (sdf.parse(current).getTime() > sdf.parse(sdf.format(date1)).getTime() && sdf.parse(current).getTime() < sdf.parse(sdf.format(date2)).getTime()) {
                byte[] hashSignVerify = pkcs7Util.verifyPkcs7SignDigest(sign, hash);
                // A null result means the verifier rejected the signature; a non-null result lets
                // control reach ret = true.
                if (hashSignVerify == null) {
                    return ret;
                }
            } else {
                return ret;
            }
        } catch (PkiException e) {
            e.printStackTrace();
            return ret;
        } catch (Exception e) {

            e.printStackTrace();
            return ret;
        }

        ret = true;
        return ret;
    }


    /**
     * Verifies a raw SM2 signature over a given digest with the public key of cert, after the same
     * exclusive validity-window check as hashSignVerify. Here the UTCTime values are read from
     * cert itself, two sequence levels below the outer sequence.
     */
    @Override
    public boolean hashSignVerifyP1(String certType, String reqDocHash, String signature, String cert) {
        boolean ret = false;
        List<String> list = new ArrayList<>();
        try {
            Gaia sec = Gaia.getInstance();
            sec.initProvider("BJCAJE");
            GaiaProvider provider = sec.openProvider("BJCAJE");

            // cert is decoded twice: once for Gaia's certificate object and once for the hand walk
            // below.
            BjcaCert bjcaCert = CertificateUtil.createCert(Base64.getDecoder().decode(cert));
            ASN1InputStream ais = new ASN1InputStream(Base64.getDecoder().decode(cert));
            ASN1Primitive primitive = null;
            while ((primitive = ais.readObject()) != null) {
                if (primitive instanceof ASN1Sequence) {
                    ASN1Sequence sequence = (ASN1Sequence) primitive;
                    ASN1SequenceParser parser = sequence.parser();
                    ASN1Encodable encodable = null;
                    while ((encodable = parser.readObject()) != null) {
                        primitive = encodable.toASN1Primitive();
                        if (primitive instanceof ASN1Sequence) {
                            ASN1Sequence sequence1 = (ASN1Sequence) primitive;
                            ASN1SequenceParser parser1 = sequence1.parser();
                            ASN1Encodable encodable1 = null;
                            while ((encodable1 = parser1.readObject()) != null) {
                                primitive = encodable1.toASN1Primitive();
                                if (primitive instanceof ASN1Sequence) {
                                    ASN1Sequence sequence2 = (ASN1Sequence) primitive;
                                    ASN1SequenceParser parser2 = sequence2.parser();
                                    ASN1Encodable encodable2 = null;
                                    while ((encodable2 = parser2.readObject()) != null) {
                                        primitive = encodable2.toASN1Primitive();
                                        if (primitive instanceof ASN1UTCTime) {
                                            ASN1UTCTime utcTime = (ASN1UTCTime) primitive;
                                            list.add(utcTime.getAdjustedTime());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // As in hashSignVerify, entry 0 is the start and entry 1 the end; fewer than two
            // UTCTime values throw, and the catch returns false.
            String stringDate1 = list.get(0).substring(0, 14);
            String stringDate2 = list.get(1).substring(0, 14);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date1 = sdf.parse(stringDate1);
            Date date2 = sdf.parse(stringDate2);

            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date time = new Date(System.currentTimeMillis());
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            String current = sdf.format(time);

            if (sdf.parse(current).getTime() > sdf.parse(sdf.format(date1)).getTime() && sdf.parse(current).getTime() < sdf.parse(sdf.format(date2)).getTime()) {
                byte[] publicKey = bjcaCert.getPublicKeyData();

                // The same public key bytes go into both the SM3 parameter and the SM2
                // verification key.
                SM3Param sm3Param = new SM3Param(publicKey);
                AlgPolicy signPolicy = new AlgPolicy("SM3WithSM2", sm3Param);
                BjcaKey bjcaKey = new BjcaKey("SM2_Public", publicKey);

                // certType "1" sends the signature through Util.SM2SignHardToSoft before
                // verification; any other value Base64-decodes it directly.
                if (certType.equals("1")) {
                    ret = provider.verifySignHashedData(signPolicy, Base64.getDecoder().decode(reqDocHash), Util.SM2SignHardToSoft(signature), bjcaKey);
                } else {
                    ret = provider.verifySignHashedData(signPolicy, Base64.getDecoder().decode(reqDocHash), Base64.getDecoder().decode(signature), bjcaKey);
                }
            } else {
                return ret;
            }
        } catch (PkiException e) {
            e.printStackTrace();
            return ret;
        } catch (Exception e) {

            e.printStackTrace();
            return ret;
        }

        return ret;
    }

    /**
     * Same flow as hashSignVerify, but the Base64-decoded reqDoc is the signed data itself and
     * goes to verifyPkcs7Sign. The validity window is read from the same depth of the signature's
     * structure.
     */
    @Override
    public boolean signVerify(String reqDoc, String signature) {

        boolean ret = false;
        List<String> list = new ArrayList<>();
        try {
            Gaia sec = Gaia.getInstance();
            sec.initProvider("BJCAJE");
            GaiaProvider provider = sec.openProvider("BJCAJE");
            Pkcs7Util pkcs7Util = new Pkcs7Util(provider);

            byte[] sign = Base64.getDecoder().decode(signature);
            byte[] value = Base64.getDecoder().decode(reqDoc);
            ASN1InputStream ais = new ASN1InputStream(sign);
            ASN1Primitive primitive = null;
            while ((primitive = ais.readObject()) != null) {
                if (primitive instanceof ASN1Sequence) {
                    ASN1Sequence sequence = (ASN1Sequence) primitive;
                    ASN1SequenceParser parser = sequence.parser();
                    ASN1Encodable encodable = null;
                    while ((encodable = parser.readObject()) != null) {
                        primitive = encodable.toASN1Primitive();
                        if (primitive instanceof ASN1TaggedObject) {
                            ASN1TaggedObject obj1 = (ASN1TaggedObject) primitive;
                            ASN1Sequence sequence1 = (ASN1Sequence) obj1.getObject();
                            ASN1SequenceParser parser1 = sequence1.parser();
                            ASN1Encodable encodable1 = null;
                            while ((encodable1 = parser1.readObject()) != null) {
                                primitive = encodable1.toASN1Primitive();
                                if (primitive instanceof ASN1TaggedObject) {
                                    ASN1TaggedObject obj2 = (ASN1TaggedObject) primitive;
                                    ASN1Sequence sequence2 = (ASN1Sequence) obj2.getObject();
                                    ASN1SequenceParser parser2 = sequence2.parser();
                                    ASN1Encodable encodable2 = null;
                                    while ((encodable2 = parser2.readObject()) != null) {
                                        primitive = encodable2.toASN1Primitive();
                                        if (primitive instanceof ASN1Sequence) {
                                            ASN1Sequence sequence3 = (ASN1Sequence) primitive;
                                            ASN1SequenceParser parser3 = sequence3.parser();
                                            ASN1Encodable encodable3 = null;
                                            while ((encodable3 = parser3.readObject()) != null) {
                                                primitive = encodable3.toASN1Primitive();
                                                if (primitive instanceof ASN1Sequence) {
                                                    ASN1Sequence sequence4 = (ASN1Sequence) primitive;
                                                    ASN1SequenceParser parser4 = sequence4.parser();
                                                    ASN1Encodable encodable4 = null;
                                                    while ((encodable4 = parser4.readObject()) != null) {
                                                        primitive = encodable4.toASN1Primitive();
                                                        if (primitive instanceof ASN1UTCTime) {
                                                            ASN1UTCTime utcTime = (ASN1UTCTime) primitive;
                                                            list.add(utcTime.getAdjustedTime());
                                                        }
                                                    }

                                                }
                                            }

                                        }
                                    }
                                }
                            }

                        }

                    }
                }
            }

            String stringDate1 = list.get(0).substring(0, 14);
            String stringDate2 = list.get(1).substring(0, 14);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date1 = sdf.parse(stringDate1);
            Date date2 = sdf.parse(stringDate2);

            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date time = new Date(System.currentTimeMillis());
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            String current = sdf.format(time);
            // Exclusive bounds at second precision, as in hashSignVerify.
            if (sdf.parse(current).getTime() > sdf.parse(sdf.format(date1)).getTime() && sdf.parse(current).getTime() < sdf.parse(sdf.format(date2)).getTime()) {
                byte[] signVerify = pkcs7Util.verifyPkcs7Sign(sign, value);
                if (signVerify == null) {
                    return ret;
                }
            } else {
                return ret;
            }
        } catch (PkiException e) {
            e.printStackTrace();
            return ret;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return ret;
        } catch (Exception e) {

            e.printStackTrace();
            return ret;
        }

        ret = true;
        return ret;
    }


    /**
     * Same as hashSignVerifyP1, except that reqDoc is the Base64 original data checked with
     * verifySignData, so the hashing happens inside the provider.
     */
    @Override
    public boolean signVerifyP1(String certType, String reqDoc, String signature, String cert) {
        boolean ret = false;
        List<String> list = new ArrayList<>();
        try {
            Gaia sec = Gaia.getInstance();
            sec.initProvider("BJCAJE");
            GaiaProvider provider = sec.openProvider("BJCAJE");

            BjcaCert bjcaCert = CertificateUtil.createCert(Base64.getDecoder().decode(cert));
            ASN1InputStream ais = new ASN1InputStream(Base64.getDecoder().decode(cert));
            ASN1Primitive primitive = null;
            while ((primitive = ais.readObject()) != null) {
                if (primitive instanceof ASN1Sequence) {
                    ASN1Sequence sequence = (ASN1Sequence) primitive;
                    ASN1SequenceParser parser = sequence.parser();
                    ASN1Encodable encodable = null;
                    while ((encodable = parser.readObject()) != null) {
                        primitive = encodable.toASN1Primitive();
                        if (primitive instanceof ASN1Sequence) {
                            ASN1Sequence sequence1 = (ASN1Sequence) primitive;
                            ASN1SequenceParser parser1 = sequence1.parser();
                            ASN1Encodable encodable1 = null;
                            while ((encodable1 = parser1.readObject()) != null) {
                                primitive = encodable1.toASN1Primitive();
                                if (primitive instanceof ASN1Sequence) {
                                    ASN1Sequence sequence2 = (ASN1Sequence) primitive;
                                    ASN1SequenceParser parser2 = sequence2.parser();
                                    ASN1Encodable encodable2 = null;
                                    while ((encodable2 = parser2.readObject()) != null) {
                                        primitive = encodable2.toASN1Primitive();
                                        if (primitive instanceof ASN1UTCTime) {
                                            ASN1UTCTime utcTime = (ASN1UTCTime) primitive;
                                            list.add(utcTime.getAdjustedTime());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }


            String stringDate1 = list.get(0).substring(0, 14);
            String stringDate2 = list.get(1).substring(0, 14);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date1 = sdf.parse(stringDate1);
            Date date2 = sdf.parse(stringDate2);

            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date time = new Date(System.currentTimeMillis());
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            String current = sdf.format(time);

            if (sdf.parse(current).getTime() > sdf.parse(sdf.format(date1)).getTime() && sdf.parse(current).getTime() < sdf.parse(sdf.format(date2)).getTime()) {
                byte[] publicKey = bjcaCert.getPublicKeyData();
                byte[] ori = Base64.getDecoder().decode(reqDoc);
                SM3Param sm3Param = new SM3Param(publicKey);
                AlgPolicy signPolicy = new AlgPolicy("SM3WithSM2", sm3Param);
                BjcaKey bjcaKey = new BjcaKey("SM2_Public", publicKey);

                // "1" routes the signature through Util.SM2SignHardToSoft, matching
                // hashSignVerifyP1.
                if (certType.equals("1")) {
                    ret = provider.verifySignData(signPolicy, ori, Util.SM2SignHardToSoft(signature), bjcaKey);
                } else {
                    ret = provider.verifySignData(signPolicy, ori, Base64.getDecoder().decode(signature), bjcaKey);
                }
                return ret;
            } else {
                return ret;
            }
        } catch (PkiException e) {
            e.printStackTrace();
            return ret;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return ret;
        } catch (Exception e) {

            e.printStackTrace();
            return ret;
        }
    }

    /**
     * Walks the Base64 signature through alternating tagged, set and sequence levels. At the
     * deepest sequences it records the string form of every element and reads them as OID and
     * value pairs. The value under 1.2.840.113549.1.9.5 is cut to 12 digits and reformatted. Any
     * failure, including a missing attribute or an odd number of collected strings, returns the
     * fixed failure message instead.
     */
    @Override
    public String getSignTime(String signature) {
        List<String> list = new ArrayList<>();
        String signTime = "";
        byte[] data = org.bouncycastle.util.encoders.Base64.decode(signature);
        ASN1InputStream ais = new ASN1InputStream(data);
        ASN1Primitive primitive = null;
        try {
            while ((primitive = ais.readObject()) != null) {
                if (primitive instanceof ASN1Sequence) {
                    ASN1Sequence sequence = (ASN1Sequence) primitive;
                    ASN1SequenceParser parser = sequence.parser();
                    ASN1Encodable encodable = null;
                    while ((encodable = parser.readObject()) != null) {
                        primitive = encodable.toASN1Primitive();
                        if (primitive instanceof ASN1TaggedObject) {
                            ASN1TaggedObject obj1 = (ASN1TaggedObject) primitive;
                            ASN1Sequence sequence1 = (ASN1Sequence) obj1.getObject();
                            ASN1SequenceParser parser1 = sequence1.parser();
                            ASN1Encodable encodable1 = null;
                            while ((encodable1 = parser1.readObject()) != null) {
                                primitive = encodable1.toASN1Primitive();
                                if (primitive instanceof ASN1Set) {
                                    ASN1Set set2 = (ASN1Set) primitive;
                                    // Only the first member of each set is followed at every set
                                    // level.
                                    ASN1Sequence sequence2 = (ASN1Sequence) set2.getObjectAt(0);
                                    ASN1SequenceParser parser2 = sequence2.parser();
                                    ASN1Encodable encodable2 = null;
                                    while ((encodable2 = parser2.readObject()) != null) {
                                        primitive = encodable2.toASN1Primitive();
                                        if (primitive instanceof ASN1TaggedObject) {
                                            ASN1TaggedObject obj3 = (ASN1TaggedObject) primitive;
                                            ASN1Sequence sequence3 = (ASN1Sequence) obj3.getObject();
                                            ASN1SequenceParser parser3 = sequence3.parser();
                                            ASN1Encodable encodable3 = null;
                                            while ((encodable3 = parser3.readObject()) != null) {
                                                primitive = encodable3.toASN1Primitive();
                                                if (primitive instanceof ASN1Set) {
                                                    ASN1Set set4 = (ASN1Set) primitive;
                                                    ASN1Sequence sequence4 = (ASN1Sequence) set4.getObjectAt(0);
                                                    ASN1SequenceParser parser4 = sequence4.parser();
                                                    ASN1Encodable encodable4 = null;
                                                    while ((encodable4 = parser4.readObject()) != null) {
                                                        primitive = encodable4.toASN1Primitive();
                                                        if (primitive instanceof ASN1TaggedObject) {
                                                            ASN1TaggedObject obj5 = (ASN1TaggedObject) primitive;
                                                            ASN1Sequence sequence5 = (ASN1Sequence) obj5.getObject();
                                                            ASN1SequenceParser parser5 = sequence5.parser();
                                                            ASN1Encodable encodable5 = null;
                                                            while ((encodable5 = parser5.readObject()) != null) {
                                                                primitive = encodable5.toASN1Primitive();
                                                                if (primitive instanceof ASN1Set) {
                                                                    ASN1Set set6 = (ASN1Set) primitive;
                                                                    ASN1Sequence sequence6 = (ASN1Sequence) set6.getObjectAt(0);
                                                                    ASN1SequenceParser parser6 = sequence6.parser();
                                                                    ASN1Encodable encodable6 = null;
                                                                    while ((encodable6 = parser6.readObject()) != null) {
                                                                        primitive = encodable6.toASN1Primitive();
                                                                        if (primitive instanceof ASN1TaggedObject) {
                                                                            ASN1TaggedObject obj7 = (ASN1TaggedObject) primitive;
                                                                            ASN1Sequence sequence7 = (ASN1Sequence) obj7.getObject();
                                                                            ASN1SequenceParser parser7 = sequence7.parser();
                                                                            ASN1Encodable encodable7 = null;
                                                                            while ((encodable7 = parser7.readObject()) != null) {
                                                                                primitive = encodable7.toASN1Primitive();
                                                                                if (primitive instanceof ASN1Sequence) {
                                                                                    ASN1Sequence sequence8 = (ASN1Sequence) primitive;
                                                                                    ASN1SequenceParser parser8 = sequence8.parser();
                                                                                    ASN1Encodable encodable8 = null;
                                                                                    while ((encodable8 = parser8.readObject()) != null) {
                                                                                        primitive = encodable8.toASN1Primitive();
                                                                                        // Every element is recorded through toString, so an
                                                                                        // OID contributes its dotted id and the value
                                                                                        // contributes the string form of whatever holds it.
                                                                                        list.add(primitive.toString());
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            HashMap<String, String> attributes = new HashMap<String, String>();
            for (int i = 0; i < list.size(); i += 2) {
                attributes.put(list.get(i), list.get(i + 1));
            }
            // The value's string form carries one leading character before the time digits;
            // substring(1, 13) skips it and keeps 12 digits in yyMMddHHmmss form.
            signTime = attributes.get("1.2.840.113549.1.9.5").substring(1, 13);
            // SimpleDateFormat resolves two-digit years relative to the current time. Parsing and
            // formatting both use the default zone, so the digits carry over unchanged.
            SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss");
            Date date = null;
            try {
                // If parsing fails, date stays null and the format call below throws, which the
                // outer catch turns into the failure message.
                date = sdf.parse(signTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            signTime = sdf.format(date);

        } catch (Exception e) {
            e.printStackTrace();
            signTime = "解析签名值失败!";
        }

        return signTime;
    }

    /**
     * Returns the subject string from Gaia's certificate object. A certificate that createCert
     * rejects is only printed and leaves bjcaCert null, so getSubject then throws
     * NullPointerException to the caller. Malformed Base64 throws IllegalArgumentException before
     * that.
     */
    @Override
    public String getCertDn(String cert) {
        byte[] certBytes = Base64.getDecoder().decode(cert);
        BjcaCert bjcaCert = null;
        try {
            bjcaCert = CertificateUtil.createCert(certBytes);
        } catch (PkiException e) {
            e.printStackTrace();
        }
        return bjcaCert.getSubject();
    }

    /**
     * Checks an SHA256withRSA signature over the UTF-8 bytes of data with the public key of cert.
     * The key is re-encoded and rebuilt through an RSA KeyFactory, so a certificate with a non-RSA
     * key fails with InvalidKeySpecException. Each listed checked exception is printed and leaves
     * the result false, while a malformed cert fails at Base64 decoding before the try.
     */
    @Override
    public boolean rsaSignVerifyP1(String data, String cert, String signData) {
        byte[] bytes = Base64.getDecoder().decode(cert);
        PublicKey publicKey = null;
        boolean verify = false;
        try {
            CertificateFactory instance = CertificateFactory.getInstance("X.509");
            Certificate certificate = instance.generateCertificate(new ByteArrayInputStream(bytes));
            publicKey = certificate.getPublicKey();
            byte[] keyBytes = publicKey.getEncoded();
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey key = keyFactory.generatePublic(keySpec);
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initVerify(key);
            signature.update(data.getBytes("utf-8"));
            // signData is decoded with BouncyCastle's Base64 decoder, whose unchecked
            // DecoderException is not among the caught types and reaches the caller.
            verify = signature.verify(org.bouncycastle.util.encoders.Base64.decode(signData.getBytes("utf-8")));
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (SignatureException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return verify;
    }
}
