package app.options;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A list of options whose rows tell listener which option was tapped (DispatchClickListener kind
 * 16).
 */
public final class OptionAdapter {
    public final List items;
    public final Function1 listener;

    public OptionAdapter(List items, Function1 listener) {
        this.items = items;
        this.listener = listener;
    }
}
