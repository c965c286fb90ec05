/*
 * Runs the profile-menu actions against one FragmentActivity, choosing the action by the integer
 * passed at construction. Sharing builds a download link that depends on MenuItems.region. In the
 * "CN" region it opens the app's own share dialog; elsewhere it opens the system chooser. Course
 * progress, post history and account binding open their screens only for a logged-in user and
 * otherwise start sign-in. Each action then logs an analytics event.
 */
package app.profile.menu;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.analytics.EventParamCollector;
import app.common2.UserSession;
import app.handlers.ResultHandlerLambda;
import app.logging.SignInNavigator;
import app.share.ShareDialog;
import app.share.ShareItem;
import app.tracking.Analytics;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.FragmentActivity;

import com.garlavio.help.HelpCenterActivity;
import com.garlavio.post.pages.PostHistoryActivity;
import com.garlavio.study.pages.CourseProgressActivity;
import com.garlavio.user.pages.AccountBindingActivity;
import com.garlavio.user.pages.SignInActivity;

import java.util.Arrays;
import java.util.Locale;

public final class MenuActionHandler extends Lambda<Unit> implements Function0<Unit> {
    public final FragmentActivity activity;
    /**
     * Any value other than 0 to 3 falls to the default branch, so MenuItems passes 4 for account
     * binding.
     */
    public final int $handler;

    public MenuActionHandler(FragmentActivity fragmentActivity, int handler) {
        super(0);
        this.$handler = handler;
        this.activity = fragmentActivity;
    }

    // 0: share app, 1: help center, 2: course progress, 3: post history, otherwise: account binding
    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Unit result;
        FragmentActivity activity = this.activity;
        switch (this.$handler) {
            case 0:
                new Intent("android.intent.action.SEND").setType("text/plain");
                
                String shareUrl;
                // Only an exact "CN" match takes this branch, and a null region takes the
                // store-link branch.
                if (Intrinsics.areEqual(MenuItems.region, "CN")) {
                    LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
                    String languageTag;
                    // The first application-level locale is used when one is set; otherwise the
                    // device default is used, so the tag is never taken from an empty list.
                    if (!locales.isEmpty() && locales.size() != 0) {
                        Locale locale = locales.get(0);
                        languageTag = locale.toLanguageTag();
                    } else {
                        languageTag = Locale.getDefault().toLanguageTag();
                    }
                    // A language tag of "zh-CN" gives the path "/zh-CN/dm/download" on the vendor
                    // host.
                    shareUrl = String.format("%s/%s/dm/download", Arrays.copyOf(new Object[]{"https://5g.appvendor.example", languageTag}, 2));
                } else {
                    // Outside "CN" the link is the store page keyed by this app's package name, so
                    // it follows whichever build is running.
                    shareUrl = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                }
                // The region is checked a second time, so the link and the share path always
                // agree.
                if (Intrinsics.areEqual(MenuItems.region, "CN")) {
                    // The first list holds six icon-and-label pairs and the second holds one. The
                    // share URL goes to the result handler built with code 13.
                    new ShareDialog(activity, CollectionsKt.listOf(new ShareItem(2131231421, 2131887194), new ShareItem(2131231422, 2131887195), new ShareItem(2131231417, 2131886822), new ShareItem(2131231418, 2131886823), new ShareItem(2131231423, 2131887206), new ShareItem(2131231415, 2131886606)), CollectionsKt.listOf(new ShareItem(2131231411, 2131886287)), new ResultHandlerLambda(activity, 13, shareUrl)).show();
                } else {
                    String string = activity.getString(2131887032);
                    // The shared body is the localized message, a newline, a space and then the
                    // link.
                    String shareText = activity.getString(2131887033) + "\n " + shareUrl;
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", string);
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    // Passing null as the title leaves the chooser with no custom heading.
                    Intent chooserIntent = Intent.createChooser(intent, null);
                    activity.startActivity(chooserIntent);
                }
                // This runs after either share path, so the click is counted whichever dialog
                // appears.
                Analytics.trackEvent("Profile_shareapp_click");
                result = Unit.INSTANCE;
                return result;
            case 1:
                activity.startActivity(new Intent(activity, (Class<?>) HelpCenterActivity.class));
                EventParamCollector.logEvent(new Bundle(), "Helpcenter_click");
                result = Unit.INSTANCE;
                return result;
            case 2:
                // A user who is not logged in gets the sign-in flow and does not see the progress
                // screen.
                if (UserSession.isLoggedIn()) {
                    int courseProgressDefault = CourseProgressActivity.defaultValue;
                    Intent intent = new Intent(activity, (Class<?>) CourseProgressActivity.class);
                    // The extra is present but null, so the opened screen sees no entrance name.
                    intent.putExtra("entrance_name", (String) null);
                    activity.startActivity(intent);
                } else {
                    int requestCode = SignInActivity.REQUEST_CODE;
                    SignInNavigator.startSignIn(activity, null, false, 6);
                }
                // Cases 2, 3 and the default all record the same event name, so the analytics
                // cannot tell them apart.
                Analytics.trackEvent("Profile_history_click");
                result = Unit.INSTANCE;
                return result;
            case 3:
                if (UserSession.isLoggedIn()) {
                    int postHistoryDefault = PostHistoryActivity.DEFAULT_VALUE;
                    Intent intent = new Intent(activity, (Class<?>) PostHistoryActivity.class);
                    intent.putExtra("entrance_name", (String) null);
                    activity.startActivity(intent);
                } else {
                    int requestCode = SignInActivity.REQUEST_CODE;
                    SignInNavigator.startSignIn(activity, null, false, 6);
                }
                Analytics.trackEvent("Profile_history_click");
                result = Unit.INSTANCE;
                return result;
            default:
                if (UserSession.isLoggedIn()) {
                    // This is the only branch that opens its screen without adding extras.
                    activity.startActivity(new Intent(activity, (Class<?>) AccountBindingActivity.class));
                } else {
                    int requestCode = SignInActivity.REQUEST_CODE;
                    SignInNavigator.startSignIn(activity, null, false, 6);
                }
                Analytics.trackEvent("Profile_history_click");
                result = Unit.INSTANCE;
                return result;
        }
    }
}
