/*
 * One-argument callbacks for the post editor, with the branch chosen by the constructor's type.
 * Type 0 starts cover selection for a media item. Type 1 fills the editor from the loaded post
 * detail when loading reports TRUE. Type 2 handles a publish result: it broadcasts success, drops
 * the cached player, navigates or shows an error, and logs the attempt. Type 3 refreshes the
 * publish button and input lines, and any other type reprocesses a failed media item and logs it.
 * Branches share state only through the activity's fields and its view model's postDetailResult
 * and editMode.
 */
package app.post;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;

import app.album.data.MediaItem;
import app.album.data.MediaType;
import app.tracking.Analytics;
import app.analytics.EventParamCollector;
import app.binding.CourseDetailBinding;
import app.binding.IconLabelBinding;
import collections.ListUtils;
import utils.ToastUtils;
import app.logging.SignInNavigator;
import app.player.PlayerViewCache;
import app.privacy.dialog.PolicyDialog;
import com.garlavio.data.Challenge;
import com.garlavio.data.Goods;
import com.garlavio.data.Post;
import com.garlavio.data.PostDetail;
import com.garlavio.data.PostDetailResult;
import com.garlavio.data.PostResult;
import com.garlavio.data.SuperPlayerInfo;
import com.garlavio.data.Topic;
import com.garlavio.eltezo.ElteZoStandardView;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.video.pages.CoverSelectActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class EditPostResultLambda extends Lambda implements Function1 {
    // selects which of the grouped callbacks this instance implements
    public final int type;
    /**
     * Activity whose fields and view model every branch reads and updates.
     */
    public final EditPostActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        EditPostActivity editPostActivity = this.activity;
        // Becomes the with_topic flag in type 2. It starts true and is cleared when the returned
        // topic list is missing or empty.
        boolean z2 = true;
        // Challenge list for type 1. It stays null unless post detail data is present, and is
        // passed to bindChallengeList either way.
        ArrayList arrayList2 = null;
        switch (type) {
            case 0: {
                MediaItem it = (MediaItem) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The item is stored before the launch. If permissionLauncher3 is null, the
                // following check throws after mediaItem has already been replaced.
                editPostActivity.mediaItem = it;
                String filePath = it.getPath();
                ActivityResultLauncher<Intent> coverLauncher = editPostActivity.permissionLauncher3;
                Intrinsics.checkNotNull(coverLauncher);
                coverLauncher.launch(new Intent(editPostActivity, CoverSelectActivity.class).putExtra("path", filePath));
                EventParamCollector.logEvent(new Bundle(), "Publish_coverchange_click");
                return unit;
            }
            case 1: {
                Boolean bool = (Boolean) obj;
                // A null value throws here, and FALSE skips the whole branch without changes.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    ToastUtils.hideLoading(editPostActivity);
                    CourseDetailBinding binding = editPostActivity.binding;
                    // Reading binding before it is assigned throws
                    // UninitializedPropertyAccessException; the throw null after it is never
                    // reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((IconLabelBinding) binding.iconLabel).label.setVisibility(View.VISIBLE);
                    PostDetailResult postDetailResult = editPostActivity.getViewModel().postDetailResult;
                    if (postDetailResult != null) {
                        PostDetail data4 = postDetailResult.getData();
                        if (data4 != null) {
                            CourseDetailBinding binding2 = editPostActivity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((EditText) binding2.contentInput).setText(data4.getContentText());
                            // Media items are rebuilt only for image or video posts, and only when
                            // the detail has an image URL list.
                            if (data4.isImage() || data4.isVideo()) {
                                List<String> imageUrls = data4.getImageUrls();
                                if (imageUrls != null) {
                                    ArrayList urls = ListUtils.toArrayList(imageUrls);
                                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(urls, 10));
                                    for (String str : (ArrayList<String>) urls) {
                                        // Each URL becomes one item with id 0. Image posts give
                                        // IMAGE items that carry the URL itself with duration 0.
                                        // Video posts give VIDEO items that all share the detail's
                                        // video S3 URL and duration. For example, an image post
                                        // with 3 URLs yields 3 IMAGE items, each holding its own
                                        // URL.
                                        arrayList.add(new MediaItem(Long.valueOf(0L), data4.isImage() ? MediaType.IMAGE : MediaType.VIDEO, null, null, null, 0, 0, null, data4.isImage() ? str : null, data4.isVideo() ? data4.getVideoS3Url() : data4.isImage() ? str : null, data4.isVideo() ? data4.getVideoDuration() : 0L, null, data4.isVideo() || data4.isImage() ? str : null, null, true, 0L));
                                    }
                                    editPostActivity.addMedia(arrayList);
                                }
                            }
                            List<Goods> relatedGoodsList = data4.getRelatedGoodsList();
                            if (relatedGoodsList != null) {
                                // Related goods are appended to what tagItems already holds, not
                                // swapped in.
                                editPostActivity.tagItems.addAll(relatedGoodsList);
                            }
                        }
                    }
                    // The tag list is refreshed even when no detail was loaded.
                    editPostActivity.updateTagList();
                    Intent intent = editPostActivity.getIntent();
                    // Challenges are bound only when the launching intent has a non-empty post_id.
                    // bindChallengeList then runs with true even if the list stays null because no
                    // detail is present.
                    if (!TextUtils.isEmpty(intent != null ? intent.getStringExtra("post_id") : null)) {
                        PostDetailResult postDetailResult2 = editPostActivity.getViewModel().postDetailResult;
                        if ((postDetailResult2 != null ? postDetailResult2.getData() : null) != null) {
                            arrayList2 = new ArrayList();
                            PostDetailResult postDetailResult3 = editPostActivity.getViewModel().postDetailResult;
                            Intrinsics.checkNotNull(postDetailResult3);
                            PostDetail data10 = postDetailResult3.getData();
                            Intrinsics.checkNotNull(data10);
                            if (!TextUtils.isEmpty(data10.getChallengeId())) {
                                editPostActivity.updateTagList();
                                // The challenge copies id, title, topic id and topic name from the
                                // detail, with defaults for every other argument.
                                Challenge challenge = new Challenge(data10.getChallengeId(), data10.getChallengeTitle(), null, data10.getChallengeTopicId(), data10.getChallengeTopicName(), 0, null, false, 0L, null, 0L, 0L, 4068, null);
                                // Only in edit mode is the challenge preselected and its id saved
                                // on the activity.
                                if (editPostActivity.getViewModel().editMode) {
                                    challenge.setSelected(true);
                                    editPostActivity.challengeId = challenge.getChallengeId();
                                }
                                arrayList2.add(challenge);
                            }
                        }
                        EditPostActivity.bindChallengeList(editPostActivity, arrayList2, true);
                    }
                    // Runs last, after the text, media, tags and challenges are set.
                    editPostActivity.updatePublishButtonAlpha();
                }
                return unit;
            }
            case 2: {
                PostResult postResult = (PostResult) obj;
                if (postResult.isSucceed()) {
                    // On success, the returned post data is posted to the post_success channel of
                    // the event bus.
                    LiveEventBus.get("post_success").post(postResult.getData());
                    PostDetailResult postDetailResult4 = editPostActivity.getViewModel().postDetailResult;
                    if (postDetailResult4 != null) {
                        PostDetail data9 = postDetailResult4.getData();
                        if (data9 != null && data9.isVideo()) {
                            SuperPlayerInfo playerInfo = data9.getPlayerInfo();
                            String id = playerInfo != null ? playerInfo.getId() : null;
                            // For an edited video, its cached player view is released if it is
                            // still reachable, and the cache entry is removed in either case.
                            if (id != null) {
                                // release and drop the cached player view of the edited video
                                LruCache cache = PlayerViewCache.cache;
                                Reference reference = (WeakReference) cache.get(id);
                                ElteZoStandardView playerView = reference != null ? (ElteZoStandardView) reference.get() : null;
                                if (playerView != null) {
                                    playerView.release();
                                }
                                cache.remove(id);
                            }
                        }
                    }
                    Intent intent2 = editPostActivity.getIntent();
                    // A new post, with no post_id in the intent, opens the post page for the
                    // returned id; an edit just finishes.
                    if (TextUtils.isEmpty(intent2 != null ? intent2.getStringExtra("post_id") : null)) {
                        Post data11 = postResult.getData();
                        SignInNavigator.startPostActivity(editPostActivity, data11 != null ? data11.getPostId() : null, false);
                    }
                    editPostActivity.finish();
                } else if (-83005 != postResult.getRc() && -100001 != postResult.getRc()) {
                    ToastUtils.showToast(editPostActivity, postResult.msgForUi());
                } else {
                    PolicyDialog policyDialog = new PolicyDialog(editPostActivity, 3);
                    policyDialog.setTitle(-83005 == postResult.getRc() ? 2131886467 : 2131886692);
                    policyDialog.setMessage(2131886405);
                    policyDialog.setPrimaryButton(-83005 == postResult.getRc() ? 2131886338 : 2131886263, true);
                    // The secondary action uses type 0, which dismisses the dialog.
                    policyDialog.setSecondaryListener(new DialogClickListener(policyDialog, 0));
                    policyDialog.show();
                }
                // The event bundle is built for both success and failure.
                Bundle bundle = new Bundle();
                bundle.putBoolean("post_success", postResult.isSucceed());
                Post data12 = postResult.getData();
                String challengeId = data12 != null ? data12.getChallengeId() : null;
                if (challengeId == null) {
                    // Missing fields become empty strings, so the bundle always carries every key.
                    challengeId = "";
                }
                bundle.putString("challenge_id", challengeId);
                Post data13 = postResult.getData();
                String challengeTitle = data13 != null ? data13.getChallengeTitle() : null;
                if (challengeTitle == null) {
                    challengeTitle = "";
                }
                bundle.putString("challenge_title", challengeTitle);
                Post data14 = postResult.getData();
                String groupId = data14 != null ? data14.getGroupId() : null;
                if (groupId == null) {
                    groupId = "";
                }
                bundle.putString("group_id", groupId);
                Post data15 = postResult.getData();
                String groupName = data15 != null ? data15.getGroupName() : null;
                if (groupName == null) {
                    groupName = "";
                }
                bundle.putString("group_title", groupName);
                Post data16 = postResult.getData();
                Collection topicList;
                // with_topic is true only when the returned topic list is present and non-empty.
                if (data16 == null || (topicList = data16.getTopicList()) == null || topicList.isEmpty()) {
                    z2 = false;
                }
                bundle.putBoolean("with_topic", z2);
                Post data17 = postResult.getData();
                // with_challenge is true when the returned challenge id is present and non-empty.
                bundle.putBoolean("with_challenge", !TextUtils.isEmpty(data17 != null ? data17.getChallengeId() : null));
                Post data18 = postResult.getData();
                if (data18 != null) {
                    Collection topicList1 = data18.getTopicList();
                    if (topicList1 != null && !topicList1.isEmpty()) {
                        // Topic ids and names are collected in the same order, with null values
                        // stored as empty strings. Both lists are added only when the topic list
                        // is non-empty.
                        Iterable topicList2 = postResult.getData().getTopicList();
                        if (topicList2 != null) {
                            ArrayList topicIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(topicList2, 10));
                            for (Topic topic : (Iterable<Topic>) topicList2) {
                                String topicId = topic.getTopicId();
                                if (topicId == null) {
                                    topicId = "";
                                }
                                topicIds.add(topicId);
                            }
                            bundle.putStringArrayList("topic_id", new ArrayList<>(CollectionsKt.toMutableList(topicIds)));
                            ArrayList topicNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(topicList2, 10));
                            for (Topic topic : (Iterable<Topic>) topicList2) {
                                String topicName = topic.getTopicName();
                                if (topicName == null) {
                                    topicName = "";
                                }
                                topicNames.add(topicName);
                            }
                            bundle.putStringArrayList("topic_title", new ArrayList<>(CollectionsKt.toMutableList(topicNames)));
                        }
                    }
                }
                // Logged after every publish result, whatever branch ran above.
                EventParamCollector.logEvent(bundle, "Publish_post_click");
                return unit;
            }
            case 3: {
                // The item is only null-checked; the refresh does not depend on which item
                // changed.
                Intrinsics.checkNotNullParameter((MediaItem) obj, "it");
                editPostActivity.updatePublishButtonAlpha();
                editPostActivity.updateEditTextMinLines();
                return unit;
            }
            default: {
                MediaItem mediaItem = (MediaItem) obj;
                // The single item is wrapped in an array for processMediaItems.
                MediaItem[] mediaItems = {mediaItem};
                Intrinsics.checkNotNullParameter(mediaItem, "it");
                editPostActivity.processMediaItems(mediaItems);
                // The event name defaults to the photo failure and switches to the video failure
                // when the item is a video.
                String str = "Publish_photofail_click";
                if (mediaItem.isVideo()) {
                    str = "Publish_videofail_click";
                }
                Analytics.logEvent(str);
                return unit;
            }
        }
    }

    /**
     * Arity 1 matches the single argument. The type is fixed here, so each instance always takes
     * the same branch.
     */
    public EditPostResultLambda(EditPostActivity _this, int _id) {
        super(1);
        type = _id;
        activity = _this;
    }
}
