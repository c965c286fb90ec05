/*
 * Callbacks a reply input presenter sends its owner, each receiving that presenter first:
 * submitted text, anonymity toggle, cancel and label choice.
 */
package user.signin;

import app.home.flow.ReplyInputPresenter;
import app.interaction.VoteCommentItem;

public interface ReplyDialogListener {
    void onReplySubmit(ReplyInputPresenter ReplyInputPresenter, String text);
    void onAnonymousToggled(ReplyInputPresenter ReplyInputPresenter, boolean isAnonymous);
    void onCancel2(ReplyInputPresenter ReplyInputPresenter);
    void onLabelSelected(ReplyInputPresenter ReplyInputPresenter, VoteCommentItem voteCommentItem);
}
