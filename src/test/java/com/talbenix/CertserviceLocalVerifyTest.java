/*
 * Builds one SM2 key pair and a self-signed certificate, makes PKCS#7 and bare SM3withSM2
 * signatures with them, and hands them to the Certservice facade while the shared gateway is
 * stopped, reading only the "state" field of each answer. The key pair must exist before
 * certificate() runs, because that method both embeds the public key and signs with the private
 * key. The gateway is stopped before the first test and started again after the last one, so test
 * classes that run later can still reach it.
 */
package com.talbenix;

import static com.talbenix.CertUtilsKeyTest.data;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.TimeZone;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.jce.interfaces.ECPublicKey;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.util.BigIntegers;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/**
 * hashSignVerify, hashSignVerifyP1, signVerify and signVerifyP1 through the Certservice facade
 * with the gateway unreachable, so each answer comes from the local check: state "00" for a good
 * signature, "01" for one over other data. Key, certificate (valid now) and signatures are made here.
 */
@ExtendWith(GatewayForTests.class)
class CertserviceLocalVerifyTest {

    /**
     * One provider instance is named by every JCA lookup here: key generation, certificate and CMS
     * signing, the digest calculator and the bare signature.
     */
    static final Provider BC = new BouncyCastleProvider();
    /**
     * Mixes non-ASCII and ASCII characters, so its UTF-8 bytes differ from any single-byte
     * encoding of the same text.
     */
    static final byte[] DOC = "待签名的原文 document".getBytes(StandardCharsets.UTF_8);
    /**
     * Data that differs from DOC; a signature over DOC checked against it must give "01".
     */
    static final byte[] OTHER = "other document".getBytes(StandardCharsets.UTF_8);
    /** Bytes that are no UTF-8 text. */
    static final byte[] BINARY = {0, (byte) 0x80, (byte) 0xFF, 'A'};
    static KeyPair keys;
    static X509CertificateHolder cert;

    @BeforeAll
    static void keyAndCertificateWithoutGateway() throws Exception {
        // Stopped first, so no call in this class can be answered by the gateway and the local
        // check is the only path left.
        GatewayForTests.stop();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", BC);
        // The same named curve that e() reads a, b and G from, so the Z value there matches this
        // key.
        generator.initialize(new ECGenParameterSpec("sm2p256v1"));
        keys = generator.generateKeyPair();
        // Valid from one day back (86400000 ms) to one day ahead, so it is valid whenever a test
        // runs; it needs keys from the line above.
        cert = certificate(-86400000L, 86400000L);
    }

    @AfterAll
    static void gatewayBack() throws Exception {
        // Restarts the gateway that the extension started, for the test classes that follow.
        GatewayForTests.start();
    }

    /** Self-signed certificate valid from now + from to now + to (milliseconds). */
    static X509CertificateHolder certificate(long from, long to) throws Exception {
        X500Name name = new X500Name("CN=local verify signer");
        // Used both as the base of the validity window and as the serial number, so two
        // certificates made in the same millisecond share a serial.
        long now = System.currentTimeMillis();
        // Issuer and subject are the same name and the certificate is signed by its own key, so it
        // verifies against itself.
        return new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now + from),
                new Date(now + to), name, keys.getPublic()).build(signer());
    }

    static ContentSigner signer() throws Exception {
        return new JcaContentSignerBuilder("SM3withSM2").setProvider(BC).build(keys.getPrivate());
    }

    static String b64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    static String state(String answer) {
        return data(answer).getString("state");
    }

    static byte[] sm3(byte[]... parts) {
        SM3Digest digest = new SM3Digest();
        for (byte[] part : parts) {
            digest.update(part, 0, part.length);
        }
        // SM3 output is 32 bytes.
        byte[] out = new byte[32];
        digest.doFinal(out, 0);
        return out;
    }

    /** Detached PKCS#7 over doc carrying the certificate; direct = without signed attributes. */
    static String p7(boolean direct, byte[] doc) throws Exception {
        CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
        // With direct false the signer info carries signed attributes; hashSignVerify is paired
        // with that form and an SM3 digest, and signVerify with the direct form and the original
        // bytes.
        generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder()
                .setProvider(BC).build()).setDirectSignature(direct).build(signer(), cert));
        generator.addCertificate(cert);
        // false leaves the content out, so the structure is detached and the checker must be given
        // the data or its digest separately.
        return b64(generator.generate(new CMSProcessableByteArray(doc), false).getEncoded());
    }

    /** DER SM3withSM2 signature over doc with the default user ID. */
    static byte[] p1(byte[] doc) throws Exception {
        Signature signature = Signature.getInstance("SM3withSM2", BC);
        signature.initSign(keys.getPrivate());
        signature.update(doc);
        return signature.sign();
    }

    /** The same signature as the hardware gives it: r||s, 32 bytes each. */
    static byte[] raw(byte[] der) {
        // A DER SM2 signature is a SEQUENCE of two INTEGERs, r then s.
        ASN1Sequence rs = ASN1Sequence.getInstance(der);
        byte[] out = new byte[64];
        for (int i = 0; i < 2; i++) {
            // A DER INTEGER may have a leading zero sign byte or be shorter than 32 bytes;
            // asUnsignedByteArray(32, ...) yields exactly 32 unsigned big-endian bytes (a 31-byte
            // r gets one leading zero), so r fills bytes 0..31 and s fills 32..63.
            byte[] part = BigIntegers.asUnsignedByteArray(32, ASN1Integer.getInstance(rs.getObjectAt(i)).getValue());
            System.arraycopy(part, 0, out, 32 * i, 32);
        }
        return out;
    }

    /** e = SM3(Z || m), Z = SM3(ENTL || default ID || a || b || xG || yG || xA || yA). */
    static byte[] e(byte[] m) {
        X9ECParameters sm2 = GMNamedCurves.getByName("sm2p256v1");
        // The uncompressed encoding is 65 bytes, 0x04 followed by x and y; copyOfRange(1, 65)
        // keeps the 64 bytes x||y that Z needs.
        byte[] g = sm2.getG().getEncoded(false);
        byte[] q = ((ECPublicKey) keys.getPublic()).getQ().getEncoded(false);
        // ENTL is the ID length in bits as two big-endian bytes: 16 ASCII bytes times 8 is 128,
        // hence {0, 128}.
        byte[] z = sm3(new byte[] {0, (byte) 128}, "1234567812345678".getBytes(StandardCharsets.US_ASCII),
                sm2.getCurve().getA().getEncoded(), sm2.getCurve().getB().getEncoded(),
                Arrays.copyOfRange(g, 1, 65), Arrays.copyOfRange(q, 1, 65));
        // This 32-byte value is what the P1 hash methods are given, rather than a plain SM3 of the
        // document.
        return sm3(z, m);
    }

    static String certB64(X509CertificateHolder holder) throws Exception {
        return b64(holder.getEncoded());
    }

    @Test
    void hashSignVerifyChecksTheP7AgainstTheDigest() throws Exception {
        String sign = p7(false, DOC);
        // The same P7 passes with the digest of DOC and fails with the digest of OTHER; each call
        // gets its own transaction string.
        assertEquals("00", state(Certservice.getInstance().hashSignVerify("t1", null, b64(sm3(DOC)), sign, null)));
        assertEquals("01", state(Certservice.getInstance().hashSignVerify("t2", null, b64(sm3(OTHER)), sign, null)));
    }

    @Test
    void signVerifyChecksTheP7AgainstTheOriginal() throws Exception {
        String sign = p7(true, DOC);
        assertEquals("00", state(Certservice.getInstance().signVerify("t3", null, b64(DOC), sign, null)));
        assertEquals("01", state(Certservice.getInstance().signVerify("t4", null, b64(OTHER), sign, null)));
        // BINARY is not valid UTF-8, so a pass here means the original bytes reach the check
        // without a round trip through text.
        assertEquals("00", state(Certservice.getInstance().signVerify("t11", null, b64(BINARY), p7(true, BINARY), null)));
    }

    /** certType "1" takes r||s; any other, here a null serviceCode, takes DER. */
    @Test
    void hashSignVerifyP1ChecksRawAndDerSignaturesOfE() throws Exception {
        byte[] der = p1(DOC);
        // Each row pairs a certType with the signature form it selects: "1" with the 64-byte r||s,
        // null with DER.
        for (String[] form : new String[][] {{"1", b64(raw(der))}, {null, b64(der)}}) {
            // e(DOC) and e(OTHER) are already prehashed, so pass or fail depends only on which
            // value the signature was made over.
            assertEquals("00", state(Certservice.getInstance().hashSignVerifyP1("t5", form[0], b64(e(DOC)), form[1], certB64(cert))));
            assertEquals("01", state(Certservice.getInstance().hashSignVerifyP1("t6", form[0], b64(e(OTHER)), form[1], certB64(cert))));
        }
    }

    @Test
    void signVerifyP1ChecksRawAndDerSignaturesOfTheOriginal() throws Exception {
        byte[] der = p1(DOC);
        for (String[] form : new String[][] {{"1", b64(raw(der))}, {null, b64(der)}}) {
            assertEquals("00", state(Certservice.getInstance().signVerifyP1("t7", form[0], b64(DOC), form[1], certB64(cert))));
            assertEquals("01", state(Certservice.getInstance().signVerifyP1("t8", form[0], b64(OTHER), form[1], certB64(cert))));
        }
        // BINARY again, here with the DER form that a null certType selects.
        assertEquals("00", state(Certservice.getInstance().signVerifyP1("t12", null, b64(BINARY), b64(p1(BINARY)), certB64(cert))));
    }

    /**
     * The validity is UTC: on a JVM east of UTC a certificate valid for the next two hours passes
     * and one valid only from two hours on does not.
     */
    @Test
    void validityIsReadAsUtcWhateverTheJvmZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Asia/Shanghai is eight hours ahead of UTC. If the UTC validity were read as Shanghai
        // wall time, both windows would move eight hours earlier. The first window (now minus
        // 600000 ms, ten minutes, to now plus 7200000 ms, two hours) would then have ended six
        // hours ago, and the second (two hours to one day ahead) would contain now, so both
        // assertions would fail.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            // DER form, since certType is null in both calls below.
            String sign = b64(p1(DOC));
            assertEquals("00", state(Certservice.getInstance().signVerifyP1("t9", null, b64(DOC), sign,
                    certB64(certificate(-600000L, 7200000L)))));
            assertEquals("01", state(Certservice.getInstance().signVerifyP1("t10", null, b64(DOC), sign,
                    certB64(certificate(7200000L, 86400000L)))));
        } finally {
            // Restored in finally, so a failed assertion does not leave later tests running in the
            // changed zone.
            TimeZone.setDefault(zone);
        }
    }
}
