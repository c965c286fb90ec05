/*
 * Handles the click for three challenge-page buttons, and the type chosen at construction selects
 * the action. Type 0 builds a share text with a localized link and opens the system share chooser.
 * Type 1 opens the challenge intro page with a transition animation and logs an event. Any other
 * type opens the post editor with the challenge id when the user is logged in, and starts sign-in
 * otherwise. Every branch ends by reporting the click to the auto-track helper.
 */
package challenge.postlist;

import com.google.gson.Gson;
import app.common2.UserSession;

import app.analytics.EventParamCollector;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.garlavio.R;
import com.garlavio.challenge.pages.ChallengeActivity;
import com.garlavio.challenge.pages.ChallengeIntroActivity;
import com.garlavio.data.ChallengeDetail;
import com.garlavio.data.ChallengeDetailResult;
import com.garlavio.data.User;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.user.pages.SignInActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import logs.LogBuffer;

import util.PreferenceStore;

import app.logging.SignInNavigator;

public final class ChallengeActionListener implements View.OnClickListener {
    /**
     * 0 shares, 1 opens the intro, and any other value opens the post editor.
     */
    public final int type;
    public final ChallengeActivity activity;

    public ChallengeActionListener(ChallengeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        User.UserInfo userInfo;
        Iterable labelOptionsCodeList;
        String languageTag;
        // Starts empty so that the post-click analytics gets an empty title rather than null when
        // no title is loaded.
        String fallbackTitle = "";
        String introTitle = null;
        ChallengeActivity challengeActivity = this.activity;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(challengeActivity, "this$0");
                // share subject and title both use the same string resource
                String subject = challengeActivity.getString(2131886210);
                Intrinsics.checkNotNullExpressionValue(subject, "getString(...)");
                String shareTitle = challengeActivity.getString(2131886210);
                ChallengeDetail challengeDetail = challengeActivity.challengeDetail;
                // The title is null when the challenge detail has not loaded yet. String
                // concatenation below then renders it as the text null.
                String title = challengeDetail != null ? challengeDetail.getTitle() : null;
                String shareId = challengeActivity.getChallengeViewModel().topicId;
                // A null topic id becomes empty, which leaves the link ending in /activity/.
                if (shareId == null) {
                    shareId = "";
                }
                // Uses the cached session user first. When that is missing, it restores the user
                // from the JSON stored under the key user and caches the result back into
                // UserSession.
                userInfo = UserSession.userInfo;
                if (userInfo == null) {
                    String savedUser = PreferenceStore.readString(null, "defaultMMKV(...)", "user", "", 2);
                    if (TextUtils.isEmpty(savedUser)) {
                        // Nothing is stored, so the branch continues with no user and no label
                        // codes.
                        userInfo = null;
                    } else {
                        try {
                            Gson parser = new Gson();
                            UserSession.userInfo = parser.fromJson(savedUser, User.UserInfo.class);
                        } catch (Exception e) {
                            ArrayList arrayList = LogBuffer.entries;
                            LogBuffer.logger.exception(e);
                        }
                        userInfo = UserSession.userInfo;
                    }
                }
                if (userInfo != null) {
                    labelOptionsCodeList = userInfo.getLabelOptionsCodeList();
                } else {
                    labelOptionsCodeList = null;
                }
                if (labelOptionsCodeList != null) {
                    Iterator it = labelOptionsCodeList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        String upperCase = ((String) it.next()).toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        if (upperCase.equals("KOL")) {
                            UserSession.getUserId();
                            break;
                        }
                    }
                }
                // The app-level locale override wins. When none is set, the device default locale
                // supplies the language tag for the link.
                LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
                if (!locales.isEmpty() && locales.size() != 0) {
                    Locale locale = locales.get(0);
                    Intrinsics.checkNotNull(locale);
                    languageTag = locale.toLanguageTag();
                } else {
                    languageTag = Locale.getDefault().toLanguageTag();
                }
                Intrinsics.checkNotNullExpressionValue(languageTag, "let(...)");
                // The link is built as base/language/community/activity/id. For example, the tag
                // en-US and id 42 give .../en-US/community/activity/42.
                String format = String.format("%s/%s/community/activity/%s", Arrays.copyOf(new Object[]{"https://share.example", languageTag, shareId}, 3));
                // The body layout is "shareTitle - title", then a newline, then the link.
                String bodyText = shareTitle + " - " + title + "\n" + format;
                Intrinsics.checkNotNullParameter(bodyText, "bodyText");
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, bodyText);
                // A null chooser title leaves the system default heading, and the user picks the
                // target app on each share.
                Intent createChooser = Intent.createChooser(intent, null);
                Intrinsics.checkNotNullExpressionValue(createChooser, "createChooser(...)");
                challengeActivity.startActivity(createChooser);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(challengeActivity, "this$0");
                ChallengeDetail introDetail = challengeActivity.challengeDetail;
                // The id and title are both null until the detail has loaded. They are passed
                // through as null extras.
                String challengeId = introDetail != null ? introDetail.getChallengeId() : null;
                ChallengeDetail titleDetail = challengeActivity.challengeDetail;
                if (titleDetail != null) {
                    introTitle = titleDetail.getTitle();
                }
                // The data_source extra is explicitly null. FLAG_ACTIVITY_NEW_TASK is added to the
                // launch.
                challengeActivity.startActivity(new Intent(challengeActivity, ChallengeIntroActivity.class).putExtra("data_source", (String) null).putExtra("title", introTitle).putExtra("id", challengeId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                // enter and exit animation resources
                challengeActivity.overridePendingTransition(R.anim.activity_in, R.anim.activity_hold);
                // The intro click event carries an empty parameter bundle.
                EventParamCollector.logEvent(new Bundle(), "Challenge_intro_click");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                Intrinsics.checkNotNullParameter(challengeActivity, "this$0");
                // Logged-out users never reach the editor. They are sent to sign-in instead, and
                // no Writepost_click event is logged.
                if (UserSession.isLoggedIn()) {
                    Intent postIntent = new Intent(challengeActivity, EditPostActivity.class);
                    ChallengeDetail postDetail = challengeActivity.challengeDetail;
                    // The challenge id comes from the activity's loaded detail and is null if it
                    // has not loaded.
                    postIntent.putExtra("challenge_id", postDetail != null ? postDetail.getChallengeId() : null);
                    challengeActivity.startActivity(postIntent);
                    Bundle postBundle = new Bundle();
                    // The source id comes from the view model's topic id, with null replaced by an
                    // empty string.
                    String fromId = challengeActivity.getChallengeViewModel().topicId;
                    if (fromId == null) {
                        fromId = "";
                    }
                    postBundle.putString("from_id", fromId);
                    postBundle.putString("entrance_name", "challenge_frontpage");
                    // The title is read from the view model's latest result rather than from the
                    // activity's challengeDetail field. It falls back to the empty string when the
                    // result or its data is absent.
                    ChallengeDetailResult challengeDetailResult = (ChallengeDetailResult) challengeActivity.getChallengeViewModel().resultLiveData.getValue();
                    ChallengeDetail data;
                    String postTitle = (challengeDetailResult == null || (data = challengeDetailResult.getData()) == null) ? null : data.getTitle();
                    if (postTitle != null) {
                        fallbackTitle = postTitle;
                    }
                    postBundle.putString("from_title", fallbackTitle);
                    EventParamCollector.logEvent(postBundle, "Writepost_click");
                } else {
                    SignInNavigator.start(challengeActivity, null, false, 6);
                }
                // The click is tracked on both the editor and the sign-in paths.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
