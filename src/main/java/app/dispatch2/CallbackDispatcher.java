/*
 * Routes two framework callbacks to one receiver chosen at construction: an activity result that
 * moves the splash screen on, and a tab configuration strategy that builds tab labels from
 * fragment data. The integer id picks the receiver type that onConfigureTab casts target to, so id
 * and target must be created as a matching pair. onActivityResult always treats target as a
 * SplashActivity, whatever the id. Each tab call reads the fragment's lists when that tab is
 * configured.
 */
package app.dispatch2;
















import android.view.Gravity;
import app.logging.CodecAdapterFactory;

import logs.LogBuffer;



import app.community.CommunityFragment;
import app.community.TopicTabsFragment;

import discovery.featured.DiscoveryFragment;





import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.garlavio.data.Topic;
import com.garlavio.splash.pages.SplashActivity;
import com.garlavio.views.DonnerTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;


import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;


// Each instance serves one callback kind, selected by id; target holds that kind's receiver.
public final class CallbackDispatcher
implements ActivityResultCallback,
TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Selects the branch in onConfigureTab: 10 for a community fragment, 11 for a topic tabs
     * fragment, and any other value for a discovery fragment.
     */
    public final int id;
    public final Object target;

    public CallbackDispatcher(int n, Object object) {
        this.id = n;
        this.target = object;
    }

    @Override
    public void onActivityResult(Object object) {
        ActivityResult activityResult = (ActivityResult)object;
        int code = SplashActivity.DEFAULT_CODE;
        SplashActivity splashActivity = (SplashActivity)this.target;
        ArrayList entries = LogBuffer.entries;
        // The ActivityResult is never inspected, so the splash activity navigates on whatever
        // result comes back, including a cancelled one.
        CodecAdapterFactory.logDebug("result from guide page, go to main page now.");
        splashActivity.navigateToNextScreen();
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int n) {
        switch (this.id) {
            case 10: {
                CommunityFragment communityFragment = (CommunityFragment)this.target;
                FragmentActivity fragmentActivity = communityFragment.requireActivity();
                DonnerTextView donnerTextView = new DonnerTextView(fragmentActivity);
                donnerTextView.setGravity(Gravity.CENTER);
                donnerTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // tabTitles holds string resource ids by tab position; an n outside its size
                // throws IndexOutOfBoundsException.
                donnerTextView.setText(communityFragment.getString(((Number)communityFragment.tabTitles.get(n)).intValue()));
                donnerTextView.setTextSize(19.0F);
                tab.setCustomView(donnerTextView);
                // n == 0 passes true only for the first tab, so only that tab gets the highlighted
                // styling here.
                communityFragment.updateTabTextColor(tab, n == 0);
                return;
            }
            case 11: {
                TopicTabsFragment topicTabsFragment = (TopicTabsFragment)this.target;
                FragmentActivity fragmentActivity = topicTabsFragment.requireActivity();
                DonnerTextView donnerTextView = new DonnerTextView(fragmentActivity);
                donnerTextView.setGravity(Gravity.CENTER);
                donnerTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ArrayList topicList = topicTabsFragment.topicList;
                // Tab n takes its label from the n-th Topic, so topicList must hold at least as
                // many topics as there are tabs.
                donnerTextView.setText(((Topic)topicList.get(n)).getTopicName());
                donnerTextView.setTextSize(16.0F);
                tab.setCustomView(donnerTextView);
                topicTabsFragment.updateTabStyle(tab, n == 0);
                return;
            }
            default: {
                DiscoveryFragment discoveryFragment = (DiscoveryFragment)this.target;
                // Each list entry is a Pair whose first element is a string resource id; for
                // example, n = 1 reads the second pair's first value and resolves it with
                // getString.
                tab.setText(discoveryFragment.getString(((Number)((Pair)((List)discoveryFragment.tabItems.getValue()).get(n)).getFirst()).intValue()));
                TabLayout.TabView tabView = tab.view;
                TextView textView = discoveryFragment.findTextView(tabView);
                if (textView != null) {
                    Context context = discoveryFragment.getContext();
                    // A fragment with no context skips only the recoloring; the tab text set above
                    // still applies.
                    if (context != null) {
                        textView.setTextColor(context.getColor(2131100486));
                    }
                }
                return;
            }
        }
    }
}
