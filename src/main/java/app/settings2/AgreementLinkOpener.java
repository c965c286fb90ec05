/*
 * Opens one of two agreement pages and logs a click event with entrance "profile_setting": kind 0
 * opens the service agreement and any other kind the privacy policy. The address is made of a
 * base, an optional "/zh-CN" segment used only when the region is "CN", and the page path. Both
 * instances are shared static singletons.
 */
package app.settings2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import app.analytics.EventParamCollector;
import app.common2.AppUtils2;
import app.profile.menu.MenuItems;

import java.util.Arrays;

public final class AgreementLinkOpener extends Lambda implements Function0 {
    public final int kind;
    public static final AgreementLinkOpener SERVICE_AGREEMENT = new AgreementLinkOpener(0, 0);
    public static final AgreementLinkOpener PRIVACY_POLICY = new AgreementLinkOpener(0, 1);

    /**
     * Lambda receives the first argument as the function's arity, which is 0 for a Function0; the
     * second argument selects the page.
     */
    public AgreementLinkOpener(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // With region "CN" the format puts "/zh-CN" between the base and
                // "/agreement/service". In any other region the segment is empty, so the page path
                // follows the base directly.
                AppUtils2.openUrl(String.format("%s%s/agreement/service", Arrays.copyOf(new Object[]{"https://portal.example", Intrinsics.areEqual(MenuItems.region, "CN") ? "/zh-CN" : ""}, 2)), false);
                Bundle bundle = new Bundle();
                bundle.putString("entrance_name", "profile_setting");
                EventParamCollector.logEvent(bundle, "Serviceagreement_click");
                return Unit.INSTANCE;
            default:
                AppUtils2.openUrl(String.format("%s%s/agreement/privacy_policy", Arrays.copyOf(new Object[]{"https://portal.example", Intrinsics.areEqual(MenuItems.region, "CN") ? "/zh-CN" : ""}, 2)), false);
                Bundle bundle2 = new Bundle();
                bundle2.putString("entrance_name", "profile_setting");
                EventParamCollector.logEvent(bundle2, "Privacypolicy_click");
                return Unit.INSTANCE;
        }
    }
}
