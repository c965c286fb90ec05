/*
 * Builds the pages of a ViewPager2, choosing by type code which fragment each page gets and where
 * the page count comes from. Type 0 gives each CommunityFragment tab a TopicTabsFragment, sorted
 * either by popularity or by date. Type 1 gives each topic in the list a TopicPostsFragment. Type
 * 2, and any other code, gives each challenge label a ChallengePostListFragment. For each type,
 * getItemCount and createFragment read the same source, so a page position maps onto an entry of
 * that source.
 */
package app.community;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.photo.HandlerFragment;
import challenge.postlist.ChallengePostListFragment;
import com.garlavio.challenge.pages.ChallengeActivity;
import com.garlavio.data.ChallengeDetail;
import com.garlavio.data.ChallengeLabel;
import com.garlavio.data.Topic;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PagerFragmentAdapter extends FragmentStateAdapter {

    /**
     * Holds the topic list for types 0 and 1, and the ChallengeDetail for type 2.
     */
    public final Object data;

    public final int type;

    /**
     * The host that is read for tab titles (type 0), the sort type (type 1) or the challenge id
     * (type 2). It is also the fragment or activity the adapter is attached to.
     */
    public final Object owner;

    public PagerFragmentAdapter(HandlerFragment owner, List list, int value) {
        super(owner);
        // The caller's value picks the branch. The challenge constructor below always sets it to
        // 2.
        this.type = value;
        this.owner = owner;
        this.data = list;
    }

    public PagerFragmentAdapter(ChallengeActivity activity, ChallengeDetail detail) {
        super(activity);
        this.type = 2;
        this.owner = activity;
        this.data = detail;
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (this.type) {
            case 0:
                Bundle bundle = new Bundle();
                List list = (List) this.data;
                ArrayList arrayList;
                // Only an ArrayList goes into the bundle as the parcelable list. Any other List,
                // or null, is replaced with an empty list, so every tab receives the key.
                if (list instanceof ArrayList) {
                    arrayList = (ArrayList) list;
                } else {
                    arrayList = null;
                }
                bundle.putParcelableArrayList("topic_list", arrayList == null ? new ArrayList<>() : arrayList);
                Fragment fragment;
                // The tab's title resource id decides the sort: one specific id selects POPULAR,
                // and every other tab gets LATEST.
                if (((Number) ((CommunityFragment) this.owner).tabTitles.get(position)).intValue() == 2131886785) {
                    fragment = new TopicTabsFragment();
                    bundle.putString("type", "POPULAR");
                }
                else {
                    fragment = new TopicTabsFragment();
                    bundle.putString("type", "LATEST");
                }
                fragment.setArguments(bundle);
                return fragment;
            case 1:
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", ((TopicTabsFragment) this.owner).type);
                // The position indexes the topic list directly, so page order follows topic order.
                // Each page inherits the sort type of the hosting fragment.
                bundle2.putString("topic_id", ((Topic) ((ArrayList) this.data).get(position)).getTopicId());
                Fragment fragment2 = new TopicPostsFragment();
                fragment2.setArguments(bundle2);
                return fragment2;
            default:
                Fragment fragment3 = new ChallengePostListFragment();
                Bundle bundle3 = new Bundle();
                List<ChallengeLabel> labelList = ((ChallengeDetail) this.data).getLabelList();
                // Throws if the label list is null. In that case getItemCount reports 0 pages.
                Intrinsics.checkNotNull(labelList);
                // Each page's type argument is the value of its label, so page i shows posts for
                // label i, tied to the challenge's topic id.
                bundle3.putString("type", labelList.get(position).getValue());
                int companion = ChallengeActivity.COMPANION;
                bundle3.putString("challenge_id", ((ChallengeActivity) this.owner).getChallengeViewModel().topicId);
                fragment3.setArguments(bundle3);
                return fragment3;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return ((CommunityFragment) this.owner).tabTitles.size();
            case 1:
                return ((ArrayList) this.data).size();
            default:
                List<ChallengeLabel> labelList = ((ChallengeDetail) this.data).getLabelList();
                // A null label list means zero pages rather than an error.
                return labelList != null ? labelList.size() : 0;
        }
    }

}
