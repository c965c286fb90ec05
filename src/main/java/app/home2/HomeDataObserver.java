/*
 * Serves two unrelated observers, chosen by the action code. For code 0 the target is a
 * HomeFragment and the value is a discovery result. Pending message 100 is cancelled first. A
 * non-empty success shows the discovery pager, its title and its tabs. It installs a
 * BannerPagerAdapter, builds one tab per entry and returns to page 0. It then requeues message 100
 * for three seconds later and builds indicator dots. Any other outcome hides those three views.
 * For other codes the target is a BaseWebViewActivity, and a succeeded user result tells its web
 * view that the user signed in.
 */
package app.home2;

import android.view.Gravity;
import app.binding.PageLayoutBinding;
import app.observers.BaseObserver;
import app.util.DensityUtils;
import androidx.viewbinding.ViewBindings;
import app.views.ResultKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.base.page.BaseWebViewActivity;
import com.garlavio.base.view.CircleDotView;
import com.garlavio.data.BaseResult;
import com.garlavio.data.DiscoveryListResult;
import com.garlavio.data.User;
import com.garlavio.webview.DonnerWebView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HomeDataObserver extends BaseObserver {
    /**
     * Code 0 requires target to be a HomeFragment, and any other code requires a
     * BaseWebViewActivity, or the cast below throws.
     */
    public final int action;
    public final Object target;

    public HomeDataObserver(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        Object target = this.target;
        switch (this.action) {
            case 0: {
                DiscoveryListResult result = (DiscoveryListResult) o;
                Intrinsics.checkNotNullParameter(result, "result");
                HomeFragment homeFragment = (HomeFragment) target;
                // Message 100 is cancelled before the rebuild. It is requeued only on the
                // non-empty success path, so a failure or an empty list leaves none pending.
                homeFragment.getHandler().removeMessages(100);
                if (result.isSucceed()) {
                    DiscoveryListResult.Data data = result.getData();
                    List<DiscoveryListResult.Discovery> list = data != null ? data.getList() : null;
                    // A failure, null data, a null list and an empty list all fall through to the
                    // hiding code at the end.
                    if (list != null && !list.isEmpty()) {
                        PageLayoutBinding pageLayoutBinding = homeFragment.binding;
                        if (pageLayoutBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ResultKt.show((ViewPager2) pageLayoutBinding.optionOne);
                        PageLayoutBinding pageLayoutBinding2 = homeFragment.binding;
                        if (pageLayoutBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ResultKt.show(pageLayoutBinding2.discoveryTitle);
                        PageLayoutBinding pageLayoutBinding3 = homeFragment.binding;
                        if (pageLayoutBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ResultKt.show((TabLayout) pageLayoutBinding3.footerView);
                        DiscoveryListResult.Data resultData = result.getData();
                        Intrinsics.checkNotNull(resultData);
                        List<DiscoveryListResult.Discovery> discoveries = resultData.getList();
                        Intrinsics.checkNotNull(discoveries);
                        PageLayoutBinding pageLayoutBinding4 = homeFragment.binding;
                        if (pageLayoutBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ViewPager2) pageLayoutBinding4.optionOne).setAdapter(new BannerPagerAdapter(homeFragment, discoveries));
                        ((TabLayout) pageLayoutBinding4.footerView).removeAllTabs();
                        // One tab per discovery entry, with a custom text view as its label
                        int size = discoveries.size();
                        for (int i = 0; i < size; i++) {
                            PageLayoutBinding pageLayoutBinding5 = homeFragment.binding;
                            if (pageLayoutBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TabLayout.Tab tab = ((TabLayout) pageLayoutBinding5.footerView).newTab();
                            PageLayoutBinding pageLayoutBinding6 = homeFragment.binding;
                            if (pageLayoutBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TabLayout tabLayout = (TabLayout) pageLayoutBinding6.footerView;
                            // Only the first tab added, when the count is still 0, is selected on
                            // insertion; later tabs are added unselected.
                            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
                            String bannerCategoryName = discoveries.get(i).getBannerCategoryName();
                            // A null category name becomes an empty string, so the label and its
                            // tag never get null.
                            if (bannerCategoryName == null) {
                                bannerCategoryName = "";
                            }
                            Context context = homeFragment.getContext();
                            // Without a context (the fragment is detached), the tab keeps its
                            // default view, but its style is still updated below.
                            if (context != null) {
                                View view = LayoutInflater.from(context).inflate(2131493205, null, false);
                                int missingId = 2131296716;
                                TextView tabText = null;
                                // Both child ids must exist in the inflated layout. If the first
                                // is missing, the error names the first id. If the first exists
                                // but the second is missing, the error names the second.
                                if (ViewBindings.findChildViewById(view, 2131296716) != null) {
                                    missingId = 2131297347;
                                    tabText = (TextView) ViewBindings.findChildViewById(view, 2131297347);
                                }
                                if (tabText == null) {
                                    String resourceName = view.getResources().getResourceName(missingId);
                                    throw new NullPointerException("Missing required view with ID: "
                                            .concat(resourceName));
                                }
                                // The cast requires the inflated layout's root to be a
                                // ConstraintLayout.
                                View tabView = (ConstraintLayout) view;
                                tabText.setGravity(Gravity.CENTER);
                                tabText.setTextColor(homeFragment.requireContext().getColor(2131100488));
                                tabText.setTextSize(16.0F);
                                tabText.setText(bannerCategoryName);
                                tabText.setTag(bannerCategoryName);
                                // The label is as
                                // wide as its text and fills the tab's height.
                                tabView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                tab.setCustomView(tabView);
                            }
                            // The first tab gets the selected style and the rest the unselected
                            // one, matching the selection set by addTab above.
                            homeFragment.updateTabStyle(tab, i == 0);
                        }
                        PageLayoutBinding pageLayoutBinding7 = homeFragment.binding;
                        if (pageLayoutBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ViewPager2) pageLayoutBinding7.optionOne).setCurrentItem(0);
                        // This is the same three-second delay HomePageChangeListener restarts
                        // after every page change.
                        homeFragment.getHandler().sendEmptyMessageDelayed(100, 3000L);
                        // Dots appear only for two or more pages. A single page hides the
                        // container.
                        if (discoveries.size() > 1) {
                            PageLayoutBinding pageLayoutBinding8 = homeFragment.binding;
                            if (pageLayoutBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            pageLayoutBinding8.tabContainer.setVisibility(View.VISIBLE);
                            PageLayoutBinding pageLayoutBinding9 = homeFragment.binding;
                            if (pageLayoutBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The old dots are cleared so a new result rebuilds them instead of
                            // adding to them.
                            pageLayoutBinding9.tabContainer.removeAllViews();
                            // Page indicator dots, the first one highlighted
                            int dotSize = DensityUtils.dp(8);
                            int dotCount = discoveries.size();
                            for (int dotIndex = 0; dotIndex < dotCount; dotIndex++) {
                                CircleDotView dotView = new CircleDotView(homeFragment.requireContext());
                                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
                                params.setMargins(dotSize, 0, 0, 0);
                                dotView.setLayoutParams(params);
                                dotView.setRadius(dotSize / 2);
                                PageLayoutBinding pageLayoutBinding10 = homeFragment.binding;
                                if (pageLayoutBinding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // These are the same two colours HomePageChangeListener switches
                                // between when the page changes.
                                dotView.setColor(pageLayoutBinding10.tabContainer.getContext().getColor(dotIndex == 0 ? 2131100529 : 2131100532));
                                PageLayoutBinding pageLayoutBinding11 = homeFragment.binding;
                                if (pageLayoutBinding11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                pageLayoutBinding11.tabContainer.addView(dotView);
                            }
                            // The early return keeps the hide step below from running on the
                            // non-empty path.
                            return;
                        }
                        PageLayoutBinding pageLayoutBinding8 = homeFragment.binding;
                        if (pageLayoutBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        pageLayoutBinding8.tabContainer.setVisibility(View.GONE);
                        return;
                    }
                }
                PageLayoutBinding pageLayoutBinding = homeFragment.binding;
                if (pageLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ResultKt.hide((ViewPager2) pageLayoutBinding.optionOne);
                PageLayoutBinding pageLayoutBinding2 = homeFragment.binding;
                if (pageLayoutBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ResultKt.hide(pageLayoutBinding2.discoveryTitle);
                PageLayoutBinding pageLayoutBinding3 = homeFragment.binding;
                if (pageLayoutBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ResultKt.hide((TabLayout) pageLayoutBinding3.footerView);
                return;
            }
            default: {
                // Only isSucceed is used, so the User value is handled as a plain BaseResult.
                BaseResult result = (User) o;
                Intrinsics.checkNotNullParameter(result, "t");
                if (result.isSucceed()) {
                    DonnerWebView webView = ((BaseWebViewActivity) target).getWebView();
                    // The handler is called with no data and no callback. Results that did not
                    // succeed are ignored.
                    webView.callHandler("onUserSignIn", null, null);
                }
                return;
            }
        }
    }
}
