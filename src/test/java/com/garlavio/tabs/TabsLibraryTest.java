/*
 * Checks the sheet-music library in two ways: through TabsViewModel on a ClassRepository built on
 * ApiTest's net, and through the TabsActivity screen. The first test calls fetchTabs(false) and
 * polls liveData until it leaves null. It then checks the server's three tabs and that hasMore is
 * false, so a later load-more leaves the very same result object in place. The screen tests open
 * activities through CourseTestSupport, wait for the adapter to fill and lay out the list. They
 * then follow the intent that a row click or a deep-link route starts.
 */
package com.garlavio.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.deeplink.DeepLinkRouter;
import app.remote.ClassRepository;

import com.garlavio.data.Tab;
import com.garlavio.data.TabsResult;
import com.garlavio.base.page.WebViewActivity3;
import com.garlavio.study.CourseTestSupport;
import com.garlavio.user.ApiTest;
import com.garlavio.user.SignedIn;
import com.garlavio.tabs.pages.TabDetailActivity;
import com.garlavio.tabs.pages.TabsActivity;
import com.garlavio.tabs.viewmodel.TabsViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sheet-music library's list comes from the server a page at a time, as TabsActivity asks for it. */
@RunWith(RobolectricTestRunner.class)
public class TabsLibraryTest extends ApiTest {
    private TabsViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts from a view model with no result and its own
        // repository.
        viewModel = new TabsViewModel(new ClassRepository(net));
    }

    /**
     * Polls SignedIn.until with 10000 as its limit until liveData holds a different object,
     * compared by reference. Passing null waits for the first result; passing an earlier result
     * waits for a newer one.
     */
    private TabsResult awaitChange(Object previous) throws InterruptedException {
        SignedIn.until(() -> viewModel.liveData.getValue() != previous, 10000);
        return (TabsResult) viewModel.liveData.getValue();
    }

    @Test
    public void theLibraryListsTheServersTabsAndStopsAfterTheLastPage() throws Exception {
        viewModel.fetchTabs(false);
        TabsResult result = awaitChange(null);
        assertTrue(result.isSucceed());
        List<String> names = new ArrayList<>();
        for (Tab tab : result.getData().getList()) {
            names.add(tab.getTabsName());
        }
        assertEquals(3, names.size());
        assertEquals("Greensleeves", names.get(0));
        assertEquals("House of the Rising Sun", names.get(1));
        // Fewer tabs than a page: nothing more to load, so a load-more asks the server for nothing.
        assertFalse(viewModel.hasMore);
        // With hasMore false this load-more must post nothing: the looper is idled for 500 ms so
        // that any posted update would land before the identity check.
        viewModel.fetchTabs(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertSame(result, viewModel.liveData.getValue());
    }

    @Test
    public void aTabInTheLibraryOpensItsSheetInTheWebCoursePage() {
        TabsActivity library = CourseTestSupport.open(TabsActivity.class, new Intent());
        // Rows can only be clicked once they exist and are laid out, so the test waits for all
        // three items and then lays the screen out.
        CourseTestSupport.await(() -> library.adapter.getItemCount() == 3);
        CourseTestSupport.layOut(library);
        Tab first = (Tab) library.adapter.items.get(0);
        library.getBinding().recyclerView.getChildAt(0).performClick();
        Intent page = CourseTestSupport.nextStarted();
        assertEquals(WebViewActivity3.SmartCourseActivityPortrait.class.getName(), page.getComponent().getClassName());
        // The URL itself is the failure message, so a wrong path shows up in the report.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/classroom/tools/tabs/" + first.getTabsId()));
    }

    @Test
    public void aSheetRoutedByItsIdShowsItsImagesAndName() {
        // a TABS_LIBRARY banner names the sheet by its id only
        TabsActivity library = CourseTestSupport.open(TabsActivity.class, new Intent());
        // Routes the TABS_LIBRARY type with id 1201 and "banner" as its source; true means the
        // router started a screen, which nextStarted then hands to the detail activity.
        assertTrue(DeepLinkRouter.route(library, "TABS_LIBRARY", "1201", null, false, null, "banner", null));
        TabDetailActivity sheet = CourseTestSupport.open(TabDetailActivity.class, CourseTestSupport.nextStarted());
        RecyclerView images = sheet.getBinding().recyclerView;
        CourseTestSupport.await(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 2);
        CourseTestSupport.layOut(sheet);
        // After layout the list has drawn both images, not just counted them in its adapter.
        assertEquals(2, images.getChildCount());
        assertEquals("Greensleeves", sheet.getBinding().titleBar.titleText.getText().toString());
    }
}
