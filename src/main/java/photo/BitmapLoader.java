package photo;

import com.garlavio.post.pages.EditPostActivity;

import app.album.data.MediaItem;
import app.post.ui.EditMediaAdapter;

import java.util.ArrayList;

import upload.UploadState;

/**
 * Shows an upload state on the post editor's media grid: the row of the item with the state's tag
 * is redrawn with the state as its payload (pending, uploading with its progress, done, failed).
 */
public final class BitmapLoader {
    public final EditPostActivity activity;

    public BitmapLoader(EditPostActivity activity) {
        this.activity = activity;
    }

    public void bindItemState(UploadState state) {
        EditMediaAdapter adapter = this.activity.mediaAdapter;
        if (adapter == null || state == null) {
            return;
        }
        ArrayList<MediaItem> items = adapter.mediaItems;
        for (int i = 0; i < items.size(); i++) {
            if (state.tag != null && state.tag.equals(items.get(i).tag)) {
                adapter.notifyItemChanged(i, state);
                return;
            }
        }
    }

    public void updateItemState(UploadState state) {
        bindItemState(state);
    }

    public void dispatch(UploadState state) {
        bindItemState(state);
    }
}
