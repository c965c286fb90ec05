/*
 * Title bar view that, once inflated, looks up its back icon, close icon and title text by id and
 * gives each icon its own ClickRouter. The setters change icons and title afterwards, and each one
 * does nothing when the matching view was not found.
 */
package com.garlavio.base.view;

import app.click.ClickRouter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BlackTitle extends ConstraintLayout {
    /**
     * These stay null until onFinishInflate, and also after it when an id is absent from the
     * inflated children.
     */
    public ImageView backIcon;
    public ImageView closeIcon;
    public TextView titleText;

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.backIcon = (ImageView)this.findViewById(2131296377);
        this.closeIcon = (ImageView)this.findViewById(2131296459);
        this.titleText = (TextView)this.findViewById(2131297397);
        final TextView rightText = (TextView)this.findViewById(2131296877);
        final View backIcon = this.backIcon;

        if (backIcon != null) {
            // Each icon gets its own router, created with a different code.
            backIcon.setOnClickListener(new ClickRouter(15));
        }

        final View closeIcon = this.closeIcon;

        if (closeIcon != null) {
            closeIcon.setOnClickListener(new ClickRouter(16));
        }
        return;
    }

    /**
     * Makes the icon visible before setting the image, so calling it also reveals an icon the
     * layout may have hidden.
     */
    public final void setBackIcon(final int imageResource) {
        final ImageView backIcon = this.backIcon;
        if (backIcon != null) {
            backIcon.setVisibility(View.VISIBLE);
        }
        final ImageView backIcon2 = this.backIcon;
        if (backIcon2 != null) {
            backIcon2.setImageResource(imageResource);
        }
    }

    /**
     * Same pattern as setBackIcon: the icon is made visible first, then given the image.
     */
    public final void setCloseIcon(final int imageResource) {
        final ImageView closeIcon = this.closeIcon;
        if (closeIcon != null) {
            closeIcon.setVisibility(View.VISIBLE);
        }
        final ImageView closeIcon2 = this.closeIcon;
        if (closeIcon2 != null) {
            closeIcon2.setImageResource(imageResource);
        }
    }

    /**
     * The int overload takes a string resource id; the other takes literal text.
     */
    public final void setTitleText(final int text) {
        final TextView titleText = this.titleText;
        if (titleText != null) {
            titleText.setText(text);
        }
    }

    public final void setTitleText(final String text) {
        final TextView titleText = this.titleText;
        if (titleText != null) {
            titleText.setText(text);
        }
    }

    protected BlackTitle() {
        super(null, null);
    }

    public BlackTitle(final Context context) {
        super(context);
    }

    public BlackTitle(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
