/*
 * Shows a popup that the back key and outside taps cannot close. It loads the image from an
 * ActivityPopup's URL with Glide and sends taps on the image to PopupClickListener. Taps on the
 * close view go to ClickDispatcher kind 0, which logs an event and cancels the dialog. The
 * constructor inflates the layout and looks up both child views, and it throws if either view is
 * missing.
 */
package app.clicks;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garlavio.data.ActivityPopup;

import androidx.viewbinding.ViewBindings;
public final class ActivityPopupDialog extends Dialog {
    public final Activity hostActivity;

    public ActivityPopupDialog(Activity aContext, final ActivityPopup data) {
        super(aContext, 2131952375);
        this.hostActivity = aContext;
        View view = LayoutInflater.from(getContext()).inflate(2131493004, null, false);
        // missingId holds the id of the lookup in progress, so if a lookup fails the exception
        // names the view that was absent. It is updated before each lookup.
        int missingId = 2131296459;
        AppCompatImageView closeView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296459);
        if (closeView != null) {
            missingId = 2131296702;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296702);
            if (imageView != null) {
                setContentView((LinearLayout) view);
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                RequestManager requestManager = Glide.with(imageView);
                requestManager.load(data.getImageUrl()).into(imageView);
                imageView.setOnClickListener(new PopupClickListener(this, 0, data));
                // ClickDispatcher kind 0 casts its target to ActivityPopupDialog, so this dialog
                // itself must be passed.
                closeView.setOnClickListener(new ClickDispatcher(0, this));
                // Returning here skips the throw below, which is reached only when one of the two
                // lookups returned null.
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
