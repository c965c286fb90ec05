package com.garlavio.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/** Answers in the shape of com.garlavio.data.BaseResult: rc (1 = success), msg, page, data. */
final class Replies {
    private Replies() {
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("rc", 1);
        o.addProperty("msg", "success");
        return o;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    static JsonObject fail(int rc, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("rc", rc);
        o.addProperty("msg", msg);
        return o;
    }

    /**
     * One page of items as data.{listKey}, with the page block (totalPage, pageSize, currentPage,
     * totalRecord). A call that asks for no page size gets everything on one page.
     */
    static JsonObject page(Call call, List<JsonObject> items, String listKey) {
        int size = (int) Math.max(1, Json.num(call.page, "pageSize", items.size()));
        int current = (int) Math.max(1, Json.num(call.page, "currentPage", 1));
        int total = items.size();
        int from = Math.min(total, (current - 1) * size);
        int to = Math.min(total, from + size);
        JsonObject data = new JsonObject();
        data.add(listKey, Json.array(items.subList(from, to)));
        JsonObject reply = ok(data);
        JsonObject page = new JsonObject();
        page.addProperty("totalPage", (total + size - 1) / size);
        page.addProperty("pageSize", size);
        page.addProperty("currentPage", current);
        page.addProperty("totalRecord", total);
        reply.add("page", page);
        return reply;
    }

    static JsonObject page(Call call, List<JsonObject> items) {
        return page(call, items, "list");
    }

    /** All items as data.list, no paging. */
    static JsonObject list(List<JsonObject> items) {
        JsonObject data = new JsonObject();
        data.add("list", Json.array(items));
        return ok(data);
    }
}
