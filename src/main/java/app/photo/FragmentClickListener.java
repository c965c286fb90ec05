/*
 * Click listener for a WebViewFragment whose behavior is chosen by the action code given at
 * construction. Code 0 retries the page, 1 calls check on the fragment's back callback, and any
 * other value finishes the host activity. Every branch reports the click to the analytics
 * auto-tracker after acting.
 */
package app.photo;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding.ErrorStateBinding;
import app.dispatch3.MainBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
   public final WebViewFragment owner;
   public final int action;

   public FragmentClickListener(WebViewFragment owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   public final void onClick(View v) {
      switch(action) {
         case 0:
            WebViewFragment fragment = owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Retry needs the view binding: it sets the loading layout to View.GONE, then
            // reloads the stored url.
            MainBinding binding = fragment.binding;
            // This is a Kotlin lateinit check: an unset binding throws
            // UninitializedPropertyAccessException, so the following throw null is never reached.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ((FrameLayout) ((ErrorStateBinding) binding.errorState).loadingLayout).setVisibility(View.GONE);
            fragment.loadPageUrl(fragment.url);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            break;
         case 1:
            owner.backCallback.check();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            break;
         default:
            // Any action other than 0 or 1 lands here. requireActivity throws
            // IllegalStateException if the fragment is not attached to an activity.
            Fragment owner = this.owner;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            FragmentActivity requireActivity = owner.requireActivity();
            requireActivity.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            break;
      }

   }
}
