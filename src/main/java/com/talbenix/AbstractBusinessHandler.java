/*
 * Wraps one transaction's business payload in keys derived per transaction, sends it through the
 * supplied RequestCommand, and turns the route reply into a JSON string of BusReturnData. The
 * fields secureService, appId and preId are fixed when a handler is built. Key material is read
 * from AppContext's current KeyInfo on every call, so a key change there affects the next request.
 * dealBussiness encrypts and MACs the request, then verifies and decrypts the reply.
 * dealBussinessWithoutData protects only the request, and dealBussinessWithoutEncrypt sends its
 * JSON payload unprotected.
 */
package com.talbenix;

import com.velberio.ca.SecureService;
import com.velberio.config.PasswordServiceConfig;
import com.velberio.core.command.RequestCommand;
import com.velberio.model.BusReturnData;
import com.velberio.model.RcvRouteData;
import com.velberio.model.SendRouteData;
import com.velberio.util.SecureCommonUtil;

import java.util.Arrays;

import com.alibaba.fastjson.JSONObject;

/**
 * 专门处理各个业务
 */
abstract class AbstractBusinessHandler {

    /**
     * Field initializers run before the constructor body, so AppContext must already hold a
     * SecureService when any subclass instance is created.
     */
    protected final SecureService secureService = AppContext.getInstance().getSecureService();

    protected final String appId;

    protected final String preId;

    /**
     * Reads both identifiers once from PasswordServiceConfig; every SendRouteData this handler
     * builds carries them, so later config changes are not seen by an existing handler.
     */
    protected AbstractBusinessHandler() {
        PasswordServiceConfig config = PasswordServiceConfig.getInstance();
        this.appId = config.getAppid();
        this.preId = config.getPreid();
    }

    /**
     * http请求数据处理
     * @param url 路由
     * @param transId 交易流水号
     * @param busData 待请求的数据
     * @param requestCommand http请求
     * @return 返回数据JSON
     */
    protected String dealBussiness(String url, String transId, String busData, RequestCommand requestCommand) {
        AppContext appContext = AppContext.getInstance();
        // The current key supplies the master key used for derivation, and its version is sent in
        // SendRouteData next to the ciphertext.
        KeyInfo currKey = appContext.getCurrKey();

        // 解密结果{0-15：响应数据密钥，16-31：响应数据向量，32-47：请求数据密钥，48-63：请求数据向量}
        byte[] deriveKeyGroup = secureService.decryptKey(currKey.getMasterKey(), transId);
        // decryptKey takes transId as well as the master key, so each transaction id yields its
        // own set of keys and IVs.
        byte[] responseKey = Arrays.copyOfRange(deriveKeyGroup, 0, 16);
        byte[] responseIv = Arrays.copyOfRange(deriveKeyGroup, 16, 32);
        byte[] requestKey = Arrays.copyOfRange(deriveKeyGroup, 32, 48);
        byte[] requestIv = Arrays.copyOfRange(deriveKeyGroup, 48, 64);

        // 发送流程：1、加密，2、计算MAC，3、发送
        // The MAC is computed over the ciphertext, not the plaintext, so encryption must come
        // first. Both steps use the request half of the group.
        busData = secureService.encryptByEnck(requestKey, busData, requestIv);
        String sendMac = secureService.encryptByMak(requestKey, busData, requestIv);

        // The six-argument constructor carries the ciphertext and its MAC, with the same transId
        // that drove key derivation.
        SendRouteData sendRouteData = new SendRouteData(appId, preId, transId, currKey.getKeyVersion(), busData, sendMac);
        // 进行http请求
        RcvRouteData resRouteData = requestCommand.request(url, sendRouteData);

        BusReturnData busReturnData = new BusReturnData();
        busReturnData.setTransId(resRouteData.getTransId());
        busReturnData.setStatus(resRouteData.getStatus());
        // Only status "0" reads the response data; any other status copies the message alone and
        // leaves data unset.
        if (SecureCommonUtil.equals("0", resRouteData.getStatus())) {
            busReturnData.setMessage(resRouteData.getMessage());
            // 返回数据和摘要非空验证
            resRouteData.checkDataNonNull().checkMacNonNull();
            // 验证摘要
            boolean macFlag = secureService.verifyMAC(responseKey, responseIv, resRouteData.getData(), resRouteData.getMac());
            // The MAC is checked over the received ciphertext before decryption, mirroring the
            // send order where the MAC follows encryption.
            resRouteData.checkMacEquals(macFlag);
            // 解密
            String res = secureService.decryptByEnck(responseKey, resRouteData.getData(), responseIv);
            busReturnData.setData(res);
        } else {
            busReturnData.setMessage(resRouteData.getMessage());
        }
        return JSONObject.toJSONString(busReturnData);
    }

    /**
     * http请求数据处理（不返回业务数据）
     * @param url 路由
     * @param transId 交易流水号
     * @param busData 待请求的数据
     * @param requestCommand http请求
     * @return 返回数据JSON
     */
    protected String dealBussinessWithoutData(String url, String transId, String busData, RequestCommand requestCommand) {
        AppContext appContext = AppContext.getInstance();
        KeyInfo currKey = appContext.getCurrKey();

        // 解密结果{32-47：请求数据密钥，48-63：请求数据向量}
        byte[] deriveKeyGroup = secureService.decryptKey(currKey.getMasterKey(), transId);
        // Only the request half of the group is sliced, because the reply's data is never read;
        // transId, status and message are copied whatever the status.
        byte[] requestKey = Arrays.copyOfRange(deriveKeyGroup, 32, 48);
        byte[] requestIv = Arrays.copyOfRange(deriveKeyGroup, 48, 64);

        // 发送流程：1、加密，2、计算MAC，3、发送
        busData = secureService.encryptByEnck(requestKey, busData, requestIv);
        String sendMac = secureService.encryptByMak(requestKey, busData, requestIv);

        SendRouteData sendRouteData = new SendRouteData(appId, preId, transId, currKey.getKeyVersion(), busData, sendMac);
        // 进行http请求
        RcvRouteData resRouteData = requestCommand.request(url, sendRouteData);

        BusReturnData busReturnData = new BusReturnData();
        busReturnData.setTransId(resRouteData.getTransId());
        busReturnData.setStatus(resRouteData.getStatus());
        busReturnData.setMessage(resRouteData.getMessage());
        return JSONObject.toJSONString(busReturnData);
    }

    /**
     * http请求数据处理（不加密）
     * @param url 路由
     * @param transId 交易流水号
     * @param busData 待请求的数据
     * @param requestCommand http请求
     * @return 返回数据JSON
     */
    protected String dealBussinessWithoutEncrypt(String url, String transId, JSONObject busData, RequestCommand requestCommand) {
        AppContext appContext = AppContext.getInstance();
        KeyInfo currKey = appContext.getCurrKey();
        // The five-argument constructor takes the JSON payload with no MAC, but the current key
        // version is still sent.
        SendRouteData sendRouteData = new SendRouteData(appId, preId, transId, currKey.getKeyVersion(), busData);
        // 进行http请求
        RcvRouteData resRouteData = requestCommand.request(url, sendRouteData);
        BusReturnData busReturnData = new BusReturnData();
        busReturnData.setTransId(resRouteData.getTransId());
        busReturnData.setStatus(resRouteData.getStatus());
        if (SecureCommonUtil.equals("0", resRouteData.getStatus())) {
            busReturnData.setMessage(resRouteData.getMessage());
            // Data is copied exactly as received, with no MAC check or decryption.
            busReturnData.setData(resRouteData.getData());
        } else {
            busReturnData.setMessage(resRouteData.getMessage());
        }
        return JSONObject.toJSONString(busReturnData);
    }
}
