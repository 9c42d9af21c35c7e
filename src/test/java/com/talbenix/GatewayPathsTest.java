/*
 * Checks the argument rules and error paths behind the gateway facade calls. A missing field must
 * throw NullArgumentException and a bad value InvalidArgumentException, each with an exact
 * message, and complete calls are passed to assertSent with a route and a space-separated field
 * list. One test brackets its calls with GatewayForTests.stop() and start() to show that argument
 * checks fail before any transfer. Another captures System.out to keep plain business data out of
 * the printed output. SpoilingHandler tampers with the outgoing SendRouteData to check the shape
 * of a refused answer.
 */
package com.talbenix;

import static com.talbenix.GatewayJobsTest.C;
import static com.talbenix.GatewayJobsTest.H;
import static com.talbenix.GatewayJobsTest.I;
import static com.talbenix.GatewayJobsTest.T;
import static com.talbenix.GatewayJobsTest.assertSent;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velberio.exception.DataTransferException;
import com.velberio.exception.InvalidArgumentException;
import com.velberio.exception.NullArgumentException;
import com.velberio.model.SendRouteData;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.function.Executable;

/** The rules, branches and error paths the gateway jobs rest on. */
@ExtendWith(GatewayForTests.class)
class GatewayPathsTest {

    /**
     * Passes only if the call throws NullArgumentException and the message matches exactly, so a
     * different field name or wording fails the test.
     */
    private static void rejectsNull(String message, Executable call) {
        assertEquals(message, assertThrows(NullArgumentException.class, call).getMessage());
    }

    /**
     * Same check as rejectsNull, but for a value that is present and out of range.
     */
    private static void rejectsValue(String message, Executable call) {
        assertEquals(message, assertThrows(InvalidArgumentException.class, call).getMessage());
    }

    @Test
    void withoutTheGatewayMissingFieldsFailFirstAndCompleteCallsCannotConnect() throws Exception {
        // start() sits in finally so it runs even when an assertion fails, and later tests do not
        // inherit the state that stop() left.
        GatewayForTests.stop();
        try {
            // Had anything been sent, these would fail to connect instead.
            rejectsNull("p10不能为空！", () -> C.makePerCert(T, "sc", null, "un", null, null, null, null, null));
            rejectsNull("certForm不能为空！", () -> I.personInfoUpload(T, "u", "o", "n", "i", "p", "f", null));
            rejectsNull("sRand不能为空！", () -> H.provider(T, "a", "b", "c", "d", null, null, null));
            // Every argument is given here, so the call gets past the checks and fails only at the
            // transfer, which surfaces as DataTransferException.
            assertThrows(DataTransferException.class, () -> C.queryCert(T, "sn"));
            assertThrows(DataTransferException.class, () -> H.common(T, "2", "ab"));
        } finally {
            GatewayForTests.start();
        }
    }

    @Test
    void usertypeChoosesTheRequiredFields() {
        // With usertype 02 the missing phonenum is reported, although every unit field after it is
        // null as well.
        rejectsNull("phonenum不能为空！", () -> C.userinfoPcUpload(T, "02", "n", "i", null, "f", "u",
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
        // With usertype 01 the person fields are filled and the first null, chinaorgcode, is the
        // one reported.
        rejectsNull("chinaorgcode不能为空！", () -> C.userinfoPcUpload(T, "01", "n", "i", "p", "f", "u",
                null, "lp", "lid", "tn", "tid", "tp", "bl", "ca", "lf", "au", null, "sf", "sl", null, null));
        // Every field is filled, yet "1" is refused as a value, so it is not read as "01".
        rejectsValue("usertype参数不正确！", () -> C.userinfoPcUpload(T, "1", "n", "i", "p", "f", "u",
                "c", "lp", "lid", "tn", "tid", "tp", "bl", "ca", "lf", "au", "r", "sf", "sl", null, null));
        rejectsNull("name不能为空！", () -> C.userinfoAppUpload(T, "02", null, "i", "p", "u", null, null, null));
        // Under 01 name, idnum and phonenum are null, but only the missing leaguepaperId is
        // reported.
        rejectsNull("leaguepaperId不能为空！", () -> C.userinfoAppUpload(T, "01", null, null, null, "u", "c", "lp", null));
        // "03" is refused even though both field sets are complete.
        rejectsValue("usertype参数不正确！", () -> C.userinfoAppUpload(T, "03", "n", "i", "p", "u", "c", "lp", "lid"));
        // A person needs none of a unit's fields, and a unit none of a person's.
        assertSent("certservice/PC/userinfoupload", "usertype=02 name idnum phonenum idfile unitname",
                C.userinfoPcUpload(T, "02", "name", "idnum", "phonenum", "idfile", "unitname",
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
        assertSent("certservice/APP/userinfoupload", "usertype=01 unitName chinaorgCode legalPerson leaguepaperId",
                C.userinfoAppUpload(T, "01", null, null, null, "unitName", "chinaorgCode", "legalPerson", "leaguepaperId"));
    }

    @Test
    void paddingTypeIsOneDigitFromZeroToSevenAndSentAsGiven() {
        // 8 is one past the allowed range, and the message quotes the rejected input back.
        rejectsValue("paddingType现在支持的值为【0,1,2,3,4,5,6,7】，输入值为：8", () -> C.sm4Encrypt(T, "k", "8", null, null,
                "0", null, null, null, "in", null, null, null, null, null));
        // With diversifyTimes 0 the expected field list holds no diversifyFactor.
        assertSent("atom/symmetric/encrypt", "keyId paddingType=0 diversifyTimes=0 inData", C.sm4Encrypt(T, "keyId", "0",
                null, null, "0", null, null, null, "inData", null, null, null, null, null));
    }

    /**
     * Values for fields the mode excludes, such as g, i and f3, are passed on purpose, so that
     * their absence from the expected list means something.
     */
    @Test
    void genModeOneSendsGroupAndIndexAndFactorsFallThroughFromTheCount() {
        // genMode 0 sends no group or index; two diversifications send factors 2 and 1 only.
        assertSent("atom/symmetric/generate", "bussType keyUsage genMode=0 diversifyTimes=2 diversifyFactor1 diversifyFactor2 "
                + "encCryptographGroup lmk", C.symmetricGenerate(T, "bussType", "keyUsage", "0", "g", "i", "2",
                "diversifyFactor1", "diversifyFactor2", "f3", null, "encCryptographGroup", "lmk", null, null, null, null));
        // genMode 1 sends both; no diversification sends no factor.
        assertSent("atom/symmetric/update", "keyId genMode=1 cryptographGroup keyIndex diversifyTimes=0",
                C.symmetricUpdate(T, "keyId", "1", "cryptographGroup", "keyIndex", "0", "f1", "f2", "f3",
                        null, null, null, null, null, null));
    }

    @Test
    void encTypeChoosesTheKeySent() {
        // The "e" passed before pubKey is not sent under encType 2, and under encType 3 neither
        // "e" nor "p" is sent.
        assertSent("atom/symmetric/distribute", "keyId encType=2 pubKey",
                C.symmetricDistribute(T, "keyId", "2", "e", null, "pubKey", null, null, null, null, null));
        assertSent("atom/symmetric/distribute", "keyId encType=3",
                C.symmetricDistribute(T, "keyId", "3", "e", null, "p", null, null, null, null, null));
    }

    @Test
    void thePlainBusinessDataIsNotPrinted() {
        // The real stream is kept so finally can restore it; otherwise later tests would print
        // into this buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Auto-flush is on, so printed lines reach the buffer before it is read.
        System.setOut(new PrintStream(printed, true));
        try {
            assertSent("hsmCmd/common", "inDataLen=10 inData=plain-data", H.common(T, "10", "plain-data"));
        } finally {
            System.setOut(out);
        }
        // Runs after System.out is restored and uses the captured text as the failure message, so
        // a failing run shows what was printed.
        assertFalse(printed.toString().contains("plain-data"), printed.toString());
    }

    /** Sends through dealBussiness, letting the test spoil the request on its way out. */
    private static class SpoilingHandler extends AbstractBusinessHandler {
        /**
         * Always sends the fixed body {"inData":"ab"} on hsmcmd_common. The lambda hands the
         * outgoing SendRouteData to spoil just before PreRouteUtils.requestBusiness, and the rest
         * of dealBussiness runs as usual.
         */
        String send(Consumer<SendRouteData> spoil) {
            return dealBussiness(RouteConfig.hsmcmd_common, T, "{\"inData\":\"ab\"}", (url, data) -> {
                spoil.accept(data);
                return PreRouteUtils.requestBusiness(url, data);
            });
        }
    }

    /**
     * A refusal is any status other than "0" whose message contains the reason, and its answer has
     * no data key at all.
     */
    private static void assertRefused(String answer, String reason) {
        JSONObject json = JSON.parseObject(answer);
        assertNotEquals("0", json.getString("status"), answer);
        assertTrue(json.getString("message").contains(reason), answer);
        assertFalse(json.containsKey("data"), answer);
    }

    @Test
    void aRefusalComesBackAsStatusAndMessageWithoutData() {
        SpoilingHandler handler = new SpoilingHandler();
        // The unspoilt request goes through, so only the spoilt field is refused below.
        assertSent("hsmCmd/common", "inData=ab", handler.send(data -> { }));
        // Flips the first MAC character while keeping its length: "0…" becomes "1…", and anything
        // else gets a leading "0", so the MAC always differs.
        assertRefused(handler.send(data -> data.setMac(
                (data.getMac().startsWith("0") ? "1" : "0") + data.getMac().substring(1))), "MAC");
        // Only the key version is changed here; the MAC is left as computed.
        assertRefused(handler.send(data -> data.setKeyVersion("no-such-version")), "密钥版本");
    }
}
