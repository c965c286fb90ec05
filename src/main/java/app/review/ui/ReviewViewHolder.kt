/*
 * Holds the DetailBinding of one review row, along with the helpers ReviewAdapter calls while
 * binding it. updateLikeState turns a review's like count and flag into text, color and icon.
 * getMediaUrl picks the URL Glide loads for an extra, removeVideoOverlays deletes badges tagged
 * "video_" plus a thumbnail id, and bindThreeThumbnails fills the first three slots.
 * PAYLOAD_LIKE_CHANGED links onLikeChanged to the payload bind.
 */
package app.review.ui

import app.binding.DetailBinding
import androidx.recyclerview.widget.RecyclerView
import app.views.show
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.garlavio.R
import com.garlavio.data.Review

class ReviewViewHolder(@JvmField val binding: DetailBinding) : RecyclerView.ViewHolder(binding.rootLayout) {

    /**
     * Video extras load their cover image and all others their image URL; either may be null.
     */
    fun getMediaUrl(extra: Review.Extra): String? = if (extra.isVideo) extra.coverImageUrl else extra.imageUrl

    fun updateLikeState(item: Review) {
        binding.titleView.text = binding.rootLayout.context
            .getString(R.string.mx_thumb_up_number).format(item.likeCount)
        binding.titleView.setTextColor(
            binding.titleView.context.getColor(
                if (item.isEvaluateLike) R.color._FFB702 else R.color._AEAEAE
            )
        )
        // A liked row gets the filled icon untinted; otherwise the outline icon is tinted with one
        // fixed color before it is set.
        val likeIconRes = if (item.isEvaluateLike) R.drawable.ic_thumb_up_filled else R.drawable.ic_thumb_up_outline
        itemView.context.resources.getDrawable(likeIconRes, itemView.context.theme)?.let { drawable ->
            if (!item.isEvaluateLike) {
                drawable.setTint(binding.icon1.context.getColor(R.color._989898))
            }
            binding.icon1.setImageDrawable(drawable)
        }
    }

    fun removeVideoOverlays(imageView: View) {
        // The image must sit in a ViewGroup, or this cast throws; only its siblings are searched.
        val parent = imageView.parent as ViewGroup
        // 倒序遍历，移除子 View 后下标不会错位
        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i)
            if (child.tag == "video_" + imageView.id) {
                (imageView.parent as ViewGroup).removeView(child)
            }
        }
    }

    // 3张图片缩略图的公共赋值
    fun bindThreeThumbnails(vh: ReviewViewHolder, extraList: List<Review.Extra>) {
        // Needs at least three extras, since index 2 is read. It works on the passed holder's
        // binding, and the adapter always passes this holder.
        val binding = vh.binding
        binding.coverImage.show()
        binding.divider1.show()
        binding.divider2.show()
        Glide.with(binding.rootLayout)
            .load(vh.getMediaUrl(extraList[0]))
            .placeholder(R.drawable.ic_img_empty)
            .into(binding.coverImage)
        Glide.with(binding.rootLayout)
            .load(vh.getMediaUrl(extraList[1]))
            .placeholder(R.drawable.ic_img_empty)
            .into(binding.divider1 as android.widget.ImageView)
        Glide.with(binding.rootLayout)
            .load(vh.getMediaUrl(extraList[2]))
            .placeholder(R.drawable.ic_img_empty)
            .into(binding.divider2 as android.widget.ImageView)
    }

    companion object {
        /**
         * The adapter compares payloads to this string by equality.
         */
        const val PAYLOAD_LIKE_CHANGED = "like_changed"
    }
}
