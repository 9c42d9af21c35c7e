/*
 * Builds the full gateway addresses of the remote certificate, seal, cryptographic, identity-check
 * and messaging endpoints as string constants. A single static initializer reads the gateway base
 * once from the PasswordServiceConfig singleton and joins it to a fixed relative path for each
 * field, so all constants get their values together on first use of the class. Later changes to
 * the gateway configuration are not seen. If the config lookup throws, class initialization fails
 * and every later access to the class fails too.
 */
package com.talbenix;

import com.velberio.config.PasswordServiceConfig;

/**
 * Instances carry nothing, since every member is static; a subclass gains only unqualified access
 * to the constants.
 */
public class RouteConfig {
	/**
	 * Every field is a blank static final, so each must be assigned exactly once in the static
	 * block below or the class will not compile. Being protected static, they are visible within
	 * com.talbenix and to subclasses.
	 */
	protected final static String RANDOM_URL;
	/**
	 * No value is given at declaration; the static block sets this and every other field to base
	 * plus path, and the text never changes afterwards.
	 */
	protected final static String REQ_CHANNEL_URL;
	protected final static String PASSWORDUPD_URL;
	protected final static String MAKECERT_URL;
	protected final static String MAKE_ENT_CERT_URL;
	/**
	 * Resolves under certservice/, whereas CERT_UPDATECERT_URL resolves under cert/, and
	 * REVOKECERT_URL and CERT_REVOKECERT split the same way, so choose by path rather than by
	 * name.
	 */
	protected final static String UPDATECERT_URL;
	protected final static String REVOKECERT_URL;
	protected final static String SIGNMULTICA_URL;
	protected final static String VERIFY_URL;
	/**
	 * Holds the same text as cert_sealImgUpload_url, and GETSEAL_URL the same as
	 * cert_sealImgDownload_url, because each pair joins the same base and path; changing one path
	 * in the static block does not change its twin.
	 */
	protected final static String UPLOADSEAL_URL;
	protected final static String GETSEAL_URL;
	protected final static String cert_createCert_url;
	protected final static String CERT_UPDATECERT_URL;
	protected final static String CERT_REVOKECERT;
	protected final static String atomicservice_HsmEncrypData;
	protected final static String atomicservice_HsmDecryptData;
	protected final static String atomicservice_HsmSM2Sign;
	protected final static String atomicservice_HsmSM2Verify;
	protected final static String atomicservice_HsmSM2PublicKeyEncryptData;
	protected final static String atomicservice_HsmSM2PriKeyDecryptData;
	protected final static String atomicservice_HsmGenMac;
	protected final static String atomicservice_HsmVerifyMac;
	protected final static String cert_enterpriseSeal_url;
	protected final static String cert_sealImgUpload_url;
	protected final static String cert_sealImgDownload_url;
	protected final static String cert_hashSignVerify_url;
	protected final static String cert_incidentCert_url;
	protected final static String cert_incidenSignature_url;
	protected final static String cert_getRandom_url;
	protected final static String cert_versifySignature_url;
	protected final static String cert_registerEnterprise_url;
	protected final static String cert_random_url;
	protected final static String cert_equipmentCert_url;
	protected final static String cert_enterpriseSealP1_url;
	protected final static String cert_incidenSignatureP1_url;
	protected final static String cert_httpsCert_url;
	protected final static String cert_makeDoubleCert_url;
	protected final static String cert_downloadCRL_url;
	protected final static String cert_hashSignVerifyP1_url;
	protected final static String cert_queryCertState_url;
	protected final static String cert_queryCert_url;
	protected final static String cert_signVerify_url;
	protected final static String cert_signVerifyP1_url;
	protected final static String cert_incidentCertMake_url;
	protected final static String cert_certAuth_url;
	protected final static String cert_sealsRevoked_url;
	protected final static String cert_sealQuery_url;
	protected final static String cert_smsCode_url;
	protected final static String cert_signP7WithAuth_url;
	protected final static String cert_signP1WithAuth_url;
	/**
	 * This and the next five share the atom/symmetric/ prefix with atomicservice_HsmEncrypData and
	 * atomicservice_HsmDecryptData, adding the generate, distribute, query, update, encryptAndMac
	 * and verifyAndDecrypt paths.
	 */
	protected final static String atomicservice_HsmSymmetric;
	protected final static String atomicservice_HsmDistribute;
	protected final static String atomicservice_HsmQuery;
	protected final static String atomicservice_HsmUpdate;
	protected final static String atomicservice_HsmEncrypAndMac;
	protected final static String atomicservice_HsmVerifyAndDecrypt;
	protected final static String timestamp_CreateTsResponse;
	/**
	 * All thirteen atomSm9 fields map to paths under atom/sm9/. Each field suffix matches its path
	 * segment apart from the case of the first letter, except GetUserKey and GetUserKeyAndSave,
	 * whose segments are genUserKey and genUserKeyAndSave.
	 */
	protected final static String atomSm9_GetServerInfo;
	protected final static String atomSm9_GetPubInfo;
	protected final static String atomSm9_GetUserInfo;
	protected final static String atomSm9_GetUserKey;
	protected final static String atomSm9_GetUserKeyAndSave;
	protected final static String atomSm9_Signature;
	protected final static String atomSm9_Verify;
	protected final static String atomSm9_Encrypt;
	protected final static String atomSm9_Decrypt;
	protected final static String atomSm9_GenChipKey;
	protected final static String atomSm9_GenDeviceKey;
	protected final static String atomSm9_GetDeviceKeyStatus;
	protected final static String atomSm9_DeviceCheck;
	protected final static String coSignature_serviceApi;

	// hsmcmd接口
	protected final static String hsmcmd_common;

	/**
	 * Despite the cert_ prefix its path sits under sealService/, next to the signing endpoints.
	 */
	protected final static String cert_deleteCert_url;

	// 认证采用四项细碎化接口 start

	/*
	 * 个人身份认证
	 */
	protected final static String identity_checkIdentity_url;
	/*
	 * 个人身份对比人像照片
	 */
	protected final static String identity_checkIdface_url;
	/*
	 * 个人身份认证（Four）
	 */
	protected final static String identity_checkIdentityFour_url;
	/*
	 * 个人身份对比人像照片（Four）
	 */
	protected final static String identity_checkIdfaceFour_url;
	/*
	 * 个人认证手机号
	 */
	protected final static String identity_checkMobile_url;
	/*
	 * 个人3要素认证银行卡号
	 */
	protected final static String identity_checkBankcardThree_url;
	/*
	 * 个人4要素认证银行卡号
	 */
	protected final static String identity_checkBankcardFour_url;
	/*
	 * 企业2要素认证
	 */
	protected final static String identity_checkTwoItem_url;
	/*
	 * 企业3要素认证
	 */
	protected final static String identity_checkThreeItem_url;
	/*
	 * 企业4要素认证
	 *
	 */
	protected final static String identity_checkFourItem_url;
	/*
	 * 企业认证
	 */
	protected final static String identity_checkEnterpriseDetailInfo_url;
	/*
	 * 单笔验证金额
	 */
	protected final static String identity_checkAccountVerifyCode_url;

	/*
	 * 单笔验证账户
	 */
	protected final static String identity_checkAccount_url;
	/*
	 * 查询支行名称
	 */
	protected final static String identity_getDictBankName_url;

	/**
	 * Pairs with identity_getDictBankName_url; both share the dictBank/ prefix and differ only in
	 * the last segment.
	 */
	protected final static String identity_getDictBankAddress_url;
	/*
	 * 单笔验证支付结果
	 */
	protected final static String identity_queryPayResult_url;
	/*
	 * 单笔验证验证码
	 */
	protected final static String identity_checkVerifyCode_url;
	/*
	 * 人像面ocr
	 *
	 */
	protected final static String identity_faceOcr_url;
	/*
	 * 国徽面ocr
	 *
	 */
	protected final static String identity_backOcr_url;
	/*
	 * 银行卡ocr
	 *
	 */
	protected final static String identity_bankcard_url;
	/*
	 * 营业执照
	 *
	 */
	protected final static String identity_ocrBusLic_url;
	/*
	 * 人脸识别
	 */
	protected final static String identity_compareFace_url;

	// 认证采用四项细碎化接口 end

	// PC用户个人信息上传接口和APP用户个人信息上传接口
	protected final static String certservice_userinfoPCUpload_url;
	/**
	 * The PC and APP upload addresses differ only in the PC or APP segment under certservice/.
	 */
	protected final static String certservice_userinfoAPPUpload_url;

	// 发证/更新/吊销/状态查询/补发接口，包含单位/个人
	protected final static String moreCA_makeUnitCert_url;// 单位证书发证
	/**
	 * In this group every unit variant uses a moreCA/PC/ path and every person variant a
	 * moreCA/APP/ path; moreCA_querycertstate_url, declared below, has neither segment.
	 */
	protected final static String moreCA_makepersonCert_url;// 个人证书发证
	protected final static String moreCA_unitCertupdate_url;// 单位证书更新
	protected final static String moreCA_personCertupdate_url;// 个人证书更新
	protected final static String moreCA_unitcertRevoke_url;// 单位证书吊销
	protected final static String moreCA_personcertRevoke_url;// 个人证书吊销
	protected final static String moreCA_unitqueryCertState_url;// 单位证书状态查询
	protected final static String moreCA_personqueryCertState_url;// 个人证书状态查询
	protected final static String moreCA_unitcertresign_url;// 单位证书补发
	protected final static String moreCA_personcertresign_url;// 个人证书补发

	// 证书状态查询
	protected final static String moreCA_querycertstate_url;

	// 上传资质文件自动签章
	protected final static String certService_companyFileUpload_url;

	// 查询企业状态
	protected final static String certService_searchCompanyStatus_url;
	/**
	 * The plain P1 data-signing path sits under sealService/, while the incident variant sits
	 * under incident/.
	 */
	protected final static String cert_signatureDataP1_url;
	protected final static String cert_incidenSignatureDataP1_url;

	/**
	 * All five seal_ fields resolve under sealService/, with the P1 and WithAuth variants each
	 * getting a separate path.
	 */
	protected final static String seal_personalCert_url;// 个人印章申请接口
	protected final static String seal_persignature_url;// 个人签章接口
	protected final static String seal_persignatureP1_url;
	protected final static String seal_persignP7WithAuth_url;// 个人签章（带验证）
	protected final static String seal_persignP1WithAuth_url;

	// 发送短信签章接口存量的
	protected final static String short_sendShortMsg_url;
	/**
	 * Despite the shared short_ prefix, this group spans several path prefixes: shortMsg/,
	 * distribution/, seal/ and sealManager/. A rename of one service prefix therefore touches only
	 * some of these fields.
	 */
	protected final static String short_sendShortMsgCode_url;
	protected final static String short_getShortMsgInfo_url;

	// 查询机构信息
	protected final static String short_provider_url;

	/*
	 * ukey印章图片上传
	 */
	protected final static String short_ukeySealImgUpload_url;

	/*
	 * ukey印章启用
	 */
	protected final static String short_ukeySealEnable_url;

	/*
	 * ukey按照坐标签章
	 */
	protected final static String short_clientSignDigestForCoordinate_url;

	/*
	 * ukey按照关键字签章
	 */
	protected final static String short_clientSignDigestForKeyword_url;

	/*
	 * 更新ukey
	 */
	protected final static String short_updateUkeySeal_url;

	/**
	 * 信息采集
	 */
	protected final static String information_personInfoUpload_url;

	/**
	 * The four information_ fields all resolve under information/; the upload, audit-status and
	 * batch-upload calls are separate paths.
	 */
	protected final static String information_queryAuditStatus_url;

	protected final static String information_unitInfoUpload_url;

	protected final static String information_personInfoUploadBatch_url;

	/**
	 * 解密服务
	 */
	protected final static String encrypt_disEncrptData_url;

	static {
		// 网关地址，所有接口地址以此为前缀
		String gateUrl = PasswordServiceConfig.getInstance().getGateurl();

		/**
		 * 全局配置
		 */

		RANDOM_URL = gateUrl + "certservice/requestRandom";
		// Plain concatenation adds no separator, so the base must end with a slash: a base written
		// as G/ yields G/channelkey/GetMasterKey, while G alone yields Gchannelkey/GetMasterKey. A
		// null base becomes the text null at the start of every constant instead of throwing.
		REQ_CHANNEL_URL = gateUrl + "channelkey/GetMasterKey";
		PASSWORDUPD_URL = gateUrl + "channelkey/HsmUpdateSymKey";
		MAKECERT_URL = gateUrl + "certservice/makePerCert";
		MAKE_ENT_CERT_URL = gateUrl + "certservice/makeEntCert";
		UPDATECERT_URL = gateUrl + "certservice/updateCert";
		REVOKECERT_URL = gateUrl + "certservice/revokeCert";
		SIGNMULTICA_URL = gateUrl + "sealService/makeCert";
		VERIFY_URL = gateUrl + "seal/verify";
		UPLOADSEAL_URL = gateUrl + "seal/sealImgUpload";
		GETSEAL_URL = gateUrl + "seal/sealImgDownload";

		// 证书申请 begin

		/*
		 *证书申请 
		 */
		cert_createCert_url = gateUrl + "cert/createCert";
		/*
		 *证书更新
		 */
		CERT_UPDATECERT_URL = gateUrl + "cert/updateCert";

		/*
		 *证书吊销
		 */
		CERT_REVOKECERT = gateUrl + "cert/revokeCert";
		
		//证书申请 end


		//数据加解密 start
		
		/*
		 *对称算法加密数据
		 */
		atomicservice_HsmEncrypData = gateUrl + "atom/symmetric/encrypt";
		/*
		 *国密对称算法解密数据
		 */
		atomicservice_HsmDecryptData = gateUrl + "atom/symmetric/decrypt";
		/*
		 *SM2私钥做签名，并返回签名值
		 */
		atomicservice_HsmSM2Sign = gateUrl + "atom/sm2/signature";
		/*
		 *SM2公钥做验签
		 */
		atomicservice_HsmSM2Verify = gateUrl + "atom/sm2/verify";
		/*
		 *SM2公钥做加密
		 */
		atomicservice_HsmSM2PublicKeyEncryptData = gateUrl + "atom/sm2/encrypt";
		/*
		 *SM2私钥做解密
		 */
		atomicservice_HsmSM2PriKeyDecryptData = gateUrl + "atom/sm2/decrypt";
		/*
		 * 生成数据的MAC值原子接口
		 */
		atomicservice_HsmGenMac = gateUrl + "atom/mac/generate";
		/*
		 * 验证数据MAC值原子接口
		 */
		atomicservice_HsmVerifyMac = gateUrl + "atom/mac/verify";


		// These six sit outside the commented encrypt/decrypt group but use the same
		// atom/symmetric/ prefix, so a change to that service prefix must touch both groups.
		atomicservice_HsmSymmetric = gateUrl + "atom/symmetric/generate";
		atomicservice_HsmDistribute = gateUrl + "atom/symmetric/distribute";
		atomicservice_HsmQuery = gateUrl + "atom/symmetric/query";
		atomicservice_HsmUpdate = gateUrl + "atom/symmetric/update";
		atomicservice_HsmEncrypAndMac = gateUrl + "atom/symmetric/encryptAndMac";
		atomicservice_HsmVerifyAndDecrypt = gateUrl + "atom/symmetric/verifyAndDecrypt";
		
		//数据加解密 end




		/**
		 * 服务器地址格式
		 */

		// hsmcmd
		hsmcmd_common = gateUrl + "hsmCmd/common";

		// Every assignment depends only on gateUrl, so statements can be reordered or regrouped
		// freely, provided each field is still assigned exactly once within the block.
		cert_enterpriseSeal_url = gateUrl + "sealService/signature";
		cert_sealImgUpload_url = gateUrl + "seal/sealImgUpload";
		cert_sealImgDownload_url = gateUrl + "seal/sealImgDownload";
		cert_hashSignVerify_url = gateUrl + "sealService/hashSignVerify";
		cert_incidentCert_url = gateUrl + "incident/incidentCert";
		cert_incidenSignature_url = gateUrl + "incident/incidenSignature";
		// Three differently named random endpoints exist. RANDOM_URL goes to
		// certservice/requestRandom, this one goes under business/, and cert_random_url goes to
		// client/random/generate, so each caller must pick the constant for the service it
		// targets.
		cert_getRandom_url = gateUrl + "business/getRandom";
		cert_versifySignature_url = gateUrl + "business/versifySignature";
		cert_registerEnterprise_url = gateUrl + "enterprise/registerEnterprise";
		cert_random_url = gateUrl + "client/random/generate";
		// The device/ group covers equipmentCert, httpsCert and makeDoubleCert, all set in
		// consecutive statements.
		cert_equipmentCert_url = gateUrl + "device/equipmentCert";
		cert_enterpriseSealP1_url = gateUrl + "sealService/signatureP1";
		// P1 variants here, as with signatureP1 and hashSignVerifyP1, are separate paths rather
		// than options on the base call.
		cert_incidenSignatureP1_url = gateUrl + "incident/incidenSignatureP1";// 事件机构签名顶层
		cert_httpsCert_url = gateUrl + "device/httpsCert";// 申请服务器证书
		cert_makeDoubleCert_url = gateUrl + "device/makeDoubleCert";// 双证书申请
		// These three sit under certservice/, not cert/, despite their cert_ prefix.
		cert_downloadCRL_url = gateUrl + "certservice/downloadCRL";// 下载CRL
		cert_hashSignVerifyP1_url = gateUrl + "sealService/hashSignVerifyP1";// 原文P1格式原签章验签名
		cert_queryCertState_url = gateUrl + "certservice/queryCertState";// 证书状态查询
		cert_queryCert_url = gateUrl + "certservice/queryCert";// 证书查询
		cert_signVerify_url = gateUrl + "sealService/signVerify";// 签名验签
		cert_signVerifyP1_url = gateUrl + "sealService/signVerifyP1";// 签名验证（P1）
		cert_incidentCertMake_url = gateUrl + "incident/incidentCertMake";
		cert_signP7WithAuth_url = gateUrl + "sealService/signP7WithAuth"; // 企业身份验证
		cert_signP1WithAuth_url = gateUrl + "sealService/signP1WithAuth"; // 企业身份验证
		// 印章管理
		cert_certAuth_url = gateUrl + "sealManager/certAuth";
		// These are the sealManager/ paths; ukeySealEnable, set later, shares the prefix.
		cert_sealsRevoked_url = gateUrl + "sealManager/sealsRevoked";
		cert_sealQuery_url = gateUrl + "sealManager/sealQuery";
		cert_smsCode_url = gateUrl + "sealManager/smsCode";

		// The only path here using hyphens instead of camel case; it is sent exactly as written.
		timestamp_CreateTsResponse = gateUrl + "timestamp/create-ts-response";

		atomSm9_GetServerInfo = gateUrl + "atom/sm9/getServerInfo";
		atomSm9_GetPubInfo = gateUrl + "atom/sm9/getPubInfo";
		atomSm9_GetUserInfo = gateUrl + "atom/sm9/getUserInfo";
		atomSm9_GetUserKey = gateUrl + "atom/sm9/genUserKey";
		atomSm9_GetUserKeyAndSave = gateUrl + "atom/sm9/genUserKeyAndSave";
		atomSm9_Signature = gateUrl + "atom/sm9/signature";
		atomSm9_Verify = gateUrl + "atom/sm9/verify";
		atomSm9_Encrypt = gateUrl + "atom/sm9/encrypt";
		atomSm9_Decrypt = gateUrl + "atom/sm9/decrypt";
		atomSm9_GenChipKey = gateUrl + "atom/sm9/genChipKey";
		atomSm9_GenDeviceKey = gateUrl + "atom/sm9/genDeviceKey";
		atomSm9_GetDeviceKeyStatus = gateUrl + "atom/sm9/getDeviceKeyStatus";
		atomSm9_DeviceCheck = gateUrl + "atom/sm9/deviceCheck";

		coSignature_serviceApi = gateUrl + "MobileShield/serviceApi";

		cert_deleteCert_url = gateUrl + "sealService/deleteCert";

		// 认证采用四项细碎化接口 start

		identity_checkIdentity_url = gateUrl + "identity/checkIdentity";
		// Face-comparison checks use identityFace/ while plain identity checks use identity/;
		// identity_compareFace_url further down uses a third prefix, face/.
		identity_checkIdface_url = gateUrl + "identityFace/checkIdface";
		identity_checkIdentityFour_url = gateUrl + "identity/checkIdentityFour";
		identity_checkIdfaceFour_url = gateUrl + "identityFace/checkIdfaceFour";
		// Mobile, bank-card and enterprise checks each have their own prefix, so the three- and
		// four-item variants differ only in the final segment.
		identity_checkMobile_url = gateUrl + "mobile/checkMobile";
		identity_checkBankcardThree_url = gateUrl + "bankcard/checkBankcardThree";
		identity_checkBankcardFour_url = gateUrl + "bankcard/checkBankcardFour";
		identity_checkTwoItem_url = gateUrl + "enterprise/checkTwoItem";
		identity_checkThreeItem_url = gateUrl + "enterprise/checkThreeItem";
		identity_checkFourItem_url = gateUrl + "enterprise/checkFourItem";
		identity_checkEnterpriseDetailInfo_url = gateUrl + "enterprise/checkEnterpriseDetailInfo";
		// The payVerify/ calls and the two dictBank/ lookups are independent strings; nothing here
		// ties them to any order of use.
		identity_checkAccountVerifyCode_url = gateUrl + "payVerify/checkAccountVerifyCode";
		identity_checkAccount_url = gateUrl + "payVerify/checkAccount";
		identity_getDictBankName_url = gateUrl + "dictBank/getDictBankName";
		identity_getDictBankAddress_url = gateUrl + "dictBank/getDictBankAddress";
		identity_queryPayResult_url = gateUrl + "payVerify/queryPayResult";
		identity_checkVerifyCode_url = gateUrl + "payVerify/checkVerifyCode";
		// OCR endpoints are spread over three prefixes: ocrIdCard/ for both ID sides, ocr/ for
		// bank cards and ocrBuslicense/ for business licences.
		identity_faceOcr_url = gateUrl + "ocrIdCard/faceOcr";
		identity_backOcr_url = gateUrl + "ocrIdCard/backOcr";
		identity_bankcard_url = gateUrl + "ocr/bankcard";
		identity_ocrBusLic_url = gateUrl + "ocrBuslicense/ocrBusLic";
		identity_compareFace_url = gateUrl + "face/compareFace";

		// 认证采用四项细碎化接口 end

		// PC用户个人信息上传接口和APP用户个人信息上传接口
		certservice_userinfoPCUpload_url = gateUrl + "certservice/PC/userinfoupload";
		certservice_userinfoAPPUpload_url = gateUrl + "certservice/APP/userinfoupload";

		// Assignments go pairwise, unit then person, which makes a missing or swapped PC/APP
		// segment easy to spot.
		moreCA_makeUnitCert_url = gateUrl + "moreCA/PC/makeunitcert";
		moreCA_makepersonCert_url = gateUrl + "moreCA/APP/makepersoncert";
		moreCA_unitCertupdate_url = gateUrl + "moreCA/PC/unitcertupdate";
		moreCA_personCertupdate_url = gateUrl + "moreCA/APP/personcertupdate";
		moreCA_unitcertRevoke_url = gateUrl + "moreCA/PC/unitcertrevoke";
		moreCA_personcertRevoke_url = gateUrl + "moreCA/APP/personcertrevoke";
		moreCA_unitqueryCertState_url = gateUrl + "moreCA/PC/unitquerycertstate";
		moreCA_personqueryCertState_url = gateUrl + "moreCA/APP/personquerycertstate";
		moreCA_unitcertresign_url = gateUrl + "moreCA/PC/unitcertresign";
		moreCA_personcertresign_url = gateUrl + "moreCA/APP/personcertresign";
		// Unlike the ten above, this path carries no PC or APP segment.
		moreCA_querycertstate_url = gateUrl + "moreCA/querycertstate";

		// Company file upload and status search live under sealService/ even though the fields use
		// the certService_ prefix.
		certService_companyFileUpload_url = gateUrl + "sealService/companyFileUpload";
		certService_searchCompanyStatus_url = gateUrl + "sealService/searchCompanyStatus";
		cert_signatureDataP1_url = gateUrl + "sealService/signatureDataP1";
		cert_incidenSignatureDataP1_url = gateUrl + "incident/incidenSignatureDataP1";

		seal_personalCert_url = gateUrl + "sealService/personalCert";
		seal_persignature_url = gateUrl + "sealService/persignature"; // 个人签章接口
		seal_persignatureP1_url = gateUrl + "sealService/persignatureP1";
		seal_persignP7WithAuth_url = gateUrl + "sealService/persignP7WithAuth";
		seal_persignP1WithAuth_url = gateUrl + "sealService/persignP1WithAuth";

		// 发送短信签章接口存量的
		short_sendShortMsg_url = gateUrl + "shortMsg/sendShortMsg";
		short_sendShortMsgCode_url = gateUrl + "shortMsg/sendShortMsgCode";
		short_getShortMsgInfo_url = gateUrl + "shortMsg/getShortMsgInfo";

		short_provider_url = gateUrl + "distribution/provider";

		// The ukey seal image upload goes to seal/, but enabling goes to sealManager/, so the two
		// cannot share a prefix.
		short_ukeySealImgUpload_url = gateUrl + "seal/ukeySealImgUpload";
		short_ukeySealEnable_url = gateUrl + "sealManager/ukeySealEnable";
		/*
		 * ukey按照坐标签章
		 */
		short_clientSignDigestForCoordinate_url = gateUrl + "seal/clientSignDigestForCoordinate";

		/*
		 * ukey按照关键字签章
		 */
		short_clientSignDigestForKeyword_url = gateUrl + "seal/clientSignDigestForKeyword";

		/**
		 * 更新ukey
		 */
		short_updateUkeySeal_url = gateUrl + "seal/updateUkeySeal";

		information_personInfoUpload_url = gateUrl + "information/personInfoUpload";

		information_queryAuditStatus_url = gateUrl + "information/queryAuditStatus";

		information_unitInfoUpload_url = gateUrl + "information/unitInfoUpload";

		information_personInfoUploadBatch_url = gateUrl + "information/personInfoUploadBatch";

		// This is the last assignment; once it runs every blank final field has its value and
		// class initialization completes.
		encrypt_disEncrptData_url = gateUrl + "encrypt/disEncrptData";

	}
}
