/*
 * Runs one of several two-argument callbacks chosen by kind, casting context, captured and both
 * arguments to the types that kind expects, so a mismatched kind and object set throws
 * ClassCastException. Kind 2 feeds an audio buffer to JNIPitchTrack and pushes the reading into a
 * TunerViewModel. Kinds 4, 6 and 7 handle a chosen menu entry for vote comments, less-helpful
 * reviews and reviews. Each of these closes the menu dialog, then opens a confirming PolicyDialog,
 * starts an activity or starts the sign-in loader config. Kind 5 changes the order type on the
 * vote detail screen, and every other kind opens a picker on the add-review screen.
 */
package app.home.flow

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.common2.UserSession
import app.review.ui.ReviewActionListener
import app.settings.Dispatcher
import app.launcher.IntentLauncher
import app.vote.comment.LessHelpCommentConfirm
import app.vote.comment.VoteCommentDialogConfirm
import app.interaction.VoteCommentItem
import tuner.callbacks.StringSelectLambda
import tuner.callbacks.PitchCentsLambda
import widgets.IndexTitlePair
import app.privacy.dialog.PolicyDialog
import tuner.listeners.TunerPitchAction
import app.logging.CodecAdapterFactory
import app.util.AppUtils as SharedHelpers
import com.garlavio.data.Review
import com.garlavio.data.VoteComment
import com.garlavio.me.tuner.JNIPitchTrack
import com.garlavio.product.pages.ReportVoteActivity
import com.garlavio.product.pages.VoteCommentActivity
import com.garlavio.product.pages.VoteDetailActivity
import com.garlavio.product.pages.VoteLessHelpReviewsActivity
import com.garlavio.product.review.pages.AddReviewActivity
import com.garlavio.product.review.pages.ReportReviewActivity
import com.garlavio.product.viewmodels.VoteDetailViewModel
import com.garlavio.tuner.viewmodels.TunerViewModel
import java.util.NoSuchElementException

/**
 * ## DialogActionHandler
 *
 * Handles several two-argument callbacks; [kind] selects which one runs. Kinds 0, 1 and 3 were
 * the paging library's load-hint relay and the Compose runtime's composition-local builder, which
 * R8 merged in here; they are the libraries' own work and nothing in the app built them.
 */
@Suppress("ObsoleteSdkInt", "RemoveRedundantStringConcat")
class DialogActionHandler(
    private val context: Any?,
    private val kind: Int,
    private val captured: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Every kind returns Unit, except that kind 5 throws NoSuchElementException when no pair
     * matches p1.
     */
    @Suppress("RedundantUnitReturnType")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Tuner: processes an audio buffer and reports the detected pitch
            2 -> {
                // p1 must be a ShortArray of samples and p2 a Number.
                val audioData = p1 as ShortArray
                (p2 as Number).toInt()
                val model = context as TunerViewModel
                // ptProcess is called before the getters below, and each call takes
                // model.lastUpdateTime as its first argument.
                JNIPitchTrack.ptProcess(model.lastUpdateTime, audioData, 2048)
                val ptGetFreq = JNIPitchTrack.ptGetFreq(model.lastUpdateTime)
                val ptGetAmp = JNIPitchTrack.ptGetAmp(model.lastUpdateTime)

                CodecAdapterFactory.logDebug("TunerViewModel888 frequency $ptGetFreq, cents ${JNIPitchTrack.ptGetCents(model.lastUpdateTime)}, amp $ptGetAmp")
                // When the frequency is exactly 0.0 the model is not updated and the call ends
                // with Unit.
                if (ptGetFreq != 0.0) {
                    // In mode 1 the note index from the tracker drives the update; any other mode
                    // passes the raw frequency and amplitude instead.
                    if (model.mode == 1) {
                        val cents = JNIPitchTrack.ptGetCents(model.lastUpdateTime)
                        val sdkString = JNIPitchTrack.ptGetNoteIndex(model.lastUpdateTime)
                        if (cents != 0) CodecAdapterFactory.logDebug("TunerViewModel23 cents $cents, stringFromSdk $sdkString, autoCheck ${model.running}, selectedString ${model.pitchIndex}")
                        // Only a positive note index updates the model. For example, index 3 with
                        // cents -12 queues StringSelectLambda(model, action, 3, -12), while index
                        // 0 changes nothing.
                        if (sdkString > 0) {
                            model.update(StringSelectLambda(model, captured as TunerPitchAction, sdkString, cents))
                        }
                    } else {
                        CodecAdapterFactory.logDebug("TunerViewModel23 autoCheck ${model.running}, selectedString ${model.pitchIndex}")
                        // Outside mode 1, every non-zero frequency reaches the model through
                        // PitchCentsLambda.
                        model.update(PitchCentsLambda(model, ptGetFreq, ptGetAmp, captured as TunerPitchAction))
                    }
                }
                Unit
            }
            // Vote comment menu actions
            4 -> {
                val item = p1 as IndexTitlePair
                val dialogInterface = p2 as DialogInterface
                // p1 is the chosen menu entry and p2 the menu dialog, which is cancelled before
                // any action is taken.
                dialogInterface.cancel()
                val commentItem = captured as VoteCommentItem
                val activity = context as VoteCommentActivity
                // item.index is matched against fixed resource ids. An index that matches no
                // branch does nothing beyond cancelling the menu.
                when (item.index) {
                    2131231132 -> {
                        val dialog = PolicyDialog(activity, 3)
                        // The title depends on whether the item is a reply: a null replyComment
                        // selects one string and a reply selects the other.
                        if (commentItem.replyComment == null) dialog.setTitleText(2131886851) else dialog.setTitleText(
                            2131886849
                        )
                        dialog.setSecondaryButton(2131886263, false)
                        dialog.setPrimaryButton(2131886200, true)
                        // VoteCommentDialogConfirm is given 1 here and 0 in the other dialog
                        // branch, with the same item and activity. The primary listener is a
                        // Dispatcher built with 3.
                        dialog.setSecondaryListener(VoteCommentDialogConfirm(1, commentItem, activity))
                        dialog.setPrimaryListener(Dispatcher(3))
                        dialog.show()
                    }
                    2131231394 -> {
                        val intent = Intent(activity, ReportVoteActivity::class.java)
                        val reply = commentItem.replyComment
                        // A reply's id takes precedence: the report targets replyComment.commentId
                        // when a reply is present, and otherwise comment.commentId.
                        val commentId = reply?.commentId ?: commentItem.comment.commentId
                        activity.startActivity(intent.putExtra("comment_id", commentId))
                    }
                    2131231066 -> {
                        val dialog = PolicyDialog(activity, 3)
                        if (commentItem.replyComment == null) dialog.setTitleText(2131886176) else dialog.setTitleText(
                            2131886170
                        )
                        dialog.setSecondaryButton(2131886263, false)
                        dialog.setPrimaryButton(2131886200, true)
                        dialog.setSecondaryListener(VoteCommentDialogConfirm(0, commentItem, activity))
                        // This branch's primary listener is an IntentLauncher, where the first
                        // branch used a Dispatcher.
                        dialog.setPrimaryListener(IntentLauncher(2))
                        dialog.show()
                    }
                }
                Unit
            }
            // Vote detail: switches the listed type
            5 -> {
                val newType = p1 as String
                val dialogInterface = p2 as DialogInterface
                dialogInterface.cancel()
                // context holds string pairs. The first pair whose second equals p1 supplies the
                // new order code. For example, with pairs [(x, A), (y, B)] and p1 "B", orderCode
                // becomes "y".
                val types = context as List<Pair<String, String>>
                for (pair in types) {
                    if (pair.second == newType) {
                        val type = pair.first
                        val activity = captured as VoteDetailActivity
                        val detailModel = activity.getViewModel()
                        // orderCode is set before loadComments, so the reload uses the new type;
                        // false is passed as its second argument.
                        detailModel.orderCode = type
                        VoteDetailViewModel.loadComments(detailModel, false)
                        val detailAdapter = activity.detailAdapter
                        // The adapter may not exist yet. When it does, row 0 is refreshed with the
                        // payload "type_changed", so a payload-aware bind can update just that
                        // part.
                        if (detailAdapter != null) {
                            detailAdapter.orderType = type
                            detailAdapter.notifyItemChanged(0, "type_changed")
                        }
                        // The method returns at the first match, so later pairs with the same
                        // second value are ignored.
                        return Unit
                    }
                }
                // This is reached only when no pair matches. The menu dialog has already been
                // cancelled when the exception propagates.
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
            // Less helpful reviews: comment menu actions
            6 -> {
                val item = p1 as IndexTitlePair
                val dialogInterface = p2 as DialogInterface
                dialogInterface.cancel()
                // This mirrors kind 4 for a single VoteComment: the titles do not vary, and only
                // two entries are handled.
                val comment = captured as VoteComment
                val activity = context as VoteLessHelpReviewsActivity
                when (item.index) {
                    2131231132 -> {
                        val dialog = PolicyDialog(activity, 3)
                        dialog.setTitleText(2131886851)
                        dialog.setSecondaryButton(2131886263, false)
                        dialog.setPrimaryButton(2131886200, true)
                        // LessHelpCommentConfirm gets 1 here and 0 for the other entry, with the
                        // same activity and comment.
                        dialog.setSecondaryListener(LessHelpCommentConfirm(activity, comment, 1))
                        dialog.setPrimaryListener(IntentLauncher(5))
                        dialog.show()
                    }
                    2131231066 -> {
                        val dialog = PolicyDialog(activity, 3)
                        dialog.setTitleText(2131886176)
                        dialog.setSecondaryButton(2131886263, false)
                        dialog.setPrimaryButton(2131886200, true)
                        dialog.setSecondaryListener(LessHelpCommentConfirm(activity, comment, 0))
                        dialog.setPrimaryListener(Dispatcher(5))
                        dialog.show()
                    }
                }
                Unit
            }
            // Review menu actions; signed-out users are sent to sign in
            7 -> {
                val item = p1 as IndexTitlePair
                val dialogInterface = p2 as DialogInterface
                // Unlike the other dialog kinds, this menu is dismissed rather than cancelled, so
                // a cancel listener on it is not triggered.
                dialogInterface.dismiss()
                val review = captured as Review
                // This local shadows the context field. For this kind the field must be a Context.
                val context = this.context as Context
                when (item.index) {
                    2131231629 -> {
                        // Reporting only requires isLoggedIn. The two entries below also require a
                        // non-empty user id.
                        if (UserSession.isLoggedIn()) {
                            val id = review.id
                            val intent = Intent(context, ReportReviewActivity::class.java)
                            // entrance_name is stored explicitly as a null String before
                            // review_id.
                            intent.putExtra("entrance_name", null as String?)
                            intent.putExtra("review_id", id)
                            context.startActivity(intent)
                        } else {
                            // Signed-out users start the loader config instead of the requested
                            // action, and the menu stays dismissed.
                            SharedHelpers.newLoaderConfig(context).start()
                        }
                    }
                    2131231066 -> {
                        if (UserSession.isLoggedIn() && !TextUtils.isEmpty(UserSession.getUserId())) {
                            val dialog = PolicyDialog(context, 3)
                            dialog.setMessage(2131886171)
                            dialog.setSecondaryButton(2131886200, false)
                            dialog.setPrimaryButton(2131886166, true)
                            // ReviewActionListener gets 0 for this entry and 1 for the next, both
                            // for the same review.
                            dialog.setSecondaryListener(ReviewActionListener(context, review, 0))
                            dialog.setPrimaryListener(Dispatcher(7))
                            dialog.show()
                        } else {
                            SharedHelpers.newLoaderConfig(context).start()
                        }
                    }
                    2131231132 -> {
                        if (UserSession.isLoggedIn() && !TextUtils.isEmpty(UserSession.getUserId())) {
                            val dialog = PolicyDialog(context, 3)
                            dialog.setMessage(2131886850)
                            dialog.setSecondaryButton(2131886200, false)
                            // This entry's primary button uses a different label from the previous
                            // entry, and its primary listener is an IntentLauncher instead of a
                            // Dispatcher.
                            dialog.setPrimaryButton(2131886314, true)
                            dialog.setSecondaryListener(ReviewActionListener(context, review, 1))
                            dialog.setPrimaryListener(IntentLauncher(7))
                            dialog.show()
                        } else {
                            SharedHelpers.newLoaderConfig(context).start()
                        }
                    }
                }
                Unit
            }
            // Add review: opens the chosen picker once storage access is available
            else -> {
                val item = p1 as IndexTitlePair
                val dialogInterface = p2 as DialogInterface
                dialogInterface.cancel()
                val options = context as ArrayList<IndexTitlePair>
                // context holds the option list. indexOf finds the chosen entry by equals and
                // yields -1 when the entry is absent.
                val indexOf = options.indexOf(item)
                val activity = captured as AddReviewActivity
                // selectedIndex is stored before any picker or permission request, so it is also
                // set when only the permission request runs.
                activity.selectedIndex = indexOf

                // From API 33 no READ_EXTERNAL_STORAGE check is made. Below it, the check must give
                // PERMISSION_GRANTED.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Index 0 opens pickPhotos. Any other value opens pickMedia, including -1 for
                    // an entry that is not in the list.
                    if (indexOf == 0) {
                        activity.pickPhotos()
                    } else {
                        activity.pickMedia()
                    }
                } else if (ContextCompat.checkSelfPermission(
                        activity,
                        "android.permission.READ_EXTERNAL_STORAGE"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // The choice of picker is the same as on API 33 and above once the permission
                    // is already granted.
                    if (indexOf == 0) {
                        activity.pickPhotos()
                    } else {
                        activity.pickMedia()
                    }
                } else {
                    // Otherwise the permission is requested (again too, while a rationale shows), and
                    // no picker opens in this call. A refusal for good is answered with the app
                    // settings (ResultCallbackAdapter).
                    activity.resultLauncher.launch(arrayOf("android.permission.READ_EXTERNAL_STORAGE"))
                }
                Unit
            }
        }
    }
}
