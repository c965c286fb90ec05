/*
 * Runs one of a fixed set of short deferred actions, chosen by an integer id, against a single
 * target object supplied at construction. The id picks a branch in run, which casts the target to
 * the type that branch expects and then calls into it. Most branches do one call on an activity,
 * fragment, view or presenter, such as showing a toast or the keyboard, finishing a screen, going
 * back or reloading data. The web view branch loads and caches a bridge script and then flushes
 * queued startup messages. Any id without its own case treats the target as a scheduled future and
 * cancels it.
 */
package app.user.ui;

import databinding.ActivitySearchBinding;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.garlavio.R;
import com.garlavio.base.page.BaseWebViewActivity;
import com.garlavio.challenge.pages.ChallengeActivity;
import com.garlavio.image.pages.ImagePreviewActivity;
import com.garlavio.search.pages.SearchActivity;
import com.garlavio.user.pages.AccountInfoActivity;
import com.garlavio.video.pages.CoverSelectActivity;
import com.garlavio.webview.DonnerWebView;
import com.google.android.material.tabs.TabLayout;

import app.binding.CourseDetailBinding;
import jsbridge.BridgeMessage;
import jsbridge.BridgeMessageCallback;
import app.group.GroupPostFragment;
import app.photo.ReviewWebFragment;
import app.photo.WebViewFragment;
import app.home.flow.ReplyInputPresenter;
import utils.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Scanner;
import java.util.concurrent.ScheduledFuture;

/**
 * Runs one of several small deferred tasks on its target, chosen by {@code taskId}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; the ids used are 0, 1, 3, 5, 6 and 14 through 28 as listed, and
     * any other value falls to the cancel branch.
     */
    public final int taskId;

    /**
     * Must match the type the chosen branch casts to, or run throws a ClassCastException.
     */
    public final Object target;

    public TaskRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case returns right after its work, so exactly one branch runs per call.
        switch (this.taskId) {
            case 28:
                ChallengeActivity challengeActivity = (ChallengeActivity) this.target;
                // Reloads the challenge using the topic id already held by the same view model.
                challengeActivity.getChallengeViewModel().loadChallenge(challengeActivity.getChallengeViewModel().topicId);
                return;
            case 22:
                ImagePreviewActivity imagePreviewActivity = (ImagePreviewActivity) this.target;
                // The toast duration argument is 1000; no other state is touched.
                ToastUtils.showToast(imagePreviewActivity, R.string.gray_cameraroll_permission, 1000);
                return;
            case 18:
                SearchActivity searchActivity = (SearchActivity) this.target;
                ActivitySearchBinding searchBinding = searchActivity.binding;
                // The page index is used as the tab index, so this assumes tabs and pages are in
                // the same order.
                int currentItem = searchBinding.viewPager.getCurrentItem();
                TabLayout.Tab tab = searchBinding.tabLayout.getTabAt(currentItem);
                // getTabAt returns null for an index with no tab, and the view and text lookups
                // may also find nothing; any missing step skips the styling but still updates the
                // indicator below.
                if (tab != null) {
                    TabLayout.TabView tabView = tab.view;
                    if (tabView != null) {
                        TextView firstTextView = searchActivity.findFirstTextView(tabView);
                        if (firstTextView != null) {
                            firstTextView.setTypeface(Typeface.DEFAULT_BOLD);
                            firstTextView.setTextColor(searchActivity.getColor(R.color.main));
                        }
                    }
                }
                // The current item is read again rather than reused, so the indicator follows the
                // page shown at this moment.
                ActivitySearchBinding searchBinding2 = searchActivity.binding;
                searchActivity.updateTabIndicator(searchBinding2.viewPager.getCurrentItem());
                return;
            case 17:
                ReviewWebFragment reviewWebFragment = (ReviewWebFragment) this.target;
                // The flag makes this a one-shot: back handling runs only while it is set, and
                // clearing it stops a repeat run from going back twice.
                if (reviewWebFragment.loaded) {
                    ReviewWebFragment.handleBackPress(reviewWebFragment);
                    reviewWebFragment.loaded = false;
                    return;
                }
                return;
            case 16:
                WebViewFragment webViewFragment = (WebViewFragment) this.target;
                // Same one-shot pattern as the review fragment, keyed on the pending reload flag.
                if (webViewFragment.pendingReload) {
                    WebViewFragment.navigateBack(webViewFragment);
                    webViewFragment.pendingReload = false;
                    return;
                }
                return;
            case 15:
                BaseWebViewActivity baseWebViewActivity = (BaseWebViewActivity) this.target;
                baseWebViewActivity.handleBack();
                return;
            case 14:
                DonnerWebView donnerWebView = (DonnerWebView) this.target;
                try {
                    // The asset is read only while the cached script is empty; once stored, later
                    // runs reuse it without opening the asset again.
                    if (TextUtils.isEmpty(donnerWebView.lastHandlerName)) {
                        InputStream bridgeStream = donnerWebView.getResources().getAssets().open("WebViewJavascriptBridge.js");
                        String script = "";
                        try {
                            // The \A delimiter makes the whole stream one token, so next returns
                            // the full file; an empty asset leaves the script as the empty string,
                            // which keeps the cache empty and causes a re-read next time.
                            Scanner scanner = new Scanner(bridgeStream, "UTF-8").useDelimiter("\\A");
                            if (scanner.hasNext()) {
                                String nextToken = scanner.next();
                                script = nextToken;
                            }
                            bridgeStream.close();
                        } catch (IOException readException) {
                            readException.printStackTrace();
                        }
                        donnerWebView.lastHandlerName = script;
                    }
                    String bridgeScript = donnerWebView.lastHandlerName;
                    // If opening the asset throws, evaluation is skipped, but the startup messages
                    // below are still dispatched.
                    donnerWebView.evaluateJavascript(bridgeScript, new BridgeMessageCallback(null));
                } catch (IOException openException) {
                    openException.printStackTrace();
                }
                // Messages queued before the bridge was ready are sent in list order; setting the
                // list to null afterwards keeps a second run from sending them again.
                ArrayList startupMessages = donnerWebView.startupMessages;
                if (startupMessages != null) {
                    Iterator iterator = startupMessages.iterator();
                    while (iterator.hasNext()) {
                        BridgeMessage message = (BridgeMessage) iterator.next();
                        donnerWebView.dispatchMessage(message);
                    }
                    donnerWebView.startupMessages = null;
                    return;
                }
                return;
            case 6:
                GroupPostFragment groupPostFragment = (GroupPostFragment) this.target;
                GroupPostFragment.handleScrollStateChange(groupPostFragment);
                return;
            case 5:
                // Flags 0 asks for the soft keyboard with no extra request options, for this view.
                View inputView = (View) this.target;
                ((InputMethodManager) inputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(inputView, 0);
                return;
            case 3:
                CoverSelectActivity coverSelectActivity = (CoverSelectActivity) this.target;
                ToastUtils.showToast(coverSelectActivity, R.string.global_a45919, 1000);
                // After the toast, the group in the binding is hidden with GONE, so it also takes
                // no layout space.
                CourseDetailBinding coverBinding = coverSelectActivity.binding;
                ((Group) coverBinding.groupView).setVisibility(View.GONE);
                return;
            case 1:
                ReplyInputPresenter replyInputPresenter = (ReplyInputPresenter) this.target;
                replyInputPresenter.showKeyboard();
                return;
            case 0:
                AccountInfoActivity accountInfoActivity = (AccountInfoActivity) this.target;
                accountInfoActivity.finish();
                return;
            // Cancels with interrupt set to true, so a task that is already running is
            // interrupted, not just dropped from the schedule.
            default:
                ((ScheduledFuture) this.target).cancel(true);
                return;
        }
    }
}
