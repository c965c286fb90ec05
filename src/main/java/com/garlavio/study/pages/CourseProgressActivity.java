/*
 * Hosts a progress screen. onCreate inflates a layout that must contain a fragment container and a
 * title bar, and stores them in a PrivacyPolicyData binding. It then sets the title text and adds
 * a ProgressFragment to the container on first creation only.
 */
package com.garlavio.study.pages;

import androidx.fragment.app.FragmentTransaction;
import privacy.PrivacyPolicyData;

import app.click.ProgressFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.view.Title;

import app.widgets.AlbumItemBinding;

public final class CourseProgressActivity extends Hilt_CourseProgressActivity {
    public static final int defaultValue = 0;
    public PrivacyPolicyData binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showLoading();
        View view = getLayoutInflater().inflate(2131492914, null, false);
        int id = 2131296404;
        // Unlike the other screens, id is moved to the title bar's id only after that lookup
        // fails, so the throw still names whichever view was missing.
        if ((FrameLayout) ViewBindings.findChildViewById(view, 2131296404) != null) {
            View toolbarView = ViewBindings.findChildViewById(view, 2131297384);
            if (toolbarView != null) {
                AlbumItemBinding toolbarBinding = AlbumItemBinding.bind(toolbarView);
                ConstraintLayout layout;
                this.binding = new PrivacyPolicyData(layout = (ConstraintLayout) view, toolbarBinding, 4);
                setContentView(layout);
                PrivacyPolicyData privacyPolicyData = this.binding;
                ((Title) ((AlbumItemBinding) privacyPolicyData.toolbar).titleBar).setTitleText(2131886294);
                // A non-null bundle means the activity is being recreated and the fragment manager
                // restores the fragment it already holds; adding it again would leave two copies
                // in the container.
                if (bundle == null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(2131296404, new ProgressFragment(), null);
                    transaction.commit();
                }
                return;
            }
            id = 2131297384;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
