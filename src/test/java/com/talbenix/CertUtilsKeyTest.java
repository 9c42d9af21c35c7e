/*
 * Checks key generation and hash signing through the CertUtils facade and provides two helpers
 * other tests import. `data` unwraps the facade's JSON answer, and `sm2PublicKey` turns the
 * facade's 64-byte public key into a JCA key.
 */
package com.talbenix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.velberio.exception.NullArgumentException;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECParameterSpec;
import org.bouncycastle.jce.spec.ECPublicKeySpec;
import org.junit.jupiter.api.Test;

/** genKeyPairs and signHash through the CertUtils facade. */
class CertUtilsKeyTest {

    /**
     * Answers are JSON with a `status` and a `data` field holding another JSON string, so `data`
     * is parsed a second time. Any status other than `0` fails the test, with the full answer as
     * the failure message.
     */
    static JSONObject data(String answer) {
        JSONObject json = JSONObject.parseObject(answer);
        assertEquals("0", json.getString("status"), answer);
        return JSONObject.parseObject(json.getString("data"));
    }

    /** The 64-byte X||Y key that genKeyPairs gives, as a JCA public key. */
    static PublicKey sm2PublicKey(String base64) throws Exception {
        byte[] xy = Base64.getDecoder().decode(base64);
        assertEquals(64, xy.length);
        X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
        ECParameterSpec spec = new ECParameterSpec(curve.getCurve(), curve.getG(), curve.getN());
        // Prefixing X‖Y with `0x04` gives the 65-byte uncompressed point encoding that
        // `decodePoint` expects.
        byte[] point = new byte[65];
        point[0] = 4;
        System.arraycopy(xy, 0, point, 1, 64);
        return KeyFactory.getInstance("EC", new BouncyCastleProvider())
                .generatePublic(new ECPublicKeySpec(curve.getCurve().decodePoint(point), spec));
    }

    @Test
    void genKeyPairsGivesAKeyWhoseSignatureVerifies() throws Exception {
        JSONObject keys = data(CertUtils.getInstance().genKeyPairs());
        byte[] value = "a value to sign".getBytes(StandardCharsets.UTF_8);
        JSONObject sign = data(CertUtils.getInstance().signHash(keys.getString("privateKey"),
                Base64.getEncoder().encodeToString(value)));

        Signature verifier = Signature.getInstance("SM3withSM2", new BouncyCastleProvider());
        verifier.initVerify(sm2PublicKey(keys.getString("publicKey")));
        verifier.update(value);
        // Verifying SM3withSM2 over the value itself passes only if `signHash` signed
        // SM3(Z‖value), not the value as a ready digest.
        assertTrue(verifier.verify(Base64.getDecoder().decode(sign.getString("sm2Sign"))));
        verifier.initVerify(sm2PublicKey(keys.getString("publicKey")));
        // A different message must fail under the same key and signature.
        verifier.update(new BigInteger("12345").toByteArray());
        assertTrue(!verifier.verify(Base64.getDecoder().decode(sign.getString("sm2Sign"))));
    }

    @Test
    void nullPrivateKeyReachesTheCallerAsItsOwnException() {
        // A null key is not turned into a status answer; the facade's own exception reaches the
        // caller with its message and default code.
        NullArgumentException e = assertThrows(NullArgumentException.class,
                () -> CertUtils.getInstance().signHash(null, "aGFzaA=="));
        assertEquals("privateKey不能为空！", e.getMessage());
        assertEquals(NullArgumentException.DEFAULT_CODE, e.getCode());
    }
}
