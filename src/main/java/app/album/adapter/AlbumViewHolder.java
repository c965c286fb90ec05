/*
 * Holds direct references to the five child views of one album cell. They are copied from the
 * binding once, so the adapter can toggle them on each bind without looking them up again.
 */
package app.album.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.AlbumItemBinding;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public final TextView countText;
    public final ImageView thumbnail;
    public final View overlay;
    public final ImageView checkIcon;
    public final View selectedMask;

    public AlbumViewHolder(AlbumItemBinding binding) {
        super(binding.root);
        thumbnail = binding.thumbnail;
        countText = binding.countText;
        overlay = binding.overlay;
        checkIcon = binding.checkIcon;
        selectedMask = binding.selectedMask;
    }
}
