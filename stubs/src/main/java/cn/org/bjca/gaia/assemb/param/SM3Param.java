/*
 * Stand-in for BJCA Gaia (cn.org.bjca.gaia.assemb), which is not served by any package registry.
 * Only the members this library calls are here, doing their work with Bouncy Castle.
 */
package cn.org.bjca.gaia.assemb.param;

/** SM3withSM2的参数：签名者的SM2公钥（X||Y），与默认用户ID一起算出Z值 */
public class SM3Param {

    private final byte[] publicKey;

    public SM3Param(byte[] publicKey) {
        this.publicKey = publicKey;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }
}
