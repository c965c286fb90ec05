package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters: refresh calls that name what changed, and the player hooks of
 * lists whose rows play videos (by default a list plays nothing).
 */
public abstract class RefreshableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final void refresh() {
        notifyDataSetChanged();
    }

    public final void notifyChanged() {
        refresh();
    }

    public final void refreshItems() {
        refresh();
    }

    /** Rebinds one row with a payload that says what changed, such as "progress". */
    public final void refreshItem(int position, Object payload) {
        notifyItemChanged(position, payload);
    }

    public final void notifyRemoved(int position) {
        notifyItemRemoved(position);
    }

    public boolean hasPlayingVideo() {
        return false;
    }

    public void pauseAll() {
    }

    public void releaseAll() {
    }

    public final boolean isPlaying() {
        return hasPlayingVideo();
    }

    public final void pause() {
        pauseAll();
    }

    public final void release() {
        releaseAll();
    }
}
