package app.group2

import app.topic.MultiActionHandler
import com.garlavio.group.viewmodels.GroupPostViewModel

/**
 * Submits a group post and passes the server result to the callback.
 */
suspend fun submitGroupPost(
    viewModel: GroupPostViewModel,
    text: String?,
    flag: Boolean,
    tag: String,
    onResult: MultiActionHandler
) {
    // A null text throws NullPointerException here, before anything is submitted.
    val result = viewModel.postRepository.submit(text!!, flag, tag);
    onResult(result);
}
