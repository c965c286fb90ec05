package styleables;

import com.garlavio.R;

/** Attribute sets of the app's own views, read with obtainStyledAttributes. */
public final class AttributeStyleables {
    /** isCircle, leftBottomRadius, leftTopRadius, radius, rightBottomRadius, rightTopRadius. */
    public static final int[] YYRoundedImageView = R.styleable.YYRoundedImageView;
    public static final int[] BUTTON = R.styleable.YYButton;
    public static final int[] AVATAR_VIEW = R.styleable.YYAvatarView;
    public static final int[] YYEditLayout = R.styleable.YYEditLayout;
    /** The three styled layouts read the same background attributes. */
    public static final int[] YYConstraintLayout = R.styleable.YYBackground;
    public static final int[] YYFrameLayout = R.styleable.YYBackground;
    public static final int[] YYLinearLayout = R.styleable.YYBackground;

    private AttributeStyleables() {
    }
}
