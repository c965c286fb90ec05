/*
 * Callback run for each back-stack entry being popped: it marks two shared flags as popped, then
 * hands the entry to the navigator's popEntry with the save-state choice and the deque of saved
 * states it was built with. The flags are Kotlin Ref boxes, so the code that created this callback
 * sees the changes once the call returns.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class EntryVisitedAction extends Lambda implements Function1 {

    public final Ref.BooleanRef entryPopped;
    public final Ref.BooleanRef anyPopped;
    public final SignInNavigator navigator;
    public final boolean saveState;
    public final ArrayDeque savedStates;

    public EntryVisitedAction(Ref.BooleanRef entryPopped, Ref.BooleanRef anyPopped, SignInNavigator navigator, boolean saveState, ArrayDeque savedStates) {
        super(1);
        this.entryPopped = entryPopped;
        this.anyPopped = anyPopped;
        this.navigator = navigator;
        this.saveState = saveState;
        this.savedStates = savedStates;
    }

    @Override
    public final Object invoke(Object p0) {
        CommentTopViewHolder it = (CommentTopViewHolder) p0;
        Intrinsics.checkNotNullParameter(it, "entry");
        // Both flags are set before popEntry runs, so they read true even if that call throws.
        this.entryPopped.element = true;
        this.anyPopped.element = true;
        this.navigator.popEntry(it, this.saveState, this.savedStates);
        return Unit.INSTANCE;
    }
}
