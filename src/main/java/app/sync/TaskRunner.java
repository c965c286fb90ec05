/*
 * Runs one deferred UI action chosen by kind, casting target and argument to the types that kind
 * expects. Kind 5 starts sign-in from MainActivity with the intent's go_main_after_signin flag.
 * Kinds 22 and 28 find the media row whose tag matches an upload state in the post editor or
 * review screen, redraw it and log a fail event on status 4. Kinds 23 and 27 set posting type 2 on
 * a comment and hand it to the post or vote screen's comment adapter. Any other kind returns
 * without doing anything.
 */
package app.sync;




import app.logging.SignInNavigator;
import app.logging.CodecAdapterFactory;

import app.post.ui.EditMediaAdapter;
import app.post.ui.CommentAdapter;

import app.comments.VoteCommentAdapter;
import app.comments.VoteDetailAdapter;

import app.album.data.MediaItem;

import app.tracking.Analytics;
import logs.LogBuffer;

import upload.UploadState;

import android.content.Intent;
import android.view.Surface;


import com.garlavio.data.Comment;
import com.garlavio.data.VoteComment;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.product.pages.VoteDetailActivity;
import com.garlavio.product.review.pages.AddReviewActivity;
import com.garlavio.user.pages.SignInActivity;


import java.util.ArrayList;


import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Runs one of several deferred actions, chosen by {@link #kind}, on {@link #target} with {@link #argument}.
 */
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Argument order is target, kind, argument; whether the activity sits in target or in argument
     * depends on kind, as cases 5 and 22 show.
     */
    public TaskRunner(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        long positionUs = -9223372036854775807L;
        boolean isLive = false;
        int mode = 1;
        switch (kind) {
            case 5:
                MainActivity mainActivity = (MainActivity) this.target;
                // Each case checks its non-null parameters before any side effect, so a null fails
                // with an exception and changes nothing.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intent intent2 = (Intent) argument;
                // The flag falls back to false when the intent lacks the extra.
                SignInNavigator.start(mainActivity, null, intent2.getBooleanExtra("go_main_after_signin", false), 4);
                return;
            case 22:
                UploadState uploadEvent = (UploadState) this.target;
                EditPostActivity editPostActivity = (EditPostActivity) argument;
                Intrinsics.checkNotNullParameter(uploadEvent, "$uploadEvent");
                Intrinsics.checkNotNullParameter(editPostActivity, "this$0");
                ArrayList loggers = LogBuffer.loggers;
                CodecAdapterFactory.logDebug("uploadImageListener-----editPostActivity");
                // Status 3 refreshes the publish button before the row lookup, so it happens even
                // when no row carries this upload's tag.
                if (uploadEvent.status == 3) {
                    editPostActivity.updatePublishButtonAlpha();
                }

                EditMediaAdapter media = editPostActivity.mediaAdapter;
                // A missing adapter or item list ends quietly here, unlike case 28, which throws.
                if (media == null) {
                    return;
                }
                ArrayList items = media.mediaItems;
                if (items == null) {
                    return;
                }
                Pair result2 = null;
                int index = 0;
                // Linear search by tag where the first match wins: for tags a, b, b and an upload
                // tagged b, the result is index 1 paired with the second item.
                for (Object media2 : items) {
                    int index2 = index + 1;
                    // The index only turns negative after passing Integer.MAX_VALUE items, which
                    // the overflow call reports.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (Intrinsics.areEqual(((MediaItem) media2).tag, uploadEvent.tag)) {
                        result2 = new Pair(Integer.valueOf(index), media2);
                        break;
                    }
                    index = index2;
                }

                // No item carries this tag, so nothing is redrawn or logged.
                if (result2 == null) {
                    return;
                }

                ArrayList loggers2 = LogBuffer.loggers;
                CodecAdapterFactory.logDebug("uploadImageListener-----editPostActivity---notifyItemChanged");
                EditMediaAdapter adapter = editPostActivity.mediaAdapter;
                if (adapter != null) {
                    // Passes the row position with the upload state as payload; a null adapter at
                    // this point skips the redraw but the status logging below still runs.
                    adapter.notifyItemChanged(((Number) result2.getFirst()).intValue(), uploadEvent);
                }

                int type = uploadEvent.status;
                Object mediaItem = result2.getSecond();
                // Status 4 logs a video or photo fail event by the item's kind; status 3 and every
                // other status end without logging.
                if (type == 4) {
                    if (((MediaItem) mediaItem).isVideo()) {
                        Analytics.logEvent("Publish_videofail_show");
                        return;
                    } else {
                        Analytics.logEvent("Publish_photofail_show");
                        return;
                    }
                } else if (type == 3) {
                    ((MediaItem) mediaItem).isVideo();
                    return;
                } else {
                    return;
                }
            case 23:
                Comment comment = (Comment) this.target;
                Intrinsics.checkNotNullParameter(comment, "$comment");
                PostActivity postActivity = (PostActivity) argument;
                Intrinsics.checkNotNullParameter(postActivity, "this$0");
                // Posting type 2 is set before the adapter is read, so with no adapter the comment
                // object still changes but the list is not updated.
                comment.setPostingType(2);
                CommentAdapter commentAdapter = postActivity.commentAdapter;
                if (commentAdapter != null) {
                    commentAdapter.updateComment(comment, null);
                    return;
                }
                return;
            case 27:
                VoteComment voteComment = (VoteComment) this.target;
                Intrinsics.checkNotNullParameter(voteComment, "$comment");
                VoteDetailActivity voteDetailActivity = (VoteDetailActivity) argument;
                Intrinsics.checkNotNullParameter(voteDetailActivity, "this$0");
                voteComment.setPostingType(2);

                VoteCommentAdapter voteAdapter = voteDetailActivity.voteAdapter;
                // A null voteAdapter ends in the lateinit check and a throw, after the posting type has
                // already changed.
                if (voteAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("voteAdapter");
                    throw null;
                }
                voteAdapter.applyEditedComment(voteComment, null);
                return;
            case 28:
                UploadState uploadEvent2 = (UploadState) this.target;
                AddReviewActivity addReviewActivity = (AddReviewActivity) argument;
                Intrinsics.checkNotNullParameter(uploadEvent2, "$uploadEvent");
                Intrinsics.checkNotNullParameter(addReviewActivity, "this$0");
                ArrayList loggers3 = LogBuffer.loggers;
                CodecAdapterFactory.logDebug("uploadImageListener");
                // Status 3 updates the submit state before the lookup, matching case 22's publish
                // button handling.
                if (uploadEvent2.status == 3) {
                    addReviewActivity.updateSubmitState();
                }

                VoteDetailAdapter voteDetailAdapter = addReviewActivity.mediaAdapter;
                // Here a null adapter throws UninitializedPropertyAccessException instead of
                // returning as case 22 does, and the item list is then read without a null check.
                if (voteDetailAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
                    throw null;
                }
                Iterable items2 = voteDetailAdapter.items;
                Pair result3 = null;
                int index3 = 0;
                for (Object media3 : items2) {
                    int index4 = index3 + 1;
                    // Same first-match search by tag and overflow guard as case 22.
                    if (index3 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (Intrinsics.areEqual(((MediaItem) media3).tag, uploadEvent2.tag)) {
                        result3 = new Pair(Integer.valueOf(index3), media3);
                        break;
                    }
                    index3 = index4;
                }

                if (result3 == null) {
                    return;
                }

                ArrayList loggers4 = LogBuffer.loggers;
                CodecAdapterFactory.logDebug("uploadImageListener---notifyItemChanged");
                // The adapter is read again; if it is null now, the throw below runs instead of
                // skipping, so status logging only happens after a redraw.
                VoteDetailAdapter voteDetailAdapter2 = addReviewActivity.mediaAdapter;
                if (voteDetailAdapter2 != null) {
                    voteDetailAdapter2.notifyItemChanged(((Number) result3.getFirst()).intValue(), uploadEvent2);
                    int type2 = uploadEvent2.status;
                    Object mediaItem3 = result3.getSecond();
                    // Status 4 logs the video or photo fail event; other statuses log nothing.
                    if (type2 == 4) {
                        if (((MediaItem) mediaItem3).isVideo()) {
                            Analytics.logEvent("Publish_videofail_show");
                            return;
                        } else {
                            Analytics.logEvent("Publish_photofail_show");
                            return;
                        }
                    } else if (type2 == 3) {
                        ((MediaItem) mediaItem3).isVideo();
                        return;
                    } else {
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
                    throw null;
                }
        }
    }
}
