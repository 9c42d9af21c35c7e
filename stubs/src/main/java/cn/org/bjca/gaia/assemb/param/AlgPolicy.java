/*
 * Stand-in for BJCA Gaia (cn.org.bjca.gaia.assemb), which is not served by any package registry.
 * Only the members this library calls are here, doing their work with Bouncy Castle.
 */
package cn.org.bjca.gaia.assemb.param;

/** 算法策略：算法名与其参数 */
public class AlgPolicy {

    private final String name;
    private final Object param;

    public AlgPolicy(String name, Object param) {
        this.name = name;
        this.param = param;
    }

    public String getName() {
        return name;
    }

    public Object getParam() {
        return param;
    }
}
