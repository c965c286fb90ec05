/*
 * Per-page listener for a GuideFragment. It receives a pair of page index and Question and calls
 * renderQuestion only when the index equals the fragment's own, so each fragment ignores updates
 * meant for other pages. It returns Unit either way.
 */
package app.guide;

import com.garlavio.data.Question;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QuestionUpdateHandler extends Lambda implements Function1 {
    public final int index;
    public final GuideFragment fragment;

    public QuestionUpdateHandler(int index, GuideFragment guideFragment) {
        super(1);
        this.index = index;
        this.fragment = guideFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        int intValue = ((Number) pair.getFirst()).intValue();
        if (this.index == intValue) {
            Question data = (Question) pair.getSecond();
            GuideFragment guideFragment = this.fragment;
            guideFragment.renderQuestion(data);
        }
        return Unit.INSTANCE;
    }
}
