package com.garlavio.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.interaction.KeyTimestamp;
import app.remote.LessonRepository;
import app.remote.MessageRepository;
import app.remote.OrderRepository;
import app.viewmodel.factory.AppModule;

import com.garlavio.data.AppKeys;
import com.garlavio.net.NetService;
import com.garlavio.search.viewmodels.SearchViewModel;
import com.garlavio.stubserver.StubServer;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search page's popular keywords from the server, and the history it keeps between searches. */
@RunWith(RobolectricTestRunner.class)
public class SearchPageTest {
    private StubServer server;
    private SearchViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        mmkv.putString(AppModule.BASE_URL_KEY, server.baseUrl());
        NetService net = new AppModule().netService.get();
        AppKeys keys = (AppKeys) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.getAppKeys(c));
        mmkv.putString("app_key", keys.getData().getAppKey());
        mmkv.putString("app_secret", keys.getData().getAppSecret());
        viewModel = new SearchViewModel(new LessonRepository(net), new MessageRepository(net), new OrderRepository(net));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thePopularKeywordsComeFromTheServer() throws Exception {
        AtomicReference<List<String>> keywords = new AtomicReference<>();
        viewModel.loadHotKeywords(list -> {
            keywords.set(list);
            return Unit.INSTANCE;
        });
        long end = System.currentTimeMillis() + 10000;
        while (keywords.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals(List.of("chords", "fingerstyle", "drums", "ukulele", "tuner"), keywords.get());
    }

    @Test
    public void theHistoryKeepsTheTwentyLatestKeywordsNewestFirst() {
        assertNull(SearchViewModel.loadHistory());
        List<KeyTimestamp> history = new ArrayList<>();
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
