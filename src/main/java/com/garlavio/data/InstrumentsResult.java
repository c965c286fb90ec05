package com.garlavio.data;

public final class InstrumentsResult extends BaseResult {
    public static final int $stable = 8;
}
