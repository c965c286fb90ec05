/*
 * Holds the property values a transition captured for one view, plus the transitions that captured
 * them. Two instances are equal when they refer to the same view object and have equal value maps.
 * hashCode combines the same two parts, so the view must be non-null for hashing.
 */
package transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import util.PreferenceStore;

import app.dispatch2.DataSourceChecks;

public final class TransitionValues {

    public final View view;
    public final HashMap values = new HashMap();
    public final ArrayList<Transition> targetedTransitions = new ArrayList<Transition>();

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TransitionValues) {
            TransitionValues other = (TransitionValues) o;
            return view == other.view && values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: a view hash of 2 and a values hash of 5 give 31*2+5 = 67.
        int result = 31 * view.hashCode();
        result = result + values.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        returnValue = PreferenceStore.concat(DataSourceChecks.builderOf(returnValue, "    view = ")
                .append(view).append("\n").toString(), "    values:");
        // Each key is appended as an indented 'key: value' line ending in a newline.
        for (String s: (Iterable<String>) this.values.keySet()) {
            returnValue = returnValue + "    " + s + ": " + this.values.get(s) + "\n";
        }
        return returnValue;
    }

}
