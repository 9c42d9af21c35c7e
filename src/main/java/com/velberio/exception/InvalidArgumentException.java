/*
 * Unchecked exception that carries a string error code beside its message; constructors without a
 * code use DEFAULT_CODE. SecureCommonUtil and WrapCardUtil throw it for malformed input.
 */
package com.velberio.exception;

/**
 * 参数非法异常
 */
public class InvalidArgumentException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** 未指定错误码时使用的默认错误码 */
    public static final String DEFAULT_CODE = "0101001001002";

    private final String code;

    public InvalidArgumentException(String message) {
        this(DEFAULT_CODE, message, null);
    }

    public InvalidArgumentException(String message, Throwable cause) {
        this(DEFAULT_CODE, message, cause);
    }

    public InvalidArgumentException(String code, String message) {
        this(code, message, null);
    }

    /**
     * ExeptionTrans finds this exact (String, String, Throwable) constructor and getCode by
     * reflection, and it skips conversion if either changes.
     */
    public InvalidArgumentException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
