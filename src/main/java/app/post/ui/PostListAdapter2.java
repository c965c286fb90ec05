/*
 * Displays posts in a RecyclerView, one row per entry of the list given to the constructor, and
 * keeps rows current as data changes elsewhere. A full bind fills text, counts, avatar and the
 * image or video area according to post type. Like and user events update the matching Post
 * objects in place, then request a partial rebind with a "like_change" or "user_change" payload.
 * The payload overload turns that into small view updates. addAll appends a page and reports only
 * the inserted range.
 */
package app.post.ui;

import com.bumptech.glide.Glide;
import recycler.RefreshableAdapter;
import app.binding.PageLayoutBinding;
import app.interaction.PostLikeChanged;
import app.tracking.Analytics;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import kotlin.collections.CollectionsKt;
import visibility.ViewVisibility;
import app.common2.AppUtils2;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.data.Post;
import com.garlavio.data.PostLike;
import com.garlavio.data.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PostListAdapter2 extends RefreshableAdapter<PostLikeViewHolder> {
    /**
     * Every position the adapter reports indexes into this list, and addAll, onPostLikeChanged and
     * onUserInfoChanged all change it or its posts.
     */
    public final List<Post> posts;

    public PostListAdapter2(List<Post> dataList) {
        // The list is kept rather than copied, so the caller sees each change made here. Any
        // change the caller makes must likewise be reported to the adapter.
        this.posts = dataList;
    }

    /**
     * Applies a like, unlike or reaction change to the first post whose ID matches. It updates
     * that post's liked flag, total likeCount and per-type counts in its like list. An ID that
     * matches no post changes nothing and triggers no refresh.
     */
    public final void onPostLikeChanged(PostLikeChanged postLikeChanged) {
        String postId = postLikeChanged.postId;
        // TextUtils.isEmpty treats null and "" alike, so both end the call here.
        if (TextUtils.isEmpty(postId)) {
            return;
        }
        List<Post> list = posts;
        Post first = null;
        // Linear scan; only the first post with an equal ID is updated, even if later ones share
        // it.
        for (Post post : list) {
            if (Objects.equals(post.getPostId(), postId)) {
                first = post;
                break;
            }
        }
        if (first != null) {
            first.setPostLike(postLikeChanged.isPostLike);
            // Read back from the post after setting it, so the branch below follows the stored
            // flag.
            boolean isLiked = first.isPostLike();
            String likeType = postLikeChanged.type;
            if (isLiked) {
                // An empty stored type means the post was not liked before, so this is a new like
                // and the total rises by one. A null count counts as 0, so null becomes 1 and 5
                // becomes 6.
                if (TextUtils.isEmpty(first.getPostLikeType())) {
                    Integer likeCount = first.getLikeCount();
                    first.setLikeCount(Integer.valueOf((likeCount != null ? likeCount.intValue() : 0) + 1));
                } else {
                    // Switching the reaction type: take one away from the previous type
                    List<PostLike> likeList = first.getLikeList();
                    // The total stays as it is, because the post was already counted as liked. A
                    // null like list skips the decrement entirely.
                    if (likeList != null) {
                        PostLike firstOrNull = null;
                        for (PostLike postLike : likeList) {
                            if (Objects.equals(postLike.getLikeType(), first.getPostLikeType())) {
                                firstOrNull = postLike;
                                break;
                            }
                        }
                        // The old type's entry never drops below 0.
                        if (firstOrNull != null && firstOrNull.getLikeSubCount() > 0) {
                            firstOrNull.setLikeSubCount(firstOrNull.getLikeSubCount() - 1);
                        }
                    }
                }
                first.setPostLikeType(likeType);
                List<PostLike> likeList2 = first.getLikeList();
                PostLike firstOrNull2 = null;
                if (likeList2 != null) {
                    for (PostLike postLike : likeList2) {
                        if (Objects.equals(postLike.getLikeType(), likeType)) {
                            firstOrNull2 = postLike;
                            break;
                        }
                    }
                }
                // Example: with total 5 and list [LIKE:5], a first "LOVE" gives total 6 and list
                // [LIKE:5, LOVE:1]. Switching to "LIKE" then takes LOVE to 0 and LIKE to 6, while
                // the total stays 6. A repeated event with the same type takes one off and adds
                // one back to the same entry.
                if (firstOrNull2 == null) {
                    if (first.getLikeList() == null) {
                        // A null list is created here so the new entry has somewhere to go.
                        first.setLikeList(new ArrayList<>());
                    }
                    List<PostLike> likeList3 = first.getLikeList();
                    if (likeList3 != null) {
                        likeList3.add(new PostLike(likeType, 1));
                    }
                } else {
                    firstOrNull2.setLikeSubCount(firstOrNull2.getLikeSubCount() + 1);
                }
            } else {
                Integer likeCount2 = first.getLikeCount();
                // A null total counts as 1, so it becomes 0 rather than -1; 6 becomes 5.
                first.setLikeCount(Integer.valueOf((likeCount2 != null ? likeCount2.intValue() : 1) - 1));
                List<PostLike> likeList4 = first.getLikeList();
                PostLike firstOrNull3 = null;
                // The entry looked up is the type carried by the event, not the type stored on the
                // post.
                if (likeList4 != null) {
                    for (PostLike postLike : likeList4) {
                        if (Objects.equals(postLike.getLikeType(), likeType)) {
                            firstOrNull3 = postLike;
                            break;
                        }
                    }
                }
                if (firstOrNull3 != null && firstOrNull3.getLikeSubCount() > 0) {
                    firstOrNull3.setLikeSubCount(firstOrNull3.getLikeSubCount() - 1);
                }
                // Resetting the type to "" marks the post as not liked, which the isEmpty test
                // above relies on when the next like arrives.
                first.setPostLikeType("");
            }
            // indexOf finds the same object located above, so the position matches the row. The
            // "like_change" payload makes the payload bind call only bindPost.
            notifyItemChanged(list.indexOf(first), "like_change");
        }
    }

    /**
     * Copies a user's new nickname and avatar into every post by that user and refreshes each such
     * row with "user_change". A null userInfo matches posts with a null user ID and sets their
     * name and avatar to null.
     */
    public final void onUserInfoChanged(User.UserInfo userInfo) {
        List<Post> list = posts;
        // Size is read once; the loop never adds or removes posts.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (Objects.equals(list.get(i).getUserId(), userInfo != null ? userInfo.getUserId() : null)) {
                list.get(i).setUserNickName(userInfo != null ? userInfo.getNickName() : null);
                list.get(i).setUserAvatarUrl(userInfo != null ? userInfo.getAvatarUrl() : null);
                notifyItemChanged(i, "user_change");
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.posts.size();
    }

    @Override
    public void onBindViewHolder(PostLikeViewHolder holder, int position) {
        Post item = this.posts.get(position);
        PageLayoutBinding pageLayoutBinding = holder.binding;
        // One listener class is used with three types: 0 for the whole row, 1 for the user header
        // and 2 for the action area. Each holds the post bound now, so a recycled row gets fresh
        // listeners on every bind.
        pageLayoutBinding.rootView.setOnClickListener(new PostActionClickListener(holder, item, 0));
        pageLayoutBinding.userInfoView.setOnClickListener(new PostActionClickListener(holder, item, 1));
        ((LinearLayout) pageLayoutBinding.actionLayout).setOnClickListener(new PostActionClickListener(holder, item, 2));
        pageLayoutBinding.userName.setText(item.getUserNickName());
        pageLayoutBinding.content.setText(item.getContentOutline());
        String postTime = item.getPostTime();
        View root = pageLayoutBinding.rootView;
        // postTime must be a numeric string, since Long.parseLong throws NumberFormatException
        // otherwise. A null time leaves the text empty.
        pageLayoutBinding.postTime.setText(postTime != null ? AppUtils2.formatTimeAgo(root.getContext(), Long.parseLong(postTime)) : null);
        // Hidden on every full bind; nothing in this adapter shows it.
        ViewVisibility.hide(pageLayoutBinding.hiddenOptions);
        Integer likeCount = item.getLikeCount();
        // A null count sets null text rather than the word "null".
        pageLayoutBinding.likeCount.setText(likeCount != null ? likeCount.toString() : null);
        Integer commentCount = item.getCommentCount();
        pageLayoutBinding.commentCount.setText(commentCount != null ? commentCount.toString() : null);
        Integer readCount = item.getReadCount();
        pageLayoutBinding.readCount.setText(readCount != null ? readCount.toString() : null);
        // The "like_change" partial refresh calls this same method, so a full bind and a partial
        // one show like state the same way.
        holder.bindPost(item);
        AppUtils2.getGlideManager(root).load(item.getUserAvatarUrl()).placeholder(2131231175).into(pageLayoutBinding.avatar);
        // Only the exact strings "IMAGE", "VIDEO" and "TEXT" take a branch: the hash code picks
        // the case and equals confirms it. A null or any other type changes neither the image area
        // nor the video area, so both keep the visibility the recycled view already had.
        String postType = item.getPostType();
        if (postType != null) {
            switch (postType.hashCode()) {
                case 69775675:
                    if (postType.equals("IMAGE")) {
                        ViewVisibility.show(pageLayoutBinding.imageLayout);
                        ViewVisibility.hide(pageLayoutBinding.videoLayout);
                        List<String> postCoverImageUrls = item.getPostCoverImageUrls();
                        // A null URL list hides the image area that was just shown, and the block
                        // below is skipped.
                        if (postCoverImageUrls == null) {
                            ViewVisibility.hide(pageLayoutBinding.imageLayout);
                        }
                        if (postCoverImageUrls != null) {
                            // At most three covers are shown. Five URLs fill all three slots, two
                            // show the first two and hide the third, and an empty list hides the
                            // whole image area.
                            List<String> listTake = CollectionsKt.take(postCoverImageUrls, 3);
                            int size = listTake.size();
                            if (size != 0) {
                                if (size != 1) {
                                    if (size != 2) {
                                        if (size == 3) {
                                            ViewVisibility.show(pageLayoutBinding.firstImage);
                                            ViewVisibility.show(pageLayoutBinding.secondImage);
                                            ViewVisibility.show(pageLayoutBinding.thirdImage);
                                            AppUtils2.getGlideManager(root).load(listTake.get(0)).placeholder(2131231175).into(pageLayoutBinding.firstImage);
                                            AppUtils2.getGlideManager(root).load(listTake.get(1)).placeholder(2131231175).into(pageLayoutBinding.secondImage);
                                            AppUtils2.getGlideManager(root).load(listTake.get(2)).placeholder(2131231175).into(pageLayoutBinding.thirdImage);
                                            break;
                                        }
                                    } else {
                                        ViewVisibility.show(pageLayoutBinding.firstImage);
                                        ViewVisibility.show(pageLayoutBinding.secondImage);
                                        ViewVisibility.hide(pageLayoutBinding.thirdImage);
                                        AppUtils2.getGlideManager(root).load(listTake.get(0)).placeholder(2131231175).into(pageLayoutBinding.firstImage);
                                        AppUtils2.getGlideManager(root).load(listTake.get(1)).placeholder(2131231175).into(pageLayoutBinding.secondImage);
                                        break;
                                    }
                                } else {
                                    ViewVisibility.show(pageLayoutBinding.firstImage);
                                    ViewVisibility.hide(pageLayoutBinding.secondImage);
                                    ViewVisibility.hide(pageLayoutBinding.thirdImage);
                                    AppUtils2.getGlideManager(root).load(listTake.get(0)).placeholder(2131231175).into(pageLayoutBinding.firstImage);
                                    break;
                                }
                            } else {
                                ViewVisibility.hide(pageLayoutBinding.imageLayout);
                                break;
                            }
                        }
                    }
                    break;
                case 81665115:
                    if (postType.equals("VIDEO")) {
                        ViewVisibility.hide(pageLayoutBinding.imageLayout);
                        ViewVisibility.show(pageLayoutBinding.videoLayout);
                        List<String> postCoverImageUrls2 = item.getPostCoverImageUrls();
                        // Only the first cover URL is used for a video.
                        if (postCoverImageUrls2 != null && !postCoverImageUrls2.isEmpty()) {
                            List<String> postCoverImageUrls3 = item.getPostCoverImageUrls();
                            AppUtils2.getGlideManager(root).load(postCoverImageUrls3 != null ? postCoverImageUrls3.get(0) : null).placeholder(2131231048).into(pageLayoutBinding.videoCover);
                            break;
                        }
                        // Loading null replaces any request left on the recycled cover view, so an
                        // old cover does not stay visible.
                        AppUtils2.getGlideManager(root).load((String) null).placeholder(2131231048).into(pageLayoutBinding.videoCover);
                    }
                    break;
                case 2571565:
                    if (postType.equals("TEXT")) {
                        // Text posts hide both media areas.
                        ViewVisibility.hide(pageLayoutBinding.imageLayout);
                        ViewVisibility.hide(pageLayoutBinding.videoLayout);
                        break;
                    }
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(PostLikeViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        Analytics.logDebug("payloads's size is " + payloads.size());
        // Partial refresh: only the user header or the like state changed
        for (Object obj : payloads) {
            // The post is looked up by the holder's current position. Several payloads can arrive
            // for one bind when updates are merged, and each is applied in turn. Payloads other
            // than the two handled here are skipped.
            Post post = this.posts.get(holder.getPosition());
            if (Objects.equals(obj, "user_change")) {
                PageLayoutBinding pageLayoutBinding = holder.binding;
                // On user updates only the avatar and name change; the rest of the row stays as
                // last bound.
                Glide.with(pageLayoutBinding.avatar).load(post.getUserAvatarUrl()).placeholder(2131231366).into(pageLayoutBinding.avatar);
                pageLayoutBinding.userName.setText(post.getUserNickName());
            } else if (Objects.equals(obj, "like_change")) {
                holder.bindPost(post);
            }
        }
    }

    @Override
    public PostLikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(2131493173, parent, false);
        // missingId always holds the ID being looked up, so the exception below names the first
        // absent child. Each lookup runs only after the previous one succeeded.
        int missingId = 2131296370;
        ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(viewInflate, 2131296370);
        if (imageFilterView != null) {
            missingId = 2131296372;
            // Some children, such as this one, are only checked for presence and are not passed
            // into the binding.
            if (((Space) ViewBindings.findChildViewById(viewInflate, 2131296372)) != null) {
                missingId = 2131296373;
                if (((Barrier) ViewBindings.findChildViewById(viewInflate, 2131296373)) != null) {
                    missingId = 2131296470;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131296470);
                    if (textView != null) {
                        missingId = 2131296471;
                        if (((ImageView) ViewBindings.findChildViewById(viewInflate, 2131296471)) != null) {
                            missingId = 2131296472;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131296472);
                            if (linearLayout != null) {
                                missingId = 2131296491;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131296491);
                                if (textView2 != null) {
                                    missingId = 2131296703;
                                    ImageFilterView imageFilterView2 = (ImageFilterView) ViewBindings.findChildViewById(viewInflate, 2131296703);
                                    if (imageFilterView2 != null) {
                                        missingId = 2131296704;
                                        ImageFilterView imageFilterView3 = (ImageFilterView) ViewBindings.findChildViewById(viewInflate, 2131296704);
                                        if (imageFilterView3 != null) {
                                            missingId = 2131296705;
                                            ImageFilterView imageFilterView4 = (ImageFilterView) ViewBindings.findChildViewById(viewInflate, 2131296705);
                                            if (imageFilterView4 != null) {
                                                missingId = 2131296711;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131296711);
                                                if (constraintLayout != null) {
                                                    missingId = 2131296800;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131296800);
                                                    if (textView3 != null) {
                                                        missingId = 2131296801;
                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131296801);
                                                        if (imageView != null) {
                                                            missingId = 2131296803;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131296803);
                                                            if (linearLayout2 != null) {
                                                                missingId = 2131296875;
                                                                if (((FrameLayout) ViewBindings.findChildViewById(viewInflate, 2131296875)) != null) {
                                                                    missingId = 2131296933;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131296933);
                                                                    if (textView4 != null) {
                                                                        missingId = 2131297077;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131297077);
                                                                        if (textView5 != null) {
                                                                            missingId = 2131297079;
                                                                            if (((ImageView) ViewBindings.findChildViewById(viewInflate, 2131297079)) != null) {
                                                                                missingId = 2131297080;
                                                                                if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131297080)) != null) {
                                                                                    missingId = 2131297345;
                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131297345)) != null) {
                                                                                        missingId = 2131297346;
                                                                                        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(viewInflate, 2131297346);
                                                                                        if (horizontalScrollView != null) {
                                                                                            missingId = 2131297379;
                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131297379);
                                                                                            if (textView6 != null) {
                                                                                                missingId = 2131297516;
                                                                                                ImageFilterView imageFilterView5 = (ImageFilterView) ViewBindings.findChildViewById(viewInflate, 2131297516);
                                                                                                if (imageFilterView5 != null) {
                                                                                                    missingId = 2131297531;
                                                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131297531);
                                                                                                    if (constraintLayout2 != null) {
                                                                                                        // The binding receives the root and the found views
                                                                                                        // in the order its constructor expects; the
                                                                                                        // presence-only checks above are not among them.
                                                                                                        PageLayoutBinding pageLayoutBinding = new PageLayoutBinding((ConstraintLayout) viewInflate, imageFilterView, textView,
                                                                                                                linearLayout, textView2, imageFilterView2, imageFilterView3, imageFilterView4,
                                                                                                                constraintLayout, textView3, imageView, linearLayout2, textView4,
                                                                                                                textView5, horizontalScrollView, textView6, imageFilterView5, constraintLayout2);
                                                                                                        PostLikeViewHolder holder = new PostLikeViewHolder(pageLayoutBinding);
                                                                                                        Analytics.logDebug("---option adapter------onCreate---");
                                                                                                        return holder;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only when a required child is missing from the inflated layout, naming it by its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Appends a page of posts and reports only the new range, so existing rows are not rebound.
     * With 10 posts and 5 new ones, it reports 5 items inserted from index 10. An empty page
     * reports a range of 0.
     */
    public final void addAll(List<Post> dataList) {
        List<Post> list = posts;
        // Read before addAll, so it is the index of the first new item.
        int size = list.size();
        list.addAll(dataList);
        notifyItemRangeInserted(size, dataList.size());
    }
}
