/*
 * Reacts to tab changes on the challenge page. Selection recolors the tab as selected, reads the
 * label value stored as the custom view's tag, and logs a show event naming the editor-pick, hot,
 * new or rank tab with the challenge id. Unselection only recolors, and reselection does nothing.
 * Every selection is also reported to the auto-track helper.
 */
package challenge.postlist;

import app.analytics.EventParamCollector;

import android.os.Bundle;
import android.view.View;

import com.garlavio.challenge.pages.ChallengeActivity;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengeTabListener implements TabLayout.OnTabSelectedListener {
    public final ChallengeActivity activity;

    public ChallengeTabListener(ChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // Resets the tab to its unselected color. This pairs with the selected recoloring below.
        this.activity.setTabTextColor(tab, false);
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ChallengeActivity challengeActivity = this.activity;
        challengeActivity.setTabTextColor(tab, true);
        View customView = tab != null ? tab.getCustomView() : null;
        Object tag = customView != null ? customView.getTag() : null;
        // A null tab, a missing custom view or a non-String tag skips event logging, but tracking
        // below still runs.
        String tabValue = tag instanceof String ? (String) tag : null;
        if (tabValue != null) {
            // Lowercasing with Locale.ROOT makes matching case-insensitive regardless of device
            // language. For example, the tag HOT becomes hot and logs Challenge_hot_show.
            String lowerCase = tabValue.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            // Shared default, so a null topic id is sent as an empty challenge_id in whichever
            // event fires.
            String challengeId = "";
            // Values other than the four listed log nothing.
            switch (lowerCase) {
                case "editor_pick":
                    Bundle editorBundle = new Bundle();
                    String editorId = challengeActivity.getChallengeViewModel().topicId;
                    if (editorId != null) {
                        challengeId = editorId;
                    }
                    editorBundle.putString("challenge_id", challengeId);
                    EventParamCollector.logEvent(editorBundle, "Challenge_editor_show");
                    break;
                case "hot":
                    Bundle hotBundle = new Bundle();
                    String hotId = challengeActivity.getChallengeViewModel().topicId;
                    if (hotId != null) {
                        challengeId = hotId;
                    }
                    hotBundle.putString("challenge_id", challengeId);
                    EventParamCollector.logEvent(hotBundle, "Challenge_hot_show");
                    break;
                case "new":
                    Bundle newBundle = new Bundle();
                    String newId = challengeActivity.getChallengeViewModel().topicId;
                    if (newId != null) {
                        challengeId = newId;
                    }
                    newBundle.putString("challenge_id", challengeId);
                    EventParamCollector.logEvent(newBundle, "Challenge_new_show");
                    break;
                case "rank":
                    Bundle rankBundle = new Bundle();
                    String rankId = challengeActivity.getChallengeViewModel().topicId;
                    if (rankId != null) {
                        challengeId = rankId;
                    }
                    rankBundle.putString("challenge_id", challengeId);
                    EventParamCollector.logEvent(rankBundle, "Challenge_rank_show");
                    break;
            }
        }
        // Runs for every selection, including those with no recognized tag.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
