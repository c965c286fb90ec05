/*
 * Shows a set of topics as swipeable pages with a tab strip above them. onCreateView inflates the
 * layout, finds the TabLayout and ViewPager2, and reads the type and topic_list arguments.
 * onViewCreated then wires a pager adapter over the topic list, a tab selection listener, and a
 * TabLayoutMediator that links tabs to pages. updateTabStyle colors and weights a tab's text by
 * selection state. Without a topic_list argument, the pager is left with no adapter and no tabs.
 */
package app.community;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.dispatch2.CallbackDispatcher;
import app.dispatch3.MainBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;
import java.util.ArrayList;

public final class TopicTabsFragment extends HiltTabsBaseFragment {
    public MainBinding binding;
    /**
     * Parcelable list from the topic_list argument; null when absent, in which case onViewCreated
     * sets nothing up.
     */
    public ArrayList topicList;

    public String type = "";

    public final void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        // A null tab or a missing custom view leaves nothing to style; the custom view must be a
        // TextView for the cast.
        TextView tv = tab != null ? (TextView) tab.getCustomView() : null;
        if (tv != null) {
            Context ctx = requireContext();
            // Selected tabs get the first color resource and bold text, others the second color
            // and the default typeface.
            int colorRes = isSelected ? 2131100480 : 2131100488;
            tv.setTextColor(ctx.getColor(colorRes));
            tv.setTypeface(isSelected ?
                    Typeface.defaultFromStyle(Typeface.BOLD) :
                    Typeface.DEFAULT);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131493035, container, false);

        // contentId holds the ID of the lookup in progress, so if either view is missing the
        // exception below names that ID; for example, a present TabLayout but an absent ViewPager2
        // reports the second ID.
        int contentId = 2131297327;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, contentId);
        if (tabLayout != null) {
            contentId = 2131297537;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, contentId);
            if (viewPager != null) {
                this.binding = new MainBinding((LinearLayout) view, tabLayout, viewPager, 15);
                Bundle args = getArguments();
                // The type argument, or "" when the key is absent or there are no arguments at
                // all.
                String type = args != null ? args.getString("type", "") : null;
                String topicId = type != null ? type : "";
                this.type = topicId;
                Bundle topicList = getArguments();
                this.topicList = topicList != null ? topicList.getParcelableArrayList("topic_list") : null;
                MainBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout content = (LinearLayout) binding.root;
                Intrinsics.checkNotNullExpressionValue(content, "getRoot(...)");
                return content;
            }
        }
        String missingId = view.getResources().getResourceName(contentId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ArrayList topics = this.topicList;
        if (topics != null) {
            // A single topic needs no tab strip
            if (topics.size() == 1) {
                MainBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TabLayout) binding.firstChild).setVisibility(View.GONE);
            }
            // The listener is added even when the strip is hidden, so tab styling still follows
            // selection changes.
            MainBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TopicTabSelectionListener tabListener = new TopicTabSelectionListener(this);
            TabLayout tabLayout = (TabLayout) binding.firstChild;
            tabLayout.addOnTabSelectedListener(tabListener);
            MainBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The adapter must be set before mediator.attach, which requires the ViewPager2 to
            // already have one.
            PagerFragmentAdapter adapter = new PagerFragmentAdapter(this, topics, 1);
            ViewPager2 viewPager = (ViewPager2) binding2.secondChild;
            viewPager.setAdapter(adapter);
            MainBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Passed as the mediator's tab configuration strategy, which it invokes for each tab
            // it creates.
            CallbackDispatcher tabConfig = new CallbackDispatcher(11, this);
            TabLayout tabs = (TabLayout) binding3.firstChild;
            viewPager = (ViewPager2) binding3.secondChild;
            TabLayoutMediator mediator = new TabLayoutMediator(tabs, viewPager, tabConfig);
            mediator.attach();
            // Page 0 is selected after the mediator is attached, so the first tab becomes selected
            // as well.
            MainBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ViewPager2) binding4.secondChild).setCurrentItem(0);
        }
    }
}
