package app.keys2;

import kotlin.jvm.functions.Function1;

/**
 * What the serial-code entry dialog hands on: the scanner its scan button starts (host) and the
 * action that takes a typed code (onConfirm).
 */
public final class CodeEntryState {
    public final Object host;
    public final Function1 onConfirm;

    public CodeEntryState(Object host, Function1 onConfirm) {
        this.host = host;
        this.onConfirm = onConfirm;
    }
}
