package widget;

import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;

/** Layout parameters of one topic chip in the chooser's flexbox: as large as its text. */
public final class ItemLayoutParams extends FlexboxLayout.LayoutParams {
    public ItemLayoutParams() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
