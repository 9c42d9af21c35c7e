/*
 * Posts a JSON body over HttpURLConnection and returns the response body as a UTF-8 string,
 * whatever the status code. Connection and stream faults become a DataTransferException that
 * carries the target URL. The connection is disconnected on every path.
 */
package com.velberio.core.poll;

import com.velberio.exception.DataTransferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP请求工具
 */
public class HttpRequestUtils {

    /**
     * In milliseconds: up to 10 seconds to connect and 60 seconds waiting for data.
     */
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 60000;

    private HttpRequestUtils() {
    }

    /**
     * 以UTF-8发送JSON报文的POST请求
     * @param url 地址
     * @param body 报文
     * @return 应答报文
     */
    public static String sendPostRequest(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                // body must be non-null, because getBytes is called on it directly.
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // For status 400 and above the error stream is read, so an error body comes back as
            // the return value instead of an exception. If getErrorStream gives null, the method
            // returns null.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in == null) {
                return null;
            }
            try (InputStream input = in) {
                ByteArrayOutputStream result = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                while ((len = input.read(buffer)) != -1) {
                    result.write(buffer, 0, len);
                }
                return new String(result.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new DataTransferException("0101001006003", "前置路由连接失败：" + url, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
