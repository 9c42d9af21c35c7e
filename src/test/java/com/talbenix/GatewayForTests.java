package com.talbenix;

import com.velberio.config.PasswordServiceConfig;
import gateway.GatewayStandIn;

import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * Starts the gateway stand-in once for the test run, on the port of the test settings' gateurl,
 * and stops it when the run ends. stop() and start() let a test take the gateway away for a while.
 */
public class GatewayForTests implements BeforeAllCallback, ExtensionContext.Store.CloseableResource {

    private static GatewayStandIn gateway;
    private static boolean registered;

    @Override
    public void beforeAll(ExtensionContext context) throws Exception {
        synchronized (GatewayForTests.class) {
            if (!registered) {
                registered = true;
                start();
                context.getRoot().getStore(ExtensionContext.Namespace.GLOBAL).put(GatewayForTests.class.getName(), this);
            }
        }
    }

    static synchronized void start() throws Exception {
        if (gateway == null) {
            Properties settings = new Properties();
            try (InputStream in = GatewayForTests.class.getClassLoader().getResourceAsStream(PasswordServiceConfig.CONFIG_FILE)) {
                settings.load(in);
            }
            gateway = GatewayStandIn.start(new URL(settings.getProperty("gateurl")).getPort());
        }
    }

    static synchronized void stop() {
        if (gateway != null) {
            gateway.stop();
            gateway = null;
        }
    }

    @Override
    public void close() {
        stop();
    }
}
