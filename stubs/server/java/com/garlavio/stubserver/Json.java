package com.garlavio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

/**
 * JSON helpers of the backend stand-in: reading the request fields the app sends (org.json objects
 * serialised by Gson arrive as {"values": [...]} for arrays) and writing JSON text the way Android's
 * org.json prints it (for the signature).
 */
final class Json {
    private Json() {
    }

    static String str(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            return e.getAsString();
        }
        return e.toString();
    }

    static String str(JsonObject o, String key, String fallback) {
        String s = str(o, key);
        return s == null ? fallback : s;
    }

    static long num(JsonObject o, String key, long fallback) {
        String s = str(o, key);
        if (s == null || s.isEmpty()) {
            return fallback;
        }
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return "true".equals(s) || "1".equals(s);
    }

    /** An array sent by the app: a JSON array, an org.json JSONArray as Gson wrote it, or null. */
    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        while (e != null && e.isJsonObject() && e.getAsJsonObject().has("values")) {
            e = e.getAsJsonObject().get("values");
        }
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** An object sent by the app, with org.json's "nameValuePairs" wrapper taken off. */
    static JsonObject obj(JsonElement e) {
        while (e != null && e.isJsonObject() && e.getAsJsonObject().size() == 1 && e.getAsJsonObject().has("nameValuePairs")) {
            e = e.getAsJsonObject().get("nameValuePairs");
        }
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    static JsonArray array(List<JsonObject> values) {
        JsonArray a = new JsonArray();
        for (JsonObject v : values) {
            a.add(v);
        }
        return a;
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    /** JSON text as Android's org.json writes it: compact, "/" escaped, whole numbers without ".0". */
    static String androidText(JsonElement e) {
        StringBuilder sb = new StringBuilder();
        write(sb, e);
        return sb.toString();
    }

    private static void write(StringBuilder sb, JsonElement e) {
        if (e == null || e.isJsonNull()) {
            sb.append("null");
        } else if (e.isJsonArray()) {
            sb.append('[');
            boolean first = true;
            for (JsonElement item : e.getAsJsonArray()) {
                if (!first) {
                    sb.append(',');
                }
                write(sb, item);
                first = false;
            }
            sb.append(']');
        } else if (e.isJsonObject()) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (!first) {
                    sb.append(',');
                }
                quote(sb, entry.getKey());
                sb.append(':');
                write(sb, entry.getValue());
                first = false;
            }
            sb.append('}');
        } else {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isString()) {
                quote(sb, p.getAsString());
            } else if (p.isNumber()) {
                double d = p.getAsDouble();
                long l = (long) d;
                // Whole numbers are printed from the double, so this stub writes -0.0 as 0. It
                // also rounds a long beyond 2^53: 9007199254740993 comes out as 9007199254740992.
                // Android's org.json writes -0 instead, and it takes a whole value from the
                // number's own long value, so it keeps 9007199254740993.
                sb.append(d == (double) l ? Long.toString(l) : p.getAsString());
            } else {
                sb.append(p.getAsString());
            }
        }
    }

    private static void quote(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"':
                case '\\':
                case '/':
                    sb.append('\\').append(c);
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                default:
                    if (c <= 0x1F) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
    }
}
