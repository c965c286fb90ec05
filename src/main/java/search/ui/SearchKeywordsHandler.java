/*
 * One-argument callback that rebuilds the recommended-keyword tags on the search screen from a
 * list result. Old tags are always removed first. A failed result, or one with no data or an empty
 * list, hides both the tag area and its label. Otherwise, each keyword becomes an inflated
 * TextView with fixed margins and a click listener carrying that keyword.
 */
package search.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.review.ui.DispatchClickListener;
import com.garlavio.data.RecommendedKeyword;
import com.garlavio.data.RecommendedKeywordListResult;
import com.garlavio.search.pages.SearchActivity;
import widget.ItemLayoutParams;
import app.util.DensityUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SearchKeywordsHandler extends Lambda implements Function1 {
    public final SearchActivity activity;

    public SearchKeywordsHandler(SearchActivity searchActivity) {
        super(1);
        this.activity = searchActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        RecommendedKeywordListResult recommendedKeywordListResult = (RecommendedKeywordListResult) obj;
        SearchActivity searchActivity = this.activity;
        // Tags are cleared before any check, so repeated results never stack duplicates, and a
        // failed result leaves no stale tags behind.
        searchActivity.binding.tagsLayout.removeAllViews();
        if (!recommendedKeywordListResult.isSucceed() || recommendedKeywordListResult.getData() == null || recommendedKeywordListResult.getData().getList() == null || recommendedKeywordListResult.getData().getList().isEmpty()) {
            searchActivity.binding.tagsLayout.setVisibility(View.GONE);
            searchActivity.binding.keywordsLabel.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
        searchActivity.binding.tagsLayout.setVisibility(View.VISIBLE);
        searchActivity.binding.keywordsLabel.setVisibility(View.VISIBLE);
        for (RecommendedKeyword recommendedKeyword : recommendedKeywordListResult.getData().getList()) {
            // The view is inflated without a parent, so it has no layout params of its own;
            // margins are set on a new params object below.
            View inflate = LayoutInflater.from(searchActivity).inflate(2131493195, (ViewGroup) null, false);
            if (inflate != null) {
                TextView textView = (TextView) inflate;
                ViewGroup.MarginLayoutParams layoutParams = new ItemLayoutParams();
                // Margins are converted from dp: 12 below each tag and 6 on either side, so
                // neighbouring tags end up 12 dp apart.
                layoutParams.bottomMargin = DensityUtils.dpToPx(12);
                layoutParams.leftMargin = DensityUtils.dpToPx(6);
                layoutParams.rightMargin = DensityUtils.dpToPx(6);
                textView.setLayoutParams(layoutParams);
                textView.setText(recommendedKeyword.getKeywordContent());
                // The listener holds the keyword object itself, so a click acts on the exact
                // keyword this tag was built from.
                textView.setOnClickListener(new DispatchClickListener(searchActivity, 12, recommendedKeyword));
                searchActivity.binding.tagsLayout.addView(textView);
            } else {
                // A null inflate result stops the loop with a NullPointerException, and tags
                // already added stay visible.
                throw new NullPointerException("rootView");
            }
        }
        return Unit.INSTANCE;
    }
}
