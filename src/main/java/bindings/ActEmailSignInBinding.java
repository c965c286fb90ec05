/*
 * Inflates the email sign-in screen's layout and keeps its root and four named views; inflate is
 * the only way to build one.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of activity_email_sign_in: back button, the two tabs with their moving indicator, and
 * the pager of the sign-in and sign-up pages.
 */
public final class ActEmailSignInBinding {
    public final ConstraintLayout root;
    public final ImageView mEmailSignInBack;
    public final TabLayout mEmailSignInTabLayout;
    public final View mEmailSignInTabIndicator;
    public final ViewPager2 mEmailSignInViewPage2;

    private ActEmailSignInBinding(ConstraintLayout root, ImageView back, TabLayout tabLayout, View tabIndicator, ViewPager2 viewPager) {
        this.root = root;
        this.mEmailSignInBack = back;
        this.mEmailSignInTabLayout = tabLayout;
        this.mEmailSignInTabIndicator = tabIndicator;
        this.mEmailSignInViewPage2 = viewPager;
    }

    public static ActEmailSignInBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller places root itself.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_email_sign_in, null, false);
        // Each lookup is passed on unchecked. An id missing from the layout leaves its field null
        // here, where PostItemBinding's required lookup would throw.
        return new ActEmailSignInBinding(root, root.findViewById(R.id.mEmailSignInBack), root.findViewById(R.id.mEmailSignInTabLayout),
                root.findViewById(R.id.mEmailSignInTabIndicator), root.findViewById(R.id.mEmailSignInViewPage2));
    }
}
