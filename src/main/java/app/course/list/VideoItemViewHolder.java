package app.course.list;

import app.binding.CommunityBinding;

import L1.h0_2;

import android.widget.LinearLayout;

/**
 * Row holder for a search video; the binding's root is a LinearLayout.
 */
public final class VideoItemViewHolder extends h0_2 {
    public final CommunityBinding binding;

    public VideoItemViewHolder(CommunityBinding communityBinding) {
        super((LinearLayout) communityBinding.root);
        this.binding = communityBinding;
    }
}
