package com.garlavio.stubserver;

import java.util.Map;

final class ProductApi {
    private ProductApi() {
    }

    static void register(Map<String, StubServer.Route> r) {
    }
}
