/*
 * Routes upload callbacks and challenge selections to the object held in target, with behaviour
 * chosen by kind. For kind 1, upload success, failure and progress are logged and turned into
 * actions posted to a ProfileViewModel. A challenge selection opens that challenge from a
 * GroupActivity.
 */
package app.multi

import app.challenge.banner.ChallengeSelectionListener as ChallengeSelectedListener
import app.logging.LogUtils
import app.profile.UploadProgressAction
import app.profile.UploadResultAction
import app.profile.post
import cloud.zalneren.UploadListener as UploadImageListener
import com.garlavio.data.Challenge
import com.garlavio.group.pages.GroupActivity
import com.garlavio.user.viewmodels.ProfileViewModel

/**
 * Adapter whose behaviour depends on [kind]; [target] holds the object it works on.
 */
class KindedCallbackAdapter : UploadImageListener, ChallengeSelectedListener {

    /**
     * Selects the branch in each upload callback: only 1 has an effect, and any other value makes
     * those callbacks do nothing.
     */
    @JvmField
    var kind: Int

    /**
     * Must be a ProfileViewModel when kind is 1, and a GroupActivity for challenge selection, or
     * the cast throws.
     */
    @JvmField
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    override fun onSuccess(fileTag: String, filePath: String, extra: String?) {
        when (kind) {
            1 -> {
                LogUtils.info("uploadImageListener: succeed")
                val viewModel = target as ProfileViewModel
                // Result code 1 marks success, while onFailure posts the same action with 0.
                viewModel.post(UploadResultAction(viewModel, 1))
            }
        }
    }

    override fun onChallengeSelected(challenge: Challenge) {
        val challengeId = challenge.challengeId
        val activity = target as GroupActivity
        // This ignores kind, passes a fixed source string and takes the group id from the
        // activity's view model.
        app.navigation.PageLauncher.openChallenge(activity, challengeId, "group_recommended_challenge", activity.viewModel.groupId)
    }

    override fun onFailure(fileTag: String, filePath: String, errorMsg: String?) {
        when (kind) {
            1 -> {
                LogUtils.info("uploadImageListener: errorMsg $errorMsg")
                val viewModel = target as ProfileViewModel
                viewModel.post(UploadResultAction(viewModel, 0))
            }
        }
    }

    override fun onProgress(progress: Int, fileTag: String, filePath: String) {
        when (kind) {
            1 -> {
                LogUtils.debug("uploadImageListener: progress $progress")
                val viewModel = target as ProfileViewModel
                viewModel.post(UploadProgressAction(viewModel, progress))
            }
        }
    }
}
