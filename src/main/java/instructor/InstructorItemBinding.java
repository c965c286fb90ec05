package instructor;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the goods screen (activity_goods): back button, the search box (its frame, hint text
 * and input) and the classify tabs with their pager.
 */
public final class InstructorItemBinding implements ViewBinding {
    public final Object root;
    public final Object btnBack;
    public final Object searchLayout;
    public final Object btnSearch;
    public final Object etSearch;
    public final Object tabLayout;
    public final Object viewPager;
    // the same views under the names the search actions read
    public final Object searchButton;
    public final Object searchInput;
    public final Object searchResultContainer;

    public InstructorItemBinding(ConstraintLayout root, ImageView btnBack, FrameLayout searchLayout, TextView btnSearch,
            EditText etSearch, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.btnBack = btnBack;
        this.searchLayout = searchLayout;
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.searchButton = btnSearch;
        this.searchInput = etSearch;
        this.searchResultContainer = searchLayout;
    }

    @Override
    public View getRoot() {
        return (View) this.root;
    }
}
