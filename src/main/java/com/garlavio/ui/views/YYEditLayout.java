/*
 * Builds a single-line text input inside a ConstraintLayout. The constructor reads the styled
 * attributes and creates child views in a fixed order: an AppCompatEditText, an optional left
 * icon, an optional clear button and an error label placed below the edit text. It then calls
 * setTextBackgroundStyle, which needs leftView and clearDrawable to be settled. That call gives
 * the edit text either a filled, stroked box or an underline divider and sets its padding. The
 * text watcher is attached last. After construction, callers read and set the text, toggle
 * editability and show or hide an error message through the public methods.
 */
package com.garlavio.ui.views;

import kotlin.LazyKt;

import kotlin.Lazy;

import watchers.TextWatcherAdapter;

import styleables.AttributeStyleables;

import app.ui.drawing.GradientStyle;

import app.clicks.ClickDispatcher;

import ui.factories.EditLayoutDimension;

import app.util.DensityUtils;

import app.util.ViewFinder;

import androidx.viewbinding.ViewBindings;
import edit.EditTextUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.ViewBackgrounds;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;

public final class YYEditLayout extends ConstraintLayout {
    public static final int DEFAULT_INPUT_FLAG;
    public View divider;
    /**
     * Field initializers run after super() and before the constructor body, so the default text
     * size can already be read when the body starts.
     */
    public final Lazy defaultTextSizeLazy = LazyKt.lazy(new EditLayoutDimension(this, 0));
    public int inputTypeMode;
    public int textSize;
    public final Lazy clearMarginEndLazy;
    public int errorTextColor;
    public int errorBackgroundColor;
    public Drawable leftDrawable;
    public int cornerRadius;
    public CharSequence text;
    public ColorStateList textColor;
    public ColorStateList hintTextColor;
    public String hint;
    public Drawable cursorDrawable;
    public int editHeight;
    public int textBackgroundStyle;
    public Integer fillColor;
    public Integer strokeWidth;
    public int strokeColor;
    public Integer focusFillColor;
    public Integer focusStrokeWidth;
    public int focusStrokeColor;
    public int editTextPaddingStart;
    public int editTextPaddingTop;
    /**
     * End padding used only when there is no clear drawable; with one, setTextBackgroundStyle pads
     * by the clear button's width instead.
     */
    public int defaultEndPadding;
    public Drawable clearDrawable;
    public int errorMarginStart;
    public final AppCompatEditText editTextView;
    /**
     * Input type captured after the input mode is applied, so setEditable(true) can restore it
     * after TYPE_NULL.
     */
    public final int editableInputType;
    public ImageView leftView;
    public ImageView clearView;
    public final TextView errorView;

    static {
        DEFAULT_INPUT_FLAG = 0;
    }

    public YYEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        int defaultErrorTextColor = Color.parseColor("#FF9B19");
        int defaultErrorBackgroundColor = Color.parseColor("#4CFFA23A");
        // -1 means no mode was chosen, which leaves the edit text's own input type in place.
        this.inputTypeMode = -1;
        // Set here as well as in the attribute block, so a view created without attributes still
        // uses the default size.
        this.textSize = getDEFAULT_TEXT_SIZE();
        // Created before any getClearMarginEnd call, which first happens when the clear button is
        // sized.
        this.clearMarginEndLazy = LazyKt.lazy(new EditLayoutDimension(this, 1));
        this.errorTextColor = defaultErrorTextColor;
        this.errorBackgroundColor = defaultErrorBackgroundColor;
        // A 16 dp value is reused for the start padding without an icon, the default end padding
        // and the clear icon size.
        Integer defaultSpacing = 16;
        Integer errorHorizontalPadding = 4;
        if (attrs != null) {
            TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, AttributeStyleables.YYEditLayout, 0, 0);
            try {
                this.leftDrawable = array.getDrawable(5);
                this.cornerRadius = array.getDimensionPixelSize(19, 0);
                this.text = array.getString(10);
                this.inputTypeMode = array.getInt(25, -1);
                ColorStateList textColorList = array.getColorStateList(11);
                // A missing text color attribute falls back to solid black. The hint color at the
                // next step works the same way.
                this.textColor = textColorList == null ? ColorStateList.valueOf(Color.BLACK) : textColorList;
                ColorStateList hintColorList = array.getColorStateList(12);
                this.hintTextColor = hintColorList == null ? ColorStateList.valueOf(Color.BLACK) : hintColorList;
                this.textSize = array.getDimensionPixelSize(14, getDEFAULT_TEXT_SIZE());
                this.hint = array.getString(4);
                this.cursorDrawable = array.getDrawable(13);
                this.editHeight = array.getDimensionPixelSize(24, 0);
                this.textBackgroundStyle = array.getInt(23, 0);
                // strokeWidth is read with getColorOrNull and later becomes
                // background.centerColor, and strokeColor is read as a pixel size and later
                // becomes background.width. The focus pair follows the same pattern.
                this.fillColor = ViewFinder.getColorOrNull(array, 16);
                this.strokeWidth = ViewFinder.getColorOrNull(array, 17);
                this.strokeColor = array.getDimensionPixelSize(18, 0);
                this.focusFillColor = ViewFinder.getColorOrNull(array, 20);
                this.focusStrokeWidth = ViewFinder.getColorOrNull(array, 21);
                this.focusStrokeColor = array.getDimensionPixelSize(22, 0);
                // The default start padding depends on the left icon: 9 dp when one is set, 16 dp
                // otherwise. At density 2 these are 18 px and 32 px.
                this.editTextPaddingStart = array.getDimensionPixelSize(8,
                        this.leftDrawable == null ? DensityUtils.dpToPx(defaultSpacing, this) : DensityUtils.dpToPx(Integer.valueOf(9), this));
                this.editTextPaddingTop = array.getDimensionPixelSize(9, 0);
                this.defaultEndPadding = array.getDimensionPixelSize(7, DensityUtils.dpToPx(defaultSpacing, this));
                array.getDimensionPixelSize(6, 0);
                array.getInt(15, 0);
                this.clearDrawable = array.getDrawable(0);
                this.errorTextColor = array.getColor(3, defaultErrorTextColor);
                this.errorBackgroundColor = array.getColor(1, defaultErrorBackgroundColor);
                this.errorMarginStart = array.getDimensionPixelSize(2, 0);
            } finally {
                array.recycle();
            }
        }
        this.editTextView = new AppCompatEditText(getContext(), null);
        this.editTextView.setId(View.generateViewId());
        int height = this.editHeight;
        // A height of 0 becomes -2, WRAP_CONTENT, so an unset edit height wraps the text.
        int editLayoutHeight = height == 0 ? -2 : height;
        // Width 0 with start and end tied to the parent (id 0) makes the edit text stretch across
        // the layout.
        ConstraintLayout.LayoutParams editParams = new ConstraintLayout.LayoutParams(0, editLayoutHeight);
        editParams.startToStart = 0;
        editParams.endToEnd = 0;
        editParams.topToTop = 0;
        this.editTextView.setSingleLine();
        this.editTextView.setMaxLines(1);
        this.editTextView.setHint(this.hint);
        this.editTextView.setText(this.text);
        this.editTextView.setTextColor(this.textColor);
        this.editTextView.setHintTextColor(this.hintTextColor);
        this.editTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        // setTextCursorDrawable only exists from API 29, so older devices keep the default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.editTextView.setTextCursorDrawable(this.cursorDrawable);
        }
        int mode = this.inputTypeMode;
        // Mode 0 sets input type 33, the text class 1 plus the email variation 32. Mode 1 sets 129,
        // the text class 1 plus the password variation
        // 128. Mode 2 sets the number class 2. Any other value leaves the type unchanged.
        if (mode != 0) {
            if (mode != 1) {
                if (mode == 2) {
                    this.editTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                this.editTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        } else {
            this.editTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        this.editableInputType = this.editTextView.getInputType();
        this.editTextView.setTag("edit");
        // The edit text is added first because the later children constrain themselves to its id.
        addView(this.editTextView, editParams);
        Drawable leftDrawable = this.leftDrawable;
        if (leftDrawable != null) {
            ImageView view = new ImageView(getContext());
            view.setImageDrawable(leftDrawable);
            view.setId(View.generateViewId());
            ConstraintLayout.LayoutParams leftParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The icon sits at the edit text's start, centred vertically. Its 15 dp start padding
            // is matched by the text's start padding in setTextBackgroundStyle.
            leftParams.startToStart = this.editTextView.getId();
            leftParams.topToTop = this.editTextView.getId();
            leftParams.bottomToBottom = this.editTextView.getId();
            view.setPadding(DensityUtils.dpToPx(15, this), 0, 0, 0);
            view.setTag("left");
            addView(view, leftParams);
            this.leftView = view;
        }
        if (this.clearDrawable != null) {
            ImageView view = new ImageView(getContext());
            view.setId(View.generateViewId());
            int iconSize = DensityUtils.dpToPx(defaultSpacing, this);
            // Example: a clear margin of 10 px and 16 dp at density 3 (48 px) give a width of 68
            // px. Height 0 with top and bottom constraints makes the button as tall as the edit
            // text.
            int clearWidth = getClearMarginEnd() * 2 + iconSize;
            ConstraintLayout.LayoutParams clearParams = new ConstraintLayout.LayoutParams(clearWidth, 0);
            clearParams.endToEnd = this.editTextView.getId();
            clearParams.topToTop = this.editTextView.getId();
            clearParams.bottomToBottom = this.editTextView.getId();
            // Equal side padding centres the icon within the wider tap area.
            view.setPadding(getClearMarginEnd(), 0, getClearMarginEnd(), 0);
            view.setImageDrawable(this.clearDrawable);
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Clicks on the button go to a ClickDispatcher bound to this layout.
            view.setOnClickListener(new ClickDispatcher(23, this));
            // TextUtils.isEmpty treats null and "" alike, so the button starts hidden without
            // initial text. INVISIBLE keeps its space.
            view.setVisibility(TextUtils.isEmpty(this.text) ? View.INVISIBLE : View.VISIBLE);
            view.setTag("clear");
            addView(view, clearParams);
            this.clearView = view;
        }
        this.errorView = new TextView(getContext());
        this.errorView.setId(View.generateViewId());
        // The error label has a fixed 20 dp height and sits below the edit text, aligned to its
        // start plus errorMarginStart.
        int errorHeight = DensityUtils.dpToPx(20, this);
        ConstraintLayout.LayoutParams errorParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, errorHeight);
        errorParams.topToBottom = this.editTextView.getId();
        errorParams.startToStart = this.editTextView.getId();
        errorParams.setMarginStart(this.errorMarginStart);
        this.errorView.setGravity(Gravity.CENTER);
        this.errorView.setIncludeFontPadding(false);
        this.errorView.setPadding(DensityUtils.dpToPx(errorHorizontalPadding, this), 0, DensityUtils.dpToPx(errorHorizontalPadding, this), 0);
        GradientStyle errorBackground = new GradientStyle();
        errorBackground.startColor = this.errorBackgroundColor;
        // A 10 dp radius is half the 20 dp label height, so the label's ends are fully rounded.
        float errorRadius = DensityUtils.dpToPx(10, this);
        errorBackground.radiusTopLeft = errorRadius;
        errorBackground.radiusTopRight = errorRadius;
        errorBackground.radiusBottomRight = errorRadius;
        errorBackground.radiusBottomLeft = errorRadius;
        this.errorView.setBackground(ViewBackgrounds.drawable(errorBackground));
        this.errorView.setTextColor(this.errorTextColor);
        this.errorView.setTextSize(12.0F);
        // INVISIBLE rather than GONE keeps the label's space, so showing an error does not move
        // the views around it.
        this.errorView.setVisibility(View.INVISIBLE);
        this.errorView.setTag("error");
        addView(this.errorView, errorParams);
        // Must run after leftView and clearDrawable are settled, because both decide the padding.
        setTextBackgroundStyle(this.textBackgroundStyle);
        // Attached last, so the setText call above does not reach the watcher.
        this.editTextView.addTextChangedListener(new TextWatcherAdapter(2, this));
    }

    /**
     * Walks the view tree depth-first and applies the font to every EditText it finds, at any
     * depth.
     */
    public static void applyFontToEditTexts(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); ++index) {
                View child = group.getChildAt(index);
                if (child == null) {
                    // A null child within the current child count ends the walk with
                    // IndexOutOfBoundsException.
                    throw new IndexOutOfBoundsException();
                }
                applyFontToEditTexts(child);
            }
        } else if (view instanceof EditText) {
            EditTextUtils.applyFont((EditText) view);
        }
    }

    private final int getClearMarginEnd() {
        // The Lazy computes the value once, and every later call returns that same number.
        return ((Number) this.clearMarginEndLazy.getValue()).intValue();
    }

    private final int getDEFAULT_TEXT_SIZE() {
        return ((Number) this.defaultTextSizeLazy.getValue()).intValue();
    }

    private final void setTextBackgroundStyle(int backgroundStyle) {
        // With a clear drawable, the end padding equals the clear button's width (twice the margin
        // plus 16 dp), so text never runs under the button.
        int padding = this.clearDrawable == null ? this.defaultEndPadding : getClearMarginEnd() * 2 + DensityUtils.dpToPx(16, this);
        // Style 0 draws a filled, stroked box and style 1 draws an underline. Any other value
        // leaves the background and padding unchanged.
        if (backgroundStyle != 0) {
            if (backgroundStyle == 1) {
                this.editTextView.setBackground(null);
                // The divider is created only once, so repeated calls do not stack lines. Without
                // fillColor it uses a fixed fallback color.
                if (this.divider == null) {
                    this.divider = new View(getContext());
                    Integer fillColor = this.fillColor;
                    int dividerColor = fillColor != null ? fillColor.intValue() : Color.parseColor("#CCCCCC");
                    this.divider.setBackgroundColor(dividerColor);
                    // Width 0 with start and end tied to the edit text makes the 1 dp line span
                    // it. It is pinned to the edit text's bottom.
                    ConstraintLayout.LayoutParams dividerParams = new ConstraintLayout.LayoutParams(0, DensityUtils.dpToPx(Integer.valueOf(1), this));
                    dividerParams.startToStart = this.editTextView.getId();
                    dividerParams.endToEnd = this.editTextView.getId();
                    dividerParams.bottomToBottom = this.editTextView.getId();
                    addView(this.divider, dividerParams);
                }
                if (this.leftView != null) {
                    // Start padding is 21 dp + 15 dp + editTextPaddingStart. At density 2 with a 9
                    // dp padding start, that gives 42 + 30 + 18 = 90 px, which clears the icon.
                    int paddingStart = DensityUtils.dpToPx(15, this) + this.editTextPaddingStart;
                    this.editTextView.setPadding(DensityUtils.dpToPx(21, this) + paddingStart, this.editTextPaddingTop, padding, getPaddingBottom());
                } else {
                    // Without an icon, the underline style uses a start padding of 0 and ignores
                    // editTextPaddingStart.
                    this.editTextView.setPadding(0, this.editTextPaddingTop, padding, getPaddingBottom());
                }
            }
        } else {
            GradientStyle background = new GradientStyle();
            background.startColor = this.fillColor;
            Integer strokeWidth = this.strokeWidth;
            if (strokeWidth != null) {
                background.centerColor = strokeWidth;
                background.width = this.strokeColor;
            }
            float radius = this.cornerRadius;
            background.radiusTopLeft = radius;
            background.radiusTopRight = radius;
            background.radiusBottomRight = radius;
            background.radiusBottomLeft = radius;
            background.tintMode = 3;
            // The copy keeps the radii and tint mode and then takes the focus values. The fill
            // falls back to fillColor, and the stroke is removed when no focus stroke is set.
            GradientStyle fallbackStyle = background.copy();
            Integer focusFillColor = this.focusFillColor;
            fallbackStyle.startColor = focusFillColor == null ? this.fillColor : focusFillColor;
            Integer focusStrokeWidth = this.focusStrokeWidth;
            if (focusStrokeWidth != null) {
                fallbackStyle.centerColor = focusStrokeWidth;
                fallbackStyle.width = this.focusStrokeColor;
            } else {
                fallbackStyle.centerColor = null;
                fallbackStyle.width = 0;
            }
            // The copy goes into background.fallback, so the edit text gets one drawable built
            // from both styles.
            background.fallback = fallbackStyle;
            Drawable drawable = ViewBackgrounds.drawable(background);
            this.editTextView.setBackground(drawable);
            if (this.leftView != null) {
                int paddingStart = DensityUtils.dpToPx(15, this) + this.editTextPaddingStart;
                this.editTextView.setPadding(DensityUtils.dpToPx(21, this) + paddingStart, this.editTextPaddingTop, padding, getPaddingBottom());
            } else {
                this.editTextView.setPadding(this.editTextPaddingStart, this.editTextPaddingTop, padding, getPaddingBottom());
            }
        }
    }

    public final AppCompatEditText getEditTextView() {
        return this.editTextView;
    }

    public final String getText() {
        // Reads the live editable text, so user edits are included. The text field changes only
        // through setEditText.
        return this.editTextView.getEditableText().toString();
    }

    public final void setEditText(CharSequence text) {
        this.text = text;
        this.editTextView.setText(text);
    }

    public final void setEditable(boolean editable) {
        AppCompatEditText editText = this.editTextView;
        // Re-enabling restores the captured input type and both focus flags.
        if (editable) {
            editText.setInputType(this.editableInputType);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
        } else {
            // TYPE_NULL stops the edit text from taking typed input, and losing focusability keeps
            // it from gaining focus.
            editText.setInputType(InputType.TYPE_NULL);
            editText.setFocusable(false);
        }
    }

    public final void setError(int errorId) {
        // An id of 0 means no error and hides the label; any other id is resolved to its string.
        setError(errorId == 0 ? null : getResources().getString(errorId));
    }

    public final void setError(String errorMessage) {
        if (errorMessage == null) {
            // Hiding keeps the old message text, which is replaced on the next non-null call.
            this.errorView.setVisibility(View.INVISIBLE);
        } else {
            if (this.errorView.getVisibility() != View.VISIBLE) {
                this.errorView.setVisibility(View.VISIBLE);
            }
            // Example: "Required" is shown as " * Required".
            this.errorView.setText(" * " + errorMessage);
        }
    }
}
