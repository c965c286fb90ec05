/*
 * Captures List<? extends Instrument> for Gson; the Beginner instrument lookup parses its stored
 * JSON with this type.
 */
package app.clicks;

import com.garlavio.data.Instrument;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BeginnerInstrumentListType extends TypeToken<List<? extends Instrument>> {
}
