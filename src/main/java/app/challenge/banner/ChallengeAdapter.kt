/*
 * Displays a list of Challenge items as RecyclerView rows, each styled as selected or unselected.
 * onCreateViewHolder inflates a row, builds an AccountDeleteBinding from four required child views
 * and wraps it in a PlaceholderViewHolder. onBindViewHolder casts back to that holder and styles
 * it from the challenge's selection flag and the adapter's multiSelect and dimmed flags.
 * selectChallenge changes the flags on the shared challenges list and then redraws every row. The
 * context parameter is never stored.
 */
package app.challenge.banner

import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.dispatch3.AccountDeleteBinding
import app.review.ui.DispatchClickListener
import com.garlavio.R
import com.garlavio.data.Challenge
import androidx.viewbinding.ViewBindings
import app.util.DensityUtils
import android.view.LayoutInflater

class ChallengeAdapter(
    context: Activity,
    val challenges: List<Challenge>,
    private val multiSelect: Boolean,
    private val dimmed: Boolean,
    @JvmField val listener: ChallengeSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(2131493092, viewGroup, false)
        // missingId always holds the ID of the lookup being tried, so the exception names the
        // first absent view; if the first lookup succeeds and the second returns null, the message
        // names the second ID.
        var missingId = 2131296694
        val checkImage = ViewBindings.findChildViewById<View>(view, 2131296694) as ImageView?
        if (checkImage != null) {
            missingId = 2131296695
            val iconImage = ViewBindings.findChildViewById<View>(view, 2131296695) as AppCompatImageView?
            if (iconImage != null) {
                missingId = 2131296933
                val titleText = ViewBindings.findChildViewById<View>(view, 2131296933) as TextView?
                if (titleText != null) {
                    missingId = 2131296996
                    val container = ViewBindings.findChildViewById<View>(view, 2131296996) as LinearLayout?
                    if (container != null) {
                        val binding = AccountDeleteBinding(view as LinearLayout, checkImage, iconImage, titleText, container)
                        return PlaceholderViewHolder(binding)
                    }
                }
            }
        }
        // Reached only when one of the four child lookups returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, i: Int) {
        val holder = vh as PlaceholderViewHolder
        val challenge = `challenges`[i]
        // In single-select mode every row is drawn as selected, whatever its own flag: with
        // multiSelect false and isSelected false, showSelected is still true.
        val showSelected = challenge!!.isSelected || !multiSelect
        val binding = holder.binding
        // Dimmed rows are drawn at 60 percent opacity.
        binding.root.alpha = (if (dimmed) 0.6f else 1f)
        binding.container.setBackgroundResource(if (showSelected) R.drawable.bg_challenge_selected else R.drawable.bg_challenge_unselected)
        binding.checkImage
            .setImageResource(if (showSelected) R.drawable.ic_selected_challenge else R.drawable.ic_unselected_challenge)
        binding.iconImage
            .setImageResource(if (showSelected) R.drawable.ic_challenge_selected else R.drawable.ic_challenge_unselected)
        val resources: Resources = holder.itemView.context.resources
        val color: Int
        if (showSelected) {
            color = R.color.challenge_title_selected
        } else {
            color = R.color.challenge_title_unselected
        }
        binding.titleText.setTextColor(resources.getColor(color))
        // Taken with the next check, the check image is visible only when multiSelect is true and
        // dimmed is false.
        binding.checkImage.visibility = if (dimmed) View.GONE else View.VISIBLE
        if (!multiSelect) {
            binding.checkImage.visibility = View.GONE
        }
        binding.titleText.text = challenge.challengeTitle
        // With more than one challenge in single-select mode, each row gets a fixed width and only
        // the first row keeps a 15dp start margin; for example, i = 0 gets 15dp and i = 1 gets 0.
        // Every branch sets the margin, so a recycled holder never keeps a margin from an earlier
        // position.
        if ((`challenges`.size > 1) && !multiSelect) {
            binding.root.layoutParams.width = itemWidth
            if (i > 0) {
                (binding.container.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                    DensityUtils.dpToPx(0)
            } else {
                (binding.container.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                    DensityUtils.dpToPx(15)
            }
        } else {
            (binding.container.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                DensityUtils.dpToPx(15)
        }
        // The listener is created with this holder and this adapter.
        holder.itemView.setOnClickListener(DispatchClickListener(holder, 18, this))
    }

    /**
     * Marks as selected only the challenge whose id equals challengeId, and clears every other
     * one; a null or unknown id clears them all. The Challenge objects are changed in place, so
     * any holder of the same list sees the change. notifyDataSetChanged then rebinds all rows.
     */
    fun selectChallenge(challengeId: String?) {
        for (challenge in `challenges`) {
            challenge.setSelected(challenge.challengeId == challengeId)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return `challenges`.size
    }

    /**
     * Converted to pixels once, when the adapter is constructed.
     */
    private val itemWidth: Int = DensityUtils.dpToPx(312)
}
