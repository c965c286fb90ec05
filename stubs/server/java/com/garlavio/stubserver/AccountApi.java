/*
 * Registers the account side of the backend into the shared route map: each handler reads the
 * request through Call (its parameters, data, signed-in user and Store) and returns a reply built
 * by Replies. Verification codes tie the two-step flows together: a prepare or send call stores a
 * code under a purpose and a key, with an optional payload, and the matching verify call consumes
 * it with useCode and acts on the payload it gets back. Sessions come from Store.signIn and end
 * through end or endAll. userResult, token and userInfo shape the user replies; userInfo hides
 * email and phone from other viewers and adds follower and like counts computed from the whole
 * Store.
 */
package com.garlavio.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gateway and user endpoints of the backend stand-in: site region, tokens, sign-up and sign-in (password
 * or emailed/SMS code), password reset and change, profile, bound accounts, follows, blocks, reports,
 * notifications, feedback (a DELETE one deletes the account), push token, version check, serial-number query. Third-party sign-in and
 * binding are refused; the invitation-code unlock (verifyOrBind) is always refused.
 */
final class AccountApi {
    private AccountApi() {
    }

    /**
     * Failures use -2 for bad or unknown input, -3 for third-party services, -4 for the invitation
     * code and -8888 when a session can't be renewed.
     */
    static void register(Map<String, StubServer.Route> r) {
        r.put("/api/gateway/siteRegion", c -> {
            JsonObject data = new JsonObject();
            // Falls back to "US" when the seed data has no siteRegion.
            data.addProperty("siteRegion", Json.str(c.store.seed, "siteRegion", "US"));
            return Replies.ok(data);
        });
        r.put("/api/gateway/refreshToken", AccountApi::refreshToken);
        r.put("/api/gateway/auth/accessTokenValidate", c -> Replies.ok());
        r.put("/api/user/countryRegion/list", c -> Replies.list(objects(c.store.list("regions"))));
        r.put("/api/user/province/list", c -> Replies.list(objects(c.store.list("provinces"))));

        r.put("/api/user/identify/register/prepare", AccountApi::signupPrepare);
        r.put("/api/user/identify/register/verifyCode", AccountApi::signupVerify);
        r.put("/api/user/identify/signin", AccountApi::signin);
        // Email and phone sign-in share the "login" purpose, and the address itself is the key the
        // code is stored and looked up under.
        r.put("/api/user/identify/login/send/email/verificationCode", c -> sendLoginCode(c, c.str("email")));
        r.put("/api/user/identify/login/email/verificationCode", c -> codeSignin(c, c.str("email")));
        r.put("/api/user/identify/login/sendPhoneVerifyCode", c -> sendLoginCode(c, c.str("phone")));
        r.put("/api/user/identify/login/phoneVerifyCode", c -> codeSignin(c, c.str("phone")));
        r.put("/api/user/connect/phone/sendVerifyCode", c -> sendCode(c, "bind-phone", c.str("phone"), null));
        // Only answers whether the code matches; no account gets the phone from this route.
        r.put("/api/user/connect/phone/checkVerifyCode", c -> c.store.checkCode("bind-phone", c.str("phone"), c.str("verificationCode"))
                ? Replies.ok() : Replies.fail(-2, "verification code is wrong or expired"));
        // Each pass registers two routes whose lambdas capture that pass's service, so each
        // refusal names the service that was asked for.
        for (String service : new String[]{"wechat", "twitter", "facebook", "google", "reddit"}) {
            r.put("/api/user/thirdPartyIdentify/" + service, c -> Replies.fail(-3, service + " sign-in is not available"));
            r.put("/api/user/auth/connect/third/" + service, c -> Replies.fail(-3, service + " binding is not available"));
        }
        r.put("/api/user/auth/identify/signout", AccountApi::signout);

        r.put("/api/user/password/sendCodeMail", c -> {
            // A reset code goes out only to an email that already belongs to an account.
            if (c.store.accountByLogin(c.str("email")) == null) {
                return Replies.fail(-2, "no account with this email");
            }
            return sendCode(c, "reset", c.str("email"), null);
        });
        // Only checks the code; the reset itself consumes it later in resetPassword.
        r.put("/api/user/password/resetVerifyCode", c -> c.store.checkCode("reset", c.str("email"), c.str("verificationCode"))
                ? Replies.ok() : Replies.fail(-2, "verification code is wrong or expired"));
        r.put("/api/user/password/reset", AccountApi::resetPassword);
        r.put("/api/user/auth/password/modify", AccountApi::changePassword);

        // Profile replies pass a null session, so they carry no token or firstLogin.
        r.put("/api/user/auth/userInfo/detail", c -> userResult(c, c.user, null));
        r.put("/api/user/auth/userInfo/edit", AccountApi::editUserInfo);
        r.put("/api/user/otherUserInfo/detail", c -> {
            Store.Account a = c.store.account(c.str("userId"));
            return a == null ? Replies.fail(-2, "no such user") : userResult(c, a, null);
        });
        r.put("/api/user/auth/connect/list", AccountApi::boundAccounts);
        r.put("/api/user/auth/connect/email/add/prepare", c -> prepareEmail(c, c.str("email"), "add-email"));
        r.put("/api/user/auth/connect/email/add/verifyCode", c -> verifyEmail(c, "add-email"));
        r.put("/api/user/auth/connect/email/change/prepare", c -> prepareEmail(c, c.str("newEmail"), "change-email"));
        r.put("/api/user/auth/connect/email/change/verifyCode", c -> verifyEmail(c, "change-email"));
        // The code is stored under the signed-in user's id with the new phone in its payload and
        // sent to that phone; the verify step below takes the phone from the payload, not from the
        // request.
        r.put("/api/user/auth/connect/phone/change/prepare", c -> {
            JsonObject payload = new JsonObject();
            payload.addProperty("phone", c.str("phone"));
            return sendCode(c, "change-phone", c.userId(), payload, c.str("phone"));
        });
        r.put("/api/user/auth/connect/phone/change/verifyCode", c -> {
            JsonObject payload = c.store.useCode("change-phone", c.userId(), c.str("verificationCode"));
            if (payload == null) {
                return Replies.fail(-2, "verification code is wrong or expired");
            }
            c.user.info.addProperty("mobilePhone", Json.str(payload, "phone"));
            return Replies.ok();
        });
        // Unlocking lessons by invitation code or key is an entitlement check: refused, whatever the code
        r.put("/api/user/auth/inviteCode/verifyOrBind", c -> Replies.fail(-4, "this code can't be verified"));
        // Who the signed-in user is, for the app's web pages (the getUserPlatformInfo bridge call): the
        // session the request came with and the account it names
        r.put("/api/user/auth/identify/getUserPlatformInfo", c -> {
            // The session is found by the request's access token, while the profile fields come
            // from c.user.
            Store.Session session = c.store.sessionByAccess(Json.str(c.params, "accessToken"));
            JsonObject d = new JsonObject();
            d.addProperty("userCode", Json.str(c.user.info, "uid"));
            d.addProperty("username", Json.str(c.user.info, "nickName"));
            d.addProperty("email", Json.str(c.user.info, "email"));
            d.addProperty("accessToken", session.accessToken);
            d.addProperty("refreshToken", session.refreshToken);
            // Whole seconds left on the access token, truncated: 90,500 ms left gives 90; an
            // expired token gives a negative number.
            d.addProperty("expiresIn", (int) ((session.accessExpires - System.currentTimeMillis()) / 1000));
            return Replies.ok(d);
        });

        r.put("/api/user/push/updateToken", c -> {
            // A push token sent without a signed-in user is accepted but not stored.
            if (c.user != null) {
                c.user.pushToken = c.str("token");
            }
            return Replies.ok();
        });
        r.put("/api/user/auth/feedback/submit", c -> {
            // The request data is copied and stamped with the sender and the time before it is
            // kept.
            JsonObject f = c.data.deepCopy();
            f.addProperty("userId", c.userId());
            f.addProperty("time", System.currentTimeMillis());
            c.store.feedback.add(f);
            StubServer.log("feedback from " + c.userId() + ": " + Json.str(f, "type") + " " + Json.str(f, "feedbackContent"));
            // The app's account deletion (DeleteAccountJob) is feedback of type DELETE: the account and its sessions go
            if ("DELETE".equals(Json.str(f, "type"))) {
                // Ends the user's sessions and drops the account from accounts, so later lookups
                // of this id find no one.
                c.store.endAll(c.userId());
                c.store.accounts.remove(c.userId());
                StubServer.log("account " + c.userId() + " deleted");
            }
            return Replies.ok();
        });
        r.put("/api/user/auth/report/reportUser", c -> report(c, "USER", c.str("userId")));
        r.put("/api/user/auth/block/save", c -> {
            Store.Account other = c.store.account(c.str("userId"));
            // Blocking yourself is refused the same way as an unknown user.
            if (other == null || other == c.user) {
                return Replies.fail(-2, "no such user");
            }
            // Blocking also removes a follow in either direction, and follow checks the blocked
            // sets of both sides, so neither can follow the other while the block holds.
            c.user.blocked.add(other.userId);
            c.user.following.remove(other.userId);
            other.following.remove(c.userId());
            return Replies.ok();
        });

        r.put("/api/user/auth/userFollow/hasFollowing", c -> {
            JsonObject data = new JsonObject();
            // Answers from the signed-in user's own following set; the id asked about need not
            // belong to an account.
            data.addProperty("hasFollow", c.user.following.contains(c.str("userId")));
            return Replies.ok(data);
        });
        r.put("/api/user/auth/userFollow/following", AccountApi::follow);
        // Removing a follow that isn't there still succeeds.
        r.put("/api/user/auth/userFollow/cancelFollowing", c -> {
            c.user.following.remove(c.str("userId"));
            return Replies.ok();
        });
        r.put("/api/user/userFollow/followingList", c -> followList(c, true));
        r.put("/api/user/userFollow/followerList", c -> followList(c, false));

        r.put("/api/user/auth/notification/needNotify", c -> {
            // Only the first entry's sendTime is compared with the time the list was last fetched
            // (0 if never): a first sendTime of 1,000 against 900 seen gives true, against 1,200
            // gives false; an empty list gives false.
            List<JsonObject> list = c.store.notifications.getOrDefault(c.userId(), new ArrayList<>());
            long seen = c.store.notificationsSeen.getOrDefault(c.userId(), 0L);
            JsonObject data = new JsonObject();
            data.addProperty("needNotify", !list.isEmpty() && Json.num(list.get(0), "sendTime", 0) > seen);
            return Replies.ok(data);
        });
        r.put("/api/user/auth/notification/list", c -> {
            List<JsonObject> list = c.store.notifications.getOrDefault(c.userId(), new ArrayList<>());
            // Fetching the list marks it seen as of now, which turns needNotify off until a later
            // sendTime heads the list.
            c.store.notificationsSeen.put(c.userId(), System.currentTimeMillis());
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject n : list) {
                // a post taken down since: the row leads nowhere and says why
                if ("POST".equals(Json.str(n, "redirectType")) && !c.store.posts.containsKey(Json.str(n, "redirectTarget"))) {
                    // The row is rewritten on a copy, so the stored notification keeps its POST
                    // target and the check runs again on every fetch.
                    n = n.deepCopy();
                    n.addProperty("redirectType", "NONE");
                    n.addProperty("redirectTip", "This post has been deleted.");
                }
                shown.add(n);
            }
            return Replies.page(c, shown);
        });
        r.put("/api/user/marking/sncode/query", AccountApi::snCode);
        r.put("/api/user/version/updateInfo", AccountApi::version);
    }

    // ---- sign-up and sign-in

    private static JsonObject signupPrepare(Call c) {
        String email = c.str("email");
        // Needs exactly one '@' with no whitespace and a dot after it with text on both sides; an
        // address with nothing after the '@' but a name without a dot fails.
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Replies.fail(-2, "email address is not valid");
        }
        if (c.store.accountByLogin(email) != null) {
            return Replies.fail(-2, "this email is already registered");
        }
        if (c.str("userPassword") == null || c.str("userPassword").isEmpty()) {
            return Replies.fail(-2, "password is required");
        }
        // Nothing is saved yet: nickname and password travel in the code's payload until
        // signupVerify consumes the code.
        JsonObject payload = new JsonObject();
        payload.addProperty("nickName", c.str("nickName"));
        payload.addProperty("userPassword", c.str("userPassword"));
        return sendCode(c, "signup", email, payload);
    }

    /**
     * The code is consumed before the duplicate check, so if the email was registered meanwhile,
     * for example by a code sign-in, the sign-up fails and the code is spent.
     */
    private static JsonObject signupVerify(Call c) {
        String email = c.str("email");
        JsonObject payload = c.store.useCode("signup", email, c.str("verificationCode"));
        if (payload == null) {
            return Replies.fail(-2, "verification code is wrong or expired");
        }
        if (c.store.accountByLogin(email) != null) {
            return Replies.fail(-2, "this email is already registered");
        }
        Store.Account a = c.store.createAccount(Json.str(payload, "nickName"), email, null, Json.str(payload, "userPassword"));
        return userResult(c, a, c.store.signIn(a));
    }

    private static JsonObject signin(Call c) {
        // An account opened by code sign-in has a null password and can't sign in by password
        // until it gets one.
        Store.Account a = c.store.accountByLogin(c.str("userName"));
        String password = c.str("userPassword");
        if (a == null || a.password == null || password == null || !a.password.equals(password)) {
            return Replies.fail(-2, "account or password is wrong");
        }
        return userResult(c, a, c.store.signIn(a));
    }

    private static JsonObject sendLoginCode(Call c, String to) {
        if (to == null || to.trim().isEmpty()) {
            return Replies.fail(-2, "email or phone is required");
        }
        return sendCode(c, "login", to, null);
    }

    // A code sign-in of an address that has no account yet opens one
    private static JsonObject codeSignin(Call c, String to) {
        // The code is accepted under either verificationCode or code.
        String code = c.str("verificationCode") != null ? c.str("verificationCode") : c.str("code");
        if (c.store.useCode("login", to, code) == null) {
            return Replies.fail(-2, "verification code is wrong or expired");
        }
        Store.Account a = c.store.accountByLogin(to);
        if (a == null) {
            // A login with '@' is taken as an email and the part before '@' becomes the nickname;
            // anything else becomes a phone with no nickname. Either way the new account has no
            // password.
            boolean email = to.contains("@");
            a = c.store.createAccount(email ? to.substring(0, to.indexOf('@')) : null, email ? to : null, email ? null : to, null);
        }
        return userResult(c, a, c.store.signIn(a));
    }

    // The app keeps no refresh token: it calls this with its expired access token (common parameter
    // "accessToken"), which is accepted while the session's refresh period lasts; a refresh token works too
    private static JsonObject refreshToken(Call c) {
        // A refreshToken parameter wins; otherwise the common accessToken parameter is tried first
        // as a refresh token and then as an access token.
        String sent = c.str("refreshToken") != null ? c.str("refreshToken") : Json.str(c.params, "accessToken");
        Store.Session old = sent == null ? null : c.store.sessionByRefresh(sent);
        if (old == null && sent != null) {
            old = c.store.sessionByAccess(sent);
            // An access token is accepted only until its session's refreshExpires; after that the
            // caller gets -8888.
            if (old != null && old.refreshExpires < System.currentTimeMillis()) {
                old = null;
            }
        }
        Store.Account a = old == null ? null : c.store.account(old.userId);
        if (a == null) {
            return Replies.fail(-8888, "please sign in again");
        }
        // The old session ends before a new one is issued, so a token from it can renew the
        // session only once.
        c.store.end(old);
        return Replies.ok(token(c.store.signIn(a)));
    }

    private static JsonObject signout(Call c) {
        // Signing out with a missing or unknown token still succeeds.
        Store.Session s = c.store.sessionByAccess(Json.str(c.params, "accessToken"));
        if (s != null) {
            c.store.end(s);
        }
        return Replies.ok();
    }

    private static JsonObject resetPassword(Call c) {
        String email = c.str("email");
        if (c.store.useCode("reset", email, c.str("verificationCode")) == null) {
            return Replies.fail(-2, "verification code is wrong or expired");
        }
        Store.Account a = c.store.accountByLogin(email);
        if (a == null) {
            return Replies.fail(-2, "no account with this email");
        }
        // Ending all of the account's sessions signs it out everywhere, so tokens issued before
        // the reset stop working.
        a.password = c.str("newUserPassword");
        c.store.endAll(a.userId);
        return Replies.ok();
    }

    private static JsonObject changePassword(Call c) {
        String old = c.str("userPassword");
        // An account without a password, such as one opened by code sign-in, can set one here
        // without giving a current one.
        if (old != null && c.user.password != null && !c.user.password.equals(old)) {
            return Replies.fail(-2, "current password is wrong");
        }
        String fresh = c.str("newUserPassword");
        if (fresh == null || fresh.isEmpty()) {
            return Replies.fail(-2, "new password is required");
        }
        // Unlike a reset, a change leaves the account's sessions open.
        c.user.password = fresh;
        return Replies.ok();
    }

    // ---- profile

    private static JsonObject editUserInfo(Call c) {
        // Only these fields are copied; one that is absent or JSON null keeps its old value, so a
        // field can't be cleared by sending null.
        String[] fields = {"nickName", "avatarUrl", "gender", "birthday", "introduce", "countryRegion", "provinceCode",
                "playLevel", "favoriteLearnType", "favoriteMusicGenre", "donnerInstrumentOwn"};
        for (String f : fields) {
            if (c.data.has(f) && !c.data.get(f).isJsonNull()) {
                c.user.info.add(f, c.data.get(f));
            }
        }
        String province = c.str("provinceCode");
        if (province != null) {
            // provinceName comes from the matching province's chineseName; with no match the old
            // provinceName stays.
            for (JsonObject p : objects(c.store.list("provinces"))) {
                if (province.equals(Json.str(p, "code"))) {
                    c.user.info.addProperty("provinceName", Json.str(p, "chineseName"));
                }
            }
        }
        return userResult(c, c.user, null);
    }

    private static JsonObject boundAccounts(Call c) {
        JsonObject data = new JsonObject();
        data.addProperty("emailIdentifier", Json.str(c.user.info, "email"));
        data.addProperty("phoneIdentifier", Json.str(c.user.info, "mobilePhone"));
        // Third-party identifiers are always null because binding them is refused; passwordState
        // is 1 when the account has a password and 0 otherwise.
        data.add("googleIdentifier", null);
        data.add("twitterIdentifier", null);
        data.add("redditIdentifier", null);
        data.add("wechatIdentifier", null);
        data.addProperty("passwordState", c.user.password != null ? 1 : 0);
        return Replies.ok(data);
    }

    private static JsonObject prepareEmail(Call c, String email, String purpose) {
        if (email == null || !email.contains("@")) {
            return Replies.fail(-2, "email address is not valid");
        }
        Store.Account owner = c.store.accountByLogin(email);
        // The user's own address passes, so sending the current email again is not refused here.
        if (owner != null && owner != c.user) {
            return Replies.fail(-2, "this email is already registered");
        }
        String password = c.str("userPassword");
        // Changing the email needs the current password when the account has one; adding an email
        // doesn't check it.
        if ("change-email".equals(purpose) && c.user.password != null && !c.user.password.equals(password)) {
            return Replies.fail(-2, "password is wrong");
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("email", email);
        // The sent password rides in the payload so verifyEmail can give a password-less account
        // one.
        payload.addProperty("userPassword", password);
        return sendCode(c, purpose, c.userId(), payload, email);
    }

    private static JsonObject verifyEmail(Call c, String purpose) {
        // Email codes are stored under the user id, so only the same signed-in user can use them.
        JsonObject payload = c.store.useCode(purpose, c.userId(), c.str("verificationCode"));
        if (payload == null) {
            return Replies.fail(-2, "verification code is wrong or expired");
        }
        // The new email replaces the old one, and a password from the payload is set only when the
        // account had none.
        c.user.info.addProperty("email", Json.str(payload, "email"));
        if (c.user.password == null && Json.str(payload, "userPassword") != null) {
            c.user.password = Json.str(payload, "userPassword");
        }
        return userResult(c, c.user, null);
    }

    // ---- people

    private static JsonObject follow(Call c) {
        Store.Account other = c.store.account(c.str("userId"));
        if (other == null || other == c.user) {
            return Replies.fail(-2, "no such user");
        }
        // Refused when either side has blocked the other.
        if (other.blocked.contains(c.userId()) || c.user.blocked.contains(other.userId)) {
            return Replies.fail(-2, "you can't follow this user");
        }
        // The notification goes out only when add reports the follow as new.
        if (c.user.following.add(other.userId)) {
            c.store.notify(other.userId, c.user, "followed you", null, "USER", c.userId());
        }
        return Replies.ok();
    }

    private static JsonObject followList(Call c, boolean following) {
        // Without a userId parameter the signed-in user's own lists are shown.
        String whose = c.str("userId") != null ? c.str("userId") : c.userId();
        Store.Account owner = c.store.account(whose);
        if (owner == null) {
            return Replies.fail(-2, "no such user");
        }
        List<JsonObject> users = new ArrayList<>();
        if (following) {
            // Ids whose account no longer exists are skipped.
            for (String id : owner.following) {
                Store.Account a = c.store.account(id);
                if (a != null) {
                    users.add(userInfo(c, a));
                }
            }
        } else {
            // Followers are not stored: every account is scanned for a follow of the owner.
            for (Store.Account a : c.store.accounts.values()) {
                if (a.following.contains(owner.userId)) {
                    users.add(userInfo(c, a));
                }
            }
        }
        JsonObject reply = Replies.page(c, users, following ? "followingList" : "followerList");
        List<JsonObject> recommend = new ArrayList<>();
        // Up to five accounts in the accounts map's order, skipping the viewer and anyone the
        // viewer follows or has blocked; with no signed-in viewer only the limit of five applies.
        for (Store.Account a : c.store.accounts.values()) {
            if (recommend.size() < 5 && a != c.user && (c.user == null || !c.user.following.contains(a.userId))
                    && (c.user == null || !c.user.blocked.contains(a.userId))) {
                recommend.add(userInfo(c, a));
            }
        }
        // The recommendations go into the paged reply's data object, next to the list itself.
        reply.getAsJsonObject("data").add("recommendList", Json.array(recommend));
        return reply;
    }

    static JsonObject report(Call c, String kind, String id) {
        // A report needs an id; its reason may be missing and is stored as null.
        if (id == null) {
            return Replies.fail(-2, "nothing to report");
        }
        JsonObject r = new JsonObject();
        r.addProperty("kind", kind);
        r.addProperty("id", id);
        r.addProperty("reason", c.str("reportReason"));
        r.addProperty("userId", c.userId());
        r.addProperty("time", System.currentTimeMillis());
        c.store.reports.add(r);
        StubServer.log("report of " + kind + " " + id + " by " + c.userId() + ": " + c.str("reportReason"));
        return Replies.ok();
    }

    private static JsonObject snCode(Call c) {
        String sn = c.str("snCode");
        JsonObject data = new JsonObject();
        data.addProperty("snCode", sn);
        data.addProperty("snCodeExists", false);
        for (JsonObject s : objects(c.store.list("snCodes"))) {
            // The sent code is trimmed and compared ignoring case; if several entries match, the
            // last one wins, and the reply is a copy of that seed entry with snCodeExists set to
            // true.
            if (sn != null && sn.trim().equalsIgnoreCase(Json.str(s, "snCode"))) {
                data = s.deepCopy();
                data.addProperty("snCodeExists", true);
            }
        }
        return Replies.ok(data);
    }

    private static JsonObject version(Call c) {
        JsonObject latest = c.store.seed.getAsJsonObject("version").deepCopy();
        // An app that sends no version (none in its manifest) is not told to update
        String mine = Json.str(c.params, "version");
        // With latest 2.1.0 and minVersion 2.0.0, an app on 1.9.5 gets update and forceUpdate; one
        // on 2.0.3 gets update only; one on 2.1.0 gets neither.
        boolean newer = mine != null && compareVersions(Json.str(latest, "version", "0"), mine) > 0;
        boolean force = newer && compareVersions(Json.str(latest, "minVersion", "0"), mine) > 0;
        latest.addProperty("update", newer);
        latest.addProperty("isUpdate", newer);
        latest.addProperty("forceUpdate", force);
        return Replies.ok(latest);
    }

    static int compareVersions(String a, String b) {
        // Splits on runs of non-digits and compares the numbers part by part: "1.10" beats "1.9"
        // because 10 > 9.
        String[] x = a.split("[^0-9]+");
        String[] y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing or empty parts count as 0, so "1.2" equals "1.2.0"; a leading non-digit
            // leaves an empty first part, so "v2" splits to "" and "2" and compares below "2".
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }

    // ---- helpers

    private static JsonObject sendCode(Call c, String purpose, String to, JsonObject payload) {
        return sendCode(c, purpose, to, payload, to);
    }

    // The code is kept under "key" (an address, or the signed-in user for changes) and sent to "to"
    private static JsonObject sendCode(Call c, String purpose, String key, JsonObject payload, String to) {
        // Both the key the code is stored under and the place it is sent to must be non-blank.
        if (key == null || key.trim().isEmpty() || to == null || to.trim().isEmpty()) {
            return Replies.fail(-2, "email or phone is required");
        }
        c.store.sendCode(purpose, key, to, payload);
        return Replies.ok();
    }

    /** com.garlavio.data.User: data {token, userInfo, firstLogin, bindPhone}. */
    static JsonObject userResult(Call c, Store.Account a, Store.Session session) {
        JsonObject data = new JsonObject();
        // Only replies that start a session carry token and firstLogin; bindPhone is true whenever
        // the account has a mobilePhone.
        if (session != null) {
            data.add("token", token(session));
            data.addProperty("firstLogin", a.firstLogin);
        }
        data.add("userInfo", userInfo(c, a));
        data.addProperty("bindPhone", Json.str(a.info, "mobilePhone") != null);
        return Replies.ok(data);
    }

    static JsonObject token(Store.Session s) {
        JsonObject t = new JsonObject();
        t.addProperty("accessToken", s.accessToken);
        t.addProperty("accessTokenExpireTime", s.accessExpires);
        t.addProperty("refreshToken", s.refreshToken);
        t.addProperty("refreshTokenExpireTime", s.refreshExpires);
        return t;
    }

    /** User.UserInfo as the viewer sees it: counts, and whether the viewer follows this user. */
    static JsonObject userInfo(Call c, Store.Account a) {
        // Works on a copy, so the viewer-specific counts and flags are never written into the
        // account's info.
        JsonObject info = a.info.deepCopy();
        if (c.user != a) {
            // others see no one's email or phone
            info.remove("email");
            info.remove("mobilePhone");
        }
        // Counts are worked out on every call by scanning all accounts and posts.
        int followers = 0;
        for (Store.Account other : c.store.accounts.values()) {
            if (other.following.contains(a.userId)) {
                followers++;
            }
        }
        int likes = 0;
        for (JsonObject post : c.store.posts.values()) {
            if (a.userId.equals(Json.str(post, "userId"))) {
                // postLikeNum and totalLikeNum both get the sum of likes on all posts whose userId
                // is this account's.
                likes += c.store.postLikes.getOrDefault(Json.str(post, "postId"), Map.of()).size();
            }
        }
        info.addProperty("followerNum", followers);
        info.addProperty("followingNum", a.following.size());
        info.addProperty("postLikeNum", likes);
        info.addProperty("totalLikeNum", likes);
        boolean followed = c.user != null && c.user.following.contains(a.userId);
        boolean followsMe = c.user != null && a.following.contains(c.userId());
        info.addProperty("hasFollow", followed);
        // 0 none, 1 I follow them, 2 they follow me, 3 both
        info.addProperty("followType", (followed ? 1 : 0) + (followsMe ? 2 : 0));
        return info;
    }

    static List<JsonObject> objects(com.google.gson.JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        // getAsJsonObject throws if any element is not a JSON object.
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }
}
