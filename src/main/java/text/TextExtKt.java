package text;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * Draws a text view as a link (underlined), as the verify-code pages' resend text.
 */
public final class TextExtKt {
    private TextExtKt() {
    }

    public static void styleText(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
