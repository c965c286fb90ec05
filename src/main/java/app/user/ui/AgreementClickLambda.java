/*
 * Click handlers for the sign-in agreement links, shared as five singleton constants whose mode
 * picks the action. Mode 0 does nothing. Modes 1 and 3 log Serviceagreement_click and open the
 * service agreement page. Mode 2 and every other mode log Privacypolicy_click and open the privacy
 * policy page. Each logged event carries entrance_name set to registersignin_video.
 */
package app.user.ui;

import android.os.Bundle;

import app.analytics.EventParamCollector;
import app.common2.AppUtils2;
import app.profile.menu.MenuItems;

import java.util.Arrays;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AgreementClickLambda extends Lambda implements Function1 {
    public static final AgreementClickLambda GOODS_ASSETS_IGNORED = new AgreementClickLambda(1, 0);
    public static final AgreementClickLambda SERVICE_AGREEMENT_CLICK = new AgreementClickLambda(1, 1);
    public static final AgreementClickLambda PRIVACY_POLICY_CLICK = new AgreementClickLambda(1, 2);
    public static final AgreementClickLambda OTHER_SERVICE_AGREEMENT_CLICK = new AgreementClickLambda(1, 3);
    public static final AgreementClickLambda OTHER_PRIVACY_POLICY_CLICK = new AgreementClickLambda(1, 4);
    /**
     * Set only by the constants. Any value above 4 behaves like mode 4 because it reaches the
     * default branch.
     */
    public final int mode;

    public AgreementClickLambda(int arity, int mode) {
        // Arity 1 matches Function1: invoke takes one argument, which every branch ignores.
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 0: {
                // the goods assets result needs no handling
                return Unit.INSTANCE;
            }
            case 1: {
                Bundle bundle = new Bundle();
                bundle.putString("entrance_name", "registersignin_video");
                EventParamCollector.logEvent(bundle, "Serviceagreement_click");
                // The page address is a base address plus a region segment. When MenuItems.region
                // is "CN" the segment is /zh-CN, giving base + /zh-CN/agreement/service. For any
                // other region it is empty, giving base + /agreement/service; a null region counts
                // as other because Objects.equals accepts null. Arrays.copyOf with length 2 copies
                // the two arguments unchanged.
                AppUtils2.openUrl(String.format("%s%s/agreement/service",
                        Arrays.copyOf(new Object[]{"https://5g.vendor.example",
                        Objects.equals(MenuItems.region, "CN") ? "/zh-CN" : ""}, 2)), false);
                return Unit.INSTANCE;
            }
            case 2: {
                Bundle bundle = new Bundle();
                bundle.putString("entrance_name", "registersignin_video");
                EventParamCollector.logEvent(bundle, "Privacypolicy_click");
                // The same region rule applies here, e.g. base + /zh-CN/agreement/privacy_policy
                // when the region is CN.
                AppUtils2.openUrl(String.format("%s%s/agreement/privacy_policy",
                        Arrays.copyOf(new Object[]{"https://5g.vendor.example",
                        Objects.equals(MenuItems.region, "CN") ? "/zh-CN" : ""}, 2)), false);
                return Unit.INSTANCE;
            }
            case 3: {
                Bundle bundle = new Bundle();
                bundle.putString("entrance_name", "registersignin_video");
                EventParamCollector.logEvent(bundle, "Serviceagreement_click");
                AppUtils2.openUrl(String.format("%s%s/agreement/service",
                        Arrays.copyOf(new Object[]{"https://5g.vendor.example",
                        Objects.equals(MenuItems.region, "CN") ? "/zh-CN" : ""}, 2)), false);
                return Unit.INSTANCE;
            }
            default: {
                Bundle bundle = new Bundle();
                bundle.putString("entrance_name", "registersignin_video");
                EventParamCollector.logEvent(bundle, "Privacypolicy_click");
                AppUtils2.openUrl(String.format("%s%s/agreement/privacy_policy",
                        Arrays.copyOf(new Object[]{"https://5g.vendor.example",
                        Objects.equals(MenuItems.region, "CN") ? "/zh-CN" : ""}, 2)), false);
                return Unit.INSTANCE;
            }
        }
    }
}
