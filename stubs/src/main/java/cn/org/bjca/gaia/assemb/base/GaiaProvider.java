/*
 * Stand-in for BJCA Gaia (cn.org.bjca.gaia.assemb), which is not served by any package registry.
 * Only the members this library calls are here, doing their work with Bouncy Castle.
 */
package cn.org.bjca.gaia.assemb.base;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.signers.StandardDSAEncoding;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECPoint;

import cn.org.bjca.gaia.assemb.exception.PkiException;
import cn.org.bjca.gaia.assemb.param.AlgPolicy;
import cn.org.bjca.gaia.assemb.param.BjcaKey;
import cn.org.bjca.gaia.assemb.param.SM3Param;

/** 密码服务提供者：SM3WithSM2验签（GM/T 0003，默认用户ID） */
public class GaiaProvider {

    private static final X9ECParameters SM2 = GMNamedCurves.getByName("sm2p256v1");
    private static final byte[] DEFAULT_USER_ID = "1234567812345678".getBytes(StandardCharsets.US_ASCII);

    /** 对原文验签：e = SM3(Z || data)，Z由策略参数中的公钥与默认用户ID算出 */
    public boolean verifySignData(AlgPolicy policy, byte[] data, byte[] sign, BjcaKey key) throws PkiException {
        ECPoint publicKey = sm2PublicKey(policy, key);
        byte[] z = z(policy.getParam() instanceof SM3Param ? point(((SM3Param) policy.getParam()).getPublicKey()) : publicKey);
        SM3Digest sm3 = new SM3Digest();
        sm3.update(z, 0, z.length);
        sm3.update(data, 0, data.length);
        byte[] e = new byte[sm3.getDigestSize()];
        sm3.doFinal(e, 0);
        return verify(e, sign, publicKey);
    }

    /** 对摘要验签：hash即签名所用的e = SM3(Z || M) */
    public boolean verifySignHashedData(AlgPolicy policy, byte[] hash, byte[] sign, BjcaKey key) throws PkiException {
        return verify(hash, sign, sm2PublicKey(policy, key));
    }

    private static ECPoint sm2PublicKey(AlgPolicy policy, BjcaKey key) throws PkiException {
        if (!"SM3WithSM2".equalsIgnoreCase(policy.getName())) {
            throw new PkiException("不支持的算法：" + policy.getName());
        }
        if (!"SM2_Public".equals(key.getType())) {
            throw new PkiException("不支持的密钥类型：" + key.getType());
        }
        return point(key.getKey());
    }

    /** X||Y（64字节）转为曲线上的点 */
    private static ECPoint point(byte[] xy) throws PkiException {
        if (xy == null || xy.length != 64) {
            throw new PkiException("SM2公钥长度应为64字节");
        }
        byte[] encoded = new byte[65];
        encoded[0] = 4;
        System.arraycopy(xy, 0, encoded, 1, 64);
        try {
            return SM2.getCurve().decodePoint(encoded);
        } catch (IllegalArgumentException e) {
            throw new PkiException("SM2公钥无效：" + e.getMessage(), e);
        }
    }

    /** Z = SM3(ENTL || ID || a || b || xG || yG || xA || yA) */
    private static byte[] z(ECPoint publicKey) {
        SM3Digest sm3 = new SM3Digest();
        int bits = DEFAULT_USER_ID.length * 8;
        sm3.update((byte) (bits >> 8));
        sm3.update((byte) bits);
        sm3.update(DEFAULT_USER_ID, 0, DEFAULT_USER_ID.length);
        ECPoint g = SM2.getG().normalize();
        ECPoint p = publicKey.normalize();
        for (byte[] part : new byte[][] {SM2.getCurve().getA().getEncoded(), SM2.getCurve().getB().getEncoded(),
                g.getAffineXCoord().getEncoded(), g.getAffineYCoord().getEncoded(),
                p.getAffineXCoord().getEncoded(), p.getAffineYCoord().getEncoded()}) {
            sm3.update(part, 0, part.length);
        }
        byte[] z = new byte[sm3.getDigestSize()];
        sm3.doFinal(z, 0);
        return z;
    }

    /** SM2验签方程：t = (r + s) mod n，(x1, y1) = [s]G + [t]P，R = (e + x1) mod n，R == r */
    private static boolean verify(byte[] e, byte[] sign, ECPoint publicKey) {
        BigInteger n = SM2.getN();
        BigInteger r;
        BigInteger s;
        try {
            BigInteger[] rs = StandardDSAEncoding.INSTANCE.decode(n, sign);
            r = rs[0];
            s = rs[1];
        } catch (Exception ex) {
            return false;
        }
        if (r.signum() <= 0 || r.compareTo(n) >= 0 || s.signum() <= 0 || s.compareTo(n) >= 0) {
            return false;
        }
        BigInteger t = r.add(s).mod(n);
        if (t.signum() == 0) {
            return false;
        }
        ECPoint x1y1 = ECAlgorithms.sumOfTwoMultiplies(SM2.getG(), s, publicKey, t).normalize();
        if (x1y1.isInfinity()) {
            return false;
        }
        return new BigInteger(1, e).add(x1y1.getAffineXCoord().toBigInteger()).mod(n).equals(r);
    }
}
