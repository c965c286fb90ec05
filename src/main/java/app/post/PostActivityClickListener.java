/*
 * Handles clicks on the post page, picking the action by a type code fixed at construction. Type 0
 * reloads the post through the view model, type 1 closes the activity, type 2 builds the more-menu
 * and shows it in an OptionListDialog whose choices go to PostActivityActionHandler with type 1,
 * and any other type toggles the post's like. The like path works out the new state from the
 * cached PostDetail, logs an analytics event whose group, challenge and topic fields come from the
 * view model's commentLiveData, then launches a PostStatusRequest in the view model's scope with a
 * ResultHandler. Every branch ends by reporting the click to SensorsDataAutoTrackHelper.
 */
package app.post;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.garlavio.data.PostDetail;
import com.garlavio.data.PostDetailResult;
import com.garlavio.data.Topic;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.post.viewmodel.PostViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collection;

import app.analytics.EventParamCollector;
import app.click.ResultHandler;
import app.common2.UserSession;
import app.logging.SignInNavigator;
import app.post.comment.PostStatusRequest;
import app.profile.menu.MenuItems;
import kotlin.jvm.internal.Intrinsics;
import ui.dialog2.OptionListDialog;
import widgets.IndexTitlePair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PostActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values above 2 all take the like path.
     */
    public final int type;
    public final PostActivity activity;

    public PostActivityClickListener(PostActivity postActivity, int type) {
        this.type = type;
        this.activity = postActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostActivity postActivity = this.activity;
        switch (this.type) {
            case 0:
                // Throws if the captured activity is null; each branch repeats this check before
                // using it.
                Intrinsics.checkNotNullParameter(postActivity, "this$0");
                // Reloads using the activity's own postId field.
                postActivity.getViewModel().loadPost(postActivity.postId);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(postActivity, "this$0");
                postActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2: {
                Intrinsics.checkNotNullParameter(postActivity, "this$0");
                EventParamCollector.logEvent(new Bundle(), "Postpage_more_click");
                ArrayList<IndexTitlePair> arrayList = new ArrayList<>();
                // With isPostLoaded set the menu offers indices 2131231150 and 2131231132,
                // otherwise 2131231394 and 2131231067; PostActivityActionHandler matches on
                // exactly these indices.
                if (postActivity.getViewModel().isPostLoaded) {
                    // Intrinsics.areEqual handles null, so a null region counts as not CN and the
                    // entry is added.
                    if (!Intrinsics.areEqual(MenuItems.region, "CN")) {
                        String editLabel = postActivity.getString(2131886355);
                        Intrinsics.checkNotNullExpressionValue(editLabel, "getString(...)");
                        arrayList.add(new IndexTitlePair(2131231150, editLabel));
                    }
                    String deleteLabel = postActivity.getString(2131886327);
                    Intrinsics.checkNotNullExpressionValue(deleteLabel, "getString(...)");
                    arrayList.add(new IndexTitlePair(2131231132, deleteLabel));
                } else {
                    String reportLabel = postActivity.getString(2131886859);
                    Intrinsics.checkNotNullExpressionValue(reportLabel, "getString(...)");
                    arrayList.add(new IndexTitlePair(2131231394, reportLabel));
                    String blockLabel = postActivity.getString(2131886172);
                    Intrinsics.checkNotNullExpressionValue(blockLabel, "getString(...)");
                    arrayList.add(new IndexTitlePair(2131231067, blockLabel));
                }
                // Type 1 routes the picked item to the handler's menu branch rather than its
                // comment branch.
                PostActivityActionHandler postActivityActionHandler = new PostActivityActionHandler(postActivity, 1);
                new OptionListDialog(postActivity, arrayList, postActivityActionHandler).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(postActivity, "this$0");
                // The literal is non-empty, so this test always passes and the login check always
                // runs.
                if (!TextUtils.isEmpty("DEFAULT")) {
                    if (!UserSession.isLoggedIn()) {
                        SignInNavigator.startSignIn(postActivity, null, false, 6);
                    } else {
                        PostDetail postDetail = postActivity.postDetail;
                        if (postDetail != null) {
                            // A post liked with another expression is liked again with the default one.
                            boolean like;
                            // Worked cases: DEFAULT and liked gives false; another non-empty type
                            // and liked gives true; not liked gives true; liked with an empty type
                            // falls to the last branch and gives false.
                            if (Intrinsics.areEqual(postDetail.getPostLikeType(), "DEFAULT")
                                    && Intrinsics.areEqual(postDetail.isPostLike(), Boolean.TRUE)) {
                                like = false;
                            } else if (!TextUtils.isEmpty(postDetail.getPostLikeType())
                                    && Intrinsics.areEqual(postDetail.isPostLike(), Boolean.TRUE)) {
                                like = true;
                            } else {
                                like = !Intrinsics.areEqual(postDetail.isPostLike(), Boolean.TRUE);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("like_expression", "DEFAULT");
                            // The post id comes from the activity, while the group, challenge and
                            // topic fields below come from commentLiveData; each read falls back
                            // to an empty string when the value, its data or the field is null.
                            String likePostId = postActivity.postId;
                            if (likePostId == null) {
                                likePostId = "";
                            }
                            bundle.putString("like_post_id", likePostId);
                            bundle.putString("like_from", "postpage");
                            // Each field below reads the LiveData value afresh rather than reusing
                            // one read.
                            PostDetailResult value = (PostDetailResult) postActivity.getViewModel().commentLiveData.getValue();
                            PostDetail groupData;
                            String groupId;
                            if (value == null || (groupData = value.getData()) == null) {
                                groupId = null;
                            } else {
                                groupId = groupData.getGroupId();
                            }
                            if (groupId == null) {
                                groupId = "";
                            }
                            bundle.putString("group_id", groupId);
                            PostDetailResult value2 = (PostDetailResult) postActivity.getViewModel().commentLiveData.getValue();
                            PostDetail groupNameData;
                            String groupName;
                            if (value2 == null || (groupNameData = value2.getData()) == null) {
                                groupName = null;
                            } else {
                                groupName = groupNameData.getGroupName();
                            }
                            if (groupName == null) {
                                groupName = "";
                            }
                            bundle.putString("group_title", groupName);
                            PostDetailResult value3 = (PostDetailResult) postActivity.getViewModel().commentLiveData.getValue();
                            PostDetail challengeData;
                            String challengeId;
                            if (value3 == null || (challengeData = value3.getData()) == null) {
                                challengeId = null;
                            } else {
                                challengeId = challengeData.getChallengeId();
                            }
                            if (challengeId == null) {
                                challengeId = "";
                            }
                            bundle.putString("challenge_id", challengeId);
                            PostDetailResult value4 = (PostDetailResult) postActivity.getViewModel().commentLiveData.getValue();
                            PostDetail challengeTitleData;
                            String challengeTitle;
                            if (value4 == null || (challengeTitleData = value4.getData()) == null) {
                                challengeTitle = null;
                            } else {
                                challengeTitle = challengeTitleData.getChallengeTitle();
                            }
                            if (challengeTitle == null) {
                                challengeTitle = "";
                            }
                            bundle.putString("challenge_title", challengeTitle);
                            PostDetailResult value5 = (PostDetailResult) postActivity.getViewModel().commentLiveData.getValue();
                            PostDetail withTopicData;
                            Collection<Topic> emptyCheckList;
                            int noTopics;
                            // Only a present result with a present, non-empty topic list reports "是".
                            // A missing result, missing data, null list or empty list reports "否".
                            if (value5 == null || (withTopicData = value5.getData()) == null || (emptyCheckList = withTopicData.getTopicList()) == null || emptyCheckList.isEmpty()) {
                                noTopics = 1;
                            } else {
                                noTopics = 0;
                            }
                            bundle.putString("with_topic", noTopics != 0 ? "否" : "是");
                            PostDetailResult value6 = (PostDetailResult) postActivity.getViewModel().commentLiveData.getValue();
                            PostDetail withChallengeData;
                            // Same pattern on the challenge id: no result, no data, or a null or
                            // empty id reports "否", anything else "是".
                            bundle.putString("with_challenge", TextUtils.isEmpty((value6 == null || (withChallengeData = value6.getData()) == null) ? null : withChallengeData.getChallengeId()) ? "否" : "是");
                            PostDetailResult value7 = (PostDetailResult) postActivity.getViewModel().commentLiveData.getValue();
                            PostDetail topicCheckData;
                            Collection<Topic> topicCheckList;
                            int hasTopics;
                            // hasTopics is the exact inverse of noTopics above, recomputed from a
                            // fresh read.
                            if (value7 != null && (topicCheckData = value7.getData()) != null && (topicCheckList = topicCheckData.getTopicList()) != null && !topicCheckList.isEmpty()) {
                                hasTopics = 1;
                            } else {
                                hasTopics = 0;
                            }
                            if (hasTopics != 0) {
                                PostDetailResult value8 = (PostDetailResult) postActivity.getViewModel().commentLiveData.getValue();
                                PostDetail topicData;
                                Collection<Topic> topicList;
                                // Builds id and name lists in topic order; checkNotNull throws on
                                // any topic with a null id or name, and then neither the event is
                                // logged nor the request launched.
                                if (!(value8 == null || (topicData = value8.getData()) == null || (topicList = topicData.getTopicList()) == null)) {
                                    // collectionSizeOrDefault sizes the list to the topic count,
                                    // using 10 only for a non-Collection iterable.
                                    ArrayList<String> topicIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(topicList, 10));
                                    for (Topic topic : topicList) {
                                        String topicId = topic.getTopicId();
                                        Intrinsics.checkNotNull(topicId);
                                        topicIds.add(topicId);
                                    }
                                    // The bundle receives copies made by toMutableList and the
                                    // ArrayList constructor, not the topicIds list itself.
                                    bundle.putStringArrayList("topic_id", new ArrayList<>(CollectionsKt.toMutableList(topicIds)));
                                    ArrayList<String> topicNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(topicList, 10));
                                    for (Topic topic : topicList) {
                                        String topicName = topic.getTopicName();
                                        Intrinsics.checkNotNull(topicName);
                                        topicNames.add(topicName);
                                    }
                                    bundle.putStringArrayList("topic_title", new ArrayList<>(CollectionsKt.toMutableList(topicNames)));
                                }
                            }
                            // Logged before the request starts, so the click is recorded whatever
                            // the request's outcome.
                            EventParamCollector.logEvent(bundle, "Postpage_like_click");
                            PostViewModel viewModel = postActivity.getViewModel();
                            String postId = postActivity.postId;
                            // ResultHandler and PostStatusRequest receive the same like value
                            // worked out above.
                            ResultHandler resultHandler = new ResultHandler(postActivity, like);
                            // Runs in the view model's scope, so it is cancelled when that view
                            // model is cleared; onClick returns without waiting for it.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostStatusRequest(viewModel, postId, like, resultHandler, null));
                        }
                    }
                }
                // Reached on every path of this branch, including a signed-out user and no loaded
                // detail.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
