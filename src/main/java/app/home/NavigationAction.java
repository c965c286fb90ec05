/*
 * Zero-argument navigation actions selected by a variant number: variant 0 asks the app to switch
 * the main tab through a LiveEventBus message, and any other value opens the contact page for the
 * user's region. Two shared instances cover both cases, so callers can pass them wherever a
 * Function0 is expected.
 */
package app.home;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Arrays;

import app.common2.AppUtils2;
import app.profile.menu.MenuItems;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigationAction extends Lambda implements Function0 {
    /**
     * Both instances have arity 0; only the second constructor argument chooses the behaviour.
     */
    public static final NavigationAction navigateToMainTab = new NavigationAction(0, 0);
    public static final NavigationAction openContactUs = new NavigationAction(0, 1);
    public final int variant;

    public NavigationAction(int i, int i2) {
        super(i);
        this.variant = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Posts a tab and sub-section pair on the "navigate_to_main_tab" channel for
                // whatever is listening there.
                LiveEventBus.get("navigate_to_main_tab").post(new Pair("donner_plus", "hot_spot"));
                break;
            default:
                // When MenuItems.region equals "CN" the path gains a "/zh-CN" segment, otherwise
                // the empty string is inserted; for region "US" no segment is added. Arrays.copyOf
                // with length 1 just yields the one-element argument array.
                AppUtils2.openUrl(String.format("https://m.shop.example%s/contact_us", Arrays.copyOf(new Object[]{Intrinsics.areEqual(MenuItems.region, "CN") ? "/zh-CN" : ""}, 1)), false);
                break;
        }
        return Unit.INSTANCE;
    }
}
