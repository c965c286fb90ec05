package com.garlavio.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's backend (the server behind com.garlavio.net.NetService), which can't be had
 * here. It runs on this machine and speaks the protocol of the app's interceptors
 * (app/refresh/RequestJsonInterceptor.kt, app/util/AppUtils.kt): it issues the app key and secret at
 * /api/gateway/appKey (always plain), reads the "appKey" header, decrypts {"content": ...} bodies with
 * AES/CBC (key = the secret, IV = its first 16 characters), checks the HmacSHA256 "sign" over
 * "uri=PATH&sorted k=v&appSecret=SECRET", answers encrypted when it was asked encrypted, and checks
 * the access token on "/auth/" paths. Its state lives in memory, seeded from stubs/server/data.json.
 * Media uploads go to PUT /files/NAME on the same server (the URL that awsS3UploadUrl hands out).
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final String APP_KEY_PATH = "/api/gateway/appKey";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    // app key -> app secret, issued by /api/gateway/appKey
    private final Map<String, String> appKeys = new HashMap<>();

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.executor = Executors.newFixedThreadPool(8);
        AccountApi.register(routes);
        CourseApi.register(routes);
        CommunityApi.register(routes);
        ProductApi.register(routes);
        MainScreenApi.register(routes);
        http.createContext("/", this::exchange);
        http.setExecutor(executor);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port), seeded from the data file. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            String base = "http://127.0.0.1:" + http.getAddress().getPort();
            StubServer server = new StubServer(http, Store.load(base));
            http.start();
            log("backend stand-in listening on " + server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last verification code the server sent to this email address or phone number (null if none). */
    public String verificationCode(String account) {
        synchronized (store) {
            return store.lastCode(account);
        }
    }

    /** Signs the account in as a sign-in would and returns its new access token (tests start signed in). */
    public String issueAccessToken(String userId) {
        synchronized (store) {
            return store.signIn(store.account(userId)).accessToken;
        }
    }

    /** Creates an account as a sign-up does (not yet through the learning guide) and returns its id. */
    public String newAccount(String email) {
        synchronized (store) {
            return store.createAccount(null, email, null, null).userId;
        }
    }

    /** Whether the account has answered or skipped the learning guide. */
    public boolean guided(String userId) {
        synchronized (store) {
            return store.account(userId).guided;
        }
    }

    /** The reasons of the reports of one thing (kind POST, USER...) received so far, oldest first. */
    public java.util.List<String> reportReasons(String kind, String id) {
        synchronized (store) {
            java.util.List<String> reasons = new java.util.ArrayList<>();
            for (com.google.gson.JsonObject r : store.reports) {
                if (kind.equals(Json.str(r, "kind")) && id.equals(Json.str(r, "id"))) {
                    reasons.add(Json.str(r, "reason"));
                }
            }
            return reasons;
        }
    }

    /** The push token the account last uploaded (null if none). */
    public String pushToken(String userId) {
        synchronized (store) {
            Store.Account a = store.account(userId);
            return a == null ? null : a.pushToken;
        }
    }

    /** Lets every access token issued so far expire now (their refresh period goes on), as time would. */
    public void expireAccessTokens() {
        synchronized (store) {
            store.expireAccessTokens();
        }
    }

    /** The account that signs in with this email or phone, as the server holds it (its info, and its password as "password"); null if none. */
    public JsonObject account(String login) {
        synchronized (store) {
            Store.Account a = store.accountByLogin(login);
            if (a == null) {
                return null;
            }
            JsonObject copy = a.info.deepCopy();
            copy.addProperty("password", a.password);
            return copy;
        }
    }

    /** The site region the server reports from now on (the seed's is "US"; "CN" gives the China start). */
    public void siteRegion(String region) {
        synchronized (store) {
            store.seed.addProperty("siteRegion", region);
        }
    }

    /** The latest app version the server offers and the oldest it still lets run (the seed's "version"). */
    public void appVersions(String latest, String minimum) {
        synchronized (store) {
            store.seed.getAsJsonObject("version").addProperty("version", latest);
            store.seed.getAsJsonObject("version").addProperty("minVersion", minimum);
        }
    }

    /** Whether this access token still belongs to a session (a sign-out ends it). */
    public boolean sessionActive(String accessToken) {
        synchronized (store) {
            return store.sessionByAccess(accessToken) != null;
        }
    }

    /** The feedback received so far, oldest first. */
    public List<JsonObject> feedback() {
        synchronized (store) {
            return new ArrayList<>(store.feedback);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    static String randomToken(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    static String randomDigits(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append((char) ('0' + RANDOM.nextInt(10)));
        }
        return sb.toString();
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) {
                files(ex, path.substring("/files/".length()));
            } else if (path.startsWith("/api/")) {
                String file = path + (ex.getRequestURI().getRawQuery() != null ? "?" + ex.getRequestURI().getRawQuery() : "");
                String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
                String answer = api(file, path, ex.getRequestHeaders().getFirst("appKey"), body);
                send(ex, 200, "application/json;charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/sa")) {
                // the analytics SDK's data sink: events are accepted and dropped
                readAll(ex.getRequestBody());
                send(ex, 200, "text/plain", new byte[0]);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            log("error: " + t);
            t.printStackTrace(System.out);
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // Uploads (PUT, to the URL that awsS3UploadUrl handed out) and downloads of media
    private void files(HttpExchange ex, String name) throws IOException {
        String method = ex.getRequestMethod();
        if ("PUT".equals(method) || "POST".equals(method)) {
            byte[] bytes = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            synchronized (store) {
                store.putFile(name, bytes, type);
            }
            log("stored upload " + name + " (" + bytes.length + " bytes)");
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        Store.StoredFile file;
        synchronized (store) {
            file = store.file(name);
        }
        if (file == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, file.type == null ? "application/octet-stream" : file.type, file.bytes);
        }
    }

    // One API call: unwrap the body as the interceptors wrote it, run the route, wrap the answer
    private String api(String file, String path, String appKey, String body) {
        JsonObject request;
        String secret = null;
        boolean encrypted = false;
        try {
            request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return GSON.toJson(Replies.fail(-1, "request body is not JSON"));
        }
        if (APP_KEY_PATH.equals(file)) {
            return GSON.toJson(issueAppKey(request));
        }
        if (appKey != null) {
            synchronized (appKeys) {
                secret = appKeys.get(appKey);
            }
            if (secret == null) {
                return GSON.toJson(Replies.fail(-9997, "appKey invalid"));
            }
        }
        if (request.has("content") && request.size() == 1) {
            if (secret == null) {
                return GSON.toJson(Replies.fail(-9997, "appKey missing"));
            }
            try {
                request = JsonParser.parseString(decrypt(request.get("content").getAsString(), secret)).getAsJsonObject();
                encrypted = true;
            } catch (RuntimeException | java.security.GeneralSecurityException e) {
                return GSON.toJson(Replies.fail(-9997, "content could not be decrypted"));
            }
        }
        if (secret != null && !signatureValid(request, file, secret)) {
            log("bad sign on " + path);
            return reply(Replies.fail(-9997, "sign invalid"), encrypted, secret);
        }
        JsonObject answer;
        Route route = routes.get(path);
        if (route == null) {
            answer = Replies.fail(-404, "no such endpoint: " + path);
        } else {
            synchronized (store) {
                answer = Call.run(store, route, path, request);
            }
        }
        if (request.has("requestId") && !answer.has("requestId")) {
            answer.add("requestId", request.get("requestId"));
        }
        return reply(answer, encrypted, secret);
    }

    private JsonObject issueAppKey(JsonObject request) {
        String key = randomToken(24);
        String secret = randomToken(32);
        synchronized (appKeys) {
            appKeys.put(key, secret);
        }
        log("issued app key " + key + " to device " + Json.str(request, "deviceId"));
        JsonObject data = new JsonObject();
        data.addProperty("appKey", key);
        data.addProperty("appSecret", secret);
        data.addProperty("publicKey", "");
        return Replies.ok(data);
    }

    private static String reply(JsonObject answer, boolean encrypted, String secret) {
        String text = GSON.toJson(answer);
        if (!encrypted) {
            return text;
        }
        try {
            JsonObject wrapped = new JsonObject();
            wrapped.addProperty("content", URLEncoder.encode(encrypt(text, secret), "UTF-8"));
            return GSON.toJson(wrapped);
        } catch (IOException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // AES/CBC with key = the secret's bytes, IV = its first 16 characters (AppUtils.encryptPayload).
    // The client zero-pads before PKCS5 padding, so trailing NULs are dropped after decryption.
    static String decrypt(String content, String secret) throws java.security.GeneralSecurityException {
        byte[] raw;
        try {
            raw = Base64.getDecoder().decode(URLDecoder.decode(content, "UTF-8"));
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(secret.substring(0, 16).getBytes(StandardCharsets.UTF_8)));
        byte[] plain = cipher.doFinal(raw);
        int end = plain.length;
        while (end > 0 && plain[end - 1] == 0) {
            end--;
        }
        return new String(plain, 0, end, StandardCharsets.UTF_8);
    }

    // The answer: AES/CBC/PKCS5Padding of the UTF-8 JSON, Base64, then URL-encoded into {"content": ...}
    static String encrypt(String text, String secret) throws java.security.GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(secret.substring(0, 16).getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * AppUtils.addCommonParams: every leaf of the body (objects flattened, arrays as their JSON text) as
     * "k=v", sorted by key, joined by "&", backslashes dropped, signed as
     * "uri=FILE&QUERY&appSecret=SECRET" with HmacSHA256 and Base64, then URL-encoded. A whole number the
     * app held as a double went out as "2" but was signed as "2.0", so both spellings are tried.
     */
    private static boolean signatureValid(JsonObject request, String file, String secret) {
        if (!request.has("sign")) {
            return false;
        }
        String sign;
        try {
            sign = URLDecoder.decode(request.get("sign").getAsString(), "UTF-8");
        } catch (IOException | RuntimeException e) {
            return false;
        }
        List<String[]> pairs = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : request.entrySet()) {
            if (!"sign".equals(e.getKey())) {
                flatten(pairs, e.getKey(), e.getValue());
            }
        }
        pairs.sort(Comparator.comparing(p -> p[0]));
        List<Integer> whole = new ArrayList<>();
        for (int i = 0; i < pairs.size(); i++) {
            if (pairs.get(i)[2] != null) {
                whole.add(i);
            }
        }
        int variants = 1 << Math.min(whole.size(), 10);
        for (int mask = 0; mask < variants; mask++) {
            StringBuilder query = new StringBuilder();
            for (int i = 0; i < pairs.size(); i++) {
                String[] p = pairs.get(i);
                int bit = whole.indexOf(i);
                String value = bit >= 0 && bit < 10 && (mask & (1 << bit)) != 0 ? p[2] : p[1];
                if (i > 0) {
                    query.append('&');
                }
                query.append(p[0]).append('=').append(value);
            }
            String source = "uri=" + file + "&" + query.toString().replace("\\", "") + "&appSecret=" + secret;
            if (MessageDigest.isEqual(hmac(source, secret).getBytes(StandardCharsets.UTF_8), sign.getBytes(StandardCharsets.UTF_8))) {
                return true;
            }
        }
        return false;
    }

    // pair = {key, text, text as a double would print (whole numbers only, else null)}
    private static void flatten(List<String[]> pairs, String key, JsonElement value) {
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                flatten(pairs, e.getKey(), e.getValue());
            }
        } else if (value.isJsonArray()) {
            pairs.add(new String[]{key, Json.androidText(value), null});
        } else if (value.isJsonNull()) {
            pairs.add(new String[]{key, "null", null});
        } else {
            JsonPrimitive p = value.getAsJsonPrimitive();
            if (p.isNumber()) {
                String text = p.getAsString();
                String asDouble = null;
                if (!text.contains(".") && !text.contains("e") && !text.contains("E")) {
                    asDouble = Double.toString(Double.parseDouble(text));
                }
                pairs.add(new String[]{key, text, asDouble});
            } else {
                pairs.add(new String[]{key, p.getAsString(), null});
            }
        }
    }

    private static String hmac(String source, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(source.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** One endpoint: gets the call (the unwrapped data, paging, common params, signed-in user) and answers. */
    interface Route {
        JsonObject handle(Call call);
    }

    static JsonArray array() {
        return new JsonArray();
    }
}
