/*
 * Sets up, once during class initialization, a class loader whose search path uses rsrc: URLs, and
 * exposes it through getClassLoader.
 */
package xjyb.jarinjarloader;

import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLStreamHandlerFactory;

public class Loader {

    private static ClassLoader loader;
    static {
        try {
            // 通过反射替换URL的handler工厂，使rsrc:协议可用，原工厂交给rsrcFactory继续处理其他协议
            Field factoryField = URL.class.getDeclaredField("factory");
            factoryField.setAccessible(true);
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            RsrcURLStreamHandlerFactory rsrcFactory = new RsrcURLStreamHandlerFactory(cl);
            rsrcFactory.setURLStreamHandlerFactory((URLStreamHandlerFactory)factoryField.get(null));
            // Clearing the field first is needed because URL.setURLStreamHandlerFactory throws an
            // Error when a factory is already set.
            factoryField.set(null, null);
            URL.setURLStreamHandlerFactory(rsrcFactory);
            URL[] rsrcUrls = new URL[]{new URL("rsrc:./"), new URL("jar:rsrc:softModule-1.1.10.jar!/"), new URL("jar:rsrc:BJCA-bc-JCE2-1.0.jar!/")};
            // A null parent means lookups delegate only to the bootstrap loader, not the
            // application class path.
            loader = new URLClassLoader(rsrcUrls, null);
        } catch (Exception e) {
            // Any failure here aborts class initialization, so later uses of Loader fail.
            throw new java.lang.RuntimeException("调用出错", e);
        }
    }

    public static ClassLoader getClassLoader() {
        return loader;
    }
}
