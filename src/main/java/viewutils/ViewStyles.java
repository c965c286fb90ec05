package viewutils;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * Marks a text view as a link that can be clicked: its text is underlined.
 */
public final class ViewStyles {
    private ViewStyles() {
    }

    public static void applyClickEffect(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
