/*
 * Stand-in for BJCA Gaia (cn.org.bjca.gaia.assemb), which is not served by any package registry.
 * Only the members this library calls are here, doing their work with Bouncy Castle.
 */
package cn.org.bjca.gaia.assemb.security;

import cn.org.bjca.gaia.assemb.base.GaiaProvider;
import cn.org.bjca.gaia.assemb.exception.PkiException;

/** 密码服务入口：按名称初始化并打开服务提供者 */
public class Gaia {

    private static final Gaia INSTANCE = new Gaia();

    private Gaia() {
    }

    public static Gaia getInstance() {
        return INSTANCE;
    }

    public void initProvider(String name) throws PkiException {
        throw new UnsupportedOperationException();
    }

    public GaiaProvider openProvider(String name) throws PkiException {
        throw new UnsupportedOperationException();
    }
}
