/*
 * Handles the keyboard action of a search field for two activities, chosen by id. Id 0 expects a
 * GoodsActivity and, on the search action, clicks its search button, so the button's own listener
 * does the work. Other ids expect a SearchActivity and search with the field's text when it is not
 * blank once trimmed.
 */
package app.goods.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.goods.pages.GoodsActivity;
import com.garlavio.search.pages.SearchActivity;

import kotlin.text.StringsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int id;
    public final DonnerActivity activity;

    public SearchEditorActionListener(DonnerActivity donnerActivity, int i) {
        this.id = i;
        this.activity = donnerActivity;
    }

    // Action id 3 is the IME "search" action
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The casts below throw ClassCastException if the id does not match the activity's actual
        // type.
        if (this.id == 0) {
            if (i == 3) {
                ((TextView) ((GoodsActivity) this.activity).binding.searchButton).performClick();
                return true;
            }
            return false;
        }
        if (i == 3) {
            SearchActivity searchActivity = (SearchActivity) this.activity;
            if (!TextUtils.isEmpty(StringsKt.trim(searchActivity.binding.searchInput.getText().toString()).toString())) {
                // The untrimmed text is what gets searched; trimming only decides whether a search
                // happens.
                searchActivity.performSearch(searchActivity.binding.searchInput.getText().toString());
                return true;
            }
        }
        // Returning false for other actions or blank text leaves the event to the system's default
        // handling.
        return false;
    }
}
