/*
 * Handles activity results for the post editor, with the constructor's type picking which result
 * is expected. Type 0 takes a media picker result: a camera flag leads to a camera permission
 * request, otherwise returned media items are added and processed; type 1 takes a captured image
 * path and adds it as a new local image if the list has room; type 2 adds a picked goods item to
 * the tag list unless one with the same id is already there; any other type stores a chosen cover
 * URL and path on the activity's current media item, refreshes that row and logs whether the image
 * is rotated by 90 or 270 degrees. Types 0 and 1 close the activity when nothing was added and the
 * view model has no pending items.
 */
package app.post;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.album.data.MediaItem;
import app.album.data.MediaType;
import app.post.ui.EditMediaAdapter;

import com.garlavio.data.Goods;
import com.garlavio.post.pages.EditPostActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import app.tracking.Analytics;
import utils.ToastUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import app.logging.CodecAdapterFactory;
import logs.LogBuffer;
import kotlin.jvm.internal.Intrinsics;
import app.permission.PermissionHelper;
import exif.ExifReader;

public final class EditPostResultHandler implements ActivityResultCallback {
    public final int type;
    public final EditPostActivity activity;

    public EditPostResultHandler(EditPostActivity editPostActivity, int type) {
        this.type = type;
        this.activity = editPostActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Unit doubles as a success marker: it is set to null when nothing was added, and the
        // finish checks below test for that.
        Unit unit = Unit.INSTANCE;
        int count = 0;
        // Starts true and is cleared on every path that cannot confirm a 90 or 270 degree
        // rotation.
        boolean rotated = true;
        Object result = null;
        EditPostActivity activity = this.activity;
        switch (this.type) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                int defaultState = EditPostActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = activityResult.getData();
                // A camera flag in the result means the camera was asked for from the picker
                // instead of media being returned.
                if (intent != null && intent.getBooleanExtra("camera", false)) {
                    EditMediaAdapter editMediaAdapter = activity.mediaAdapter;
                    // The camera path is taken only when the adapter is absent or has no selected
                    // item.
                    if (editMediaAdapter == null || editMediaAdapter.countSelected() <= 0) {
                        EditMediaAdapter editMediaAdapter2 = activity.mediaAdapter;
                        if (editMediaAdapter2 != null && editMediaAdapter2.countUnselected() > 0) {
                            EditMediaAdapter editMediaAdapter3 = activity.mediaAdapter;
                            // No camera once the media list is full
                            if (editMediaAdapter3 != null && editMediaAdapter3.countUnselected() > 0 && editMediaAdapter3.mediaItems.size() == 9) {
                                return;
                            }
                        }
                        // The event is recorded before the permission request, so it counts the
                        // tap whether or not permission is granted.
                        Analytics.track("Publish_camera_click");
                        PermissionHelper.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, new EditPostMediaLambda(activity, 2));
                    }
                } else {
                    Intent intent2 = activityResult.getData();
                    ArrayList<MediaItem> parcelableArrayListExtra;
                    if (intent2 != null && (parcelableArrayListExtra = intent2.getParcelableArrayListExtra("media_items")) != null) {
                        activity.addMedia(parcelableArrayListExtra);
                        // The same items are both added to the activity and passed on as an array
                        // copy to processMediaItems.
                        MediaItem[] mediaItems = parcelableArrayListExtra.toArray(new MediaItem[0]);
                        activity.processMediaItems(Arrays.copyOf(mediaItems, mediaItems.length));
                    } else {
                        unit = null;
                    }
                    // With no returned media and no pending items there is nothing to edit, so the
                    // screen closes.
                    if (unit == null && activity.getViewModel().pendingItems.isEmpty()) {
                        activity.finish();
                    }
                }
                return;
            case 1:
                ActivityResult activityResult2 = (ActivityResult) obj;
                int defaultState2 = EditPostActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent3 = activityResult2.getData();
                if (intent3 != null) {
                    BaseBundle extras = intent3.getExtras();
                    if (extras != null) {
                        // The captured image arrives as a file path in the result extras.
                        String string = extras.getString("path");
                        if (string != null) {
                            EditMediaAdapter editMediaAdapter4 = activity.mediaAdapter;
                            if (editMediaAdapter4 != null) {
                                ArrayList items = editMediaAdapter4.mediaItems;
                                if (items != null) {
                                    count = items.size();
                                }
                            }
                            MediaItem mediaItem;
                            // The limit is nine items; example: with 9 already present, 10 > 9, so
                            // a toast formatted with 9 shows for 3000 ms and no item is created.
                            if (count + 1 > 9) {
                                String string2 = activity.getString(2131886789);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                ToastUtils.show(activity, String.format(string2, Arrays.copyOf(new Object[]{9}, 1)), 3000);
                                mediaItem = null;
                            } else {
                                // Example for the id below: if the last pending id is -3 the new
                                // item gets -4, and an empty list starts at -1.
                                ArrayList arrayList = activity.pendingMedia;
                                // New local items get decreasing negative ids
                                Long id = arrayList.isEmpty() ? -1L : ((Number) CollectionsKt.last(arrayList)).longValue() - 1L;
                                mediaItem = new MediaItem(id, MediaType.IMAGE, "", new Date(System.currentTimeMillis()), Uri.fromFile(new File(string)), 0, 0, string, null, null, 0L, null, null, null, true, 0L);
                                activity.addMedia(CollectionsKt.arrayListOf(new MediaItem[]{mediaItem}));
                            }
                            if (mediaItem != null) {
                                activity.processMediaItems(mediaItem);
                            } else {
                                unit = null;
                            }
                            // result stays null on any early miss (no intent, extras or path),
                            // which leads to the same finish check as a rejected item.
                            result = unit;
                        }
                    }
                }
                if (result == null && activity.getViewModel().pendingItems.isEmpty()) {
                    activity.finish();
                }
                return;
            case 2:
                ActivityResult activityResult3 = (ActivityResult) obj;
                int defaultState3 = EditPostActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Cancelled picks change nothing.
                if (activityResult3.getResultCode() == Activity.RESULT_OK) {
                    Intent intent4 = activityResult3.getData();
                    if (intent4 != null) {
                        Goods goods = (Goods) intent4.getParcelableExtra("goods");
                        if (goods != null) {
                            ArrayList arrayList2 = activity.tagItems;
                            // Linear search for a tag with the same goods id; a match means the
                            // pick is ignored, so this path never adds a second tag with an id
                            // already listed.
                            for (Object next : arrayList2) {
                                if (Intrinsics.areEqual(((Goods) next).getGoodsId(), goods.getGoodsId())) {
                                    result = next;
                                    break;
                                }
                            }
                            if ((Goods) result == null) {
                                arrayList2.add(goods);
                                // updateTagList runs only when the list actually changed.
                                activity.updateTagList();
                            }
                            return;
                        }
                    }
                }
                return;
            default:
                ActivityResult activityResult4 = (ActivityResult) obj;
                int defaultState4 = EditPostActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activityResult4.getResultCode() == Activity.RESULT_OK) {
                    Intent intent5 = activityResult4.getData();
                    if (intent5 != null) {
                        String stringExtra = intent5.getStringExtra("url");
                        // A missing or empty URL leaves the media item and adapter untouched.
                        if (stringExtra != null && !TextUtils.isEmpty(stringExtra)) {
                            // The activity's current media item receives the cover fields; each
                            // assignment is skipped when it is null.
                            MediaItem mediaItem2 = activity.mediaItem;
                            if (mediaItem2 != null) {
                                mediaItem2.coverSelectVisible = true;
                            }
                            if (mediaItem2 != null) {
                                mediaItem2.coverUrl = stringExtra;
                            }
                            if (mediaItem2 != null) {
                                mediaItem2.coverPath = intent5.getStringExtra("path");
                            }
                            EditMediaAdapter editMediaAdapter5 = activity.mediaAdapter;
                            if (editMediaAdapter5 != null) {
                                MediaItem mediaItem3 = activity.mediaItem;
                                ArrayList items2 = editMediaAdapter5.mediaItems;
                                Intrinsics.checkNotNullParameter(items2, "<this>");
                                // indexOf relies on MediaItem equality; -1, meaning the item is no
                                // longer in the adapter, skips the row refresh.
                                int itemIndex = items2.indexOf(mediaItem3);
                                if (itemIndex >= 0) {
                                    editMediaAdapter5.notifyItemChanged(itemIndex);
                                }
                            }
                            ArrayList logEntries = LogBuffer.entries;
                            MediaItem mediaItem4 = activity.mediaItem;
                            if (mediaItem4 != null) {
                                readExif: {
                                    ExifReader exifReader;
                                    // Videos are checked through their cover image file and other
                                    // items through their own path; a null path ends the check
                                    // with rotated false.
                                    if (mediaItem4.isVideo()) {
                                        boolean debug = ExifReader.DEBUG;
                                        String coverPath = mediaItem4.coverPath;
                                        if (coverPath == null) {
                                            rotated = false;
                                            break readExif;
                                        }
                                        exifReader = new ExifReader(coverPath);
                                    } else {
                                        boolean debug = ExifReader.DEBUG;
                                        String path = mediaItem4.getPath();
                                        if (path == null) {
                                            rotated = false;
                                            break readExif;
                                        }
                                        exifReader = new ExifReader(path);
                                    }
                                    // Any exception while reading the file's attributes is printed
                                    // and counts as not rotated.
                                    try {
                                        CodecAdapterFactory.logDebug("isImageRotate90r270-------" + exifReader.getAttributeInt(0, "ImageWidth"));
                                        exifReader.getAttributeInt(0, "ImageWidth");
                                        int orientation = exifReader.getAttributeInt(1, "Orientation");
                                        // Orientation 6 and 8 are the 90/270 degree rotations
                                        if (orientation != 6 && orientation != 8) {
                                            rotated = false;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        rotated = false;
                                    }
                                }
                                // result ends as a Boolean, or stays null when there is no current
                                // media item, and only that value is logged.
                                result = rotated;
                            }
                            CodecAdapterFactory.logDebug("isImageRotate90r270:" + result);
                        }
                    }
                }
                return;
        }
    }
}
