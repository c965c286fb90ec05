/*
 * Shows a post's images in a grid of at most maxVisible cells, with a "+N" label on the last
 * visible cell when more images exist than fit. setImages trims the incoming list into imageUrls
 * and stores the overflow in extraCount before redrawing everything. Each bind loads the URL with
 * Glide, uses a 4:3 ratio for a lone image and 1:1 otherwise, and hands clicks to
 * SwitchClickListener with code 15.
 */
package app.post.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.garlavio.R
import app.forms.FormItemsBinding
import app.clicks.SwitchClickListener
import click.ItemClickHandler
import androidx.recyclerview.widget.RecyclerView
import recycler.RefreshableAdapter

class ImageGridAdapter(
    val maxVisible: Int,
    @JvmField val imageUrls: ArrayList<String>
) :
    RefreshableAdapter<RecyclerView.ViewHolder>() {

    /**
     * Applies to every cell at once, not per image.
     */
    var showPlayIcon = false
    var extraCount: Int = 0
    @JvmField var imageClickCallback: ItemClickHandler? = null

    override fun getItemCount(): Int = imageUrls.size


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val k = holder as ConstraintViewHolder
        val binding = k.binding

        val imageUrl = imageUrls[holder.bindingAdapterPosition]

        Glide.with(binding.root)
            .load(imageUrl)
            .placeholder(R.drawable.post_default)
            .into(binding.image)

        if (imageUrls.size == 1) {
            val layoutParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = "4:3"
            binding.image.layoutParams = layoutParams
        } else {
            val layoutParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = "1:1"
            binding.image.layoutParams = layoutParams
        }

        val tv = binding.extraCountText
        // With maxVisible 9 and 12 URLs, extraCount is 3 and the ninth cell (index 8) shows "+3";
        // fewer URLs than maxVisible give a negative extraCount, so no label shows.
        if (extraCount > 0 && holder.bindingAdapterPosition == maxVisible - 1) {
            tv.visibility = View.VISIBLE
            tv.text = "+$extraCount"
        } else {
            tv.visibility = View.GONE
        }

        binding.playIcon.visibility = if (showPlayIcon) View.VISIBLE else View.GONE

        val listener = SwitchClickListener(this, 15, k)
        holder.itemView.setOnClickListener(listener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = FormItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConstraintViewHolder(binding)
    }


    /**
     * A null list empties the grid and resets the overflow to zero; the whole grid is redrawn in
     * both cases.
     */
    fun setImages(urls: List<String>?) {
        imageUrls.clear()
        if (urls != null) {
            extraCount = urls.size - maxVisible
            imageUrls.addAll(urls.take(maxVisible))
        } else {
            extraCount = 0
        }
        notifyDataSetChanged()
    }

}
