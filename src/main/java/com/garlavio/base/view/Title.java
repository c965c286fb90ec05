/*
 * A title bar whose back icon, close icon and title text are looked up by id once inflation
 * finishes. The back and close icons get ClickRouter listeners built with 17 and 18. The setters
 * update those views and do nothing when a view is absent.
 */
package com.garlavio.base.view;

import app.click.ClickRouter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.R;

public final class Title extends ConstraintLayout {

    /**
     * These stay null until onFinishInflate, and remain null if the layout lacks the id, so
     * earlier setter calls have no effect.
     */
    public ImageView backIcon;
    public ImageView closeIcon;
    public TextView titleText;
    public static final int DEFAULT_STATE = 0;

    public Title(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        backIcon = findViewById(R.id.iconIb);
        closeIcon = findViewById(R.id.closeIcon);
        titleText = findViewById(R.id.titleTv);
        TextView deleteIcon = findViewById(R.id.deleteIcon);
        // Listeners are attached only to views the layout actually contains.
        if (backIcon != null) {
            backIcon.setOnClickListener(new ClickRouter(17));
        }
        if (closeIcon != null) {
            closeIcon.setOnClickListener(new ClickRouter(18));
        }
    }

    /**
     * The icon is made visible before its image is set, so a back icon hidden in the layout shows
     * once an image is supplied.
     */
    public final void setBackIcon(@DrawableRes int id) {
        if (backIcon != null) {
            backIcon.setVisibility(VISIBLE);
        }
        if (backIcon != null) {
            backIcon.setImageResource(id);
        }
    }

    public final void setCloseIcon(@DrawableRes int id) {
        if (closeIcon != null) {
            closeIcon.setVisibility(VISIBLE);
        }
        if (closeIcon != null) {
            closeIcon.setImageResource(id);
        }
    }

    public final void setTitleText(String text) {
        if (titleText != null) {
            titleText.setText(text);
        }
    }

    /**
     * The string resource overload lets TextView resolve the text from resources.
     */
    public final void setTitleText(@StringRes int res) {
        if (titleText != null) {
            titleText.setText(res);
        }
    }
}
