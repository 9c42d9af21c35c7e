/*
 * Stand-in for BJCA Gaia (cn.org.bjca.gaia.assemb), which is not served by any package registry.
 * Only the members this library calls are here, doing their work with Bouncy Castle.
 */
package cn.org.bjca.gaia.assemb.security;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.org.bjca.gaia.assemb.base.GaiaProvider;
import cn.org.bjca.gaia.assemb.exception.PkiException;

/** 密码服务入口：按名称初始化并打开服务提供者 */
public class Gaia {

    private static final Gaia INSTANCE = new Gaia();

    private final Map<String, GaiaProvider> providers = new ConcurrentHashMap<>();

    private Gaia() {
    }

    public static Gaia getInstance() {
        return INSTANCE;
    }

    /** 初始化服务提供者；已初始化的名称保持不变 */
    public void initProvider(String name) throws PkiException {
        if (name == null || name.isEmpty()) {
            throw new PkiException("服务提供者名称不能为空！");
        }
        providers.computeIfAbsent(name, n -> new GaiaProvider());
    }

    /** 打开已初始化的服务提供者 */
    public GaiaProvider openProvider(String name) throws PkiException {
        GaiaProvider provider = name == null ? null : providers.get(name);
        if (provider == null) {
            throw new PkiException("服务提供者未初始化：" + name);
        }
        return provider;
    }
}
