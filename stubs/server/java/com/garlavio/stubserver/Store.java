/*
 * Keeps the server's whole state in memory and writes nothing back to disk: load finds the JSON
 * data file, swaps in the server address, and seedAll spreads its arrays into maps keyed by id,
 * moving each user's password and following list out of the info object into an Account. Sessions
 * are indexed by both access and refresh token, so end and endAll drop them from both maps. Codes
 * are filed under purpose plus a normalised holder (an email lowercased, or digits only), which
 * useCode and checkCode rebuild the same way. New ids count up from 90001.
 */
package com.garlavio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * The backend stand-in's state, in memory: accounts and their sessions, verification codes, uploaded
 * files, and the content seeded from stubs/server/data.json ("{base}" in its strings becomes this
 * server's address) together with everything the app writes afterwards.
 */
final class Store {
    static final long ACCESS_LIFETIME = 2L * 60 * 60 * 1000;
    static final long REFRESH_LIFETIME = 30L * 24 * 60 * 60 * 1000;
    static final long CODE_LIFETIME = 10L * 60 * 1000;

    final String base;
    final JsonObject seed;
    private long nextId = 90000;

    final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    private final Map<String, PendingCode> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();

    final Map<String, JsonObject> mentors = new LinkedHashMap<>();
    final Map<String, JsonObject> courses = new LinkedHashMap<>();
    final Map<String, JsonObject> videos = new LinkedHashMap<>();
    // userId -> videoId -> {videoProcessMillisecond, videoIsCompleted, lastUpdateTime}
    final Map<String, Map<String, JsonObject>> progress = new HashMap<>();
    // userId -> favourites {favoriteId, favoriteType, operationId}
    final Map<String, List<JsonObject>> favorites = new HashMap<>();

    final Map<String, JsonObject> topics = new LinkedHashMap<>();
    final Map<String, JsonObject> groups = new LinkedHashMap<>();
    final Map<String, JsonObject> challenges = new LinkedHashMap<>();
    final Map<String, JsonObject> posts = new LinkedHashMap<>();
    // postId -> userId -> likeType
    final Map<String, Map<String, String>> postLikes = new HashMap<>();
    // userId -> postIds read, newest last
    final Map<String, LinkedHashSet<String>> postHistory = new HashMap<>();
    final Map<String, JsonObject> comments = new LinkedHashMap<>();
    final Map<String, Set<String>> commentLikes = new HashMap<>();

    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> reviews = new LinkedHashMap<>();
    final Map<String, Set<String>> reviewLikes = new HashMap<>();
    // productId -> userId -> WANT / NOT_WANT
    final Map<String, Map<String, String>> votes = new HashMap<>();
    final Map<String, JsonObject> voteComments = new LinkedHashMap<>();
    final Map<String, Set<String>> voteCommentLikes = new HashMap<>();
    final Map<String, Set<String>> voteCommentDislikes = new HashMap<>();
    final List<JsonObject> goods = new ArrayList<>();

    final Map<String, List<JsonObject>> notifications = new HashMap<>();
    final Map<String, Long> notificationsSeen = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();

    private Store(String base, JsonObject seed) {
        this.base = base;
        this.seed = seed;
    }

    /** Reads the data file: -Dstubserver.data=FILE, else stubs/server/data.json in this or a parent directory. */
    static Store load(String base) throws IOException {
        Path file = null;
        String configured = System.getProperty("stubserver.data");
        if (configured != null) {
            file = Paths.get(configured);
        } else {
            for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
                Path candidate = dir.resolve("stubs/server/data.json");
                if (Files.isRegularFile(candidate)) {
                    file = candidate;
                    break;
                }
            }
        }
        if (file == null) {
            throw new IOException("stubs/server/data.json not found (set -Dstubserver.data)");
        }
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{base}", base);
        Store store = new Store(base, JsonParser.parseString(text).getAsJsonObject());
        store.seedAll();
        return store;
    }

    private void seedAll() {
        for (JsonElement e : list("users")) {
            JsonObject u = e.getAsJsonObject();
            Account a = new Account(Json.str(u, "userId"));
            a.password = Json.str(u, "userPassword");
            u.remove("userPassword");
            a.info = u;
            for (JsonElement f : Json.arr(u, "following")) {
                a.following.add(f.getAsString());
            }
            u.remove("following");
            accounts.put(a.userId, a);
        }
        index("mentors", "mentorId", mentors);
        index("courses", "courseId", courses);
        for (JsonObject course : courses.values()) {
            for (JsonElement v : Json.arr(course, "videos")) {
                JsonObject video = v.getAsJsonObject();
                video.addProperty("courseId", Json.str(course, "courseId"));
                videos.put(Json.str(video, "videoId"), video);
            }
        }
        index("topics", "topicId", topics);
        index("groups", "groupId", groups);
        index("challenges", "challengeId", challenges);
        index("posts", "postId", posts);
        index("comments", "commentId", comments);
        index("products", "productId", products);
        index("reviews", "id", reviews);
        index("voteComments", "commentId", voteComments);
        for (JsonElement e : list("goods")) {
            goods.add(e.getAsJsonObject());
        }
        for (JsonElement e : list("postLikes")) {
            JsonObject like = e.getAsJsonObject();
            postLikes.computeIfAbsent(Json.str(like, "postId"), k -> new LinkedHashMap<>())
                    .put(Json.str(like, "userId"), Json.str(like, "likeType", "DEFAULT"));
        }
        for (JsonElement e : list("votes")) {
            JsonObject vote = e.getAsJsonObject();
            votes.computeIfAbsent(Json.str(vote, "productId"), k -> new LinkedHashMap<>())
                    .put(Json.str(vote, "userId"), Json.str(vote, "voteChoose"));
        }
    }

    private void index(String key, String idKey, Map<String, JsonObject> into) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            into.put(Json.str(o, idKey), o);
        }
    }

    JsonArray list(String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    String newId() {
        return Long.toString(++nextId);
    }

    // ---- accounts and sessions

    Account account(String userId) {
        return userId == null ? null : accounts.get(userId);
    }

    /** The account whose email or phone is this (phones compared without "+" and spaces). */
    Account accountByLogin(String login) {
        if (login == null || login.isEmpty()) {
            return null;
        }
        String phone = digits(login);
        for (Account a : accounts.values()) {
            String email = Json.str(a.info, "email");
            String mobile = Json.str(a.info, "mobilePhone");
            if (email != null && email.equalsIgnoreCase(login.trim())) {
                return a;
            }
            if (mobile != null && !phone.isEmpty() && (digits(mobile).equals(phone) || digits(mobile).endsWith(phone) && phone.length() >= 7)) {
                return a;
            }
        }
        return null;
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    Account createAccount(String nickName, String email, String phone, String password) {
        Account a = new Account(newId());
        JsonObject info = new JsonObject();
        info.addProperty("userId", a.userId);
        info.addProperty("uid", "G" + a.userId);
        info.addProperty("nickName", nickName == null || nickName.isEmpty() ? "User" + a.userId : nickName);
        if (email != null) {
            info.addProperty("email", email);
        }
        if (phone != null) {
            info.addProperty("mobilePhone", phone);
        }
        info.addProperty("avatarUrl", base + "/files/avatar-" + a.userId + ".png");
        info.addProperty("gender", "0");
        info.addProperty("identityType", "NORMAL");
        info.addProperty("registerTime", System.currentTimeMillis());
        a.info = info;
        a.password = password;
        a.firstLogin = true;
        a.guided = false;
        accounts.put(a.userId, a);
        StubServer.log("new account " + a.userId + " (" + (email != null ? email : phone) + ")");
        return a;
    }

    Session signIn(Account a) {
        Session s = new Session();
        s.userId = a.userId;
        s.accessToken = "at" + StubServer.randomToken(30);
        s.refreshToken = "rt" + StubServer.randomToken(30);
        long now = System.currentTimeMillis();
        s.accessExpires = now + ACCESS_LIFETIME;
        s.refreshExpires = now + REFRESH_LIFETIME;
        byAccess.put(s.accessToken, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    Session sessionByAccess(String token) {
        return byAccess.get(token);
    }

    Session sessionByRefresh(String token) {
        Session s = byRefresh.get(token);
        return s == null || s.refreshExpires < System.currentTimeMillis() ? null : s;
    }

    void expireAccessTokens() {
        for (Session s : byAccess.values()) {
            s.accessExpires = System.currentTimeMillis() - 1;
        }
    }

    void end(Session s) {
        byAccess.remove(s.accessToken);
        byRefresh.remove(s.refreshToken);
    }

    void endAll(String userId) {
        byAccess.values().removeIf(s -> s.userId.equals(userId));
        byRefresh.values().removeIf(s -> s.userId.equals(userId));
    }

    // ---- verification codes: generated here, "sent" to the log and readable through StubServer

    /** A new code for "purpose", kept under "holder" (an address, or the signed-in user's id) and sent to "to". */
    String sendCode(String purpose, String holder, String to, JsonObject payload) {
        String code = StubServer.randomDigits(6);
        PendingCode p = new PendingCode();
        p.code = code;
        p.expires = System.currentTimeMillis() + CODE_LIFETIME;
        p.payload = payload == null ? new JsonObject() : payload;
        codes.put(purpose + ":" + key(holder), p);
        lastCodes.put(key(to), code);
        StubServer.log("verification code for " + to + " (" + purpose + "): " + code);
        return code;
    }

    /** The payload stored with the code if the code matches and is still valid (it is used up), else null. */
    JsonObject useCode(String purpose, String to, String code) {
        PendingCode p = codes.get(purpose + ":" + key(to));
        if (p == null || code == null || !p.code.equals(code.trim()) || p.expires < System.currentTimeMillis()) {
            return null;
        }
        codes.remove(purpose + ":" + key(to));
        return p.payload;
    }

    /** Like useCode, but the code stays valid (for a check step that a later step repeats). */
    boolean checkCode(String purpose, String to, String code) {
        PendingCode p = codes.get(purpose + ":" + key(to));
        return p != null && code != null && p.code.equals(code.trim()) && p.expires >= System.currentTimeMillis();
    }

    String lastCode(String to) {
        return lastCodes.get(key(to));
    }

    private static String key(String to) {
        if (to == null) {
            return "";
        }
        return to.contains("@") ? to.trim().toLowerCase() : digits(to);
    }

    // ---- files

    void putFile(String name, byte[] bytes, String type) {
        StoredFile f = new StoredFile();
        f.bytes = bytes;
        f.type = type;
        files.put(name, f);
    }

    /** An uploaded file, or for a seeded image name (.png/.jpg) a small solid picture. */
    StoredFile file(String name) {
        StoredFile f = files.get(name);
        if (f != null || !(name.endsWith(".png") || name.endsWith(".jpg"))) {
            return f;
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            return null;
        }
        f = new StoredFile();
        f.bytes = out.toByteArray();
        f.type = "image/png";
        return f;
    }

    // ---- notifications, produced by others' actions

    void notify(String toUserId, Account from, String action, String target, String redirectType, String redirectTarget) {
        if (toUserId == null || from == null || toUserId.equals(from.userId)) {
            return;
        }
        Account to = account(toUserId);
        if (to == null || to.blocked.contains(from.userId)) {
            return;
        }
        JsonObject n = new JsonObject();
        n.addProperty("notificationId", newId());
        n.addProperty("type", "INTERACTION");
        n.addProperty("sourceType", "USER");
        n.addProperty("sourceId", from.userId);
        n.addProperty("sourceName", Json.str(from.info, "nickName"));
        n.addProperty("sourceImageUrl", Json.str(from.info, "avatarUrl"));
        n.addProperty("sourceIdentityType", Json.str(from.info, "identityType"));
        n.addProperty("contentAction", action);
        n.addProperty("contentTarget", target == null ? "" : target);
        n.addProperty("sendTime", System.currentTimeMillis());
        n.addProperty("redirectType", redirectType);
        n.addProperty("redirectTarget", redirectTarget);
        notifications.computeIfAbsent(toUserId, k -> new ArrayList<>()).add(0, n);
    }

    static final class Account {
        final String userId;
        JsonObject info;
        String password;
        boolean firstLogin;
        // whether the learning guide was answered or skipped (seeded accounts have been through it)
        boolean guided = true;
        String pushToken;
        // the learning guide: the index of the question to answer next, and the answers given
        int guideStep;
        final Map<String, String> guideAnswers = new LinkedHashMap<>();
        // the day (ISO date) of the last sign marking
        String lastMarkingDay;
        final Set<String> following = new LinkedHashSet<>();
        final Set<String> blocked = new LinkedHashSet<>();
        final Set<String> blockedPosts = new LinkedHashSet<>();
        final Set<String> blockedReviews = new LinkedHashSet<>();
        final Set<String> blockedVoteComments = new LinkedHashSet<>();

        Account(String userId) {
            this.userId = userId;
        }
    }

    static final class Session {
        String userId;
        String accessToken;
        String refreshToken;
        long accessExpires;
        long refreshExpires;
    }

    static final class PendingCode {
        String code;
        long expires;
        JsonObject payload;
    }

    static final class StoredFile {
        byte[] bytes;
        String type;
    }

}
