/*
 * Drives the reply input bar of a vote comment's replies page. The constructor wires the bar's
 * click, focus and text listeners and limits the input, then shows the initial reply target and
 * can open the keyboard. showReplyTo records the target, clears the text, toggles the reply-to row
 * and reports every target, null included, to the listener. clearReply falls back to pendingTask
 * through showReplyTo, and the keyboard methods depend on sign-in state and current focus.
 */
package app.home.flow

import android.app.Activity
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.binding.EditBinding
import app.common2.UserSession
import extensions.ViewExtensions
import app.interaction.VoteCommentItem
import app.logging.SignInNavigator
import app.post.edit.AngleBracketFilter
import app.ui2.FocusChangeHandler
import watchers.TextWatcherAdapter
import user.signin.ReplyDialogListener
import user.signin.SignInClickListener

/**
 * The reply input of a vote comment's replies page: the input bar (binding), the screen (activity),
 * the listener of its actions, the comment being replied to (replyTarget), the item it falls back to
 * (pendingTask) and whether replying is enabled.
 */
class ReplyInputPresenter {
    /**
     * Stored as Any? and cast to EditBinding at each use.
     */
    @JvmField val binding: Any?
    @JvmField val activity: Any?
    @JvmField var listener: Any? = null
    @JvmField var replyTarget: Any? = null
    @JvmField var pendingTask: Any? = null
    /**
     * Starts false; while it is false, showReplyTo shows the reply-to row for any item and hides
     * the close controls.
     */
    @JvmField var enabled: Boolean = false

    constructor(
        activity: Activity,
        editBinding: EditBinding,
        data: VoteCommentItem?,
        replyDialogListener: ReplyDialogListener,
        openKeyboard: Boolean
    ) {
        this.activity = activity
        binding = editBinding
        listener = replyDialogListener

        val close = editBinding.closeButton
        // The close controls start hidden, and showReplyTo hides them again when replying is
        // disabled.
        ViewExtensions.hide(close)
        ViewExtensions.hide(editBinding.closeArea)
        close.setOnClickListener(SignInClickListener(this, 0))

        val send = editBinding.sendButton
        send.setOnClickListener(SignInClickListener(this, 1))

        editBinding.moreButton.setOnClickListener(SignInClickListener(this, 2))

        val editText = editBinding.editText
        editText.setOnClickListener(SignInClickListener(this, 3))
        editText.setOnFocusChangeListener(FocusChangeHandler(3, this))

        // The sign-in tip is hidden only for a signed-in user, but its click listener is set
        // either way.
        val loggedIn = UserSession.isLoggedIn()
        val signInTip = editBinding.signInTip
        if (loggedIn) {
            signInTip.visibility = View.GONE
        }
        signInTip.setOnClickListener(SignInClickListener(this, 4))

        // Input goes through the angle-bracket filter and is capped at 8000 characters.
        editText.filters = arrayOf<InputFilter>(
            AngleBracketFilter(1),
            InputFilter.LengthFilter(8000)
        )

        send.isEnabled = false

        editText.addTextChangedListener(TextWatcherAdapter(11, this))

        // This runs after the listener is assigned, so the listener receives the initial item.
        showReplyTo(data)

        if (openKeyboard) {
            showKeyboard()
        }
    }

    fun hideKeyboard(activity: Activity) {
        val editBinding = binding as EditBinding
        val manager = editBinding.root.context.getSystemService("input_method") as InputMethodManager
        val currentFocus = activity.currentFocus
        // Uses the window token of whichever view has focus in the activity, which need not be the
        // edit text.
        if (currentFocus != null) {
            // Nothing is hidden when no view has focus.
            manager.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun clearReply() {
        // Restores pendingTask as the target, which also clears the text and notifies the
        // listener.
        showReplyTo(pendingTask as VoteCommentItem?)

        val editBinding = binding as EditBinding

        editBinding.editText.clearFocus()
        editBinding.editText.setText(null as CharSequence?)
        val replyToView = editBinding.replyToGroup
        // Hidden after showReplyTo, so the row stays hidden even if that call made it visible.
        ViewExtensions.hide(replyToView)
    }

    fun showReplyTo(item: VoteCommentItem?) {
        replyTarget = item

        val editBinding = binding as EditBinding

        editBinding.editText.text?.clear()

        val replyToView = editBinding.replyToGroup

        if (item != null) {
            val replyList = item.comment.replyList
            // The row shows when the comment has replies or replying is disabled; otherwise, and
            // for a null item, it is hidden.
            if (!replyList.isNullOrEmpty() || !enabled) {
                replyToView.visibility = View.VISIBLE

                if (!enabled) {
                    ViewExtensions.hide(editBinding.closeButton)
                    ViewExtensions.hide(editBinding.closeArea)
                }

                val replyComment = item.replyComment
                // Prefers the nickname on the specific reply being answered, then the comment
                // author's; a null name becomes empty text.
                val nickName = if (replyComment != null) {
                    replyComment.userNickName
                } else {
                    item.comment.userNickName
                }
                val replyName = nickName ?: ""
                editBinding.replyName.text = replyName
            } else {
                replyToView.visibility = View.GONE
            }
        } else {
            replyToView.visibility = View.GONE
        }
        (listener as ReplyDialogListener).onLabelSelected(this, item)
    }

    fun showKeyboard() {
        val loggedIn = UserSession.isLoggedIn()
        val editBinding = binding as EditBinding
        val root = editBinding.root

        if (!loggedIn) {
            // 未登录，触发登录
            SignInNavigator.start(root.context, null, false, 6)
            // Returns without focusing, so a signed-out user gets the sign-in screen instead of
            // the keyboard.
            return
        }

        val editText = editBinding.editText

        // The edit text is made focusable before requestFocus so the request can take effect, and
        // then the soft keyboard is shown for it.
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()

        val imm = root.context.getSystemService("input_method") as InputMethodManager

        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

}
