/*
 * Request body for the front route, built by one of four constructors that match the request kinds
 * and turned into JSON by toJSONString. Each constructor that takes arguments sets appId, preId
 * and transId through the three-argument one. The others then add keyVersion, data and mac as
 * their request needs.
 */
package com.velberio.model;

import com.alibaba.fastjson.JSON;

/**
 * 发送给前置路由的数据
 */
public class SendRouteData {

    private String appId;
    private String preId;
    private String transId;
    private String keyVersion;
    /** 业务数据：加密后的Base64字符串、签名信息或未加密的JSON */
    private Object data;
    private String mac;

    public SendRouteData() {
    }

    /** 请求随机数 */
    public SendRouteData(String appId, String preId, String transId) {
        this.appId = appId;
        this.preId = preId;
        this.transId = transId;
    }

    /** 请求通道密钥 */
    public SendRouteData(String appId, String preId, String transId, SignatureInfo data) {
        this(appId, preId, transId);
        this.data = data;
    }

    /** 加密业务数据 */
    public SendRouteData(String appId, String preId, String transId, String keyVersion, String data, String mac) {
        this(appId, preId, transId);
        this.keyVersion = keyVersion;
        this.data = data;
        this.mac = mac;
    }

    /** 不加密业务数据 */
    public SendRouteData(String appId, String preId, String transId, String keyVersion, Object data) {
        // A call with five arguments and String data resolves to this constructor, not to the
        // encrypted one, which needs a sixth mac argument.
        this(appId, preId, transId);
        this.keyVersion = keyVersion;
        this.data = data;
    }

    public String toJSONString() {
        // fastjson builds the JSON from the getters, and under its default settings it leaves out
        // null fields. SignatureInfo data becomes a nested object, and String data stays a JSON
        // string.
        return JSON.toJSONString(this);
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPreId() {
        return preId;
    }

    public void setPreId(String preId) {
        this.preId = preId;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getKeyVersion() {
        return keyVersion;
    }

    public void setKeyVersion(String keyVersion) {
        this.keyVersion = keyVersion;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
