/*
 * Front route answer that holds a transaction id, status, message, data and MAC. Each check method
 * throws ResultDataException on failure and otherwise returns this, so callers chain them, as
 * AppContext does with checkStatusOk and then checkDataNonNull.
 */
package com.velberio.model;

import com.velberio.exception.ResultDataException;

/**
 * 前置路由返回的数据
 */
public class RcvRouteData {

    /** 成功状态 */
    public static final String STATUS_OK = "0";

    private String transId;
    private String status;
    private String message;
    private String data;
    private String mac;

    /**
     * 状态非成功时抛出异常，错误码与信息取自返回数据
     */
    public RcvRouteData checkStatusOk() {
        // A null status also fails, because equals is called on the constant. The route's own
        // status and message become the exception's code and text.
        if (!STATUS_OK.equals(status)) {
            throw new ResultDataException(status, message);
        }
        return this;
    }

    public RcvRouteData checkDataNonNull() {
        if (data == null) {
            throw new ResultDataException("0101001006005", "前置路由返回数据data为空");
        }
        return this;
    }

    public RcvRouteData checkMacNonNull() {
        if (mac == null) {
            throw new ResultDataException("0101001006006", "前置路由返回数据mac为空");
        }
        return this;
    }

    /**
     * @param macFlag MAC校验结果
     */
    public RcvRouteData checkMacEquals(boolean macFlag) {
        // The MAC is compared by the caller; this method only turns a false result into the
        // exception.
        if (!macFlag) {
            throw new ResultDataException("0101001006007", "前置路由返回数据MAC校验失败");
        }
        return this;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
