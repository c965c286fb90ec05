/*
 * Handles share and like taps on a post feed row. It reads the post from the owning adapter's
 * posts list at the holder's current binding position. Sharing builds a plain-text message with a
 * post link and opens the system chooser from the adapter's activity. It then logs a share event
 * carrying the post's group, challenge and topic fields. The two like actions go to the adapter's
 * playProgressTracker. Each action ends by passing the click to the Sensors Data tracker, but a
 * failed position check exits before that call.
 */
package app.post.ui;

import androidx.fragment.app.FragmentActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.garlavio.R;
import com.garlavio.data.Post;
import com.garlavio.data.Topic;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.analytics.EventParamCollector;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.LocaleListCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

/**
 * Action 0 shares the post, 1 reports a like, and any other value reports a like type. Every
 * branch ignores the click when the holder has no adapter position.
 */
public final class PostFeedActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final PlayerViewHolder holder;
    public final PostFeedAdapter owner;

    public PostFeedActionClickListener(PlayerViewHolder holder, PostFeedAdapter owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.holder = holder;
    }

    /**
     * Fixes the action to 1, the like report, and takes the owner before the holder.
     */
    public PostFeedActionClickListener(PostFeedAdapter owner, PlayerViewHolder holder) {
        this.actionType = 1;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        PlayerViewHolder vh = this.holder;
        String identifier;
        int position;
        ArrayList postList;
        Post post;
        FragmentActivity activity;
        switch (actionType) {
            case 0: {
                PostFeedAdapter receiver = this.owner;
                position = vh.getBindingAdapterPosition();
                postList = receiver.posts;
                // A negative position means the holder is not bound, so the click is dropped
                // without being tracked.
                if (position < 0) {
                    break;
                }
                post = (Post) postList.get(position);
                boolean isImage = post.isImage();
                String shareString = "";
                activity = receiver.activity;
                // Image posts use the photo text and video posts the video text. A post that is
                // neither starts from an empty string, so its message is only the newline and the
                // link.
                if (isImage) {
                    shareString = activity.getString(R.string.post_share_text_photo);
                } else if (post.isVideo()) {
                    shareString = activity.getString(R.string.post_share_text_video);
                }
                Intrinsics.checkNotNull(shareString);
                String subject = activity.getString(R.string.post_share_subject);
                String postId = post.getPostId();
                // A missing post id leaves an empty last path segment instead of failing.
                if (postId == null) {
                    postId = "";
                }
                LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
                String languageTag;
                // The first per-app locale set through AppCompatDelegate is used. If none is set,
                // the device's default locale supplies the tag.
                if (!locales.isEmpty() && locales.size() != 0) {
                    Locale locale = locales.get(0);
                    Intrinsics.checkNotNull(locale);
                    languageTag = locale.toLanguageTag();
                } else {
                    languageTag = Locale.getDefault().toLanguageTag();
                }
                // The link is the base, then the language tag, then community/post, then the id,
                // joined by slashes. A tag of en-US and an id of p1 end in
                // /en-US/community/post/p1, on the line after the text.
                shareString = shareString + "\n" + String.format("%s/%s/community/post/%s", Arrays.copyOf(new Object[]{"https://share.example", languageTag, postId}, 3));
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", subject);
                shareIntent.putExtra("android.intent.extra.TEXT", shareString);
                // A null chooser title leaves the system's default title.
                Intent chooser = Intent.createChooser(shareIntent, null);
                activity.startActivity(chooser);
                // Each analytics field is read again from the list and replaced by an empty string
                // when null, so every putString here receives a non-null value.
                Bundle shareBundle = new Bundle();
                String postId2 = ((Post) postList.get(position)).getPostId();
                shareBundle.putString("share_post_id", postId2 == null ? "" : postId2);
                shareBundle.putString("post_list_page", "post_list");
                String groupId = ((Post) postList.get(position)).getGroupId();
                shareBundle.putString("group_id", groupId == null ? "" : groupId);
                String groupName = ((Post) postList.get(position)).getGroupName();
                shareBundle.putString("group_title", groupName == null ? "" : groupName);
                String challengeId = ((Post) postList.get(position)).getChallengeId();
                shareBundle.putString("challenge_id", challengeId == null ? "" : challengeId);
                String challengeTitle = ((Post) postList.get(position)).getChallengeTitle();
                if (challengeTitle == null) {
                    challengeTitle = "";
                }
                shareBundle.putString("challenge_title", challengeTitle);
                Collection topicList = ((Post) postList.get(position)).getTopicList();
                // Topic keys are added only when the list is non-empty. Ids and names are stored
                // as two parallel lists in topic order, with null entries mapped to empty strings.
                if (topicList != null && !topicList.isEmpty()) {
                    Iterable<Topic> topics = ((Post) postList.get(position)).getTopicList();
                    if (topics != null) {
                        ArrayList topicId = new ArrayList(CollectionsKt.collectionSizeOrDefault(topics, 10));
                        Iterator<Topic> iterator = topics.iterator();
                        while (iterator.hasNext()) {
                            identifier = iterator.next().getTopicId();
                            if (identifier == null) {
                                identifier = "";
                            }
                            topicId.add(identifier);
                        }
                        ArrayList topicIds = (ArrayList) CollectionsKt.toMutableList(topicId);
                        shareBundle.putStringArrayList("topic_id", new ArrayList(topicIds));
                        ArrayList topicTitle = new ArrayList(CollectionsKt.collectionSizeOrDefault(topics, 10));
                        Iterator<Topic> topicIterator = topics.iterator();
                        while (topicIterator.hasNext()) {
                            identifier = topicIterator.next().getTopicName();
                            if (identifier == null) {
                                identifier = "";
                            }
                            topicTitle.add(identifier);
                        }
                        ArrayList topicTitles = (ArrayList) CollectionsKt.toMutableList(topicTitle);
                        shareBundle.putStringArrayList("topic_title", new ArrayList(topicTitles));
                    }
                }
                EventParamCollector.logEvent(shareBundle, "Postpage_share_click");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 1: {
                PostFeedAdapter receiver = this.owner;
                position = vh.getBindingAdapterPosition();
                postList = receiver.posts;
                if (position < 0) {
                    break;
                }
                post = (Post) postList.get(position);
                receiver.playProgressTracker.onPostLike(post);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            default: {
                PostFeedAdapter receiver = this.owner;
                position = vh.getBindingAdapterPosition();
                postList = receiver.posts;
                if (position < 0) {
                    break;
                }
                post = (Post) postList.get(position);
                // TextUtils.isEmpty covers both null and empty, so either case sends DEFAULT as
                // the like type.
                if (TextUtils.isEmpty(((Post) postList.get(position)).getPostLikeType())) {
                    identifier = "DEFAULT";
                } else {
                    String type = ((Post) postList.get(position)).getPostLikeType();
                    Intrinsics.checkNotNull(type);
                    identifier = type;
                }
                receiver.playProgressTracker.onPostLikeTypeSelected(post, identifier);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
        }
    }
}
