/*
 * A response whose data is the Instrument list itself, with no wrapping object.
 */
package com.garlavio.data;

import java.util.List;

public final class InstrumentsResult extends BaseResult {
    public static final int $stable = 8;
    private List<Instrument> data;

    public final List<Instrument> getData() {
        return this.data;
    }
}
