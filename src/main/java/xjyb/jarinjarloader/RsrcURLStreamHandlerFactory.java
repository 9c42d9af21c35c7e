/*
 * Resolves `rsrc:` URLs to resources of one class loader and passes every other protocol to an
 * optional chained factory. `createURLStreamHandler` gives an `rsrc` handler whose
 * `openConnection` decodes the URL's file part and strips leading `./` and `/`. It then opens the
 * connection of the class loader's own resource URL. The chained factory is read on each call, so
 * `setURLStreamHandlerFactory` affects only lookups made after it.
 */
package xjyb.jarinjarloader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

/**
 * rsrc:协议的处理工厂：rsrc:URL指向给定类加载器中的资源，rsrc:./ 为根；
 * 其他协议交给 setURLStreamHandlerFactory 设置的原工厂处理。
 */
public class RsrcURLStreamHandlerFactory implements URLStreamHandlerFactory {

    private static final String RSRC_PROTOCOL = "rsrc";

    private final ClassLoader classLoader;

    /**
     * Optional factory for non-`rsrc` protocols; while it is null those protocols get a null
     * handler, which leaves them to the JVM's default handlers.
     */
    private URLStreamHandlerFactory chainFac;

    public RsrcURLStreamHandlerFactory(ClassLoader cl) {
        this.classLoader = cl;
    }

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        if (RSRC_PROTOCOL.equals(protocol)) {
            return new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    // Percent-escapes are decoded as UTF-8 first, so a resource name containing
                    // spaces or non-ASCII characters matches the name the class loader knows.
                    String path = URLDecoder.decode(u.getFile(), "UTF-8");
                    // The loop strips any run of leading prefixes: `./a/b` and `//a/b` both become
                    // `a/b`. `ClassLoader.getResource` expects a name without a leading slash.
                    while (path.startsWith("./") || path.startsWith("/")) {
                        path = path.substring(path.indexOf('/') + 1);
                    }
                    URL resource = classLoader.getResource(path);
                    if (resource == null) {
                        // The message is the whole `rsrc:` URL rather than the stripped path, so
                        // the caller sees exactly what it asked for.
                        throw new FileNotFoundException(u.toExternalForm());
                    }
                    return resource.openConnection();
                }
            };
        }
        if (chainFac != null) {
            return chainFac.createURLStreamHandler(protocol);
        }
        return null;
    }

    public void setURLStreamHandlerFactory(URLStreamHandlerFactory fac) {
        this.chainFac = fac;
    }
}
