// Stand-in for the config server (outside code): a small HTTP server on localhost that holds the
// configs given to it, answers checks and serves their zip files, each signed with its key.
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ConfigServer {
    private final HttpServer server;
    private final String signatureKey;
    private final int productMaxVersion;
    private final Map<String, JSONObject> items = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** Starts on a free port of 127.0.0.1. */
    public ConfigServer(String signatureKey, int productMaxVersion) throws IOException {
        this.signatureKey = signatureKey;
        this.productMaxVersion = productMaxVersion;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/checkUpdate", this::check);
        server.createContext("/files/", this::file);
        server.start();
    }

    /** The base URL to hand to the checker. */
    public String getArea() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Holds a config; version 0 marks it stopped and -1 deleted, and those need no zip. */
    public void put(String code, int type, int version, boolean wifiOnly, byte[] zip)
            throws JSONException, GeneralSecurityException {
        JSONObject item = new JSONObject().put("config_code", code).put("type", type).put("version", version)
                .put("download_under_wifi", wifiOnly ? 1 : 0);
        if (zip != null) {
            String path = "/files/" + code + "/" + version + ".zip";
            files.put(path, zip);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signatureKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            item.put("url", getArea() + path).put("signature", Base64.getEncoder().encodeToString(mac.doFinal(zip)));
        }
        items.put(code, item);
    }

    /** A zip holding one text file. */
    public static byte[] zip(String name, String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    public void stop() {
        server.stop(0);
    }

    /** One item per requested code; an unknown code gets version -2. */
    private void check(HttpExchange exchange) throws IOException {
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8));
            JSONArray requested = request.getJSONArray("item_list");
            JSONArray answer = new JSONArray();
            for (int i = 0; i < requested.length(); i++) {
                String code = requested.getJSONObject(i).getString("config_code");
                JSONObject item = items.get(code);
                answer.put(item != null ? item : new JSONObject().put("config_code", code).put("version", -2));
            }
            send(exchange, 200, new JSONObject().put("error_code", 200)
                    .put("product_max_version", productMaxVersion).put("item_list", answer).toString()
                    .getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(exchange, 400, e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void file(HttpExchange exchange) throws IOException {
        byte[] data = files.get(exchange.getRequestURI().getPath());
        send(exchange, data != null ? 200 : 404, data != null ? data : new byte[0]);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
