/*
 * Builds a help center screen with a titled header and a list of setting rows. onCreate binds the
 * layout by hand, then inflates one row for each SettingItem and appends it to the settings list.
 * Each row's click goes through a ClickDispatcher that holds that item. A missing required view
 * stops creation with an exception that names it.
 */
package com.garlavio.help;

import app.dispatch3.MainBinding;

import kotlin.collections.CollectionsKt;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.user.ui.ClickDispatcher;
import app.user.ui.SwitchLambda;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

import java.util.List;

import app.settings2.SettingItem;

public final class HelpCenterActivity extends Hilt_HelpCenterActivity {
    public static final int DEFAULT_POSITION;
    public MainBinding binding;

    public final MainBinding getBinding() {
        return this.binding;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.showProgressDialog();
        // The navigation bar is set to a fixed light gray.
        this.getWindow().setNavigationBarColor(Color.parseColor("#F7F7F7"));
        // The layout is inflated without attaching it to a parent, and setContentView attaches it
        // below.
        final View root = this.getLayoutInflater().inflate(2131492927, null, false);

        // n holds the id of the child view currently being looked up
        int n = 2131297226;
        // The two lookups are nested, and any view that is missing skips to the throw with n still
        // holding its id.
        final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(root, n);
        if (linearLayout != null) {
            n = 2131297384;
            final View headerView = ViewBindings.findChildViewById(root, n);
            if (headerView != null) {
                // The header view is bound as its own nested binding, so its title and button are
                // reached through it.
                this.binding = new MainBinding((ConstraintLayout)root, linearLayout, AlbumItemBinding.bind(headerView), 9);
                this.setContentView((ConstraintLayout)this.getBinding().rootView);
                ((TextView)((AlbumItemBinding)this.getBinding().header).titleView).setText(this.getString(2131886481));
                ((ImageView)((AlbumItemBinding)this.getBinding().header).actionButton).setOnClickListener((View.OnClickListener)new ClickDispatcher(21, this));
                // The list holds exactly one item, so the loop below makes one row.
                final List settingItems = CollectionsKt.arrayListOf(new SettingItem[] { new SettingItem(new SwitchLambda(16, this)) });
                for (final SettingItem settingItem : (List<SettingItem>)settingItems) {
                    // Rows are inflated against the root only so their layout params resolve, and
                    // each row is added to settingsList at the end of the loop.
                    final View itemView = LayoutInflater.from(this).inflate(2131493202, (ConstraintLayout)this.getBinding().rootView, false);
                    ((TextView)itemView.findViewById(2131297224)).setText(2131886420);
                    final View divider = itemView.findViewById(2131296808);
                    // The divider is hidden on the item equal to the list's last
                    // element.
                    if (settingItem.equals(settingItems.get(settingItems.size() - 1))) {
                        // With one item, that item is also the last one, so its divider is always
                        // hidden.
                        divider.setVisibility(View.GONE);
                    }
                    ((TextView)itemView.findViewById(2131297225)).setText("");
                    ((ImageView)itemView.findViewById(2131297222)).setImageResource(2131231568);
                    final ImageView imageView = (ImageView)itemView.findViewById(2131297223);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(2131231165);
                    // The dispatcher keeps this row's item, so clicks act on the matching setting.
                    itemView.setOnClickListener((View.OnClickListener)new ClickDispatcher(22, settingItem));
                    // The tag lets other code find this row by a known value.
                    itemView.setTag("feedback");
                    ((LinearLayout)this.getBinding().settingsList).addView(itemView);
                }
                return;
            }
        }
        final String resourceName = root.getResources().getResourceName(n);
        // Raised only when one of the two required views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    static {
        // The value is 0.
        DEFAULT_POSITION = 0;
    }
}
