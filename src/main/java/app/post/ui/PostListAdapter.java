/*
 * RecyclerView adapter for post cards, each showing a cover image, the author's avatar and
 * nickname, a text outline, a like count and icon, and a video marker. The cover height follows
 * the image's aspect ratio. When the natural size of the first cover URL is already in imageSizes
 * and the view has a width, the height is set before loading. Otherwise a PostRunnable is deferred
 * to the view's next pre-draw, and its CoverLoadListener stores the size and sets the height once
 * Glide delivers the drawable. Payload binds with "user_change" or "like_change" refresh only the
 * author views or the like views.
 */
package app.post.ui;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import app.binding.BindingHolder;
import app.tracking.Analytics;
import app.logging.CodecAdapterFactory;
import app.util.DensityUtils;
import challenge.postlist.PostItemClickHandler;

import androidx.fragment.app.FragmentActivity;

import com.garlavio.base.view.RoundedConstraintLayout;
import com.garlavio.data.Post;
import com.garlavio.ui.views.YYRoundedImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PostListAdapter extends RecyclerView.Adapter {

    /**
     * Host activity, used to resolve text colors and as the starting point when opening a post
     * page.
     */
    public final FragmentActivity fragment;

    /**
     * Backing list, created empty here. The click listeners index into it by binding position, so
     * its contents have to stay in step with the adapter's change notifications.
     */
    public final List posts;
    public final PostItemClickHandler onItemAction;
    /**
     * When this is null, PostClickListener opens the post page itself instead of calling back.
     */
    public final Function1 onItemClick;
    /**
     * Maps a cover URL to its natural (width, height) Pair. CoverLoadListener fills it, and later
     * binds of the same URL read it so they can size the view without waiting for layout.
     */
    public final HashMap imageSizes;

    public PostListAdapter(FragmentActivity fragmentActivity, PostItemClickHandler onItemAction, PostItemClickHandler onItemClick) {
        ArrayList list = new ArrayList();
        this.fragment = fragmentActivity;
        this.posts = list;
        this.onItemAction = onItemAction;
        this.onItemClick = onItemClick;
        this.imageSizes = new HashMap();
    }

    /**
     * Shared by full binds and "like_change" binds. It shows the like count, or "0" when the count
     * is null, and picks one of two icon drawables depending on whether the post is liked.
     */
    public static void bindLikeState(Post post, PostViewHolder postViewHolder) {
        BindingHolder bindingHolder = postViewHolder.binding;
        ((TextView) bindingHolder.title).setText(post.getLikeCount() != null ? post.getLikeCount().toString() : "0");
        ((ImageView) bindingHolder.subtitle).setImageResource(post.isPostLike() ? 2131231344 : 2131231340);
    }

    @Override
    public final int getItemCount() {
        return this.posts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        PostViewHolder postViewHolder = (PostViewHolder) recyclerHolder;
        List list = this.posts;
        // A position past the end of the list leaves the holder's views untouched.
        if (list.size() > position) {
            Post post = (Post) list.get(position);
            Collection bitmap = post.getPostCoverImageUrls();
            BindingHolder bindingHolder = postViewHolder.binding;
            View view = postViewHolder.itemView;
            // A post with no cover URLs gets the placeholder drawable as its cover.
            if (bitmap == null || bitmap.isEmpty()) {
                RequestManager requestManager = Glide.with(view);
                Integer placeholder = 2131231048;
                RequestBuilder requestBuilder = requestManager.as(Drawable.class);
                requestBuilder.load(placeholder).into((YYRoundedImageView) bindingHolder.icon);
            } else {
                // Only the first cover URL is used, both as the size key and as the image to load.
                Pair imageSize = (Pair) this.imageSizes.get(post.getPostCoverImageUrls().get(0));
                // If the size is unknown, the width is not positive, or the view has no width yet,
                // loading waits until layout.
                // The tag lets the runnable skip the load if the holder has been rebound to
                // another post by then.
                if (imageSize == null || ((Number) imageSize.getFirst()).intValue() <= 0 || ((YYRoundedImageView) bindingHolder.icon).getWidth() <= 0) {
                    // Size unknown: load once the image view has been laid out.
                    ((RoundedConstraintLayout) bindingHolder.container).setTag(post);
                    YYRoundedImageView icon = (YYRoundedImageView) bindingHolder.icon;
                    // OneShotPreDrawListener runs the PostRunnable once, just before the view's
                    // next draw, when its width is known.
                    androidx.core.view.OneShotPreDrawListener.add(icon, new PostRunnable(icon, post, postViewHolder, this, 0));
                } else {
                    ViewGroup.LayoutParams layoutParams = ((YYRoundedImageView) bindingHolder.icon).getLayoutParams();
                    // Height is the view width times the stored height divided by the stored
                    // width, capped at 220 dp. Example: a 300 px wide view and a stored 800x600
                    // image give 300 * 600 / 800 = 225 px before the cap.
                    int scaledHeight = (((YYRoundedImageView) bindingHolder.icon).getWidth() * ((Number) imageSize.getSecond()).intValue()) / ((Number) imageSize.getFirst()).intValue();
                    int maxHeight = DensityUtils.dpToPx(220);
                    if (scaledHeight > maxHeight) {
                        scaledHeight = maxHeight;
                    }
                    layoutParams.height = scaledHeight;
                    ((YYRoundedImageView) bindingHolder.icon).setLayoutParams(layoutParams);
                    Context context = view.getContext();
                    RequestManager coverRequestManager = Glide.with(context);
                    ((RequestBuilder) coverRequestManager.load(post.getPostCoverImageUrls().get(0)).placeholder(2131231048)).into((YYRoundedImageView) bindingHolder.icon);
                }
            }
            // An empty avatar URL loads the placeholder drawable instead of a remote image.
            if (!TextUtils.isEmpty(post.getUserAvatarUrl())) {
                RequestManager avatarRequestManager = Glide.with(view);
                ((RequestBuilder) avatarRequestManager.load(post.getUserAvatarUrl()).placeholder(2131231048)).into((YYRoundedImageView) bindingHolder.image);
            } else {
                RequestManager avatarRequestManager = Glide.with(view);
                Integer placeholder = 2131231048;
                RequestBuilder avatarRequestBuilder = avatarRequestManager.as(Drawable.class);
                avatarRequestBuilder.load(placeholder).into((YYRoundedImageView) bindingHolder.image);
            }
            // An empty outline hides the footer. In the else branch the outline is non-empty, so
            // the color lookup resolves to the second resource id.
            if (TextUtils.isEmpty(post.getContentOutline())) {
                ((TextView) bindingHolder.footer).setVisibility(View.GONE);
            } else {
                ((TextView) bindingHolder.footer).setVisibility(View.VISIBLE);
                ((TextView) bindingHolder.footer).setText(post.getContentOutline());
                ((TextView) bindingHolder.footer).setTextColor(this.fragment.getColor(TextUtils.isEmpty(post.getContentOutline()) ? 2131100488 : 2131100486));
            }
            ((TextView) bindingHolder.extra).setText(post.getUserNickName());
            bindLikeState(post, postViewHolder);
            ((ImageView) bindingHolder.action).setVisibility(post.isVideo() ? View.VISIBLE : View.GONE);
            ((RoundedConstraintLayout) bindingHolder.container).setOnClickListener(new PostClickListener(postViewHolder, this, 0));
            ((ImageView) bindingHolder.subtitle).setOnClickListener(new PostClickListener(postViewHolder, this, 1));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position, List list) {
        PostViewHolder postViewHolder = (PostViewHolder) recyclerHolder;
        // An empty payload list means a full rebind is needed.
        if (list.isEmpty()) {
            onBindViewHolder(postViewHolder, position);
            return;
        }
        CodecAdapterFactory.log("payloads's size is " + list.size());
        for (Object payload : list) {
            // The post is looked up by the holder's current binding position rather than the
            // position argument.
            Post post = (Post) this.posts.get(postViewHolder.getBindingAdapterPosition());
            if (Objects.equals(payload, "user_change")) {
                BindingHolder bindingHolder = postViewHolder.binding;
                // "user_change" reloads the avatar with a different placeholder from the one used
                // in a full bind, then updates the nickname.
                RequestManager requestManager = Glide.with((YYRoundedImageView) bindingHolder.image);
                ((RequestBuilder) requestManager.load(post.getUserAvatarUrl()).placeholder(2131231366)).into((YYRoundedImageView) bindingHolder.image);
                ((TextView) bindingHolder.extra).setText(post.getUserNickName());
            } else if (Objects.equals(payload, "like_change")) {
                bindLikeState(post, postViewHolder);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Required children are looked up one after another, and missingId tracks the id being
        // checked so the exception names the first view that is absent.
        View view = Analytics.inflate(viewGroup, 2131493172, viewGroup, false);
        int missingId = 2131296370;
        YYRoundedImageView yYRoundedImageView = (YYRoundedImageView) ViewBindings.findChildViewById(view, 2131296370);
        if (yYRoundedImageView != null) {
            missingId = 2131296702;
            YYRoundedImageView yYRoundedImageView2 = (YYRoundedImageView) ViewBindings.findChildViewById(view, 2131296702);
            if (yYRoundedImageView2 != null) {
                missingId = 2131296800;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296800);
                if (textView != null) {
                    missingId = 2131296801;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296801);
                    if (imageView != null) {
                        missingId = 2131297096;
                        // The Space child must exist in the layout but is not passed on to the
                        // BindingHolder.
                        if (((Space) ViewBindings.findChildViewById(view, 2131297096)) != null) {
                            missingId = 2131297347;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131297347);
                            if (textView2 != null) {
                                missingId = 2131297479;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131297479);
                                if (textView3 != null) {
                                    missingId = 2131297520;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131297520);
                                    if (imageView2 != null) {
                                        return new PostViewHolder(new BindingHolder((RoundedConstraintLayout) view, yYRoundedImageView, yYRoundedImageView2, textView, imageView, textView2, textView3, imageView2));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent, so the layout and this lookup list have to
        // stay in agreement.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
