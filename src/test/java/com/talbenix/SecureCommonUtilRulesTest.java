/*
 * Checks the shared argument rules through the facade calls: transId is required, a DN must be
 * attribute=value pairs, and fields are required depending on genMode, diversifyTimes, random and
 * encType. No gateway extension is attached, so each case must be refused by argument checking.
 */
package com.talbenix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.velberio.exception.InvalidArgumentException;
import com.velberio.exception.NullArgumentException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * The SecureCommonUtil rules, reached through facade methods that check their arguments before
 * anything is sent.
 */
class SecureCommonUtilRulesTest {

    private static final Certservice CERT = Certservice.getInstance();

    private static void rejectsNull(String message, Executable call) {
        assertEquals(message, assertThrows(NullArgumentException.class, call).getMessage());
    }

    @Test
    void transIdIsRequired() {
        // All three facades give the identical message for a null transId.
        rejectsNull("transId不能为空！", () -> CERT.queryCert(null, "sn"));
        rejectsNull("transId不能为空！", () -> Hsmcmd.getInstance().common(null, "2", "ab"));
        rejectsNull("transId不能为空！", () -> Information.getInstance().queryAuditStatus(null, "1", "o", "id"));
    }

    @Test
    void dnMustBeAttributeValuePairs() {
        // The key stays the same in every case, so each rejection comes from the dn.
        String key = "AAAA";
        // The cases are: no equals sign, an empty pair between two commas, an empty attribute, and
        // an empty value.
        for (String dn : new String[]{"CN张三", "CN=张三,,C=CN", "=张三", "CN="}) {
            assertThrows(InvalidArgumentException.class, () -> CertUtils.getInstance().initP10(dn, key), dn);
        }
        // A null dn gives the null-argument message, not the invalid-value one.
        rejectsNull("dn不能为空！", () -> CertUtils.getInstance().initP10(null, key));
    }

    @Test
    void genModeOneNeedsGroupAndIndex() {
        // genMode 1 with keyIndex "1" set but cryptographGroup null reports the group.
        rejectsNull("genMode为1时cryptographGroup不能为空！", () -> CERT.symmetricGenerate("t", "b", "u", "1", null, "1",
                "0", null, null, null, null, "g", "l", null, null, null, null));
        // Here the group is given and keyIndex is null, so the second half of the genMode 1 rule
        // is reached.
        rejectsNull("genMode为1时keyIndex不能为空！", () -> CERT.symmetricUpdate("t", "k", "1", "g", null,
                "0", null, null, null, null, null, null, null, null, null));
    }

    @Test
    void diversifyFactorsUpToTheCountAreRequired() {
        // Count 3 with factors 1 and 2 set: the message names both the count and the missing
        // factor 3.
        rejectsNull("diversifyTimes为3时diversifyFactor3不能为空！", () -> CERT.sm4Encrypt("t", "k", "0", null, null,
                "3", "f1", "f2", null, "aW4=", null, null, null, null, null));
        // Count 2 with factor 2 missing fails even though factor 3 is set, so a factor past the
        // count does not stand in for it.
        rejectsNull("diversifyTimes为2时diversifyFactor2不能为空！", () -> CERT.macGenerate("t", "k", null, null, "bWFj",
                "2", "f1", null, "f3", "1", null, null, null, null, null));
        // Count 1 needs factor 1, and the given factors 2 and 3 do not count for it.
        rejectsNull("diversifyTimes为1时diversifyFactor1不能为空！", () -> CERT.symmetricGenerate("t", "b", "u", "0", null, null,
                "1", null, "f2", "f3", null, "g", "l", null, null, null, null));
    }

    @Test
    void randomNeedsItsLength() {
        // randomLen is demanded only because random is present; diversifyTimes 0 keeps the factor
        // rules out of the way.
        rejectsNull("random不为空时randomLen不能为空！", () -> CERT.sm4Decrypt("t", "k", "0", null, "cmFuZG9t",
                "0", null, null, null, "aW4=", null, null, null, null, null));
    }

    @Test
    void encTypeNeedsItsKey() {
        // encType 1 demands encKeyId even though pubKey is supplied; the next call flips this,
        // with encKeyId set and pubKey missing under encType 2.
        rejectsNull("encType为1时encKeyId不能为空！", () -> CERT.symmetricDistribute("t", "k", "1", null, null, "pub",
                null, null, null, null, null));
        rejectsNull("encType为2时pubKey不能为空！", () -> CERT.symmetricDistribute("t", "k", "2", "id", null, null,
                null, null, null, null, null));
    }
}
