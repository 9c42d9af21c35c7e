/*
 * Unchecked exception that carries a string error code beside its message; constructors without a
 * code use DEFAULT_CODE. The checks in RcvRouteData throw it.
 */
package com.velberio.exception;

/**
 * 前置路由返回数据异常
 */
public class ResultDataException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** 未指定错误码时使用的默认错误码 */
    public static final String DEFAULT_CODE = "0101001006004";

    private final String code;

    public ResultDataException(String message) {
        this(DEFAULT_CODE, message, null);
    }

    public ResultDataException(String message, Throwable cause) {
        this(DEFAULT_CODE, message, cause);
    }

    public ResultDataException(String code, String message) {
        this(code, message, null);
    }

    /**
     * ExeptionTrans finds this exact (String, String, Throwable) constructor and getCode by
     * reflection, and it skips conversion if either changes.
     */
    public ResultDataException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
