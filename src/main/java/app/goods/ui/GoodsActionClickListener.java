/*
 * Serves two click behaviors of the goods screen, picked by the id fixed at construction. Id 0
 * goes back as the system back action would. Any other id reads the search field and, when it
 * holds text, hides the keyboard, puts a new GoodsSearchFragment carrying that text under
 * "keyword" into the results container, and shows the container. Every click, whichever branch
 * runs, is reported to the analytics helper afterwards.
 */
package app.goods.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garlavio.goods.pages.GoodsActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class GoodsActionClickListener implements View.OnClickListener {
    public final int id;
    public final GoodsActivity activity;

    public GoodsActionClickListener(GoodsActivity goodsActivity, int i) {
        this.id = i;
        this.activity = goodsActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.id == 0) {
            activity.onBackPressed();
        } else {
            String keyword = ((EditText) activity.binding.searchInput).getText().toString();
            // Only an empty field is skipped; the text is not trimmed, so input made only of
            // spaces still starts a search.
            if (!TextUtils.isEmpty(keyword)) {
                activity.hideKeyboard();
                Fragment fragment = new GoodsSearchFragment();
                Bundle bundle = new Bundle();
                bundle.putString("keyword", keyword);
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // 2131297152: container that hosts the search results
                transaction.replace(2131297152, fragment);
                // commit() schedules the replacement rather than running it at once, so the
                // container becomes visible before the fragment is actually attached.
                transaction.commit();
                ((FrameLayout) activity.binding.searchResultContainer).setVisibility(View.VISIBLE);
            }
        }
        // Placed after both branches so back clicks, searches and empty-field clicks are all
        // tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
