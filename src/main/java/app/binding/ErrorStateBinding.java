package app.binding;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.ui.drawing.MutableRect;

import com.garlavio.R;

import kotlin.jvm.functions.Function1;

/**
 * Under one class (R8 merged them):
 * - the error and loading state that a page lays over its content: a message, an action button
 *   (try again), a back button and a loading layer. bind fills an empty placeholder with the
 *   state's views (layout error_state). Pages read the action button as retryButton or
 *   retryView and the placeholder as emptyLayout or rootView;
 * - the simple radio option row: its radio button and title;
 * - the corner clipping of the rounded layouts (YYConstraintLayout, YYFrameLayout, YYLinearLayout):
 *   the layout writes its four corner radii into radii (left, top, right, bottom hold top-left,
 *   top-right, bottom-right, bottom-left) and draws itself through drawClipped or drawBackground,
 *   which clip the canvas to the rounded outline first.
 */
public final class ErrorStateBinding {
    public final View root;
    public View container;
    public TextView messageText;
    public TextView actionText;
    public View backButton;
    public View loadingLayout;
    public Object layout;
    public Object retryButton;
    public Object retryView;
    public Object emptyLayout;
    public Object rootView;

    // radio option row
    public Object radioButton;
    public Object iconView;
    public Object titleText;

    // corner clipping of a rounded layout
    public final Object radii;
    public final Object rect;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float[] cornerRadii = new float[8];

    public ErrorStateBinding(View root) {
        this.root = root;
        this.container = root;
        this.emptyLayout = root;
        this.rootView = root;
        this.messageText = root.findViewById(R.id.error_state_message);
        this.actionText = root.findViewById(R.id.error_state_action);
        this.retryButton = this.actionText;
        this.retryView = this.actionText;
        this.backButton = root.findViewById(R.id.error_state_back);
        this.loadingLayout = root.findViewById(R.id.error_state_loading);
        this.layout = this.loadingLayout;
        this.radii = new MutableRect(0);
        this.rect = this.radii;
    }

    public ErrorStateBinding(LinearLayout root, RadioButton radioButton, TextView titleText) {
        this((View) root);
        this.radioButton = radioButton;
        this.iconView = radioButton;
        this.titleText = titleText;
    }

    public static ErrorStateBinding bind(View view) {
        if (view instanceof ViewGroup && view.findViewById(R.id.error_state_action) == null) {
            LayoutInflater.from(view.getContext()).inflate(R.layout.error_state, (ViewGroup) view, true);
        }
        return new ErrorStateBinding(view);
    }

    /** Draws the layout through draw, clipped to its rounded outline when any corner is rounded. */
    public void drawClipped(Canvas canvas, Function1 draw) {
        MutableRect corners = (MutableRect) this.radii;
        if (corners.left <= 0f && corners.top <= 0f && corners.right <= 0f && corners.bottom <= 0f) {
            draw.invoke(canvas);
            return;
        }
        this.bounds.set(0f, 0f, this.root.getWidth(), this.root.getHeight());
        this.cornerRadii[0] = this.cornerRadii[1] = corners.left;
        this.cornerRadii[2] = this.cornerRadii[3] = corners.top;
        this.cornerRadii[4] = this.cornerRadii[5] = corners.right;
        this.cornerRadii[6] = this.cornerRadii[7] = corners.bottom;
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.bounds, this.cornerRadii, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(this.clipPath);
        draw.invoke(canvas);
        canvas.restoreToCount(saved);
    }

    /** The linear layout's name for drawClipped. */
    public void drawBackground(Canvas canvas, Function1 draw) {
        drawClipped(canvas, draw);
    }
}
