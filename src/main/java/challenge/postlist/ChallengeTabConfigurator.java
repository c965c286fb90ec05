/*
 * Builds each tab of the challenge page from the detail's label list. Each tab gets a centered
 * text view whose text is the label and whose tag is the label's value. ChallengeTabListener later
 * reads that tag to choose which analytics event to log. Only the first tab starts in the selected
 * color.
 */
package challenge.postlist;


import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlavio.challenge.pages.ChallengeActivity;
import com.garlavio.data.ChallengeDetail;
import com.garlavio.data.ChallengeLabel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;


import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tab strategy of the challenge page: first is the ChallengeActivity and second its
 * ChallengeDetail.
 */
public final class ChallengeTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object first;
    public final Object second;

    public ChallengeTabConfigurator(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        ChallengeActivity challengeActivity = (ChallengeActivity) this.first;
        Intrinsics.checkNotNullParameter(challengeActivity, "this$0");
        List<ChallengeLabel> labelList = ((ChallengeDetail) this.second).getLabelList();
        // The label list must be non-null, and position must index into it, or the call throws.
        Intrinsics.checkNotNull(labelList);
        TextView labelView = new TextView(challengeActivity);
        labelView.setGravity(Gravity.CENTER);
        // A fixed base color and a 19sp size are applied. setTabTextColor then adjusts the color
        // for the selected state.
        labelView.setTextColor(challengeActivity.getColor(2131100488));
        labelView.setTextSize(19.0f);
        labelView.setText(labelList.get(position).getLabel());
        // The tag holds the label value, not the display text, so analytics matching is
        // independent of the shown label.
        labelView.setTag(labelList.get(position).getValue());
        labelView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tab.setCustomView(labelView);
        // Position 0 is styled as selected at creation, and every other tab as unselected.
        challengeActivity.setTabTextColor(tab, position == 0);
    }
}
