/*
 * Acts as a one-argument Kotlin callback for the goods activity, with its role set by the id. Id 0
 * runs when classifications are ready: if there are any, it attaches tab styling, sets a pager
 * adapter, links tabs to pages with a mediator and opens the first page. Any other id treats the
 * argument as the chosen Goods, returns it to the caller as an OK result and closes the activity.
 */
package app.goods.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import discovery.featured.TabPagerAdapter;

import com.garlavio.data.Goods;
import com.garlavio.goods.pages.GoodsActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import instructor.InstructorItemBinding;
import decoration.ItemDecorationFactory;
import kotlin.jvm.internal.Lambda;

public final class GoodsClassifyResultHandler extends Lambda implements Function1 {
    public final int id;
    public final GoodsActivity activity;

    public GoodsClassifyResultHandler(GoodsActivity goodsActivity, int i) {
        super(1);
        this.id = i;
        this.activity = goodsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // In this branch the argument is ignored; the classifications are read from the activity.
        if (this.id == 0) {
            // Classifications loaded: set up the tabs and their pages
            if (!activity.getClassifies().isEmpty()) {
                GoodsTabSelectedListener listener = new GoodsTabSelectedListener(activity);
                ((TabLayout) activity.binding.tabLayout).addOnTabSelectedListener(listener);
                TabPagerAdapter pagerAdapter = new TabPagerAdapter(activity, 2);
                ((ViewPager2) activity.binding.viewPager).setAdapter(pagerAdapter);
                InstructorItemBinding binding = activity.binding;
                ItemDecorationFactory strategy = new ItemDecorationFactory(19, activity);
                TabLayout tabLayout = (TabLayout) binding.tabLayout;
                ViewPager2 viewPager = (ViewPager2) binding.viewPager;
                // attach() must follow setAdapter, because TabLayoutMediator throws if the pager
                // has no adapter yet and builds its tabs from the adapter's pages.
                new TabLayoutMediator(tabLayout, viewPager, strategy).attach();
                ((ViewPager2) activity.binding.viewPager).setCurrentItem(0);
            }
            // An empty classification list leaves tabs and pager untouched but still returns Unit.
            return Unit.INSTANCE;
        }
        // A goods item was picked: return it to the caller
        Goods goods = (Goods) obj;
        // The picked Goods travels under the "goods" extra.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("goods", goods));
        // finish() comes after setResult so the result is delivered when the activity closes.
        activity.finish();
        return Unit.INSTANCE;
    }
}
