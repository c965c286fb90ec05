/*
 * Receives the challenge rule result for the intro page. On success it hides the loading indicator
 * and renders the rule HTML in the activity's web view. On failure it attaches an overlay whose
 * action is a type 0 ChallengeIntroDeferredAction. That action clears the overlay, shows loading
 * and calls loadIntro, so each failure offers another retry.
 */
package challenge.postlist;

import android.webkit.WebView;

import com.garlavio.challenge.pages.ChallengeIntroActivity;
import com.garlavio.data.ChallengeRuleResult;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.AppUtils;

import utils.ToastUtils;
import kotlin.Unit;

public final class ChallengeRuleCallback extends Lambda implements Function1 {
    public final ChallengeIntroActivity activity;

    public ChallengeRuleCallback(ChallengeIntroActivity challengeIntroActivity) {
        super(1);
        this.activity = challengeIntroActivity;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        String challengeRule;
        Unit unit;
        ChallengeRuleResult challengeRuleResult = (ChallengeRuleResult) obj;
        // A null result throws here before any UI change.
        Intrinsics.checkNotNullParameter(challengeRuleResult, "it");
        boolean isSucceed = challengeRuleResult.isSucceed();
        ChallengeIntroActivity challengeIntroActivity = this.activity;
        if (isSucceed) {
            ToastUtils.hideLoading(challengeIntroActivity);
            WebView webView = challengeIntroActivity.getWebView();
            ChallengeRuleResult.Rule rule = challengeRuleResult.getData();
            // Missing rule data or a missing rule string renders an empty page rather than leaving
            // old content.
            if (rule == null || (challengeRule = rule.getChallengeRule()) == null) {
                challengeRule = "";
            }
            // There is no base URL and no history URL. The content is loaded as HTML in UTF-8.
            webView.loadDataWithBaseURL(null, challengeRule, "text/html", "UTF-8", null);
            // The same arguments are also passed to the analytics JS bridge hook for this web
            // view.
            JSHookAop.loadDataWithBaseURL(webView, null, challengeRule, "text/html", "UTF-8", null);
            unit = Unit.INSTANCE;
        } else {
            // The last argument is passed through to attachOverlay unchanged.
            AppUtils.attachOverlay(challengeIntroActivity, 2131296951, new ChallengeIntroDeferredAction(challengeIntroActivity, 0), 2);
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
