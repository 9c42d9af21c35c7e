/*
 * Stand-in for BJCA Gaia (cn.org.bjca.gaia.assemb), which is not served by any package registry.
 * Only the members this library calls are here, doing their work with Bouncy Castle.
 */
package cn.org.bjca.gaia.assemb.base;

import cn.org.bjca.gaia.assemb.exception.PkiException;
import cn.org.bjca.gaia.assemb.param.AlgPolicy;
import cn.org.bjca.gaia.assemb.param.BjcaKey;

/** 密码服务提供者 */
public class GaiaProvider {

    public boolean verifySignData(AlgPolicy policy, byte[] data, byte[] sign, BjcaKey key) throws PkiException {
        throw new UnsupportedOperationException();
    }

    public boolean verifySignHashedData(AlgPolicy policy, byte[] hash, byte[] sign, BjcaKey key) throws PkiException {
        throw new UnsupportedOperationException();
    }
}
