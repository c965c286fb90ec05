package app.post.ui;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.u0_2;

import app.binding.BindingHolder;
import app.review.media.MultiRoleDelegate;

import com.garlavio.base.view.RoundedConstraintLayout;
import com.garlavio.data.Post;
import com.garlavio.ui.views.YYRoundedImageView;

import java.util.List;

import l1.i0_2;

/**
 * One runnable serves three jobs chosen by type. Type 0 loads a post cover. Type 1 handles a menu
 * entry and may open a submenu. Any other type applies a state and starts an animator. The meaning
 * of each field depends on the type.
 */
public final class PostRunnable implements Runnable {
    public final int type;
    public final Object source;
    public final Object data;
    public final Object target;
    public final Object owner;

    public PostRunnable(View view, Object obj, Object obj2, Object obj3, int type) {
        this.type = type;
        this.source = view;
        this.data = obj;
        this.target = obj2;
        this.owner = obj3;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                PostViewHolder postViewHolder = (PostViewHolder) this.target;
                BindingHolder bindingHolder = postViewHolder.binding;
                Object tag = ((RoundedConstraintLayout) bindingHolder.container).getTag();
                Post post = (Post) this.data;
                // Only load if the holder still shows this post.
                if (post.equals(tag)) {
                    // Both sizes are passed as Integer.MIN_VALUE.
                    BaseRequestOptions requestOptions = new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    RequestOptions overrideOptions = (RequestOptions) requestOptions;
                    Context context = postViewHolder.a.getContext();
                    RequestManager requestManager = Glide.with(context);
                    // Only the first cover URL is loaded. The list must not be empty; the adapter
                    // posts this only when it has URLs.
                    List coverImageUrls = post.getPostCoverImageUrls();
                    ((RequestBuilder) requestManager.load((String) coverImageUrls.get(0)).apply(overrideOptions)
                            .listener(new CoverLoadListener((PostListAdapter) this.owner, postViewHolder)).placeholder(2131231048))
                            .into((YYRoundedImageView) bindingHolder.icon);
                }
                return;
            case 1:
                k.e_2 menuEntry = (k.e_2) this.source;
                // z is set only while c(false) runs and is reset straight after.
                if (menuEntry != null) {
                    MultiRoleDelegate multiRoleDelegate = (MultiRoleDelegate) this.owner;
                    ((k.f_2) multiRoleDelegate.target).z = true;
                    menuEntry.b.c(false);
                    ((k.f_2) multiRoleDelegate.target).z = false;
                }
                k.n_2 menuItem = (k.n_2) this.data;
                // The submenu opens only for an enabled item that has one.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((k.l_2) this.target).q(menuItem, null, 4);
                }
                return;
            default:
                i0_2 state = (i0_2) this.data;
                u0_2 platformValue = (u0_2) this.target;
                l1.e0_2.i((View) this.source, state, platformValue);
                ((ValueAnimator) this.owner).start();
                return;
        }
    }

    /**
     * Constructor for the menu case; it always sets type 1.
     */
    public PostRunnable(MultiRoleDelegate owner, k.e_2 source, k.n_2 data, k.l_2 target) {
        this.type = 1;
        this.owner = owner;
        this.source = source;
        this.data = data;
        this.target = target;
    }
}
