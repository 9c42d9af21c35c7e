/*
 * Unchecked exception that carries a string error code beside its message; constructors without a
 * code use DEFAULT_CODE. SecureService declares it on its cryptographic operations.
 */
package com.velberio.exception;

/**
 * 证书及密码运算异常
 */
public class CertificateAPIException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** 未指定错误码时使用的默认错误码 */
    public static final String DEFAULT_CODE = "0101001004002";

    private final String code;

    public CertificateAPIException(String message) {
        this(DEFAULT_CODE, message, null);
    }

    public CertificateAPIException(String message, Throwable cause) {
        this(DEFAULT_CODE, message, cause);
    }

    public CertificateAPIException(String code, String message) {
        this(code, message, null);
    }

    /**
     * ExeptionTrans finds this exact (String, String, Throwable) constructor and getCode by
     * reflection, and it skips conversion if either changes.
     */
    public CertificateAPIException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
