package app.sync;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import tuples.Pair2;

/**
 * Tab titles of the sign-in screens' pagers, chosen by kind. Kind 16 (EmailSignInActivity): titles
 * holds the string ids. Kind 17 (SignInActivity): titles holds (string id, page) pairs.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;
    public final int kind;
    public final List<?> titles;

    public TabConfigurator(Object target, int kind, List<?> titles) {
        this.target = target;
        this.kind = kind;
        this.titles = titles;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        Object title = this.titles.get(position);
        tab.setText(this.kind == 17 ? (Integer) ((Pair2<?, ?>) title).first : (Integer) title);
    }
}
