/*
 * ViewPager2 page-change callback whose overrides only read the $arity tag and take no other
 * action, so registering it leaves the pager's behavior unchanged.
 */
package discovery.featured;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

public final class PageChangeListener extends OnPageChangeCallback {
    public final int $arity;

    public PageChangeListener() {
        this.$arity = 0;
    }

    private final void handlePageScrolled(int i, float f, int i2) {
    }

    private final void handlePageSelected(int i) {
    }

    private final void handleScrollOffset(int i, float f, int i2) {
    }

    private final void handleScrollState(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        int i2 = this.$arity;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        int i3 = this.$arity;
    }

    @Override
    public void onPageSelected(int i) {
        int i2 = this.$arity;
    }

    /**
     * Tags the instance as variant 1; the argument is not stored.
     */
    public PageChangeListener(Object listener) {
        this.$arity = 1;
    }
}
