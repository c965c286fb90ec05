/*
 * Recycler view holder pairing a MainJavaBindImiBinding with its sets view, which becomes the item
 * view.
 */
package app.home;


import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class LinearViewHolder extends RecyclerView.ViewHolder {
    public final MainJavaBindImiBinding binding;

    public LinearViewHolder(MainJavaBindImiBinding customWeakMap) {
        super(customWeakMap.sets);
        this.binding = customWeakMap;
    }
}
