package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.user.ui.AccountBindFragment;
import app.user.ui.EmailInputFragment;
import app.user.ui.InputFormFragment;

import java.util.List;

import search.ui.SearchCoursesFragment;
import search.ui.SearchPostsFragment;
import search.ui.SearchProductsFragment;

/**
 * Pages of the sign-in screens, one per title. Kind 1 (EmailSignInActivity): email code sign-in,
 * then sign-up. Kind 2 (SignInActivity): email and password sign-in, then sign-up. Kind 0 (the main
 * tabs, the topic and group feeds): titles holds the pages, each a fragment or a function that
 * makes one. Kind 5 (SearchActivity): the result tabs posts, products and courses.
 */
public final class GroupPagerAdapter extends FragmentStateAdapter {
    public final List<?> titles;
    public final int kind;

    public GroupPagerAdapter(FragmentActivity activity, List<?> titles, int kind) {
        super(activity);
        this.titles = titles;
        this.kind = kind;
    }

    public GroupPagerAdapter(FragmentActivity activity, List<?> pages) {
        this(activity, pages, 0);
    }

    /** The topic and group pages hand their fragments first. */
    public GroupPagerAdapter(List<?> pages, FragmentActivity activity) {
        this(activity, pages, 0);
    }

    @Override
    public Fragment createFragment(int position) {
        if (this.kind == 0) {
            Object page = this.titles.get(position);
            return page instanceof Fragment ? (Fragment) page : (Fragment) ((Function0<?>) page).invoke();
        }
        if (this.kind == 5) {
            return position == 0 ? new SearchPostsFragment() : position == 1 ? new SearchProductsFragment() : new SearchCoursesFragment();
        }
        if (position != 0) {
            return new InputFormFragment();
        }
        return this.kind == 1 ? new EmailInputFragment() : new AccountBindFragment();
    }

    @Override
    public int getItemCount() {
        return this.titles.size();
    }
}
