/*
 * Drives the screen for writing a new post or editing an existing one. onCreate first builds the
 * view binding, and every other method depends on it. onCreate also registers the result
 * launchers, settles the challenge id from the activity stack or the intent, starts the view-model
 * jobs and wires adapters, observers and listeners. Picked media goes through addMedia into the
 * media adapter's list, which is built over the view model's pendingItems; processMediaItems then
 * resets each item's upload state and launches the upload jobs. The publish label's alpha and the
 * editor's minimum lines are recomputed from pendingItems after media changes, and
 * bindChallengeList uses challengeId to preselect a challenge.
 */
package com.garlavio.post.pages;

import app.privacy.dialog.PolicyDialog;

import utils.ToastUtils;

import app.binding.CourseDetailBinding;
import app.binding.IconLabelBinding;

import tuner.TunerEngine;

import decoration.HorizontalSpacingDecoration;

import collections.ListUtils;

import app.post.ui.GoodsAdapter;
import app.post.ui.EditMediaAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.post.EditPostResultHandler;
import app.post.EditPostMediaLambda;
import app.post.EditPostClickListener;
import app.post.EditPostResultLambda;
import app.post.ChallengeListCallback;
import app.post.EditPostStoreProvider;
import app.post.EditPostFactoryProvider;
import app.post.PublishFocusListener;
import app.post.TopicListCallback;

import app.post.comment.SubmitPostJob;
import app.post.comment.PostDetailLoader;
import app.post.comment.LoadLiveDataJob;
import app.post.comment.CompressAndUploadImagesJob;
import app.post.comment.UploadVideoCoverJob;

import kotlin.Unit;

import app.album.data.MediaItem;

import app.dispatch.CallbackDispatcher;
import app.dispatch.PlaybackHelper;
import app.clicks.FunctionObserverAdapter;
import app.decor.ListSpacingDecoration;
import app.logging.CodecAdapterFactory;
import app.analytics.EventParamCollector;
import app.common2.SharedState;
import app.holder.ComponentHolder;
import app.ui.ScrollToPositionRunnable;
import app.challenge.banner.ChallengeAdapter;
import photo.BitmapLoader;
import watchers.TextWatcherAdapter;
import logs.LogBuffer;
import upload.UploadState;
import androidx.viewbinding.ViewBindings;
import app.util.DensityUtils;
import appcontext.AppContextHolder;
import app.permission.PermissionHelper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garlavio.DonnerApplication;
import com.garlavio.R;
import com.garlavio.album.pages.AlbumActivity;
import com.garlavio.base.loading.LoadingLayout;
import com.garlavio.challenge.pages.ChallengeActivity;
import com.garlavio.data.Challenge;
import com.garlavio.fcm.MessageTransferActivity;
import com.garlavio.group.pages.GroupActivity;
import com.garlavio.post.viewmodel.EditPostViewModel;
import com.garlavio.topic.pages.TopicActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.content.pm.PackageManager;

/**
 * The activity fields are public so the numbered listener, lambda and handler objects built with
 * this activity can reach them.
 */
public final class EditPostActivity extends Hilt_EditPostActivity {
    public static final int STABLE = 0;
    /**
     * Assigned only in onCreate once every required view is found; every view access in the other
     * methods reads it, so they must run after onCreate.
     */
    public CourseDetailBinding viewBinding;
    // the same binding under the name the click and result handlers read
    public CourseDetailBinding binding;
    /**
     * Resolved on first getViewModel call through the two store providers and the factory provider
     * given in the constructor.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Null until onCreate creates it, which is why addMedia, requestMediaPermissions and openAlbum
     * check it before use.
     */
    public EditMediaAdapter mediaAdapter;
    /**
     * Registered in onCreate and used by openAlbum; its result goes to EditPostResultHandler with
     * index 0.
     */
    public ActivityResultLauncher albumLauncher;
    /**
     * Each of these three launchers gets its own EditPostResultHandler index, 1 to 3, in onCreate.
     */
    public ActivityResultLauncher previewLauncher;
    public ActivityResultLauncher editLauncher;
    public ActivityResultLauncher extraLauncher;
    public final ArrayList topicItems;
    /**
     * Copied into the goods adapter by updateTagList; an empty list hides the tag row.
     */
    public final ArrayList tagItems;
    /**
     * Filled in onCreate, first from a ChallengeActivity lower in the stack and then overridden by
     * a non-empty "challenge_id" extra; bindChallengeList preselects it and scrolls to it.
     */
    public String challengeId;
    public MediaItem currentMediaItem;
    // the video whose cover is being picked, under the name the cover result reads
    public MediaItem mediaItem;
    // ids of the photos taken for the post (the newest last), under the name the camera result reads
    public final ArrayList pendingMedia = new ArrayList();
    // the photo, goods and cover launchers under the names their callers read
    public ActivityResultLauncher permissionLauncher1;
    public ActivityResultLauncher permissionLauncher2;
    public ActivityResultLauncher permissionLauncher3;

    /**
     * Only the view-model handle and the two empty lists are set up here; views and launchers wait
     * for onCreate.
     */
    public EditPostActivity() {
        super();
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EditPostViewModel.class), new EditPostStoreProvider(this, 1), new EditPostFactoryProvider(this), new EditPostStoreProvider(this, 2));
        this.topicItems = new ArrayList();
        this.tagItems = new ArrayList();
    }

    /**
     * Shows the challenge row and its title only for a non-null, non-empty list; otherwise both
     * are hidden. The row gets a vertical layout, a spacing decoration of 5, and a
     * ChallengeAdapter whose TunerEngine listener carries the flag and this activity. The current
     * challengeId is preselected before the adapter is attached.
     */
    public static final void access$bindChallengeList(EditPostActivity editPostActivity, List list, boolean flag) {
        if (list != null) {
            if (!list.isEmpty()) {
                ((RecyclerView) editPostActivity.viewBinding.challengeList).setVisibility(View.VISIBLE);
                ((TextView) editPostActivity.viewBinding.challengeTitle).setVisibility(View.VISIBLE);
                int i2 = 0;
                // The decoration count is read once before the removals, so the spacing added
                // below is not stacked on top of earlier ones when the list is rebound.
                int decorationCount = ((RecyclerView) editPostActivity.viewBinding.challengeList).getItemDecorationCount();
                for (int i = 0; i < decorationCount; i++) {
                    ((RecyclerView) editPostActivity.viewBinding.challengeList).removeItemDecorationAt(i);
                }
                if (list.size() == 1) {
                    ((RecyclerView) editPostActivity.viewBinding.challengeList).setLayoutManager(new LinearLayoutManager(editPostActivity, LinearLayoutManager.VERTICAL, false));
                } else {
                    ((RecyclerView) editPostActivity.viewBinding.challengeList).setLayoutManager(new LinearLayoutManager(editPostActivity, LinearLayoutManager.VERTICAL, false));
                }
                ((RecyclerView) editPostActivity.viewBinding.challengeList).addItemDecoration(new HorizontalSpacingDecoration(5));
                // The listener is handed the flag and the activity so selection callbacks from the
                // adapter can reach back to this screen.
                TunerEngine listener = new TunerEngine();
                listener.flag = flag;
                listener.owner = editPostActivity;
                ChallengeAdapter challengeAdapter = new ChallengeAdapter(editPostActivity, list, true, flag, listener);
                challengeAdapter.selectChallenge(editPostActivity.challengeId);
                ((RecyclerView) editPostActivity.viewBinding.challengeList).setAdapter(challengeAdapter);
                // A scroll is only scheduled when the selected challenge sits at index 2 or later.
                // For example, an id matching the item at index 3 posts a scroll to position 3,
                // while a match at index 0 or 1 posts nothing.
                if (!TextUtils.isEmpty(editPostActivity.challengeId)) {
                    int size = list.size();
                    while (i2 < size) {
                        if (i2 >= 2 && Intrinsics.areEqual(editPostActivity.challengeId, ((Challenge) list.get(i2)).getChallengeId())) {
                            RecyclerView recyclerView = (RecyclerView) editPostActivity.viewBinding.challengeList;
                            // The scroll is posted rather than run directly, so it executes on the
                            // UI thread after the newly set adapter has had a chance to lay out
                            // its items.
                            recyclerView.post(new ScrollToPositionRunnable(recyclerView, i2, 1));
                            // Stops at the first matching challenge, so a duplicate id further
                            // down is never scrolled to.
                            return;
                        }
                        i2++;
                    }
                }
                return;
            }
        }
        ((RecyclerView) editPostActivity.viewBinding.challengeList).setVisibility(View.GONE);
        ((TextView) editPostActivity.viewBinding.challengeTitle).setVisibility(View.GONE);
    }

    /**
     * Appends picked media to the adapter list, capped at nine items in total. Each item first
     * gets a fresh random tag, which processMediaItems later uses as the key for its upload state.
     * The adapter is then notified, the publish alpha is recomputed, the row scrolls to the end
     * and the editor's minimum lines are updated.
     */
    public final void addMedia(ArrayList arrayList) {
        EditMediaAdapter editMediaAdapter = this.mediaAdapter;
        // With no adapter or list yet, the existing count is treated as zero.
        int size = (editMediaAdapter == null || editMediaAdapter.mediaItems == null) ? 0 : this.mediaAdapter.mediaItems.size();
        // The whole batch is rejected when it would pass nine. For example, 7 existing items plus
        // 3 picked gives 10, so the reminder toast is formatted with 9 and nothing is added.
        if ((arrayList.size() + size) > 9) {
            String string = getString(R.string.post_picture_remind);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ToastUtils.showToast(this, String.format(string, 9), 3000);
            return;
        }
        ArrayList arrayList2 = new ArrayList(ListUtils.copy(arrayList));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            MediaItem mediaItem = (MediaItem) it.next();
            String tag = UUID.randomUUID().toString();
            // Tags are kept at exactly 36 characters
            if (tag.length() > 36) {
                tag = tag.substring(0, 36);
            } else if (tag.length() < 36) {
                StringBuilder builder = new StringBuilder(tag);
                int missing = 36 - tag.length();
                for (int i = 0; i < missing; i++) {
                    builder.append("A");
                }
                tag = builder.toString();
            }
            // The tag is written into the caller's MediaItem objects themselves, before they are
            // added to the list.
            mediaItem.tag = tag;
            arrayList2.add(Unit.INSTANCE);
        }
        EditMediaAdapter editMediaAdapter2 = this.mediaAdapter;
        if (editMediaAdapter2 != null) {
            ArrayList mediaItems = editMediaAdapter2.mediaItems;
            // Captured before adding: an item count above the list size means the adapter
            // currently shows one extra trailing cell besides the media.
            boolean hadSlot = editMediaAdapter2.getItemCount() > mediaItems.size();
            mediaItems.addAll(arrayList);
            // Rebinds the item that was last before this batch with the "layout_other" payload.
            // When the list reaches exactly two items that is position 0; for example, adding one
            // item to two gives size 3 and rebinds position 1.
            if (mediaItems.size() == 2) {
                editMediaAdapter2.notifyItemChanged(0, "layout_other");
            }
            if (mediaItems.size() > 2) {
                editMediaAdapter2.notifyItemChanged(mediaItems.size() - 2, "layout_other");
            }
            // New items are announced at the end. For example, 4 existing plus 2 picked inserts
            // positions 4 and 5.
            editMediaAdapter2.notifyItemRangeInserted(mediaItems.size() - arrayList.size(), arrayList.size());
            // The trailing slot goes once a video leads the list or it holds nine items.
            if (hadSlot && editMediaAdapter2.getItemCount() == mediaItems.size()) {
                editMediaAdapter2.notifyItemRemoved(mediaItems.size());
            }
        }
        updatePublishButtonAlpha();
        EditMediaAdapter editMediaAdapter3 = this.mediaAdapter;
        if (editMediaAdapter3 != null) {
            ArrayList mediaItems = editMediaAdapter3.mediaItems;
            if (mediaItems != null) {
                int count = mediaItems.size();
                // Scrolls the horizontal media row to the last item so that the newly added media
                // is in view.
                if (count > 0) {
                    ((RecyclerView) this.viewBinding.mediaList).scrollToPosition(count - 1);
                }
            }
        }
        updateEditTextMinLines();
    }

    /**
     * Public entry point that forwards to access$bindChallengeList unchanged.
     */
    public static void bindChallengeList(EditPostActivity activity, List list, boolean flag) {
        access$bindChallengeList(activity, list, flag);
    }

    /**
     * Each call goes through the lazy handle, so the same view model instance is returned every
     * time after the first.
     */
    public final EditPostViewModel getViewModel() {
        return (EditPostViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Decides whether picking more media is allowed and then opens the album or asks for
     * permission. It does nothing when countSelected is above zero, or when countUnselected is
     * above zero and the list already holds nine items. On Android 13 and later it checks both
     * media-read permissions; on older versions it always goes through a READ_EXTERNAL_STORAGE
     * request.
     */
    public final void requestMediaPermissions() {
        EditMediaAdapter editMediaAdapter = this.mediaAdapter;
        if (editMediaAdapter != null && editMediaAdapter.countSelected() > 0) {
            return;
        }
        editMediaAdapter = this.mediaAdapter;
        if (editMediaAdapter != null && editMediaAdapter.countUnselected() > 0) {
            EditMediaAdapter currentAdapter = this.mediaAdapter;
            if (currentAdapter != null && currentAdapter.countUnselected() > 0 && currentAdapter.mediaItems.size() == 9) {
                return;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] strArr = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
            String[] permissions = Arrays.copyOf(strArr, 2);
            String denied = null;
            int i = 0;
            // Stops at the first permission the application context lacks, and keeps it in denied;
            // denied stays null only when both are granted.
            while (i < permissions.length) {
                String permission = permissions[i];
                DonnerApplication donnerApplication = DonnerApplication.instance;
                if (AppContextHolder.getApp().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    denied = permission;
                    break;
                }
                i++;
            }
            // All granted, or on Android 14+ access was granted to selected media only
            if (denied == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED)) {
                openAlbum();
                return;
            }
            // At least one permission is missing and partial access is not granted, so both are
            // requested together; the outcome goes to EditPostMediaLambda index 0.
            PermissionHelper.requestPermissions(this, Arrays.copyOf(strArr, 2), new EditPostMediaLambda(this, 0));
            return;
        }
        // On versions before Android 13 the album is never opened directly from here; the
        // request's outcome goes to EditPostMediaLambda index 1.
        PermissionHelper.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new EditPostMediaLambda(this, 1));
    }

    /**
     * Launches AlbumActivity with the remaining quotas and current counts; it does nothing if the
     * album launcher is not registered yet. For example, with countUnselected at 3 and
     * countSelected at 0 the extras are images_limited_count 6, videos_limited_count 1,
     * images_selected_count 3 and video_selected_count 0.
     */
    public final void openAlbum() {
        ActivityResultLauncher launcher = this.albumLauncher;
        if (launcher != null) {
            Intent intent = new Intent(this, AlbumActivity.class);
            int countUnselected = 9 - (this.mediaAdapter != null ? this.mediaAdapter.countUnselected() : 0);
            int videosLimited = 1 - (this.mediaAdapter != null ? this.mediaAdapter.countSelected() : 0);
            int imagesSelected = this.mediaAdapter != null ? this.mediaAdapter.countUnselected() : 0;
            int videosSelected = this.mediaAdapter != null ? this.mediaAdapter.countSelected() : 0;
            launcher.launch(intent.putExtra("images_limited_count", countUnselected).putExtra("videos_limited_count", videosLimited).putExtra("images_selected_count", imagesSelected).putExtra("video_selected_count", videosSelected));
        }
    }

    /**
     * The editor gets two minimum lines while pendingItems is empty and one once any media is
     * pending.
     */
    public final void updateEditTextMinLines() {
        ((EditText) this.viewBinding.contentEdit).setMinLines(getViewModel().pendingItems.isEmpty() ? 2 : 1);
    }

    /**
     * Sets the publish label to alpha 1.0 or 0.5. An empty pendingItems list also counts as not
     * ready. For example, three items where the second has an empty netUrl breaks out with i = 0,
     * which gives 0.5.
     */
    public final void updatePublishButtonAlpha() {
        int i;
        if (!getViewModel().pendingItems.isEmpty()) {
            ArrayList arrayList = getViewModel().pendingItems;
            // Fully opaque only when every item has been uploaded
            i = 1;
            for (Object item : arrayList) {
                if (TextUtils.isEmpty(((MediaItem) item).netUrl)) {
                    i = 0;
                    break;
                }
            }
        } else {
            i = 0;
        }
        ((IconLabelBinding) this.viewBinding.titleBar).label.setAlpha(i != 0 ? 1.0f : 0.5f);
    }

    /**
     * Mirrors tagItems into the tag row. The goods list is cleared and refilled, then the whole
     * list is refreshed. If the row's adapter is not a GoodsAdapter, the row is still shown but
     * nothing is copied.
     */
    public final void updateTagList() {
        ArrayList arrayList = tagItems;
        GoodsAdapter goodsAdapter = null;
        if (arrayList != null && !arrayList.isEmpty()) {
            ((RecyclerView) this.viewBinding.tagList).setVisibility(View.VISIBLE);
            RecyclerView.Adapter adapter = ((RecyclerView) this.viewBinding.tagList).getAdapter();
            if (adapter instanceof GoodsAdapter) {
                goodsAdapter = (GoodsAdapter) adapter;
            }
            if (goodsAdapter != null) {
                ArrayList goodsList = goodsAdapter.goodsList;
                goodsList.clear();
                if (!arrayList.isEmpty()) {
                    goodsList.addAll(arrayList);
                }
                goodsAdapter.notifyDataSetChanged();
            }
        } else {
            ((RecyclerView) this.viewBinding.tagList).setVisibility(View.GONE);
        }
    }

    /**
     * Starts uploads for newly added media. Each tagged item has its state reset to status 1 and
     * progress 0 and bound through the view model's BitmapLoader; untagged items skip this step
     * but still join the uploads. All non-video items go to a single CompressAndUploadImagesJob.
     * Only the first video is handled: an empty path is just logged, and otherwise the item is
     * reported changed and its cover is uploaded. An empty argument list does nothing.
     */
    public final void processMediaItems(MediaItem... mediaItemArr) {
        EditPostViewModel viewModel = getViewModel();
        viewModel.getClass();
        if (mediaItemArr.length != 0) {
            for (MediaItem mediaItem : mediaItemArr) {
                String tag = mediaItem.tag;
                if (tag != null) {
                    UploadState orCreateItemState = viewModel.getOrCreateItemState(tag);
                    orCreateItemState.status = 1;
                    orCreateItemState.progress = 0;
                    BitmapLoader bitmapLoader = viewModel.adapter;
                    // The loader is assigned in onCreate; before that, states are still reset but
                    // not bound to any view.
                    if (bitmapLoader != null) {
                        bitmapLoader.bindItemState(orCreateItemState);
                    }
                }
            }

            ArrayList arrayList = new ArrayList();
            for (MediaItem mediaItem2 : mediaItemArr) {
                if (!mediaItem2.isVideo()) {
                    arrayList.add(mediaItem2);
                }
            }
            MediaItem[] imageItems = (MediaItem[]) arrayList.toArray(new MediaItem[0]);

            MediaItem[] mediaItemArr2 = Arrays.copyOf(imageItems, imageItems.length);
            // No image job is launched for a batch that contains only videos.
            if (mediaItemArr2.length != 0) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompressAndUploadImagesJob(mediaItemArr2, viewModel, null));
            }
            ArrayList arrayList2 = new ArrayList();
            for (MediaItem mediaItem3 : mediaItemArr) {
                if (mediaItem3.isVideo()) {
                    arrayList2.add(mediaItem3);
                }
            }
            MediaItem[] mediaItemArr3 = (MediaItem[]) arrayList2.toArray(new MediaItem[0]);
            if (mediaItemArr3.length >= 1) {
                MediaItem mediaItem4 = mediaItemArr3[0];
                if (TextUtils.isEmpty(mediaItem4.getPath())) {
                    ArrayList entries = LogBuffer.entries;
                    CodecAdapterFactory.logInfo("path is empty.");
                } else {
                    viewModel.onItemChanged(mediaItem4);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadVideoCoverJob(viewModel, mediaItem4, null));
                }
            }
        }
    }

    /**
     * Logs the "Publish_quit_show" event with an empty bundle, then shows a two-button dialog. The
     * secondary button uses the ok text and a CallbackDispatcher bound to this activity; the
     * primary button uses the quit text and its own listener.
     */
    public final void showQuitDialog() {
        EventParamCollector.logEvent(new Bundle(), "Publish_quit_show");
        PolicyDialog progressDialog = new PolicyDialog(this, 3);
        progressDialog.setMessage(R.string.confirm_to_quit_edit_post);
        progressDialog.setTitle(R.string.you_have_unpublished_posts);
        progressDialog.setSecondaryButton(R.string.ok, false);
        progressDialog.setPrimaryButton(R.string.quit, true);
        progressDialog.setSecondaryListener(new CallbackDispatcher(17, this));
        progressDialog.setPrimaryListener(new CodecAdapterFactory(9));
        progressDialog.show();
    }

    /**
     * Back never leaves the screen directly; whether the activity closes is up to the quit
     * dialog's listeners.
     */
    @Override
    public final void onBackPressed() {
        showQuitDialog();
    }

    /**
     * Inflates the layout and looks up each required child by id inside the labelled block. A
     * missing view breaks out of the block to the throw at the end, which reports missingId. Once
     * every view is found, it assigns the binding, registers the launchers, settles the challenge
     * id and edit mode, launches the loading jobs, and wires adapters, observers and listeners.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Inflated without a parent and not attached; the root becomes the content view only after
        // every lookup has succeeded.
        View view = LayoutInflater.from(this).inflate(2131492917, null, false);
        // missingId is updated before each lookup, so the final exception names the id that
        // actually failed.
        int missingId = 2131296334;
        bind:
        {
            AppCompatImageView actionImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296334);
            if (actionImage == null) {
                break bind;
            }
            missingId = 2131296335;
            TextView actionText = (TextView) ViewBindings.findChildViewById(view, 2131296335);
            if (actionText == null) {
                break bind;
            }
            missingId = 2131296440;
            RecyclerView challengeList = (RecyclerView) ViewBindings.findChildViewById(view, 2131296440);
            if (challengeList == null) {
                break bind;
            }
            missingId = 2131296443;
            TextView challengeTitle = (TextView) ViewBindings.findChildViewById(view, 2131296443);
            if (challengeTitle == null) {
                break bind;
            }
            missingId = 2131296496;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, 2131296496);
            if (scrollView == null) {
                break bind;
            }
            missingId = 2131296817;
            RecyclerView mediaList = (RecyclerView) ViewBindings.findChildViewById(view, 2131296817);
            if (mediaList == null) {
                break bind;
            }
            missingId = 2131296823;
            // The LoadingLayout here, and the RelativeLayout below, are only checked for presence
            // and are not kept in the binding.
            if ((LoadingLayout) ViewBindings.findChildViewById(view, 2131296823) == null) {
                break bind;
            }
            missingId = 2131297024;
            EditText contentEdit = (EditText) ViewBindings.findChildViewById(view, 2131297024);
            if (contentEdit == null) {
                break bind;
            }
            missingId = 2131297388;
            View titleBarView = ViewBindings.findChildViewById(view, 2131297388);
            if (titleBarView == null) {
                break bind;
            }
            // The title bar's two children are looked up inside the title bar view itself. If the
            // label is missing, icon stays null and innerId still holds the label's id, so the
            // exception names the label.
            int innerId = 2131296877;
            TextView label = (TextView) ViewBindings.findChildViewById(titleBarView, 2131296877);
            ImageView icon = null;
            if (label != null) {
                innerId = 2131297387;
                icon = (ImageView) ViewBindings.findChildViewById(titleBarView, 2131297387);
            }
            if (icon == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(titleBarView.getResources().getResourceName(innerId)));
            }
            ConstraintLayout titleBarLayout = (ConstraintLayout) titleBarView;
            IconLabelBinding titleBar = new IconLabelBinding(label, icon);
            missingId = 2131297417;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131297417) == null) {
                break bind;
            }
            missingId = 2131297418;
            RecyclerView tagList = (RecyclerView) ViewBindings.findChildViewById(view, 2131297418);
            if (tagList == null) {
                break bind;
            }
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            CourseDetailBinding inflate = new CourseDetailBinding();
            inflate.actionImage = actionImage;
            inflate.actionText = actionText;
            inflate.challengeList = challengeList;
            inflate.challengeTitle = challengeTitle;
            inflate.scrollView = scrollView;
            inflate.mediaList = mediaList;
            inflate.contentEdit = contentEdit;
            inflate.titleBar = titleBar;
            inflate.tagList = tagList;
            // The submit, content-input and icon-label fields are aliases for the same views
            // already stored above.
            inflate.submitButton = actionText;
            inflate.contentInput = contentEdit;
            inflate.iconLabel = titleBar;
            viewBinding = inflate;
            // Both fields point to the same binding, so the handlers that read binding and the
            // methods here that read viewBinding see the same views.
            binding = inflate;
            setContentView(rootLayout);


            // The launchers are registered here in onCreate because AndroidX requires
            // registerForActivityResult to be called before the activity is started.
            this.albumLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EditPostResultHandler(this, 0));
            this.previewLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EditPostResultHandler(this, 1));
            this.editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EditPostResultHandler(this, 2));
            this.extraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EditPostResultHandler(this, 3));
            // These are aliases only; launching any of them goes through the launcher registered
            // just above it.
            this.permissionLauncher1 = this.previewLauncher;
            this.permissionLauncher2 = this.editLauncher;
            this.permissionLauncher3 = this.extraLauncher;

            // Take the challenge id from a ChallengeActivity further down the stack
            ArrayList store = SharedState.store.activities;
            // The walk starts one below the top entry and goes downward only while entries are
            // group, topic, challenge or message-transfer activities; it stops at the first entry
            // of any other type. Because the id is taken only while challengeId is still empty,
            // the nearest ChallengeActivity wins. For example, with Main, Challenge(A), Topic and
            // then the top entry, Topic is skipped, A is taken, and Main ends the walk.
            for (int index = store.size() - 2; -1 < index
                    && (store.get(index) instanceof GroupActivity
                    || store.get(index) instanceof TopicActivity
                    || store.get(index) instanceof ChallengeActivity
                    || store.get(index) instanceof MessageTransferActivity); index--) {
                Activity activity = (Activity) store.get(index);
                if (activity != null && (Activity) store.get(index) instanceof ChallengeActivity && TextUtils.isEmpty(this.challengeId)) {
                    this.challengeId = activity.getIntent().getStringExtra("id");
                }
            }
            Intent intent = getIntent();
            if (intent != null) {
                String stringExtra = intent.getStringExtra("challenge_id");
                if (stringExtra != null) {
                    // A non-empty "challenge_id" extra replaces whatever the stack walk found.
                    if (TextUtils.isEmpty(stringExtra) == false) {
                        this.challengeId = stringExtra;
                    }
                }
            }

            EditPostViewModel modeViewModel = getViewModel();
            Intent modeIntent = getIntent();
            // Edit mode is off unless the intent explicitly sets "edit_mode".
            modeViewModel.editMode = modeIntent != null ? modeIntent.getBooleanExtra("edit_mode", false) : false;
            // Only a new post asks for media access at start, and that may open the album straight
            // away.
            if (!getViewModel().editMode) {
                requestMediaPermissions();
            }
            EditPostViewModel detailViewModel = getViewModel();
            Intent postIntent = getIntent();
            String postId = postIntent != null ? postIntent.getStringExtra("post_id") : null;
            // The detail loader is launched even when there is no "post_id" extra, in which case
            // it receives null.
            BuildersKt.launch(ViewModelKt.getViewModelScope(detailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostDetailLoader(postId, detailViewModel, null));
            EditPostViewModel liveDataViewModel = getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(liveDataViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLiveDataJob(liveDataViewModel, null));
            Intent checkIntent = getIntent();
            // Challenges are fetched only when there is no post id; ChallengeListCallback receives
            // the result.
            if (TextUtils.isEmpty(checkIntent != null ? checkIntent.getStringExtra("post_id") : null)) {
                EditPostViewModel challengeViewModel = getViewModel();
                ChallengeListCallback challengeListCallback = new ChallengeListCallback(this);
                BuildersKt.launch(ViewModelKt.getViewModelScope(challengeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitPostJob(challengeListCallback, challengeViewModel, null));
            }

            CourseDetailBinding binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((IconLabelBinding) binding.titleBar).label.setVisibility(View.GONE);
            binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((RecyclerView) binding.mediaList).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((RecyclerView) binding.mediaList).addItemDecoration(new ListSpacingDecoration(9));
            // The media adapter is built over the view model's pendingItems together with the view
            // model and five callbacks bound to this activity.
            EditMediaAdapter adapter = new EditMediaAdapter(this, getViewModel().pendingItems, getViewModel(), new EditPostMediaLambda(this, 3), new EditPostStoreProvider(this, 0), new EditPostResultLambda(this, 3), new EditPostResultLambda(this, 4), new EditPostResultLambda(this, 0));
            this.mediaAdapter = adapter;
            binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((RecyclerView) binding.mediaList).setAdapter(adapter);

            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(getColor(R.color.tag_bg_color));
            drawable.setSize(DensityUtils.toPx(5), DensityUtils.toPx(5));
            binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((RecyclerView) binding.tagList).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((RecyclerView) binding.tagList).addItemDecoration(new ListSpacingDecoration(5));
            GoodsAdapter goodsAdapter = new GoodsAdapter(this, new ComponentHolder(20, this));
            binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((RecyclerView) binding.tagList).setAdapter(goodsAdapter);
            // These observers are tied to this activity's lifecycle, so updates stop being
            // delivered once it is destroyed.
            getViewModel().detailLoaded.observe(this, new FunctionObserverAdapter(1, new EditPostResultLambda(this, 1)));
            getViewModel().contentText.observe(this, new FunctionObserverAdapter(1, new EditPostResultLambda(this, 2)));
            getViewModel().topics.observe(this, new FunctionObserverAdapter(1, TopicListCallback.INSTANCE));
            // From here on, processMediaItems can bind upload states through this loader.
            getViewModel().adapter = new BitmapLoader(this);
            getViewModel().playbackHelper = new PlaybackHelper((Object) this);
            binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((IconLabelBinding) binding.titleBar).icon.setOnClickListener(new EditPostClickListener(this, 0));
            binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((IconLabelBinding) binding.titleBar).label.setOnClickListener(new EditPostClickListener(this, 1));
            binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((ScrollView) binding.scrollView).setOnClickListener(new EditPostClickListener(this, 2));
            binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((TextView) binding.actionText).setOnClickListener(new EditPostClickListener(this, 3));
            binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((AppCompatImageView) binding.actionImage).setOnClickListener(new EditPostClickListener(this, 4));
            binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((EditText) binding.contentEdit).setOnFocusChangeListener(new PublishFocusListener());
            binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((EditText) binding.contentEdit).addTextChangedListener(new TextWatcherAdapter(1, this));
            // Sets the editor's starting minimum lines and the tag row's visibility before any
            // data has arrived.
            updateEditTextMinLines();
            updateTagList();
            return;
        }
        // Reached only through a break out of the bind block; getResourceName turns missingId into
        // a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

}
