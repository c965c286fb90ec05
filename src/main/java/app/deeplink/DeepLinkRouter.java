/*
 * Maps a redirect type and target onto app screens. route lower-cases the type with Locale.ROOT,
 * compares it against a fixed set of names and hands redirectPage, as an id, URL or tool name, to
 * the matching launcher. It returns true when the type is recognised and false for an empty
 * target, a null type or an unknown type. routeWithDefaults fills optional arguments from a bit
 * mask before calling route, and openBanner decides whether a banner goes through route, opens its
 * URL directly or posts an event on LiveEventBus.
 */
package app.deeplink;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garlavio.data.Banners;
import com.garlavio.data.CourseVideo;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.tabs.pages.TabDetailActivity;
import com.garlavio.tuner.pages.TunerActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import notification.ViewFinder;

import androidx.viewbinding.ViewBindings;
import app.common2.UserSession;
import app.common2.AppUtils;
import app.common2.AppUtils2;

import app.course.ApiOptionsBuilder;

import group.ResultKt;

import app.logging.SignInNavigator;


import app.util.DensityUtils;

import users.AnalyticsLogger;

import app.launcher.IntentLauncher;

import java.util.Locale;

public final class DeepLinkRouter {
    public static final DeepLinkRouter instance = new DeepLinkRouter();

    // Bits of defaultsMask select the default value for the matching optional argument.
    public static boolean routeWithDefaults(DeepLinkRouter router, Activity aactivity, String atypereflect,
                                            String aredirectPage, String aafterRedirectPage, boolean aforceSignIn,
                                            String aentranceName, String abannerId, int defaultsMask) {
        Activity ctx = aactivity;
        String type = atypereflect;
        String redirectPage = aredirectPage;
        // Mask bits 8, 0x10, 0x40 and 0x80 reset afterRedirectPage, forceSignIn, entranceName and
        // bannerId; type and redirectPage always pass through. For example, openBanner's 0x30 sets
        // only 0x10 among these, so forceSignIn becomes false and the other three keep their
        // values.
        String afterRedirectPage = (defaultsMask & 8) != 0 ? null : aafterRedirectPage;
        boolean forceSignIn = (defaultsMask & 0x10) != 0 ? false : aforceSignIn;
        String entranceName = (defaultsMask & 0x40) != 0 ? null : aentranceName;
        String bannerId = (defaultsMask & 0x80) != 0 ? null : abannerId;

        // The option argument of route is always null on this path.
        return route(ctx, type, redirectPage, afterRedirectPage, forceSignIn, null, entranceName, bannerId);
    }

    public static boolean route(DeepLinkRouter router, Activity activity, String type, String redirectPage,
                                String afterRedirectPage, boolean forceSignIn, String entranceName, String bannerId,
                                int defaultsMask) {
        // Delegates unchanged, so the mask bits mean the same here as in routeWithDefaults.
        return routeWithDefaults(router, activity, type, redirectPage, afterRedirectPage, forceSignIn, entranceName, bannerId, defaultsMask);
    }

    public static boolean route(Activity ctx, String type, String redirectPage, String afterRedirectPage,
                                boolean forceSignIn, Object option, String entranceName, String bannerId) {
        Intrinsics.checkNotNullParameter(ctx, "context");
        // A null or empty redirectPage returns false before the type is read, even for types such
        // as NOTIFICATION whose launch does not use it; past this point redirectPage is non-null.
        if (TextUtils.isEmpty(redirectPage)) return false;
        if (type == null) return false;

        // The input and each constant are lower-cased with Locale.ROOT, so matching ignores case
        // and does not depend on the device locale; for example "Course" and "COURSE" both reach
        // the course branch. Each comparison is exact, so "course" never matches COURSE_VIDEO.
        String str = type.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(str, "toLowerCase(...)");

        String course = "COURSE";
        course = course.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(course, "toLowerCase(...)");

        if (str.equals(course)) {
            ApiOptionsBuilder.openCourse(ctx, null, redirectPage, entranceName, 2);
            return true;
        }

        String courseVideo = "COURSE_VIDEO";
        courseVideo = courseVideo.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(courseVideo, "toLowerCase(...)");

        if (str.equals(courseVideo)) {
            // Only the video id is filled in after construction; the other constructor arguments
            // are passed as nulls, zeros and false.
            CourseVideo video = new CourseVideo(null, null, null, null, null, null,
                                                0, null, 0, 0, 0, false, false, null,
                                                null, 0, 0L, null, false, null, 0,
                                                null, false, 0x7fffff, null);

            video.setVideoId(redirectPage);
            IntentLauncher.startVideo(ctx, video, null);
            return true;
        }

        String reflectValue = "GROUP".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(reflectValue, "toLowerCase(...)");

        if (str.equals(reflectValue)) {
            ResultKt.openGroup(ctx, redirectPage, null);
            return true;
        }

        String secondStr = "POST";
        secondStr = secondStr.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(secondStr, "toLowerCase(...)");

        if (str.equals(secondStr)) {
            SignInNavigator.openPost(ctx, redirectPage, false);
            return true;
        }

        String topic = "TOPIC";
        topic = topic.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(topic, "toLowerCase(...)");

        if (str.equals(topic)) {
            // TOPIC and CHALLENGE are the only branches that forward bannerId along with
            // entranceName.
            DensityUtils.openTopic(ctx, redirectPage, entranceName, bannerId);
            return true;
        }

        String challenge = "CHALLENGE";
        challenge = challenge.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(challenge, "toLowerCase(...)");

        if (str.equals(challenge)) {
            app.navigation.PageLauncher.openChallenge(ctx, redirectPage, entranceName, bannerId);
            return true;
        }

        String comment = "COMMENT";
        comment = comment.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(comment, "toLowerCase(...)");

        // COMMENT is the only branch that uses forceSignIn and option, passing both to
        // SignInNavigator.openComment.
        if (str.equals(comment)) {
            SignInNavigator.openComment(ctx, redirectPage, null, null,
                                        forceSignIn, option, 12);
            return true;
        }

        String user = "USER";
        user = user.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(user, "toLowerCase(...)");

        if (str.equals(user)) {
            // A USER target that is the signed-in user's own id opens the own-profile screen; any
            // other id, or any id while signed out, opens the public profile for that id.
            if (UserSession.isLoggedIn() && UserSession.isCurrentUser(redirectPage)) {
                app.core.AppUtils.openProfile(ctx);
            } else {
                AnalyticsLogger.openUserProfile(ctx, redirectPage);
            }
            return true;
        }

        String urls = "URL";
        urls = urls.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(urls, "toLowerCase(...)");

        if (str.equals(urls)) {
            AppUtils2.openUrl(redirectPage != null ? redirectPage : "", false);
            return true;
        }

        String schemaValue = "SCHEME";
        schemaValue = schemaValue.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(schemaValue, "toLowerCase(...)");

        if (str.equals(schemaValue)) {
            // For SCHEME, afterRedirectPage names a package: when it is empty or that package is
            // installed, the link in redirectPage is opened; otherwise the market page for the
            // package is opened instead.
            if (TextUtils.isEmpty(afterRedirectPage)) {
                AppUtils2.openUrl(redirectPage != null ? redirectPage : "", true);
            } else {
                Intrinsics.checkNotNull(afterRedirectPage);
                if (AppUtils.isPackageInstalled(afterRedirectPage)) {
                    AppUtils2.openUrl(redirectPage != null ? redirectPage : "", true);
                } else {
                    AppUtils.openMarket(afterRedirectPage);
                }
            }
            return true;
        }

        String tool = "TOOL";
        tool = tool.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(tool, "toLowerCase(...)");

        if (str.equals(tool)) {
            String toolName = null;
            // redirectPage is non-null after the check at the top, so toolName is always set.
            // Names are matched case-insensitively, and a name other than metronome or tuner opens
            // nothing yet still returns true.
            if (redirectPage != null) {
                toolName = redirectPage.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(toolName, "toLowerCase(...)");
            }

            String metr = "METRONOME".toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(metr, "toLowerCase(...)");

            if (Intrinsics.areEqual(toolName, metr)) {
                Intent intent = new Intent(ctx, MetronomeActivity.class)
                        .putExtra("entrance_name", entranceName);
                ctx.startActivity(intent);
            } else {
                String tune = "TUNER".toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(tune, "toLowerCase(...)");

                if (Intrinsics.areEqual(toolName, tune)) {
                    Intent intent = new Intent(ctx, TunerActivity.class)
                            .putExtra("entrance_name", entranceName);
                    ctx.startActivity(intent);
                }
            }
            return true;
        }

        String notification = "NOTIFICATION";
        notification = notification.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(notification, "toLowerCase(...)");

        if (str.equals(notification)) {
            ViewFinder.openNotifications(ctx);
            return true;
        }

        String lbrary = "TABS_LIBRARY";
        lbrary = lbrary.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lbrary, "toLowerCase(...)");

        if (str.equals(lbrary)) {
            // Opens the tab detail screen by id alone: the parcelable tab extra is null and tab_id
            // carries redirectPage.
            Intent intent = new Intent(ctx, TabDetailActivity.class)
                    .putExtra("tab", (Parcelable) null)
                    .putExtra("tab_id", redirectPage);
            ctx.startActivity(intent);
            return true;
        }

        String mentor = "MENTOR";
        mentor = mentor.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(mentor, "toLowerCase(...)");

        if (str.equals(mentor)) {
            app.navigation.PageLauncher.openInstructor(ctx, redirectPage, entranceName);
            return true;
        }

        // Only an unrecognised type reaches here, returning false.
        return false;
    }

    public final void openBanner(Activity context, Banners.Banner banner, String entranceName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(banner, "banner");

        // Banners lacking either a redirect type or a redirect page skip route. If the page is
        // set, it is compared case-sensitively: "Beginner" and "Advanced" post the banner to their
        // LiveEventBus channels, "URL" opens the banner's redirect URL, and any other page does
        // nothing. With no page, the redirect URL is opened if present.
        if (TextUtils.isEmpty(banner.getBannerRedirectType()) ||
            TextUtils.isEmpty(banner.getBannerRedirectPage())) {
            if (!TextUtils.isEmpty(banner.getBannerRedirectPage())) {
                if (Intrinsics.areEqual(banner.getBannerRedirectPage(), "Beginner")) {
                    LiveEventBus.get("banner_beginner_clicked").post(banner);
                } else if (Intrinsics.areEqual(banner.getBannerRedirectPage(), "Advanced")) {
                    LiveEventBus.get("banner_topics_clicked").post(banner);
                } else if (Intrinsics.areEqual(banner.getBannerRedirectPage(), "URL")) {
                    if (!TextUtils.isEmpty(banner.getBannerRedirectUrl())) {
                        String url = banner.getBannerRedirectUrl();
                        Intrinsics.checkNotNull(url);
                        AppUtils2.openUrl(url, false);
                    }
                }
            } else {
                String url = banner.getBannerRedirectUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intrinsics.checkNotNull(url);
                    AppUtils2.openUrl(url, false);
                }
            }
        } else {
            // With both type and page present, the banner goes through route; mask 0x30 forces
            // forceSignIn to false and keeps the after-redirect page, entrance name and banner id.
            DeepLinkRouter.routeWithDefaults(this, context,
                                             banner.getBannerRedirectType(),
                                             banner.getBannerRedirectPage(),
                                             banner.getBannerAfterRedirectPage(),
                                             false, entranceName,
                                             banner.getBannerId(), 0x30);
        }
    }
}
