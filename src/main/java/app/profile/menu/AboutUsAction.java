/*
 * Builds and opens the about-us page address from the shared region value; the single INSTANCE
 * serves as a stateless menu action that takes no arguments.
 */
package app.profile.menu;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common2.AppUtils2;

import java.util.Arrays;

public final class AboutUsAction extends Lambda<Unit> implements Function0<Unit> {
    public static final AboutUsAction INSTANCE = new AboutUsAction(0);

    public AboutUsAction(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // A region of exactly "CN" inserts "/zh-CN" before "/about_us"; any other value, including
        // null, inserts nothing.
        AppUtils2.openUrl(String.format("https://m.appvendor.example%s/about_us", Arrays.copyOf(new Object[]{Intrinsics.areEqual(MenuItems.region, "CN") ? "/zh-CN" : ""}, 1)), false);
        return Unit.INSTANCE;
    }
}
