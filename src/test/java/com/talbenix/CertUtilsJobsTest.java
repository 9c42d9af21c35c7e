/*
 * Exercises the CertUtils jobs end to end. Each test builds input with Bouncy Castle: SM2 or RSA
 * keys, self-signed certificates, time-stamp requests and responses from a local SM2 TSA, CMS
 * signatures and a hand-built key envelope. It hands that input to the facade as Base64 strings,
 * unwraps the JSON answer with `CertUtilsKeyTest.data`, and checks the result again with Bouncy
 * Castle. Every stamp comes from `stamp`, which fixes generation and signing time to `STAMP_TIME`,
 * so expected times are formatted from that constant in UTC. `CertUtilsRulesTest` reuses the
 * static helpers here.
 */
package com.talbenix;

import static com.talbenix.CertUtilsKeyTest.data;
import static com.talbenix.CertUtilsKeyTest.sm2PublicKey;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.asn1.cms.RecipientInfo;
import org.bouncycastle.asn1.cms.Time;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.DefaultSignedAttributeTableGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.jce.interfaces.ECPublicKey;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.DigestCalculatorProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampResponse;
import org.bouncycastle.tsp.TimeStampResponseGenerator;
import org.bouncycastle.tsp.TimeStampTokenGenerator;
import org.bouncycastle.util.BigIntegers;
import org.junit.jupiter.api.Test;

/** The local CertUtils jobs through the facade, on keys, certificates and structures made with BC here. */
class CertUtilsJobsTest {

    /**
     * Shared singleton facade; `CertUtilsRulesTest` imports this same field.
     */
    static final CertUtils UTILS = CertUtils.getInstance();
    /**
     * The provider is passed to each JCA call explicitly rather than registered with `Security`,
     * so lookups here never depend on global provider order.
     */
    static final Provider BC = new BouncyCastleProvider();
    static final SecureRandom RANDOM = new SecureRandom();
    static final X9ECParameters SM2 = GMNamedCurves.getByName("sm2p256v1");
    /**
     * Used as the TSA certificate's CN, and expected back from the facade as the stamp's issuer
     * name.
     */
    static final String TSA_NAME = "Talbenix Time Stamp";
    /** Generation and signing time of the stamps made here, an hour ago at 37.123 seconds. */
    static final Date STAMP_TIME = new Date(System.currentTimeMillis() / 60000 * 60000 - 3600000 + 37123);

    static String b64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    static byte[] unb64(String text) {
        return Base64.getDecoder().decode(text);
    }

    /**
     * Expected strings are formatted in UTC, so these tests assume the facade reports stamp and
     * signing times in UTC as well.
     */
    static String utc(String pattern, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * `true` gives an SM2 key on `sm2p256v1` through BC's EC generator; `false` gives a 2048-bit
     * RSA key.
     */
    static KeyPair keyPair(boolean sm2) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(sm2 ? "EC" : "RSA", BC);
        if (sm2) {
            generator.initialize(new ECGenParameterSpec("sm2p256v1"));
        } else {
            generator.initialize(2048);
        }
        return generator.generateKeyPair();
    }

    /** A self-signed certificate; a time-stamping one carries the critical extended key usage a TSA needs. */
    static X509Certificate certificate(String dn, KeyPair keys, boolean timeStamping) throws Exception {
        long now = System.currentTimeMillis();
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(new X500Name(dn), BigInteger.valueOf(now),
                new Date(now - 86400000L), new Date(now + 86400000L * 365), new X500Name(dn), keys.getPublic());
        if (timeStamping) {
            builder.addExtension(Extension.extendedKeyUsage, true, new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping));
        }
        String algorithm = keys.getPublic().getAlgorithm().equals("RSA") ? "SHA256withRSA" : "SM3withSM2";
        return new JcaX509CertificateConverter().setProvider(BC).getCertificate(
                builder.build(new JcaContentSignerBuilder(algorithm).setProvider(BC).build(keys.getPrivate())));
    }

    /**
     * Holder class whose static initialiser runs on first use of `KEYS` or `CERT`. One TSA key and
     * certificate therefore sign every stamp in the run, and `getTsDetail` item `3` can be
     * compared with `CERT`. A generation failure surfaces as `ExceptionInInitializerError` at that
     * first use.
     */
    static final class Tsa {
        static final KeyPair KEYS;
        static final X509Certificate CERT;

        static {
            try {
                KEYS = keyPair(true);
                CERT = certificate("CN=" + TSA_NAME + ",O=Talbenix,C=CN", KEYS, true);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Millisecond resolution keeps the full 37.123 seconds of `STAMP_TIME` in the token.
     */
    static byte[] stamp(byte[] request) throws Exception {
        return stamp(request, TimeStampTokenGenerator.R_MILLISECONDS);
    }

    /** BC's time-stamp answer to a request, from an SM2 TSA whose signed attributes carry STAMP_TIME as signingTime. */
    static byte[] stamp(byte[] request, int resolution) throws Exception {
        DigestCalculatorProvider digests = new JcaDigestCalculatorProviderBuilder().setProvider(BC).build();
        // The signing-time attribute replaces the default one, so the CMS signing time equals the
        // token's generation time and `getSignTime` can be checked against `STAMP_TIME`.
        AttributeTable signingTime = new AttributeTable(new Attribute(CMSAttributes.signingTime, new DERSet(new Time(STAMP_TIME))));
        // The SHA-1 calculator produces the signer-certificate identifier inside the token. The
        // last argument is the TSA policy OID the token carries.
        TimeStampTokenGenerator tokens = new TimeStampTokenGenerator(new JcaSignerInfoGeneratorBuilder(digests)
                .setSignedAttributeGenerator(new DefaultSignedAttributeTableGenerator(signingTime))
                .build(new JcaContentSignerBuilder("SM3withSM2").setProvider(BC).build(Tsa.KEYS.getPrivate()), Tsa.CERT),
                digests.get(new AlgorithmIdentifier(OIWObjectIdentifiers.idSHA1)), new ASN1ObjectIdentifier("1.2.156.1.1"));
        // Embedding the TSA certificate lets the facade read the issuer name and return the
        // certificate without any other input.
        tokens.addCertificates(new JcaCertStore(Collections.singletonList(Tsa.CERT)));
        tokens.setResolution(resolution);
        // Serial number 10 and generation time `STAMP_TIME` are fixed, so every response made here
        // has the same time and only the signature value differs.
        return new TimeStampResponseGenerator(tokens, TSPAlgorithms.ALLOWED)
                .generate(new TimeStampRequest(request), BigInteger.TEN, STAMP_TIME).getEncoded(ASN1Encoding.DER);
    }

    static byte[] sm3(byte[] data) {
        SM3Digest digest = new SM3Digest();
        digest.update(data, 0, data.length);
        // SM3 digests are always 32 bytes.
        byte[] out = new byte[32];
        digest.doFinal(out, 0);
        return out;
    }

    /** A time-stamp request for the SM3 imprint of some data, asking for the TSA's certificate. */
    static byte[] stampRequest(byte[] data) throws Exception {
        TimeStampRequestGenerator requests = new TimeStampRequestGenerator();
        // Asking for the certificate makes the TSA response include `Tsa.CERT`.
        requests.setCertReq(true);
        return requests.generate(GMObjectIdentifiers.sm3, sm3(data)).getEncoded();
    }

    static String stampResponse() throws Exception {
        return b64(stamp(stampRequest(new byte[]{1, 2, 3})));
    }

    /** The raw SM2 signature over a given digest e, DER SEQUENCE{r, s}. */
    static byte[] signDigest(PrivateKey key, byte[] e) throws Exception {
        // Only BC private keys are accepted: the cast fails for any other `PrivateKey` type.
        BigInteger d = ((BCECPrivateKey) key).getD();
        BigInteger n = SM2.getN();
        BigInteger r;
        BigInteger s;
        do {
            BigInteger k = BigIntegers.createRandomInRange(BigInteger.ONE, n.subtract(BigInteger.ONE), RANDOM);
            // SM2 signing with the caller's digest: r = (e + x1) mod n, where x1 is the x
            // coordinate of k·G. Then s = (1 + d)^-1 · (k − r·d) mod n. The digest e is read as an
            // unsigned big-endian integer, and a zero r or s retries with a fresh random k in [1,
            // n−1].
            r = new BigInteger(1, e).add(SM2.getG().multiply(k).normalize().getAffineXCoord().toBigInteger()).mod(n);
            s = d.add(BigInteger.ONE).modInverse(n).multiply(k.subtract(r.multiply(d))).mod(n);
        } while (r.signum() == 0 || s.signum() == 0);
        return new DERSequence(new ASN1Integer[]{new ASN1Integer(r), new ASN1Integer(s)}).getEncoded();
    }

    /**
     * Reads a Base64 PKCS#8 EC private key, the form the facade's `genKeyPairs` returns as
     * `privateKey`.
     */
    static PrivateKey pkcs8(String base64) throws Exception {
        return KeyFactory.getInstance("EC", BC).generatePrivate(new PKCS8EncodedKeySpec(unb64(base64)));
    }

    @Test
    void initP10DigestSignedRawlyMakesARequestThatBcVerifies() throws Exception {
        // Two-step request: `initP10` returns the digest to sign, the test signs it raw with
        // `signDigest`, and `generaterP10` assembles the request from the same DN, public key and
        // signature. BC must find the DN, the SM3withSM2 OID and a valid signature under the
        // 64-byte public key.
        JSONObject keys = data(UTILS.genKeyPairs());
        String dn = "CN=张三,OU=研发部,O=Talbenix,C=CN";
        byte[] e = unb64(data(UTILS.initP10(dn, keys.getString("publicKey"))).getString("hash"));
        String sign = b64(signDigest(pkcs8(keys.getString("privateKey")), e));

        PKCS10CertificationRequest p10 = new PKCS10CertificationRequest(
                unb64(data(UTILS.generaterP10(dn, keys.getString("publicKey"), sign)).getString("p10")));
        assertEquals(new X500Name(dn), p10.getSubject());
        assertEquals(GMObjectIdentifiers.sm2sign_with_sm3, p10.getSignatureAlgorithm().getAlgorithm());
        assertTrue(p10.isSignatureValid(new JcaContentVerifierProviderBuilder().setProvider(BC)
                .build(sm2PublicKey(keys.getString("publicKey")))));
    }

    @Test
    void hashCalcIsTheSm2DigestOfTheDataForTheCertificatesKey() throws Exception {
        KeyPair keys = keyPair(true);
        X509Certificate cert = certificate("CN=Signer,C=CN", keys, false);
        byte[] doc = "document to sign".getBytes(StandardCharsets.UTF_8);
        // The certificate supplies the public key that goes into Z, so the returned digest belongs
        // to that signer, not to the data alone.
        byte[] e = unb64(data(UTILS.hashCalc(b64(doc), b64(cert.getEncoded()))).getString("hash"));
        // A raw signature over e verifies as SM3withSM2 over the data only when e = SM3(Z || data).
        Signature verifier = Signature.getInstance("SM3withSM2", BC);
        verifier.initVerify(cert.getPublicKey());
        verifier.update(doc);
        assertTrue(verifier.verify(signDigest(keys.getPrivate(), e)));
    }

    @Test
    void getEncDataOpensWithTheEncryptionKey() throws Exception {
        // The PKCS#12 test resource holds the recipient's certificate and private key; only its
        // first alias is used.
        KeyStore p12 = KeyStore.getInstance("PKCS12", BC);
        p12.load(CertUtilsJobsTest.class.getResourceAsStream("/enc.p12"), "123456".toCharArray());
        String alias = p12.aliases().nextElement();
        String oriData = "{\"reqSignerName\":\"张三\", \"anywriteScript\":\"c2NyaXB0\"}";
        String encData = data(UTILS.getEncData(b64(p12.getCertificate(alias).getEncoded()), oriData)).getString("encData");

        // The answer is opened by hand. The first recipient's encrypted key is SM2-decrypted to
        // the SM4 key, and the content is then decrypted with SM4-CBC using the IV carried as the
        // algorithm parameter. The algorithm must be SM4-CBC and the plaintext must equal
        // `oriData`.
        EnvelopedData envelope = EnvelopedData.getInstance(ContentInfo.getInstance(unb64(encData)).getContent());
        KeyTransRecipientInfo recipient = (KeyTransRecipientInfo) RecipientInfo.getInstance(
                envelope.getRecipientInfos().getObjectAt(0)).getInfo();
        SM2Engine sm2 = new SM2Engine();
        sm2.init(false, ECUtil.generatePrivateKeyParameter((PrivateKey) p12.getKey(alias, "123456".toCharArray())));
        byte[] wrapped = recipient.getEncryptedKey().getOctets();
        byte[] sm4Key = sm2.processBlock(wrapped, 0, wrapped.length);
        EncryptedContentInfo content = envelope.getEncryptedContentInfo();
        assertEquals(GMObjectIdentifiers.sms4_cbc, content.getContentEncryptionAlgorithm().getAlgorithm());
        Cipher cipher = Cipher.getInstance("SM4/CBC/PKCS5Padding", BC);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sm4Key, "SM4"), new IvParameterSpec(
                ASN1OctetString.getInstance(content.getContentEncryptionAlgorithm().getParameters()).getOctets()));
        assertEquals(oriData, new String(cipher.doFinal(content.getEncryptedContent().getOctets()), StandardCharsets.UTF_8));
    }

    @Test
    void genPkcs7IsAnAttachedSignatureThatBcVerifies() throws Exception {
        KeyPair keys = keyPair(true);
        X509Certificate cert = certificate("CN=Signer,C=CN", keys, false);
        // Not a real request: the assertion below shows the facade signs the string's UTF-8 bytes
        // as given and attaches them as the signed content.
        String p10 = "MIIBp10request";
        // The private key is sent as Base64 PKCS#8 (`getEncoded`), and the signature must verify
        // against the certificate.
        CMSSignedData signed = new CMSSignedData(unb64(data(UTILS.genPkcs7(p10, b64(cert.getEncoded()),
                b64(keys.getPrivate().getEncoded()))).getString("pkcs7")));
        assertArrayEquals(p10.getBytes(StandardCharsets.UTF_8), (byte[]) signed.getSignedContent().getContent());
        SignerInformation signer = signed.getSignerInfos().getSigners().iterator().next();
        assertTrue(signer.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(BC).build(cert)));
    }

    @Test
    void decryptPrivateKeyOpensAGmt0010Envelope() throws Exception {
        // The `sign` pair's public key wraps a fresh SM4 key, and that SM4 key encrypts the `enc`
        // pair's private scalar. The facade must recover the scalar using only the `sign` private
        // key and the envelope.
        KeyPair sign = keyPair(true);
        KeyPair enc = keyPair(true);
        // The scalar is left-padded to exactly 32 bytes, two SM4 blocks, so ECB without padding
        // accepts it and the expected bytes have a fixed length.
        byte[] d = BigIntegers.asUnsignedByteArray(32, ((BCECPrivateKey) enc.getPrivate()).getD());
        byte[] sm4Key = new byte[16];
        RANDOM.nextBytes(sm4Key);
        Cipher sm4 = Cipher.getInstance("SM4/ECB/NoPadding", BC);
        sm4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sm4Key, "SM4"));
        SM2Engine sm2 = new SM2Engine();
        sm2.init(true, new ParametersWithRandom(ECUtil.generatePublicKeyParameter(sign.getPublic()), RANDOM));
        byte[] c;
        do { // C1 x below 2^248: its DER INTEGER is shorter than 32 bytes
            c = sm2.processBlock(sm4Key, 0, 16);
        } while (c[1] != 0);
        // SM2Cipher {x, y, hash C3, cipher C2} from BC's C1 || C2 || C3
        DERSequence cipher = new DERSequence(new ASN1Encodable[]{
                new ASN1Integer(new BigInteger(1, Arrays.copyOfRange(c, 1, 33))),
                new ASN1Integer(new BigInteger(1, Arrays.copyOfRange(c, 33, 65))),
                new DEROctetString(Arrays.copyOfRange(c, 81, 113)), new DEROctetString(Arrays.copyOfRange(c, 65, 81))});
        // Field order is algorithm, SM2-wrapped key, the `enc` public key as an uncompressed
        // point, and the SM4-encrypted scalar.
        DERSequence envelope = new DERSequence(new ASN1Encodable[]{
                new AlgorithmIdentifier(GMObjectIdentifiers.sms4_ecb), cipher,
                new DERBitString(((ECPublicKey) enc.getPublic()).getQ().getEncoded(false)),
                new DERBitString(sm4.doFinal(d))});

        JSONObject answer = data(UTILS.decryptPrivateKey(b64(sign.getPrivate().getEncoded()), b64(envelope.getEncoded())));
        assertArrayEquals(d, unb64(answer.getString("encCertPrivateKey")));
    }

    @Test
    void createTsRequestIsATimeStampRequestForTheDataDigest() throws Exception {
        byte[] doc = "stamp me".getBytes(StandardCharsets.UTF_8);
        // Each row holds the facade's hash code, the expected imprint OID and the `requestType`.
        // The call passes `requestType` first and hash code second.
        Object[][] codes = {{"0", GMObjectIdentifiers.sm3, "1"}, {"3", OIWObjectIdentifiers.idSHA1, "0"},
                {"4", NISTObjectIdentifiers.id_sha256, "0"}};
        for (Object[] code : codes) {
            TimeStampRequest request = new TimeStampRequest(unb64(data(UTILS.createTsRequest((String) code[2],
                    (String) code[0], b64(doc))).getString("timestampRequest")));
            assertEquals(code[1], request.getMessageImprintAlgOID());
            // The imprint bytes are asserted to be SM3 of the data for every row, so only the OID
            // and the cert-request flag follow the codes.
            assertArrayEquals(sm3(doc), request.getMessageImprintDigest());
            assertEquals("1".equals(code[2]), request.getCertReq());
        }
    }

    @Test
    void verifyTsValidityChecksTheTokenAndItsHashAlgorithm() throws Exception {
        String response = stampResponse();
        // The stamp carries an SM3 imprint, so hash code `0` verifies. Code `4` names another
        // algorithm and must answer `false`, not throw.
        assertEquals("true", data(UTILS.verifyTsValidity(response, "0", "1")).getString("isVerified"));
        assertEquals("false", data(UTILS.verifyTsValidity(response, "4", "1")).getString("isVerified"));
        byte[] tampered = unb64(response);
        tampered[tampered.length - 1] ^= 1; // the last byte of the TSA's signature value
        assertEquals("false", data(UTILS.verifyTsValidity(b64(tampered), "0", "1")).getString("isVerified"));
    }

    @Test
    void getTsInfoAndGetTsDetailGiveTheTsaNameAndTime() throws Exception {
        // Item `0` is the time, `1` the TSA name and `3` the Base64 TSA certificate, and
        // `getTsInfo` reports the same time and name.
        String response = stampResponse();
        String time = utc("yyyy-MM-dd HH:mm:ss.SSS", STAMP_TIME);
        JSONObject info = data(UTILS.getTsInfo(response));
        assertEquals(TSA_NAME, info.getString("issuerName"));
        assertEquals(time, info.getString("time"));
        assertEquals(time, data(UTILS.getTsDetail(response, "0")).getString("itemValue"));
        assertEquals(TSA_NAME, data(UTILS.getTsDetail(response, "1")).getString("itemValue"));
        assertEquals(b64(Tsa.CERT.getEncoded()), data(UTILS.getTsDetail(response, "3")).getString("itemValue"));
        // A time in whole seconds has no fraction, one in tenths a single digit.
        int[] resolutions = {TimeStampTokenGenerator.R_SECONDS, TimeStampTokenGenerator.R_TENTHS_OF_SECONDS};
        // The 37.123 seconds of `STAMP_TIME` read as 37.000 when stamped in whole seconds and as
        // 37.100 in tenths. The facade is expected to always print three fractional digits.
        String[] fractions = {".000", ".100"};
        for (int i = 0; i < resolutions.length; i++) {
            response = b64(stamp(stampRequest(new byte[]{1, 2, 3}), resolutions[i]));
            time = utc("yyyy-MM-dd HH:mm:ss", STAMP_TIME) + fractions[i];
            assertEquals(time, data(UTILS.getTsInfo(response)).getString("time"));
            assertEquals(time, data(UTILS.getTsDetail(response, "0")).getString("itemValue"));
        }
    }

    @Test
    void getSignTimeReadsTheSigningTimeOfTheSignaturesTimeStamp() throws Exception {
        KeyPair keys = keyPair(true);
        X509Certificate cert = certificate("CN=Signer,C=CN", keys, false);
        // Builds an attached SM3withSM2 CMS signature of a short text, which is then given a time
        // stamp as the signature time stamp.
        CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
        generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder()
                .setProvider(BC).build()).build(new JcaContentSignerBuilder("SM3withSM2").setProvider(BC).build(keys.getPrivate()), cert));
        CMSSignedData signed = generator.generate(new CMSProcessableByteArray("signed text".getBytes(StandardCharsets.UTF_8)), true);
        SignerInformation signer = signed.getSignerInfos().getSigners().iterator().next();
        // The signature's time stamp, an unsigned attribute, carries the signing time.
        ContentInfo token = new TimeStampResponse(stamp(stampRequest(signer.getSignature()))).getTimeStampToken().toCMSSignedData().toASN1Structure();
        signer = SignerInformation.replaceUnsignedAttributes(signer, new AttributeTable(
                new Attribute(PKCSObjectIdentifiers.id_aa_signatureTimeStampToken, new DERSet(token))));
        // `SignerInformation` objects are not changed in place: the replaced signer must be put
        // back into a new `CMSSignedData`, or the encoding would lack the attribute.
        signed = CMSSignedData.replaceSigners(signed, new SignerInformationStore(signer));

        JSONObject answer = data(UTILS.getSignTime(b64(signed.getEncoded(ASN1Encoding.DER))));
        // The facade prints the signing time in whole seconds, so the 37.123 seconds of
        // `STAMP_TIME` are expected as 37.
        assertEquals(utc("yyyy-MM-dd HH:mm:ss", STAMP_TIME), answer.getString("signTime"));
    }

    @Test
    void getCertDnGivesTheSubject() throws Exception {
        String dn = "CN=李四,OU=测试部,O=Talbenix,L=Beijing,C=CN";
        X509Certificate cert = certificate(dn, keyPair(true), false);
        // Compared as parsed names rather than strings, so spacing or escaping in the returned DN
        // does not matter; RDN order and values must still match.
        assertEquals(new X500Name(dn), new X500Name(data(UTILS.getCertDn(b64(cert.getEncoded()))).getString("certDn")));
    }

    @Test
    void rsaSignVerifyP1TellsTheSignedDataFromOther() throws Exception {
        KeyPair keys = keyPair(false);
        X509Certificate cert = certificate("CN=RSA Signer,C=CN", keys, false);
        Signature signer = Signature.getInstance("SHA256withRSA", BC);
        signer.initSign(keys.getPrivate());
        signer.update("原文 text".getBytes(StandardCharsets.UTF_8));
        String sign = b64(signer.sign());
        String certificate = b64(cert.getEncoded());
        // `state` is `00` when the data is what the RSA key signed and `01` for any other data
        // under the same signature and certificate.
        assertEquals("00", data(UTILS.rsaSignVerifyP1(b64("原文 text".getBytes(StandardCharsets.UTF_8)), certificate, sign)).getString("state"));
        assertEquals("01", data(UTILS.rsaSignVerifyP1(b64("other".getBytes(StandardCharsets.UTF_8)), certificate, sign)).getString("state"));
    }
}
