/*
 * Observes a value for a DonnerActivity and either sends the user to sign-in or closes the screen,
 * depending on kind. Kind 0 opens SignInRouterActivity marked as coming from sign-out and finishes
 * the current activity, skipping three excluded screens unless the value equals 1. Any other kind
 * finishes every activity except the splash screen. Screens are identified by matching the end of
 * the activity's local class name against a dot plus a Kotlin simple class name.
 */
package app.photo;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.splash.pages.SplashActivity;
import com.garlavio.user.pages.SignInRouterActivity;
import com.garlavio.user.pages.VideoSignActivity;
import com.garlavio.user.pages.VideoSignInCNActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

public final class SessionExpiredObserver implements Observer {
    public final DonnerActivity activity;
    /**
     * 0 selects the sign-in redirect; any other value selects the plain finish.
     */
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        DonnerActivity donnerActivity = this.activity;
        switch (this.kind) {
            case 0:
                Integer num = (Integer) obj;
                int i = DonnerActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(donnerActivity, "this$0");
                // Sign-in and splash screens are left alone unless the value is 1.
                if (num == null || num.intValue() != 1) {
                    String localClassName = donnerActivity.getLocalClassName();
                    Intrinsics.checkNotNullExpressionValue(localClassName, "getLocalClassName(...)");
                    // Example: a local class name "pages.SplashActivity" ends with
                    // ".SplashActivity" and returns early. Because the dot is required, a local
                    // name with no dot before the simple name does not match.
                    if (!StringsKt.endsWith(localClassName, "." + Reflection.getOrCreateKotlinClass(SplashActivity.class).getSimpleName(), false)) {
                        String localClassName2 = donnerActivity.getLocalClassName();
                        Intrinsics.checkNotNullExpressionValue(localClassName2, "getLocalClassName(...)");
                        if (!StringsKt.endsWith(localClassName2, "." + Reflection.getOrCreateKotlinClass(VideoSignActivity.class).getSimpleName(), false)) {
                            String localClassName3 = donnerActivity.getLocalClassName();
                            Intrinsics.checkNotNullExpressionValue(localClassName3, "getLocalClassName(...)");
                            // Passing all three checks falls through to the redirect below.
                            if (StringsKt.endsWith(localClassName3, "." + Reflection.getOrCreateKotlinClass(VideoSignInCNActivity.class).getSimpleName(), false)) {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
                // Example: value 1 on a VideoSignActivity still redirects, while value 0 on it
                // returns above.
                Intent intent = new Intent(donnerActivity, SignInRouterActivity.class);
                intent.putExtra("entrance_name", (String) null);
                intent.putExtra("is_from_signout", true);
                donnerActivity.startActivity(intent);
                // The current activity is finished after the sign-in screen is started.
                donnerActivity.finish();
                return;
            // This branch ignores the observed value.
            default:
                int i2 = DonnerActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(donnerActivity, "this$0");
                String localClassName4 = donnerActivity.getLocalClassName();
                Intrinsics.checkNotNullExpressionValue(localClassName4, "getLocalClassName(...)");
                // Only the splash screen survives this branch; every other activity is finished.
                if (!StringsKt.endsWith(localClassName4, "." + Reflection.getOrCreateKotlinClass(SplashActivity.class).getSimpleName(), false)) {
                    donnerActivity.finish();
                    return;
                }
                return;
        }
    }

    public SessionExpiredObserver(DonnerActivity donnerActivity, int i) {
        this.kind = i;
        this.activity = donnerActivity;
    }
}
