/*
 * Builds a Cue from caption text, placement and window settings, and pairs it with a size value
 * that is stored but not passed to the Cue. The window color is used only when windowColorSet is
 * true; otherwise black is passed. The remaining Cue arguments are fixed. factory is a shared
 * IndexedLambda created with 7.
 */
package ui.subtitle;

import eltezo.ui.IndexedLambda;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;

import cue.Cue;

public final class CaptionCue {
    public final Cue cue;
    public final int size;

    public CaptionCue(SpannableStringBuilder text, Layout.Alignment textAlignment, float line,
                         int lineType, float position, int positionAnchor,
                         boolean windowColorSet, int windowColor, int size) {
        this.cue = new Cue(
                text,
                textAlignment,
                null,
                null,
                line,
                0,
                lineType,
                position,
                positionAnchor,
                Integer.MIN_VALUE,
                -3.4028235E38F,
                -3.4028235E38F,
                -3.4028235E38F,
                windowColorSet,
                windowColorSet ? windowColor : Color.BLACK,
                Integer.MIN_VALUE,
                0f);
        this.size = size;
    }

    public static final IndexedLambda factory = new IndexedLambda(7);
}
