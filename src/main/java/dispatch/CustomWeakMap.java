package dispatch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.R;

/**
 * Binding of a section title of the featured feed (item_featured_title): the title
 * (second) and the "more" action on its right (first).
 */
public final class CustomWeakMap {
    public final ConstraintLayout sets;
    public final TextView first;
    public final TextView second;

    public CustomWeakMap(ConstraintLayout sets, TextView first, TextView second) {
        this.sets = sets;
        this.first = first;
        this.second = second;
    }

    public static CustomWeakMap inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.item_featured_title, parent, attach);
        return new CustomWeakMap((ConstraintLayout) view, view.findViewById(R.id.featured_title_more), view.findViewById(R.id.featured_title));
    }
}
