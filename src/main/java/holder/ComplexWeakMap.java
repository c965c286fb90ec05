package holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.R;

/**
 * Binding of the featured feed's posts section: one vertical list of post rows.
 */
public final class ComplexWeakMap {
    public final RecyclerView target;

    public ComplexWeakMap(RecyclerView target) {
        this.target = target;
    }

    public static ComplexWeakMap inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new ComplexWeakMap((RecyclerView) inflater.inflate(R.layout.item_featured_list, parent, attach));
    }
}
