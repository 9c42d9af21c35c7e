/*
 * Pins down how the CertUtils jobs treat input they cannot use. Bad Base64, unsupported codes and
 * malformed `oriData` throw `InvalidArgumentException` or `NullArgumentException` with exact
 * messages. Well-formed Base64 that is no time-stamp structure gives a status answer or `false`
 * instead. `rejects` asserts both the exception type and its message, so any change to the wording
 * breaks these tests.
 */
package com.talbenix;

import static com.talbenix.CertUtilsJobsTest.UTILS;
import static com.talbenix.CertUtilsJobsTest.b64;
import static com.talbenix.CertUtilsJobsTest.certificate;
import static com.talbenix.CertUtilsJobsTest.keyPair;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.alibaba.fastjson.JSONObject;
import com.velberio.exception.InvalidArgumentException;
import com.velberio.exception.NullArgumentException;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** The input rules of the CertUtils jobs and their answers on input they cannot use. */
class CertUtilsRulesTest {

    /** Valid Base64 of bytes that are no time-stamp structure. */
    private static final String NOT_A_TOKEN = b64("not a token".getBytes(StandardCharsets.UTF_8));
    /**
     * Rejected as Base64: the empty string, a length that is not a multiple of four, padding in
     * the middle, a trailing newline, and short final padding.
     */
    private static final String[] NOT_BASE64 = {"", "YWJ", "YW=j", "YWJj\n", "YWJjZA="};

    private static void rejects(String message, Executable call) {
        assertEquals(message, assertThrows(InvalidArgumentException.class, call).getMessage());
    }

    @Test
    void createTsRequestChecksTypeCodeAndBase64() {
        for (String text : NOT_BASE64) {
            rejects("inData不是base64格式！", () -> UTILS.createTsRequest("0", "0", text));
        }
        rejects("requestType现在支持的值为【0,1】，输入值为：2", () -> UTILS.createTsRequest("2", "0", NOT_A_TOKEN));
        // Codes are matched exactly with no trimming, so a leading space makes `1` unsupported.
        rejects("requestType现在支持的值为【0,1】，输入值为： 1", () -> UTILS.createTsRequest(" 1", "0", NOT_A_TOKEN));
        rejects("hashAlgorithm现在支持的值为【0,3,4】，输入值为：1", () -> UTILS.createTsRequest("1", "1", NOT_A_TOKEN));
    }

    @Test
    void verifyTsValidityChecksBase64FirstThenBothCodes() {
        for (String text : NOT_BASE64) {
            // Invalid codes `9` are never reported here, which shows Base64 is checked before
            // either code.
            rejects("timestampResponse不是base64格式！", () -> UTILS.verifyTsValidity(text, "9", "9"));
        }
        // `00` fails even though `0` is allowed, so codes are compared as strings, not as numbers.
        rejects("hashAlgorithm现在支持的值为【0,3,4】，输入值为：00", () -> UTILS.verifyTsValidity(NOT_A_TOKEN, "00", "1"));
        rejects("signAlgorithm现在支持的值为【1,2】，输入值为：3", () -> UTILS.verifyTsValidity(NOT_A_TOKEN, "4", "3"));
        // Supported codes with a response that cannot be parsed give `isVerified` false rather
        // than an exception.
        assertEquals("false", CertUtilsKeyTest.data(UTILS.verifyTsValidity(NOT_A_TOKEN, "3", "2")).getString("isVerified"));
    }

    @Test
    void getTsDetailChecksBase64AndItemNumber() {
        rejects("timestampResponse不是base64格式！", () -> UTILS.getTsDetail("YWJ", "0"));
        // The item range is 0 to 11, matched as exact strings; `012` is rejected like `12` and
        // `-1`.
        for (String item : new String[]{"12", "012", "-1"}) {
            rejects("itemNumber现在支持的值为【0,1,2,3,4,5,6,7,8,9,10,11】，输入值为：" + item,
                    () -> UTILS.getTsDetail(NOT_A_TOKEN, item));
        }
    }

    @Test
    void aTokenThatCannotBeReadGivesAStatusNotAnException() {
        rejects("timestampResponse不是base64格式！", () -> UTILS.getTsInfo("YWJ"));
        // Unlike bad Base64, undecodable token bytes give a non-zero status with a fixed message
        // and no `data` field.
        for (String answer : new String[]{UTILS.getTsInfo(NOT_A_TOKEN), UTILS.getTsDetail(NOT_A_TOKEN, "1")}) {
            JSONObject json = JSONObject.parseObject(answer);
            assertEquals("0101001001002", json.getString("status"));
            assertEquals("请确认输入参数是否正确", json.getString("message"));
            assertFalse(json.containsKey("data"));
        }
    }

    @Test
    void getEncDataNeedsJsonWithASignerAndOneOfTheSigns() throws Exception {
        String cert = b64(certificate("CN=Enc,C=CN", keyPair(true), false).getEncoded());
        rejects("oriData格式必须为json字符串！", () -> UTILS.getEncData(cert, "reqSignerName=张三"));
        // JSON without `reqSignerName` is a missing argument, so it raises `NullArgumentException`
        // rather than the invalid-argument exception.
        assertEquals("oriData中reqSignerName不能为空！", assertThrows(NullArgumentException.class,
                () -> UTILS.getEncData(cert, "{\"fingerPrint\":\"ZnA=\"}")).getMessage());
        assertEquals("anywriteScript、anywriteImage、fingerPrint不能全部为空，至少选其一！", assertThrows(NullArgumentException.class,
                () -> UTILS.getEncData(cert, "{\"reqSignerName\":\"张三\",\"other\":\"x\"}")).getMessage());
        // Any one of the three sign fields is enough; `data` fails the test unless the status is
        // `0`.
        for (String sign : new String[]{"anywriteImage", "fingerPrint"}) {
            CertUtilsKeyTest.data(UTILS.getEncData(cert, "{\"reqSignerName\":\"张三\",\"" + sign + "\":\"c2lnbg==\"}"));
        }
    }
}
