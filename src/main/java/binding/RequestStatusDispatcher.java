/*
 * Holds the single RecyclerView that is the whole featured-list row layout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.R;

/**
 * Binding of the featured feed's recommended-products row: one horizontal list.
 */
public final class RequestStatusDispatcher {
    public final RecyclerView recyclerView;

    public RequestStatusDispatcher(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static RequestStatusDispatcher inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The cast needs the layout's root to be the RecyclerView itself; attach is passed
        // straight to the inflater.
        return new RequestStatusDispatcher((RecyclerView) inflater.inflate(R.layout.item_featured_list, parent, attach));
    }
}
