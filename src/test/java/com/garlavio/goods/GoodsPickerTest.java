/*
 * Tests the goods picker at two levels: GoodsViewModel driven directly through a repository on the
 * shared network service, and GoodsActivity built by Robolectric with its tabs, list fragments and
 * search fragment. The view-model tests reset a LiveData to null, fire a request and poll until a
 * value arrives, then read classify codes or goods names from the result. The paging test checks
 * that an empty page ends paging and that a later load-more neither starts loading nor moves the
 * page. The activity tests idle the main looper in small steps until an adapter fills, lay its
 * list out at a fixed size so holders exist, then click a row and read the goods returned in the
 * result intent.
 */
package com.garlavio.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.goods.ui.GoodsListFragment;
import app.goods.ui.GoodsSearchFragment;
import app.goods.viewmodel.LoadGoodsInfo;
import app.remote.PracticeRepository;

import com.garlavio.data.Goods;
import com.garlavio.data.GoodsClassify;
import com.garlavio.data.GoodsClassifyResult;
import com.garlavio.data.GoodsListResult;
import com.garlavio.goods.pages.GoodsActivity;
import com.garlavio.goods.viewmodels.GoodsViewModel;
import com.garlavio.post.Ui;
import com.garlavio.user.ApiTest;
import com.garlavio.user.SignedIn;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Picking goods to link in a post: the picker's classify tabs, a tab's goods and the search, as
 * GoodsViewModel loads them from the server for a signed-in user, and the picker's search page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SignedIn.PHONE)
public class GoodsPickerTest extends ApiTest {
    private GoodsViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // Gives the shared network service a user token; the view model is built fresh for every
        // test, so page, pageSize and hasMore do not carry over.
        SignedIn.token(server, "10001");
        viewModel = new GoodsViewModel(new PracticeRepository(net));
    }

    /** The next value the live data takes after this call (the main looper runs meanwhile). */
    private static Object awaitNext(LiveData data, Runnable request) throws InterruptedException {
        ((MutableLiveData) data).setValue(null);
        // Clearing to null first lets the wait below tell the new value apart from one left by an
        // earlier request. The cast means the data passed in must be a MutableLiveData.
        request.run();
        // If no value arrives within 10000 ms, null is returned and the caller's use of the result
        // fails there.
        SignedIn.until(() -> data.getValue() != null, 10000);
        return data.getValue();
    }

    private List<String> goodsOf(String keyword, String classifyCode, boolean loadMore) throws InterruptedException {
        // requestGoods takes the view model first; loadMore chooses between a first page and the
        // one after the last loaded, as the paging test shows.
        GoodsListResult result = (GoodsListResult) awaitNext(viewModel.goodsDetail,
                () -> GoodsViewModel.requestGoods(viewModel, keyword, classifyCode, loadMore, 0));
        assertTrue(result.isSucceed());
        List<String> names = new ArrayList<>();
        for (Goods goods : result.getData().getList()) {
            names.add(goods.getGoodsName());
        }
        return names;
    }

    /** Taps view as a person would: on its screen laid out at 1080x1920 it shows, with a size. */
    private static void tap(View view) {
        // Lays the whole window out as a phone screen first, so isShown, width and height reflect
        // a real layout.
        Ui.phone(view.getRootView());
        // The assertion fails on a hidden view or one with no size, so performClick never acts on
        // a view no person could reach.
        assertTrue("not shown with a size: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    @Test
    public void theTabsAreTheServersClassifiesAndATabListsItsGoods() throws Exception {
        // LoadGoodsInfo is launched as a coroutine in the view model's own scope, and its answer
        // lands in classifies.
        GoodsClassifyResult classifies = (GoodsClassifyResult) awaitNext(viewModel.classifies,
                () -> BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadGoodsInfo(viewModel, null)));
        List<String> tabs = new ArrayList<>();
        for (GoodsClassify classify : classifies.getData().getList()) {
            tabs.add(classify.getClassifyCode());
        }
        // The tabs keep the order of the server's list.
        assertEquals(List.of("STRINGS", "PICKS", "STICKS"), tabs);

        assertEquals(List.of("Phosphor bronze strings", "Nylon ukulele strings"), goodsOf(null, "STRINGS", false));
    }

    @Test
    public void theSearchKeepsTheGoodsWhoseNameHoldsTheKeyword() throws Exception {
        // An empty classify code with a keyword searches across all classifies; only one name
        // contains sticks.
        assertEquals(List.of("Hickory sticks 7A"), goodsOf("sticks", "", false));
    }

    @Test
    public void aShortPageIsTheLastAndLaterLoadMoresAreDropped() throws Exception {
        // A page size of 1 splits the two strings across two pages; the third request comes back
        // empty, and that empty page is what clears hasMore.
        viewModel.pageSize = 1;
        assertEquals(List.of("Phosphor bronze strings"), goodsOf(null, "STRINGS", false));
        assertTrue(viewModel.hasMore);
        assertEquals(List.of("Nylon ukulele strings"), goodsOf(null, "STRINGS", true));
        assertEquals(List.of(), goodsOf(null, "STRINGS", true));
        assertFalse(viewModel.hasMore);

        // With hasMore false, another load-more is dropped at once: loading stays false and page
        // stays at 3, the count after the three requests above.
        GoodsViewModel.requestGoods(viewModel, null, "STRINGS", true, 0);
        assertFalse(viewModel.loading);
        assertEquals(3, viewModel.page);
    }

    @Test
    public void theSearchPageListsTheMatchingGoodsAndReturnsThePickedOne() throws Exception {
        // as the post editor's goods button opens the picker
        GoodsActivity page = Robolectric.buildActivity(GoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class)).setup().get();
        // A search with an empty box must not open the results fragment.
        tap((View) page.binding.btnSearch);
        assertTrue(page.getSupportFragmentManager().getFragments().stream().noneMatch(GoodsSearchFragment.class::isInstance));

        ((EditText) page.binding.etSearch).setText("strings");
        tap((View) page.binding.btnSearch);
        // Runs the fragment transaction the tap queued, so the results fragment can be found.
        shadowOf(Looper.getMainLooper()).idle();
        // The results fragment is found by the id of the container it was placed in.
        GoodsSearchFragment results = (GoodsSearchFragment) page.getSupportFragmentManager().findFragmentById(2131297152);
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 seconds, idling the main looper in 10 ms steps and sleeping so the
        // network answer can arrive.
        while (results.adapter.getItemCount() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        RecyclerView list = (RecyclerView) results.binding.recyclerView;
        // An explicit measure and layout at 1080 by 4000 pixels gives both rows room, so a holder
        // exists for position 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(2, results.adapter.getItemCount());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        // Position 1 is the second match, the nylon strings, which comes back as the Parcelable
        // extra goods.
        assertEquals("Nylon ukulele strings", ((Goods) shadowOf(page).getResultIntent().getParcelableExtra("goods")).getGoodsName());
    }

    @Test
    public void thePickersFirstTabListsAllGoodsAndReturnsThePickedOne() throws Exception {
        // as the post editor's goods button opens the picker
        GoodsActivity page = Robolectric.buildActivity(GoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class)).setup().get();
        // Holds the first list fragment once the pager has created it; it is looked up again on
        // every pass until its adapter shows four goods.
        GoodsListFragment[] first = new GoodsListFragment[1];
        long end = System.currentTimeMillis() + 10000;
        while ((first[0] == null || first[0].adapter.getItemCount() < 4) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            first[0] = (GoodsListFragment) page.getSupportFragmentManager().getFragments().stream().filter(GoodsListFragment.class::isInstance).findFirst().orElse(null);
        }
        TabLayout tabs = (TabLayout) page.binding.tabLayout;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        }
        // The All tab comes before the server's three classifies, and its fragment lists the four
        // goods of every classify.
        assertEquals(List.of("All", "Strings", "Picks", "Sticks"), titles);
        assertEquals(4, first[0].adapter.getItemCount());

        RecyclerView list = (RecyclerView) first[0].binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Position 3 is the last of the four goods.
        SignedIn.tap(list.findViewHolderForAdapterPosition(3).itemView);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals("Hickory sticks 7A", ((Goods) shadowOf(page).getResultIntent().getParcelableExtra("goods")).getGoodsName());
    }
}
