/*
 * Holds the process-wide secure service and the channel key negotiated with the front route. The
 * constructor builds the service from the configured ca value and checks its certificates. On
 * first use, getCurrKey runs the three-step negotiation through PreRouteUtils with that service,
 * then caches the resulting KeyInfo for the life of the singleton.
 */
package com.talbenix;

import com.alibaba.fastjson.JSONObject;
import com.velberio.ca.SecureService;
import com.velberio.config.PasswordServiceConfig;
import com.velberio.model.RcvRouteData;
import com.velberio.model.SignatureInfo;

import java.util.Base64;
import java.util.UUID;

/**
 * 应用上下文：持有安全服务与当前通道密钥
 */
public class AppContext {

    private final SecureService secureService;

    private KeyInfo currKey;

    /**
     * 按配置的证书机构创建安全服务，并加载证书，证书无法加载时初始化失败。
     */
    private AppContext() {
        PasswordServiceConfig config = PasswordServiceConfig.getInstance();
        this.secureService = SecureServiceFactory.getSecureService(config.getCa());
        this.secureService.checkCertExists();
    }

    /**
     * Holder idiom: the instance, and with it the config load and certificate check, is created on
     * the first getInstance call, and class initialisation runs that creation once across threads.
     */
    private static class Holder {
        private static final AppContext INSTANCE = new AppContext();
    }

    public static final AppContext getInstance() {
        return Holder.INSTANCE;
    }

    public SecureService getSecureService() {
        return secureService;
    }

    /**
     * 获取当前通道密钥，首次调用时与前置路由协商：
     * 1、请求随机数；2、前置ID证书签名随机数并附加密证书请求主密钥；3、加密证书私钥解开主密钥信封。
     * @return 主密钥及其版本
     */
    public synchronized KeyInfo getCurrKey() {
        // synchronized stops racing callers from negotiating twice. currKey is assigned only after
        // every step succeeds, so a failed negotiation leaves it null and the next call retries
        // from the start.
        if (currKey == null) {
            PasswordServiceConfig config = PasswordServiceConfig.getInstance();
            String appId = config.getAppid();
            String preId = config.getPreid();
            // Removing the dashes from a UUID gives a 32-character id, which both route requests
            // share.
            String transId = UUID.randomUUID().toString().replace("-", "");
            String random = PreRouteUtils.requestRandom(appId, preId, transId);
            SignatureInfo signatureInfo = new SignatureInfo(random,
                    secureService.signatureByPreIDP12(random), secureService.getEncryptCert());
            RcvRouteData rcvRouteData = PreRouteUtils.requestSymKey(appId, preId, transId, signatureInfo);
            rcvRouteData.checkStatusOk().checkDataNonNull();
            // The data is JSON whose symKey holds a Base64 key envelope and whose keyVersion is
            // stored beside the key.
            JSONObject keyJson = JSONObject.parseObject(rcvRouteData.getData());
            byte[] masterKey = secureService.decryptKeyBLob(Base64.getDecoder().decode(keyJson.getString("symKey")));
            currKey = new KeyInfo(masterKey, keyJson.getString("keyVersion"));
        }
        return currKey;
    }
}
