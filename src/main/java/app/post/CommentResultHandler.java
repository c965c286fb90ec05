/*
 * Handles the callback that reports how deleting or sending a comment on the post screen turned
 * out, and picks its branch by which constructor built it. A delete result clears the comment in
 * the activity's adapter and announces the deletion on the "comment_deleted" bus, or shows the
 * failure message. A send result marks the comment as posted, hands the server's data to the
 * adapter and announces it on "post_add_comment", or shows an error and schedules a task on the
 * activity's UI handler. Whether the send succeeded or failed, it then logs a send-click analytics
 * event built from the post detail held in the activity's view model.
 */
package app.post;

import app.post.ui.CommentAdapter;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.garlavio.data.BaseResult;
import com.garlavio.data.Comment;
import com.garlavio.data.CommentResult;
import com.garlavio.data.PostDetail;
import com.garlavio.data.PostDetailResult;
import com.garlavio.data.Topic;
import com.garlavio.post.pages.PostActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import app.analytics.EventParamCollector;
import utils.ToastUtils;
import app.interaction.CommentItem;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.sync.TaskRunner;

/**
 * A Kotlin two-argument function object; the arity 2 passed to Lambda matches invoke(Object,
 * Object).
 */
public final class CommentResultHandler extends Lambda implements Function2 {
    // 0: result of deleting a comment, 1: result of sending a comment
    public final int mode;
    /**
     * The comment the result refers to; both branches act on this instance, not on the callback's
     * second argument.
     */
    public final Comment comment;
    public final PostActivity activity;

    /**
     * Builds a send-result handler (mode 1); it differs from the other constructor only in
     * argument order, so passing the arguments the other way round selects the delete branch.
     */
    public CommentResultHandler(Comment comment, PostActivity activity) {
        super(2);
        this.mode = 1;
        this.comment = comment;
        this.activity = activity;
    }

    /**
     * Builds a delete-result handler (mode 0).
     */
    public CommentResultHandler(PostActivity activity, Comment comment) {
        super(2);
        this.mode = 0;
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public final Object
    invoke(Object obj, Object obj2) {
        // Only the constructors set the mode, to 0 or 1, so the default branch is the send result.
        switch (this.mode) {
            case 0:
                BaseResult baseResult = (BaseResult) obj;
                // The second argument is cast but not used further; the deletion acts on the
                // stored comment.
                CommentItem commentItem = (CommentItem) obj2;
                Intrinsics.checkNotNullParameter(baseResult, "result");
                if (baseResult.isSucceed()) {
                    CommentAdapter commentAdapter = this.activity.commentAdapter;
                    if (commentAdapter != null) {
                        // With a null adapter the local update is skipped, but the bus event below
                        // is still sent.
                        commentAdapter.clearCommentContent(this.comment);
                    }
                    String deletedPostId = this.activity.postId;
                    String commentId = this.comment.getCommentId();
                    // Subscribers receive the pair (postId, commentId), with either part replaced
                    // by an empty string when null, so listeners never get null parts.
                    LiveEventBus.get("comment_deleted")
                            .post(new Pair<>(deletedPostId == null ? "" : deletedPostId, commentId != null ? commentId : ""));
                } else {
                    String msg = baseResult.getMsg();
                    // A null message is shown as an empty toast rather than failing.
                    ToastUtils.show(this.activity, msg != null ? msg : "");
                }
                return Unit.INSTANCE;
            default:
                CommentResult commentResult = (CommentResult) obj;
                Comment comment = (Comment) obj2;
                Intrinsics.checkNotNullParameter(commentResult, "it");
                // The callback's own comment argument is ignored; this.comment is the one that
                // gets updated.
                Intrinsics.checkNotNullParameter(comment, "<anonymous parameter 1>");
                if (commentResult.isSucceed()) {
                    this.comment.setPostingType(0);
                    CommentAdapter commentAdapter2 = this.activity.commentAdapter;
                    if (commentAdapter2 != null) {
                        // The adapter receives the local comment together with the data the server
                        // returned for it, after its posting type was reset to 0.
                        commentAdapter2.updateComment(this.comment, commentResult.getData());
                    }
                    // The broadcast is tagged "post" and carries the server data, not the local
                    // comment.
                    LiveEventBus.get("post_add_comment").post(new Pair<>("post", commentResult.getData()));
                } else {
                    ToastUtils.show(this.activity, commentResult.msgForUi());
                    Handler handler = this.activity.uiHandler;
                    if (handler != null) {
                        // The task gets the comment, the fixed code 23 and the activity; with no
                        // handler, nothing is scheduled after the toast.
                        handler.post(new TaskRunner(
                                this.comment, 23, this.activity));
                    }
                }
                // The analytics bundle is built for both success and failure; comment_success
                // records which one happened.
                Bundle bundle = new Bundle();
                bundle.putBoolean("comment_success", commentResult.isSucceed());
                String postId = this.activity.postId;
                if (postId == null) {
                    postId = "";
                }
                bundle.putString("comment_post_id", postId);
                // Each field below re-reads the view model's current LiveData value, so a missing
                // result or detail yields an empty string instead of an exception.
                PostDetailResult postDetailResult = (PostDetailResult) this.activity.getViewModel().commentLiveData.getValue();
                String currentChallengeId = null;
                PostDetail data;
                String groupId = (postDetailResult == null || (data = postDetailResult.getData()) == null) ? null : data.getGroupId();
                if (groupId == null) {
                    groupId = "";
                }
                bundle.putString("group_id", groupId);
                PostDetailResult postDetailResult2 = (PostDetailResult) this.activity.getViewModel().commentLiveData.getValue();
                PostDetail data2;
                String groupName = (postDetailResult2 == null || (data2 = postDetailResult2.getData()) == null) ? null : data2.getGroupName();
                if (groupName == null) {
                    groupName = "";
                }
                bundle.putString("group_title", groupName);
                PostDetailResult postDetailResult3 = (PostDetailResult) this.activity.getViewModel().commentLiveData.getValue();
                PostDetail data3;
                String challengeId = (postDetailResult3 == null || (data3 = postDetailResult3.getData()) == null) ? null : data3.getChallengeId();
                if (challengeId == null) {
                    challengeId = "";
                }
                bundle.putString("challenge_id", challengeId);
                PostDetailResult postDetailResult4 = (PostDetailResult) this.activity.getViewModel().commentLiveData.getValue();
                PostDetail data4;
                String challengeTitle = (postDetailResult4 == null || (data4 = postDetailResult4.getData()) == null) ? null : data4.getChallengeTitle();
                if (challengeTitle == null) {
                    challengeTitle = "";
                }
                bundle.putString("challenge_title", challengeTitle);
                // The comment counts as a reply when its reply id is non-empty.
                bundle.putBoolean("reply_comment", !TextUtils.isEmpty(this.comment.getReplyId()));
                PostDetailResult postDetailResult5 = (PostDetailResult) this.activity.getViewModel().commentLiveData.getValue();
                PostDetail data5;
                Collection topicList;
                // with_topic gets one fixed string when there is no result, no detail, no topic
                // list or an empty list, and the other string otherwise.
                bundle.putString("with_topic", postDetailResult5 == null || (data5 = postDetailResult5.getData()) == null || (topicList = data5.getTopicList()) == null || topicList.isEmpty() ? "\u5426" : "\u662f");
                PostDetailResult postDetailResult6 = (PostDetailResult) this.activity.getViewModel().commentLiveData.getValue();
                PostDetail data6;
                if (postDetailResult6 != null && (data6 = postDetailResult6.getData()) != null) {
                    currentChallengeId = data6.getChallengeId();
                }
                // with_challenge uses the same pair of strings, keyed on whether the challenge id
                // is null or empty.
                bundle.putString("with_challenge", TextUtils.isEmpty(currentChallengeId) ? "\u5426" : "\u662f");
                PostDetailResult postDetailResult7 = (PostDetailResult) this.activity.getViewModel().commentLiveData.getValue();
                PostDetail data7;
                Collection topicList2;
                // Topic ids and titles are added only when the topic list is non-empty; otherwise
                // the topic_id and topic_title keys are absent from the bundle.
                if (postDetailResult7 != null && (data7 = postDetailResult7.getData()) != null
                        && (topicList2 = data7.getTopicList()) != null && !topicList2.isEmpty()) {
                    PostDetailResult postDetailResult8 = (PostDetailResult) this.activity.getViewModel().commentLiveData.getValue();
                    PostDetail data8;
                    Collection topicList3;
                    if (postDetailResult8 != null && (data8 = postDetailResult8.getData()) != null
                            && (topicList3 = data8.getTopicList()) != null) {
                        Iterable<Topic> iterable = (Iterable<Topic>) topicList3;
                        ArrayList arrayList = new ArrayList (
                                CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (Topic topic : iterable) {
                            String topicId = topic.getTopicId();
                            // A topic with a null id throws NullPointerException here, and the
                            // event is then never logged.
                            Intrinsics.checkNotNull(topicId);
                            arrayList.add(topicId);
                        }
                        ArrayList topicIds = (ArrayList) CollectionsKt.toMutableList(arrayList);
                        bundle.putStringArrayList("topic_id", new ArrayList (
                                topicIds));
                        Iterable<Topic> iterable2 = (Iterable<Topic>) topicList3;
                        ArrayList arrayList2 = new ArrayList (
                                CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                        for (Topic topic2 : iterable2) {
                            String topicName = topic2.getTopicName();
                            // Likewise, a null topic name throws before the event is logged.
                            Intrinsics.checkNotNull(topicName);
                            arrayList2.add(topicName);
                        }
                        ArrayList topicNames = (ArrayList) CollectionsKt.toMutableList(arrayList2);
                        bundle.putStringArrayList("topic_title", new ArrayList (
                                topicNames));
                    }
                }
                // Logged under Inputbox_send_click after every send result, successful or not.
                EventParamCollector.logEvent(bundle, "Inputbox_send_click");
                return Unit.INSTANCE;
        }
    }
}
