/*
 * A BaseResult carrying one mode code in Data. Nothing here assigns data or code, so both are null
 * on a newly constructed instance.
 */
package com.garlavio.data;

public final class GetSelectedModeResult extends BaseResult {
    public static final int $stable = 0;

    private Data data;

    public final Data getData() {
        return data;
    }

    public static final class Data {
        public static final int $stable = 0;

        private String code;

        public final String getCode() {
            return code;
        }
    }
}
