/*
 * Pager adapter shared by several screens. $arity decides what this$0 holds and how createFragment
 * and getItemCount read it: 0 is the discovery fragment's tab list, 1 a follow screen, 2 a goods
 * screen, and the default a list of fragment factories from the InstructorInfoActivity
 * constructor. Both methods read the same source, so every position stays within the count.
 */
package discovery.featured;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.user.ui.FollowFragment;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.GoodsClassify;
import com.garlavio.goods.pages.GoodsActivity;
import com.garlavio.instructor.pages.InstructorInfoActivity;
import com.garlavio.user.pages.FollowActivity;

import app.goods.ui.GoodsListFragment;
import app.photo.HandlerFragment;
import app.ui.holder.FactorySupplier;

import kotlin.Pair;


import kotlin.jvm.functions.Function0;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public final int $arity;
    public final Object this$0;

    public TabPagerAdapter(DiscoveryFragment discoveryFragment) {
        super(discoveryFragment);
        this.$arity = 0;
        this.this$0 = discoveryFragment;
    }

    @Override
    public final Fragment createFragment(int i) {
        Object obj = this.this$0;
        switch (this.$arity) {
            case 0:
                // Returns the fragment stored in the pair, so repeated calls for one position give
                // the same instance.
                return (Fragment) ((Pair) ((List) ((DiscoveryFragment) obj).tabItems.getValue()).get(i)).getSecond();
            case 1:
                FollowFragment followFragment = new FollowFragment();
                Bundle bundle = new Bundle();
                // Position 0 gets is_followers true and every other position gets false; the user
                // id comes from the activity's intent.
                bundle.putBoolean("is_followers", i == 0);
                bundle.putString("user_id", ((FollowActivity) obj).getIntent().getStringExtra("user_id"));
                followFragment.setArguments(bundle);
                return followFragment;
            case 2:
                Bundle bundle2 = new Bundle();
                bundle2.putString("classify_code", ((GoodsClassify) ((GoodsActivity) obj).getClassifies().get(i)).getClassifyCode());
                Fragment goodsListFragment = new GoodsListFragment();
                goodsListFragment.setArguments(bundle2);
                return goodsListFragment;
            default:
                // Each call invokes the factory again. Position 0 uses SECOND_FACTORY because the
                // list is built in that order.
                return (HandlerFragment) ((Function0) ((List) obj).get(i)).invoke();
        }
    }

    @Override
    public final int getItemCount() {
        Object obj = this.this$0;
        switch (this.$arity) {
            case 0:
                return ((List) ((DiscoveryFragment) obj).tabItems.getValue()).size();
            case 1:
                return ((FollowActivity) obj).getTabTitleResIds().size();
            case 2:
                {
                    return ((GoodsActivity) obj).getClassifies().size();
                }
            default:
                return ((List) obj).size();
        }
    }

    public TabPagerAdapter(InstructorInfoActivity instructorInfoActivity) {
        super(instructorInfoActivity.getSupportFragmentManager(), instructorInfoActivity.getLifecycle());
        this.$arity = 3;
        this.this$0 = CollectionsKt.mutableListOf(new Function0[]{FactorySupplier.SECOND_FACTORY, FactorySupplier.FIRST_FACTORY});
    }

    /**
     * i must be 1 with a FollowActivity or 2 with a GoodsActivity, because those branches cast
     * this$0 to that type.
     */
    public TabPagerAdapter(DonnerActivity donnerActivity, int i) {
        super(donnerActivity);
        this.$arity = i;
        this.this$0 = donnerActivity;
    }
}
