package app.viewmodel;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import spans.HighlightBuilder;

/**
 * Span text for a text view: build fills a HighlightBuilder (text, highlighted and clickable
 * parts), which the view then shows with its links clickable.
 */
public final class FragmentViewModelUtils {

    private FragmentViewModelUtils() {
    }

    public static void bind(TextView textView, Function1 build) {
        HighlightBuilder builder = new HighlightBuilder();
        build.invoke(builder);
        builder.applySpans();
        textView.setText(builder.builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
