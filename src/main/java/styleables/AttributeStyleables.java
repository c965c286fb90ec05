package styleables;

import com.garlavio.R;

/** Attribute sets of the app's own views, read with obtainStyledAttributes. */
public final class AttributeStyleables {
    /** isCircle, leftBottomRadius, leftTopRadius, radius, rightBottomRadius, rightTopRadius. */
    public static final int[] YYRoundedImageView = R.styleable.YYRoundedImageView;

    private AttributeStyleables() {
    }
}
