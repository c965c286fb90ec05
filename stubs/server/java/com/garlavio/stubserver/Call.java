package com.garlavio.stubserver;

import com.google.gson.JsonObject;

/**
 * One unwrapped request: "data" (the app's own parameters), "page" (the paging keys the interceptor
 * moved out), the common parameters, and the account its access token names. Paths with "/auth/" need
 * a valid token: none gives rc 0 (token missing), an unknown one -81006, an expired one -9999.
 */
final class Call {
    final Store store;
    final String path;
    final JsonObject data;
    final JsonObject page;
    final JsonObject params;
    final Store.Account user;

    private Call(Store store, String path, JsonObject request, Store.Account user) {
        this.store = store;
        this.path = path;
        this.params = request;
        this.data = Json.obj(request.get("data"));
        this.page = Json.obj(request.get("page"));
        this.user = user;
    }

    static JsonObject run(Store store, StubServer.Route route, String path, JsonObject request) {
        boolean auth = path.contains("/auth/");
        String token = Json.str(request, "accessToken");
        Store.Account user = null;
        if (token != null && !token.isEmpty()) {
            Store.Session session = store.sessionByAccess(token);
            if (session == null) {
                if (auth) {
                    return Replies.fail(-81006, "token invalid, please sign in again");
                }
            } else if (session.accessExpires < System.currentTimeMillis()) {
                if (auth) {
                    return Replies.fail(-9999, "access token expired");
                }
            } else {
                user = store.account(session.userId);
            }
        }
        if (auth && user == null) {
            return Replies.fail(0, "please sign in");
        }
        return route.handle(new Call(store, path, request, user));
    }

    String str(String key) {
        return Json.str(data, key);
    }

    long num(String key, long fallback) {
        return Json.num(data, key, fallback);
    }

    String userId() {
        return user == null ? null : user.userId;
    }
}
