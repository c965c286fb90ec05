package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.forms.FormItemsBinding;

import com.garlavio.R;

/**
 * Binding of the email page of the email sign-in screen (fragment_email_input): the email form
 * item and the button that asks for a code.
 */
public final class BannerItemBinding {
    public final LinearLayout root;
    public final FormItemsBinding form;
    public final TextView target;

    public BannerItemBinding(LinearLayout root, FormItemsBinding form, TextView target) {
        this.root = root;
        this.form = form;
        this.target = target;
    }

    public static BannerItemBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_email_input, container, false);
        int missingId = R.id.first_form;
        View formView = ViewBindings.findChildViewById(view, R.id.first_form);
        if (formView != null) {
            missingId = R.id.second_button;
            TextView button = ViewBindings.findChildViewById(view, R.id.second_button);
            if (button != null) {
                return new BannerItemBinding((LinearLayout) view, FormItemsBinding.bind(formView), button);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
