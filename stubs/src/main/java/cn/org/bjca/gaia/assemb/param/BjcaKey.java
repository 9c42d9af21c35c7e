/*
 * Stand-in for BJCA Gaia (cn.org.bjca.gaia.assemb), which is not served by any package registry.
 * Only the members this library calls are here, doing their work with Bouncy Castle.
 */
package cn.org.bjca.gaia.assemb.param;

/** 密钥：类型（如 SM2_Public）与密钥数据（SM2公钥为X||Y） */
public class BjcaKey {

    private final String type;
    private final byte[] key;

    public BjcaKey(String type, byte[] key) {
        this.type = type;
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public byte[] getKey() {
        return key;
    }
}
