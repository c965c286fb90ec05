/*
 * Subclassing TypeToken captures the generic type List<? extends Instrument>, so Gson can rebuild
 * that list from JSON.
 */
package app.clicks;

import com.garlavio.data.Instrument;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AdvancedInstrumentListType extends TypeToken<List<? extends Instrument>> {
}
