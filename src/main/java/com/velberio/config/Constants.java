/*
 * Holds raId, read once from the configuration when the class initialises.
 */
package com.velberio.config;

/**
 * 全局常量
 */
public class Constants {

    /** 配置的RA编号，配置后替换调用方传入的raId；未配置时为null */
    public static String raId = PasswordServiceConfig.getInstance().getRaId();

    private Constants() {
    }
}
