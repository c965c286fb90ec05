package com.garlavio.stubserver;

import java.util.Locale;
import java.util.Map;

final class CommunityApi {
    private CommunityApi() {
    }

    static void register(Map<String, StubServer.Route> r) {
    }

    /** Whether any of the texts contains the query, ignoring case (an empty query matches everything). */
    static boolean matches(String query, String... texts) {
        if (query == null || query.trim().isEmpty()) {
            return true;
        }
        String q = query.trim().toLowerCase(Locale.ROOT);
        for (String t : texts) {
            if (t != null && t.toLowerCase(Locale.ROOT).contains(q)) {
                return true;
            }
        }
        return false;
    }
}
