/*
 * Loads one properties file from the classpath into a lazily created singleton and exposes each
 * setting through a getter that trims the value. A getter returns null when its key is absent. The
 * file is read only once, so edits made after first use are not seen.
 */
package com.velberio.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 密码服务配置，从类路径读取配置文件 passwordService.properties
 */
public class PasswordServiceConfig {

    /** 类路径下的配置文件名 */
    public static final String CONFIG_FILE = "passwordService.properties";

    private final Properties properties = new Properties();

    private PasswordServiceConfig() {
        // Properties.load on a stream reads ISO-8859-1, so other characters in values need unicode
        // escapes.
        try (InputStream in = PasswordServiceConfig.class.getClassLoader().getResourceAsStream(CONFIG_FILE)) {
            if (in == null) {
                throw new IllegalStateException("配置文件不存在：" + CONFIG_FILE);
            }
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("配置文件读取失败：" + CONFIG_FILE, e);
        }
    }

    /**
     * If the constructor throws, the first getInstance fails with ExceptionInInitializerError and
     * later calls fail with NoClassDefFoundError, because the holder class never initialises.
     */
    private static class Holder {
        private static final PasswordServiceConfig INSTANCE = new PasswordServiceConfig();
    }

    public static final PasswordServiceConfig getInstance() {
        return Holder.INSTANCE;
    }

    private String get(String key) {
        // A key set to blank text yields an empty string after trimming, not null.
        String value = properties.getProperty(key);
        return value == null ? null : value.trim();
    }

    public String getAppid() {
        return get("appid");
    }

    public String getPreid() {
        return get("preid");
    }

    public String getGateurl() {
        return get("gateurl");
    }

    public String getCerturl() {
        return get("certurl");
    }

    public String getCertPreName() {
        return get("certPreName");
    }

    public String getCertPreKey() {
        return get("certPreKey");
    }

    public String getCertEncryptName() {
        return get("certEncryptName");
    }

    public String getCertEncryptKey() {
        return get("certEncryptKey");
    }

    public String getCertSessionName() {
        return get("certSessionName");
    }

    public String getCertSessionKey() {
        return get("certSessionKey");
    }

    public String getCa() {
        return get("ca");
    }

    public String getRaId() {
        return get("raId");
    }
}
