package json;

import app.interaction.KeyTimestamp;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson type of the saved search history: a list of keywords with the time each was last used. */
public final class HistoryTypeToken extends TypeToken<List<KeyTimestamp>> {
}
