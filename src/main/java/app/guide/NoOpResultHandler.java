/*
 * A shared, stateless one-argument callback that throws if its QuestionResult is null and
 * otherwise ignores it and returns Unit. The forward click passes its singleton instance.
 */
package app.guide;

import com.garlavio.data.QuestionResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpResultHandler extends Lambda implements Function1 {

    public static final NoOpResultHandler instance = new NoOpResultHandler(1);

    public NoOpResultHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((QuestionResult) obj, "it");
        return Unit.INSTANCE;
    }
}
