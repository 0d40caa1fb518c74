// Stand-in for the app's backend (the HU/api.php server): a JDK HttpServer on 127.0.0.1 with an
// in-memory Store. Every request carries "args", the AES-encrypted JSON of its parameters (the key
// is the setting baobao.aesKey, shared with the app); each answer is BaseEntityRes JSON:
// {"code":200,"message":"ok","data":…} or {"code":400,"message":"…"}. Uploaded files are kept in
// memory and served back under HU/Uploads/. Runs alone (main, port from the first argument) or
// in-process from tests (start(0) takes a free port).
package backend;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    /** The shared key's default; the app's AESCrypt has the same one. */
    static final String DEFAULT_KEY = "baobao-args-key";

    /** One endpoint: takes the request, returns the payload or throws ApiError with the message. */
    public interface Api {
        Object call(Request request) throws Exception;
    }

    /** A refusal: its message is sent as the answer's message. */
    public static class ApiError extends Exception {
        public ApiError(String message) {
            super(message);
        }
    }

    private final Map<String, Api> routes = new HashMap<>();
    /** Answers carry no in-memory pictures (PictureBean.bitmap): those fields are left out. */
    private final Gson gson = new GsonBuilder().serializeNulls().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaredClass().getName().equals("android.graphics.Bitmap");
        }

        @Override
        public boolean shouldSkipClass(Class<?> c) {
            return false;
        }
    }).create();
    public final Store store = new Store();
    private HttpServer http;

    public BackendServer() {
        AccountApi.register(this);
        SettingsApi.register(this);
        WalletApi.register(this);
        RedPacketApi.register(this);
        GroupApi.register(this);
        ListingApi.register(this);
        ProfileApi.register(this);
        FriendApi.register(this);
        BbsApi.register(this);
        HelpsApi.register(this);
        MapApi.register(this);
        IndexApi.register(this);
        MeApi.register(this);
    }

    public void on(String path, Api api) {
        routes.put(path, api);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/HU/", server::handle);
        server.http.setExecutor(Executors.newFixedThreadPool(4));
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app is pointed at (its setting baobao.baseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/HU/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on " + server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/HU/".length());
        try {
            if (path.startsWith("Uploads/")) {
                byte[] file = store.files.get(path);
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            Api api = routes.get(path.replaceFirst("^api\\.php/", ""));
            if (api == null && path.startsWith("api.php/Hfive/")) {
                String query = ex.getRequestURI().getRawQuery();
                String args = query == null || !query.startsWith("args=") ? null
                        : URLDecoder.decode(query.substring(5).replace("+", "%2B"), "UTF-8");
                String page;
                synchronized (store) {
                    page = HfivePages.page(store, path.substring("api.php/Hfive/".length()), args);
                }
                if (page != null) {
                    send(ex, 200, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                    return;
                }
            }
            if (api == null) {
                send(ex, 404, ("no endpoint " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            Request request = parse(ex);
            Map<String, Object> res = new LinkedHashMap<>();
            try {
                Object data;
                synchronized (store) {
                    data = api.call(request);
                }
                res.put("code", 200);
                res.put("message", "ok");
                res.put("data", data);
            } catch (ApiError e) {
                res.put("code", 400);
                res.put("message", e.getMessage());
            }
            send(ex, 200, gson.toJson(res).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Request parse(HttpExchange ex) throws Exception {
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> fields = new HashMap<>();
        Map<String, Request.Upload> files = new LinkedHashMap<>();
        if (type.startsWith("multipart/")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), fields, files);
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String args = fields.get("args");
        JsonObject json = args == null ? new JsonObject() : JsonParser.parseString(decrypt(args)).getAsJsonObject();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            if (!f.getKey().equals("args")) {
                json.addProperty(f.getKey(), f.getValue());
            }
        }
        return new Request(json, files);
    }

    static String decrypt(String args) throws Exception {
        String password = System.getProperty("baobao.aesKey", DEFAULT_KEY);
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(args)), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
