/*
 * Callback for a SignMarkingResult that shows a reward popup only when the result carries data
 * with showReward set. It builds a PopupDialog on the held activity, inflates its layout and binds
 * the two required image views by id. The dialog cannot be dismissed by the back key or an outside
 * touch, and each of its two image buttons gets a DialogClickListener with its own mode.
 */
package app.clicks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.metronome.ui.PopupDialog;

import com.garlavio.R;
import com.garlavio.data.SignMarkingResult;
import com.garlavio.main.pages.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.dialog.DialogClickListener;
import androidx.viewbinding.ViewBindings;
public final class SignMarkingRewardFunction extends Lambda implements Function1 {

    public final MainActivity activity;

    public SignMarkingRewardFunction(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        SignMarkingResult it = (SignMarkingResult) obj;
        // A null result throws here; a result whose data is null is allowed and simply shows
        // nothing.
        Intrinsics.checkNotNullParameter(it, "it");
        SignMarkingResult.Data data = it.getData();
        if (data != null && data.getShowReward()) {
            MainActivity context = this.activity;
            Intrinsics.checkNotNullParameter(context, "context");
            PopupDialog popupDialog = new PopupDialog(context, 2131951916, 3);
            View inflate = LayoutInflater.from(context).inflate(2131493017, (ViewGroup) null, false);
            // i holds the id currently being looked up, so the exception below names whichever
            // view was missing: ivBtn if that is absent, otherwise ivClose.
            int i = R.id.ivBtn;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivBtn);
            if (appCompatImageView != null) {
                i = R.id.ivClose;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivClose);
                if (appCompatImageView2 != null) {
                    // The cast assumes the inflated root is a FrameLayout; any other root type
                    // throws ClassCastException.
                    FrameLayout frameLayout = (FrameLayout) inflate;
                    popupDialog.setContentView(frameLayout);
                    popupDialog.setCancelable(false);
                    popupDialog.setCanceledOnTouchOutside(false);
                    appCompatImageView.setOnClickListener(new DialogClickListener(popupDialog, 1));
                    appCompatImageView2.setOnClickListener(new DialogClickListener(popupDialog, 0));
                    popupDialog.show();
                    return Unit.INSTANCE;
                }
            }
            // Reached only when one of the two views is missing from the inflated layout.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        return Unit.INSTANCE;
    }
}
