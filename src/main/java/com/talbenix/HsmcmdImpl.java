/*
 * Turns three kinds of command parameters into JSON request bodies and passes each one, with its
 * route constant and transaction id, to the inherited dealBussiness.
 * PreRouteUtils::requestBusiness is supplied as the function that posts the envelope and parses
 * the reply. Each public method first checks the transaction id and rejects null required fields,
 * so no body is built from incomplete input. One shared instance is handed out by getInstance.
 */
package com.talbenix;

import com.velberio.util.SecureCommonUtil;

import com.alibaba.fastjson.JSONObject;

public class HsmcmdImpl extends AbstractBusinessHandler{
	private HsmcmdImpl(){
		
	}
	
	/**
	 * The JVM initializes Holder only on the first getInstance call, so the single instance is
	 * created lazily, and class initialization makes that creation thread-safe.
	 */
	private static class Holder{
		private static final HsmcmdImpl INSTANCE=new HsmcmdImpl();
	}
	
	public static final HsmcmdImpl getInstance() {
		return Holder.INSTANCE;
	}
	
	public String common(String transId,String inDataLen,String inData){
		SecureCommonUtil.checkTransId(transId);
		SecureCommonUtil.requireNonNull(inDataLen, "inDataLen不能为空！");
		SecureCommonUtil.requireNonNull(inData, "inData不能为空！");
		JSONObject busJson=new JSONObject();
		busJson.put("inDataLen", inDataLen);
		busJson.put("inData", inData);
		return dealBussiness(RouteConfig.hsmcmd_common, transId, busJson.toJSONString(),PreRouteUtils::requestBusiness );
	}
	
	public String provider(String transId,String specialtyType,String serviceType,String deviceType,String sTID,String sRand,String extend,String divData) {
		SecureCommonUtil.checkTransId(transId);
		SecureCommonUtil.requireNonNull(specialtyType, "specialtyType不能为空！");
		SecureCommonUtil.requireNonNull(serviceType, "serviceType不能为空！");
		SecureCommonUtil.requireNonNull(deviceType, "deviceType不能为空！");
		SecureCommonUtil.requireNonNull(sTID, "sTID不能为空！");
		SecureCommonUtil.requireNonNull(sRand, "sRand不能为空！");
		JSONObject busJson=new JSONObject();
		busJson.put("specialtyType", specialtyType);
		busJson.put("serviceType", serviceType);
		busJson.put("deviceType", deviceType);
		busJson.put("sTID", sTID);
		busJson.put("sRand", sRand);
		// extend and divData are optional: when null their keys are left out, so the body holds
		// only the five required fields.
		if(extend!=null)
			busJson.put("extend", extend);
		if(divData!=null)
			busJson.put("divData", divData);
		return dealBussiness(RouteConfig.short_provider_url, transId, busJson.toJSONString(),PreRouteUtils::requestBusiness );
	}
	
	/**
	 * Builds the same inDataLen/inData body as common; only the route constant differs.
	 */
	public String disEncrptData(String transId,String inDataLen,String inData) {
		SecureCommonUtil.checkTransId(transId);
		SecureCommonUtil.requireNonNull(inDataLen, "inDataLen不能为空！");
		SecureCommonUtil.requireNonNull(inData, "inData不能为空！");
		JSONObject busJson=new JSONObject();
		busJson.put("inDataLen", inDataLen);
		busJson.put("inData", inData);
		return dealBussiness(RouteConfig.encrypt_disEncrptData_url, transId, busJson.toJSONString(),PreRouteUtils::requestBusiness);
	}
}
