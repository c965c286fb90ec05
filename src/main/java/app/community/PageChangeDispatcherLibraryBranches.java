package app.community;

// Left out of the build (see README): type 1 of PageChangeDispatcher was ViewPager2's own
// FragmentStateAdapter.FragmentMaxLifecycleEnforcer callback, which R8 had merged into that class,
// kept here as it was decompiled. The real FragmentStateAdapter registers its own enforcer.

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeDispatcherLibraryBranches extends ViewPager2.OnPageChangeCallback {
    public final Object target;
    public final int type;

    public PageChangeDispatcherLibraryBranches(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (this.type) {
            case 1:
                ((FragmentStateAdapter.FragmentMaxLifecycleEnforcer) this.target).updateFragmentMaxLifecycle(false);
                return;
        }
    }

    @Override
    public void onPageSelected(int position) {
        switch (this.type) {
            case 1:
                ((FragmentStateAdapter.FragmentMaxLifecycleEnforcer) this.target).updateFragmentMaxLifecycle(false);
                return;
        }
    }
}
