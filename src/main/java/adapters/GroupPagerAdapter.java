package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.user.ui.AccountBindFragment;
import app.user.ui.EmailInputFragment;
import app.user.ui.InputFormFragment;

import java.util.List;

/**
 * Pages of the sign-in screens, one per title. Kind 1 (EmailSignInActivity): email code sign-in,
 * then sign-up. Kind 2 (SignInActivity): email and password sign-in, then sign-up.
 */
public final class GroupPagerAdapter extends FragmentStateAdapter {
    public final List<?> titles;
    public final int kind;

    public GroupPagerAdapter(FragmentActivity activity, List<?> titles, int kind) {
        super(activity);
        this.titles = titles;
        this.kind = kind;
    }

    @Override
    public Fragment createFragment(int position) {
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
