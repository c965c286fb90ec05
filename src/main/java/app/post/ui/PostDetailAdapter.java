/*
 * Renders post details in a RecyclerView: each row shows the author, the text, a video player or
 * an image pager with page dots, related goods and a challenge tag. onCreateViewHolder finds every
 * required child view and wraps them in a ProfileTopBarHolder, and onBindViewHolder fills that
 * binding from the PostDetail at the same position in items. Partial binds keyed by payload
 * strings resume or pause the video, or refresh only the author or follow state.
 * prepareVideoPlayer puts a player from ImageCache.createPlayer into the video container and
 * records it in currentPlayer, which releasePlayer later releases and clears along with
 * PlayerHolder.INSTANCE.player.
 */
package app.post.ui;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.data.Goods;
import com.garlavio.data.PostDetail;
import com.garlavio.data.SubtitleItem;
import com.garlavio.data.SuperPlayerInfo;
import com.garlavio.eltezo.ElteZoStandardView;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.ui.views.YYAvatarView;

import app.tracking.Analytics;
import app.binding.ProfileTopBarHolder;
import app.clicks.ClickDispatcher;
import app.common2.AppUtils2;
import app.common2.UserSession;
import config.AppConfig;
import decoration.HorizontalSpacingDecoration;
import app.dispatch2.MultiBranchLambda;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ActivityPageListener;
import app.logging.CodecAdapterFactory;
import com.google.android.exoplayer2.ExoPlayer;
import app.course.ui.ItemClickListener;
import app.course.ui.MultiTypeAdapter;
import app.dispatch.PlaybackHelper;
import playback.PlayerHolder;
import cache.ImageCache;
import app.post.PostActivityCallback;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Pair;

public final class PostDetailAdapter
extends RecyclerView.Adapter {
    public final PostActivity activity;
    /**
     * Rows of PostDetail in display order. This class never adds to it, so the caller fills it and
     * notifies the adapter; both onBindViewHolder overloads and prepareVideoPlayer read it by
     * adapter position, so each position bound must exist here.
     */
    public final ArrayList items;
    public final PostActivityCallback onLinkClick;
    public final PostActivityCallback onUserClick;
    public final PlaybackHelper playerHelper;
    /**
     * Read once in the constructor. Every video and image height below is scaled to this width, so
     * a later change in screen width is not picked up by this adapter.
     */
    public final float screenWidth;
    /**
     * The player most recently attached or resumed by prepareVideoPlayer; releasePlayer releases
     * it and sets it to null.
     */
    public ElteZoStandardView currentPlayer;
    /**
     * Overwritten on each full bind, so it holds the avatar of whichever row was bound last, not
     * of a particular post.
     */
    public YYAvatarView avatarView;

    public PostDetailAdapter(PostActivity activity, PostActivityCallback onLinkClick, PostActivityCallback onUserClick) {
        this.activity = activity;
        this.onLinkClick = onLinkClick;
        this.onUserClick = onUserClick;
        this.items = new ArrayList();
        this.screenWidth = AppConfig.getScreenWidth();
        this.playerHelper = new PlaybackHelper();
    }

    /**
     * Loads the avatar through Glide with the application context, so the request follows the
     * application's lifecycle rather than the activity's. It then sets the nickname and the badge.
     * A full bind calls this, and so does the update_user_info payload.
     */
    public final void bindUserInfo(PostDetail item, PostDetailViewHolder postDetailViewHolder) {
        Context context = this.activity;
        RequestManager requestManager = Glide.with(context.getApplicationContext());
        RequestBuilder request = (RequestBuilder) requestManager.load(item.getUserAvatarUrl()).placeholder(2131231366);
        ProfileTopBarHolder binding = postDetailViewHolder.binding;
        request.into((YYAvatarView) binding.avatarView);
        ((TextView) binding.iconView).setText(item.getUserNickName());
        TextView nameView = (TextView) binding.iconView;
        String identityType = item.getUserIdentityType();
        // Upper-casing with Locale.ROOT makes the match case-insensitive on any device language. A
        // null identity type stays null and matches neither CERTIFIED nor OFFICIAL.
        String upperType = identityType != null ? identityType.toUpperCase(Locale.ROOT) : null;
        boolean verified = Intrinsics.areEqual(upperType, "CERTIFIED");
        if (!verified) {
            String officialType = item.getUserIdentityType();
            String upperOfficial = officialType != null ? officialType.toUpperCase(Locale.ROOT) : null;
            verified = Intrinsics.areEqual(upperOfficial, "OFFICIAL");
        }
        Drawable drawable = null;
        // Certified and official accounts get a badge after the nickname
        if (verified) {
            drawable = ContextCompat.getDrawable(context, 2131231075);
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so without this call
                // the badge would have zero size and not appear.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }
        // When the account is not verified, drawable is null, which clears any badge left on a
        // recycled view.
        nameView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Hides the follow control (levelText) when the viewer already follows the author or is the
     * author, and shows it in every other case. A full bind calls this, and so does the
     * update_follow payload.
     */
    public static void updateFollowButton(PostDetail postDetail, PostDetailViewHolder postDetailViewHolder) {
        boolean followed = postDetail.getHasFollow() || UserSession.isCurrentUser(postDetail.getUserId());
        postDetailViewHolder.binding.levelText.setVisibility(followed ? View.GONE : View.VISIBLE);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row comes from onCreateViewHolder, which only ever builds PostDetailViewHolder, so
        // this cast holds.
        PostDetailViewHolder viewHolder = (PostDetailViewHolder) holder;
        PostDetail postDetail = (PostDetail) this.items.get(position);
        // A post with no text hides the whole text container. Otherwise the text is set here, and
        // link detection runs on it at the end of this method.
        boolean noContent = TextUtils.isEmpty(postDetail.getContentText());
        PostActivity postActivity = this.activity;
        ProfileTopBarHolder binding = viewHolder.binding;
        if (noContent) {
            binding.infoContainer.setVisibility(View.GONE);
        } else {
            binding.infoContainer.setVisibility(View.VISIBLE);
            String contentText = postDetail.getContentText();
            TextView contentView = binding.statusText;
            contentView.setText(contentText);
            contentView.setTextColor(postActivity.getColor(TextUtils.isEmpty(postDetail.getContentText()) ? 2131100488 : 2131100486));
        }
        this.avatarView = (YYAvatarView) binding.avatarView;
        this.bindUserInfo(postDetail, viewHolder);
        Long postTime = postDetail.getPostTime();
        // A missing post time is formatted as 0L.
        String timeText = AppUtils2.formatTimeAgo(postActivity, postTime != null ? postTime.longValue() : 0L);
        binding.countLabel.setText(timeText);
        ((YYAvatarView) binding.avatarView).setOnClickListener(new PostDetailClickListener(this, 0));
        ClickDispatcher clickDispatcher = new ClickDispatcher(16, viewHolder);
        ((TextView) binding.iconView).setOnClickListener(clickDispatcher);
        binding.levelText.setOnClickListener(new PostDetailClickListener(this, 1));
        updateFollowButton(postDetail, viewHolder);
        boolean isVideo = postDetail.isVideo();
        View videoFrame = binding.frameBottom;
        LinearLayout indicatorContainer = (LinearLayout) binding.indicatorContainer;
        float width = this.screenWidth;
        // A post has a video source when it is marked as video and either its VOD id or its player
        // info URL is non-empty. A video post with neither goes to the non-video branch below.
        boolean hasVideoSource = false;
        if (isVideo) {
            if (!TextUtils.isEmpty(postDetail.getVideoVodId())) {
                hasVideoSource = true;
            } else {
                SuperPlayerInfo playerInfo = postDetail.getPlayerInfo();
                hasVideoSource = !TextUtils.isEmpty(playerInfo != null ? playerInfo.getVideoVodUrl() : null);
            }
        }
        if (hasVideoSource) {
            indicatorContainer.setVisibility(View.GONE);
            videoFrame.setVisibility(View.VISIBLE);
            // menuContainer is the FrameLayout that holds the player as child 0;
            // prepareVideoPlayer and the video_pause payload both look for it there.
            FrameLayout videoContainer = (FrameLayout) binding.menuContainer;
            // Emptying the container first means prepareVideoPlayer always finds it empty on a
            // full bind. It therefore fetches a player instead of returning null for an existing
            // child.
            videoContainer.removeAllViews();
            ElteZoStandardView player = this.prepareVideoPlayer(viewHolder, position, true);
            // Sizing runs only when a player comes back and the post has at least one image URL.
            // The first URL goes to ElteZoStandardView.setVideoSizeFromUrl, and the player's video
            // width and height are read afterwards.
            if (player != null) {
                List<String> imageUrls = postDetail.getImageUrls();
                if (imageUrls != null && !imageUrls.isEmpty()) {
                    List<String> coverUrls = postDetail.getImageUrls();
                    Intrinsics.checkNotNull(coverUrls);
                    ElteZoStandardView.setVideoSizeFromUrl(player, coverUrls.get(0));
                    ViewGroup.LayoutParams layoutParams = videoContainer.getLayoutParams();
                    if (layoutParams != null) {
                        if (player.getVideoWidth() != 0) {
                            int newHeight;
                            // Very tall videos are capped at a 343:470 frame
                            if ((float) player.getVideoHeight() / player.getVideoWidth() > 1.3702624F) {
                                newHeight = (int) (470.0F * width / 343);
                            } else {
                                newHeight = (int) (width / player.getVideoWidth() * player.getVideoHeight());
                            }
                            layoutParams.height = newHeight;
                            CodecAdapterFactory.logDebug(Analytics.concat(newHeight, "newHeight:"));
                        } else {
                            // A video width of 0 falls back to a 4:3 frame, so a width of 1080
                            // gives a height of 810.
                            layoutParams.height = (int) (width / 4 * 3);
                        }
                        layoutParams.width = (int) width;
                        videoContainer.setLayoutParams(layoutParams);
                        // The outer frame takes the same height as the container, so the two
                        // match.
                        ViewGroup.LayoutParams frameParams = videoFrame.getLayoutParams();
                        frameParams.height = layoutParams.height;
                        videoFrame.setLayoutParams(frameParams);
                    }
                }
            }
        } else {
            videoFrame.setVisibility(View.GONE);
            // Without a video, the dot row is shown for image posts. The image section below hides
            // it again when there is only one image.
            indicatorContainer.setVisibility(postDetail.isImage() ? View.VISIBLE : View.GONE);
        }
        boolean isImage = postDetail.isImage();
        View imageSection = (ConstraintLayout) binding.actionView;
        // The pager is shown only for an image post whose URL list is non-empty and whose first
        // URL is non-empty. Every other case hides imageSection.
        if (isImage && postDetail.getImageUrls() != null) {
            List<String> imageUrls = postDetail.getImageUrls();
            Intrinsics.checkNotNull(imageUrls);
            if (!imageUrls.isEmpty()) {
                List<String> firstUrls = postDetail.getImageUrls();
                Intrinsics.checkNotNull(firstUrls);
                if (!TextUtils.isEmpty(firstUrls.get(0))) {
                    imageSection.setVisibility(View.VISIBLE);
                    List<String> sizeUrls = postDetail.getImageUrls();
                    float maxHeight = 0.0F;
                    if (sizeUrls != null) {
                        // maxHeight ends as the tallest image height at full screen width, capped
                        // at 500dp. For example, ?w=1000&h=1500 at a width of 1080 gives 1.5*1080
                        // = 1620 before the cap. Only a larger uncapped candidate replaces the
                        // current value.
                        for (String url : sizeUrls) {
                            Pair size;
                            if (TextUtils.isEmpty(url)) {
                                size = null;
                            } else {
                                // Image dimensions come from the "w" and "h" query parameters
                                Uri uri = Uri.parse(url);
                                Iterable<String> queryParameterNames;
                                int imageWidth;
                                int imageHeight;
                                // Width and height stay 0 when their parameter is absent. Decimals
                                // are cut off, so w=99.9 gives 99, and a value that is not a
                                // number makes Float.parseFloat throw NumberFormatException.
                                if (uri != null && (queryParameterNames = uri.getQueryParameterNames()) != null) {
                                    imageWidth = 0;
                                    imageHeight = 0;
                                    for (String name : queryParameterNames) {
                                        if (Intrinsics.areEqual(name, "w")) {
                                            String queryParameter = uri.getQueryParameter(name);
                                            imageWidth = (int) (queryParameter != null ? Float.parseFloat(queryParameter) : 0.0F);
                                            continue;
                                        }
                                        if (Intrinsics.areEqual(name, "h")) {
                                            String queryParameter = uri.getQueryParameter(name);
                                            imageHeight = (int) (queryParameter != null ? Float.parseFloat(queryParameter) : 0.0F);
                                        }
                                    }
                                } else {
                                    imageWidth = 0;
                                    imageHeight = 0;
                                }
                                Integer widthValue = imageWidth;
                                Integer heightValue = imageHeight;
                                size = new Pair(widthValue, heightValue);
                            }
                            if (size != null) {
                                Number sizeWidth = (Number) size.getFirst();
                                // URLs with a width of 0 are skipped, which also avoids a division
                                // by zero.
                                if (sizeWidth.intValue() > 0) {
                                    Number sizeHeight = (Number) size.getSecond();
                                    if (sizeHeight.floatValue() / sizeWidth.intValue() * width > maxHeight) {
                                        maxHeight = kotlin.ranges.RangesKt.coerceAtMost(sizeHeight.floatValue() / sizeWidth.intValue() * width, DensityUtils.dp(500));
                                    }
                                }
                            }
                        }
                    } else {
                        maxHeight = 0.0F;
                    }
                    ViewPager2 viewPager = binding.viewPager;
                    ViewGroup.LayoutParams pagerParams = viewPager.getLayoutParams();
                    // When no image gives a usable size, the pager falls back to 16:9 of the
                    // screen width, for example 1080*9/16 = 607 in integer arithmetic.
                    pagerParams.height = maxHeight == 0.0F ? AppConfig.getScreenWidth() * 9 / 16 : (int) maxHeight;
                    viewPager.setLayoutParams(pagerParams);
                    List<String> pagerUrls = postDetail.getImageUrls();
                    Intrinsics.checkNotNull(pagerUrls);
                    List list = pagerUrls;
                    PreviewLambda previewLambda = new PreviewLambda(0, this);
                    // A new pager adapter is built from the image URLs on every bind, along with a
                    // PreviewLambda that holds this adapter.
                    viewPager.setAdapter(new MultiTypeAdapter(postActivity, list, previewLambda));
                    // The previous page callback is kept in the pager's tag, so a recycled row
                    // unregisters it before registering the new one. Without this step, callbacks
                    // from earlier posts would keep firing on page changes.
                    Object oldPageCallback = viewPager.getTag();
                    if (oldPageCallback instanceof ViewPager2.OnPageChangeCallback) {
                        viewPager.unregisterOnPageChangeCallback((ViewPager2.OnPageChangeCallback) oldPageCallback);
                    }
                    ActivityPageListener pageListener = new ActivityPageListener(postDetail, 1, viewHolder);
                    viewPager.registerOnPageChangeCallback(pageListener);
                    viewPager.setTag(pageListener);
                    List<String> countUrls = postDetail.getImageUrls();
                    Intrinsics.checkNotNull(countUrls);
                    // A single image gets no dots. With two or more, the dot row is cleared and
                    // rebuilt with one dot per image.
                    if (countUrls.size() < 2) {
                        indicatorContainer.setVisibility(View.GONE);
                    } else {
                        indicatorContainer.setVisibility(View.VISIBLE);
                        indicatorContainer.removeAllViews();
                        int dotSize = DensityUtils.dp(8);
                        List<String> dotUrls = postDetail.getImageUrls();
                        Intrinsics.checkNotNull(dotUrls);
                        int count = dotUrls.size();
                        for (int index = 0; index < count; index++) {
                            Context context = indicatorContainer.getContext();
                            CircleDotView dot = new CircleDotView(context);
                            // Each dot is 8dp square, with 8dp left and top margins and a radius
                            // of 4dp.
                            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
                            params.setMargins(dotSize, dotSize, 0, 0);
                            dot.setLayoutParams(params);
                            dot.setRadius(dotSize / 2);
                            indicatorContainer.addView(dot);
                        }
                    }
                } else {
                    imageSection.setVisibility(View.GONE);
                }
            } else {
                imageSection.setVisibility(View.GONE);
            }
        } else {
            imageSection.setVisibility(View.GONE);
        }
        List<Goods> relatedGoods = postDetail.getRelatedGoodsList();
        RecyclerView goodsList = (RecyclerView) binding.backIcon;
        // Related goods appear as a horizontal list only when the list is non-empty. A new layout
        // manager and a new adapter are set on every bind.
        if (relatedGoods != null && !relatedGoods.isEmpty()) {
            goodsList.setVisibility(View.VISIBLE);
            // The list is horizontal and not reversed.
            goodsList.setLayoutManager(new LinearLayoutManager(postActivity, LinearLayoutManager.HORIZONTAL, false));
            int decorationCount = goodsList.getItemDecorationCount();
            for (int index = 0; index < decorationCount; index++) {
                goodsList.removeItemDecorationAt(index);
            }
            goodsList.addItemDecoration(new HorizontalSpacingDecoration(1));
            List<Goods> goods = postDetail.getRelatedGoodsList();
            Intrinsics.checkNotNull(goods);
            List list = goods;
            MultiBranchLambda multiBranchLambda = new MultiBranchLambda(11, this);
            goodsList.setAdapter(new MultiTypeAdapter(postActivity, list, multiBranchLambda));
        } else {
            goodsList.setVisibility(View.GONE);
        }
        // The challenge row appears only when the post has a challenge id. Its title goes into
        // nameText, and its click goes to an ItemClickListener built from the holder, this adapter
        // and the post.
        boolean noChallenge = TextUtils.isEmpty(postDetail.getChallengeId());
        View challengeView = binding.tabBar;
        if (noChallenge) {
            challengeView.setVisibility(View.GONE);
        } else {
            challengeView.setVisibility(View.VISIBLE);
            binding.nameText.setText(postDetail.getChallengeTitle());
            challengeView.setOnClickListener(new ItemClickListener(viewHolder, this, postDetail, 6));
        }
        // The link colour and link detection are applied on every bind, even when the text
        // container was hidden above.
        int linkColor = postActivity.getColor(2131099806);
        TextView contentView = binding.statusText;
        contentView.setLinkTextColor(linkColor);
        // Only web addresses in the content become clickable, in
        // linkColor.
        Linkify.addLinks(contentView, Linkify.WEB_URLS);
    }

    /**
     * An empty payload list does a full bind. Otherwise each payload is handled in order, and each
     * payload that is not one of the four known strings triggers its own full bind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        PostDetailViewHolder postDetailViewHolder = (PostDetailViewHolder) holder;
        if (payloads.size() == 0) {
            this.onBindViewHolder(postDetailViewHolder, position);
        } else {
            for (Object payload : payloads) {
                PostDetail postDetail = (PostDetail) this.items.get(position);
                // video_resume calls prepareVideoPlayer with autoStart false. An existing player
                // in the container is resumed; otherwise a new player is attached and resumed
                // rather than told to play.
                if (Intrinsics.areEqual(payload, "video_resume")) {
                    this.prepareVideoPlayer(postDetailViewHolder, position, false);
                    continue;
                }
                if (Intrinsics.areEqual(payload, "video_pause")) {
                    ProfileTopBarHolder binding = postDetailViewHolder.binding;
                    // Pausing needs a player already in the container. An empty container, or a
                    // first child that is not an ElteZoStandardView, is ignored.
                    if (((FrameLayout) binding.menuContainer).getChildCount() < 1) {
                        continue;
                    }
                    View child = ((FrameLayout) binding.menuContainer).getChildAt(0);
                    ElteZoStandardView player;
                    if (child instanceof ElteZoStandardView) {
                        player = (ElteZoStandardView) child;
                    } else {
                        player = null;
                    }
                    if (player != null) {
                        player.pausePlayback();
                    }
                    continue;
                }
                if (Intrinsics.areEqual(payload, "update_user_info")) {
                    this.bindUserInfo(postDetail, postDetailViewHolder);
                    continue;
                }
                if (Intrinsics.areEqual(payload, "update_follow")) {
                    updateFollowButton(postDetail, postDetailViewHolder);
                    continue;
                }
                this.onBindViewHolder(postDetailViewHolder, position);
            }
        }
    }

    /**
     * Inflates the row layout and looks up each required child in a fixed order. missingId tracks
     * the id being looked up, so the thrown NullPointerException names the first absent child.
     * Three children are only checked for presence and are not passed to ProfileTopBarHolder.
     * viewType is not read, so every row uses this layout, and its root must be a LinearLayout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Analytics.inflate(parent, 2131493161, parent, false);
        int missingId = 2131296381;
        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131296381);
        if (pager != null) {
            missingId = 2131296435;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296435) != null) {
                missingId = 2131296439;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296439);
                if (linearLayout != null) {
                    missingId = 2131296441;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296441);
                    if (textView != null) {
                        missingId = 2131296491;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131296491);
                        if (textView2 != null) {
                            missingId = 2131296496;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296496);
                            if (constraintLayout != null) {
                                missingId = 2131296563;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131296563);
                                if (linearLayout2 != null) {
                                    missingId = 2131296634;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131296634);
                                    if (textView3 != null) {
                                        missingId = 2131296659;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296659);
                                        if (recyclerView != null) {
                                            missingId = 2131296709;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296709);
                                            if (constraintLayout2 != null) {
                                                missingId = 2131297013;
                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131297013);
                                                if (frameLayout != null) {
                                                    missingId = 2131297029;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131297029);
                                                    if (textView4 != null) {
                                                        missingId = 2131297031;
                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131297031) != null) {
                                                            missingId = 2131297098;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131297098);
                                                            if (textView5 != null) {
                                                                missingId = 2131297472;
                                                                YYAvatarView avatar = (YYAvatarView) ViewBindings.findChildViewById(view,
                                                                        2131297472);
                                                                if (avatar != null) {
                                                                    missingId = 2131297477;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view,
                                                                            2131297477);
                                                                    if (textView6 != null) {
                                                                        missingId = 2131297481;
                                                                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131297481)
                                                                                != null) {
                                                                            missingId = 2131297519;
                                                                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                                    2131297519);
                                                                            if (frameLayout2 != null) {
                                                                                missingId = 2131297523;
                                                                                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                                        2131297523);
                                                                                if (frameLayout3 != null) {
                                                                                    LinearLayout rootLayout = (LinearLayout) view;
                                                                                    ProfileTopBarHolder binding = new ProfileTopBarHolder(rootLayout, pager, linearLayout,
                                                                                            textView, textView2, constraintLayout, linearLayout2, textView3,
                                                                                            recyclerView, constraintLayout2, frameLayout, textView4, textView5,
                                                                                            avatar, textView6, frameLayout2, frameLayout3);
                                                                                    return new PostDetailViewHolder(this, binding);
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
        // getResourceName turns the numeric id into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Returns null for non-video posts, and also when the container already holds a child; an
     * existing player there is resumed with its status view hidden and becomes currentPlayer. A
     * pooled player that is already ready is attached, resumed, becomes currentPlayer and is
     * returned, without the setup below.
     */
    public final ElteZoStandardView prepareVideoPlayer(PostDetailViewHolder postDetailViewHolder, int position, boolean autoStart) {
        // The post is read by position, so position must be valid in items.
        PostDetail postDetail = (PostDetail) this.items.get(position);
        boolean isVideo = postDetail.isVideo();
        if (!isVideo) {
            return null;
        }
        ProfileTopBarHolder binding = postDetailViewHolder.binding;
        if (((FrameLayout) binding.menuContainer).getChildCount() > 0) {
            View child = ((FrameLayout) binding.menuContainer).getChildAt(0);
            ElteZoStandardView existingPlayer;
            if (child instanceof ElteZoStandardView) {
                existingPlayer = (ElteZoStandardView) child;
            } else {
                existingPlayer = null;
            }
            if (existingPlayer != null) {
                existingPlayer.getBinding().statusView.setVisibility(View.GONE);
                existingPlayer.resumePlayback();
                this.currentPlayer = existingPlayer;
            }
            return null;
        }
        SuperPlayerInfo playerInfo = postDetail.getPlayerInfo();
        // From here on, a video post must carry player info; checkNotNull throws
        // NullPointerException when it is null.
        Intrinsics.checkNotNull(playerInfo);
        List<SubtitleItem> subtitles = postDetail.getVideoSubtitleList();
        PostActivity postActivity = this.activity;
        ElteZoStandardView elteZoStandardView = ImageCache.createPlayer(postActivity, playerInfo, subtitles);
        if (elteZoStandardView.isReady) {
            // The ready player is removed from any earlier parent before being added, because a
            // view can have only one parent.
            ViewParent readyParent = elteZoStandardView.getParent();
            if (readyParent instanceof ViewGroup) {
                ((ViewGroup) readyParent).removeView(elteZoStandardView);
            }
            ((FrameLayout) binding.menuContainer).addView(elteZoStandardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            elteZoStandardView.resumePlayback();
            this.currentPlayer = elteZoStandardView;
            return elteZoStandardView;
        }
        // A player that is not ready is set up here: controls enabled, sound on, the mute button,
        // status view and definition option hidden.
        elteZoStandardView.setIsEnableCtrl(true);
        elteZoStandardView.setMute(false);
        elteZoStandardView.setShowMute(false);
        elteZoStandardView.getBinding().statusView.setVisibility(View.GONE);
        elteZoStandardView.hideDefinitionFun();
        // Detaching first is required because ViewGroup.addView throws IllegalStateException for a
        // view that already has a parent.
        ViewParent parent = elteZoStandardView.getParent();
        ViewGroup group;
        if (parent instanceof ViewGroup) {
            group = (ViewGroup) parent;
        } else {
            group = null;
        }
        if (group != null) {
            group.removeView(elteZoStandardView);
        }
        // The player fills the container in both directions.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The cover is set only while the activity is neither finishing nor destroyed. It uses the
        // first image URL, or null when there are none.
        if (!postActivity.isFinishing() && !postActivity.isDestroyed()) {
            List<String> imageUrls = postDetail.getImageUrls();
            elteZoStandardView.setCoverImageUrl(imageUrls != null && !imageUrls.isEmpty() ? imageUrls.get(0) : null);
        }
        elteZoStandardView.setLayoutParams(params);
        ((FrameLayout) binding.menuContainer).addView(elteZoStandardView);
        // A full bind passes true, so the underlying ExoPlayer starts at once. The video_resume
        // payload passes false and goes through resumePlayback.
        if (autoStart) {
            elteZoStandardView.getPlayer().play();
        } else {
            elteZoStandardView.resumePlayback();
        }
        // Listeners from any earlier use of this player are dropped before this row's actions are
        // installed.
        elteZoStandardView.videoListeners.clear();
        elteZoStandardView.setActions(postDetailViewHolder.actions);
        // The top and bottom bars are hidden for the inline player.
        elteZoStandardView.getBinding().topBar.setVisibility(View.GONE);
        elteZoStandardView.getBinding().bottomBar.setVisibility(View.GONE);
        this.currentPlayer = elteZoStandardView;
        return elteZoStandardView;
    }

    /**
     * With release true, the current ExoPlayer is released; with false it is only forgotten here.
     * In both cases currentPlayer and PlayerHolder.INSTANCE.player become null.
     */
    public final void releasePlayer(boolean release) {
        if (release) {
            ElteZoStandardView elteZoStandardView = this.currentPlayer;
            if (elteZoStandardView != null) {
                elteZoStandardView.getPlayer().release();
            }
        }
        this.currentPlayer = null;
        PlayerHolder.INSTANCE.player = null;
    }
}
