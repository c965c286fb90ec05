/*
 * Renders each Review as a list row: like state, star rating, nickname, relative time, a
 * highlighted spec line, the text body and up to six media thumbnails. onCreateViewHolder wraps an
 * inflated row in a ReviewViewHolder, and onBindViewHolder fills it. Binding relies on that holder
 * for like rendering, for the URL Glide loads and for removing video badges. The reviews list is
 * the single source of rows, and items is the same list instance under a second name. Like events
 * arrive through onLikeChanged, which edits the matching review in place and asks for a payload
 * rebind of that row.
 */
package app.review.ui

import app.views.hide
import app.views.show
import config.AppConfig
import discovery.featured.DispatchingLayoutListener
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintMarginParams
import app.review.ui.DispatchClickListener
import app.ui.ExpandClickAreaRunnable
import spans.HighlightBuilder
import android.view.LayoutInflater
import app.binding.DetailBinding
import app.logging.CodecAdapterFactory
import app.post.edit.PostClickListener
import app.common2.AppUtils2
import com.bumptech.glide.Glide
import com.garlavio.R
import com.garlavio.data.Review
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.rating.StarRater
import android.widget.LinearLayout
import text.appendHighlight
import appcontext.AppContextHolder
import app.interaction.ReviewLikeChanged

class ReviewAdapter(@JvmField val reviews: ArrayList<Review>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows, under the name the review list screen reads. */
    @JvmField val items: ArrayList<Review> = reviews

    override fun getItemCount(): Int = reviews.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches the holder's
        // view itself; DetailBinding.bindReview then wraps it.
        val binding = DetailBinding.bindReview(LayoutInflater.from(parent.context).inflate(R.layout.mx_item_review, parent, false))
        
        val vh = ReviewViewHolder(binding)
        CodecAdapterFactory.logDebug("---review adapter------onCreate---")
        return vh
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder produces only ReviewViewHolder, whatever the
        // view type.
        val vh = holder as ReviewViewHolder
        val item = reviews[position]
        val binding = vh.binding
        val context = binding.rootLayout.context
        
        // Like count, color and icon are drawn first; the payload overload applies them again
        // after this full bind.
        vh.updateLikeState(item)

        // A missing or non-numeric rating string becomes null before StarRater receives it.
        StarRater.bind(item.rating?.toFloatOrNull(), binding.layout2 as LinearLayout)
        binding.label3.text = item.userNickName
        AppContextHolder.appContext().getString(R.string.saved)
        binding.label2.text = AppUtils2.formatTimeAgo(binding.rootLayout.context, item.createTime)

        val specs = item.specsList
        // The spec line is hidden when there are no specs or the first one has an empty name;
        // later specs are not checked here.
        if (specs.isNullOrEmpty() || TextUtils.isEmpty(specs[0].name)) {
            binding.subtitleView.hide()
        } else {
            val spannableStringBuilder = HighlightBuilder()
            // Each spec adds its name plus a colon and two spaces with highlightWeight 1, then its
            // value (empty when null), then a six-space gap, so Color=Red, Size=M gives "Color:
            // Red      Size:  M      ".
            for (spec in item.specsList) {
                spannableStringBuilder.appendHighlight(
                    String.format("%s%s", spec.name, ":  "),
                    highlightWeight = 1
                )
                spannableStringBuilder.appendHighlight(spec.value ?: "")
                spannableStringBuilder.appendHighlight("      ")
            }
            // applySpans runs once, after every piece is appended, before the builder's text is
            // handed to the view.
            spannableStringBuilder.applySpans()
            binding.subtitleView.text = spannableStringBuilder.builder
            binding.subtitleView.show()
        }

        val layout1 = binding.layout1
        val actionButton = binding.actionButton
        // layout1, actionButton and titleView each get an ExpandToggleListener with the holder and
        // codes 0, 1 and 2.
        layout1.setOnClickListener(ExpandToggleListener(vh, 0))
        actionButton.setOnClickListener(ExpandToggleListener(vh, 1))
        // Both start hidden on every bind, so a recycled row does not keep the visibility it had
        // for an earlier review.
        layout1.hide()
        actionButton.hide()
        binding.label1.also {
            // label1 is GONE, taking no space, when the content is null or empty; the
            // DispatchingLayoutListener added below sits on its view tree observer and is called
            // on later global layout passes.
            it.visibility = if (TextUtils.isEmpty(item.content)) View.GONE else View.VISIBLE
            it.text = item.content
            it.viewTreeObserver.addOnGlobalLayoutListener(DispatchingLayoutListener(1, vh))
        }
        // icon1's click handler gets the holder, code 1 and the review; icon2's, further down,
        // gets the context, code 2 and the review.
        binding.icon1.setOnClickListener(DispatchClickListener(vh, 1, item))
        binding.titleView.setOnClickListener(ExpandToggleListener(vh, 2))

        // 只取前6条 extra
        val extraList = item.evaluateExtraList?.take(6)
        val container2 = binding.container2
        val container1 = binding.container1
        // A null extra list and an empty one both hide the two thumbnail containers.
        if (extraList == null || extraList.isEmpty()) {
            container1.hide()
            container2.hide()
        } else {
            // 6个 ImageFilterView
            val imageViews = arrayOf(
                binding.coverImage,
                binding.divider1,
                binding.divider2,
                binding.divider3,
                binding.divider4,
                binding.divider5
            ).map { it as ImageView }
            // 设置点击事件和 VIDEO 角标
            for (i in 0..5) {
                // Slots past the list size are skipped here, and the size branch below hides them.
                // Each used slot keeps its Review.Extra as the view tag, and any badge left from
                // an earlier bind is removed before a new one can be added, so a recycled row
                // never stacks two badges.
                if (extraList.size > i) {
                    val imageView = imageViews[i]
                    imageView.setTag(extraList[i])
                    vh.removeVideoOverlays(imageView)
                    // 判断 VIDEO
                    if ((imageView.tag as Review.Extra).type == "VIDEO") {
                        // The badge is a plain ImageView tagged "video_" plus the thumbnail id,
                        // the exact tag removeVideoOverlays searches for. With wrap-content size
                        // and constraints to all four sides of the thumbnail, it is centered over
                        // the thumbnail in a ConstraintLayout parent.
                        val video_cover = ImageView(imageView.context)
                        video_cover.setImageResource(R.drawable.ic_video)
                        video_cover.tag = "video_" + imageView.id
                        val layoutParams = ConstraintMarginParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.startToStart = imageView.id
                        layoutParams.topToTop = imageView.id
                        layoutParams.endToEnd = imageView.id
                        layoutParams.bottomToBottom = imageView.id
                        (imageView.parent as ViewGroup).addView(video_cover, layoutParams)
                    }
                    // Every used slot gets the same PostClickListener setup: the context and code
                    // 1.
                    imageView.setOnClickListener(
                        PostClickListener(
                            context,
                            1
                        )
                    )
                }
            }
            container1.show()
            // container2 is shown only for four or more items, so 3 items show container1 alone
            // and 5 show both.
            if (extraList.size > 3) {
                container2.show()
            } else {
                container2.hide()
            }
            // Each branch shows the used slots, hides the rest and clears their badges, and loads
            // each used slot through Glide with getMediaUrl and an empty-image placeholder. For
            // example, with 5 items bindThreeThumbnails fills slots 0 to 2, slots 3 and 4 are
            // shown and loaded, and slot 5 loses its badge and is hidden.
            when (extraList.size) {
                0 -> vh.removeVideoOverlays(container1)
                1 -> {
                    // 1张图: coverImage
                    imageViews[0].show()
                    vh.removeVideoOverlays(imageViews[1])
                    vh.removeVideoOverlays(imageViews[2])
                    imageViews[1].hide()
                    imageViews[2].hide()
                    Glide.with(binding.rootLayout)
                        .load(vh.getMediaUrl(extraList[0]))
                        .placeholder(R.drawable.ic_img_empty)
                        .into(imageViews[0])
                }

                2 -> {
                    // 2张图: coverImage, divider1
                    imageViews[0].show()
                    imageViews[1].show()
                    vh.removeVideoOverlays(imageViews[2])
                    imageViews[2].hide()
                    Glide.with(binding.rootLayout)
                        .load(vh.getMediaUrl(extraList[0]))
                        .placeholder(R.drawable.ic_img_empty)
                        .into(imageViews[0])
                    Glide.with(binding.rootLayout)
                        .load(vh.getMediaUrl(extraList[1]))
                        .placeholder(R.drawable.ic_img_empty)
                        .into(imageViews[1])
                }

                // Only slots 0 to 2 are touched here; container2 was already hidden above because
                // the size is not over 3.
                3 -> {
                    // 3张图: coverImage, divider1, divider2
                    vh.bindThreeThumbnails(vh, extraList)
                }

                4 -> {
                    // 4张图: coverImage, divider1, divider2, divider3
                    vh.bindThreeThumbnails(vh, extraList)
                    imageViews[3].show()
                    vh.removeVideoOverlays(imageViews[4])
                    vh.removeVideoOverlays(imageViews[5])
                    imageViews[4].hide()
                    imageViews[5].hide()
                    Glide.with(binding.rootLayout)
                        .load(vh.getMediaUrl(extraList[3]))
                        .placeholder(R.drawable.ic_img_empty)
                        .into(imageViews[3])
                }

                5 -> {
                    // 5张图: coverImage, divider1, divider2, divider3, divider4
                    vh.bindThreeThumbnails(vh, extraList)
                    imageViews[3].show()
                    imageViews[4].show()
                    vh.removeVideoOverlays(imageViews[5])
                    imageViews[5].hide()
                    Glide.with(binding.rootLayout)
                        .load(vh.getMediaUrl(extraList[3]))
                        .placeholder(R.drawable.ic_img_empty)
                        .into(imageViews[3])
                    Glide.with(binding.rootLayout)
                        .load(vh.getMediaUrl(extraList[4]))
                        .placeholder(R.drawable.ic_img_empty)
                        .into(imageViews[4])
                }

                6 -> {
                    // 6张图: coverImage, divider1, divider2, divider3, divider4, divider5
                    vh.bindThreeThumbnails(vh, extraList)
                    imageViews[3].show()
                    imageViews[4].show()
                    imageViews[5].show()
                    Glide.with(binding.rootLayout)
                        .load(vh.getMediaUrl(extraList[3]))
                        .placeholder(R.drawable.ic_img_empty)
                        .into(imageViews[3])
                    Glide.with(binding.rootLayout)
                        .load(vh.getMediaUrl(extraList[4]))
                        .placeholder(R.drawable.ic_img_empty)
                        .into(imageViews[4])
                    Glide.with(binding.rootLayout)
                        .load(vh.getMediaUrl(extraList[5]))
                        .placeholder(R.drawable.ic_img_empty)
                        .into(imageViews[5])
                }
            }
        }

        val imageView = binding.icon2
        // icon2's touch area is handled by ExpandClickAreaRunnable, given 15 dp for each of four
        // sides. It is posted to the parent's message queue, so it runs after this bind returns.
        // Nothing is posted when the parent is not a View.
        val extraArea = AppConfig.dpToPx(15)
        val parent = imageView.parent
        val parentView = parent as? View
        if (parentView != null) {
            parentView.post(ExpandClickAreaRunnable(imageView, extraArea, extraArea, extraArea, extraArea, parentView))
        }
        imageView.setOnClickListener(DispatchClickListener(context, 2, item))
    }

    /**
     * Every payload bind still runs the full bind first; the loop then reapplies like state using
     * the holder's current adapterPosition rather than the position argument.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val vh = holder as ReviewViewHolder
        onBindViewHolder(vh, position)
        for (payload in payloads) {
            if (payload == ReviewViewHolder.PAYLOAD_LIKE_CHANGED) {
                vh.updateLikeState(reviews[vh.adapterPosition])
            }
        }
    }

    fun onLikeChanged(likeChanged: ReviewLikeChanged) {
        // Only the first review with a matching id is changed; an unknown id ends the call without
        // any notify.
        val review = (reviews.firstOrNull { it.id == likeChanged.reviewId } ?: return)
        review.isEvaluateLike = likeChanged.isLike
        if (likeChanged.isLike) {
            // A like adds one; an unlike subtracts one but stops at zero, so 0 stays 0 and 3
            // becomes 2.
            review.likeCount = review.likeCount + 1
        } else {
            review.likeCount = Math.max(0, review.likeCount - 1)
        }
        // Passing the like payload makes RecyclerView call the three-argument onBindViewHolder for
        // that row.
        notifyItemChanged(reviews.indexOf(review), ReviewViewHolder.PAYLOAD_LIKE_CHANGED)
    }
}
