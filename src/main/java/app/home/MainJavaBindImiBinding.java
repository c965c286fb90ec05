/*
 * Wraps the featured tools row layout: inflate inflates it and finds its two child layouts by id,
 * and the constructor keeps the root and both children for callers.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.garlavio.R;

/**
 * Binding of the featured feed's tools row (item_featured_tools): the row of tool entries
 * (first) and the line under it (second).
 */
public final class MainJavaBindImiBinding {
    public final LinearLayoutCompat sets;
    public final LinearLayout first;
    public final LinearLayout second;

    public MainJavaBindImiBinding(LinearLayoutCompat sets, LinearLayout first, LinearLayout second) {
        this.sets = sets;
        this.first = first;
        this.second = second;
    }

    public LinearLayoutCompat getRoot() {
        return this.sets;
    }

    public static MainJavaBindImiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.item_featured_tools, parent, attach);
        // The view returned by inflate is cast to LinearLayoutCompat, so that view must be of that
        // type; both children are found under it.
        return new MainJavaBindImiBinding((LinearLayoutCompat) view, view.findViewById(R.id.featured_tools), view.findViewById(R.id.featured_tools_line));
    }
}
