/*
 * Two-argument callbacks for the post editor, with one class covering four behaviours chosen by
 * the type given to the constructor. Types 0 to 2 take two Booleans from a permission request.
 * When the first is TRUE they open the album, launch the album picker with counts from the media
 * adapter, or launch the photo picker. Otherwise the activity finishes, after app settings are
 * opened if the second Boolean is TRUE. Any other type takes a media item and the tapped view and
 * previews it: a local video file full screen, a remote video in the shared full-screen player, or
 * an image in the image preview.
 */
package app.post;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import app.album.data.MediaItem;
import app.common2.AppUtils;
import app.launcher.IntentLauncher;
import app.logging.CodecAdapterFactory;
import app.logging.SignInNavigator;
import app.player.FullScreenPlayer;
import app.player.PlayerViewCache;
import app.post.ui.EditMediaAdapter;
import com.garlavio.album.pages.AlbumActivity;
import com.garlavio.base.page.SelectPhotoActivity;
import com.garlavio.data.PostDetail;
import com.garlavio.data.PostDetailResult;
import com.garlavio.data.SubtitleItem;
import com.garlavio.data.SuperPlayerInfo;
import com.garlavio.eltezo.ElteZoStandardView;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.video.pages.VideoFullScreenActivity;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class EditPostMediaLambda extends Lambda implements Function2 {
    // selects which of the grouped callbacks this instance implements
    public final int type;
    /**
     * Activity that every branch reads state from and acts on; the field keeps a strong reference
     * for as long as this callback lives.
     */
    public final EditPostActivity activity;

    /**
     * Each branch casts the arguments to the types it expects, so an argument of another type
     * fails with ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Video selected count passed by type 1; it stays 0 when the activity has no media
        // adapter.
        int i = 0;
        EditPostActivity editPostActivity = this.activity;
        switch (type) {
            case 0: {
                Boolean bool = (Boolean) obj;
                Boolean bool2 = (Boolean) obj2;
                // Comparing with Boolean.TRUE treats a null flag the same as FALSE.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    editPostActivity.openAlbum();
                } else {
                    // On API level 34 and later, a partial grant of
                    // READ_MEDIA_VISUAL_USER_SELECTED still opens the album even when the first
                    // flag is not TRUE.
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ContextCompat.checkSelfPermission(editPostActivity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED) {
                        editPostActivity.openAlbum();
                    } else {
                        // With the second flag TRUE, the partial-grant check is repeated. If it
                        // passes, the album opens and the activity stays; if not, app settings are
                        // opened before finishing.
                        if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                            if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ContextCompat.checkSelfPermission(editPostActivity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED) {
                                editPostActivity.openAlbum();
                                return unit;
                            }
                            AppUtils.openAppSettings();
                        }
                        // Reached on every path where the album was not opened.
                        editPostActivity.finish();
                    }
                }
                return unit;
            }
            case 1: {
                Boolean bool3 = (Boolean) obj;
                Boolean bool4 = (Boolean) obj2;
                if (Intrinsics.areEqual(bool3, Boolean.TRUE)) {
                    ActivityResultLauncher<Intent> albumLauncher = editPostActivity.albumLauncher;
                    // With no registered album launcher, nothing is launched and the activity does
                    // not finish.
                    if (albumLauncher != null) {
                        Intent intent = new Intent(editPostActivity, AlbumActivity.class);
                        EditMediaAdapter mediaAdapter = editPostActivity.mediaAdapter;
                        // The image limit is 9 minus the adapter's countUnselected, so an adapter
                        // reporting 4 gives 5 and a missing adapter gives 9. The video limit is 1
                        // minus countSelected, so one selected video gives 0.
                        Intent selectedCountTotal = intent.putExtra("images_limited_count", 9 - (mediaAdapter != null ? mediaAdapter.countUnselected() : 0));
                        EditMediaAdapter mediaAdapter2 = editPostActivity.mediaAdapter;
                        Intent selectedCountTotal2 = selectedCountTotal.putExtra("videos_limited_count", 1 - (mediaAdapter2 != null ? mediaAdapter2.countSelected() : 0));
                        EditMediaAdapter mediaAdapter3 = editPostActivity.mediaAdapter;
                        // The two selected counts are passed unchanged, and each is 0 without an
                        // adapter.
                        Intent selectedCountTotal3 = selectedCountTotal2.putExtra("images_selected_count", mediaAdapter3 != null ? mediaAdapter3.countUnselected() : 0);
                        EditMediaAdapter mediaAdapter4 = editPostActivity.mediaAdapter;
                        if (mediaAdapter4 != null) {
                            i = mediaAdapter4.countSelected();
                        }
                        albumLauncher.launch(selectedCountTotal3.putExtra("video_selected_count", i));
                    }
                } else {
                    if (Intrinsics.areEqual(bool4, Boolean.TRUE)) {
                        AppUtils.openAppSettings();
                    }
                    editPostActivity.finish();
                }
                return unit;
            }
            case 2: {
                Boolean bool5 = (Boolean) obj;
                Boolean bool6 = (Boolean) obj2;
                // Type 2 follows the same denial handling as type 1, but on a grant it opens the
                // photo picker in type 0 without cropping.
                if (Intrinsics.areEqual(bool5, Boolean.TRUE)) {
                    Intent intent2 = new Intent(editPostActivity, SelectPhotoActivity.class);
                    intent2.putExtra("type", 0);
                    intent2.putExtra("is_crop", false);
                    intent2.resolveActivity(editPostActivity.getPackageManager());
                    ActivityResultLauncher<Intent> launcher = editPostActivity.permissionLauncher1;
                    // A missing permissionLauncher1 means no picker is launched and the activity
                    // stays open.
                    if (launcher != null) {
                        launcher.launch(intent2);
                    }
                } else {
                    if (Intrinsics.areEqual(bool6, Boolean.TRUE)) {
                        AppUtils.openAppSettings();
                    }
                    editPostActivity.finish();
                }
                return unit;
            }
            default: {
                MediaItem item = (MediaItem) obj;
                View view = (View) obj2;
                // Both checks throw NullPointerException on a null item or view before any preview
                // is chosen.
                Intrinsics.checkNotNullParameter(item, "item");
                Intrinsics.checkNotNullParameter(view, "view");
                // A local video file takes precedence. It is previewed only if the file exists and
                // has a length above 0; otherwise control falls through to the network URL
                // handling.
                if (item.isVideo() && !TextUtils.isEmpty(item.getPath())) {
                    File file = new File(item.getPath());
                    if (file.exists() && file.length() > 0) {
                        editPostActivity.startActivity(new Intent(editPostActivity, VideoFullScreenActivity.class).putExtra("path", item.getPath()).putExtra("preview", true));
                        return unit;
                    }
                }
                // Items without a network URL get no preview at all.
                if (!TextUtils.isEmpty(item.netUrl)) {
                    if (item.isVideo()) {
                        // Remote videos are previewed only in edit mode; outside edit mode,
                        // tapping one does nothing.
                        if (editPostActivity.getViewModel().editMode && !TextUtils.isEmpty(item.netUrl)) {
                            PostDetailResult postDetailResult = editPostActivity.getViewModel().postDetailResult;
                            List subtitles = null;
                            PostDetail data;
                            SuperPlayerInfo playerInfo;
                            // Player info comes from the post detail loaded into the view model,
                            // and is null when no detail or data is present.
                            if (postDetailResult != null && (data = postDetailResult.getData()) != null) {
                                playerInfo = data.getPlayerInfo();
                            } else {
                                playerInfo = null;
                            }
                            // reuse a player view that is still cached for this video
                            ElteZoStandardView cachedView;
                            // The cache stores weak references keyed by PlayerViewCache.keyOf, so
                            // an entry whose view has been collected also yields null.
                            if (playerInfo != null) {
                                String key = PlayerViewCache.keyOf(playerInfo);
                                Reference reference = (WeakReference) PlayerViewCache.cache.get(key);
                                if (reference != null) {
                                    cachedView = (ElteZoStandardView) reference.get();
                                } else {
                                    cachedView = null;
                                }
                            } else {
                                cachedView = null;
                            }
                            FullScreenPlayer fullScreenPlayer = FullScreenPlayer.INSTANCE;
                            // A cached view is shown as it is, without restarting playback.
                            if (cachedView != null) {
                                fullScreenPlayer.show(editPostActivity, cachedView, new CodecAdapterFactory(8));
                            } else {
                                // The shared player's view is created once and reused by later
                                // previews.
                                if (fullScreenPlayer.playerView == null) {
                                    fullScreenPlayer.playerView = new ElteZoStandardView(editPostActivity, null, 6);
                                }
                                ElteZoStandardView playerView = fullScreenPlayer.playerView;
                                if (playerView != null) {
                                    String netUrl = item.netUrl;
                                    // The URL was already checked to be non-empty, so this check
                                    // passes.
                                    Intrinsics.checkNotNull(netUrl);
                                    PostDetailResult postDetailResult2 = editPostActivity.getViewModel().postDetailResult;
                                    if (postDetailResult2 != null) {
                                        PostDetail data2 = postDetailResult2.getData();
                                        if (data2 != null) {
                                            Iterable videoSubtitleList = data2.getVideoSubtitleList();
                                            if (videoSubtitleList != null) {
                                                // Each subtitle becomes a pair of its HTTP URL and
                                                // language, in list order. With no detail or no
                                                // subtitle list, null is passed to startPlay.
                                                ArrayList subtitlePairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videoSubtitleList, 10));
                                                for (SubtitleItem subtitle : (Iterable<SubtitleItem>) videoSubtitleList) {
                                                    subtitlePairs.add(new Pair(subtitle.getHttpUrl(), subtitle.getLang()));
                                                }
                                                subtitles = CollectionsKt.toList(subtitlePairs);
                                            }
                                        }
                                    }
                                    // Playback starts at position 0, and the title bar is hidden
                                    // before the player is shown full screen.
                                    playerView.getBinding().player.startPlay(netUrl, subtitles, 0L);
                                    playerView.getBinding().titleBar.setVisibility(View.GONE);
                                    fullScreenPlayer.show(editPostActivity, playerView, new CodecAdapterFactory(8));
                                }
                            }
                        }
                    } else {
                        // For images, the local path is preferred over the network URL. The same
                        // string serves as the shared-element transition name and as the only
                        // entry of the preview list, opened at index 0.
                        String str = !TextUtils.isEmpty(item.getPath()) ? item.getPath() : item.netUrl;
                        view.setTransitionName(str);
                        IntentLauncher.startImagePreview(editPostActivity, CollectionsKt.listOf(str), 0, false, view);
                    }
                }
                return unit;
            }
        }
    }

    /**
     * Arity 2 matches the two arguments. The type is fixed here, so each instance always takes the
     * same branch.
     */
    public EditPostMediaLambda(EditPostActivity _this, int _id) {
        super(2);
        type = _id;
        activity = _this;
    }
}
