/*
 * Runs the jobs of the Certservice, Information and Hsmcmd facades one by one against the running
 * gateway and compares what arrives there with an expected field list. jobs() gives each row a
 * route, a compact spec string and a deferred facade call. The parameterized test runs the call,
 * received() unwraps the gateway's echo from the answer, and assertSent() checks the route and
 * rebuilds the expected request through fields(). Whole objects are compared, so a field sent
 * under the wrong name, an extra field or a missing field each fails the row.
 */
package com.talbenix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.function.Supplier;
import java.util.stream.Stream;

import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Every gateway job through its facade, one row each: the answer has status "0", and the gateway
 * stand-in echoes the route it was posted to and the request it decrypted. Each argument is named
 * after the field it must land in, so a value under the wrong key shows up.
 */
@ExtendWith(GatewayForTests.class)
class GatewayJobsTest {

    /**
     * The first argument of every call; no spec names it, and the whole request is compared, so it
     * must never appear as a request field.
     */
    static final String T = "T20240101";
    /**
     * Each facade is fetched once when the class is initialised and reused by every row; this one
     * serves all rows before the information jobs.
     */
    static final Certservice C = Certservice.getInstance();
    /**
     * Serves only the four information/ routes.
     */
    static final Information I = Information.getInstance();
    /**
     * Serves only the last three rows: hsmCmd/common, distribution/provider and
     * encrypt/disEncrptData.
     */
    static final Hsmcmd H = Hsmcmd.getInstance();

    /** What the gateway received, {"route":..,"request":{..}}, from an answer with status "0". */
    static JSONObject received(String answer) {
        // The facade's answer is JSON whose data member holds the gateway's reply as a JSON
        // string, so parsing happens twice.
        JSONObject json = JSON.parseObject(answer);
        // The whole answer is the failure message, so a status other than "0" shows what came
        // back.
        assertEquals("0", json.getString("status"), answer);
        // The inner text is the echo {route, request}, parsed into its own object.
        return JSON.parseObject(json.getString("data"));
    }

    /** "a b=c" gives {"a":"a","b":"c"}; a value that starts with '[' is JSON. */
    static JSONObject fields(String spec) {
        // Built fresh for each call; a key given twice keeps its last value, since put replaces
        // the earlier one.
        JSONObject json = new JSONObject();
        // Tokens are split on single spaces, so two spaces in a row would add a key "" with the
        // value "".
        for (String token : spec.split(" ")) {
            // Only the first '=' splits a token, so "encData=ZW5jRGF0YQ==" gives the key encData
            // and a value that keeps both trailing '=' characters.
            int eq = token.indexOf('=');
            // A bare token is its own value: "keyId" gives keyId = "keyId", matching the rows that
            // pass each field's name as its argument, while "raId=RA-TEST" gives raId = "RA-TEST".
            String key = eq < 0 ? token : token.substring(0, eq);
            String value = eq < 0 ? token : token.substring(eq + 1);
            // A value starting with '[' becomes a parsed JSON array, so
            // personInfo=[{"name":"name"}] is compared as a structure (one object whose name is
            // "name") against the echoed request rather than as text; every other value stays a
            // string.
            json.put(key, value.startsWith("[") ? JSON.parse(value) : value);
        }
        return json;
    }

    /**
     * The route must match exactly, and the request must equal the rebuilt fields: the same key
     * set with the same values.
     */
    static void assertSent(String route, String spec, String answer) {
        // Fails here, before route or request are looked at, when the status is not "0".
        JSONObject got = received(answer);
        // The route is the path the gateway saw, for example "atom/sm9/verify", compared as a
        // plain string.
        assertEquals(route, got.getString("route"));
        // JSONObject equality compares the underlying maps, so key order does not matter but every
        // key and value must match, including the value's type: a number echoed where the spec has
        // a string fails.
        assertEquals(fields(spec), got.getJSONObject("request"));
    }

    /**
     * The facade call is wrapped in a Supplier so that it runs only when its own row runs; an
     * exception then fails that row alone instead of stopping jobs() from building its stream.
     */
    private static Arguments row(String route, String spec, Supplier<String> call) {
        // Keeps the order route, spec, call, which the test method's parameters follow; the
        // display name reads index 0, the route.
        return Arguments.of(route, spec, call);
    }

    /**
     * The name "{0}" lists each invocation under its route.
     */
    @ParameterizedTest(name = "{0}")
    @MethodSource("jobs")
    void eachJobSendsItsFieldsToItsRoute(String route, String spec, Supplier<String> call) {
        // Runs the deferred call at this point and checks what the gateway echoed.
        assertSent(route, spec, call.get());
    }

    static Stream<Arguments> jobs() {
        // Starts with a space because it is appended to a spec; the four tokens are bare, so each
        // default field carries its own name.
        String fourDefaults = " default1 default2 default3 default4";
        // Also appended to specs; diversifyTimes=3 matches the "3" that each diversifying call
        // passes, and the three factors carry their own names.
        String diversify = " diversifyTimes=3 diversifyFactor1 diversifyFactor2 diversifyFactor3";
        // Beyond copying names, the rows pin down what the calls do. In the six rows that pass
        // "raId", the request holds raId RA-TEST instead. sm4Encrypt passes a null padding type
        // and the request holds paddingType 4. symmetricDistribute passes "pubKey", yet the
        // request has no pubKey. companyFileUpload and searchCompanyStatus pass nulls that leave
        // no key. The reqDoc, ext, timestampRequest, inData and encData arguments are given as
        // Base64 strings instead of names and must arrive unchanged.
        return Stream.of(
            row("certservice/makePerCert", "serviceCode p10 userName userAdditionalField1 userAdditionalField2 userSurname userEmail raId=RA-TEST",
                () -> C.makePerCert(T, "serviceCode", "p10", "userName", "userAdditionalField1", "userAdditionalField2", "userSurname", "userEmail", "raId")),
            row("certservice/makeEntCert", "serviceCode p10 userName userAdditionalField1 userAdditionalField2 userSurname userEmail raId=RA-TEST",
                () -> C.makeEntCert(T, "serviceCode", "p10", "userName", "userAdditionalField1", "userAdditionalField2", "userSurname", "userEmail", "raId")),
            row("certservice/updateCert", "serviceCode cst certSn newP10 pkcs7 raId=RA-TEST",
                () -> C.updateCert(T, "serviceCode", "cst", "certSn", "newP10", "pkcs7", "raId")),
            row("certservice/revokeCert", "serviceCode certSn revokeReason raId=RA-TEST",
                () -> C.revokeCert(T, "serviceCode", "certSn", "revokeReason", "raId")),
            row("seal/sealImgUpload", "sealImgName sealImg orgCertNum serviceCode sealType",
                () -> C.sealImgUpload(T, "sealImgName", "sealImg", "orgCertNum", "serviceCode", "sealType")),
            row("seal/sealImgDownload", "sealImgNum serviceCode", () -> C.sealImgDownload(T, "sealImgNum", "serviceCode")),
            row("sealService/makeCert", "orgName serviceCode account cardType cardNumber realName",
                () -> C.makeCert(T, "orgName", "serviceCode", "account", "cardType", "cardNumber", "realName")),
            row("sealService/signature", "reqDocHash orgCertNum sealImgNum serviceCode account uuid signTitle endFlag signWithTimeStamp",
                () -> C.signature(T, "reqDocHash", "orgCertNum", "sealImgNum", "serviceCode", "account", "uuid", "signTitle", "endFlag", "signWithTimeStamp")),
            row("sealService/signatureP1", "reqDocHash orgCertNum sealImgNum serviceCode account uuid signTitle endFlag",
                () -> C.signatureP1(T, "reqDocHash", "orgCertNum", "sealImgNum", "serviceCode", "account", "uuid", "signTitle", "endFlag")),
            row("sealService/hashSignVerify", "serviceCode reqDocHash signValue signCert",
                () -> C.hashSignVerify(T, "serviceCode", "reqDocHash", "signValue", "signCert")),
            row("sealService/hashSignVerifyP1", "serviceCode reqDocHash signValue signCert",
                () -> C.hashSignVerifyP1(T, "serviceCode", "reqDocHash", "signValue", "signCert")),
            row("incident/incidentCert", "encData attachmentType attachmentHash",
                () -> C.incidentCert(T, "encData", "attachmentType", "attachmentHash")),
            row("incident/incidenSignature", "reqDocHash incidentId", () -> C.incidenSignature(T, "reqDocHash", "incidentId")),
            row("incident/incidenSignatureP1", "reqDocHash incidentId", () -> C.incidenSignatureP1(T, "reqDocHash", "incidentId")),
            row("client/random/generate", "ranLen", () -> C.random(T, "ranLen")),
            row("device/equipmentCert", "serviceCode p10 templatePolicyID raId=RA-TEST",
                () -> C.equipmentCert(T, "serviceCode", "p10", "templatePolicyID", "raId")),
            row("device/httpsCert", "serviceCode dn templatePolicyID raId=RA-TEST",
                () -> C.httpsCert(T, "serviceCode", "dn", "templatePolicyID", "raId")),
            row("device/makeDoubleCert", "serviceCode p10 templatePolicyID",
                () -> C.makeDoubleCert(T, "serviceCode", "p10", "templatePolicyID")),
            row("certservice/downloadCRL", "serviceCode templatePolicyID provinceID",
                () -> C.downloadCRL(T, "serviceCode", "templatePolicyID", "provinceID")),
            row("certservice/queryCertState", "serviceCode cert provinceID",
                () -> C.queryCertState(T, "serviceCode", "cert", "provinceID")),
            row("certservice/queryCert", "certSn", () -> C.queryCert(T, "certSn")),
            row("sealService/signVerify", "serviceCode reqDoc=cmVxRG9j signValue signCert",
                () -> C.signVerify(T, "serviceCode", "cmVxRG9j", "signValue", "signCert")),
            row("sealService/signVerifyP1", "serviceCode reqDoc=cmVxRG9j signValue signCert",
                () -> C.signVerifyP1(T, "serviceCode", "cmVxRG9j", "signValue", "signCert")),
            row("incident/incidentCertMake", "p10 ext=ZXh0 beginTime endTime default1 default2",
                () -> C.incidentCertMake(T, "p10", "ZXh0", "beginTime", "endTime", "default1", "default2")),
            row("sealManager/certAuth", "orgCertNum type phone sign certSn default1 default2",
                () -> C.certAuth(T, "orgCertNum", "type", "phone", "sign", "certSn", "default1", "default2")),
            row("sealManager/sealsRevoked", "sealNum" + fourDefaults,
                () -> C.sealsRevoked(T, "sealNum", "default1", "default2", "default3", "default4")),
            row("sealManager/sealQuery", "sealNum" + fourDefaults,
                () -> C.sealQuery(T, "sealNum", "default1", "default2", "default3", "default4")),
            row("sealManager/smsCode", "orgCertNum phone" + fourDefaults,
                () -> C.smsCode(T, "orgCertNum", "phone", "default1", "default2", "default3", "default4")),
            row("sealService/signP7WithAuth", "reqDocHash orgCertNum authCode certSn signWithTimeStamp" + fourDefaults,
                () -> C.signP7WithAuth(T, "reqDocHash", "orgCertNum", "authCode", "certSn", "default1", "default2", "default3", "default4", "signWithTimeStamp")),
            row("sealService/signP1WithAuth", "reqDocHash orgCertNum authCode certSn serviceCode default1 default2 default3",
                () -> C.signP1WithAuth(T, "reqDocHash", "orgCertNum", "authCode", "certSn", "serviceCode", "default1", "default2", "default3")),
            row("atom/symmetric/generate", "bussType keyUsage genMode=1 cryptographGroup keyIndex distributeFlag encCryptographGroup lmk" + diversify + fourDefaults,
                () -> C.symmetricGenerate(T, "bussType", "keyUsage", "1", "cryptographGroup", "keyIndex", "3", "diversifyFactor1", "diversifyFactor2",
                        "diversifyFactor3", "distributeFlag", "encCryptographGroup", "lmk", "default1", "default2", "default3", "default4")),
            row("atom/symmetric/distribute", "keyId encType=1 encKeyId encKeyVersion keyVersion" + fourDefaults,
                () -> C.symmetricDistribute(T, "keyId", "1", "encKeyId", "encKeyVersion", "pubKey", "keyVersion", "default1", "default2", "default3", "default4")),
            row("atom/symmetric/query", "keyId keyVersion" + fourDefaults,
                () -> C.symmetricQuery(T, "keyId", "keyVersion", "default1", "default2", "default3", "default4")),
            row("atom/symmetric/update", "keyId genMode=1 cryptographGroup keyIndex encCryptographGroup lmk" + diversify + fourDefaults,
                () -> C.symmetricUpdate(T, "keyId", "1", "cryptographGroup", "keyIndex", "3", "diversifyFactor1", "diversifyFactor2", "diversifyFactor3",
                        "encCryptographGroup", "lmk", "default1", "default2", "default3", "default4")),
            row("atom/symmetric/encrypt", "keyId paddingType=4 randomLen random inData keyVersion" + diversify + fourDefaults,
                () -> C.sm4Encrypt(T, "keyId", null, "randomLen", "random", "3", "diversifyFactor1", "diversifyFactor2", "diversifyFactor3",
                        "inData", "keyVersion", "default1", "default2", "default3", "default4")),
            row("atom/symmetric/decrypt", "keyId paddingType=7 randomLen random inData keyVersion" + diversify + fourDefaults,
                () -> C.sm4Decrypt(T, "keyId", "7", "randomLen", "random", "3", "diversifyFactor1", "diversifyFactor2", "diversifyFactor3",
                        "inData", "keyVersion", "default1", "default2", "default3", "default4")),
            row("atom/mac/generate", "keyId randomLen random macData macFlag keyVersion" + diversify + fourDefaults,
                () -> C.macGenerate(T, "keyId", "randomLen", "random", "macData", "3", "diversifyFactor1", "diversifyFactor2", "diversifyFactor3",
                        "macFlag", "keyVersion", "default1", "default2", "default3", "default4")),
            row("atom/mac/verify", "keyId randomLen random inData mac keyVersion" + diversify + fourDefaults,
                () -> C.macVerify(T, "keyId", "randomLen", "random", "3", "diversifyFactor1", "diversifyFactor2", "diversifyFactor3",
                        "inData", "mac", "keyVersion", "default1", "default2", "default3", "default4")),
            row("atom/symmetric/encryptAndMac", "keyId paddingType=0 randomLen random macFlag inData keyVersion" + diversify + fourDefaults,
                () -> C.encryptAndMac(T, "keyId", "0", "randomLen", "random", "3", "diversifyFactor1", "diversifyFactor2", "diversifyFactor3",
                        "macFlag", "inData", "keyVersion", "default1", "default2", "default3", "default4")),
            row("atom/symmetric/verifyAndDecrypt", "keyId paddingType=5 randomLen random inData mac keyVersion" + diversify + fourDefaults,
                () -> C.verifyAndDecrypt(T, "keyId", "5", "randomLen", "random", "3", "diversifyFactor1", "diversifyFactor2", "diversifyFactor3",
                        "inData", "mac", "keyVersion", "default1", "default2", "default3", "default4")),
            row("timestamp/create-ts-response", "timestampRequest=dHNSZXE= signAlgorithm",
                () -> C.createTsResponse(T, "dHNSZXE=", "signAlgorithm")),
            row("atom/sm9/getPubInfo", "kgcId", () -> C.getPubInfo(T, "kgcId")),
            row("atom/sm9/signature", "kgcId userId inData=aW5EYXRh", () -> C.signatureSm9(T, "kgcId", "userId", "aW5EYXRh")),
            row("atom/sm9/verify", "kgcId userId inData=aW5EYXRh signData", () -> C.verifySm9(T, "kgcId", "userId", "aW5EYXRh", "signData")),
            row("atom/sm9/encrypt", "kgcId userId inData=aW5EYXRh", () -> C.encryptSm9(T, "kgcId", "userId", "aW5EYXRh")),
            row("atom/sm9/decrypt", "kgcId userId encData=ZW5jRGF0YQ==", () -> C.decryptSm9(T, "kgcId", "userId", "ZW5jRGF0YQ==")),
            row("atom/sm9/genChipKey", "kgcId chipId chip_name chip_model chip_manufacturer imei imsi create_by destroy_by encKey algFlag mode iv",
                () -> C.genChipKey(T, "kgcId", "chipId", "chip_name", "chip_model", "chip_manufacturer", "imei", "imsi", "create_by", "destroy_by",
                        "encKey", "algFlag", "mode", "iv")),
            row("atom/sm9/genDeviceKey", "kgcId deviceId deviceName imei imsi serialNo chipId province city create_by destroy_by encKey algFlag mode iv signAlg sign",
                () -> C.genDeviceKey(T, "kgcId", "deviceId", "deviceName", "imei", "imsi", "serialNo", "chipId", "province", "city", "create_by",
                        "destroy_by", "encKey", "algFlag", "mode", "iv", "signAlg", "sign")),
            row("atom/sm9/getDeviceKeyStatus", "kgcId chipId deviceId", () -> C.getDeviceKeyStatus(T, "kgcId", "chipId", "deviceId")),
            row("atom/sm9/deviceCheck", "deviceId imei imsi", () -> C.deviceCheck(T, "deviceId", "imei", "imsi")),
            row("sealService/deleteCert", "orgCertNum serviceCode", () -> C.deleteCert(T, "orgCertNum", "serviceCode")),
            row("certservice/PC/userinfoupload", "usertype=01 name idnum phonenum idfile unitname chinaorgcode leagalperson leaguepaperId transname"
                    + " transpaperId transphone businesslicensefile certapplication leaguepaperIdfile authorization receipt signfile sealfile default1 default2",
                () -> C.userinfoPcUpload(T, "01", "name", "idnum", "phonenum", "idfile", "unitname", "chinaorgcode", "leagalperson", "leaguepaperId",
                        "transname", "transpaperId", "transphone", "businesslicensefile", "certapplication", "leaguepaperIdfile", "authorization",
                        "receipt", "signfile", "sealfile", "default1", "default2")),
            row("certservice/APP/userinfoupload", "usertype=02 name idNum phoneNum unitName chinaorgCode legalPerson leaguepaperId",
                () -> C.userinfoAppUpload(T, "02", "name", "idNum", "phoneNum", "unitName", "chinaorgCode", "legalPerson", "leaguepaperId")),
            row("moreCA/PC/makeunitcert", "unitname chinaorgcode leagalperson leaguepaperId p10 canum years",
                () -> C.makeunitcert(T, "unitname", "chinaorgcode", "leagalperson", "leaguepaperId", "p10", "canum", "years")),
            row("moreCA/APP/makepersoncert", "username idnum phonenum unitname p10 canum years",
                () -> C.makepersoncert(T, "username", "idnum", "phonenum", "unitname", "p10", "canum", "years")),
            row("moreCA/PC/unitcertupdate", "certsn p10 canum pkcs7 default1 default2",
                () -> C.unitcertupdate(T, "certsn", "p10", "canum", "pkcs7", "default1", "default2")),
            row("moreCA/APP/personcertupdate", "certsn p10 canum pkcs7 default1 default2",
                () -> C.personcertupdate(T, "certsn", "p10", "canum", "pkcs7", "default1", "default2")),
            row("moreCA/PC/unitcertrevoke", "canum certsn", () -> C.unitcertrevoke(T, "canum", "certsn")),
            row("moreCA/APP/personcertrevoke", "canum certsn", () -> C.personcertrevoke(T, "canum", "certsn")),
            row("moreCA/PC/unitquerycertstate", "cert", () -> C.unitquerycertstate(T, "cert")),
            row("moreCA/APP/personquerycertstate", "cert", () -> C.personquerycertstate(T, "cert")),
            row("moreCA/PC/unitcertresign", "certsn p10 canum", () -> C.unitcertresign(T, "certsn", "p10", "canum")),
            row("moreCA/APP/personcertresign", "certsn p10 canum", () -> C.personcertresign(T, "certsn", "p10", "canum")),
            row("moreCA/querycertstate", "cert", () -> C.querycertstate(T, "cert")),
            row("sealService/companyFileUpload", "companyCode businessLicense identityCard",
                () -> C.companyFileUpload(T, "companyCode", "businessLicense", "identityCard", null, null)),
            row("sealService/searchCompanyStatus", "companyCode", () -> C.searchCompanyStatus(T, "companyCode", null, null)),
            row("sealService/signatureDataP1", "reqDoc orgCertNum serviceCode default1 default2 default3",
                () -> C.signatureDataP1(T, "reqDoc", "orgCertNum", "serviceCode", "default1", "default2", "default3")),
            row("incident/incidenSignatureDataP1", "reqDoc incidentId", () -> C.incidenSignatureDataP1(T, "reqDoc", "incidentId")),
            row("sealService/personalCert", "personalName serviceCode account cardType cardNumber realName",
                () -> C.personalCert(T, "personalName", "serviceCode", "account", "cardType", "cardNumber", "realName")),
            row("sealService/persignature", "reqDocHash perCertNum Alternate1 Alternate2 Alternate3 Alternate4 Alternate5 Alternate6",
                () -> C.persignature(T, "reqDocHash", "perCertNum", "Alternate1", "Alternate2", "Alternate3", "Alternate4", "Alternate5", "Alternate6")),
            row("sealService/persignatureP1", "reqDocHash perCertNum Alternate1 Alternate2 Alternate3 Alternate4 Alternate5 Alternate6",
                () -> C.persignatureP1(T, "reqDocHash", "perCertNum", "Alternate1", "Alternate2", "Alternate3", "Alternate4", "Alternate5", "Alternate6")),
            row("sealService/persignP7WithAuth", "reqDocHash perCertNum authCode certSn Alternate1 Alternate2 Alternate3 Alternate4",
                () -> C.persignP7WithAuth(T, "reqDocHash", "perCertNum", "authCode", "certSn", "Alternate1", "Alternate2", "Alternate3", "Alternate4")),
            row("sealService/persignP1WithAuth", "reqDocHash orgCertNum authCode certSn serviceCode Alternate1 Alternate2 Alternate3",
                () -> C.persignP1WithAuth(T, "reqDocHash", "orgCertNum", "authCode", "certSn", "serviceCode", "Alternate1", "Alternate2", "Alternate3")),
            row("shortMsg/sendShortMsg", "phone content", () -> C.sendShortMsg(T, "phone", "content")),
            row("shortMsg/sendShortMsgCode", "phone content", () -> C.sendShortMsgCode(T, "phone", "content")),
            row("shortMsg/getShortMsgInfo", "startTime endTime", () -> C.getShortMsgInfo(T, "startTime", "endTime")),
            row("seal/ukeySealImgUpload", "sealImgName sealImg certSn serviceCode default1 default2",
                () -> C.ukeySealImgUpload(T, "sealImgName", "sealImg", "certSn", "serviceCode", "default1", "default2")),
            row("sealManager/ukeySealEnable", "sealNum enable default1 default2 default3",
                () -> C.ukeySealEnable(T, "sealNum", "enable", "default1", "default2", "default3")),
            row("seal/updateUkeySeal", "sealStructure certSn default1 default2",
                () -> C.updateUkeySeal(T, "sealStructure", "certSn", "default1", "default2")),

            row("information/personInfoUpload", "unitName orgCode name idNum phoneNum idCardFile certForm",
                () -> I.personInfoUpload(T, "unitName", "orgCode", "name", "idNum", "phoneNum", "idCardFile", "certForm")),
            row("information/unitInfoUpload", "unitName orgCode legalPersonName legalPersonId legalPersonPhone businessLicenseFile sealImg certForm powerAttorney",
                () -> I.unitInfoUpload(T, "unitName", "orgCode", "legalPersonName", "legalPersonId", "legalPersonPhone", "businessLicenseFile",
                        "sealImg", "certForm", "powerAttorney")),
            row("information/personInfoUploadBatch", "unitName orgCode certForm powerAttorney personInfo=[{\"name\":\"name\"}]",
                () -> I.personInfoUploadBatch(T, "unitName", "orgCode", "certForm", "powerAttorney", "[{\"name\":\"name\"}]")),
            row("information/queryAuditStatus", "type orgCode idNum", () -> I.queryAuditStatus(T, "type", "orgCode", "idNum")),

            row("hsmCmd/common", "inDataLen inData", () -> H.common(T, "inDataLen", "inData")),
            row("distribution/provider", "specialtyType serviceType deviceType sTID sRand extend divData",
                () -> H.provider(T, "specialtyType", "serviceType", "deviceType", "sTID", "sRand", "extend", "divData")),
            row("encrypt/disEncrptData", "inDataLen inData", () -> H.disEncrptData(T, "inDataLen", "inData")));
    }
}
