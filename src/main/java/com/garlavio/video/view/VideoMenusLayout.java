/*
 * Configures four menu entries, tuner, complete, more and report, from a VideoDetail.
 * onFinishInflate looks up the four child groups by id, and bindMenus, which needs those lookups
 * done first, fills each entry's icon and text. Each entry gets an ActionClickListener built from
 * the shared callback and an index from 0 to 3. setComplete can be called again later to switch
 * the completion icon without rebinding the rest.
 */
package com.garlavio.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch3.MultiTypeHandler;

import com.garlavio.R;
import com.garlavio.data.VideoDetail;

import menus.ActionClickListener;

public final class VideoMenusLayout extends ConstraintLayout {
    /**
     * These fields stay null until onFinishInflate, and also stay null when the id is absent,
     * which is why every use checks for null.
     */
    public ViewGroup reportMenu;
    public ViewGroup tunerMenu;
    public ViewGroup completeMenu;
    public ViewGroup moreMenu;

    public static final int UNSET_STATE = 0;

    public final void bindMenus(VideoDetail detail, MultiTypeHandler callback) {
        // Boolean.TRUE.equals treats a null from hasTuner as false, so the tuner entry is then set
        // to GONE. The other entries' visibility is never changed here.
        if (Boolean.TRUE.equals(detail.hasTuner())) {
            View tunerMenu2 = this.tunerMenu;
            if (tunerMenu2 != null) {
                tunerMenu2.setVisibility(View.VISIBLE);
            }

            View tunerMenu3 = this.tunerMenu;
            if (tunerMenu3 != null) {
                ImageView imageView = (ImageView) tunerMenu3.findViewById(R.id.iv);
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.is_tuner);
                }
            }

            View tunerMenu4 = this.tunerMenu;
            if (tunerMenu4 != null) {
                TextView textView = (TextView) tunerMenu4.findViewById(R.id.tv);
                if (textView != null) {
                    textView.setText(R.string.follow_tuner_text);
                }
            }

            View tunerMenu5 = this.tunerMenu;
            if (tunerMenu5 != null) {
                // The click indices are 0 for tuner, 1 for complete, 2 for more and 3 for report,
                // and they are how the shared callback tells the entries apart.
                tunerMenu5.setOnClickListener(new ActionClickListener(callback, 0));
            }
        } else {
            View tunerMenu6 = this.tunerMenu;
            if (tunerMenu6 != null) {
                tunerMenu6.setVisibility(View.GONE);
            }
        }

        // The completion icon follows the video's state, while its text is the same whether the
        // video is complete or not.
        setComplete(detail.getVideoInfo().getVideoIsCompleted());

        View completeMenu2 = this.completeMenu;
        if (completeMenu2 != null) {
            TextView textView = (TextView) completeMenu2.findViewById(R.id.tv);
            if (textView != null) {
                textView.setText(R.string.mark_complete_same);
            }
        }

        View completeMenu3 = this.completeMenu;
        if (completeMenu3 != null) {
            completeMenu3.setOnClickListener(new ActionClickListener(callback, 1));
        }

        View moreMenu2 = this.moreMenu;
        if (moreMenu2 != null) {
            ImageView imageView = (ImageView) moreMenu2.findViewById(R.id.iv);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.expand_less_menus);
            }
        }

        View moreMenu3 = this.moreMenu;
        if (moreMenu3 != null) {
            TextView textView = (TextView) moreMenu3.findViewById(R.id.tv);
            if (textView != null) {
                textView.setText(R.string.more_text);
            }
        }

        View moreMenu4 = this.moreMenu;
        if (moreMenu4 != null) {
            moreMenu4.setOnClickListener(new ActionClickListener(callback, 2));
        }

        View reportMenu2 = this.reportMenu;
        if (reportMenu2 != null) {
            TextView textView = (TextView) reportMenu2.findViewById(R.id.tv);
            if (textView != null) {
                textView.setText(R.string.report_title_same);
            }
        }

        View reportMenu3 = this.reportMenu;
        if (reportMenu3 != null) {
            ImageView imageView = (ImageView) reportMenu3.findViewById(R.id.iv);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.is_report);
            }
        }

        View reportMenu4 = this.reportMenu;
        if (reportMenu4 != null) {
            reportMenu4.setOnClickListener(new ActionClickListener(callback, 3));
        }
    }

    public VideoMenusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Child views exist only after inflation, so the lookups happen here. Calling bindMenus before
     * this finds every field null and changes no views.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.reportMenu = (ViewGroup) this.findViewById(R.id.report_lt);
        this.tunerMenu = (ViewGroup) this.findViewById(R.id.tuner_lt);
        this.completeMenu = (ViewGroup) this.findViewById(R.id.complete_lt);
        this.moreMenu = (ViewGroup) this.findViewById(R.id.more_lt);
    }

    /**
     * true selects is_complete and false selects not_complete. Nothing happens if the complete
     * entry or its iv child is missing.
     */
    public final void setComplete(boolean complete) {
        View completeMenu2 = this.completeMenu;
        if (completeMenu2 != null) {
            ImageView imageView = (ImageView) completeMenu2.findViewById(R.id.iv);
            if (imageView != null) {
                imageView.setImageResource(complete ? R.drawable.is_complete : R.drawable.not_complete);
            }
        }
    }
}
