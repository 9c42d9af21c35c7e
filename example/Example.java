/*
 * Runs one pass over the four facades' singletons, calls a few of their jobs with fixed sample
 * arguments and prints each returned string, so one run shows whether the configured gateway
 * answers. No answer is checked, and main catches nothing, so an exception from any call ends the
 * run at that call.
 */
import com.talbenix.CertUtils;
import com.talbenix.Certservice;
import com.talbenix.Hsmcmd;
import com.talbenix.Information;

/**
 * Calls a few jobs of each facade as an application would, against the gateway that the main
 * settings name (the gateway stand-in, see README), and prints each answer.
 */
public class Example {

    public static void main(String[] args) {
        // One transaction id, built from the current milliseconds, is shared by every call below,
        // and each run of the program sends a different one.
        String transId = "EX" + System.currentTimeMillis();

        print("CertUtils.genKeyPairs", CertUtils.getInstance().genKeyPairs());

        Certservice cert = Certservice.getInstance();
        print("Certservice.queryCert", cert.queryCert(transId, "4F2A9C"));
        print("Certservice.random", cert.random(transId, "16"));
        print("Certservice.sm4Encrypt", cert.sm4Encrypt(transId, "key-01", null, null, null,
                "1", "factor-1", null, null, "aGVsbG8=", null, null, null, null, null));

        Information information = Information.getInstance();
        print("Information.queryAuditStatus", information.queryAuditStatus(transId, "1", "91110000MA01ABCD2X", null));
        print("Information.personInfoUpload", information.personInfoUpload(transId, "Example Co.", "91110000MA01ABCD2X",
                "Zhang San", "110101199001011234", "13800000000", "aWRjYXJk", "1"));

        Hsmcmd hsmcmd = Hsmcmd.getInstance();
        print("Hsmcmd.common", hsmcmd.common(transId, "4", "01020304"));
        print("Hsmcmd.disEncrptData", hsmcmd.disEncrptData(transId, "4", "0A0B0C0D"));
    }

    /**
     * String concatenation prints a null answer as the text null instead of failing.
     */
    private static void print(String job, String answer) {
        System.out.println(">>> " + job + ": " + answer);
    }
}
