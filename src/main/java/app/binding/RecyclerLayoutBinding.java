/*
 * Wraps a list layout whose root is a FrameLayout, exposing its RecyclerView under two names. The
 * two static factories inflate different layouts, look up the required child views by id and
 * either return a binding or throw a NullPointerException naming the missing view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.base.loading.LoadingLayout;
import com.garlavio.base.networkerror.NetWorkErrorLayout;

import app.binding.HeaderBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerLayoutBinding {
    public final FrameLayout root;

    public final RecyclerView recyclerView;
    /** The list under the name the search pages read. */
    public final RecyclerView list;

    public RecyclerLayoutBinding(FrameLayout root,
                                 RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.list = recyclerView;
    }

    public static RecyclerLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false the view is inflated standalone, and the cast below
        // requires the layout's root to be a FrameLayout.
        View rootView = inflater.inflate(2131493027, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131296817);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(2131296817);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }

        return new RecyclerLayoutBinding((FrameLayout) rootView, recyclerView);
    }

    public static RecyclerLayoutBinding inflateInto(
            LayoutInflater inflater,
            ViewGroup parent
    ) {
        // Passing parent with attach false lets the inflater build layout params for parent
        // without adding the view to it.
        View rootView = inflater.inflate(2131493059, parent, false);
        // id of the view checked last, reported when it is missing
        int id = 2131296596;
        // The four required views are checked in order, header, error layout, list, loading
        // layout, and id advances before each check, so if the header exists but the error layout
        // does not, the second id is reported.
        View header = ViewBindings.findChildViewById(rootView, 2131296596);
        if (header != null) {
            HeaderBinding.bind(header);
            id = 2131296603;
            if ((NetWorkErrorLayout) ViewBindings.findChildViewById(rootView, 2131296603) != null) {
                id = 2131296817;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131296817);
                if (recyclerView != null) {
                    id = 2131296828;
                    if ((LoadingLayout) ViewBindings.findChildViewById(rootView, 2131296828) != null) {
                        return new RecyclerLayoutBinding((FrameLayout) rootView, recyclerView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
