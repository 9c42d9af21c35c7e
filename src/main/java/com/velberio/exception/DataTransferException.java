/*
 * Unchecked exception that carries a string error code beside its message; constructors without a
 * code use DEFAULT_CODE. HttpRequestUtils throws it for any IOException.
 */
package com.velberio.exception;

/**
 * 数据传输异常：无法连接前置路由
 */
public class DataTransferException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** 未指定错误码时使用的默认错误码 */
    public static final String DEFAULT_CODE = "0101001006003";

    private final String code;

    public DataTransferException(String message) {
        this(DEFAULT_CODE, message, null);
    }

    public DataTransferException(String message, Throwable cause) {
        this(DEFAULT_CODE, message, cause);
    }

    public DataTransferException(String code, String message) {
        this(code, message, null);
    }

    /**
     * ExeptionTrans finds this exact (String, String, Throwable) constructor and getCode by
     * reflection, and it skips conversion if either changes.
     */
    public DataTransferException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
