/*
 * Mutable bean of four strings for a business answer: transaction id, status, message and data. It
 * has no logic, and each field stays null until its setter runs.
 */
package com.velberio.model;

/**
 * 返回给调用方的业务数据
 */
public class BusReturnData {

    private String transId;
    private String status;
    private String message;
    private String data;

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
}
