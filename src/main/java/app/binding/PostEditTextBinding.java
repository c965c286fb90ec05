package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlavio.R;

/**
 * Views of the comment box (post_edit_text): the reply bar with the replied-to name, the input,
 * the action text shown while the input is unfocused, the send button and the sign-in mask.
 */
public final class PostEditTextBinding {
    public final View root;
    public final View replyBar;
    public final TextView replyName;
    public final EditText input;
    // the input under the name the box's click listener reads
    public final EditText editText;
    public final TextView actionText;
    public final View sendButton;
    public final View loginMask;
    // the mask under the name the box's sign-in click listener reads
    public final View loginTip;

    private PostEditTextBinding(View root) {
        this.root = root;
        this.replyBar = CommentItemViews.required(root, R.id.post_edit_reply_bar);
        this.replyName = (TextView) CommentItemViews.required(root, R.id.post_edit_reply_name);
        this.input = (EditText) CommentItemViews.required(root, R.id.post_edit_input);
        this.editText = this.input;
        this.actionText = (TextView) CommentItemViews.required(root, R.id.post_edit_action_text);
        this.sendButton = CommentItemViews.required(root, R.id.post_edit_send);
        this.loginMask = CommentItemViews.required(root, R.id.post_edit_login_mask);
        this.loginTip = this.loginMask;
    }

    public static PostEditTextBinding bind(View view) {
        return new PostEditTextBinding(view);
    }
}
