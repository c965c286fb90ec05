/*
 * Reserves gaps between RecyclerView items and paints a band or line into them, in one of three
 * layouts chosen by style. The constructor fixes the colour, gap height and side inset once.
 * getItemOffsets reserves space for each item, and onDraw paints into that same space for every
 * visible child, so the two switches must stay matched for each style. Style 0 fills an 8dp band
 * across the padded width, style 1 draws a 1dp line in the middle of a 48dp gap, and style 2 from
 * the activity constructor draws a 1dp line inset 16dp from each side.
 */
package app.reaction;


import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.tabs.pages.TabsActivity;

import app.util.DensityUtils;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint;
    /**
     * Gap height in pixels: 8dp for the default setup, 24dp for style 1 and 1dp for style 2. It
     * serves both as the reserved offset and as the painted height.
     */
    public final int spacing;
    /**
     * Horizontal inset, 16dp in every constructor. Styles 0 and 1 reserve it as left and right
     * offsets, while style 2 uses it only to inset the painted line.
     */
    public final int sideSpacing;
    public final int style;
    public ItemSpacingDecoration(int style) {
        super();
        this.style = style;
        switch (style) {
            // Any value other than 1, including 0, takes the light 8dp setup. Values other than 0
            // and 1 then fall to the default branches of getItemOffsets and onDraw.
            default: {
                int color = Color.parseColor("#F7F7F7");
                spacing = DensityUtils.dpToPx(8);
                int t = DensityUtils.dpToPx(16);
                sideSpacing = t;
                paint = new Paint();
                paint.setColor(color);
                paint.setAntiAlias(true);
            }
            break;
            case 1:{
                int color = Color.parseColor("#E6E6E6");
                spacing = DensityUtils.dpToPx(24);
                int t = DensityUtils.dpToPx(16);
                sideSpacing = t;
                paint = new Paint();
                paint.setColor(color);
                paint.setAntiAlias(true);
            }
            break;
        }

    }

    public ItemSpacingDecoration(TabsActivity activity) {
        super();
        // Style 2 can only be reached through this constructor. Its 1dp spacing is both the item's
        // bottom offset and the thickness of the line drawn there.
        this.style = 2;
        sideSpacing = DensityUtils.dpToPx(16);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#E6E6E6"));
        spacing = DensityUtils.dpToPx(1);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (style){
            case 0:
            {
                // Only the bottom is reserved, so each item gets a gap below it that onDraw fills.
                outRect.bottom = this.spacing;
                outRect.right = sideSpacing;
                outRect.left = sideSpacing;
            }
            break;
            case 1: {
                // Both top and bottom get 24dp, so neighbouring items are 48dp apart, and the
                // boundary between their offsets lies in the middle of that gap.
                outRect.top = this.spacing;
                outRect.bottom = this.spacing;
                outRect.right = sideSpacing;
                outRect.left = sideSpacing;
            }
            break;
            default: {
                // super clears the rect. A 1dp bottom gap follows, plus a 14dp top margin for
                // adapter position 0 only. getChildAdapterPosition returns NO_POSITION (-1) for a
                // view no longer in the adapter, which never matches 0.
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                outRect.bottom = this.spacing;
                if (position == 0) {
                    outRect.top = DensityUtils.dpToPx(14);
                }
            }
            break;
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        switch (style){
            case 0:
            {
                int childCount = parent.getChildCount();

                for(int i = 0; i < childCount; ++i) {
                    View childView = parent.getChildAt(i);
                    // The band spans the parent's padded width rather than the item's side insets,
                    // so it also covers the side margins.
                    int top = childView.getBottom();
                    int bottom = childView.getBottom() + this.spacing;
                    int right = parent.getWidth() - parent.getPaddingRight();
                    int left = parent.getPaddingLeft();
                    c.drawRect(left, top, right, bottom, this.paint);
                }
            }
            break;
            case 1:
            {
                int childCount = parent.getChildCount();

                for(int i = 0; i < childCount; ++i) {
                    View childView = parent.getChildAt(i);
                    int top1 = childView.getBottom();
                    int bottom1 = childView.getBottom() + this.spacing;
                    int bottom = DensityUtils.dpToPx(1) + bottom1;
                    int right2 = parent.getWidth() - parent.getPaddingRight();
                    int left = parent.getPaddingLeft();
                    // The line starts after this item's bottom offset, at the start of the next
                    // item's top offset. At density 3, spacing is 72px, so a child ending at y=500
                    // gets a rect from 572 to 575: a 1dp line at the centre of the 48dp gap.
                    c.drawRect(left, top1 + spacing, right2, bottom, this.paint);
                }
            }
            break;
            default:
            {
                int childCount = parent.getChildCount();
                // Unlike style 0, the line is inset by sideSpacing from the parent's edges, and
                // the parent's padding is ignored.
                int containerRight = parent.getWidth() - this.sideSpacing;

                for(int i = 0; i < childCount; ++i) {
                    View childView = parent.getChildAt(i);
                    c.drawRect((float)this.sideSpacing, (float)childView.getBottom(), (float)containerRight, (float)(childView.getBottom() + this.spacing), this.paint);
                }
            }
            break;
        }

    }
}
