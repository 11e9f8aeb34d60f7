/*
 * Sends a blocking HTTP GET to url with data as the query and returns the body decoded as UTF-8.
 * Any exception or a status other than 200 gives null. On Android the call must run off the main
 * thread.
 */
package http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

/**
 * <p>描述：简单的 GET 请求
 */
public class HttpUtils {

    /**
     * GET url?data，返回响应体；失败或非 200 时返回 null。
     * data 里 URL 不允许的字符（空格、中文等）会被转义，&amp; 和 = 保持原样。
     */
    public static String startGet(String url, String data) {
        HttpURLConnection conn = null;
        try {
            URL base = new URL(url);
            // This URI constructor quotes characters that are illegal in a query, and always
            // quotes '%'. toASCIIString then percent-encodes non-ASCII characters as UTF-8, while
            // '&' and '=' stay as they are. Only the protocol, authority and path of url are kept,
            // so a query already in url is dropped. A null data sends no '?'.
            URI uri = new URI(base.getProtocol(), base.getAuthority(), base.getPath(), data, null);
            conn = (HttpURLConnection) new URL(uri.toASCIIString()).openConnection();
            conn.setRequestMethod("GET");
            // Each limit is 8 s: connecting can take up to 8 s, and each read that stalls can take
            // up to 8 s more.
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(8000);
            // getResponseCode connects and sends the request. Any code but 200, including 204,
            // returns null.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            // The bytes are collected first and decoded once, so a multi-byte character split
            // across two reads stays whole.
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
