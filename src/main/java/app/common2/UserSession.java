/*
 * Tracks the signed-in user. The profile is cached in userInfo, or parsed lazily from the JSON
 * stored under the user key. Most getters prefer that profile when it has a non-empty user id and
 * otherwise read separate per-field keys through PreferenceStore. Being logged in requires both a
 * profile and a non-empty access_token, and clearUserSession removes both along with the cache.
 */
package app.common2;

import android.text.TextUtils;

import app.logging.CodecAdapterFactory;

import com.garlavio.data.User;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Locale;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import logs.LogBuffer;

import util.PreferenceStore;

public abstract class UserSession {
    /**
     * Null means not loaded yet or cleared; getUserInfo fills it on demand.
     */
    public static User.UserInfo userInfo;

    /**
     * The stored user JSON has to go along with the cache; otherwise the next getUserInfo would
     * parse it again and restore the session.
     */
    public static void clearUserSession() {
        AppUtils2.getDefaultMmkv().remove("user");
        userInfo = null;
        AppUtils2.getDefaultMmkv().remove("avatar_url");
        AppUtils2.getDefaultMmkv().remove("email");
        AppUtils2.getDefaultMmkv().remove("nick_name");
        AppUtils2.getDefaultMmkv().remove("introduce");
        AppUtils2.getDefaultMmkv().remove("user_id");
        AppUtils2.getDefaultMmkv().remove("is_inner");
        AppUtils2.getDefaultMmkv().remove("register_time");
        AppUtils2.getDefaultMmkv().remove("user");
        AppUtils2.getDefaultMmkv().remove("access_token");
    }

    /**
     * With no profile, or an empty profile id, the value comes from the stored avatar_url entry.
     * Otherwise it comes from the profile, even when the profile's URL is null. The email, nick
     * name and user id getters below follow the same rule.
     */
    public static String getAvatarUrl() {
        User.UserInfo userInfo2 = getUserInfo();
        if (TextUtils.isEmpty(userInfo2 != null ? userInfo2.getUserId() : null)) {
            return PreferenceStore.getString(null, "defaultMMKV(...)", "avatar_url", null, 2);
        }
        User.UserInfo userInfo3 = getUserInfo();
        if (userInfo3 != null) {
            return userInfo3.getAvatarUrl();
        }
        return null;
    }

    public static String getEmail() {
        User.UserInfo userInfo2 = getUserInfo();
        if (TextUtils.isEmpty(userInfo2 != null ? userInfo2.getUserId() : null)) {
            return PreferenceStore.getString(null, "defaultMMKV(...)", "email", null, 2);
        }
        User.UserInfo userInfo3 = getUserInfo();
        if (userInfo3 != null) {
            return userInfo3.getEmail();
        }
        return null;
    }

    /**
     * Unlike the other getters, there is no stored fallback here: without a profile the result is
     * null.
     */
    public static String getIdentityType() {
        User.UserInfo userInfo2 = getUserInfo();
        if (userInfo2 != null) {
            return userInfo2.getIdentityType();
        }
        return null;
    }

    public static String getNickName() {
        User.UserInfo userInfo2 = getUserInfo();
        if (TextUtils.isEmpty(userInfo2 != null ? userInfo2.getUserId() : null)) {
            return PreferenceStore.getString(null, "defaultMMKV(...)", "nick_name", null, 2);
        }
        User.UserInfo userInfo3 = getUserInfo();
        if (userInfo3 != null) {
            return userInfo3.getNickName();
        }
        return null;
    }

    public static String getUserId() {
        User.UserInfo userInfo2 = getUserInfo();
        if (TextUtils.isEmpty(userInfo2 != null ? userInfo2.getUserId() : null)) {
            return PreferenceStore.getString(null, "defaultMMKV(...)", "user_id", null, 2);
        }
        User.UserInfo userInfo3 = getUserInfo();
        if (userInfo3 != null) {
            return userInfo3.getUserId();
        }
        return null;
    }

    /** The signed-in user (getUserInfo), as the comment inputs read it. */
    public static User.UserInfo currentUserInfo() {
        return getUserInfo();
    }

    /**
     * Once a parse succeeds, later calls return the cache without reading storage. Empty JSON
     * returns null. A parse failure is logged and leaves userInfo null, so the next call tries the
     * parse again.
     */
    public static User.UserInfo getUserInfo() {
        User.UserInfo userInfo2 = userInfo;
        if (userInfo2 != null) {
            return userInfo2;
        }
        String string = PreferenceStore.getString(null, "defaultMMKV(...)", "user", "", 2);
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            userInfo = new Gson().fromJson(string, User.UserInfo.class);
        } catch (Exception e) {
            ArrayList entries = LogBuffer.entries;
            CodecAdapterFactory.logException(e);
        }
        return userInfo;
    }

    /**
     * Uppercasing with Locale.ROOT lets certified or Certified match; null gives false.
     */
    public static boolean isCertified(String str) {
        String upperCase;
        if (str != null) {
            upperCase = str.toUpperCase(Locale.ROOT);
        } else {
            upperCase = null;
        }
        return Intrinsics.areEqual(upperCase, "CERTIFIED");
    }

    /**
     * A profile alone is not enough: a missing or empty access_token in the default MMKV store
     * also counts as logged out.
     */
    public static boolean isLoggedIn() {
        if (getUserInfo() != null) {
            MMKV defaultMMKV = MMKV.defaultMMKV(2, null);
            if (!TextUtils.isEmpty(defaultMMKV.getString("access_token", null))) {
                return true;
            }
        }
        return false;
    }

    /** The signed-in user stopped following userId: one account fewer in their following count. */
    public static void onUnfollow(String userId) {
        // Only the cached profile object changes, and the count never drops below zero; nothing is
        // written back to storage here.
        User.UserInfo info = getUserInfo();
        if (info != null && userId != null && info.getFollowingNum() > 0) {
            info.setFollowingNum(info.getFollowingNum() - 1);
        }
    }

    /**
     * True only when logged in with a non-empty resolved id that equals userId exactly, so a null
     * userId never matches.
     */
    public static boolean isCurrentUser(String userId) {
        return isLoggedIn() && !TextUtils.isEmpty(getUserId()) && Intrinsics.areEqual(getUserId(), userId);
    }

    /**
     * Same case-insensitive check as isCertified, this time against OFFICIAL.
     */
    public static boolean isOfficial(String str) {
        String upperCase;
        if (str != null) {
            upperCase = str.toUpperCase(Locale.ROOT);
        } else {
            upperCase = null;
        }
        return Intrinsics.areEqual(upperCase, "OFFICIAL");
    }
}
