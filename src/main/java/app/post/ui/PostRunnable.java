/*
 * Deferred cover load, scheduled by PostListAdapter on the cover view's pre-draw when the image
 * size is not yet cached. The untyped fields carry the view, the Post, the PostViewHolder and the
 * adapter, and run acts only for type 0. It checks that the Post still matches the tag the adapter
 * set on the row container. If it does, it loads the first cover URL at the image's original size
 * and attaches a CoverLoadListener, which records the size and sets the view height.
 */
package app.post.ui;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;


import app.binding.BindingHolder;
import app.review.media.MultiRoleDelegate;

import com.garlavio.base.view.RoundedConstraintLayout;
import com.garlavio.data.Post;
import com.garlavio.ui.views.YYRoundedImageView;

import java.util.List;


public final class PostRunnable implements Runnable {
    public final int type;
    public final Object source;
    public final Object data;
    public final Object target;
    public final Object owner;

    /**
     * Arguments are stored as Object and cast back in run, so a caller must pass the types that
     * its type's branch expects.
     */
    public PostRunnable(View view, Object obj, Object obj2, Object obj3, int type) {
        this.type = type;
        this.source = view;
        this.data = obj;
        this.target = obj2;
        this.owner = obj3;
    }

    @Override
    public final void run() {
        // Any type other than 0 does nothing.
        switch (this.type) {
            case 0:
                PostViewHolder postViewHolder = (PostViewHolder) this.target;
                BindingHolder bindingHolder = postViewHolder.binding;
                Object tag = ((RoundedConstraintLayout) bindingHolder.container).getTag();
                Post post = (Post) this.data;
                // Only load if the holder still shows this post.
                if (post.equals(tag)) {
                    // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the drawable keeps its
                    // natural size instead of being fitted to the view; CoverLoadListener relies
                    // on that for the aspect ratio.
                    BaseRequestOptions requestOptions = new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    RequestOptions overrideOptions = (RequestOptions) requestOptions;
                    Context context = postViewHolder.itemView.getContext();
                    RequestManager requestManager = Glide.with(context);
                    List coverImageUrls = post.getPostCoverImageUrls();
                    ((RequestBuilder) requestManager.load((String) coverImageUrls.get(0)).apply(overrideOptions)
                            .listener(new CoverLoadListener((PostListAdapter) this.owner, postViewHolder)).placeholder(2131231048))
                            .into((YYRoundedImageView) bindingHolder.icon);
                }
                return;
        }
    }

}
