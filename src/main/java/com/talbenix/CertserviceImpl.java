/*
 * Turns each certificate, seal, signing, symmetric-key, SM9, timestamp, user-information and
 * short-message operation into a JSON request body. It passes that body, with its transId and a
 * RouteConfig route constant, to the inherited dealBussiness together with
 * PreRouteUtils::requestBusiness, and returns the resulting string. Every operation method first
 * runs SecureCommonUtil.checkTransId and its required-value checks, then fills a fresh JSONObject,
 * adding optional arguments only when they are non-null, and serializes it at the end. The class
 * declares no instance fields; the only outside value read while building bodies is the static
 * Constants.raId, which overrides a caller's raId in the methods that accept one. The four
 * verification methods also parse the remote reply and, when its status is not "0" or the call
 * fails, build a success-shaped reply from the inherited secureService.
 */
package com.talbenix;

import com.velberio.config.Constants;
import com.velberio.exception.InvalidArgumentException;
import com.velberio.util.SecureCommonUtil;

import java.util.regex.Pattern;

import com.alibaba.fastjson.JSONObject;

/**
 * 往来证书服务
 */
public class CertserviceImpl extends AbstractBusinessHandler {

    /** 结构型单例 */
    private static class Holder{
        /**
         * The JVM initializes Holder on the first read of this field, which is the first
         * getInstance call, not when CertserviceImpl itself loads. Class initialization runs once,
         * so this is the single instance created through the class.
         */
        private static final CertserviceImpl INSTANCE = new CertserviceImpl();
    }

    /**
     * Private, so the Holder field is the only place an instance is constructed; all callers go
     * through getInstance.
     */
    private CertserviceImpl() {
    }

    /**
     * 获取单例
     * @return
     */
    public static final CertserviceImpl getInstance(){
        // The first call triggers Holder's initialization and every later call returns that same
        // object, so whatever state is inherited from AbstractBusinessHandler is shared by all
        // callers.
        return Holder.INSTANCE;
    }

    /**
     * 信安公用api,签发私钥证书（个人）
     * @param transId
     * @param serviceCode
     * @param p10
     * @param userName
     * @param userAdditionalField1
     * @param userAdditionalField2
     * @param userSurname
     * @param userEmail
     * @param raId
     * @return
     */
    public String makePerCert(String transId,String serviceCode,String p10,
                              String userName,String userAdditionalField1,
                              String userAdditionalField2,String userSurname,
                              String userEmail,String raId){
        // transId is checked first, then serviceCode, p10 and userName, all before any JSON is
        // built, so a rejected call never reaches the request step.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(serviceCode,"serviceCode不能为空！");
        SecureCommonUtil.requireNonNull(p10,"p10不能为空！");
        SecureCommonUtil.requireNonNull(userName,"userName不能为空！");
        // The three required values always go into the body. The five optional ones below are
        // added one by one only when non-null, so a null optional leaves its key out entirely
        // instead of sending an explicit null.
        JSONObject busJson = new JSONObject();
        busJson.put("serviceCode",serviceCode);
        busJson.put("p10",p10);
        busJson.put("userName",userName);

        if(userSurname != null){
            busJson.put("userSurname",userSurname);
        }
        if(userEmail != null){
            busJson.put("userEmail",userEmail);
        }
        if(userAdditionalField1 != null){
            busJson.put("userAdditionalField1",userAdditionalField1);
        }
        if(userAdditionalField2 != null){
            busJson.put("userAdditionalField2",userAdditionalField2);
        }
        // The caller's raId is put first so that the configured value checked next can replace it
        // under the same key.
        if(raId != null){
            busJson.put("raId",raId);
        }
        // Constants.raId wins when it is set, because put on an existing key replaces the value.
        // Example: caller raId "A" and Constants.raId "B" send "B"; Constants.raId null keeps "A";
        // both null leave no raId key at all.
        if (Constants.raId != null){
            busJson.put("raId",Constants.raId);
        }
        // The body is serialized here and sent on the MAKECERT_URL route. The string returned by
        // dealBussiness goes straight back to the caller without being parsed.
        return dealBussiness(RouteConfig.MAKECERT_URL, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 信安公用api,签发私钥证书（单位）
     * @param transId
     * @param serviceCode
     * @param p10
     * @param userName
     * @param userAdditionalField1
     * @param userAdditionalField2
     * @param userSurname
     * @param userEmail
     * @param raId
     * @return
     */
    public String makeEntCert(String transId,String serviceCode,String p10,
                              String userName,String userAdditionalField1,
                              String userAdditionalField2,String userSurname,
                              String userEmail,String raId){
        // Same required checks and same body layout as makePerCert. The two methods differ only in
        // the route constant used at the end.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(serviceCode,"serviceCode不能为空！");
        SecureCommonUtil.requireNonNull(p10,"p10不能为空！");
        SecureCommonUtil.requireNonNull(userName,"userName不能为空！");

        JSONObject busJson = new JSONObject();
        busJson.put("serviceCode",serviceCode);
        busJson.put("p10",p10);
        busJson.put("userName",userName);
        if(userSurname != null){
            busJson.put("userSurname",userSurname);
        }
        if(userEmail != null){
            busJson.put("userEmail",userEmail);
        }
        if(userAdditionalField1 != null){
            busJson.put("userAdditionalField1",userAdditionalField1);
        }
        if(userAdditionalField2 != null){
            busJson.put("userAdditionalField2",userAdditionalField2);
        }
        if(raId != null){
            busJson.put("raId",raId);
        }
        // Same raId precedence as in makePerCert: a non-null Constants.raId replaces whatever the
        // caller passed.
        if (Constants.raId != null){
            busJson.put("raId",Constants.raId);
        }
        // Sent on MAKE_ENT_CERT_URL, which is the only difference from makePerCert.
        return dealBussiness(RouteConfig.MAKE_ENT_CERT_URL, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 信安公用api,更换私钥证书
     * @param transId
     * @param serviceCode
     * @param cst
     * @param certSn
     * @param newP10
     * @param pkcs7
     * @param raId
     * @return
     */
    public String updateCert(String transId,String serviceCode, String cst, String certSn, String newP10,String pkcs7,String raId){
        // Every business value after transId is required here except raId, including the pkcs7
        // value. The checks run in parameter order.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(serviceCode,"serviceCode不能为空！");
        SecureCommonUtil.requireNonNull(cst,"cst不能为空！");
        SecureCommonUtil.requireNonNull(certSn,"certSn不能为空！");
        SecureCommonUtil.requireNonNull(newP10,"newP10不能为空！");
        SecureCommonUtil.requireNonNull(pkcs7,"pkcs7不能为空！");
        // cst, certSn, newP10 and pkcs7 are copied into the body under their parameter names
        // without any local format check.
        JSONObject busJson = new JSONObject();
        busJson.put("serviceCode",serviceCode);
        busJson.put("cst",cst);
        busJson.put("certSn",certSn);
        busJson.put("newP10",newP10);
        busJson.put("pkcs7",pkcs7);
        if(raId != null){
            busJson.put("raId",raId);
        }
        // As in the issuing methods, a non-null Constants.raId overrides the raId passed in.
        if (Constants.raId != null){
            busJson.put("raId",Constants.raId);
        }
        // Sent on UPDATECERT_URL; the raw reply string is returned.
        return dealBussiness(RouteConfig.UPDATECERT_URL, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 信安公用api,撤销私钥证书
     * @param transId
     * @param serviceCode
     * @param certSn
     * @param revokeReason
     * @param raId
     * @return
     */
    public String revokeCert(String transId,String serviceCode, String certSn, String revokeReason,String raId){
        // revokeReason is required but not compared against any list of allowed values here, so
        // any non-null text passed to requireNonNull reaches the body unchanged.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(serviceCode,"serviceCode不能为空！");
        SecureCommonUtil.requireNonNull(certSn,"certSn不能为空！");
        SecureCommonUtil.requireNonNull(revokeReason,"revokeReason不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("serviceCode",serviceCode);
        busJson.put("certSn",certSn);
        busJson.put("revokeReason",revokeReason);
        if(raId != null){
            busJson.put("raId",raId);
        }
        // A non-null Constants.raId replaces the caller's raId for revocation too.
        if (Constants.raId != null){
            busJson.put("raId",Constants.raId);
        }
        // Sent on REVOKECERT_URL; the reply is returned as received.
        return dealBussiness(RouteConfig.REVOKECERT_URL, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }


    /**
     * 信安公用api,上传印章图像
     * @param transId
     * @param sealImgName
     * @param sealImg
     * @param orgCertNum
     * @param serviceCode
     * @param sealType
     * @return
     */
    public String sealImgUpload(String transId, String sealImgName, String sealImg, String orgCertNum, String serviceCode,String sealType){
        // Unlike the certificate-issuing methods, serviceCode is optional here. Only sealImgName,
        // sealImg and orgCertNum are required, and raId plays no part.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(sealImgName,"sealImgName不能为空！");
        SecureCommonUtil.requireNonNull(sealImg,"sealImg不能为空！");
        SecureCommonUtil.requireNonNull(orgCertNum,"orgCertNum不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("sealImgName",sealImgName);
        // sealImg is forwarded as given. No base64 pattern is applied to it, unlike the inputs of
        // signVerify or the SM9 methods.
        busJson.put("sealImg",sealImg);
        busJson.put("orgCertNum",orgCertNum);
        if(serviceCode != null){
            busJson.put("serviceCode",serviceCode);
        }
        if(sealType != null){
            busJson.put("sealType",sealType);
        }
        // Sent on UPLOADSEAL_URL.
        return dealBussiness(RouteConfig.UPLOADSEAL_URL, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 信安公用api，下载印章图像
     * @param transId
     * @param sealImgNum
     * @param serviceCode
     * @return
     */
    public String sealImgDownload(String transId, String sealImgNum,String serviceCode){
        // Only sealImgNum is required; a null serviceCode simply leaves that key out.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(sealImgNum,"sealImgNum不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("sealImgNum",sealImgNum);
        if(serviceCode != null){
            busJson.put("serviceCode",serviceCode);
        }
        // Sent on the seal-image download route; the reply string is returned unparsed.
        return dealBussiness(RouteConfig.cert_sealImgDownload_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 信安公用api,（多证书类型）印章制作
     * @param transId 消息标识
     * @param orgName 企/事业单位或团体名称
     * @param serviceCode 业务代码
     * @param account 下级平台用户账号
     * @param cardType 证件类型
     * @param cardNumber 证件号码
     * @param realName 经办人姓名
     * @return 消息响应 Json 串
     */
    public String makeCert(String transId, String orgName,String serviceCode,String account,String cardType,String cardNumber,String realName){
        // Only orgName and serviceCode are required. account, cardType, cardNumber and realName
        // are each optional and independent, so a cardNumber can be sent without a cardType.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(orgName,"orgName不能为空！");
        SecureCommonUtil.requireNonNull(serviceCode,"serviceCode不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("orgName",orgName);
        busJson.put("serviceCode",serviceCode);
        if(account != null){
            busJson.put("account",account);
        }
        if(cardType != null){
            busJson.put("cardType",cardType);
        }
        if(cardNumber != null){
            busJson.put("cardNumber",cardNumber);
        }
        if(realName != null){
            busJson.put("realName",realName);
        }
        // Despite the method name, the request goes to SIGNMULTICA_URL, not to the MAKECERT_URL
        // route used by makePerCert.
        return dealBussiness(RouteConfig.SIGNMULTICA_URL, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 信安公用api，企业签名
     * @param transId
     * @param reqDocHash 待签名数据 Hash 值
     * @param orgCertNum 企/事业单位或团体名称证书编号
     * @param sealImgNum 印章图片编号
     * @param serviceCode 业务代码
     * @param account 下级平台用户账号
     * @param uuid 下级平台用户 id
     * @param signTitle 签名标题
     * @param endFlag 签章结束标识
     * @param signWithTimeStamp 签名同时盖时间戳标识
     * @return
     */
    public String signature(String transId, String reqDocHash, String orgCertNum, String sealImgNum,String serviceCode,String account,String uuid,String signTitle,String endFlag,String signWithTimeStamp){
        // Only reqDocHash and orgCertNum are required. The remaining seven values are each added
        // only when non-null.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(reqDocHash,"reqDocHash不能为空！");
        SecureCommonUtil.requireNonNull(orgCertNum,"orgCertNum不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("reqDocHash",reqDocHash);
        busJson.put("orgCertNum",orgCertNum);
        // sealImgNum is optional, so a signature request can be built without naming a seal image.
        if(sealImgNum != null){
            busJson.put("sealImgNum",sealImgNum);
        }
        if(serviceCode != null){
            busJson.put("serviceCode",serviceCode);
        }
        if(account != null){
            busJson.put("account",account);
        }
        if(uuid != null){
            busJson.put("uuid",uuid);
        }
        if(signTitle != null){
            busJson.put("signTitle",signTitle);
        }
        if(endFlag != null){
            busJson.put("endFlag",endFlag);
        }
        // signWithTimeStamp is the one field this method adds that signatureP1 does not accept.
        if(signWithTimeStamp != null){
            busJson.put("signWithTimeStamp",signWithTimeStamp);
        }
        // Sent on the enterprise-seal route.
        return dealBussiness(RouteConfig.cert_enterpriseSeal_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }


    /**
     * 信安公用api，企业签名（P1签名）
     * @param transId
     * @param reqDocHash 待签名数据 Hash 值
     * @param orgCertNum 企/事业单位或团体名称证书编号
     * @param sealImgNum 印章图片编号
     * @param serviceCode 业务代码
     * @param account 下级平台用户账号
     * @param uuid 下级平台用户 id
     * @param signTitle 签名标题
     * @param endFlag 签章结束标识
     * @return
     */
    public String signatureP1(String transId, String reqDocHash, String orgCertNum, String sealImgNum,String serviceCode,String account,String uuid,String signTitle,String endFlag){
        // Builds the same body as signature minus signWithTimeStamp, with the same two required
        // values.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(reqDocHash,"reqDocHash不能为空！");
        SecureCommonUtil.requireNonNull(orgCertNum,"orgCertNum不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("reqDocHash",reqDocHash);
        busJson.put("orgCertNum",orgCertNum);
        if(sealImgNum != null){
            busJson.put("sealImgNum",sealImgNum);
        }
        if(serviceCode != null){
            busJson.put("serviceCode",serviceCode);
        }
        if(account != null){
            busJson.put("account",account);
        }
        if(uuid != null){
            busJson.put("uuid",uuid);
        }
        if(signTitle != null){
            busJson.put("signTitle",signTitle);
        }
        if(endFlag != null){
            busJson.put("endFlag",endFlag);
        }
        // The P1 route is the other difference from signature.
        return dealBussiness(RouteConfig.cert_enterpriseSealP1_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 信安公用api，P7hash值签名验签
     * @param transId 消息标识
     * @param serviceCode 业务代码
     * @param reqDocHash Hash 值
     * @param signValue P7 签名值
     * @param signCert 签名证书
     * @return
     */
    public String hashSignVerify(String transId,String serviceCode, String reqDocHash, String signValue, String signCert){
        // serviceCode is neither checked nor guarded and is put unconditionally. With fastjson's
        // default serialization a null value is left out of the string rather than written as
        // null.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(reqDocHash,"reqDocHash不能为空！");
        SecureCommonUtil.requireNonNull(signValue,"signValue不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("serviceCode",serviceCode);
        busJson.put("reqDocHash",reqDocHash);
        busJson.put("signValue",signValue);
        if(signCert != null){
            busJson.put("signCert",signCert);
        }
        String str = null;
        try {
            // The remote verification is tried first. Any exception in this block moves control to
            // the catch below, which verifies locally. That includes a failed request, a reply
            // that is not JSON, or a reply without status, where getString gives null and
            // status.equals throws NullPointerException.
            str = dealBussiness(RouteConfig.cert_hashSignVerify_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
            JSONObject signVerifyJsonObject = JSONObject.parseObject(str);
            String status = signVerifyJsonObject.getString("status");
            // Only an exact "0" status counts as a remote answer. In that case the remote reply is
            // returned as received, so its data layout is whatever the service sends.
            if(status.equals("0")){
                System.out.println("------------P7hash值签名密服验签------------");
                return str;
            }else{
                // Any other status falls back to secureService.hashSignVerify with the hash and
                // signature only. signCert and serviceCode take no part in the local check.
                boolean hashSignVerify = secureService.hashSignVerify(reqDocHash,signValue);
                JSONObject dataJson = new JSONObject();
                // The boolean becomes a two-character state: true gives "00", false gives "01".
                dataJson.put("state",hashSignVerify? "00":"01");
                JSONObject reJson = new JSONObject();
                // The local reply always carries status "0" and message "success" whether the
                // signature checked out or not, so callers must read the state inside data for the
                // verdict.
                reJson.put("status","0");
                reJson.put("message","success");
                reJson.put("transId",transId);
                // data holds the state object as a string, not as a nested object. The reply looks
                // like
                // {"status":"0","message":"success","transId":"T1","data":"{\"state\":\"00\"}"},
                // so callers must parse data a second time.
                reJson.put("data",dataJson.toJSONString());
                // Prints the locally built reply to standard output, then a marker naming the
                // local path, so the log shows which route answered.
                System.out.println(reJson);
                System.out.println("------------P7hash值签名本地验签------------");
                return reJson.toJSONString();
            }
        } catch (Exception e) {
            // Same local verification and reply shape as the else branch. A caller therefore sees
            // one format for local answers whether the remote status was not "0" or the remote
            // step threw.
            boolean hashSignVerify = secureService.hashSignVerify(reqDocHash,signValue);
            JSONObject dataJson = new JSONObject();
            dataJson.put("state",hashSignVerify? "00":"01");
            JSONObject reJson = new JSONObject();
            reJson.put("status","0");
            reJson.put("message","success");
            reJson.put("transId",transId);
            reJson.put("data",dataJson.toJSONString());
            System.out.println(reJson);
            System.out.println("------------P7hash值签名本地验签------------");
            return reJson.toJSONString();
        }
    }

    /**
     * 信安公用api，P1hash值签名验签
     * @param transId 消息标识
     * @param serviceCode 业务代码
     * @param reqDocHash Hash 值
     * @param signValue P1 签名值
     * @param signCert 签名证书
     * @return
     */
    public String hashSignVerifyP1(String transId,String serviceCode, String reqDocHash, String signValue,String signCert){
        // signCert is required here, unlike in hashSignVerify, because it is put into the body
        // unconditionally and is also passed to the local P1 check.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(reqDocHash,"reqDocHash不能为空！");
        SecureCommonUtil.requireNonNull(signValue,"signValue不能为空！");
        SecureCommonUtil.requireNonNull(signCert,"signCert不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("serviceCode",serviceCode);
        busJson.put("reqDocHash",reqDocHash);
        busJson.put("signValue",signValue);
        busJson.put("signCert",signCert);

        String str = null;
        try {
            // As in hashSignVerify, any exception while requesting or reading the reply sends
            // control to the local check in the catch.
            str = dealBussiness(RouteConfig.cert_hashSignVerifyP1_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
            JSONObject signVerifyJsonObject = JSONObject.parseObject(str);
            String status = signVerifyJsonObject.getString("status");
            if(status.equals("0")){
                System.out.println("------------P1hash值签名密服验签------------");
                return str;
            }else{
                // serviceCode becomes an empty string only at this point. The remote body built
                // earlier keeps the original null, which serialization omits, while the local call
                // receives "" instead of null.
                if(serviceCode == null){
                    serviceCode="";
                }
                // The local P1 check receives serviceCode, hash, signature and certificate, unlike
                // the P7 hash check, which uses only hash and signature.
                boolean hashSignVerifyP1 = secureService.hashSignVerifyP1(serviceCode,reqDocHash,signValue,signCert);
                JSONObject dataJson = new JSONObject();
                dataJson.put("state",hashSignVerifyP1? "00":"01");
                JSONObject reJson = new JSONObject();
                reJson.put("status","0");
                reJson.put("message","success");
                reJson.put("transId",transId);
                reJson.put("data",dataJson.toJSONString());
                System.out.println(reJson);
                System.out.println("------------P1hash值签名本地验签------------");
                return reJson.toJSONString();
            }
        } catch (Exception e) {
            // Same null-to-empty step as the else branch, so on either local path hashSignVerifyP1
            // never receives a null serviceCode.
            if(serviceCode == null){
                serviceCode="";
            }
            boolean hashSignVerifyP1 = secureService.hashSignVerifyP1(serviceCode,reqDocHash,signValue,signCert);
            JSONObject dataJson = new JSONObject();
            // true maps to "00" and false to "01"; the outer reply again reports status "0" either
            // way.
            dataJson.put("state",hashSignVerifyP1? "00":"01");
            JSONObject reJson = new JSONObject();
            reJson.put("status","0");
            reJson.put("message","success");
            reJson.put("transId",transId);
            reJson.put("data",dataJson.toJSONString());
            System.out.println(reJson);
            System.out.println("------------P1hash值签名本地验签------------");
            return reJson.toJSONString();
        }
    }

    /***
     * 信安公用api，事件证书申请接口
     * @param transId
     * @param encData
     * @param attachmentType
     * @param attachmentHash
     * @return
     */
    public String incidentCert(String transId, String encData, String attachmentType, String attachmentHash){
        // Only encData is required. attachmentType and attachmentHash are optional and independent
        // of each other.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(encData,"encData不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("encData",encData);
        if(attachmentType != null){
            busJson.put("attachmentType",attachmentType);
        }
        if(attachmentHash != null){
            busJson.put("attachmentHash",attachmentHash);
        }
        // Sent on the incident-certificate route.
        return dealBussiness(RouteConfig.cert_incidentCert_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }


    /***
     * 信安公用api，事件签名
     * @param transId
     * @param reqDocHash
     * @param incidentId
     * @return
     */
    public String incidenSignature(String transId, String reqDocHash, String incidentId){
        // Both reqDocHash and incidentId are required; the body holds exactly these two keys.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(reqDocHash,"reqDocHash不能为空！");
        SecureCommonUtil.requireNonNull(incidentId,"incidentId不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("reqDocHash",reqDocHash);
        busJson.put("incidentId",incidentId);
        // Same body as incidenSignatureP1; only the route differs.
        return dealBussiness(RouteConfig.cert_incidenSignature_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /***
     * 信安公用api，事件签名（P1签名）
     * @param transId
     * @param reqDocHash
     * @param incidentId
     * @return
     */
    public String incidenSignatureP1(String transId, String reqDocHash, String incidentId){
        // Identical checks and body to incidenSignature.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(reqDocHash,"reqDocHash不能为空！");
        SecureCommonUtil.requireNonNull(incidentId,"incidentId不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("reqDocHash",reqDocHash);
        busJson.put("incidentId",incidentId);
        // The P1 route is the only difference from incidenSignature.
        return dealBussiness(RouteConfig.cert_incidenSignatureP1_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /***
     * 信安公用api，生成随机数
     * @param transId
     * @param ranLen
     * @return
     */
    public String random(String transId, String ranLen){
        // ranLen is forwarded as text. It is not parsed or range-checked here, so "32" and "abc"
        // both reach the body.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(ranLen,"ranLen不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("ranLen",ranLen);
        return dealBussiness(RouteConfig.cert_random_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /***
     * 信安公用api，生成设备证书
     * @param transId
     * @param serviceCode
     * @param p10
     * @param templatePolicyID
     * @param raId
     * @return
     */
    public String equipmentCert(String transId, String serviceCode, String p10,String templatePolicyID,String raId){
        // serviceCode, p10 and templatePolicyID are all required here; raId is the only optional
        // value.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(serviceCode,"serviceCode不能为空！");
        SecureCommonUtil.requireNonNull(p10,"p10不能为空！");
        SecureCommonUtil.requireNonNull(templatePolicyID,"templatePolicyID不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("serviceCode",serviceCode);
        busJson.put("p10",p10);
        busJson.put("templatePolicyID",templatePolicyID);
        if(raId != null){
            busJson.put("raId",raId);
        }
        // A configured Constants.raId again replaces the caller's raId.
        if (Constants.raId != null){
            busJson.put("raId",Constants.raId);
        }
        // Sent on the equipment-certificate route.
        return dealBussiness(RouteConfig.cert_equipmentCert_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /***
     * 信安公用api，生成https证书
     * @param transId
     * @param serviceCode
     * @param dn
     * @param templatePolicyID
     * @param raId
     * @return
     */
    public String httpsCert(String transId, String serviceCode, String dn,String templatePolicyID,String raId){
        // Mirrors equipmentCert, with dn taking the place of p10.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(serviceCode,"serviceCode不能为空！");
        SecureCommonUtil.requireNonNull(dn,"dn不能为空！");
        SecureCommonUtil.requireNonNull(templatePolicyID,"templatePolicyID不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("serviceCode",serviceCode);
        busJson.put("dn",dn);
        busJson.put("templatePolicyID",templatePolicyID);
        if(raId != null){
            busJson.put("raId",raId);
        }
        // Same raId precedence: the configured value wins when it is non-null.
        if (Constants.raId != null){
            busJson.put("raId",Constants.raId);
        }
        // Sent on the https-certificate route.
        return dealBussiness(RouteConfig.cert_httpsCert_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /***
     * 信安公用api，生成双证书
     * @param transId
     * @param serviceCode
     * @param p10
     * @param templatePolicyID
     * @return
     */
    public String makeDoubleCert(String transId, String serviceCode, String p10,String templatePolicyID){
        // All three values are required. There is no raId handling at all, so Constants.raId has
        // no effect on this request.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(serviceCode,"serviceCode不能为空！");
        SecureCommonUtil.requireNonNull(p10,"p10不能为空！");
        SecureCommonUtil.requireNonNull(templatePolicyID,"templatePolicyID不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("serviceCode",serviceCode);
        busJson.put("p10",p10);
        busJson.put("templatePolicyID",templatePolicyID);
        // Sent on the double-certificate route.
        return dealBussiness(RouteConfig.cert_makeDoubleCert_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }


    /***
     * 信安公用api，下载证书CRL列表
     * @param transId
     * @param serviceCode
     * @param templatePolicyID
     * @param provinceID
     * @return
     */
    public String downloadCRL(String transId, String serviceCode, String templatePolicyID,String provinceID){
        // All three values are required and copied without local format checks.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(serviceCode,"serviceCode不能为空！");
        SecureCommonUtil.requireNonNull(templatePolicyID,"templatePolicyID不能为空！");
        SecureCommonUtil.requireNonNull(provinceID,"provinceID不能为空！");

        JSONObject busJson = new JSONObject();
        busJson.put("serviceCode",serviceCode);
        busJson.put("templatePolicyID",templatePolicyID);
        busJson.put("provinceID",provinceID);
        // Sent on the CRL download route.
        return dealBussiness(RouteConfig.cert_downloadCRL_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /***
     * 信安公用api，查询证书状态
     * @param transId
     * @param serviceCode
     * @param cert
     * @param provinceID
     * @return
     */
    public String queryCertState(String transId, String serviceCode, String cert,String provinceID){
        // serviceCode, cert and provinceID are all required; the body holds exactly these three
        // keys.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(serviceCode,"serviceCode不能为空！");
        SecureCommonUtil.requireNonNull(cert,"cert不能为空！");
        SecureCommonUtil.requireNonNull(provinceID,"provinceID不能为空！");

        JSONObject busJson = new JSONObject();
        busJson.put("serviceCode",serviceCode);
        busJson.put("cert",cert);
        busJson.put("provinceID",provinceID);
        // Sent on the certificate-state route.
        return dealBussiness(RouteConfig.cert_queryCertState_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }


    /***
     * 信安公用api，证书查询接口
     * @param transId
     * @param certSn
     * @return
     */
    public String queryCert(String transId, String certSn){
        // The body carries only certSn.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(certSn,"certSn不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("certSn",certSn);
        // Sent on the certificate query route.
        return dealBussiness(RouteConfig.cert_queryCert_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }


    /***
     * 信安公用api，P7原文签名验签/P7分离签名验签
     * @param transId
     * @param serviceCode
     * @param reqDoc
     * @param signValue
     * @param signCert
     * @return
     */
    public String signVerify(String transId, String serviceCode, String reqDoc, String signValue, String signCert){
        // reqDoc and signValue are required. serviceCode and signCert are not checked, and reqDoc
        // must also pass the pattern and length tests below before any request is made.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(reqDoc,"reqDoc不能为空！");
        SecureCommonUtil.requireNonNull(signValue,"signValue不能为空！");
        // Accepts only standard base64 in groups of four characters, where the final group is four
        // symbols, three plus "=", or two plus "==". "abcd" and "ab==" match; "abc", "ab=c", an
        // empty string, text with line breaks, and the symbols - and _ do not.
        String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
        // Pattern.matches compiles the expression on each call. The result is computed here but
        // only acted on after the length test.
        boolean isBase64 = Pattern.matches(base64Pattern, reqDoc);
        // The limit is exclusive: 1999 characters pass and 2000 fail. A matching string has a
        // length divisible by four, so the longest reqDoc that passes both tests is 1996
        // characters. This test comes first, so a 2000-character non-base64 value gets the length
        // message.
        if(reqDoc.length() >= 2000){
            throw new InvalidArgumentException("reqDoc长度不能超过2k，实际传入长度:" + reqDoc.length());
        }
        if(!isBase64){
            throw new InvalidArgumentException("reqDoc不是base64格式！");
        }
        JSONObject busJson = new JSONObject();
        busJson.put("serviceCode",serviceCode);
        busJson.put("reqDoc",reqDoc);
        busJson.put("signValue",signValue);
        if(signCert != null){
            busJson.put("signCert",signCert);
        }
        String str = null;
        try {
            // The remote check is tried first. A status other than "0" or any exception leads to
            // local verification.
            str = dealBussiness(RouteConfig.cert_signVerify_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
            JSONObject signVerifyJsonObject = JSONObject.parseObject(str);
            String status = signVerifyJsonObject.getString("status");
            if(status.equals("0")){
                System.out.println("------------P7原文签名密服验签------------");
                return str;
            }else{
                // The local P7 fallback uses only reqDoc and signValue. It answers with the same
                // success-shaped reply as the hash variant, with state "00" for valid and "01" for
                // invalid.
                boolean signVerify = secureService.signVerify(reqDoc,signValue);
                JSONObject dataJson = new JSONObject();
                dataJson.put("state",signVerify? "00":"01");
                JSONObject reJson = new JSONObject();
                reJson.put("status","0");
                reJson.put("message","success");
                reJson.put("transId",transId);
                reJson.put("data",dataJson.toJSONString());
                System.out.println(reJson);
                System.out.println("------------P7原文签名本地验签------------");
                return reJson.toJSONString();
            }
        } catch (Exception e) {
            // Catch path: the same local check and reply shape as the else branch, reached when
            // the request or the parsing of its reply throws.
            boolean signVerify = secureService.signVerify(reqDoc,signValue);
            JSONObject dataJson = new JSONObject();
            dataJson.put("state",signVerify? "00":"01");
            JSONObject reJson = new JSONObject();
            reJson.put("status","0");
            reJson.put("message","success");
            reJson.put("transId",transId);
            reJson.put("data",dataJson.toJSONString());
            System.out.println(reJson);
            System.out.println("------------P7原文签名本地验签------------");
            return reJson.toJSONString();
        }
    }

    /***
     * 信安公用api，P7原文签名验签/P7分离签名验签（P1签名）
     * @param transId
     * @param serviceCode
     * @param reqDoc
     * @param signValue
     * @param signCert
     * @return
     */
    public String signVerifyP1(String transId, String serviceCode, String reqDoc, String signValue, String signCert){
        // Like signVerify, but signCert is also required, because the local P1 fallback needs it.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(reqDoc,"reqDoc不能为空！");
        SecureCommonUtil.requireNonNull(signValue,"signValue不能为空！");
        SecureCommonUtil.requireNonNull(signCert,"signCert不能为空！");
        // Same base64 rule as signVerify: groups of four with optional "=" or "==" padding at the
        // end only.
        String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
        boolean isBase64 = Pattern.matches(base64Pattern, reqDoc);
        // The same 2000-character exclusive limit applies, tested before the pattern result is
        // used.
        if(reqDoc.length() >= 2000){
            throw new InvalidArgumentException("reqDoc长度不能超过2k，实际传入长度:" + reqDoc.length());
        }
        if(!isBase64){
            throw new InvalidArgumentException("reqDoc不是base64格式！");
        }
        JSONObject busJson = new JSONObject();
        busJson.put("serviceCode",serviceCode);
        busJson.put("reqDoc",reqDoc);
        busJson.put("signValue",signValue);
        busJson.put("signCert",signCert);
        String str = null;
        try {
            // As in signVerify, only an exact "0" status returns the remote reply as received.
            str = dealBussiness(RouteConfig.cert_signVerifyP1_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
            JSONObject signVerifyJsonObject = JSONObject.parseObject(str);
            String status = signVerifyJsonObject.getString("status");
            if(status.equals("0")){
                System.out.println("------------P1原文签名密服验签------------");
                return str;
            }else{
                // serviceCode is converted from null to "" only for the local call. The remote
                // body still carries the original value.
                if(serviceCode == null){
                    serviceCode="";
                }
                // The local P1 check takes serviceCode, reqDoc, signValue and signCert, and its
                // boolean becomes state "00" or "01".
                boolean signVerifyP1 = secureService.signVerifyP1(serviceCode,reqDoc,signValue,signCert);
                JSONObject dataJson = new JSONObject();
                dataJson.put("state",signVerifyP1? "00":"01");
                JSONObject reJson = new JSONObject();
                reJson.put("status","0");
                reJson.put("message","success");
                reJson.put("transId",transId);
                reJson.put("data",dataJson.toJSONString());
                System.out.println(reJson);
                System.out.println("------------P1原文签名本地验签------------");
                return reJson.toJSONString();

            }
        } catch (Exception e) {
            // Same null-to-empty conversion on the catch path, so the local call never receives a
            // null serviceCode.
            if(serviceCode == null){
                serviceCode="";
            }
            boolean signVerifyP1 = secureService.signVerifyP1(serviceCode,reqDoc,signValue,signCert);
            JSONObject dataJson = new JSONObject();
            dataJson.put("state",signVerifyP1? "00":"01");
            JSONObject reJson = new JSONObject();
            reJson.put("status","0");
            reJson.put("message","success");
            reJson.put("transId",transId);
            reJson.put("data",dataJson.toJSONString());
            System.out.println(reJson);
            System.out.println("------------P1原文签名本地验签------------");
            return reJson.toJSONString();
        }
    }


    /***
     * 信安公用api，事件证书制作
     * @param transId
     * @param p10
     * @param ext
     * @param beginTime
     * @param endTime
     * @param default1
     * @param default2
     * @return
     */
    public String incidentCertMake(String transId, String p10, String ext, String beginTime,String endTime,String default1,String default2){
        // Only ext is pattern-checked. p10 is required but taken as is, and no length limit
        // applies to either value.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(p10,"p10不能为空！");
        SecureCommonUtil.requireNonNull(ext,"ext不能为空！");
        String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
        // Uses the same base64 rule as signVerify, so "ab==" passes and "abc" does not.
        boolean isBase64 = Pattern.matches(base64Pattern, ext);
        if(!isBase64){
            throw new InvalidArgumentException("ext不是base64格式！");
        }
        JSONObject busJson = new JSONObject();
        busJson.put("p10",p10);
        busJson.put("ext",ext);
        // beginTime and endTime are forwarded as text without parsing or ordering checks, so an
        // endTime before beginTime is not caught here.
        if(beginTime != null){
            busJson.put("beginTime",beginTime);
        }
        if(endTime != null){
            busJson.put("endTime",endTime);
        }
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }

        // Sent on the incident-certificate creation route.
        return dealBussiness(RouteConfig.cert_incidentCertMake_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /***
     * 信安公用api，制章申请短信鉴权/签名证书申请鉴权/多证类制章申请鉴权
     * @param transId
     * @param orgCertNum
     * @param type
     * @param phone
     * @param sign
     * @param certSn
     * @param default1
     * @param default2
     * @return
     */
    public String certAuth(String transId, String orgCertNum, String type,String phone,String sign,String certSn,String default1,String default2){
        // orgCertNum, type and phone are required. type is forwarded without checking it against a
        // set of values, so the service decides which kind of check is meant.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(orgCertNum,"orgCertNum不能为空！");
        SecureCommonUtil.requireNonNull(type,"type不能为空！");
        SecureCommonUtil.requireNonNull(phone,"phone不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("orgCertNum",orgCertNum);
        busJson.put("type",type);
        busJson.put("phone",phone);

        // sign, certSn and the two default fields are each added only when non-null.
        if(sign != null){
            busJson.put("sign",sign);
        }
        if(certSn != null){
            busJson.put("certSn",certSn);
        }
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        // Sent on the certificate-auth route.
        return dealBussiness(RouteConfig.cert_certAuth_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /***
     * 信安公用api，印章作废
     * @param transId
     * @param sealNum
     * @param default1
     * @param default2
     * @param default3
     * @param default4
     * @return
     */
    public String sealsRevoked(String transId, String sealNum, String default1,String default2,String default3,String default4){
        // Only sealNum is required. The body layout matches sealQuery exactly; the two methods
        // differ only in route.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(sealNum,"sealNum不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("sealNum",sealNum);
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        if(default3 != null){
            busJson.put("default3",default3);
        }
        if(default4 != null){
            busJson.put("default4",default4);
        }
        // Sent on the seal-revocation route.
        return dealBussiness(RouteConfig.cert_sealsRevoked_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /***
     * 信安公用api，印章查询列表
     * @param transId
     * @param sealNum
     * @param default1
     * @param default2
     * @param default3
     * @param default4
     * @return
     */
    public String sealQuery(String transId, String sealNum, String default1,String default2,String default3,String default4){
        // Same checks and body as sealsRevoked.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(sealNum,"sealNum不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("sealNum",sealNum);
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        if(default3 != null){
            busJson.put("default3",default3);
        }
        if(default4 != null){
            busJson.put("default4",default4);
        }
        // Sent on the seal query route, the only difference from sealsRevoked.
        return dealBussiness(RouteConfig.cert_sealQuery_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /***
     * 信安公用api，制章短信验证码
     * @param transId
     * @param orgCertNum
     * @param phone
     * @param default1
     * @param default2
     * @param default3
     * @param default4
     * @return
     */
    public String smsCode(String transId, String orgCertNum, String phone,String default1,String default2,String default3,String default4){
        // orgCertNum and phone are required; the four default fields are optional.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(orgCertNum,"orgCertNum不能为空！");
        SecureCommonUtil.requireNonNull(phone,"phone不能为空！");

        JSONObject busJson = new JSONObject();
        busJson.put("orgCertNum",orgCertNum);
        busJson.put("phone",phone);
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        if(default3 != null){
            busJson.put("default3",default3);
        }
        if(default4 != null){
            busJson.put("default4",default4);
        }
        // Sent on the SMS-code route; the reply is returned unparsed.
        return dealBussiness(RouteConfig.cert_smsCode_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /***
     * 信安公用api，鉴权签名（不带印章图片）P7
     * @param transId
     * @param reqDocHash
     * @param orgCertNum
     * @param authCode
     * @param certSn
     * @param default1
     * @param default2
     * @param default3
     * @param default4
     * @param signWithTimeStamp
     * @return
     */
    public String signP7WithAuth(String transId, String reqDocHash, String orgCertNum,String authCode,String certSn,String default1,String default2,String default3,String default4,String signWithTimeStamp){
        // reqDocHash, orgCertNum and authCode are required. certSn, the four default fields and
        // signWithTimeStamp are optional.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(reqDocHash,"reqDocHash不能为空！");
        SecureCommonUtil.requireNonNull(orgCertNum,"orgCertNum不能为空！");
        SecureCommonUtil.requireNonNull(authCode,"authCode不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("reqDocHash",reqDocHash);
        busJson.put("orgCertNum",orgCertNum);
        busJson.put("authCode",authCode);

        if(certSn != null){
            busJson.put("certSn",certSn);
        }
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        if(default3 != null){
            busJson.put("default3",default3);
        }
        if(default4 != null){
            busJson.put("default4",default4);
        }
        // signWithTimeStamp appears in this P7 variant but not in signP1WithAuth.
        if(signWithTimeStamp != null){
            busJson.put("signWithTimeStamp",signWithTimeStamp);
        }
        // Sent on the P7 auth-signature route.
        return dealBussiness(RouteConfig.cert_signP7WithAuth_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /***
     * 信安公用api，鉴权签名（不带印章图片）P1
     * @param transId
     * @param reqDocHash
     * @param orgCertNum
     * @param authCode
     * @param certSn
     * @param serviceCode
     * @param default1
     * @param default2
     * @param default3
     * @return
     */
    public String signP1WithAuth(String transId, String reqDocHash, String orgCertNum,String authCode,String certSn,String serviceCode,String default1,String default2,String default3){
        // Compared with signP7WithAuth, this variant adds an optional serviceCode and drops
        // default4 and signWithTimeStamp. The required three values are the same.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(reqDocHash,"reqDocHash不能为空！");
        SecureCommonUtil.requireNonNull(orgCertNum,"orgCertNum不能为空！");
        SecureCommonUtil.requireNonNull(authCode,"authCode不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("reqDocHash",reqDocHash);
        busJson.put("orgCertNum",orgCertNum);
        busJson.put("authCode",authCode);

        if(certSn != null){
            busJson.put("certSn",certSn);
        }
        if(serviceCode != null){
            busJson.put("serviceCode",serviceCode);
        }

        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        if(default3 != null){
            busJson.put("default3",default3);
        }

        // Sent on the P1 auth-signature route.
        return dealBussiness(RouteConfig.cert_signP1WithAuth_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }


    /**
     * 生成对称密钥
     * @return
     */
    public String symmetricGenerate(String transId, String bussType, String keyUsage, String genMode, String cryptographGroup,
                                    String keyIndex, String diversifyTimes,String diversifyFactor1,String diversifyFactor2,String diversifyFactor3,String distributeFlag
            ,String encCryptographGroup,String lmk,String default1,String default2,String default3,String default4){
        // bussType, keyUsage, encCryptographGroup and lmk are required for generation.
        // symmetricUpdate adds the last two only when they are present.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(bussType,"bussType不能为空！");
        SecureCommonUtil.requireNonNull(keyUsage,"keyUsage不能为空！");
        SecureCommonUtil.requireNonNull(encCryptographGroup,"encCryptographGroup不能为空！");
        SecureCommonUtil.requireNonNull(lmk,"lmk不能为空！");
        // checkGenMode receives genMode with cryptographGroup and keyIndex, and checkDiversify
        // receives diversifyTimes with the three factors, before either string is parsed below.
        SecureCommonUtil.checkGenMode(genMode,cryptographGroup,keyIndex);
        SecureCommonUtil.checkDiversify(diversifyTimes,diversifyFactor1,diversifyFactor2,diversifyFactor3);
        JSONObject busJson = new JSONObject();
        busJson.put("bussType",bussType);
        busJson.put("keyUsage",keyUsage);
        // genMode is stored as the caller's original string, not as the parsed number.
        busJson.put("genMode",genMode);
        // Only genMode 1 adds cryptographGroup and keyIndex; every other mode adds nothing here.
        // parseInt throws NumberFormatException when genMode is null or not a whole number.
        int gMode = Integer.parseInt(genMode);
        switch (gMode){
            case 1:
                busJson.put("cryptographGroup",cryptographGroup);
                busJson.put("keyIndex",keyIndex);
                break;
        }
        // diversifyTimes is also stored as the original string. "02" is sent as "02" even though
        // it parses to 2 and selects case 2.
        busJson.put("diversifyTimes",diversifyTimes);
        int times = Integer.parseInt(diversifyTimes);
        // Fall-through picks the factors: 3 puts factor3, factor2 and factor1; 2 puts factor2 and
        // factor1; 1 puts factor1 only; any other number, such as 0, puts none. A non-numeric or
        // null diversifyTimes makes parseInt throw NumberFormatException.
        switch (times){
            // The cases have no break until case 1, which is what makes a higher count include
            // every lower factor.
            case 3:
                busJson.put("diversifyFactor3",diversifyFactor3);
            case 2:
                busJson.put("diversifyFactor2",diversifyFactor2);
            case 1:
                busJson.put("diversifyFactor1",diversifyFactor1);
                break;
        }
        // Both values were required above, so they are put without a null guard.
        busJson.put("encCryptographGroup",encCryptographGroup);
        busJson.put("lmk",lmk);
        // distributeFlag is optional and added only when non-null.
        if(distributeFlag != null){
            busJson.put("distributeFlag",distributeFlag);
        }
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        if(default3 != null){
            busJson.put("default3",default3);
        }
        if(default4 != null){
            busJson.put("default4",default4);
        }
        // Sent on the symmetric-key generation route.
        return dealBussiness(RouteConfig.atomicservice_HsmSymmetric, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 对称密钥分发
     * @param transId 消息标识
     * @param keyId 密钥ID
     * @param encType 加密方式
     * @param encKeyId 加密密钥ID
     * @param encKeyVersion 加密密钥版本
     * @param pubKey pub密钥
     * @param keyVersion 密钥版本
     * @param default1 备用字段1
     * @param default2 备用字段2
     * @param default3 备用字段3
     * @param default4 备用字段4
     * @return
     */
    public String symmetricDistribute(String transId,String keyId,String encType,String encKeyId,String encKeyVersion, String pubKey
            ,String keyVersion,String default1,String default2,String default3,String default4){
        // Only keyId is checked directly. checkEncType receives encType together with encKeyId and
        // pubKey before encType is parsed.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(keyId,"keyId不能为空！");
        SecureCommonUtil.checkEncType(encType,encKeyId,pubKey);
        JSONObject busJson = new JSONObject();
        busJson.put("keyId",keyId);
        busJson.put("encType",encType);
        // parseInt throws NumberFormatException for a null or non-numeric encType.
        int eType = Integer.parseInt(encType);
        // encType 1 adds only encKeyId, encType 2 adds only pubKey, and any other number adds
        // neither. The value not chosen is left out even when the caller supplied it.
        switch (eType){
            case 1:
                busJson.put("encKeyId",encKeyId);
                break;
            case 2:
                busJson.put("pubKey",pubKey);
                break;
        }
        // encKeyVersion and keyVersion are independent optionals, sent only when non-null.
        if(encKeyVersion != null){
            busJson.put("encKeyVersion",encKeyVersion);
        }
        if(keyVersion != null){
            busJson.put("keyVersion",keyVersion);
        }
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        if(default3 != null){
            busJson.put("default3",default3);
        }
        if(default4 != null){
            busJson.put("default4",default4);
        }
        // Sent on the key distribution route.
        return dealBussiness(RouteConfig.atomicservice_HsmDistribute, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }


    /**
     * 对称密钥查询
     * @param transId
     * @param keyId
     * @param keyVersion
     * @param default1
     * @param default2
     * @param default3
     * @param default4
     * @return
     */
    public String symmetricQuery(String transId,String keyId,String keyVersion,String default1,String default2,String default3,String default4){
        // Only keyId is required; keyVersion and the four default fields are optional.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(keyId,"keyId不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("keyId",keyId);

        if(keyVersion != null){
            busJson.put("keyVersion",keyVersion);
        }
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        if(default3 != null){
            busJson.put("default3",default3);
        }
        if(default4 != null){
            busJson.put("default4",default4);
        }
        // Sent on the key query route.
        return dealBussiness(RouteConfig.atomicservice_HsmQuery, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 对称密钥更新
     * @return
     */
    public String symmetricUpdate(String transId,String keyId,String genMode, String cryptographGroup,
                                    String keyIndex, String diversifyTimes,String diversifyFactor1,String diversifyFactor2,String diversifyFactor3
            ,String encCryptographGroup,String lmk,String default1,String default2,String default3,String default4){
        // keyId takes the place of bussType and keyUsage from symmetricGenerate. The
        // generation-mode and diversification checks are the same.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(keyId,"keyId不能为空！");
        SecureCommonUtil.checkGenMode(genMode,cryptographGroup,keyIndex);
        SecureCommonUtil.checkDiversify(diversifyTimes,diversifyFactor1,diversifyFactor2,diversifyFactor3);
        JSONObject busJson = new JSONObject();
        busJson.put("keyId",keyId);
        busJson.put("genMode",genMode);
        // Same genMode handling as in symmetricGenerate: only mode 1 adds the group and index.
        int gMode = Integer.parseInt(genMode);
        switch (gMode){
            case 1:
                busJson.put("cryptographGroup",cryptographGroup);
                busJson.put("keyIndex",keyIndex);
                break;
        }
        // As in symmetricGenerate, the original string is stored and the parsed number only
        // chooses which factors are added.
        busJson.put("diversifyTimes",diversifyTimes);
        int times = Integer.parseInt(diversifyTimes);
        // Example: "2" adds diversifyFactor2 and diversifyFactor1 and skips diversifyFactor3, even
        // when a third factor was passed.
        switch (times){
            case 3:
                busJson.put("diversifyFactor3",diversifyFactor3);
            case 2:
                busJson.put("diversifyFactor2",diversifyFactor2);
            case 1:
                busJson.put("diversifyFactor1",diversifyFactor1);
                break;
        }
        // encCryptographGroup and lmk are optional here, unlike in symmetricGenerate, where both
        // are required.
        if(encCryptographGroup != null){
            busJson.put("encCryptographGroup",encCryptographGroup);
        }
        if(lmk != null){
            busJson.put("lmk",lmk);
        }
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        if(default3 != null){
            busJson.put("default3",default3);
        }
        if(default4 != null){
            busJson.put("default4",default4);
        }
        // Sent on the key update route.
        return dealBussiness(RouteConfig.atomicservice_HsmUpdate, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 数据对称加密
     * @return
     */
    public String sm4Encrypt(String transId,String keyId,String paddingType,String randomLen, String random,
                                    String diversifyTimes,String diversifyFactor1,String diversifyFactor2,String diversifyFactor3,String inData,String keyVersion
            ,String default1,String default2,String default3,String default4){
        // checkRandomLen receives random before randomLen, the reverse of this method's parameter
        // order. Keep that in mind when editing the call.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(keyId,"keyId不能为空！");
        SecureCommonUtil.checkRandomLen(random,randomLen);
        SecureCommonUtil.checkDiversify(diversifyTimes,diversifyFactor1,diversifyFactor2,diversifyFactor3);
        SecureCommonUtil.requireNonNull(inData,"inData不能为空！");
        // paddingType is optional, but when it is given it must equal one of the eight strings "0"
        // to "7" exactly.
        if (paddingType != null){
            // The check is by string equality, so "8", "04", " 4" and "" are all rejected, with a
            // message that echoes the value passed.
            if("0".equals(paddingType) || "1".equals(paddingType) || "2".equals(paddingType) || "3".equals(paddingType)
                    || "4".equals(paddingType) || "5".equals(paddingType) || "6".equals(paddingType) || "7".equals(paddingType)){
            }else{
                throw new InvalidArgumentException("paddingType现在支持的值为【0,1,2,3,4,5,6,7】，输入值为：" + paddingType);
            }
        }
        JSONObject busJson = new JSONObject();
        busJson.put("keyId",keyId);
        // A null paddingType is not rejected above; it is sent as "4", so leaving it out and
        // passing "4" produce the same body.
        if(paddingType != null){
            busJson.put("paddingType",paddingType);
        }else{
            busJson.put("paddingType","4");
        }
        // randomLen and random are each added only when non-null; their pairing is left to
        // checkRandomLen.
        if(randomLen != null){
            busJson.put("randomLen",randomLen);
        }
        if(random != null){
            busJson.put("random",random);
        }
        busJson.put("diversifyTimes",diversifyTimes);
        // Fall-through on the parsed count: 3 adds all three factors, 2 adds two, 1 adds one, and
        // other numbers add none.
        int times = Integer.parseInt(diversifyTimes);
        switch (times){
            case 3:
                busJson.put("diversifyFactor3",diversifyFactor3);
            case 2:
                busJson.put("diversifyFactor2",diversifyFactor2);
            case 1:
                busJson.put("diversifyFactor1",diversifyFactor1);
                break;
        }
        // inData was required above and is put without a null guard.
        busJson.put("inData",inData);
        if(keyVersion != null){
            busJson.put("keyVersion",keyVersion);
        }
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        if(default3 != null){
            busJson.put("default3",default3);
        }
        if(default4 != null){
            busJson.put("default4",default4);
        }
        // Sent on the encryption route.
        return dealBussiness(RouteConfig.atomicservice_HsmEncrypData, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 数据对称解密
     * @param transId
     * @param keyId
     * @param paddingType
     * @param randomLen
     * @param random
     * @param diversifyTimes
     * @param diversifyFactor1
     * @param diversifyFactor2
     * @param diversifyFactor3
     * @param inData
     * @param keyVersion
     * @param default1
     * @param default2
     * @param default3
     * @param default4
     * @return
     */
    public String sm4Decrypt(String transId,String keyId,String paddingType,String randomLen, String random,
                             String diversifyTimes,String diversifyFactor1,String diversifyFactor2,String diversifyFactor3,String inData,String keyVersion
            ,String default1,String default2,String default3,String default4){
        // Validation is the same as in sm4Encrypt. The body layout is also the same, and the two
        // differ only in route.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(keyId,"keyId不能为空！");
        SecureCommonUtil.checkRandomLen(random,randomLen);
        SecureCommonUtil.checkDiversify(diversifyTimes,diversifyFactor1,diversifyFactor2,diversifyFactor3);
        SecureCommonUtil.requireNonNull(inData,"inData不能为空！");
        // Same eight accepted paddingType strings, "0" to "7", compared exactly.
        if (paddingType != null){
            if("0".equals(paddingType) || "1".equals(paddingType) || "2".equals(paddingType) || "3".equals(paddingType)
                    || "4".equals(paddingType) || "5".equals(paddingType) || "6".equals(paddingType) || "7".equals(paddingType)){
            }else{
                throw new InvalidArgumentException("paddingType现在支持的值为【0,1,2,3,4,5,6,7】，输入值为：" + paddingType);
            }
        }
        JSONObject busJson = new JSONObject();
        busJson.put("keyId",keyId);

        // Same default as encryption: a missing paddingType is sent as "4".
        if(paddingType != null){
            busJson.put("paddingType",paddingType);
        }else{
            busJson.put("paddingType","4");
        }
        if(randomLen != null){
            busJson.put("randomLen",randomLen);
        }
        if(random != null){
            busJson.put("random",random);
        }
        busJson.put("diversifyTimes",diversifyTimes);
        // Same fall-through factor selection as sm4Encrypt.
        int times = Integer.parseInt(diversifyTimes);
        switch (times){
            case 3:
                busJson.put("diversifyFactor3",diversifyFactor3);
            case 2:
                busJson.put("diversifyFactor2",diversifyFactor2);
            case 1:
                busJson.put("diversifyFactor1",diversifyFactor1);
                break;
        }
        busJson.put("inData",inData);
        if(keyVersion != null){
            busJson.put("keyVersion",keyVersion);
        }
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        if(default3 != null){
            busJson.put("default3",default3);
        }
        if(default4 != null){
            busJson.put("default4",default4);
        }
        // Sent on the decryption route.
        return dealBussiness(RouteConfig.atomicservice_HsmDecryptData, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     *数据对称MAC生成
     * @param transId
     * @param keyId
     * @param randomLen
     * @param random
     * @param macData
     * @param diversifyTimes
     * @param diversifyFactor1
     * @param diversifyFactor2
     * @param diversifyFactor3
     * @param macFlag
     * @param keyVersion
     * @param default1
     * @param default2
     * @param default3
     * @param default4
     * @return
     */
    public String macGenerate(String transId,String keyId,String randomLen, String random,
                              String macData,String diversifyTimes,String diversifyFactor1,String diversifyFactor2,String diversifyFactor3,String macFlag
            ,String keyVersion,String default1,String default2,String default3,String default4){
        // keyId, macData and macFlag are required. There is no paddingType in the MAC methods.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(keyId,"keyId不能为空！");
        SecureCommonUtil.requireNonNull(macData,"macData不能为空！");
        SecureCommonUtil.requireNonNull(macFlag,"macFlag不能为空！");
        SecureCommonUtil.checkRandomLen(random,randomLen);
        SecureCommonUtil.checkDiversify(diversifyTimes,diversifyFactor1,diversifyFactor2,diversifyFactor3);

        JSONObject busJson = new JSONObject();
        busJson.put("keyId",keyId);
        busJson.put("macData",macData);
        busJson.put("macFlag",macFlag);
        busJson.put("diversifyTimes",diversifyTimes);
        // Fall-through factor selection: a count of 3 adds all three factors, 1 adds only
        // diversifyFactor1.
        int times = Integer.parseInt(diversifyTimes);
        switch (times){
            case 3:
                busJson.put("diversifyFactor3",diversifyFactor3);
            case 2:
                busJson.put("diversifyFactor2",diversifyFactor2);
            case 1:
                busJson.put("diversifyFactor1",diversifyFactor1);
                break;
        }
        if(keyVersion != null){
            busJson.put("keyVersion",keyVersion);
        }
        // randomLen and random are optional and added only when non-null.
        if(randomLen != null){
            busJson.put("randomLen",randomLen);
        }
        if(random != null){
            busJson.put("random",random);
        }
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        if(default3 != null){
            busJson.put("default3",default3);
        }
        if(default4 != null){
            busJson.put("default4",default4);
        }
        // Sent on the MAC generation route.
        return dealBussiness(RouteConfig.atomicservice_HsmGenMac, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 数据对称MAC校验
     * @return
     */
    public String macVerify(String transId,String keyId,String randomLen, String random, String diversifyTimes,
                              String diversifyFactor1,String diversifyFactor2,String diversifyFactor3,String inData,String mac
            ,String keyVersion,String default1,String default2,String default3,String default4){
        // keyId, inData and mac are required; the random and diversification values go through the
        // same helpers as in macGenerate.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(keyId,"keyId不能为空！");
        SecureCommonUtil.requireNonNull(inData,"inData不能为空！");
        SecureCommonUtil.requireNonNull(mac,"mac不能为空！");
        SecureCommonUtil.checkRandomLen(random,randomLen);
        SecureCommonUtil.checkDiversify(diversifyTimes,diversifyFactor1,diversifyFactor2,diversifyFactor3);

        JSONObject busJson = new JSONObject();
        busJson.put("keyId",keyId);
        busJson.put("inData",inData);
        busJson.put("mac",mac);
        busJson.put("diversifyTimes",diversifyTimes);
        // Same factor fall-through as the other symmetric methods.
        int times = Integer.parseInt(diversifyTimes);
        switch (times){
            case 3:
                busJson.put("diversifyFactor3",diversifyFactor3);
            case 2:
                busJson.put("diversifyFactor2",diversifyFactor2);
            case 1:
                busJson.put("diversifyFactor1",diversifyFactor1);
                break;
        }
        if(keyVersion != null){
            busJson.put("keyVersion",keyVersion);
        }
        if(randomLen != null){
            busJson.put("randomLen",randomLen);
        }
        if(random != null){
            busJson.put("random",random);
        }
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        if(default3 != null){
            busJson.put("default3",default3);
        }
        if(default4 != null){
            busJson.put("default4",default4);
        }
        // Sent on the MAC verification route.
        return dealBussiness(RouteConfig.atomicservice_HsmVerifyMac, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 加密并产生MAC
     * @return
     */
    public String encryptAndMac(String transId,String keyId,String paddingType,String randomLen, String random,String diversifyTimes,
                                String diversifyFactor1,String diversifyFactor2,String diversifyFactor3,String macFlag,String inData
            ,String keyVersion,String default1,String default2,String default3,String default4){
        // keyId, inData and macFlag are required, and paddingType follows the same rules as in
        // sm4Encrypt.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(keyId,"keyId不能为空！");
        SecureCommonUtil.requireNonNull(inData,"inData不能为空！");
        SecureCommonUtil.requireNonNull(macFlag,"macFlag不能为空！");
        SecureCommonUtil.checkRandomLen(random,randomLen);
        SecureCommonUtil.checkDiversify(diversifyTimes,diversifyFactor1,diversifyFactor2,diversifyFactor3);
        // Only "0" through "7" pass when paddingType is given; null skips the check.
        if (paddingType != null){
            if("0".equals(paddingType) || "1".equals(paddingType) || "2".equals(paddingType) || "3".equals(paddingType)
                    || "4".equals(paddingType) || "5".equals(paddingType) || "6".equals(paddingType) || "7".equals(paddingType)){
            }else{
                throw new InvalidArgumentException("paddingType现在支持的值为【0,1,2,3,4,5,6,7】，输入值为：" + paddingType);
            }
        }
        JSONObject busJson = new JSONObject();
        busJson.put("keyId",keyId);
        // A null paddingType is sent as "4".
        if(paddingType != null){
            busJson.put("paddingType",paddingType);
        }else{
            busJson.put("paddingType","4");
        }
        busJson.put("inData",inData);
        busJson.put("macFlag",macFlag);
        busJson.put("diversifyTimes",diversifyTimes);
        // 3 adds three factors, 2 adds two and 1 adds one; other counts add none.
        int times = Integer.parseInt(diversifyTimes);
        switch (times){
            case 3:
                busJson.put("diversifyFactor3",diversifyFactor3);
            case 2:
                busJson.put("diversifyFactor2",diversifyFactor2);
            case 1:
                busJson.put("diversifyFactor1",diversifyFactor1);
                break;
        }
        if(keyVersion != null){
            busJson.put("keyVersion",keyVersion);
        }
        if(randomLen != null){
            busJson.put("randomLen",randomLen);
        }
        if(random != null){
            busJson.put("random",random);
        }
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        if(default3 != null){
            busJson.put("default3",default3);
        }
        if(default4 != null){
            busJson.put("default4",default4);
        }
        // Sent on the encrypt-and-MAC route.
        return dealBussiness(RouteConfig.atomicservice_HsmEncrypAndMac, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 验证MAC并解密
     * @return
     */
    public String verifyAndDecrypt(String transId,String keyId,String paddingType,String randomLen, String random, String diversifyTimes,
                                String diversifyFactor1,String diversifyFactor2,String diversifyFactor3,String inData,String mac
            ,String keyVersion,String default1,String default2,String default3,String default4){
        // keyId, inData and mac are required. paddingType, random and diversification follow the
        // same rules as in sm4Decrypt.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(keyId,"keyId不能为空！");
        SecureCommonUtil.requireNonNull(inData,"inData不能为空！");
        SecureCommonUtil.requireNonNull(mac,"mac不能为空！");
        SecureCommonUtil.checkRandomLen(random,randomLen);
        SecureCommonUtil.checkDiversify(diversifyTimes,diversifyFactor1,diversifyFactor2,diversifyFactor3);
        // The same eight accepted paddingType strings apply.
        if (paddingType != null){
            if("0".equals(paddingType) || "1".equals(paddingType) || "2".equals(paddingType) || "3".equals(paddingType)
                    || "4".equals(paddingType) || "5".equals(paddingType) || "6".equals(paddingType) || "7".equals(paddingType)){
            }else{
                throw new InvalidArgumentException("paddingType现在支持的值为【0,1,2,3,4,5,6,7】，输入值为：" + paddingType);
            }
        }
        JSONObject busJson = new JSONObject();
        busJson.put("keyId",keyId);

        // A null paddingType becomes "4" here too.
        if(paddingType != null){
            busJson.put("paddingType",paddingType);
        }else{
            busJson.put("paddingType","4");
        }
        busJson.put("inData",inData);
        busJson.put("mac",mac);
        busJson.put("diversifyTimes",diversifyTimes);
        // Same fall-through factor selection as the other symmetric methods.
        int times = Integer.parseInt(diversifyTimes);
        switch (times){
            case 3:
                busJson.put("diversifyFactor3",diversifyFactor3);
            case 2:
                busJson.put("diversifyFactor2",diversifyFactor2);
            case 1:
                busJson.put("diversifyFactor1",diversifyFactor1);
                break;
        }
        if(keyVersion != null){
            busJson.put("keyVersion",keyVersion);
        }
        if(randomLen != null){
            busJson.put("randomLen",randomLen);
        }
        if(random != null){
            busJson.put("random",random);
        }
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        if(default3 != null){
            busJson.put("default3",default3);
        }
        if(default4 != null){
            busJson.put("default4",default4);
        }
        // Sent on the verify-and-decrypt route.
        return dealBussiness(RouteConfig.atomicservice_HsmVerifyAndDecrypt, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     *生成有限制的时间戳回执
     * @return
     */
    public String createTsResponse(String transId,String timestampRequest,String signAlgorithm){
        // timestampRequest and signAlgorithm are required. Only timestampRequest is
        // pattern-checked, and signAlgorithm is forwarded as given.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(timestampRequest,"timestampRequest不能为空！");
        SecureCommonUtil.requireNonNull(signAlgorithm,"signAlgorithm不能为空！");
        String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
        // Same base64 rule as signVerify, but with no length limit here.
        boolean isBase64 = Pattern.matches(base64Pattern, timestampRequest);
        if(!isBase64){
            throw new InvalidArgumentException("timestampRequest不是base64格式！");
        }
        JSONObject busJson = new JSONObject();
        busJson.put("timestampRequest",timestampRequest);
        busJson.put("signAlgorithm",signAlgorithm);
        // Sent on the timestamp response route.
        return dealBussiness(RouteConfig.timestamp_CreateTsResponse, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     *SM9 服务公共参数
     * @return
     */
    public String getPubInfo(String transId,String kgcId){
        // The body carries only kgcId.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(kgcId,"kgcId不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("kgcId",kgcId);
        // Sent on the SM9 public-information route.
        return dealBussiness(RouteConfig.atomSm9_GetPubInfo, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     *SM9服务签名
     * @param transId
     * @param kgcId
     * @param userId
     * @param inData
     * @return
     */
    public String signatureSm9(String transId,String kgcId,String userId,String inData){
        // kgcId, userId and inData are required, and inData must also be base64.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(kgcId,"kgcId不能为空！");
        SecureCommonUtil.requireNonNull(userId,"userId不能为空！");
        SecureCommonUtil.requireNonNull(inData,"inData不能为空！");
        String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
        // Same base64 pattern as elsewhere: groups of four with padding only at the end.
        boolean isBase64 = Pattern.matches(base64Pattern, inData);
        if(!isBase64){
            throw new InvalidArgumentException("inData不是base64格式！");
        }
        JSONObject busJson = new JSONObject();
        busJson.put("kgcId",kgcId);
        busJson.put("userId",userId);
        busJson.put("inData",inData);

        // Sent on the SM9 signature route.
        return dealBussiness(RouteConfig.atomSm9_Signature, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }


    /**
     * SM9服务验签
     * @param transId
     * @param kgcId
     * @param userId
     * @param inData
     * @param signData
     * @return
     */
    public String verifySm9(String transId,String kgcId,String userId,String inData,String signData){
        // All four values are required. inData and signData are then each pattern-checked.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(kgcId,"kgcId不能为空！");
        SecureCommonUtil.requireNonNull(userId,"userId不能为空！");
        SecureCommonUtil.requireNonNull(inData,"inData不能为空！");
        SecureCommonUtil.requireNonNull(signData,"signData不能为空！");
        String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
        // inData is tested first, so when both values are malformed the inData message is the one
        // produced.
        boolean inDataIsBase64 = Pattern.matches(base64Pattern, inData);
        if(!inDataIsBase64){
            throw new InvalidArgumentException("inData不是base64格式！");
        }
        // signData must match the same base64 rule independently.
        boolean signDataIsBase64 = Pattern.matches(base64Pattern, signData);
        if(!signDataIsBase64){
            throw new InvalidArgumentException("signData不是base64格式！");
        }
        JSONObject busJson = new JSONObject();
        busJson.put("kgcId",kgcId);
        busJson.put("userId",userId);
        busJson.put("inData",inData);
        busJson.put("signData",signData);
        // Sent on the SM9 verification route.
        return dealBussiness(RouteConfig.atomSm9_Verify, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * SM9服务加密
     * @param transId
     * @param kgcId
     * @param userId
     * @param inData
     * @return
     */
    public String encryptSm9(String transId,String kgcId,String userId,String inData){
        // kgcId, userId and inData are required, and inData must be base64.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(kgcId,"kgcId不能为空！");
        SecureCommonUtil.requireNonNull(userId,"userId不能为空！");
        SecureCommonUtil.requireNonNull(inData,"inData不能为空！");
        String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
        boolean inDataIsBase64 = Pattern.matches(base64Pattern, inData);
        if(!inDataIsBase64){
            throw new InvalidArgumentException("inData不是base64格式！");
        }
        JSONObject busJson = new JSONObject();
        busJson.put("kgcId",kgcId);
        busJson.put("userId",userId);
        busJson.put("inData",inData);
        // Sent on the SM9 encryption route.
        return dealBussiness(RouteConfig.atomSm9_Encrypt, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * SM9服务解密
     * @param transId
     * @param kgcId
     * @param userId
     * @param encData
     * @return
     */
    public String decryptSm9(String transId,String kgcId,String userId,String encData){
        // Here the ciphertext arrives as encData and is the value that must be base64.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(kgcId,"kgcId不能为空！");
        SecureCommonUtil.requireNonNull(userId,"userId不能为空！");
        SecureCommonUtil.requireNonNull(encData,"encData不能为空！");
        String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
        // The same four-character-group rule applies, so "ab==" passes and "abc" fails.
        boolean isBase64 = Pattern.matches(base64Pattern, encData);
        if(!isBase64){
            throw new InvalidArgumentException("encData不是base64格式！");
        }
        JSONObject busJson = new JSONObject();
        busJson.put("kgcId",kgcId);
        busJson.put("userId",userId);
        busJson.put("encData",encData);
        // Sent on the SM9 decryption route.
        return dealBussiness(RouteConfig.atomSm9_Decrypt, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * SM9 生成芯片加密密钥
     * @return
     */
    public String genChipKey(String transId,String kgcId,String chipId,String chip_name, String chip_model, String chip_manufacturer,
                                  String imei, String imsi, String create_by,String destroy_by,String encKey
            ,String algFlag,String mode,String iv){
        // kgcId, chipId, encKey and algFlag are required. encKey is forwarded without a format
        // check.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(kgcId,"kgcId不能为空！");
        SecureCommonUtil.requireNonNull(chipId,"chipId不能为空！");
        SecureCommonUtil.requireNonNull(encKey,"encKey不能为空！");
        SecureCommonUtil.requireNonNull(algFlag,"algFlag不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("kgcId",kgcId);
        busJson.put("chipId",chipId);
        busJson.put("encKey",encKey);
        busJson.put("algFlag",algFlag);
        // Each of the nine optional values is tested against its own null and added only when
        // present.
        if(chip_name != null){
            busJson.put("chip_name",chip_name);
        }
        if(chip_model != null){
            busJson.put("chip_model",chip_model);
        }
        if(chip_manufacturer != null){
            busJson.put("chip_manufacturer",chip_manufacturer);
        }
        if(imei != null){
            busJson.put("imei",imei);
        }
        if(imsi != null){
            busJson.put("imsi",imsi);
        }
        if(create_by != null){
            busJson.put("create_by",create_by);
        }
        if(destroy_by != null){
            busJson.put("destroy_by",destroy_by);
        }
        if(mode != null){
            busJson.put("mode",mode);
        }
        if(iv != null){
            busJson.put("iv",iv);
        }
        // Sent on the chip-key route.
        return dealBussiness(RouteConfig.atomSm9_GenChipKey, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 生成设备ID对应的密钥
     * @return
     */
    public String genDeviceKey(String transId,String kgcId,String deviceId,String deviceName, String imei, String imsi,
                             String serialNo, String chipId,String province, String city, String create_by,
                             String destroy_by,String encKey,String algFlag,String mode,String iv,String signAlg,String sign){
        // Seven values are required besides transId: kgcId, deviceId, deviceName, encKey, algFlag,
        // mode and signAlg.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(kgcId,"kgcId不能为空！");
        SecureCommonUtil.requireNonNull(deviceId,"deviceId不能为空！");
        SecureCommonUtil.requireNonNull(deviceName,"deviceName不能为空！");
        SecureCommonUtil.requireNonNull(encKey,"encKey不能为空！");
        SecureCommonUtil.requireNonNull(algFlag,"algFlag不能为空！");
        SecureCommonUtil.requireNonNull(mode,"mode不能为空！");
        SecureCommonUtil.requireNonNull(signAlg,"signAlg不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("kgcId",kgcId);
        busJson.put("deviceId",deviceId);
        busJson.put("deviceName",deviceName);
        busJson.put("encKey",encKey);
        busJson.put("algFlag",algFlag);
        busJson.put("mode",mode);
        busJson.put("signAlg",signAlg);
        // Each guard from here on tests mode, not the field it adds. Once mode is non-null, imei,
        // imsi, serialNo, chipId, province, city, create_by, destroy_by, iv and sign are all put
        // whether or not they are null. Null values are then dropped by fastjson's default
        // serialization.
        if(mode != null){
            busJson.put("imei",imei);
        }
        if(mode != null){
            busJson.put("imsi",imsi);
        }
        if(mode != null){
            busJson.put("serialNo",serialNo);
        }
        if(mode != null){
            busJson.put("chipId",chipId);
        }
        if(mode != null){
            busJson.put("province",province);
        }
        if(mode != null){
            busJson.put("city",city);
        }
        if(mode != null){
            busJson.put("create_by",create_by);
        }
        if(mode != null){
            busJson.put("destroy_by",destroy_by);
        }
        if(mode != null){
            busJson.put("iv",iv);
        }
        if(mode != null){
            busJson.put("sign",sign);
        }
        // Sent on the device-key route.
        return dealBussiness(RouteConfig.atomSm9_GenDeviceKey, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * SM9 获取设备密钥状态
     * @return
     */
    public String getDeviceKeyStatus(String transId,String kgcId,String chipId,String deviceId){
        // kgcId and deviceId are required; chipId is optional.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(kgcId,"kgcId不能为空！");
        SecureCommonUtil.requireNonNull(deviceId,"deviceId不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("kgcId",kgcId);
        // chipId is added only when non-null, so the status query can be made by deviceId alone.
        if(chipId != null){
            busJson.put("chipId",chipId);
        }
        busJson.put("deviceId",deviceId);
        // Sent on the device-key status route.
        return dealBussiness(RouteConfig.atomSm9_GetDeviceKeyStatus, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 设备认证校验
     * @return
     */
    public String deviceCheck(String transId,String deviceId,String imei,String imsi){
        // Only deviceId is required; imei and imsi are each optional.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(deviceId,"deviceId不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("deviceId",deviceId);
        if(imei != null){
            busJson.put("imei",imei);
        }
        if(imsi != null){
            busJson.put("imsi",imsi);
        }
        // Sent on the device-check route.
        return dealBussiness(RouteConfig.atomSm9_DeviceCheck, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }


    /**
     * 信安公用api，证书遗失/销毁接口
     * @param transId 消息标识
     * @param orgCertNum 企/事业单位或团体名称证书编号
     * @param serviceCode 下级平台编号
     * @return 消息响应 Json 串
     */
    public String deleteCert(String transId, String orgCertNum,String serviceCode){
        // Only orgCertNum is required; serviceCode is optional.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(orgCertNum,"orgCertNum不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("orgCertNum",orgCertNum);
        if(serviceCode != null){
            busJson.put("serviceCode",serviceCode);
        }
        // Sent on the certificate delete route.
        return dealBussiness(RouteConfig.cert_deleteCert_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }


    /**
     * pc端人脸信息上传
     * @param transId
     * @param usertype
     * @param name
     * @param idnum
     * @param phonenum
     * @param idfile
     * @param unitname
     * @param chinaorgcode
     * @param leagalperson
     * @param leaguepaperId
     * @param transname
     * @param transpaperId
     * @param transphone
     * @param businesslicensefile
     * @param certapplication
     * @param leaguepaperIdfile
     * @param authorization
     * @param receipt
     * @param signfile
     * @param sealfile
     * @param default1
     * @param default2
     * @return
     */
    public String userinfoPcUpload(String transId, String usertype, String name, String idnum, String phonenum, String idfile, String unitname, String chinaorgcode, String leagalperson,
                                   String leaguepaperId, String transname, String transpaperId, String transphone, String businesslicensefile, String certapplication,
                                   String leaguepaperIdfile, String authorization, String receipt, String signfile, String sealfile, String default1, String default2){
        // usertype, idfile and unitname are required for every user type. The rest depends on
        // usertype below.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(usertype,"usertype不能为空！");
        SecureCommonUtil.requireNonNull(idfile,"idfile不能为空！");
        SecureCommonUtil.requireNonNull(unitname,"unitname不能为空！");


        // usertype "02" requires name, idnum and phonenum. "01" requires the twelve unit fields
        // instead. Any other value, including "2" or "1", raises InvalidArgumentException, so
        // nothing is sent.
        if(usertype.equals("02")){
            SecureCommonUtil.requireNonNull(name,"name不能为空！");
            SecureCommonUtil.requireNonNull(idnum,"idnum不能为空！");
            SecureCommonUtil.requireNonNull(phonenum,"phonenum不能为空！");
        }else if(usertype.equals("01")){//单位
            // In the "01" branch name, idnum and phonenum are not required. Values passed for them
            // are still added below, because the body step does not look at usertype.
            SecureCommonUtil.requireNonNull(chinaorgcode,"chinaorgcode不能为空！");
            SecureCommonUtil.requireNonNull(leagalperson,"leagalperson不能为空！");
            SecureCommonUtil.requireNonNull(leaguepaperId,"leaguepaperId不能为空！");
            SecureCommonUtil.requireNonNull(transname,"transname不能为空！");
            SecureCommonUtil.requireNonNull(transpaperId,"transpaperId不能为空！");
            SecureCommonUtil.requireNonNull(transphone,"transphone不能为空！");
            SecureCommonUtil.requireNonNull(businesslicensefile,"businesslicensefile不能为空！");
            SecureCommonUtil.requireNonNull(certapplication,"certapplication不能为空！");
            SecureCommonUtil.requireNonNull(leaguepaperIdfile,"leaguepaperIdfile不能为空！");
            SecureCommonUtil.requireNonNull(authorization,"authorization不能为空！");
            SecureCommonUtil.requireNonNull(signfile,"signfile不能为空！");
            SecureCommonUtil.requireNonNull(sealfile,"sealfile不能为空！");
        }else {
            // A usertype other than "01" or "02" stops the call here, after the common required
            // checks.
            throw new InvalidArgumentException("usertype参数不正确！");
        }

        // The body is built the same way for both user types: the three common values are always
        // added, and every other field is added whenever it is non-null.
        JSONObject busJson = new JSONObject();
        busJson.put("usertype",usertype);
        busJson.put("idfile",idfile);
        busJson.put("unitname",unitname);
        if(name != null){
            busJson.put("name",name);
        }
        if(idnum != null){
            busJson.put("idnum",idnum);
        }
        if(phonenum != null){
            busJson.put("phonenum",phonenum);
        }
        if(chinaorgcode != null){
            busJson.put("chinaorgcode",chinaorgcode);
        }
        if(leagalperson != null){
            busJson.put("leagalperson",leagalperson);
        }
        if(leaguepaperId != null){
            busJson.put("leaguepaperId",leaguepaperId);
        }
        if(transname != null){
            busJson.put("transname",transname);
        }
        if(transpaperId != null){
            busJson.put("transpaperId",transpaperId);
        }
        if(transphone != null){
            busJson.put("transphone",transphone);
        }
        if(businesslicensefile != null){
            busJson.put("businesslicensefile",businesslicensefile);
        }
        if(certapplication != null){
            busJson.put("certapplication",certapplication);
        }
        if(leaguepaperIdfile != null){
            busJson.put("leaguepaperIdfile",leaguepaperIdfile);
        }
        if(authorization != null){
            busJson.put("authorization",authorization);
        }
        // receipt is never required by either branch; it is sent only when supplied.
        if(receipt != null){
            busJson.put("receipt",receipt);
        }
        if(signfile != null){
            busJson.put("signfile",signfile);
        }
        if(sealfile != null){
            busJson.put("sealfile",sealfile);
        }
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        // Sent on the PC user-info upload route.
        return dealBussiness(RouteConfig.certservice_userinfoPCUpload_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     *信安公用api，APP端人脸信息上传
     * @param transId
     * @param usertype
     * @param name
     * @param idNum
     * @param phoneNum
     * @param unitName
     * @param chinaorgCode
     * @param legalPerson
     * @param leaguepaperId
     * @return
     */
    public String userinfoAppUpload(String transId, String usertype, String name, String idNum, String phoneNum, String unitName,
                                    String chinaorgCode, String legalPerson, String leaguepaperId){
        // usertype and unitName are required for both user types.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(usertype,"usertype不能为空！");
        SecureCommonUtil.requireNonNull(unitName,"unitName不能为空！");

        // "02" requires name, idNum and phoneNum, and "01" requires chinaorgCode, legalPerson and
        // leaguepaperId. The keys use the camel-case spellings of this method, which differ from
        // userinfoPcUpload's lower-case ones.
        if(usertype.equals("02")){
            SecureCommonUtil.requireNonNull(name,"name不能为空！");
            SecureCommonUtil.requireNonNull(idNum,"idNum不能为空！");
            SecureCommonUtil.requireNonNull(phoneNum,"phoneNum不能为空！");
        }else if(usertype.equals("01")){//单位
            SecureCommonUtil.requireNonNull(chinaorgCode,"chinaorgCode不能为空！");
            SecureCommonUtil.requireNonNull(legalPerson,"legalPerson不能为空！");
            SecureCommonUtil.requireNonNull(leaguepaperId,"leaguepaperId不能为空！");
        }else {
            // Other usertype values raise InvalidArgumentException before any JSON is built.
            throw new InvalidArgumentException("usertype参数不正确！");
        }

        // As in the PC upload, optional fields are added whenever non-null, whatever usertype was
        // chosen.
        JSONObject busJson = new JSONObject();
        busJson.put("usertype",usertype);
        busJson.put("unitName",unitName);
        if(name != null){
            busJson.put("name",name);
        }
        if(idNum != null){
            busJson.put("idNum",idNum);
        }
        if(phoneNum != null){
            busJson.put("phoneNum",phoneNum);
        }
        if(chinaorgCode != null){
            busJson.put("chinaorgCode",chinaorgCode);
        }
        if(legalPerson != null){
            busJson.put("legalPerson",legalPerson);
        }
        if(leaguepaperId != null){
            busJson.put("leaguepaperId",leaguepaperId);
        }
        // Sent on the APP user-info upload route.
        return dealBussiness(RouteConfig.certservice_userinfoAPPUpload_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 多证书多CA，单位证书制作
     * @param transId
     * @param unitname
     * @param chinaorgcode
     * @param leagalperson
     * @param leaguepaperId
     * @param p10
     * @param canum
     * @param years
     * @return
     */
    public String makeunitcert(String transId, String unitname, String chinaorgcode, String leagalperson, String leaguepaperId,
                               String p10,String canum, String years){
        // All six values except years are required.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(unitname,"unitname不能为空！");
        SecureCommonUtil.requireNonNull(chinaorgcode,"chinaorgcode不能为空！");
        SecureCommonUtil.requireNonNull(leagalperson,"leagalperson不能为空！");
        SecureCommonUtil.requireNonNull(leaguepaperId,"leaguepaperId不能为空！");
        SecureCommonUtil.requireNonNull(p10,"p10不能为空！");
        SecureCommonUtil.requireNonNull(canum,"canum不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("unitname",unitname);
        busJson.put("chinaorgcode",chinaorgcode);
        busJson.put("leagalperson",leagalperson);
        busJson.put("leaguepaperId",leaguepaperId);
        busJson.put("p10",p10);
        busJson.put("canum",canum);
        // years is forwarded as text and is not parsed, so the body simply lacks the key when
        // years is null.
        if(years != null){
            busJson.put("years",years);
        }
        // Sent on the multi-CA unit-certificate route.
        return dealBussiness(RouteConfig.moreCA_makeUnitCert_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * Issues a personal certificate through the multi-CA route. Every value except years is
     * required, years is added only when non-null, and the reply string is returned unparsed.
     */
    public String makepersoncert(String transId,String username,String idnum,String phonenum,String unitname,
                                  String p10,String canum, String years){
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(username,"usesrname不能为空！");
        SecureCommonUtil.requireNonNull(idnum,"idnum不能为空！");
        SecureCommonUtil.requireNonNull(phonenum,"phonenum不能为空！");
        SecureCommonUtil.requireNonNull(unitname,"unitname不能为空！");
        SecureCommonUtil.requireNonNull(p10,"p10不能为空！");
        SecureCommonUtil.requireNonNull(canum,"canum不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("username",username);
        busJson.put("idnum",idnum);
        busJson.put("phonenum",phonenum);
        busJson.put("unitname",unitname);
        busJson.put("p10",p10);
        busJson.put("canum",canum);
        // Same optional handling of years as makeunitcert.
        if(years != null){
            busJson.put("years",years);
        }
        // Sent on the multi-CA personal-certificate route.
        return dealBussiness(RouteConfig.moreCA_makepersonCert_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }
    /**
     * Updates a unit certificate. certsn, p10 and canum are required, the default fields are added
     * only when non-null, and pkcs7 is put unconditionally.
     */
    public String unitcertupdate(String transId,String certsn,String p10,String canum,String pkcs7,String default1,String default2){
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(certsn,"certsn不能为空！");
        SecureCommonUtil.requireNonNull(p10,"p10不能为空！");
        SecureCommonUtil.requireNonNull(canum,"canum不能为空！");

        JSONObject busJson = new JSONObject();
        busJson.put("certsn",certsn);
        busJson.put("p10",p10);
        busJson.put("canum",canum);
        // pkcs7 is not checked and has no null guard. A null value is put but left out when
        // fastjson serializes with its default settings.
        busJson.put("pkcs7",pkcs7);
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        // Sent on the multi-CA unit-update route.
        return dealBussiness(RouteConfig.moreCA_unitCertupdate_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }
    /**
     * Personal counterpart of unitcertupdate, with the same checks and body and a different route.
     */
    public String personcertupdate(String transId,String certsn,String p10,String canum,String pkcs7,String default1,String default2){
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(certsn,"certsn不能为空！");
        SecureCommonUtil.requireNonNull(p10,"p10不能为空！");
        SecureCommonUtil.requireNonNull(canum,"canum不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("certsn",certsn);
        busJson.put("p10",p10);
        busJson.put("canum",canum);
        // Same unguarded pkcs7 as in unitcertupdate.
        busJson.put("pkcs7",pkcs7);
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        // Sent on the multi-CA personal-update route.
        return dealBussiness(RouteConfig.moreCA_personCertupdate_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }
    /**
     * Revokes a unit certificate. Note that the parameter order is canum then certsn, while the
     * checks and body list certsn first; both values are required.
     */
    public String unitcertrevoke(String transId,String canum,String certsn){
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(certsn,"certsn不能为空！");
        SecureCommonUtil.requireNonNull(canum,"canum不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("certsn",certsn);
        busJson.put("canum",canum);
        // Sent on the multi-CA unit-revoke route.
        return dealBussiness(RouteConfig.moreCA_unitcertRevoke_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }
    /**
     * Personal counterpart of unitcertrevoke, with the same canum-then-certsn parameter order.
     */
    public String personcertrevoke(String transId,String canum,String certsn){
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(certsn,"certsn不能为空！");
        SecureCommonUtil.requireNonNull(canum,"canum不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("certsn",certsn);
        busJson.put("canum",canum);
        // Sent on the multi-CA personal-revoke route.
        return dealBussiness(RouteConfig.moreCA_personcertRevoke_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * Queries a unit certificate's state. The body holds only the required cert value.
     */
    public String unitquerycertstate(String transId,String cert){
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(cert,"cert不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("cert",cert);
        return dealBussiness(RouteConfig.moreCA_unitqueryCertState_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }
    /**
     * Personal counterpart of unitquerycertstate, with an identical body and a different route.
     */
    public String personquerycertstate(String transId,String cert){
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(cert,"cert不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("cert",cert);
        return dealBussiness(RouteConfig.moreCA_personqueryCertState_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }


    /**
     * Reissues a unit certificate. certsn, p10 and canum are all required.
     */
    public String unitcertresign(String transId,String certsn,String p10,String canum){
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(certsn,"certsn不能为空！");
        SecureCommonUtil.requireNonNull(p10,"p10不能为空！");
        SecureCommonUtil.requireNonNull(canum,"canum不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("certsn",certsn);
        busJson.put("p10",p10);
        busJson.put("canum",canum);
        return dealBussiness(RouteConfig.moreCA_unitcertresign_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }
    /**
     * Personal reissue. Unlike unitcertresign, canum is optional here and only certsn and p10 are
     * required.
     */
    public String personcertresign(String transId,String certsn,String p10,String canum){
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(certsn,"certsn不能为空！");
        SecureCommonUtil.requireNonNull(p10,"p10不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("certsn",certsn);
        busJson.put("p10",p10);
        // canum is added only when non-null, so the body may carry just certsn and p10.
        if(canum != null){
            busJson.put("canum",canum);
        }
        return dealBussiness(RouteConfig.moreCA_personcertresign_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * General certificate-state query through the multi-CA routes. Only cert is required, and it
     * is the only key in the body.
     */
    public String querycertstate(String transId,String cert){
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(cert,"cert不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("cert",cert);
        return dealBussiness(RouteConfig.moreCA_querycertstate_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**信安公用api，pc端企业信息上传
     * @param transId
     * @param companyCode
     * @param businessLicense
     * @param identityCard
     * @param default1
     * @param default2
     * @return
     */
    public String companyFileUpload(String transId, String companyCode, String businessLicense, String identityCard, String default1, String default2){
        // companyCode, businessLicense and identityCard are required and sent as given, without
        // any local check of their content.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(companyCode,"companyCode不能为空！");
        SecureCommonUtil.requireNonNull(businessLicense,"businessLicense不能为空！");
        SecureCommonUtil.requireNonNull(identityCard,"identityCard不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("companyCode",companyCode);
        busJson.put("businessLicense",businessLicense);
        busJson.put("identityCard",identityCard);
        // Sent on the company file-upload route.
        return dealBussiness(RouteConfig.certService_companyFileUpload_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 信安公用api，查询企业信息是否存在，及企业认证状态
     * @param transId
     * @param companyCode
     * @param default1
     * @param default2
     * @return
     */
    public String searchCompanyStatus(String transId, String companyCode, String default1, String default2){
        // The body holds only companyCode.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(companyCode,"companyCode不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("companyCode",companyCode);
        // Sent on the company-status route; the reply is returned unparsed.
        return dealBussiness(RouteConfig.certService_searchCompanyStatus_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 信安公用api，制章源文签名（P1编码）
     * @param transId 消息标识
     * @param reqDoc 待签文件
     * @param orgCertNum 企/事业单位或团体名称证书编号
     * @param serviceCode 下级平台编号
     * @param default1 备用字段1
     * @param default2 备用字段2
     * @param default3 备用字段3
     * @return 消息响应 Json 串
     */
    public String signatureDataP1(String transId, String reqDoc, String orgCertNum,String serviceCode,String default1,String default2,String default3){
        // reqDoc is checked only for null. No base64 pattern or length limit applies here, unlike
        // signVerify.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(reqDoc,"reqDoc不能为空！");
        SecureCommonUtil.requireNonNull(orgCertNum,"orgCertNum不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("reqDoc",reqDoc);
        busJson.put("orgCertNum",orgCertNum);
        if(serviceCode != null){
            busJson.put("serviceCode",serviceCode);
        }
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        if(default3 != null){
            busJson.put("default3",default3);
        }
        // Sent on the P1 source-data signature route.
        return dealBussiness(RouteConfig.cert_signatureDataP1_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /***
     * 信安公用api，事件源文签名P1编码
     * @param transId 消息标识
     * @param reqDoc 待签文件
     * @param incidentId 事件ID
     * @return 消息响应 Json 串
     */
    public String incidenSignatureDataP1(String transId, String reqDoc, String incidentId){
        // Both reqDoc and incidentId are required; reqDoc has no format check.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(reqDoc,"reqDoc不能为空！");
        SecureCommonUtil.requireNonNull(incidentId,"incidentId不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("reqDoc",reqDoc);
        busJson.put("incidentId",incidentId);
        // Sent on the incident P1 source-data signature route.
        return dealBussiness(RouteConfig.cert_incidenSignatureDataP1_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }


    /**
     * 信安公用api,（多证书类型）个人印章制作
     * @param transId 消息标识
     * @param personalName 个人姓名
     * @param serviceCode 业务代码
     * @param account 下级平台用户账号
     * @param cardType 证件类型
     * @param cardNumber 证件号码
     * @param realName 经办人姓名
     * @return 消息响应 Json 串
     */
    public String personalCert(String transId, String personalName,String serviceCode,String account,String cardType,String cardNumber,String realName){
        // Same shape as makeCert, but with personalName in place of orgName. personalName and
        // serviceCode are required and the other four values are optional.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(personalName,"personalName不能为空！");
        SecureCommonUtil.requireNonNull(serviceCode,"serviceCode不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("personalName",personalName);
        busJson.put("serviceCode",serviceCode);
        if(account != null){
            busJson.put("account",account);
        }
        if(cardType != null){
            busJson.put("cardType",cardType);
        }
        if(cardNumber != null){
            busJson.put("cardNumber",cardNumber);
        }
        if(realName != null){
            busJson.put("realName",realName);
        }
        // Sent on the personal seal-certificate route.
        return dealBussiness(RouteConfig.seal_personalCert_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 信安公用api，个人签名
     * @param transId
     * @param reqDocHash 待签名数据 Hash 值
     * @param perCertNum 个人证书编号
     * @param Alternate1 备用字段1
     * @param Alternate2 备用字段2
     * @param Alternate3 备用字段3
     * @param Alternate4 备用字段4
     * @param Alternate5 备用字段5
     * @param Alternate6 备用字段6
     * @return
     */
    public String persignature(String transId, String reqDocHash, String perCertNum, String Alternate1,String Alternate2,String Alternate3,String Alternate4,String Alternate5,String Alternate6){
        // reqDocHash and perCertNum are required. The six optional fields use capitalized keys,
        // Alternate1 to Alternate6, exactly as named.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(reqDocHash,"reqDocHash不能为空！");
        SecureCommonUtil.requireNonNull(perCertNum,"perCertNum不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("reqDocHash",reqDocHash);
        busJson.put("perCertNum",perCertNum);

        // Each Alternate field is added only when non-null and independently of the others, so
        // Alternate3 can be sent without Alternate1.
        if(Alternate1 != null){
            busJson.put("Alternate1",Alternate1);
        }
        if(Alternate2 != null){
            busJson.put("Alternate2",Alternate2);
        }
        if(Alternate3 != null){
            busJson.put("Alternate3",Alternate3);
        }
        if(Alternate4 != null){
            busJson.put("Alternate4",Alternate4);
        }
        if(Alternate5 != null){
            busJson.put("Alternate5",Alternate5);
        }
        if(Alternate6 != null){
            busJson.put("Alternate6",Alternate6);
        }
        // Sent on the personal signature route.
        return dealBussiness(RouteConfig.seal_persignature_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     * 信安公用api，个人签名（P1签名）
     * @param transId
     * @param reqDocHash 待签名数据 Hash 值
     * @param perCertNum 个人证书编号
     * @param Alternate1 备用字段1
     * @param Alternate2 备用字段2
     * @param Alternate3 备用字段3
     * @param Alternate4 备用字段4
     * @param Alternate5 备用字段5
     * @param Alternate6 备用字段6
     * @return
     */
    public String persignatureP1(String transId, String reqDocHash, String perCertNum, String Alternate1,String Alternate2,String Alternate3,String Alternate4,String Alternate5,String Alternate6){
        // Same checks and body as persignature; only the route differs.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(reqDocHash,"reqDocHash不能为空！");
        SecureCommonUtil.requireNonNull(perCertNum,"perCertNum不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("reqDocHash",reqDocHash);
        busJson.put("perCertNum",perCertNum);

        if(Alternate1 != null){
            busJson.put("Alternate1",Alternate1);
        }
        if(Alternate2 != null){
            busJson.put("Alternate2",Alternate2);
        }
        if(Alternate3 != null){
            busJson.put("Alternate3",Alternate3);
        }
        if(Alternate4 != null){
            busJson.put("Alternate4",Alternate4);
        }
        if(Alternate5 != null){
            busJson.put("Alternate5",Alternate5);
        }
        if(Alternate6 != null){
            busJson.put("Alternate6",Alternate6);
        }
        // Sent on the personal P1 signature route.
        return dealBussiness(RouteConfig.seal_persignatureP1_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**信安公用api，鉴权签名（带时间戳不带图片）P7
     * @param transId
     * @param reqDocHash 待签名数据 Hash 值
     * @param perCertNum 个人证书编号
     * @param authCode 印章个人验证码
     * @param certSn 可选，印章证书编号
     * @param Alternate1 备用字段1
     * @param Alternate2 备用字段2
     * @param Alternate3 备用字段3
     * @param Alternate4 备用字段4
     * @return
     */
    public String persignP7WithAuth(String transId, String reqDocHash, String perCertNum,String authCode,String certSn,String Alternate1,String Alternate2,String Alternate3,String Alternate4){
        // reqDocHash, perCertNum and authCode are required; certSn and Alternate1 to Alternate4
        // are optional.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(reqDocHash,"reqDocHash不能为空！");
        SecureCommonUtil.requireNonNull(perCertNum,"perCertNum不能为空！");
        SecureCommonUtil.requireNonNull(authCode,"authCode不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("reqDocHash",reqDocHash);
        busJson.put("perCertNum",perCertNum);
        busJson.put("authCode",authCode);

        if(certSn != null){
            busJson.put("certSn",certSn);
        }
        if(Alternate1 != null){
            busJson.put("Alternate1",Alternate1);
        }
        if(Alternate2 != null){
            busJson.put("Alternate2",Alternate2);
        }
        if(Alternate3 != null){
            busJson.put("Alternate3",Alternate3);
        }
        if(Alternate4 != null){
            busJson.put("Alternate4",Alternate4);
        }
        // Sent on the personal P7 auth-signature route.
        return dealBussiness(RouteConfig.seal_persignP7WithAuth_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**
     *信安公用api,鉴权签名（带时间戳不带图片）P1
     * @param transId
     * @param reqDocHash 待签名数据 Hash 值
     * @param orgCertNum 企/事业单位或团体名称证书编号
     * @param authCode 印章个人验证码
     * @param certSn 可选，印章证书编号
     * @param serviceCode 下级平台编号
     * @param Alternate1 备用字段1
     * @param Alternate2 备用字段2
     * @param Alternate3 备用字段3
     * @return
     */
    public String persignP1WithAuth(String transId, String reqDocHash, String orgCertNum,String authCode,String certSn,String serviceCode,String Alternate1,String Alternate2,String Alternate3){
        // Unlike persignP7WithAuth, this variant requires orgCertNum rather than perCertNum. It
        // also takes an optional serviceCode and only three Alternate fields.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(reqDocHash,"reqDocHash不能为空！");
        SecureCommonUtil.requireNonNull(orgCertNum,"orgCertNum不能为空！");
        SecureCommonUtil.requireNonNull(authCode,"authCode不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("reqDocHash",reqDocHash);
        busJson.put("orgCertNum",orgCertNum);
        busJson.put("authCode",authCode);

        if(certSn != null){
            busJson.put("certSn",certSn);
        }
        if(serviceCode != null){
            busJson.put("serviceCode",serviceCode);
        }

        if(Alternate1 != null){
            busJson.put("Alternate1",Alternate1);
        }
        if(Alternate2 != null){
            busJson.put("Alternate2",Alternate2);
        }
        if(Alternate3 != null){
            busJson.put("Alternate3",Alternate3);
        }
        // Sent on the personal P1 auth-signature route.
        return dealBussiness(RouteConfig.seal_persignP1WithAuth_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }


    /**信安公用api，发送短信
     * @param transId
     * @param phone
     * @param content
     * @return
     */
    public String sendShortMsg(String transId,String phone,String content){
        // phone and content are both required and forwarded as given; no phone-number format is
        // checked here.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(phone,"phone不能为空！");
        SecureCommonUtil.requireNonNull(content,"content不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("phone",phone);
        busJson.put("content",content);
        // Sent on the short-message route.
        return dealBussiness(RouteConfig.short_sendShortMsg_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**信安公用api，发送短信验证码
     * @param transId
     * @param phone
     * @param content
     * @return
     */
    public String sendShortMsgCode(String transId,String phone,String content){
        // Same checks and body as sendShortMsg; only the route differs.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(phone,"phone不能为空！");
        SecureCommonUtil.requireNonNull(content,"content不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("phone",phone);
        busJson.put("content",content);
        // Sent on the short-message code route.
        return dealBussiness(RouteConfig.short_sendShortMsgCode_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**信安公用api，获取短信发送状态信息
     * @param transId
     * @param startTime
     * @param endTime
     * @return
     */
    public String getShortMsgInfo(String transId,String startTime,String endTime){
        // startTime and endTime are required but not parsed or compared, so their format and order
        // are left to the service.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(startTime,"startTime不能为空！");
        SecureCommonUtil.requireNonNull(endTime,"endTime不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("startTime",startTime);
        busJson.put("endTime",endTime);
        // Sent on the short-message status route.
        return dealBussiness(RouteConfig.short_getShortMsgInfo_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**信安公用api,用户ukey签章印章图片上传
     * @param transId
     * @param sealImgName 印章图像名称
     * @param sealImg 印章图像编码
     * @param certSn 印章证书编号
     * @param serviceCode 下级平台编号
     * @param default1 备用字段1
     * @param default2 备用字段2
     * @return
     */
    public String ukeySealImgUpload(String transId, String sealImgName, String sealImg, String certSn,String serviceCode,String default1,String default2){
        // sealImgName, sealImg and certSn are required. Unlike sealImgUpload, the seal is
        // identified by certSn rather than orgCertNum.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(sealImgName,"sealImgName不能为空！");
        SecureCommonUtil.requireNonNull(sealImg,"sealImg不能为空！");
        SecureCommonUtil.requireNonNull(certSn,"certSn不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("sealImgName",sealImgName);
        busJson.put("sealImg",sealImg);
        busJson.put("certSn",certSn);
        if(serviceCode != null){
            busJson.put("serviceCode",serviceCode);
        }
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        // Sent on the ukey seal-image upload route.
        return dealBussiness(RouteConfig.short_ukeySealImgUpload_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /**信安公用api，印章启用/禁用接口
     * @param transId
     * @param sealNum 印章图片编号
     * @param enable 印章启用标致
     * @param default1 备用字段1
     * @param default2 备用字段2
     * @param default3 备用字段3
     * @return
     */
    public String ukeySealEnable(String transId, String sealNum,String enable,String default1,String default2,String default3){
        // sealNum and enable are required. enable is forwarded as text without checking it against
        // any set of values.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(sealNum,"sealNum不能为空！");
        SecureCommonUtil.requireNonNull(enable,"enable不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("sealNum",sealNum);
        busJson.put("enable",enable);
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        if(default3 != null){
            busJson.put("default3",default3);
        }
        // Sent on the seal enable route.
        return dealBussiness(RouteConfig.short_ukeySealEnable_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }

    /** 信安公用api，重制印章接口
     * @param transId
     * @param sealStructure 印章结构体
     * @param certSn 印章证书编号
     * @param default1 备用字段1
     * @param default2 备用字段2
     * @return
     */
    public String updateUkeySeal(String transId, String sealStructure,String certSn,String default1,String default2){
        // sealStructure and certSn are required, and sealStructure is forwarded without a format
        // check.
        SecureCommonUtil.checkTransId(transId);
        SecureCommonUtil.requireNonNull(sealStructure,"sealStructure不能为空！");
        SecureCommonUtil.requireNonNull(certSn,"certSn不能为空！");
        JSONObject busJson = new JSONObject();
        busJson.put("sealStructure",sealStructure);
        busJson.put("certSn",certSn);
        if(default1 != null){
            busJson.put("default1",default1);
        }
        if(default2 != null){
            busJson.put("default2",default2);
        }
        // Sent on the ukey seal update route; the reply string is returned unparsed.
        return dealBussiness(RouteConfig.short_updateUkeySeal_url, transId, busJson.toJSONString(), PreRouteUtils::requestBusiness);
    }
}
