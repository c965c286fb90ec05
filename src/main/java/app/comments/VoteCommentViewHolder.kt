package app.comments

import androidx.recyclerview.widget.RecyclerView
import app.binding.CommentItemBinding

/** One row of the vote comment list. */
class VoteCommentViewHolder(@JvmField val binding: CommentItemBinding) : RecyclerView.ViewHolder(binding.root)
