/*
 * Validates the inputs of certificate, key, signing, envelope and timestamp operations, hands the
 * work to the inherited secureService, and wraps each result as a JSON string with status, message
 * and data. The single instance is reached through getInstance. Null arguments are rejected by
 * SecureCommonUtil.requireNonNull before any other check, and format checks such as the Base64
 * pattern or the allowed codes run before the service is called. Most methods let service
 * exceptions propagate, but getTsInfo, getTsDetail, getSignTime and getCertDn turn them into an
 * error status inside the returned JSON.
 */
package com.talbenix;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import com.velberio.exception.InvalidArgumentException;
import com.velberio.exception.NullArgumentException;
import com.velberio.util.SecureCommonUtil;

import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.util.Base64;
import java.util.regex.Pattern;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 密钥服务实现类
 */
public class CertUtilsImpl extends AbstractBusinessHandler {

	/**
	 * Private so that the only instance is the one built in Holder.
	 */
	private CertUtilsImpl(){
	}
	
	/**
	 * The JVM initializes Holder on the first getInstance call, so INSTANCE is created lazily and
	 * exactly once, even when several threads make that first call together.
	 */
	private static class Holder{
		private static final CertUtilsImpl INSTANCE = new CertUtilsImpl();
	}
	
	public final static CertUtilsImpl getInstance(){
		return Holder.INSTANCE;
	}

	/**
	 * Checks the format of dn with checkDn, then asks the service for the hash of a PKCS#10
	 * request over dn and publicKey. signHash returns its result under sm2Sign, the same name as
	 * generaterP10's signature parameter, and generaterP10 takes the same dn and publicKey.
	 */
	public String initP10(String dn, String publicKey){
		SecureCommonUtil.requireNonNull(dn,"dn不能为空！");
		SecureCommonUtil.requireNonNull(publicKey,"publicKey不能为空！");
		SecureCommonUtil.checkDn(dn);
		String reqDocHash = this.secureService.p10GeneratorHash(dn,publicKey);
        JSONObject dataJson = new JSONObject();
        dataJson.put("hash", reqDocHash);
        JSONObject reJson = new JSONObject();
        reJson.put("status", "0");
        reJson.put("message", "success");
        // data holds a serialized JSON string, not a nested object, so callers parse the response
        // and then parse data again, for example
        // {"status":"0","message":"success","data":"{\"hash\":\"...\"}"}. Every success response
        // in this class has this shape.
        reJson.put("data", dataJson.toJSONString());
        return reJson.toJSONString();
	}
	
	/**
	 * Unlike initP10, dn is only null-checked here and is not passed through checkDn; the service
	 * builds the P10 string from the signature.
	 */
	public String generaterP10(String dn, String publicKey, String sm2Sign){
		SecureCommonUtil.requireNonNull(dn,"dn不能为空！");
		SecureCommonUtil.requireNonNull(publicKey,"publicKey不能为空！");
		SecureCommonUtil.requireNonNull(sm2Sign,"sm2Sign不能为空！");		
		String p10 = this.secureService.p10GeneratorString(dn, publicKey, sm2Sign);
        JSONObject dataJson = new JSONObject();
        dataJson.put("p10", p10);
        JSONObject reJson = new JSONObject();
        reJson.put("status", "0");
        reJson.put("message", "success");
        reJson.put("data", dataJson.toJSONString());
        return reJson.toJSONString();
	}
	
	public String hashCalc(String reqDoc, String cert){		
		SecureCommonUtil.requireNonNull(reqDoc,"reqDoc不能为空！");
		SecureCommonUtil.requireNonNull(cert,"cert不能为空！");
		// The public key is extracted from cert first and then passed with reqDoc to calcHash.
		// Only null is checked here, so a malformed certificate fails inside the service.
		String reqDocHash = this.secureService.calcHash(reqDoc,this.secureService.getPubKey(cert));		
        JSONObject dataJson = new JSONObject();
        dataJson.put("hash", reqDocHash);
        JSONObject reJson = new JSONObject();
        reJson.put("status", "0");
        reJson.put("message", "success");
        reJson.put("data", dataJson.toJSONString());
        return reJson.toJSONString();
	}
	
	/**
	 * oriData must be a JSON object that has reqSignerName and at least one of anywriteScript,
	 * anywriteImage or fingerPrint. After validation, the unmodified oriData string is enveloped
	 * with p12Cert, not the parsed object.
	 */
	public String getEncData(String p12Cert, String oriData){
		SecureCommonUtil.requireNonNull(p12Cert,"p12Cert不能为空！");
		SecureCommonUtil.requireNonNull(oriData,"oriData不能为空！");
		try{
			JSONObject json = JSONObject.parseObject(oriData);
			// A null parse result is reported with the same message as a JSONException.
			if(json == null){
				throw new InvalidArgumentException("oriData格式必须为json字符串！");
			}
			SecureCommonUtil.requireNonNull(json.getString("reqSignerName"),"oriData中reqSignerName不能为空！");			
			if(json.getString("anywriteScript")==null && json.getString("anywriteImage")==null && json.getString("fingerPrint")==null){
				throw new NullArgumentException("anywriteScript、anywriteImage、fingerPrint不能全部为空，至少选其一！");
			}
		}catch(JSONException e){
			throw new InvalidArgumentException("oriData格式必须为json字符串！",e);
		}
		String encData = this.secureService.envelopedData(p12Cert, oriData);
		// Removes any provider named BC and registers a new BouncyCastleProvider at the end of the
		// JVM-wide provider list. This affects every thread in the process and happens only when
		// envelopedData returned normally.
		Security.removeProvider("BC");
		Security.addProvider(new BouncyCastleProvider());		
        JSONObject dataJson = new JSONObject();
        dataJson.put("encData", encData);
        JSONObject reJson = new JSONObject();
        reJson.put("status", "0");
        reJson.put("message", "success");
        reJson.put("data", dataJson.toJSONString());
        return reJson.toJSONString();
	}
	
	/**
	 * Index 0 of the service's array is written as publicKey and index 1 as privateKey.
	 */
	public String genKeyPairs(){
		String[] genKeyPairs = this.secureService.getGenKeyPairs();
        JSONObject dataJson = new JSONObject();
        dataJson.put("publicKey", genKeyPairs[0]);
        dataJson.put("privateKey", genKeyPairs[1]);
        JSONObject reJson = new JSONObject();
        reJson.put("status", "0");
        reJson.put("message", "success");
        reJson.put("data", dataJson.toJSONString());
        return reJson.toJSONString();
	}
	
	/**
	 * Neither privateKey nor hash gets a format check; the service's signature is returned as
	 * data.sm2Sign.
	 */
	public String signHash(String privateKey,String hash){
		SecureCommonUtil.requireNonNull(privateKey,"privateKey不能为空！");
		SecureCommonUtil.requireNonNull(hash,"hash不能为空！");
		String signHash = this.secureService.getSignHash(privateKey,hash);
		 JSONObject dataJson = new JSONObject();
	     dataJson.put("sm2Sign", signHash);
	     JSONObject reJson = new JSONObject();
	     reJson.put("status", "0");
	     reJson.put("message", "success");
	     reJson.put("data", dataJson.toJSONString());
	     return reJson.toJSONString();
	}
	
	/**
	 * All three values are only null-checked and go straight to the service, which produces the
	 * pkcs7 string.
	 */
	public String genPkcs7(String newP10,String cst,String privateKey){
		SecureCommonUtil.requireNonNull(newP10,"newP10不能为空！");
		SecureCommonUtil.requireNonNull(cst,"cst不能为空！");
		SecureCommonUtil.requireNonNull(privateKey,"privateKey不能为空！");		
		String genPkcs7 = this.secureService.getGenPkcs7(newP10,cst,privateKey);
		JSONObject dataJson = new JSONObject();
	    dataJson.put("pkcs7", genPkcs7);
	    JSONObject reJson = new JSONObject();
	    reJson.put("status", "0");
	    reJson.put("message", "success");
	    reJson.put("data", dataJson.toJSONString());
	    return reJson.toJSONString();
	}

	/**
	 * The service receives signCertPrivateKey together with encPrivateKey, and its result is
	 * returned under encCertPrivateKey.
	 */
	public String decryptPrivateKey(String signCertPrivateKey,String encPrivateKey){
		SecureCommonUtil.requireNonNull(signCertPrivateKey,"signCertPrivateKey不能为空！");
		SecureCommonUtil.requireNonNull(encPrivateKey,"encPrivateKey不能为空！");		
		String encCertPrivateKey = this.secureService.getDecryptPrivateKey(signCertPrivateKey, encPrivateKey);		
		JSONObject dataJson = new JSONObject();
	    dataJson.put("encCertPrivateKey", encCertPrivateKey);
	    JSONObject reJson = new JSONObject();
	    reJson.put("status", "0");
	    reJson.put("message", "success");
	    reJson.put("data", dataJson.toJSONString());
	    return reJson.toJSONString();
	}
	
	/**
	 * requestType must be 0 or 1, hashAlgorithm must be 0, 3 or 4, and inData must be Base64 text.
	 * The service hashes inData as given, without decoding it, and builds the request from that
	 * hash.
	 */
	public String createTsRequest(String requestType,String hashAlgorithm,String inData){
		SecureCommonUtil.requireNonNull(requestType,"requestType不能为空");
		SecureCommonUtil.requireNonNull(hashAlgorithm,"hashAlgorithm不能为空");
		SecureCommonUtil.requireNonNull(inData,"inData不能为空");
		if(requestType != null){
			if(!"0".equals(requestType) && !"1".equals(requestType)){
				throw new InvalidArgumentException("requestType现在支持的值为【0,1】，输入值为："+requestType);
			}
		}
		if(hashAlgorithm != null){
			if(!"0".equals(hashAlgorithm) && !"3".equals(hashAlgorithm) && !"4".equals(hashAlgorithm)){
				throw new InvalidArgumentException("hashAlgorithm现在支持的值为【0,3,4】，输入值为："+hashAlgorithm);
			}
		}		
		String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
		boolean isBase64 = Pattern.matches(base64Pattern, inData);
		if(!isBase64){
			throw new InvalidArgumentException("inData不是base64格式！");
		}
		String timestampRequest = this.secureService.getCreateTsRequest(requestType, hashAlgorithm, this.secureService.calcHash(inData));
		JSONObject dataJson = new JSONObject();
	    dataJson.put("timestampRequest", timestampRequest);
	    JSONObject reJson = new JSONObject();
	    reJson.put("status", "0");
	    reJson.put("message", "success");
	    reJson.put("data", dataJson.toJSONString());
	    return reJson.toJSONString();
	}
		
	/**
	 * Unlike createTsRequest, the Base64 check runs before the algorithm codes are checked.
	 * signAlgorithm must be 1 or 2, and isVerified is the service's string passed through
	 * unchanged.
	 */
	public String verifyTsValidity(String timestampResponse,String hashAlgorithm,String signAlgorithm){
		SecureCommonUtil.requireNonNull(timestampResponse,"timestampResponse不能为空");
		SecureCommonUtil.requireNonNull(hashAlgorithm,"hashAlgorithm不能为空");
		SecureCommonUtil.requireNonNull(signAlgorithm,"signAlgorithm不能为空");
		String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
		boolean isBase64 = Pattern.matches(base64Pattern, timestampResponse);
		if(!isBase64){
			throw new InvalidArgumentException("timestampResponse不是base64格式！");
		}
		if(hashAlgorithm != null){
			if(!"0".equals(hashAlgorithm) && !"3".equals(hashAlgorithm) && !"4".equals(hashAlgorithm)){
				throw new InvalidArgumentException("hashAlgorithm现在支持的值为【0,3,4】，输入值为："+hashAlgorithm);
			}
		}
		if(signAlgorithm != null){
			if(!"1".equals(signAlgorithm) && !"2".equals(signAlgorithm)){
				throw new InvalidArgumentException("signAlgorithm现在支持的值为【1,2】，输入值为："+signAlgorithm);
			}
		}
		String isVerified = this.secureService.getVerifyTsValidity(timestampResponse, hashAlgorithm, signAlgorithm);
		JSONObject dataJson = new JSONObject();
	    dataJson.put("isVerified", isVerified);
	    JSONObject reJson = new JSONObject();
	    reJson.put("status", "0");
	    reJson.put("message", "success");
	    reJson.put("data", dataJson.toJSONString());
		return reJson.toJSONString();
	}
	
	/**
	 * A bad Base64 input still throws. Any exception from the service, or from reading tsInfo[0]
	 * and tsInfo[1], becomes an error status with no data key.
	 */
	public String getTsInfo(String timestampResponse){
		SecureCommonUtil.requireNonNull(timestampResponse,"timestampResponse不能为空");
		String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
		boolean isBase64 = Pattern.matches(base64Pattern, timestampResponse);
		if(!isBase64){
			throw new InvalidArgumentException("timestampResponse不是base64格式！");
		}
		JSONObject dataJson = new JSONObject();
		try{
			String[] tsInfo = this.secureService.getTsInfo(timestampResponse);
		    dataJson.put("issuerName", tsInfo[0]);
		    dataJson.put("time", tsInfo[1]);
		}catch(Exception e){
			JSONObject reJson = new JSONObject();
		    reJson.put("status", "0101001001002");
		    reJson.put("message", "请确认输入参数是否正确");
		    return reJson.toJSONString();
		}
	    JSONObject reJson = new JSONObject();
	    reJson.put("status", "0");
	    reJson.put("message", "success");
	    reJson.put("data", dataJson.toJSONString());
		return reJson.toJSONString();
	}	
	
	/**
	 * itemNumber must be exactly one of the decimal strings 0 through 11, with no leading zeros or
	 * spaces, so 05 and 12 are both rejected.
	 */
	public String getTsDetail(String timestampResponse,String itemNumber){
		SecureCommonUtil.requireNonNull(timestampResponse,"timestampResponse不能为空");
		SecureCommonUtil.requireNonNull(itemNumber,"itemNumber不能为空");
		String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
		boolean isBase64 = Pattern.matches(base64Pattern, timestampResponse);
		if(!isBase64){
			throw new InvalidArgumentException("timestampResponse不是base64格式！");
		}		
		if(itemNumber != null){
			if(!"0".equals(itemNumber) && !"1".equals(itemNumber) && !"2".equals(itemNumber) && !"3".equals(itemNumber) && !"4".equals(itemNumber) && !"5".equals(itemNumber) && !"6".equals(itemNumber) && !"7".equals(itemNumber) && !"8".equals(itemNumber) && !"9".equals(itemNumber) && !"10".equals(itemNumber) && !"11".equals(itemNumber)){
				throw new InvalidArgumentException("itemNumber现在支持的值为【0,1,2,3,4,5,6,7,8,9,10,11】，输入值为："+itemNumber);
			}
		}
		JSONObject dataJson = new JSONObject();
		try{
		    String itemValue = this.secureService.getTsDetail(timestampResponse,itemNumber);	
		    dataJson.put("itemValue", itemValue);
		}catch(Exception e){
			JSONObject reJson = new JSONObject();
		    reJson.put("status", "0101001001002");
		    reJson.put("message", "请确认输入参数是否正确");
		    return reJson.toJSONString();
		}
	    JSONObject reJson = new JSONObject();
	    reJson.put("status", "0");
	    reJson.put("message", "success");
	    reJson.put("data", dataJson.toJSONString());
		return reJson.toJSONString();
	}
	
	/**
	 * A failure sets the error status, but unlike getTsInfo the response still carries data, which
	 * is then the empty object string {}.
	 */
	public String getSignTime(String signture){
		SecureCommonUtil.requireNonNull(signture,"signture不能为空！");
		String signTime = null;
		String status = "0";
		String msg = "success";
		JSONObject dataJson = new JSONObject();		
		try {
			signTime = this.secureService.getSignTime(signture);
			dataJson.put("signTime", signTime);
		 } catch (Exception e) {
			 System.out.println("111");
			 status = "0101001001002";
			 msg = "请检查签名格式是否正确!";			 
		 }
		 JSONObject reJson = new JSONObject();
		 reJson.put("status", status);
		 reJson.put("message", msg);
		 reJson.put("data", dataJson.toJSONString());
		 return reJson.toJSONString();
	}	
	
	/**
	 * Has the same shape as getSignTime: on failure data is {}, and status and message describe
	 * the error. Only the service checks the certificate's format.
	 */
	public String getCertDn(String cert){
		SecureCommonUtil.requireNonNull(cert,"cert不能为空！");
		String status = "0";
		String msg = "success";
		JSONObject dataJson = new JSONObject();
		String certDn = null;
		try {
			certDn = this.secureService.getCertDn(cert);
			dataJson.put("certDn", certDn);
		 } catch (Exception e) {
			 status = "0101001001002";
			 msg = "获取证书主题失败,请检查证书格式是否正确!";	
		 }
		 JSONObject reJson = new JSONObject();
		 reJson.put("status", status);
		 reJson.put("message", msg);
		 reJson.put("data", dataJson.toJSONString());
		 return reJson.toJSONString();
	}
	
	/**
	 * Only reqDoc must be Base64; it is decoded and read as UTF-8 text before verification, while
	 * cert and sign reach the service unchanged. A failed verification is not an error: status
	 * stays 0 and data.state is 01, while 00 means verified.
	 */
	public String rsaSignVerifyP1(String reqDoc, String cert,String sign){
		SecureCommonUtil.requireNonNull(reqDoc,"reqDoc不能为空！");
		SecureCommonUtil.requireNonNull(cert,"cert不能为空！");
		SecureCommonUtil.requireNonNull(sign,"sign不能为空！");
		String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
		boolean isBase64 = Pattern.matches(base64Pattern, reqDoc);
		if(!isBase64){
			throw new InvalidArgumentException("reqDoc不是base64格式！");
		}
		String decodeReqDoc = new String(Base64.getDecoder().decode(reqDoc),StandardCharsets.UTF_8);
		String status = "0";
		String msg = "success"; 
		JSONObject dataJson = new JSONObject();		
		boolean rsaSignVerifyP1 = this.secureService.rsaSignVerifyP1(decodeReqDoc, cert, sign);
		dataJson.put("state", rsaSignVerifyP1?"00":"01");
		JSONObject reJson = new JSONObject();
		reJson.put("status", status);
		reJson.put("message", msg);
		reJson.put("data", dataJson.toJSONString());
		return reJson.toJSONString();
	}
	
}
