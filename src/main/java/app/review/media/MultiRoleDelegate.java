package app.review.media;


import android.view.View;
import app.album.data.MediaItem;


import app.privacy.dialog.PolicyDialog;

import cloud.zalneren.UploadListener;

import logs.LogBuffer;

import topic.TopicActionListener;
import app.util.DensityUtils;

import widgets.DialogDismissListener;

import settings.task.SignOutTask;

import upload.UploadState;


import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.garlavio.data.Topic;
import com.garlavio.group.pages.GroupActivity;
import com.garlavio.product.review.viewmodels.AddReviewViewModel;
import com.garlavio.settings.SettingsActivity;
import com.garlavio.settings.viewmodel.SettingsModel;
import com.garlavio.topic.pages.TopicActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Serves as upload, topic and dialog listener at once, casting target to a different type in each
 * callback: AddReviewViewModel for upload events, GroupActivity for topic clicks and
 * SettingsActivity for the policy dialog action. An instance must therefore be built with a target
 * matching the callbacks it will receive, or the cast throws. Each upload callback finds or
 * creates the state for the file tag under the mediaStates lock, sets its status, updates the
 * pending item with the same tag under the pendingItems lock, then dispatches an
 * UploadStatusUpdater.
 */
public final class MultiRoleDelegate implements UploadListener, TopicActionListener, DialogDismissListener {

    public final int kind;
    public final Object target;

    public MultiRoleDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(String fileTag, String filePath, String fileUrl) {
        Intrinsics.checkNotNullParameter(fileTag, "fileTag");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        AddReviewViewModel viewModel = (AddReviewViewModel) this.target;
        UploadState state;
        // Lookup and creation share the mediaStates lock, so concurrent callbacks for one tag
        // resolve to a single state.
        synchronized (viewModel.mediaStates) {
            state = viewModel.findOrCreateState(fileTag);
        }

        state.status = 3;
        viewModel = (AddReviewViewModel) this.target;

        synchronized (viewModel.pendingItems) {
            Iterator iterator = viewModel.pendingItems.iterator();
            Object found;

            // Stops at the first pending item whose tag equals the state's tag; if none matches,
            // found is null and no URL is stored.
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }

                found = iterator.next();
            } while (!Intrinsics.areEqual(((MediaItem) found).tag, state.tag));

            MediaItem item = (MediaItem) found;
            if (item != null) {
                item.netUrl = fileUrl;
            }
        }

        viewModel = (AddReviewViewModel) this.target;
        viewModel.dispatch(new UploadStatusUpdater(viewModel, state, 2));
    }

    @Override
    public void onTopicClicked(Topic topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        String topicId = topic.getTopicId();
        GroupActivity activity = (GroupActivity) this.target;
        String source = "group_recommended_topic";
        DensityUtils.openTopic(activity, topicId, source, activity.getViewModel().groupId);
    }

    @Override
    public void onAction(PolicyDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
        SettingsActivity activity = (SettingsActivity) this.target;
        Object value = activity.viewModel.getValue();
        SettingsModel model = (SettingsModel) value;
        model.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignOutTask(model, null));
        ((TextView) activity.getBinding().signOutView).setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String fileTag, String filePath, String reason) {
        Intrinsics.checkNotNullParameter(fileTag, "fileTag");
        Intrinsics.checkNotNullParameter(filePath, "filePath");

        AddReviewViewModel viewModel = (AddReviewViewModel) this.target;
        UploadState state;
        synchronized (viewModel.mediaStates) {
            state = viewModel.findOrCreateState(fileTag);
        }

        state.status = 4;
        viewModel = (AddReviewViewModel) this.target;

        synchronized (viewModel.pendingItems) {
            Iterator iterator = viewModel.pendingItems.iterator();
            Object found;

            while (true) {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }

                found = iterator.next();

                if (Intrinsics.areEqual(((MediaItem) found).tag, state.tag)) {
                    break;
                }
            }

            MediaItem item = (MediaItem) found;
            if (item != null) {
                item.netUrl = null;
            }
        }

        viewModel = (AddReviewViewModel) this.target;
        viewModel.dispatch(new UploadStatusUpdater(viewModel, state, 0));

    }

    @Override
    public void onProgress(int progress, String fileTag, String filePath) {
        Intrinsics.checkNotNullParameter(fileTag, "fileTag");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        ArrayList logTrees = LogBuffer.entries;
        LogBuffer.logDebug("uploadVideoListener: progress " + progress);

        AddReviewViewModel viewModel = (AddReviewViewModel) this.target;
        UploadState state;
        synchronized (viewModel.mediaStates) {
            state = viewModel.findOrCreateState(fileTag);
        }

        state.status = 2;
        state.progress = progress;
        viewModel = (AddReviewViewModel) this.target;

        viewModel.dispatch(new UploadStatusUpdater(viewModel, state, 1));

    }

    @Override
    public void onTopicRemoved(Topic topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
    }
}
