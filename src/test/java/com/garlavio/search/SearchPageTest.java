/*
 * Tests the search page against the stub server from Screens. A search is triggered with
 * performSearch or an editor action, and its result tabs are reached by switching the view pager
 * and then finding the fragment with first. Search history is stored through SearchViewModel's
 * static load and save, so the search page, the history page and direct calls all see the same
 * list within a test. Results the page loads are polled with await, while history changes are
 * checked at once after the call that makes them.
 */
package com.garlavio.search;

import static com.garlavio.community.Screens.await;
import static com.garlavio.community.Screens.first;
import static com.garlavio.community.Screens.ids;
import static com.garlavio.community.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.course.list.ButtonListAdapter;
import app.course.list.SearchVideoItem;
import app.course.list.VideoItemViewHolder;
import app.interaction.KeyTimestamp;

import com.garlavio.community.Screens;
import com.garlavio.data.Product;
import com.garlavio.invite.pages.VerifyInvitationCodeActivity;
import com.garlavio.search.pages.SearchActivity;
import com.garlavio.search.pages.SearchHistoryActivity;
import com.garlavio.search.viewmodels.SearchViewModel;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.ServerTest;
import com.garlavio.user.SignedIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import search.ui.SearchCoursesFragment;
import search.ui.SearchPostsFragment;
import search.ui.SearchProductsFragment;

/** The search page: popular keywords, history, the result tabs, locked course hits, and the history page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SignedIn.PHONE)
public class SearchPageTest extends ServerTest {
    @Override
    protected StubServer start() {
        return Screens.startServer();
    }

    private static SearchActivity openSearch() {
        return open(SearchActivity.class, new Intent());
    }

    /**
     * Reads the history the page currently shows from its adapter, not the stored list, newest
     * first.
     */
    private static List<String> history(SearchActivity page) {
        return keys(((ButtonListAdapter) page.binding.historyRecycler.getAdapter()).list);
    }

    private static List<String> keys(List<?> history) {
        List<String> keys = new ArrayList<>();
        for (Object item : history) {
            keys.add(((KeyTimestamp) item).key);
        }
        return keys;
    }

    @Test
    public void aPopularKeywordSearchesAndEntersTheHistoryButBlankInputDoesNot() {
        SearchActivity page = openSearch();
        // The stub server supplies five popular keywords, so the layout is polled until all five
        // views are added.
        await(() -> page.binding.hotKeywordsLayout.getChildCount() == 5);
        List<String> keywords = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            keywords.add(((TextView) page.binding.hotKeywordsLayout.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("chords", "fingerstyle", "drums", "ukulele", "tuner"), keywords);
        // With no history yet, the history group is hidden.
        assertEquals(View.GONE, page.binding.historyGroup.getVisibility());

        // Child 3 is "ukulele"; a click searches at once, shows the results and opens on the posts
        // tab, whose only hit is post 803.
        page.binding.hotKeywordsLayout.getChildAt(3).performClick();
        assertEquals(View.VISIBLE, page.binding.resultLayout.getVisibility());
        SearchPostsFragment posts = first(page, SearchPostsFragment.class);
        await(() -> posts.getPostsAdapter() != null && !posts.getPostsAdapter().posts.isEmpty());
        assertEquals(List.of("803"), ids(posts.getPostsAdapter().posts));

        page.performSearch("chords");
        // A blank keyword runs no search and adds nothing, so the history holds the two real
        // keywords, newest first.
        page.performSearch("   ");
        assertEquals(View.VISIBLE, page.binding.historyGroup.getVisibility());
        assertEquals(List.of("chords", "ukulele"), history(page));
    }

    @Test
    public void aKeywordTypedWithSpacesAroundItIsRememberedOnce() {
        SearchActivity page = openSearch();
        page.performSearch("chords");
        // typed with spaces around it and sent with the keyboard's search key
        page.binding.searchEditText.setText(" chords ");
        page.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("chords"), history(page));
    }

    @Test
    public void theResultTabsListTheMatchingProductsAndCourses() {
        SearchActivity page = openSearch();
        page.performSearch("ukulele");
        // Tab 1 holds products and tab 2 holds courses; passing false switches without a scroll
        // animation, so the fragment exists at once.
        page.binding.viewPager.setCurrentItem(1, false);
        SearchProductsFragment products = first(page, SearchProductsFragment.class);
        await(() -> products.getProductsAdapter() != null && !products.getProductsAdapter().products.isEmpty());
        List<String> titles = new ArrayList<>();
        for (Object product : products.getProductsAdapter().products) {
            titles.add(((Product) product).getTitle());
        }
        assertEquals(List.of("Smart ukulele"), titles);
        // a product found opens its page
        SignedIn.tap(SignedIn.row(products.binding.list, 0).itemView);
        assertEquals("com.garlavio.product.ProductDetailActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        page.binding.viewPager.setCurrentItem(2, false);
        SearchCoursesFragment courses = first(page, SearchCoursesFragment.class);
        await(() -> courses.getAdapter() != null && !courses.getAdapter().items.isEmpty());
        assertEquals(List.of("3041", "3042"), videoIds(courses));
    }

    @Test
    public void aLockedCourseHitIsSentToTheInvitationCodeOnceSignedIn() {
        SearchActivity page = openSearch();
        page.performSearch("fingerstyle");
        page.binding.viewPager.setCurrentItem(2, false);
        SearchCoursesFragment courses = first(page, SearchCoursesFragment.class);
        await(() -> courses.getAdapter() != null && !courses.getAdapter().items.isEmpty());
        assertEquals(List.of("3021", "3022", "3023"), videoIds(courses));

        RecyclerView list = courses.binding.recyclerView;
        // Hit 3022 at position 1 is locked. Signed out, a tap sends the user to sign in; signed in
        // as 10003, a click sends them to the invitation code page with the lesson's name.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        View locked = (View) ((VideoItemViewHolder) list.findViewHolderForAdapterPosition(1)).binding.videoLayout;
        SignedIn.tap(locked);
        assertEquals("com.garlavio.user.pages.SignInRouterActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        Screens.signIn(server, "10003");
        locked.performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(VerifyInvitationCodeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Travis picking", started.getStringExtra("lesson_name"));
    }

    private static List<String> videoIds(SearchCoursesFragment courses) {
        List<String> ids = new ArrayList<>();
        for (SearchVideoItem item : courses.getAdapter().items) {
            ids.add(item.video.getVideoId());
        }
        return ids;
    }

    @Test
    public void theHistoryPageClearsTheHistoryOnlyAfterConfirming() {
        SearchActivity page = openSearch();
        page.performSearch("drums");
        page.performSearch("tuner");
        page.binding.clearHistoryText.performClick();
        // The clear text starts the history page for a result; the request is kept so that the
        // result can later be delivered against its intent.
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        SearchHistoryActivity historyPage = Screens.next(page, SearchHistoryActivity.class);
        RecyclerView list = historyPage.binding.listView;
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        // a tap on the older keyword makes it the latest
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(List.of("drums", "tuner"), keys(SearchViewModel.loadHistory()));

        ImageView clear = (ImageView) historyPage.binding.dataSource.rightIcon;
        clear.performClick();
        // Cancel leaves both keywords stored; only Confirm empties the history, clears the list
        // and sets RESULT_OK.
        SignedIn.tap(ShadowDialog.getLatestDialog(), "Cancel");
        assertEquals(2, SearchViewModel.loadHistory().size());

        clear.performClick();
        SignedIn.tap(ShadowDialog.getLatestDialog(), "Confirm");
        assertTrue(SearchViewModel.loadHistory().isEmpty());
        assertEquals(0, historyPage.binding.listView.getAdapter().getItemCount());
        assertEquals(Activity.RESULT_OK, shadowOf(historyPage).getResultCode());

        // back on the search page, the history is gone
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(historyPage).getResultIntent());
        assertEquals(View.GONE, page.binding.historyGroup.getVisibility());
    }

    @Test
    public void theHistoryKeepsTheTwentyLatestKeywordsNewestFirst() {
        // Before anything is saved, loadHistory returns null, not an empty list.
        assertNull(SearchViewModel.loadHistory());
        List<KeyTimestamp> history = new ArrayList<>();
        // Twenty-five keywords get timestamps 1000 to 1024, and the empty one gets 5000, which
        // makes it the newest. The twenty latest are the empty keyword and keywords 24 down to 6,
        // so after the empty one is dropped, nineteen remain, running from keyword 24 to keyword
        // 6.
        for (int i = 0; i < 25; i++) {
            history.add(new KeyTimestamp("keyword " + i, 1000L + i));
        }
        history.add(new KeyTimestamp("", 5000L));
        SearchViewModel.saveHistory(history);

        List<KeyTimestamp> saved = SearchViewModel.loadHistory();
        // The empty keyword was the newest, so it took one of the twenty places, then was dropped.
        assertEquals(19, saved.size());
        assertEquals("keyword 24", saved.get(0).key);
        assertEquals("keyword 6", saved.get(18).key);
    }
}
