/*
 * One-argument function whose behaviour is chosen by caseIndex, each case using the captured text.
 * Case 0 tests string equality. Case 1 returns the result of fb.m_2.y0 on the text and the
 * argument. Any other case calls c on the argument with y0.p_2.a and a one-element list holding
 * the text, then returns Unit.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class TextMatchFunction extends Lambda implements Function1 {
    public final int caseIndex;
    public final String text;

    public TextMatchFunction(String str, int i2) {
        super(1);
        this.caseIndex = i2;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0:
                // Intrinsics.areEqual handles nulls, so a null argument matches only when text is
                // null too.
                return Boolean.valueOf(Intrinsics.areEqual((String) obj, text));
            case 1:
                cb.d_2 it = (cb.d_2) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return Boolean.valueOf(fb.m_2.y0(text, it));
            default:
                y0.h fakeSemanticsNode = (y0.h) obj;
                Intrinsics.checkNotNullParameter(fakeSemanticsNode, "$this$fakeSemanticsNode");
                fakeSemanticsNode.c(y0.p_2.a, CollectionsKt.listOf(text));
                return Unit.INSTANCE;
        }
    }
}
