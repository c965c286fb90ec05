/*
 * Draws a tempo dial and lets the user change its beats-per-minute value by dragging around it.
 * The constructor reads colors and the value range from styled attributes, inflates the dial
 * layout and keeps its child views in a binding. onDraw uses pointOnArc to place 54 ticks over a
 * 260-degree arc that starts at 140 degrees, and highlights ticks up to the current value.
 * onTouchEvent measures the angle swept between successive move events, rotates the inner
 * container and turns the accumulated angle into bpm steps; when bpm changes it stores the value
 * in MMKV and passes it to the activity's engine, as setValue does. centerX and centerY are only
 * set in onDraw, so touch handling uses the center from the last draw.
 */
package com.garlavio.metronome.views;

import app.clicks.ClickDispatcher;

import app.dispatch.CallbackDispatcher;

import app.forms.FormItemsBinding;

import app.logging.LogUtils;

import logs.LogBuffer;

import app.metronome.ui.RoundDialViewListener;

import app.util.DensityUtils;

import androidx.viewbinding.ViewBindings;
import app.viewmodel.factory.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.R;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

public final class RoundDialView extends FrameLayout {
    /**
     * Holds the left and right labels, the rotating container and the value text taken from the
     * inflated layout; the setters and touch handling reach the children only through it.
     */
    public final FormItemsBinding viewHolder;

    public final Paint tickPaint;

    public final int maxValue;
    public final int minValue;
    /**
     * Current value; touch handling clamps it to minValue..maxValue, but setValue stores whatever
     * it is given.
     */
    public int bpm;

    public final int startAngle;
    public final int sweepAngle;
    public final int tickCount;
    public final int normalColor;
    public final int middleColor;
    public final int selectedColor;
    /**
     * Degrees between adjacent ticks: 260 / 53 ≈ 4.906.
     */
    public final float tickAngle;

    /**
     * Signed degrees dragged since the last bpm step, positive for clockwise; it is reset to zero
     * after each step.
     */
    public float mMovedDegree;
    /**
     * A value of -1 in both coordinates means no previous move point is recorded; ACTION_DOWN sets
     * both to -1.
     */
    public float lastTouchX = -1, lastTouchY = 1;

    public float centerX;
    public float centerY;
    /**
     * Radius of the inner end of every tick, recomputed in each onDraw.
     */
    public int centerOffset;

    public RoundDialViewListener listener;

    public static final int DEFAULT_VALUE = 0;

    public RoundDialView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Indices passed to the getters below refer to positions in this attribute id array, and
        // the array is recycled once all reads are done.
        TypedArray attrsArray = context.obtainStyledAttributes(attributeSet, StyleableIds.attrIdsOctetA, 0, 0);

        normalColor = attrsArray.getColor(1, Color.parseColor("#CED1DD"));
        attrsArray.getColor(4, Color.parseColor("#CED1DD"));
        middleColor = attrsArray.getColor(7, Color.WHITE);
        bpm = attrsArray.getInteger(0, DEFAULT_VALUE);
        maxValue = attrsArray.getInteger(2, 300);
        minValue = attrsArray.getInteger(3, DEFAULT_VALUE);
        int colorText = attrsArray.getColor(0, Color.parseColor("#B9BBC5"));
        selectedColor = attrsArray.getColor(5, Color.parseColor("#6087FC"));
        attrsArray.recycle();

        startAngle = 140;
        sweepAngle = 260;
        tickCount = 54;
        tickAngle = sweepAngle / (tickCount - 1.0f);

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(selectedColor);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(colorText);
        textPaint.setStyle(Paint.Style.STROKE);

        new Rect();
        new Path();

        // Inflated without a parent and attached by addView further down, so this view becomes its
        // parent.
        View inflate = LayoutInflater.from(context).inflate(R.layout.bpm_select, null, false);

        // id always holds the last id looked up, so if a lookup fails the exception message below
        // names exactly the view that was missing.
        int id = R.id.bpm_pada_layout;
        LinearLayout padaLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
        if (padaLayout != null) {
            id = R.id.bpm_left_text;
            RotateTextView leftText = (RotateTextView) ViewBindings.findChildViewById(inflate, id);
            if (leftText != null) {
                id = R.id.bpm_pada_text;
                TextView padaText = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (padaText != null) {
                    id = R.id.bpm_pada_image;
                    AppCompatImageView padaImage = (AppCompatImageView) ViewBindings.findChildViewById(inflate, id);
                    if (padaImage != null) {
                        id = R.id.dial;
                        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(inflate, id);
                        if (container != null) {
                            id = R.id.value_text;
                            TextView valueText = (TextView) ViewBindings.findChildViewById(inflate, id);
                            if (valueText != null) {
                                id = R.id.bpm_right_text;
                                RotateTextView rightText = (RotateTextView) ViewBindings.findChildViewById(inflate, id);
                                if (rightText != null) {
                                    ConstraintLayout rootView = (ConstraintLayout) inflate;

                                    viewHolder = new FormItemsBinding();
                                    viewHolder.leftText = leftText;
                                    viewHolder.container = container;
                                    viewHolder.valueText = valueText;
                                    viewHolder.rightText = rightText;

                                    // The layout is attached only after every required child has
                                    // been found.
                                    addView(rootView);
                                    valueText.setText(String.valueOf(bpm));
                                    // Clicks on the pada layout go through a ClickDispatcher built
                                    // with this view.
                                    padaLayout.setOnClickListener(new ClickDispatcher(6, this));
                                    // The two side labels are tilted in opposite directions, by 35
                                    // and -35 degrees.
                                    leftText.setDegrees(35);
                                    rightText.setDegrees(-35);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups above returned null.
        String resName = inflate.getResources().getResourceName(id);
        String logMsg = "Missing required view with ID: ".concat(resName);
        throw new NullPointerException(logMsg);
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // These centers are also read by onTouchEvent to measure drag angles.
        centerX = this.getWidth() / 2f;
        centerY = this.getHeight() / 2f;

        // In the layout editor a fixed inset of 75 is used; otherwise the inset comes from
        // DensityUtils.dp(25).
        int i = isInEditMode() ? 75 : DensityUtils.dp(Integer.valueOf(25));

        // Example: a width of 600 with an inset of 75 gives a tick radius of 225.
        centerOffset = this.getWidth() / 2 - i;
        tickPaint.setStrokeWidth(DensityUtils.dp(1.5f));
        for (int j = 0; j < this.tickCount; j++) {
            // Half the value spacing between ticks, used as the window for picking the current tick.
            float perAngleValue = (maxValue - minValue) * tickAngle / sweepAngle / 2;
            float angle = tickAngle * j;
            ArrayList logEntries = LogBuffer.entries;

            LogUtils.logDebug("perAngleValue " + perAngleValue + ":"
                    + Math.abs(angle - (bpm - minValue)));
            // Value of tick j above minValue; for j = 10 the angle is 49.06 and the value ≈ 56.6.
            float angleValue = (maxValue - minValue) * angle / sweepAngle;
            // the tick closest to the current value is drawn longer and highlighted
            boolean isCurrentTick;
            // A tick is current when the value lies within half a tick spacing of it; bpm 57
            // matches j = 10 because |56.6 − 57| = 0.4 ≤ 2.83. The current tick extends 20 dp past
            // centerOffset instead of 15 dp.
            if (Math.abs(angleValue - (bpm - minValue)) <= perAngleValue) {
                i = DensityUtils.dp(20) + centerOffset;
                isCurrentTick = true;
            } else {
                i = DensityUtils.dp(15) + centerOffset;
                isCurrentTick = false;
            }

            // Angles are measured from the positive x axis with y growing downward, so the arc
            // runs from 140 through the bottom-left, over the top to 400 degrees at the
            // bottom-right.
            float[] line0Point = this.pointOnArc(angle + startAngle, i);
            float[] line1Point = this.pointOnArc(angle + startAngle, centerOffset);
            // A value of 0 leaves every tick in the base colors. Otherwise ticks below the value,
            // plus the current tick, get the selected color.
            if (bpm != 0 && ((angleValue + perAngleValue) < (bpm - minValue) || isCurrentTick)) {
                tickPaint.setColor(selectedColor);
            } else {
                // With 54 ticks count is 18, so ticks 0–18 and 36–53 use the normal color and
                // ticks 19–35 use the middle color.
                int count = tickCount / 3;
                if (j <= count) {
                    tickPaint.setColor(normalColor);
                } else if (j >= (count << 1)) {
                    tickPaint.setColor(normalColor);
                } else {
                    tickPaint.setColor(middleColor);
                }
            }

            canvas.drawLine(line0Point[0], line0Point[1], line1Point[0], line1Point[1], tickPaint);
        }
    }

    // Point at the given angle (in degrees) and distance from the view center.
    public final float[] pointOnArc(float degree, int radius) {
        float[] result = new float[2];
        double radians = Math.toRadians(degree);

        // Each branch gives the same point as centerX + r·cos(degree), centerY + r·sin(degree),
        // using a reduced angle in each quadrant. For example, 140 uses 40 degrees, giving x =
        // centerX − r·cos 40 and y = centerY + r·sin 40, a point below and to the left of the
        // center.
        if (degree < 90) {
            result[0] = (float) (this.centerX + radius * Math.cos(radians));
            result[1] = (float) (this.centerY + radius * Math.sin(radians));
        } else if (degree == 90) {
            result[0] = this.centerX;
            result[1] = this.centerY + radius;
        } else if (degree > 90 && degree < 180) {
            radians = (180 - degree) * Math.PI / 180;
            result[0] = (float) (this.centerX - radius * Math.cos(radians));
            result[1] = (float) (this.centerY + radius * Math.sin(radians));
        } else if (degree == 180) {
            result[0] = this.centerX - radius;
            result[1] = this.centerY;
        } else if (degree > 180 && degree < 270) {
            radians = (degree - 180) * Math.PI / 180;
            result[0] = (float) (this.centerX - radius * Math.cos(radians));
            result[1] = (float) (this.centerY - radius * Math.sin(radians));
        } else if (degree == 270) {
            result[0] = this.centerX;
            result[1] = this.centerY - radius;
        } else {
            radians = (360 - degree) * Math.PI / 180;
            result[0] = (float) (this.centerX + radius * Math.cos(radians));
            result[1] = (float) (this.centerY - radius * Math.sin(radians));
        }

        return result;
    }

    public final float getMMovedDegree() {
        return this.mMovedDegree;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        ArrayList logEntries = LogBuffer.entries;
        FormItemsBinding viewHolder = this.viewHolder;
        LogUtils.logDebug("------rotation:" + ((ConstraintLayout) viewHolder.container).getRotation());
        if (event != null) {
            int action = event.getAction();
            // Returning true on down is what makes the view receive the following move events.
            if (action == MotionEvent.ACTION_DOWN) {
                this.lastTouchX = -1.0f;
                this.lastTouchY = -1.0f;
                return true;
            }
            // Up, cancel and any other action clear the stored point and fall through to the
            // superclass.
            if (action != MotionEvent.ACTION_MOVE) {
                this.lastTouchX = -1.0f;
                this.lastTouchY = -1.0f;
            } else {
                float lastX = this.lastTouchX;
                // The first move only records a starting point; rotation begins with the next
                // move.
                if (lastX == -1.0f && this.lastTouchY == -1.0f) {
                    this.lastTouchX = event.getX();
                    this.lastTouchY = event.getY();
                } else if (lastX != -1.0f) {
                    float lastY = this.lastTouchY;
                    if (lastY != -1.0f) {
                        float centerX = this.centerX;
                        float centerY = this.centerY;
                        float x = event.getX();
                        float y = event.getY();
                        float lastDx = lastX - centerX;
                        float dx = x - centerX;
                        float lastDy = lastY - centerY;
                        float dy = y - centerY;
                        // Squared distances of the previous and current points from the center;
                        // their product goes under the square root below.
                        float lastLengthSquared = Math.abs(lastDy * lastDy) + Math.abs(lastDx * lastDx);
                        float lengthSquared = Math.abs(dy * dy) + Math.abs(dx * dx);
                        // angle between the previous and the current touch vector, in degrees
                        float degree = (float) (180
                                * Math.acos((lastDy * dy + lastDx * dx) / Math.sqrt(lengthSquared * lastLengthSquared))
                                / Math.PI);
                        // The angle is NaN when either point lies exactly at the center, or when
                        // rounding pushes the cosine outside ±1. Such an event falls through to
                        // the superclass without updating the stored point.
                        if (!Float.isNaN(degree)) {
                            // the sign of the cross product gives the turning direction
                            boolean clockwise = (event.getY() - this.centerY) * (this.lastTouchX - this.centerX)
                                    - (this.lastTouchY - this.centerY) * (event.getX() - this.centerX) > 0.0f;
                            int minValue = this.minValue;
                            int maxValue = this.maxValue;
                            // The container only turns while bpm can still move in the drag
                            // direction, so the dial visibly stops at either limit; mMovedDegree
                            // keeps accumulating regardless.
                            if (clockwise && this.bpm < maxValue || !clockwise && this.bpm > minValue) {
                                ConstraintLayout container = (ConstraintLayout) viewHolder.container;
                                container.setRotation(Float.isNaN(container.getRotation())
                                        ? 0.0f
                                        : container.getRotation() + (clockwise ? degree : -degree));
                            }

                            this.mMovedDegree += clockwise ? degree : -degree;
                            LogUtils.logDebug("--------degree :" + degree + "-----" + clockwise
                                    + " --mDegree:" + this.mMovedDegree);
                            // Every 2 degrees makes one bpm step, truncated toward zero: 5.3
                            // degrees gives +2 and −3 degrees gives −1. The leftover fraction is
                            // dropped when mMovedDegree is reset below.
                            if (Math.abs(this.mMovedDegree) > 2.0f) {
                                int oldBpm = this.bpm;
                                int newBpm = (int) (this.mMovedDegree / 2) + oldBpm;
                                this.bpm = newBpm;
                                if (newBpm < minValue) {
                                    this.bpm = minValue;
                                } else if (newBpm > maxValue) {
                                    this.bpm = maxValue;
                                }

                                int value = this.bpm;
                                // Storage and the engine update happen only when clamping leaves a
                                // real change, so dragging against a limit does nothing here.
                                if (oldBpm != value) {
                                    RoundDialViewListener listener = this.listener;
                                    if (listener != null) {
                                        // The listener must be a CallbackDispatcher whose target
                                        // is a MetronomeActivity; any other listener type fails
                                        // with a ClassCastException.
                                        CallbackDispatcher dispatcher = (CallbackDispatcher) listener;

                                        // The same key is written by setValue, so both paths
                                        // persist the latest value in the multi-process default
                                        // MMKV instance.
                                        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
                                        mmkv.putInt("metronome_beat_count_per_minute_selected", value);

                                        int initialBeat = MetronomeActivity.INITIAL_BEAT;

                                        ((MetronomeActivity) dispatcher.target).getEngine().setBeatsPerMinute(value);
                                    }
                                }

                                this.lastTouchX = event.getX();
                                this.lastTouchY = event.getY();
                                ((TextView) viewHolder.valueText).setText(String.valueOf(this.bpm));
                                this.mMovedDegree = 0.0f;
                                // Redraw so the tick highlighting follows the new value.
                                this.invalidate();
                            } else {
                                // Below the threshold the stored point still moves forward, so the
                                // next angle is measured from here while the partial sum carries
                                // over.
                                this.lastTouchX = event.getX();
                                this.lastTouchY = event.getY();
                            }
                            return true;
                        }
                    }
                }
            }
        }

        return super.onTouchEvent(event);
    }

    public final void setLeftBottomText(String text) {
        ((RotateTextView) this.viewHolder.leftText).setText(text);
    }

    public final void setMMovedDegree(float mMovedDegree) {
        this.mMovedDegree = mMovedDegree;
    }

    public final void setOnRoundDialViewListener(RoundDialViewListener listener) {
        this.listener = listener;
    }

    public final void setRightBottomText(String text) {
        ((RotateTextView) this.viewHolder.rightText).setText(text);
    }

    /**
     * Unlike dragging, this neither clamps the value nor checks it against the old one; it always
     * updates the text, writes storage when a listener is set and redraws.
     */
    public final void setValue(int value) {
        this.bpm = value;
        ((TextView) this.viewHolder.valueText).setText(String.valueOf(value));
        RoundDialViewListener listener = this.listener;
        if (listener != null) {
            CallbackDispatcher dispatcher = (CallbackDispatcher) listener;

            MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
            String key = "metronome_beat_count_per_minute_selected";
            mmkv.putInt(key, value);

            int initialBeat = MetronomeActivity.INITIAL_BEAT;

            ((MetronomeActivity) dispatcher.target).getEngine().setBeatsPerMinute(value);
        }

        this.invalidate();
    }
}
