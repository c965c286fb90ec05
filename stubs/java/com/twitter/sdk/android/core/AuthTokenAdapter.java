package com.twitter.sdk.android.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Stand-in for Twitter Kit's AuthTokenAdapter (com.twitter.sdk.android.core, not served by any
 * registry here): lets Gson store a session's AuthToken, whose concrete class Gson can't tell
 * from the field, as {"auth_type": "oauth1a", "auth_token": {...}} and read it back.
 */
public final class AuthTokenAdapter implements JsonSerializer<AuthToken>, JsonDeserializer<AuthToken> {
    private static final String OAUTH1A = "oauth1a";

    @Override
    public JsonElement serialize(AuthToken src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject json = new JsonObject();
        json.addProperty("auth_type", OAUTH1A);
        json.add("auth_token", context.serialize(src, TwitterAuthToken.class));
        return json;
    }

    @Override
    public AuthToken deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject object = json.getAsJsonObject();
        JsonElement type = object.get("auth_type");
        if (type == null || !OAUTH1A.equals(type.getAsString())) {
            throw new JsonParseException("Unknown auth type: " + type);
        }
        return context.deserialize(object.get("auth_token"), TwitterAuthToken.class);
    }
}
