/*
 * Unchecked exception that carries a string error code beside its message; constructors without a
 * code use DEFAULT_CODE. SecureCommonUtil.requireNonNull throws it.
 */
package com.velberio.exception;

/**
 * 参数为空异常
 */
public class NullArgumentException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** 未指定错误码时使用的默认错误码 */
    public static final String DEFAULT_CODE = "0101001001001";

    private final String code;

    public NullArgumentException(String message) {
        this(DEFAULT_CODE, message, null);
    }

    public NullArgumentException(String message, Throwable cause) {
        this(DEFAULT_CODE, message, cause);
    }

    public NullArgumentException(String code, String message) {
        this(code, message, null);
    }

    /**
     * ExeptionTrans finds this exact (String, String, Throwable) constructor and getCode by
     * reflection, and it skips conversion if either changes.
     */
    public NullArgumentException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
