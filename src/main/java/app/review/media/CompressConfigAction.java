/*
 * A shared one-argument function object: it casts its argument, rejects null, adds a new E3.b
 * object to that argument's list field a, and returns Unit.
 */
package app.review.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompressConfigAction extends Lambda implements Function1 {
    public CompressConfigAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object $this$compress) {
        E3.a_2 compression = (E3.a_2) $this$compress;
        Intrinsics.checkNotNullParameter(compression, "$this$compress");

        E3.b constraint = new E3.b();
        // Each call adds one more entry, so invoking this twice on the same argument leaves two
        // entries in the list.
        compression.a.add(constraint);
        return Unit.INSTANCE;
    }

    public static final CompressConfigAction INSTANCE = new CompressConfigAction(1);
}
