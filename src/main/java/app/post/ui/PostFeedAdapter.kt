/*
 * Binds a RecyclerView feed of posts: a CommunityTopics entry becomes a row of topic chips, and
 * every other post becomes a card with author, title and outline, media, topics, challenge, rank,
 * comment count and reactions. The two-argument onBindViewHolder draws a whole card. The event
 * methods (likes, comments, user info, touch state, playback) first change the Post in posts, then
 * call notifyItemChanged with a string payload, which the payload overload turns into a narrow
 * redraw. Inline video state is shared through currentPlayer, playingPosition, playerViews and
 * muted. autoPlayVideos, given the visible range by its caller, posts "start_play" or "stop_play";
 * those payloads reach updatePlayView, which attaches players through createPlayerView and pauses
 * the rest through pausePlayer. replacePosts and pauseAllPlayers halt playback for every known
 * player.
 */
package app.post.ui


import com.garlavio.R
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.AdapterCallback
import app.binding.IconItemBinding
import binding.PostItemBinding
import cache.ImageCache
import click.ItemClickHandler
import com.bumptech.glide.Glide
import com.garlavio.data.CommunityTopics
import com.garlavio.data.Post
import com.garlavio.data.PostLike
import com.garlavio.data.Topic
import com.garlavio.data.User
import com.garlavio.eltezo.ElteZoStandardView
import com.garlavio.ui.views.YYRoundedImageView
import com.garlavio.views.LongClickLayout
import com.google.android.flexbox.FlexboxLayout
import app.common2.AppUtils2
import common.IdentityUtils
import app.decor.GridSpacingDecoration
import config.AppConfig
import app.util.DensityUtils
import app.interaction.CommentItem
import app.interaction.PostLikeChanged
import ext.setTopMargin
import app.tracking.Analytics
import widget.ItemLayoutParams
import logs.LogBuffer.logger as Logger
import sorting.ItemComparator
import widgets.CenteredImageSpan
import widgets.TextSizeColorSpan
import text.StringHelper
import topic.TopicsItemBinding
import util.FragmentViewModelUtils
import java.util.ArrayList
import java.util.HashMap

/**
 * 帖子流适配器
 */
class PostFeedAdapter(
    @JvmField
    val activity: FragmentActivity,
    @JvmField
    val posts: ArrayList<Post>,
    @JvmField
    val source: String? = null,
    @JvmField
    val playProgressTracker: PostActionListener,
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * The form the topic and group feeds call, with the default-argument mask of the fuller
     * constructor this one stood for; every flag keeps its default.
     */
    constructor(
        activity: FragmentActivity,
        posts: ArrayList<Post>,
        source: String?,
        playProgressTracker: PostActionListener,
        defaultsMask: Int,
    ) : this(activity, posts, source, playProgressTracker)

    // 当前播放的播放器
    var currentPlayer: ElteZoStandardView? = null

    // 隐藏组名
    val hideGroupName = false

    @JvmField
    val showTopics = false

    val enabled = true

    // 是否静音
    var muted = true

    /**
     * Maps each player handed to updatePlayView to the index its post had in posts at that moment.
     * Entries are added but never removed in this class, so loops over its keys reach every player
     * seen so far. resumeVideo reads the index back for currentPlayer.
     */
    @JvmField
    val playerViews = HashMap<ElteZoStandardView, Int>()

    /**
     * Horizontal step, in pixels, between overlapping reaction icons in bindLikeList; each layer
     * is shifted by a multiple of it.
     */
    val spacingSmall = DensityUtils.dp(12)
    /**
     * Corner radius, as a float, applied to the video cover frame.
     */
    val spacingTiny = DensityUtils.dp(4).toFloat()
    /**
     * Width in pixels given to an inline video: screen width less 32 dp. For example, a 1080 px
     * screen where 32 dp is 96 px gives 984.
     */
    val contentWidth = AppConfig.screenWidth().toFloat() - DensityUtils.dp(32)

    // 正在播放的位置
    var playingPosition = -1

    override fun getItemCount(): Int = posts.size

    /**
     * Returns -1 for a CommunityTopics row, the number of cover URLs for a non-text post that has
     * a list, and 0 otherwise. For example, a text post gives 0, a post with three covers gives 3
     * and a video with one cover gives 1. onCreateViewHolder turns these into the topics row, a
     * card without image grid, a one-column grid or a three-column grid.
     */
    override fun getItemViewType(position: Int): Int {
        val item = posts[position]
        if (item is CommunityTopics) {
            return -1
        }
        // Text posts fall through to 0 even if they carry covers, so their holder is built without
        // an image grid.
        if (!item.isText) {
            val coverUrls = item.postCoverImageUrls
            if (coverUrls != null) {
                return coverUrls.size
            }
        }
        return 0
    }

    /**
     * Inflates the topics row for -1 and the shared post card layout for every other type. Only
     * the image grid setup differs by type, so any type of 2 or more gets the same three-column
     * holder. The like-button and comment-count listeners are attached once here and reach the
     * data through the holder when fired.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == -1) {
            val view = Analytics.inflate(parent, R.layout.post_topics_item, parent, false)
            return SimpleViewHolder(this, TopicsItemBinding.bind(view))
        }
        
        val view = Analytics.inflate(parent, R.layout.post_item_player, parent, false)
        val binding = PostItemBinding.bind(view)
        // The number passed to PlayerViewHolder matches the grid span count: 1 for none or one
        // image, 3 otherwise.
        val holder = when (viewType) {
            0 -> {
                // 没有图片
                val holder = PlayerViewHolder(this, binding, 1)
                binding.imageGridView.visibility = View.GONE
                holder
            }
            1 -> {
                // 单图
                val holder = PlayerViewHolder(this, binding, 1)
                val layoutManager = GridLayoutManager(binding.root.context, 1)
                binding.imageGridView.apply {
                    isNestedScrollingEnabled = false
                    setLayoutManager(layoutManager)
                    addItemDecoration(GridSpacingDecoration(1))
                    // The holder's state object serves as the grid's adapter, so later setImages
                    // calls on it fill this grid.
                    adapter = holder.state
                }
                holder
            }
            else -> {
                // 多图，三列
                val holder = PlayerViewHolder(this, binding, 3)
                val layoutManager = GridLayoutManager(binding.root.context, 3)
                binding.imageGridView.apply {
                    isNestedScrollingEnabled = false
                    setLayoutManager(layoutManager)
                    addItemDecoration(GridSpacingDecoration(3))
                    adapter = holder.state
                }
                holder
            }
        }
        // A long press on the like button opens the screen's reaction popup (LongClickListener 2).
        (binding.likeButton.rootLayout as LongClickLayout).setOnLongClickLayoutListener(AdapterCallback(this, holder))
        // A tap on it likes with the post's reaction (or the default one); the comment count opens
        // the post at its comments.
        binding.likeButton.rootLayout.setOnClickListener(PostFeedActionClickListener(holder, this, 2))
        binding.commentCount.setOnClickListener(PostFeedActionClickListener(holder, this, 1))
        return holder
    }

    /**
     * Partial bind: each payload changes only the views it names. An empty payload list means a
     * full rebind is wanted, so it defers to the two-argument overload.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        Logger.debug(Analytics.concat(payloads.size, "payloads's size is "))
        // Payloads pass through FragmentViewModelUtils.unwrap before matching, and each is handled
        // in turn, so several queued changes on one item all apply.
        val effectPayloads = FragmentViewModelUtils.unwrap(payloads)
        
        effectPayloads.forEach { payload ->
            val blockPosition = holder.bindingAdapterPosition
            // The post is read by the holder's current adapter position, not the position
            // argument, so it follows any moves since the notify call.
            val item = posts[blockPosition]
            
            when {
                // 用户信息变化
                holder is PlayerViewHolder && payload == "user_change" -> {
                    val binding = holder.binding
                    Glide.with(binding.avatar)
                        .load(item.userAvatarUrl)
                        .placeholder(R.mipmap.common_avatar_default)
                        .into(binding.avatar)
                    bindUserName(holder, item, binding.userName, binding.avatar)
                }
                
                // 点赞数量变化
                holder is PlayerViewHolder && payload == "like_change" -> {
                    bindLikeList(item, holder)
                }
                
                // 点赞面板变化
                holder is PlayerViewHolder && payload == "popup_like_dismiss" -> {
                    bindLikeState(item, holder)
                }
                
                // 评论数变化
                holder is PlayerViewHolder && payload == "comment_count_change" -> {
                    val binding = holder.binding
                    // Same rule as the full bind: hidden at zero or null, the singular string for
                    // exactly 1, the plural one above 1.
                    if ((item.commentCount ?: 0) > 0) {
                        binding.commentCount.visibility = View.VISIBLE
                        binding.commentCount.text = String.format(
                            activity.resources.getString(
                                if ((item.commentCount ?: 0) > 1) R.string.common_label_comments_tips 
                                else R.string.common_label_comment_tips
                            ),
                            item.commentCount
                        )
                    } else {
                        binding.commentCount.visibility = View.GONE
                    }
                }
                
                holder is PlayerViewHolder && payload is PostPayload -> {
                    // 不做处理
                }
                
                // 停止播放
                holder is PlayerViewHolder && payload == "stop_play" -> {
                    updatePlayView(holder, item, false)
                }
                
                // 开始播放
                holder is PlayerViewHolder && payload == "start_play" -> {
                    updatePlayView(holder, item, true)
                }
                
                // 视频恢复播放
                holder is PlayerViewHolder && payload == "video_resume" -> {
                    // Re-attaches the post's player to this holder's container through
                    // createPlayerView before resuming, so playback shows in the card that now
                    // holds the item. Non-video posts ignore this payload.
                    if (item.isVideo) {
                        val playView = createPlayerView(item, holder)
                        playView.resumePlayback()
                    }
                }
            }
        }
    }

    /**
     * Full bind. For a topics row it fills the chips or hides the host. For a post card it sets
     * every view, including hiding ones a recycled holder may have shown for an earlier post, and
     * re-attaches click listeners bound to this holder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is SimpleViewHolder) {
            // 话题组件
            val item = posts[position] as? CommunityTopics ?: return
            val binding = holder.binding
            
            // Chips in a topics row use the grey style with no post attached.
            if (!item.topicList.isNullOrEmpty()) {
                binding.topicsHost.visibility = View.VISIBLE
                val topics = item.topicList as MutableList<Topic>
                holder.adapter.bindTopics(binding.topicsLayout, topics, true, null)
            } else {
                binding.topicsHost.visibility = View.GONE
            }
        } else if (holder is PlayerViewHolder) {
            val binding = holder.binding
            val context = binding.root.context
            // As in the payload path, the post is read by bindingAdapterPosition.
            val item = posts[holder.bindingAdapterPosition]

            // 头像
            Glide.with(binding.avatar)
                .load(item.userAvatarUrl)
                .placeholder(R.mipmap.common_avatar_default)
                .into(binding.avatar)

            // 内容行
            val contentLines = if (TextUtils.isEmpty(item.postTitle) && item.isText) 4 else 2
            // A post with no title and isText set gets four outline lines; all others get two.
            binding.contentText.maxLines = contentLines

            // 用户名
            bindUserName(holder, item, binding.userName, binding.avatar)

            // 时间
            val postTime = try {
                // A missing or non-numeric postTime becomes 0 instead of failing the bind, and
                // formatTimeAgo then receives 0.
                item.postTime?.toLong() ?: 0L
            } catch (t: Throwable) {
                0L
            }
            binding.timeText.text = AppUtils2.formatTimeAgo(activity, postTime)

            // 标题和内容
            if (TextUtils.isEmpty(item.postTitle)) {
                binding.titleText.visibility = View.GONE
                // Without a title, the outline sits 10 dp below the header; with one, it sits 2 dp
                // below the title.
                binding.contentText.setTopMargin(DensityUtils.dp(10))
            } else {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = item.postTitle
                binding.contentText.setTopMargin(DensityUtils.dp(2))
            }

            val contentParams = binding.contentText.layoutParams
            // An empty outline collapses the text view to zero height instead of hiding it;
            // otherwise the view wraps its content.
            contentParams.height = if (TextUtils.isEmpty(item.contentOutline)) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
            binding.contentText.layoutParams = contentParams
            binding.contentText.text = item.contentOutline

            // 分隔线
            binding.divider.setTopMargin(
                if (TextUtils.isEmpty(item.postTitle) && TextUtils.isEmpty(item.contentOutline)) 0 
                else DensityUtils.dp(10)
            )
            val coverUrls = item.postCoverImageUrls
            // This divider setting is replaced at the end of the media block, where the divider
            // ends up visible only for a non-video post with covers.
            binding.divider.visibility = if (coverUrls != null && !FragmentViewModelUtils.normalize(coverUrls).isEmpty())
                View.VISIBLE else View.GONE

            // 媒体内容
            if (!item.isVideo) {
                // Non-video posts push their covers into the grid adapter up front; video posts
                // are handled below.
                holder.state.showPlayIcon = item.isVideo
                holder.state.setImages(item.postCoverImageUrls)
            }

            val mediaUrls = item.postCoverImageUrls
            val dividerVisibility: Int
            if (mediaUrls != null && !FragmentViewModelUtils.normalize(mediaUrls).isEmpty()) {
                // A video gets the inline player frame only when it has both covers and
                // playerInfo. A video without playerInfo falls into the image branch and shows its
                // covers in the grid with play icons.
                if (item.isVideo && item.playerInfo != null) {
                    // 视频播放器
                    binding.coverLayout.visibility = View.VISIBLE
                    AppConfig.setCornerRadius(binding.coverLayout, spacingTiny)
                    
                    val playView = createPlayerView(item, holder)
                    ElteZoStandardView.setVideoSizeFromUrl(
                        playView, 
                        (item.postCoverImageUrls as? MutableList<String>)?.get(0)
                    )
                    
                    // The cover URL is set on the player only while the activity is neither
                    // finishing nor destroyed.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        playView.coverImageUrl = (item.postCoverImageUrls as? MutableList<String>)?.get(0)
                    }
                    
                    // 调整布局宽高，高宽比超过 470:343 时按该比例显示
                    val layoutParams = binding.coverLayout.layoutParams
                    if (layoutParams != null) {
                        val videoWidth = playView.videoWidth
                        val screenWidth = this.contentWidth
                        
                        if (videoWidth != 0) {
                            // 1.3702624 is 470/343, the tallest height-to-width ratio shown. With
                            // contentWidth 984, a 720x1280 video (ratio 1.78) is capped at
                            // 470*984/343 = 1348 px, while a 1920x1080 video gets 984/1920*1080 =
                            // 553 px.
                            if (playView.videoHeight.toFloat() / playView.videoWidth > 1.3702624f) {
                                layoutParams.height = (470.0f * screenWidth / 343).toInt()
                            } else {
                                layoutParams.height = 
                                    (screenWidth / playView.videoWidth * playView.videoHeight).toInt()
                            }
                        } else {
                            // An unknown video size (width 0) falls back to 4:3, for example
                            // 984/4*3 = 738 px.
                            layoutParams.height = (screenWidth / 4 * 3).toInt()
                        }
                        // The frame always spans contentWidth, whichever height rule applied.
                        layoutParams.width = screenWidth.toInt()
                        binding.coverLayout.layoutParams = layoutParams
                    }

                    // 加载封面图
                    Glide.with(binding.root)
                        .load(item.postCoverImageUrls!![0])
                        .placeholder(R.mipmap.common_bg_default)
                        .into(binding.coverImage)
                    Logger.debug("postCoverImageUrls:" + item.postCoverImageUrls!![0])

                    // 封面区域点击
                    binding.coverLayout.setOnClickListener(
                        PostFeedClickListener(this, holder, 0)
                    )

                    // 更新播放器默认状态
                    updatePlayView(holder, item, false)

                    // 封面图点击
                    binding.coverImage.setOnClickListener(
                        PostFeedClickListener(this, holder, 1)
                    )

                    // 图标点击
                    binding.muteIcon.setOnClickListener(
                        PostFeedClickListener(this, holder, 2)
                    )

                    // 默认不显示播放容器
                    binding.playerContainer.visibility = View.GONE
                } else {
                    // 图片
                    binding.coverLayout.visibility = View.GONE
                    holder.state.showPlayIcon = item.isVideo
                    holder.state.setImages(item.postCoverImageUrls)
                    holder.state.imageClickCallback = ItemClickHandler(this, 11, holder)
                }
                // Final divider rule for posts with covers: shown for images, hidden for videos.
                dividerVisibility = if (!item.isVideo) View.VISIBLE else View.GONE
            } else {
                binding.coverLayout.visibility = View.GONE
                dividerVisibility = View.GONE
            }
            binding.divider.visibility = dividerVisibility

            // 头像点击事件
            binding.avatar.setOnClickListener(
                PostFeedClickListener(holder, this, 3)
            )

            // 绑定话题
            if (!item.topicList.isNullOrEmpty()) {
                binding.topicsHost.visibility = View.VISIBLE
                // Post cards use the non-grey style and pass the post along with each chip's click
                // listener.
                bindTopics(
                    binding.topicsLayout, 
                    item.topicList as? MutableList<Topic>, 
                    false, 
                    item
                )
            } else {
                binding.topicsHost.visibility = View.GONE
            }

            // 挑战
            if (TextUtils.isEmpty(item.challengeId)) {
                binding.challengeLayout.visibility = View.GONE
            } else {
                binding.challengeLayout.visibility = View.VISIBLE
                binding.challengeTitle.text = item.challengeTitle
                binding.challengeLayout.setOnClickListener(
                    PostFeedClickListener(holder, this, 4)
                )
            }

            // 排名
            if (item.showRank && item.rankNumber < 4) {
                // Ranks 1 to 3 map to their badge images; any other rank below 4 passes the check
                // and sets resource 0.
                binding.rankIcon.visibility = View.VISIBLE
                binding.rankIcon.setImageResource(
                    when (item.rankNumber) {
                        1 -> R.mipmap.common_social_rank_1
                        2 -> R.mipmap.common_social_rank_2
                        3 -> R.mipmap.common_social_rank_3
                        else -> 0
                    }
                )
            } else {
                binding.rankIcon.visibility = View.GONE
            }

            // 评论数
            if ((item.commentCount ?: 0) > 0) {
                // For example, 1 comment uses common_label_comment_tips and 5 uses
                // common_label_comments_tips; both are format strings filled with the count.
                binding.commentCount.visibility = View.VISIBLE
                binding.commentCount.text = String.format(
                    context.resources.getString(
                        if ((item.commentCount ?: 0) > 1) R.string.common_label_comments_tips 
                        else R.string.common_label_comment_tips
                    ),
                    item.commentCount
                )
            } else {
                binding.commentCount.visibility = View.GONE
            }

            // 点击事件
            binding.root.setOnClickListener(
                PostFeedClickListener(holder, this, 5)
            )

            // 绑定点赞列表
            bindLikeList(item, holder)
        }
    }

    /**
     * 绑定话题
     */
    fun bindTopics(
        layout: FlexboxLayout,
        topics: MutableList<Topic>?,
        isGrey: Boolean,
        post: Post?
    ) {
        // Clears earlier chips first, because the layout belongs to a recycled holder and would
        // otherwise keep the previous post's topics.
        layout.removeAllViews()
        
        if (!topics.isNullOrEmpty()) {
            topics.forEach { topic ->
                val inflater = LayoutInflater.from(activity)
                val binding = IconItemBinding.inflate(inflater, null)
                val params = ItemLayoutParams()
                params.bottomMargin = DensityUtils.dp(8)
                params.leftMargin = DensityUtils.dp(4)
                params.rightMargin = DensityUtils.dp(4)
                binding.rootLayout.layoutParams = params
                
                val textView = binding.textView
                
                // Grey chips show the raw topic name after a hash-tag icon; other chips use the
                // topic's formatTopicName text.
                if (isGrey) {
                    // 显示话题名和图标
                    textView.text = topic.topicName
                    val drawable = ContextCompat.getDrawable(activity, R.mipmap.common_topic_hash_tag)
                    // setCompoundDrawables draws a drawable at its current bounds, so the bounds
                    // are set to its intrinsic size first.
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    textView.setCompoundDrawables(drawable, null, null, null)
                } else {
                    textView.text = topic.formatTopicName()
                }
                
                textView.textSize = 13f
                textView.maxLines = 1
                // Each chip's click handler gets the topic, this adapter, the style flag and the
                // post, which is null for topics rows.
                binding.rootLayout.setOnClickListener(TopicClickListener(topic, this, isGrey, post))
                
                layout.addView(binding.rootLayout)
            }
        }
    }

    /**
     * 绑定点赞列表
     */
    fun bindLikeList(post: Post, baseHolder2: PlayerViewHolder) {
        // When likeCount is above 0, shows the total count and stacked reaction icons; otherwise
        // hides both. It then always refreshes the like button through bindLikeState, so a
        // "like_change" payload updates count, icons and button together.
        val likeCount = post.likeCount ?: 0
        val binding = baseHolder2.binding
        
        if (likeCount > 0) {
            binding.likeCount.visibility = View.VISIBLE
            binding.likeIcons.visibility = View.VISIBLE
            binding.likeCount.text = post.likeCount.toString()
            
            if (post.likeList?.isNotEmpty() == true) {
                // Reactions are ordered by ItemComparator(6), and those with no remaining
                // sub-count are dropped, so a reaction brought down to 0 by onPostLikeChanged
                // disappears from the stack.
                val sortedLikes = post.likeList
                    ?.sortedWith(ItemComparator(6))
                    ?.filter { it.likeSubCount > 0 }
                
                val drawables = ArrayList<Drawable>()
                sortedLikes?.forEach { like ->
                    val resId = when (like.likeType) {
                        "HOT" -> R.mipmap.common_detail_hot_small
                        "LOVE" -> R.mipmap.common_detail_hart_small
                        "CHEER" -> R.mipmap.common_detail_cheer_small
                        "WOW" -> R.mipmap.common_detail_ble_small
                        else -> R.mipmap.common_detail_like_small
                    }
                    ContextCompat.getDrawable(activity, resId)?.let { drawables.add(it) }
                }
                
                // Layer i is inset (size-1-i)*spacingSmall on the left and i*spacingSmall on the
                // right. With three icons and spacingSmall 36, layer 0 gets 72/0, layer 1 gets
                // 36/36 and layer 2 gets 0/72. The first sorted icon therefore sits rightmost at
                // the bottom, and the last sits leftmost on top.
                val layerDrawable = LayerDrawable(drawables.toTypedArray())
                for (i in drawables.size - 1 downTo 0) {
                    layerDrawable.setLayerInset(
                        i,
                        (drawables.size - 1 - i) * spacingSmall, 0, i * spacingSmall, 0
                    )
                }
                binding.likeIcons.setImageDrawable(layerDrawable)
            }
        } else {
            binding.likeCount.visibility = View.GONE
            binding.likeIcons.visibility = View.GONE
        }
        
        bindLikeState(post, baseHolder2)
    }

    /**
     * 绑定点赞状态
     */
    fun bindLikeState(post: Post, baseHolder2: PlayerViewHolder) {
        // Liked posts get the brand colour plus the hover icon and label of their postLikeType,
        // with a null or unknown type shown as a plain like. Unliked posts get the default icon
        // and the text_2 colour.
        val binding = baseHolder2.binding
        val context = activity
        
        if (post.isPostLike) {
            // 已点赞
            val likedItem = binding.likeButton
            likedItem.textView.setTextColor(context.getColor(R.color.brand))
            likedItem.iconView.setImageResource(
                when (post.postLikeType ?: "") {
                    "HOT" -> R.mipmap.common_detail_hot_hover
                    "LOVE" -> R.mipmap.common_detail_hart_hover
                    "CHEER" -> R.mipmap.common_detail_cheer_hover
                    "WOW" -> R.mipmap.common_detail_ble_hover
                    else -> R.mipmap.common_detail_like_hover
                }
            )
            likedItem.textView.text = context.getString(
                when (post.postLikeType) {
                    "HOT" -> R.string.hot
                    "LOVE" -> R.string.love
                    "CHEER" -> R.string.cheer
                    "WOW" -> R.string.wow
                    else -> R.string.like
                }
            )
        } else {
            // 未点赞
            val item = binding.likeButton
            item.textView.setTextColor(context.getColor(R.color.text_2))
            item.textView.text = context.getString(R.string.like)
            item.iconView.setImageResource(R.mipmap.common_detail_like_default)
        }
        
        // 触摸状态
        if (post.likeTouchType > -1) {
            // likeTouchType -1 hides the hint, 1 shows like2 and 2 shows love2. Any other value,
            // including the 0 that updateLikeTouchType sets for an empty type, shows cheer2.
            binding.likeTouchText.visibility = View.VISIBLE
            binding.likeTouchText.text = when (post.likeTouchType) {
                1 -> context.getString(R.string.like2)
                2 -> context.getString(R.string.love2)
                else -> context.getString(R.string.cheer2)
            }
        } else {
            binding.likeTouchText.visibility = View.GONE
        }
    }

    /**
     * 绑定用户名
     */
    fun bindUserName(holder: BaseViewHolder?, item: Post, nickNameText: TextView, avatar: YYRoundedImageView) {
        // Builds the name line as the nickname, then two spaces for a certified or official badge,
        // then " ▶ " and the group name. Example with nickname Ann, a badge and group Grp: "Ann  "
        // + " ▶ " + "Grp" is 11 characters, the group starts at 8, the arrow is at 6 and the badge
        // space at 4.
        val spannable = SpannableStringBuilder()
        
        if (!TextUtils.isEmpty(item.userNickName)) {
            spannable.append(item.userNickName)
        }
        
        if (IdentityUtils.isCertified(item.userIdentityType) || IdentityUtils.isOfficial(item.userIdentityType)) {
            // Reserves two characters; the second is later covered by the badge image.
            spannable.append("  ")
        }
        
        if (!TextUtils.isEmpty(item.userNickName) && 
            !TextUtils.isEmpty(item.groupName) && 
            !hideGroupName) {
            spannable.append(" \u25b6 ")
            spannable.append(item.groupName!!)
            
            // start is the group name's first index. start-2 is the arrow, which gets its own size
            // and the label_1 colour, so the index math depends on the separator staying exactly
            // three characters.
            val start = spannable.length - item.groupName!!.length
            spannable.setSpan(
                TextSizeColorSpan(
                    AppConfig.spToPx(9),
                    activity.getColor(R.color.label_1)
                ),
                start - 2,
                start - 1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                ProfileLinkSpan(holder, 1, this),
                start,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        
        if (IdentityUtils.isCertified(item.userIdentityType) || IdentityUtils.isOfficial(item.userIdentityType)) {
            val drawable = ContextCompat.getDrawable(activity, R.mipmap.common_vip_small)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val imageSpan = CenteredImageSpan(drawable)
            // Covers the character at nickname length + 1, the second reserved space.
            spannable.setSpan(
                imageSpan,
                item.userNickName!!.length + 1,
                item.userNickName!!.length + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        
        if (!TextUtils.isEmpty(item.userNickName)) {
            // The nickname and the group name each carry a ProfileLinkSpan, with a different code
            // and target.
            spannable.setSpan(
                ProfileLinkSpan(avatar, 2, holder),
                0,
                item.userNickName!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        
        nickNameText.text = spannable
        // LinkMovementMethod routes taps in the text to its clickable spans.
        nickNameText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 用户信息变化时更新对应帖子
     */
    fun onUserInfoChanged(userInfo: User.UserInfo?) {
        // Every post by the changed user gets the new nickname and avatar plus a "user_change"
        // rebind. userId is compared with the incoming id, which is null when userInfo is null.
        val currentSize = posts.size
        for (i in 0 until currentSize) {
            if (posts[i].userId == userInfo?.userId) {
                posts[i].userNickName = userInfo?.nickName
                posts[i].userAvatarUrl = userInfo?.avatarUrl
                notifyItemChanged(i, "user_change")
            }
        }
    }

    /**
     * 更新播放层
     */
    fun updatePlayView(holder: PlayerViewHolder, item: Post, playing: Boolean) {
        // Only video posts with playerInfo have an inline player.
        if (!item.isVideo || item.playerInfo == null) return

        // Rebuilds playback for one card. With playing true, it pauses the current player, makes
        // this post's player current, pauses and hides every other known player, and starts its
        // progress tracker. With false, it pauses the player, hides its container, shows the cover
        // and mute icon again, clears currentPlayer and sets playingPosition to -1. Non-video
        // posts and videos without playerInfo return at once.
        val playView = ImageCache.createPlayer(activity, item.playerInfo!!, item.videoSubtitleList)
        // Records the post's current position, which resumeVideo uses later.
        playerViews[playView] = posts.indexOf(item)
        
        Logger.debug("updatePlayView:$playing")
        
        val binding = holder.binding
        
        if (playing) {
            // 暂停当前播放器
            pausePlayer(currentPlayer)
            // The player's parent is the player container, so its grandparent is the view searched
            // for player_container, cover_image and mute_icon.
            currentPlayer?.parent?.parent?.let { 
                if (it is View) setPlayerContainerVisible(it, false)
            }
            
            // 更新播放器
            if (binding.playerContainer.childCount == 0) {
                // A player is attached only when the container is empty; a card that already holds
                // one keeps it.
                createPlayerView(item, holder)
            }
            
            val playerContainerVisible = playView.parent?.parent
            if (playerContainerVisible is View) {
                setPlayerContainerVisible(playerContainerVisible, true)
            }
            
            playView.showMute = true
            // Applies the adapter-wide mute flag, so each newly started video follows it.
            playView.mute = muted
            currentPlayer = playView
            playingPosition = posts.indexOf(item)
            
            // 其他视频视为未播放状态
            playerViews.keys.forEach { otherPlayer ->
                if (otherPlayer != playView) {
                    pausePlayer(otherPlayer)
                    otherPlayer.parent?.parent?.let { 
                        if (it is View) setPlayerContainerVisible(it, false)
                    }
                }
            }
            
            // The progress tracker starts only after all other players have been paused.
            playView.standardBinding.progressTracker.start()
        } else {
            // 停止当前播放
            pausePlayer(playView)
            playView.parent?.parent?.let { 
                if (it is View) setPlayerContainerVisible(it, false)
            }
            
            // 恢复界面
            setViewVisible(binding.coverImage, true)
            setViewVisible(binding.muteIcon, true)
            // Clears the current player regardless of which post was stopped.
            currentPlayer = null
            playingPosition = -1
        }
    }

    /**
     * 暂停播放器
     */
    fun pausePlayer(currentPlayer: ElteZoStandardView?) {
        // Reports the position to playProgressTracker.onSeek only when the player is actually
        // playing, then pauses any non-null player; null is ignored.
        if (currentPlayer != null && currentPlayer.isPlaying()) {
            playProgressTracker.onSeek(currentPlayer.playTime)
        }
        currentPlayer?.pausePlayback()
    }

    /**
     * 暂停所有播放器
     */
    fun pauseAllPlayers() {
        // Pauses the current player with reporting, then the cached player for playingPosition if
        // that post is a video, then every player in playerViews without reporting. The range
        // check keeps a stale playingPosition from indexing past the list.
        pausePlayer(currentPlayer)
        if (playingPosition >= 0 && playingPosition < posts.size && posts[playingPosition].isVideo) {
            val playerInfo = posts[playingPosition].playerInfo
            var playView: ElteZoStandardView? = null
            if (playerInfo != null) {
                // The cache is looked up by a key built from playerInfo. A missing entry or a
                // cleared reference yields null, which pausePlayer ignores.
                playView = ImageCache.playerCache
                    .get(ImageCache.playerKey(playerInfo))
                    ?.get()
            }
            pausePlayer(playView)
        }
        playerViews.keys.forEach { player ->
            player.pausePlayback()
        }
    }

    /**
     * 视频播放条件筛选
     */
    fun autoPlayVideos(layoutManger: LinearLayoutManager, firstVisible: Int, lastVisible: Int) {
        // Chooses which video plays in the visible range firstVisible..lastVisible. A negative
        // firstVisible is clamped to 0, and a negative lastVisible ends the call. If the playing
        // position is in range and still on screen, playback resumes. If it scrolled out, or
        // nothing in range is playing, the first video in range whose card is almost fully visible
        // gets "start_play".
        var startPos = firstVisible
        if (startPos < 0) startPos = 0
        if (lastVisible < 0) return
        
        // Branch for when the playing video is still inside the range.
        if (startPos <= playingPosition && playingPosition <= lastVisible) {
            val view = layoutManger.findViewByPosition(playingPosition)
            val coverLayout = view?.findViewById<FrameLayout>(R.id.cover_layout)
            val rect = Rect()
            // The visible rect of its cover frame decides: 10 px of height or less, a negative
            // top, or a top at or below the screen height counts as off screen. For example, top 0
            // and bottom 8 stops it, while top 0 and bottom 300 keeps it.
            coverLayout?.getLocalVisibleRect(rect)
            
            Logger.debug(
                StringHelper.start(rect.top, "playVideo:", rect.bottom, "-----", "----lastPlayingPosition:")
                    .append(playingPosition).toString()
            )
            
            // 若原最后播放的视频可见高度不超过10像素或者完全不可见视为跳出可视区域
            if (rect.bottom - rect.top <= 10 || rect.top < 0 || 
                rect.top >= Resources.getSystem().displayMetrics.heightPixels) {
                // 暂停项目播放
                stopCurrentPlayer()
                Logger.debug("停止播放")
                notifyItemChanged(playingPosition, "stop_play")
                
                // 寻找新的可播放视频
                for (index in startPos..lastVisible) {
                    // Only positions inside posts that hold videos are tested.
                    if (posts.size > index && posts[index].isVideo) {
                        val currentView = layoutManger.findViewByPosition(index)
                        val visibleRect = Rect()
                        // A candidate qualifies when its card shows more than its cover height
                        // minus 10 px, its top is above the screen bottom, and it is not the
                        // position just stopped. For example, with a 600 px cover, 595 px visible
                        // qualifies and 590 px does not.
                        currentView?.getLocalVisibleRect(visibleRect)
                        
                        Logger.debug(
                            Analytics.formatRect("playVideo:", visibleRect.top, visibleRect.bottom, "-----")
                        )
                        
                        // 可见高度接近完整高度且顶部在屏幕内视为可播放
                        if (playingPosition != index &&
                            visibleRect.bottom - visibleRect.top > 
                            (currentView?.findViewById<View>(R.id.cover_layout)?.height ?: 0) - 10 &&
                            visibleRect.top < Resources.getSystem().displayMetrics.heightPixels) {
                            Logger.debug("播放新视频")
                            
                            // 停止播放
                            if (playingPosition >= 0) {
                                // playingPosition still holds the old index here, because the
                                // "stop_play" rebind that resets it runs on a later layout pass,
                                // so the old item is stopped again before the new one starts.
                                stopCurrentPlayer()
                                notifyItemChanged(playingPosition, "stop_play")
                            }
                            
                            // Returning after the first match means at most one new start per
                            // call.
                            notifyItemChanged(index, "start_play")
                            return
                        }
                    }
                    if (index == lastVisible) break
                }
            } else {
                // 未在播放时才恢复播放
                if (currentPlayer == null || !currentPlayer!!.isPlaying()) {
                    // Resumes only when there is no current player or it is paused, looping it and
                    // showing its container again; a video already playing is left alone.
                    currentPlayer?.loop = true
                    currentPlayer?.resumePlayback()
                    setViewVisible(
                        coverLayout?.findViewById<FrameLayout>(R.id.player_container), 
                        true
                    )
                }
                Logger.debug("继续播放")
            }
        } else {
            // 停止当前播放
            stopCurrentPlayer()
            
            // 暂停所有播放器
            playerViews.keys.forEach { player ->
                pausePlayer(player)
                // No playing video is in range, so every known player is paused and its card
                // returned to the cover image before a new candidate is searched.
                player.parent?.parent?.let { 
                    if (it is View) setPlayerContainerVisible(it, false)
                }
            }
            
            // 寻找新的可播放视频
            for (index in startPos..lastVisible) {
                if (posts.size > index && posts[index].isVideo) {
                    val currentView = layoutManger.findViewByPosition(index)
                    val visibleRect = Rect()
                    currentView?.getLocalVisibleRect(visibleRect)
                    
                    Logger.debug(
                        Analytics.formatRect("playVideo:", visibleRect.top, visibleRect.bottom, "-----")
                    )
                    
                    // Same visibility test as above, without excluding any position, since nothing
                    // is playing.
                    if (visibleRect.bottom - visibleRect.top > 
                        (currentView?.findViewById<View>(R.id.cover_layout)?.height ?: 0) - 10 &&
                        visibleRect.top < Resources.getSystem().displayMetrics.heightPixels) {
                        Logger.debug("播放新视频")
                        
                        // 更新播放器
                        notifyItemChanged(index, "start_play")
                        return
                    }
                }
                if (index == lastVisible) break
            }
        }
    }

    /**
     * 播放器视图
     */
    fun createPlayerView(item: Post, baseHolder3: PlayerViewHolder): ElteZoStandardView {
        // Fetches the player for the post's playerInfo and subtitles, resets its listeners to this
        // holder's single PlayerListener, turns off controls, shows the loading view and moves the
        // player into the holder's container. Callers must pass only video posts with playerInfo,
        // as the !! requires.
        val playView = ImageCache.createPlayer(activity, item.playerInfo!!, item.videoSubtitleList)
        playView.loop = true
        
        // 清除之前的所有监听器
        playView.listeners.clear()
        
        // 复用监听器
        var listener = baseHolder3.listener
        if (listener == null) {
            // One listener per holder, created on first use and reused on every later attach.
            listener = PlayerListener(baseHolder3, 0, baseHolder3.adapter)
            baseHolder3.listener = listener
        }
        playView.addListener(listener)
        
        // Inline playback hides both control bars and disables control input; mute display follows
        // the adapter flag.
        playView.setIsEnableCtrl(false)
        playView.showMute = true
        playView.mute = muted
        playView.hideAllControls()
        val controls = playView.standardBinding
        controls.bottomControls.visibility = View.GONE
        controls.topControls.visibility = View.GONE
        playView.binding.loadingView.visibility = View.VISIBLE
        
        val container = baseHolder3.binding.playerContainer
        container.removeAllViews()
        
        val parent = playView.parent
        // A view can have only one parent, so the player is detached from any previous container
        // before addView, which would otherwise throw.
        if (parent is ViewGroup) {
            parent.removeView(playView)
        }
        playView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        container.addView(playView)
        
        return playView
    }

    /**
     * 点赞状态变化
     */
    fun onPostLikeChanged(postLikeChange: PostLikeChanged) {
        // Applies a like event to the matching post and rebinds it with "like_change". Liking with
        // no previous reaction raises likeCount. Switching reactions keeps likeCount and moves one
        // from the old type's sub-count to the new type. Unliking lowers likeCount (null read as
        // 1), lowers the event type's sub-count and clears postLikeType. Example: likeCount 5, HOT
        // 2, switching HOT to LOVE with no LOVE entry gives likeCount 5, HOT 1 and a new LOVE
        // entry of 1. An empty postId or unknown post does nothing.
        val postId = postLikeChange.postId
        if (TextUtils.isEmpty(postId)) return
        
        val post = posts.firstOrNull { it.postId == postId }
        if (post != null) {
            // The like flag is stored before the branch, so the branch follows the new state while
            // postLikeType still holds the old reaction.
            post.isPostLike = postLikeChange.isPostLike
            
            // 更新点赞数
            if (post.isPostLike) {
                if (TextUtils.isEmpty(post.postLikeType)) {
                    post.likeCount = (post.likeCount ?: 0) + 1
                } else {
                    val existingLike = post.likeList?.firstOrNull { 
                        it.likeType == post.postLikeType 
                    }
                    if (existingLike != null && existingLike.likeSubCount > 0) {
                        existingLike.likeSubCount--
                    }
                }
                // A missing reaction entry is appended with count 1, creating the list if absent;
                // an existing entry is incremented.
                post.postLikeType = postLikeChange.type
                val newOne = post.likeList?.firstOrNull { it.likeType == postLikeChange.type }
                if (newOne == null) {
                    if (post.likeList == null) {
                        post.likeList = ArrayList()
                    }
                    (post.likeList as? MutableList<PostLike>)?.add(PostLike(postLikeChange.type, 1))
                } else {
                    newOne.likeSubCount++
                }
            } else {
                // Sub-counts never go below 0, because only positive ones are decremented.
                post.likeCount = (post.likeCount ?: 1) - 1
                val existingLike = post.likeList?.firstOrNull { 
                    it.likeType == postLikeChange.type 
                }
                if (existingLike != null && existingLike.likeSubCount > 0) {
                    existingLike.likeSubCount--
                }
                post.postLikeType = ""
            }
            
            notifyItemChanged(posts.indexOf(post), "like_change")
        }
    }

    /**
     * 更新操作面板触摸状态
     */
    fun updateLikeTouchType(post: Post, type: String?) {
        // Any non-empty type becomes 1, and an empty or null one becomes 0. The post is rebound
        // only when the value changes and a post with the same postId is in the list.
        val likeTouchType = if (!TextUtils.isEmpty(type)) 1 else 0
        if (post.likeTouchType != likeTouchType) {
            post.likeTouchType = likeTouchType
            val contains = posts.any { it.postId == post.postId }
            if (contains) {
                notifyItemChanged(posts.indexOf(post), "popup_like_dismiss")
            }
        }
    }

    fun dismissLikePopup(post: Post) {
        // -1 makes the next bindLikeState hide the touch hint.
        post.likeTouchType = -1
        val contains = posts.any { it.postId == post.postId }
        if (contains) {
            notifyItemChanged(posts.indexOf(post), "popup_like_dismiss")
        }
    }

    /**
     * 评论添加
     */
    fun onCommentAdded(pair: Pair<*, *>) {
        // Finds the post whose postId matches the CommentItem in the pair's second value; any
        // other value matches nothing. A found post's non-null count goes up by one, followed by a
        // "comment_count_change" rebind.
        val index = posts.indexOfFirst { post ->
            val data = pair.second
            data is CommentItem && post.postId == data.comment?.postId
        }
        
        if (index >= 0) {
            posts[index].commentCount = posts[index].commentCount?.plus(1)
            notifyItemChanged(index, "comment_count_change")
        }
    }

    /**
     * 评论删除
     */
    fun onCommentDeleted(pair: Pair<*, *>?) {
        // The pair's first value is read as the postId of the post whose comment was removed.
        val index = posts.indexOfFirst { it.postId == pair?.first as String? }
        if (index >= 0 && index < posts.size) {
            posts[index].commentCount = posts[index].commentCount?.minus(1)
            notifyItemChanged(index, "comment_count_change")
        }
    }

    /**
     * 停止当前播放
     */
    fun stopCurrentPlayer() {
        // Pauses and hides the current player but leaves currentPlayer and playingPosition set;
        // those are cleared when the "stop_play" rebind reaches updatePlayView.
        if (currentPlayer != null) {
            pausePlayer(currentPlayer)
            currentPlayer!!.parent?.parent?.let { 
                if (it is View) setPlayerContainerVisible(it, false)
            }
        }
    }

    /**
     * 继续播放视频
     */
    fun resumeVideo() {
        // Looks up the index recorded for currentPlayer in playerViews and asks that item to
        // resume through a "video_resume" rebind. No current player, or an out-of-range index,
        // does nothing.
        val index = currentPlayer?.let { playerViews[it] }
        if (index != null && index >= 0 && index < posts.size) {
            notifyItemChanged(index, "video_resume")
        }
    }

    /**
     * 更新动态数据
     */
    fun replacePosts(data: List<Post>?) {
        // 暂停所有播放器
        playerViews.keys.forEach { player ->
            pausePlayer(player)
            // Every known player is paused and its card returned to cover view before the list
            // changes, since the old positions stop matching.
            player.parent?.parent?.let { 
                if (it is View) setPlayerContainerVisible(it, false)
            }
        }
        
        posts.clear()
        // A null list leaves the feed empty.
        data?.let { posts.addAll(it) }
        notifyDataSetChanged()
    }

    companion object {

        /**
         * Writes visibility only when it differs and treats null as nothing to do; hiding uses
         * GONE.
         */
        fun setViewVisible(view: View?, visible: Boolean) {
            if (visible) {
                if (view != null && view.visibility != View.VISIBLE) {
                    view.visibility = View.VISIBLE
                }
            } else if (view != null && view.visibility != View.GONE) {
                view.visibility = View.GONE
            }
        }

        /**
         * 切换播放容器显示；隐藏时显示封面图和图标
         */
        fun setPlayerContainerVisible(view: View?, visible: Boolean) {
            // Callers pass the player's grandparent. Hiding the container also brings back
            // cover_image and mute_icon, while showing it leaves them as they are.
            if (view != null) {
                val container = view.findViewById<View>(R.id.player_container)
                if (container != null) {
                    setViewVisible(container, visible)
                }
                if (!visible) {
                    setViewVisible(view.findViewById(R.id.cover_image), true)
                    setViewVisible(view.findViewById(R.id.mute_icon), true)
                }
            }
        }
    }
}
