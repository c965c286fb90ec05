package app.picker;

import android.view.View;

import tuples.Pair2;

/**
 * Told when a picker wheel settles on an entry: the wheel and its (value, label) pair.
 */
public interface OnSelectListener {
    void onSelect(View view, Pair2 selected);
}
