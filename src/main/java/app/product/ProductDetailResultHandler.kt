/*
 * Fills the product detail screen on the activity's binding from one request result, and the
 * constructor's kind picks which result type invoke expects. Kind 0 fills the title, pre-sale
 * date, cover image, highlight rows, detail web fragment, video player and link row, or attaches a
 * retry overlay on failure. Kind 1 shows the review section with a count, a rating and at most two
 * reviews. Any other kind shows the vote panel with button labels, a progress bar and at most five
 * comment rows. The review and vote branches each hide the other's panel and change the icon
 * view's visibility, so whichever of those results arrives last decides what is shown.
 */
package app.product

import android.view.ViewGroup
import config.AppConfig
import utils.ToastUtils
import app.common2.AppUtils2
import app.core.AppUtils
import app.views.configure
import app.views.hide
import app.views.show
import app.media.AsynchronousMediaCodecAdapterFactory
import app.photo.ReviewWebFragment
import app.rating.StarRater
import app.reaction.ItemSpacingDecoration
import app.review.ui.ReviewAdapter
import app.util.DensityUtils
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.garlavio.R
import com.garlavio.data.ProductDetailResult
import com.garlavio.data.Review
import com.garlavio.data.ReviewListResult
import com.garlavio.data.VoteDetailResult
import com.garlavio.eltezo.ElteZoStandardView
import com.garlavio.product.ProductDetailActivity
import com.garlavio.ui.views.YYButton
import com.garlavio.views.YYProportionView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import spans.HighlightBuilder
import text.appendHighlight

// kind picks the result handled: 0 product detail, 1 review list, otherwise vote detail
class ProductDetailResultHandler(private val activity: ProductDetailActivity, private val kind: Int) : kotlin.jvm.internal.Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * The argument is untyped and each branch casts it. Kind 0 casts to a non-null type, so a null
     * or wrongly typed value throws. The other branches accept null and then change nothing.
     */
    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                val result = t as ProductDetailResult
                // Loading is dismissed before the success check, so it goes away on both the
                // success path and the failure path.
                ToastUtils.hideLoading(activity)
                if (result.isSucceed()) {
                    show(activity.binding.scrollView as NestedScrollView)
                    result.data?.let { data ->
                        activity.binding.titleView.text = data.title
                        activity.binding.subtitleView.text = String.format(activity.getString(R.string.product_title), data.title)
                        // For an unsold product, the label and the date go into one span builder
                        // in the same colour. Only the date part is passed 1 as its third
                        // argument.
                        if (data.isUnSold()) {
                            show(activity.binding.saleInfoView)
                            val builder = HighlightBuilder()
                            builder.appendHighlight("${activity.getString(R.string.review_buy_info)}: ", activity.getColor(R.color.yy_color_7b7582), null)
                            // Date(preSaleTime) reads the value as epoch milliseconds. The Chinese
                            // locale gets a numeric year-month-day pattern and every other
                            // language gets an abbreviated month name first. Locale.US keeps the
                            // month names in English whatever the device locale is.
                            if (AppConfig.language()?.locale == Locale.CHINA) {
                                builder.appendHighlight(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(data.preSaleTime)), activity.getColor(R.color.yy_color_7b7582), 1)
                            } else {
                                builder.appendHighlight(SimpleDateFormat("MMM dd , yyyy", Locale.US).format(Date(data.preSaleTime)), activity.getColor(R.color.yy_color_7b7582), 1)
                            }
                            // Spans are applied before builder.builder is read, so the text set on
                            // the view already carries them.
                            builder.applySpans()
                            activity.binding.saleInfoView.text = builder.builder
                            (activity.binding.iconView as androidx.appcompat.widget.AppCompatImageView).setImageResource(R.drawable.icon_calendar)
                        } else {
                            // When the product is not in pre-sale, the icon gets a transparent
                            // image and the sale label is hidden. The vote branch can show the
                            // icon again later, and it then shows that transparent image.
                            hide(activity.binding.iconView as androidx.appcompat.widget.AppCompatImageView)
                            (activity.binding.iconView as androidx.appcompat.widget.AppCompatImageView).setImageResource(R.drawable.trans)
                            hide(activity.binding.saleInfoView)
                        }
                        // The cover height keeps the image's aspect ratio at screen width: height
                        // = imageHeight × screenWidth / imageWidth. For example, a 750×500 image
                        // on a 1080-pixel screen gives a ratio of 1.44 and a height of 720. If
                        // either size is not positive, or parseImageSize returns null, the height
                        // is left unchanged.
                        AppUtils2.parseImageSize(data.bigImageUrl)?.let {
                            if (it.first as Int > 0 && it.second > 0) {
                                var coverParams = activity.binding.coverImage.layoutParams
                                // The cover's parent must give it LinearLayout params, otherwise
                                // this cast throws.
                                coverParams = coverParams as LinearLayout.LayoutParams
                                val ratio = AppConfig.screenWidth() / (it.first as Int).toFloat()
                                coverParams.height = ((it.second).toFloat() * ratio).toInt()
                                activity.binding.coverImage.layoutParams = coverParams
                            }
                        }

                        Glide.with(activity.binding.coverImage).load(data.bigImageUrl).placeholder(R.drawable.bg_31_white).into(activity.binding.coverImage)
                        // The container is cleared first so that a repeated result replaces the
                        // rows instead of stacking them.
                        activity.binding.highlightsContainer.removeAllViews()
                        data.highlights?.let {
                            // Empty pieces between separators are skipped, so "a||b" makes two
                            // rows. The last-row test uses the full split size, empty pieces
                            // included, so with "a|b|" the row for b still gets the 8dp bottom
                            // margin.
                            val highlights = it.split("|")
                            for ((index, item) in highlights.withIndex()) {
                                if (TextUtils.isEmpty(item)) {
                                    continue
                                }
                                // The row is inflated with no parent, which is why its
                                // LinearLayout params are built and set by hand below.
                                val view = LayoutInflater.from(activity).inflate(R.layout.item_product_highlights, null, false)
                                // the item layout must contain all of its bound views
                                val textView = view.findViewById<TextView>(R.id.v_text)
                                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_text))
                                // These two lookups only check that the views exist and throw if
                                // the layout lacks them. Their results are not used.
                                view.findViewById<View>(2131297481)
                                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297481))
                                view.findViewById<TextView>(2131297484)
                                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297484))
                                // The inflated root must be a ConstraintLayout, otherwise this
                                // cast throws.
                                val root = view as ConstraintLayout
                                textView.text = item
                                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                if (index != highlights.size - 1) {
                                    params.bottomMargin = DensityUtils.dp(8)
                                }
                                root.layoutParams = params
                                activity.binding.highlightsContainer.addView(root)
                            }
                        }

                        // A fresh fragment replaces whatever is in f_product_detail each time,
                        // with the detail passed under the "data_source" key.
                        // commitAllowingStateLoss lets the commit run even after the activity has
                        // saved its state, at the cost of the transaction possibly not surviving a
                        // restore.
                        if (!TextUtils.isEmpty(data.productDetail)) {
                            val manager = activity.supportFragmentManager
                            val transaction = manager.beginTransaction()
                            val fragment = ReviewWebFragment()
                            val bundle = Bundle()
                            bundle.putString("data_source", data.productDetail)
                            fragment.arguments = bundle
                            fragment.listener = AsynchronousMediaCodecAdapterFactory(fragment, 27, activity)
                            transaction.replace(R.id.f_product_detail, fragment)
                            transaction.commitAllowingStateLoss()
                        }
                        if (!TextUtils.isEmpty(data.videoUrl)) {
                            show(activity.binding.videoContainer as FrameLayout)
                            var playParams = (activity.binding.videoContainer as FrameLayout).layoutParams
                            playParams = playParams as LinearLayout.LayoutParams
                            // The video box is sized 16:9 to the screen width. For example, 1080 ×
                            // 9 / 16 = 607.5, and toInt truncates that to 607.
                            playParams.height = (AppConfig.screenWidth() * 9 / 16f).toInt()
                            (activity.binding.videoContainer as FrameLayout).layoutParams = playParams

                            // A repeated result replaces the earlier player: it is released, as
                            // finish releases it, and taken out of the container.
                            activity.playerView?.release()
                            (activity.binding.videoContainer as FrameLayout).removeView(activity.playerView)
                            // The new player is stored on the activity so that a later result, or
                            // finish, can release it.
                            activity.playerView = ElteZoStandardView(activity)
                            activity.playerView.let { view ->
                                val layoutParams = android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                view?.layoutParams = layoutParams
                                (activity.binding.videoContainer as FrameLayout).addView(view)
                                // The !! on videoUrl holds because TextUtils.isEmpty returned
                                // false for it above, which rules out null. Playback starts muted
                                // and in its loading state, with the activity's event helper
                                // attached.
                                view?.let {
                                    it.binding.player.startPlay(data.videoUrl!!, null, 0)
                                    it.mute = true
                                    it.showLoadingState()
                                    it.setEventHelper(activity.eventHelper)
                                }
                            }
                        }
                        // The link row is visible only when the link list is non-null and has at
                        // least one entry.
                        if (data.productLinkList.isNullOrEmpty()) {
                            activity.binding.linkView.visibility = View.GONE
                        } else {
                            activity.binding.linkView.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // On failure, an overlay is attached whose callback is built with kind 0 for
                    // the same activity.
                    AppUtils.attachOverlay(activity, R.id.layout_request_failed, ProductDetailCallback(activity, 0), 2)
                }
            }
            1 -> {
                // A null or failed review result leaves every view as it was.
                val result = t as ReviewListResult?
                if (result != null && result.isSucceed()) {
                    hide(activity.binding.votePanel as androidx.constraintlayout.widget.ConstraintLayout)
                    // The icon stays visible unless data is present and reports evaluated, so null
                    // data keeps the icon visible.
                    var imgVis = View.VISIBLE
                    result.data?.let {
                        if (it.isEvaluate()) {
                            imgVis = View.GONE
                        }
                    }
                    (activity.binding.iconView as androidx.appcompat.widget.AppCompatImageView).visibility = imgVis
                    // A null count and a zero count both hide the whole review section.
                    if ((result.data?.evaluateCount ?: 0) == 0L) {
                        hide(activity.binding.reviewSection)
                    } else {
                        show(activity.binding.reviewSection)
                        result.data?.let {
                            it.evaluateCount?.let { count ->
                                val builder = HighlightBuilder()
                                // The formatted count text must contain "(", because indexOf
                                // otherwise returns -1 and substring(0, -1) throws. Only the part
                                // before the bracket is highlighted, for example "Reviews " in
                                // "Reviews (12)".
                                val str = String.format(activity.getString(R.string.product_review_count), count)
                                builder.text = str
                                val spannableStringBuilder = builder.builder
                                spannableStringBuilder.append(str)
                                builder.highlight(str.substring(0, str.indexOf("(")), false, null, 1, null)
                                builder.applySpans()
                                activity.binding.reviewCountView.text = spannableStringBuilder
                            }
                        }
                        result.data?.let {
                            it.evaluateRating?.let { value ->
                                activity.binding.ratingView.text = value
                                // The rating string is shown as it is. A value that does not parse
                                // as a number gives the star row null.
                                StarRater.bind(value.toFloatOrNull(), activity.binding.ratingStars as LinearLayout)
                            }
                        }

                        // Only the first two reviews are shown, and a null list gives an empty
                        // adapter.
                        val reviewList = result.data?.list ?: arrayListOf<Review>()
                        val subList: List<Review> = reviewList.take(2)
                        activity.binding.reviewList.layoutManager = LinearLayoutManager(activity)
                        // Existing decorations are removed before the spacing decoration is added,
                        // so repeated results do not pile up extra gaps.
                        while (activity.binding.reviewList.itemDecorationCount > 0) {
                            activity.binding.reviewList.removeItemDecorationAt(0)
                        }
                        configure(activity.binding.reviewList)
                        activity.binding.reviewList.addItemDecoration(ItemSpacingDecoration(1))
                        activity.binding.reviewList.adapter = ReviewAdapter(ArrayList(subList))
                    }
                }
            }
            else -> {
                // This branch needs non-null data. Otherwise nothing changes, including the review
                // section's visibility.
                val result = t as VoteDetailResult?
                if (result != null && result.isSucceed() && result.data != null) {
                    show(activity.binding.votePanel as androidx.constraintlayout.widget.ConstraintLayout)
                    hide(activity.binding.reviewSection)
                    val data = result.data
                    // After a vote, the button matching the user's choice gets the "you voted"
                    // text in brackets. A null or false isVoteWanted counts as "not for me". The
                    // icon is hidden after a vote and shown otherwise.
                    if (data?.isVoted() == true) {
                        val buffer = StringBuffer()
                        if (data.isVoteWanted() != true) {
                            (activity.binding.firstVoteButton as YYButton).text = activity.getString(R.string.product_buy_and_enjoy)
                            buffer.append(activity.getString(R.string.product_not_for_me)).append("(").append(activity.getString(R.string.product_you_voted)).append(")")
                            (activity.binding.secondVoteButton as YYButton).text = buffer.toString()
                        } else {
                            (activity.binding.secondVoteButton as YYButton).text = activity.getString(R.string.product_not_for_me)
                            buffer.append(activity.getString(R.string.product_buy_and_enjoy)).append("(").append(activity.getString(R.string.product_you_voted)).append(")")
                            (activity.binding.firstVoteButton as YYButton).text = buffer.toString()
                        }
                        hide(activity.binding.iconView as androidx.appcompat.widget.AppCompatImageView)
                    } else {
                        (activity.binding.secondVoteButton as YYButton).text = activity.getString(R.string.product_not_for_me)
                        (activity.binding.firstVoteButton as YYButton).text = activity.getString(R.string.product_buy_and_enjoy)
                        show(activity.binding.iconView as androidx.appcompat.widget.AppCompatImageView)
                    }
                    // "62.5%" becomes "62.5", is formatted as "62.50" and parsed back to 62.5 for
                    // the bar. Locale.US keeps "." as the decimal point so that toFloat can read
                    // it back. A non-numeric value throws NumberFormatException. The raw strings,
                    // with "%", go to the percent labels, and a missing not-want value becomes "".
                    data?.wantPercentage?.let {
                        val rate = it.replace("%", "")
                        YYProportionView.bindProgress(activity.binding.voteProgress as YYProportionView, String.format(Locale.US, "%.2f", rate.toFloat()).toFloat())
                        val trueRate = data?.notWantPercentage ?: ""
                        (activity.binding.voteProgress as YYProportionView).setPercentText(it, trueRate)
                    }
                    // The container is hidden when there are no comments and cleared before new
                    // rows are added.
                    val commentSize = data?.voteCommentList?.size ?: 0
                    activity.binding.commentsContainer.removeAllViews()
                    activity.binding.commentsContainer.visibility = if (commentSize == 0) View.GONE else View.VISIBLE
                    var position = 0
                    // At most five comment rows are built, taken from the start of the list.
                    while (position < 5 && commentSize > position) {
                        val view = LayoutInflater.from(activity).inflate(R.layout.item_comment_build_bottom, null, false)
                        // the item layout must contain all of its bound views
                        val textView = view.findViewById<TextView>(R.id.v_comment_content)
                            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_comment_content))
                        val tagView = view.findViewById<TextView>(R.id.v_tag)
                            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_tag))
                        val root = view as ConstraintLayout
                        // The !! holds because commentSize > position only when the list is
                        // non-null. A null comment is shown as "not for me" with an empty
                        // nickname.
                        val comment = data?.voteCommentList!![position]
                        if (comment?.wanted() != true) {
                            tagView.text = activity.getString(R.string.product_not_for_me)
                            tagView.setBackgroundResource(R.drawable.shape_round_f5_2)
                        } else {
                            tagView.text = activity.getString(R.string.product_buy_and_enjoy)
                            tagView.setBackgroundResource(R.drawable.shape_round_f5)
                        }
                        // Without content, the row reads: nickname, the lowercased "you voted"
                        // text, then the chosen option in quotes. With content, the row reads:
                        // nickname, a colon, then the content in a separate colour.
                        val str = if (TextUtils.isEmpty(comment?.commentContent)) {
                            StringBuffer().append(comment?.userNickName ?: "").append(" ").append(activity.getString(R.string.product_you_voted).lowercase()).append(" \"").append(if (comment?.wanted() != true) activity.getString(R.string.product_not_for_me) else activity.getString(R.string.product_buy_and_enjoy)).append("\"").toString()
                        } else {
                            val builder = HighlightBuilder()
                            builder.appendHighlight((comment?.userNickName ?: ""), null, null)
                            builder.appendHighlight(":  ", null, null)
                            builder.appendHighlight((comment?.commentContent ?: ""), activity.getColor(R.color.yy_black_b3), null)
                            builder.applySpans()
                            builder.builder
                        }
                        textView.text = str

                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // The last row shown gets no bottom margin. With 7 comments, the row at
                        // position 4 ends the list. With 3 comments, the row at position 2 does.
                        params.bottomMargin = if (commentSize -1 == position || position == 4) {
                            0
                        } else {
                            DensityUtils.dp(16)
                        }
                        root.layoutParams = params
                        activity.binding.commentsContainer.addView(root)
                        position += 1
                    }
                }
            }
        }
    }
}
