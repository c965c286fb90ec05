/*
 * Gson type token that keeps the List<? extends Instrument> element type at runtime.
 */
package app.common2;

import com.garlavio.data.Instrument;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class InstrumentListToken extends TypeToken<List<? extends Instrument>> {
}
