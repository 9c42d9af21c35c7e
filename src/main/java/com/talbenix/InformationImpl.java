/*
 * Validates and packages data for three upload operations and one audit-status query. Each one is
 * sent through the inherited dealBussiness to its own RouteConfig route, with
 * PreRouteUtils::requestBusiness as the posting function. Every method checks the transaction id
 * and enforces its required fields with requireNonNull. It then copies the values into a fastjson
 * JSONObject under keys equal to the parameter names and serializes it. Information loads this
 * class by name and calls its static getInstance and public methods by reflection, so those names
 * and their String parameter lists must stay unchanged.
 */
package com.talbenix;

import com.velberio.util.SecureCommonUtil;

import com.alibaba.fastjson.JSONObject;

public class InformationImpl extends AbstractBusinessHandler{
	private InformationImpl(){
		
	}
	
	/**
	 * Holder idiom: the instance is created on the first getInstance call, under the JVM's
	 * class-initialization locking.
	 */
	private static class Holder{
		private static final InformationImpl INSTANCE=new InformationImpl();
	}
	
	public static final InformationImpl getInstance() {
		return Holder.INSTANCE;
	}
	
	/**
	 * All seven data fields are required; a null in any of them stops the call before a body is
	 * built.
	 */
	public String personInfoUpload(String transId,String unitName,String orgCode,String name,String idNum,
			String phoneNum, String idCardFile, String certForm){
		SecureCommonUtil.checkTransId(transId);
		SecureCommonUtil.requireNonNull(unitName, "unitName不能为空！");
		SecureCommonUtil.requireNonNull(orgCode, "orgCode不能为空！");
		SecureCommonUtil.requireNonNull(name, "name不能为空！");
		SecureCommonUtil.requireNonNull(idNum, "idNum不能为空！");
		SecureCommonUtil.requireNonNull(phoneNum, "phoneNum不能为空！");
		SecureCommonUtil.requireNonNull(idCardFile, "idCardFile不能为空！");
		SecureCommonUtil.requireNonNull(certForm, "certForm不能为空！");
		JSONObject busJson=new JSONObject();
		busJson.put("unitName", unitName);
		busJson.put("orgCode", orgCode);
		busJson.put("name", name);
		busJson.put("idNum", idNum);
		busJson.put("phoneNum", phoneNum);
		busJson.put("idCardFile", idCardFile);
		busJson.put("certForm", certForm);
		return dealBussiness(RouteConfig.information_personInfoUpload_url, transId, busJson.toJSONString(),PreRouteUtils::requestBusiness);
	}
	
	/**
	 * Only type is required. orgCode and idNum are added only when non-null, so type "1" with only
	 * idNum "X" sends {"type":"1","idNum":"X"}.
	 */
	public String queryAuditStatus(String transId, String type, String orgCode, String idNum) {
		SecureCommonUtil.checkTransId(transId);
		SecureCommonUtil.requireNonNull(type, "type不能为空！");
		JSONObject busJson=new JSONObject();
		busJson.put("type", type);
		if(orgCode!=null)
			busJson.put("orgCode", orgCode);
		if(idNum!=null)
			busJson.put("idNum", idNum);
		return dealBussiness(RouteConfig.information_queryAuditStatus_url, transId, busJson.toJSONString(),PreRouteUtils::requestBusiness);
	}

	/**
	 * All nine data fields are required, and the checks run in parameter order, so the first null
	 * found decides the error message.
	 */
	public String unitInfoUpload(String transId, String unitName, String orgCode, String legalPersonName, String legalPersonId,
			 String legalPersonPhone, String businessLicenseFile, String sealImg, String certForm, String powerAttorney) {
		SecureCommonUtil.checkTransId(transId);
		SecureCommonUtil.requireNonNull(unitName, "unitName不能为空！");
		SecureCommonUtil.requireNonNull(orgCode, "orgCode不能为空！");
		SecureCommonUtil.requireNonNull(legalPersonName, "legalPersonName不能为空！");
		SecureCommonUtil.requireNonNull(legalPersonId, "legalPersonId不能为空！");
		SecureCommonUtil.requireNonNull(legalPersonPhone, "legalPersonPhone不能为空！");
		SecureCommonUtil.requireNonNull(businessLicenseFile, "businessLicenseFile不能为空！");
		SecureCommonUtil.requireNonNull(sealImg, "sealImg不能为空！");
		SecureCommonUtil.requireNonNull(certForm, "certForm不能为空！");
		SecureCommonUtil.requireNonNull(powerAttorney, "powerAttorney不能为空！");
		JSONObject busJson=new JSONObject();
		busJson.put("unitName", unitName);
		busJson.put("orgCode", orgCode);
		busJson.put("legalPersonName", legalPersonName);
		busJson.put("legalPersonId", legalPersonId);
		busJson.put("legalPersonPhone", legalPersonPhone);
		busJson.put("businessLicenseFile", businessLicenseFile);
		busJson.put("sealImg", sealImg);
		busJson.put("certForm", certForm);
		busJson.put("powerAttorney", powerAttorney);
		return dealBussiness(RouteConfig.information_unitInfoUpload_url, transId, busJson.toJSONString(),PreRouteUtils::requestBusiness);
	}
	
	/**
	 * personInfo arrives as JSON text, unlike the other fields, which are copied as plain strings.
	 */
	public String personInfoUploadBatch(String transId, String unitName, String orgCode, String certForm, String powerAttorney,
			String personInfo) {
		SecureCommonUtil.checkTransId(transId);
		SecureCommonUtil.requireNonNull(unitName, "unitName不能为空！");
		SecureCommonUtil.requireNonNull(orgCode, "orgCode不能为空！");
		SecureCommonUtil.requireNonNull(certForm, "certForm不能为空！");
		SecureCommonUtil.requireNonNull(powerAttorney, "powerAttorney不能为空！");
		SecureCommonUtil.requireNonNull(personInfo, "personInfo不能为空！");
		JSONObject busJson=new JSONObject();
		busJson.put("unitName", unitName);
		busJson.put("orgCode", orgCode);
		busJson.put("certForm", certForm);
		busJson.put("powerAttorney", powerAttorney);
		// personInfo is parsed rather than stored as text, so it is embedded as nested JSON. For
		// example, the input [{"name":"A"}] yields "personInfo":[{"name":"A"}] instead of a
		// quoted, escaped string. Malformed text makes JSONObject.parse throw, so nothing is sent.
		busJson.put("personInfo", JSONObject.parse(personInfo));
		return dealBussiness(RouteConfig.information_personInfoUploadBatch_url, transId, busJson.toJSONString(),PreRouteUtils::requestBusiness);
	}
	
	
}
