/*
 * A comment input bar that inflates its own layout, wires the send button, input and login mask,
 * and reports user actions to a PostEditCallback set through onEditCallbacks or
 * setOnEditCallbacks. bindComment sets the comment being answered, shows or hides the reply bar
 * with the target's nickname, and opens the keyboard. Sending then hands a wrapper and the typed
 * text to the callback's onAddComment. Login state decides whether the mask covers the input and
 * whether showKeyboard opens sign-in instead.
 */
package com.garlavio.post.views

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import app.binding.PostEditTextBinding
import app.common2.UserSession
import app.interaction.CommentWrapper
import app.logging.SignInNavigator
import app.post.edit.AngleBracketFilter
import app.post.edit.PostEditCallback
import com.garlavio.R

class PostEditTextLayout : LinearLayout {

    lateinit var binding: PostEditTextBinding

    @JvmField var onEditCallbacks: PostEditCallback? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        bindViews(context)
    }

    private fun bindViews(context: Context) {
        // Inflated with no parent and then added, so the inflated root becomes this view's child.
        val layout = LayoutInflater.from(context).inflate(R.layout.post_edit_text, null, false)
        binding = PostEditTextBinding.bind(layout)
        addView(binding.root)

        // Nothing is sent without an edit callback and a comment wrapper, but the keyboard is
        // hidden on every click. After a send the input is cleared, and onCommentCreated runs
        // last.
        binding.sendButton.setOnClickListener {
            onEditCallbacks?.apply {
                commentWrapper?.let {
                    val content = binding.input.text.toString()
                    onAddComment(it, content, commentDetail)

                    defaultCommentWrapper = it
                    binding.input.text?.clear()

                    if (!commentDetail) {
                        binding.replyBar.visibility = GONE
                        commentWrapper = null
                    }

                    onCommentCreated()
                }
            }

            hideKeyboard(context as Activity)
        }

        binding.input.setOnClickListener {
            onEditCallbacks?.onInputClicked()
        }

        binding.actionText.setOnClickListener(OnClickListener {
            onEditCallbacks?.onInputClicked()
        })

        // actionText is visible exactly while the input does not have focus.
        binding.input.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            binding.actionText.visibility = if (hasFocus) GONE else VISIBLE
        }

        // This only hides the mask when the user is logged in at construction;
        // updateLoginVisibility sets it either way later.
        if (UserSession.isLoggedIn()) {
            binding.loginMask.visibility = GONE
        }

        binding.loginMask.setOnClickListener {
            SignInNavigator.appScreenNav(context)
        }

        // Text passes AngleBracketFilter and is capped at 8000 characters. Send starts disabled
        // and is enabled only for text that is not blank, so "   " keeps it off.
        binding.input.filters = arrayOf(AngleBracketFilter(), InputFilter.LengthFilter(8000))
        binding.sendButton.isEnabled = false
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.sendButton.isEnabled = !s.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Hides the keyboard for the activity's focused view; with nothing focused the call does
     * nothing.
     */
    fun hideKeyboard(activity: Activity) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private var commentWrapper: CommentWrapper? = null
    var defaultCommentWrapper: CommentWrapper? = null

    /**
     * In bindComment, a true value hides the reply bar for a wrapper with neither reply nor
     * replyReply.
     */
    var commentDetail: Boolean = false

    fun getCommentWrapper(): CommentWrapper? {
        return commentWrapper
    }

    fun setOnEditCallbacks(callbacks: PostEditCallback) {
        onEditCallbacks = callbacks
    }

    /**
     * Unless isMask, this opens the keyboard, or sign-in when logged out. The input is always
     * cleared, and onItemPicked receives the wrapper, even when it is null.
     */
    fun bindComment(commentWrapper: CommentWrapper?, isMask: Boolean) {
        this.commentWrapper = commentWrapper

        if (!isMask) {
            showKeyboard()
        }

        binding.input.text?.clear()

        // The bar shows for any reply, and for a plain comment only outside detail mode. For
        // example, in detail mode a wrapper with both reply fields null hides it.
        if (commentWrapper != null && (commentWrapper.replyReply != null || commentWrapper.reply != null || !commentDetail)) {
            binding.replyBar.visibility = VISIBLE

            // Nicknames are tried in the order replyReply, reply, then the comment itself; a null
            // name shows as an empty string.
            var name: String?
            if (commentWrapper.replyReply != null) {
                name = commentWrapper.replyReply!!.moreReplyUserNickName
            } else if (commentWrapper.reply != null) {
                name = commentWrapper.reply!!.replyUserNickName
            } else {
                name = commentWrapper.comment.commentUserNickName
            }

            binding.replyName.text = name ?: ""
        } else {
            binding.replyBar.visibility = GONE
        }

        onEditCallbacks?.onItemPicked(commentWrapper)
    }

    /**
     * When logged out, this opens sign-in and leaves focus alone. Otherwise the input is made
     * focusable and focused, and the keyboard is requested with SHOW_IMPLICIT.
     */
    fun showKeyboard() {
        if (!UserSession.isLoggedIn()) {
            SignInNavigator.appScreenNav(context)
            return
        }

        binding.input.isFocusable = true
        binding.input.isFocusableInTouchMode = true
        binding.input.requestFocus()

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.input, InputMethodManager.SHOW_IMPLICIT)
    }

    fun updateLoginVisibility() {
        binding.loginMask.visibility = if (UserSession.isLoggedIn()) GONE else VISIBLE
    }

    fun setHintText(hint: String) {
        binding.input.hint = hint
    }

    /**
     * Resolves the string resource id through the view's context.
     */
    fun setHintText(hintId: Int) {
        binding.input.hint = context.resources.getString(hintId)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** The stability marker the Java login-mask listener reads (SwitchClickListener, kind 21). */
        const val `$stable` = 0
    }
}
