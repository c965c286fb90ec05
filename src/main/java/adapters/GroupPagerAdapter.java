package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.user.ui.AccountBindFragment;
import app.user.ui.EmailInputFragment;
import app.user.ui.InputFormFragment;

import java.util.List;

/**
 * Pages of the sign-in screens, one per title. Kind 1 (EmailSignInActivity): email code sign-in,
 * then sign-up. Kind 2 (SignInActivity): email and password sign-in, then sign-up. Kind 0 (the main
 * tabs): titles holds the pages, each a fragment or a function that makes one.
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

    @Override
    public Fragment createFragment(int position) {
        if (this.kind == 0) {
            Object page = this.titles.get(position);
            return page instanceof Fragment ? (Fragment) page : (Fragment) ((Function0<?>) page).invoke();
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
