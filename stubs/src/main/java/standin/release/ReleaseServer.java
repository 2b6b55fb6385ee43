// Stands in for the release server: a GitHub-style "latest release" document and its APK download, on 127.0.0.1.
package standin.release;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Serves GET /releases/latest (the release document for tag, with one asset named apkName) and
 * the asset itself at /download/apkName (browser_download_url) and /assets/apkName (the API url,
 * used when a token is set). The asset's size and SHA-256 are computed from apk; digest may be
 * replaced to publish a wrong one. authorization holds the Authorization header of the last
 * release-document request ("" when none).
 */
public final class ReleaseServer implements AutoCloseable {
    private final HttpServer server;
    private final String tag;
    private final String apkName;
    private final byte[] apk;
    public volatile String digest;
    public volatile String authorization = "";

    public ReleaseServer(String tag, String apkName, byte[] apk) throws IOException {
        this.tag = tag;
        this.apkName = apkName;
        this.apk = apk.clone();
        this.digest = "sha256:" + sha256(apk);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/releases/latest", this::release);
        server.createContext("/download/", this::asset);
        server.createContext("/assets/", this::asset);
        server.start();
    }

    /** The address the app's release-server setting points at. */
    public String releaseUrl() {
        return base() + "/releases/latest";
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void release(HttpExchange exchange) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        authorization = header == null ? "" : header;
        String json = "{\"tag_name\":\"" + tag + "\",\"name\":\"" + tag + "\",\"body\":\"fixes\","
                + "\"published_at\":\"2024-05-01T08:00:00Z\",\"assets\":[{\"name\":\"" + apkName + "\","
                + "\"url\":\"" + base() + "/assets/" + apkName + "\","
                + "\"browser_download_url\":\"" + base() + "/download/" + apkName + "\","
                + "\"size\":" + apk.length + ",\"digest\":\"" + digest + "\",\"state\":\"uploaded\"}]}";
        send(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
    }

    private void asset(HttpExchange exchange) throws IOException {
        boolean known = exchange.getRequestURI().getPath().endsWith("/" + apkName);
        send(exchange, known ? 200 : 404, known ? apk : new byte[0]);
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String sha256(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException impossible) {
            throw new IllegalStateException(impossible);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
