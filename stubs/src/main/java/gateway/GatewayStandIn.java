/*
 * Stand-in for the remote crypto gateway ("pre-route") that the library talks to. It is not a CA
 * and makes no canned answers: it does the channel's real work and answers each business call
 * with the route and the request it decrypted, so a caller sees what the gateway received.
 *
 * Protocol (both sides follow shared/DESIGN.md, "Channel protocol"):
 *   certservice/requestRandom  -> data {"random": Base64}
 *   channelkey/GetMasterKey    -> checks the PKCS#7 signature of the random it issued, makes a
 *                                 16-byte master key and a key version, envelopes the key to the
 *                                 client's encryption certificate: data {"keyVersion","symKey"}
 *   any other route            -> checks the MAC, decrypts, answers status "0" with data
 *                                 encrypting {"route","request"} and its MAC
 * Master keys are kept in memory by version, shared by every stand-in started in the same JVM, so
 * a stand-in stopped and started again still knows the keys it gave out. Start it alone with
 *   java -cp <class path> gateway.GatewayStandIn [port]
 */
package gateway;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Hex;
import org.cn.sansec.define.CNInterfaceimpl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import xjyb.cn.org.bjca.security.SecurityUtil;

public final class GatewayStandIn {

    /** Port used when none is given. */
    public static final int DEFAULT_PORT = 8950;

    private static final String RANDOM_ROUTE = "certservice/requestRandom";
    private static final String MASTER_KEY_ROUTE = "channelkey/GetMasterKey";
    private static final String SM4 = "2";
    private static final String CBC = "2";

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final CNInterfaceimpl crypto = new CNInterfaceimpl();
    private static final Map<String, String> issuedRandoms = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> masterKeys = new ConcurrentHashMap<>();
    private static final AtomicInteger lastVersion = new AtomicInteger();

    private GatewayStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a gateway on 127.0.0.1 at the given port. */
    public static GatewayStandIn start(int port) throws IOException {
        return new GatewayStandIn(port);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("gateway stand-in listening on 127.0.0.1:" + port);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject answer;
        try {
            String route = exchange.getRequestURI().getPath().substring(1);
            JSONObject request = JSON.parseObject(readAll(exchange.getRequestBody()));
            if (RANDOM_ROUTE.equals(route)) {
                answer = random(request);
            } else if (MASTER_KEY_ROUTE.equals(route)) {
                answer = masterKey(request);
            } else {
                answer = business(route, request);
            }
        } catch (Exception e) {
            answer = statusAnswer(null, "9999", "网关处理失败：" + e);
        }
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject random(JSONObject request) {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        String value = Base64.getEncoder().encodeToString(bytes);
        issuedRandoms.put(request.getString("transId"), value);
        JSONObject data = new JSONObject();
        data.put("random", value);
        return success(request.getString("transId"), data.toJSONString(), null);
    }

    private JSONObject masterKey(JSONObject request) throws Exception {
        String transId = request.getString("transId");
        JSONObject info = request.getJSONObject("data");
        String issued = issuedRandoms.remove(transId);
        if (info == null || issued == null || !issued.equals(info.getString("random"))) {
            return statusAnswer(transId, "0201001001001", "随机数无效或已使用");
        }
        if (!signatureValid(issued, info.getString("signData"))) {
            return statusAnswer(transId, "0201001001002", "随机数签名验证失败");
        }
        byte[] masterKey = new byte[16];
        random.nextBytes(masterKey);
        String version = String.valueOf(lastVersion.incrementAndGet());
        masterKeys.put(version, masterKey);
        JSONObject data = new JSONObject();
        data.put("keyVersion", version);
        data.put("symKey", SecurityUtil.getInstance().encodeP7EnvelopedData(info.getString("encCert"), masterKey));
        return success(transId, data.toJSONString(), null);
    }

    /** A detached PKCS#7 signature over the random, checked with the certificate it carries. */
    private static boolean signatureValid(String signed, String signData) {
        try {
            CMSSignedData cms = new CMSSignedData(new CMSProcessableByteArray(signed.getBytes(StandardCharsets.UTF_8)),
                    Base64.getDecoder().decode(signData));
            boolean any = false;
            for (SignerInformation signer : cms.getSignerInfos().getSigners()) {
                @SuppressWarnings("unchecked")
                X509CertificateHolder holder = (X509CertificateHolder) cms.getCertificates().getMatches(signer.getSID()).iterator().next();
                X509Certificate cert = new JcaX509CertificateConverter().setProvider(new BouncyCastleProvider()).getCertificate(holder);
                if (!signer.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(new BouncyCastleProvider()).build(cert))) {
                    return false;
                }
                any = true;
            }
            return any;
        } catch (Exception e) {
            return false;
        }
    }

    private JSONObject business(String route, JSONObject request) throws Exception {
        String transId = request.getString("transId");
        byte[] masterKey = request.getString("keyVersion") == null ? null : masterKeys.get(request.getString("keyVersion"));
        if (masterKey == null) {
            return statusAnswer(transId, "0201001002001", "未知的密钥版本：" + request.getString("keyVersion"));
        }
        // {0-15: answer key, 16-31: answer IV, 32-47: request key, 48-63: request IV}
        byte[] group = crypto.deriveKey(masterKey, transId, 1);
        byte[] answerKey = Arrays.copyOfRange(group, 0, 16);
        byte[] answerIv = Arrays.copyOfRange(group, 16, 32);
        byte[] requestKey = Arrays.copyOfRange(group, 32, 48);
        byte[] requestIv = Arrays.copyOfRange(group, 48, 64);
        byte[] cipher = Base64.getDecoder().decode(request.getString("data"));
        String mac = request.getString("mac");
        if (mac == null || !crypto.verifyMACByte(requestKey, SM4, CBC, requestIv, cipher, Hex.decode(mac))) {
            return statusAnswer(transId, "0201001002002", "请求数据MAC校验失败");
        }
        String plain = new String(crypto.symmetryDecryptByte(requestKey, SM4, CBC, requestIv, cipher, true), StandardCharsets.UTF_8);
        JSONObject received = new JSONObject(true);
        received.put("route", route);
        received.put("request", JSON.parseObject(plain));
        byte[] answer = crypto.symmetryEncryptByte(answerKey, SM4, CBC, answerIv,
                received.toJSONString().getBytes(StandardCharsets.UTF_8), true);
        return success(transId, Base64.getEncoder().encodeToString(answer),
                Hex.toHexString(crypto.calculateMACByte(answerKey, SM4, CBC, answerIv, answer)));
    }

    private static JSONObject success(String transId, String data, String mac) {
        JSONObject answer = statusAnswer(transId, "0", "success");
        answer.put("data", data);
        answer.put("mac", mac);
        return answer;
    }

    private static JSONObject statusAnswer(String transId, String status, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("transId", transId);
        answer.put("status", status);
        answer.put("message", message);
        return answer;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
