package challenge.postlist;

import P8.C_2;
import P8.E_2;
import P8.S;
import P8.y_2;

import android.view.ViewGroup;
import android.widget.TextView;

import com.garlavio.challenge.pages.ChallengeActivity;
import com.garlavio.data.ChallengeDetail;
import com.garlavio.data.ChallengeLabel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.media.source.f0_2;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two-slot holder used in two roles. As a tab strategy, first is ChallengeActivity and second is
 * ChallengeDetail. For a, first is a w7.i_2 and second is a String.
 */
public final class ChallengeTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy, w7.m_2 {
    public final Object first;
    public final Object second;

    public ChallengeTabConfigurator(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        int initialValue = ChallengeActivity.INITIAL_VALUE;
        ChallengeActivity challengeActivity = (ChallengeActivity) this.first;
        Intrinsics.checkNotNullParameter(challengeActivity, "this$0");
        List<ChallengeLabel> labelList = ((ChallengeDetail) this.second).getLabelList();
        // The label list must be non-null and have an entry for every tab position, or this
        // throws.
        Intrinsics.checkNotNull(labelList);
        TextView labelView = new TextView(challengeActivity);
        labelView.setGravity(17);
        labelView.setTextColor(challengeActivity.getColor(2131100488));
        labelView.setTextSize(19.0f);
        labelView.setText(labelList.get(position).getLabel());
        // The tag holds the label value so ChallengeTabListener can read it back as a String when
        // the tab is selected.
        labelView.setTag(labelList.get(position).getValue());
        labelView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        tab.setCustomView(labelView);
        // Only position 0 starts with the selected text colour.
        challengeActivity.setTabTextColor(tab, position == 0);
    }

    // one entry per index of the group, collected into a growing array
    @Override // w7.m_2
    public S a(int index, f0_2 group, int[] supports) {
        C_2 sentinel = E_2.b;
        P8.p_2.b(4, "initialCapacity");
        Object[] items = new Object[4];
        int trackIndex = 0;
        int count = 0;
        // group.a sets how many entries are made. supports must have at least that many elements.
        while (trackIndex < group.a) {
            int support = supports[trackIndex];
            int required = count + 1;
            if (items.length < required) {
                // Starts with room for 4 entries and grows only when the next slot would not fit.
                items = Arrays.copyOf(items, y_2.e(items.length, required));
            } else if (false) {
                items = (Object[]) items.clone();
            }
            items[count] = new w7.l_2(index, group, trackIndex, (w7.i_2) this.first, support, (String) this.second);
            count++;
            trackIndex++;
        }
        return E_2.g(count, items);
    }
}
