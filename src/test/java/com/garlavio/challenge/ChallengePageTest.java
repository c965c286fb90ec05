package com.garlavio.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.remote.ExamRepository;
import app.remote.OrderRepository;
import app.viewmodel.factory.AppModule;

import com.garlavio.challenge.viewmodels.ChallengeViewModel;
import com.garlavio.data.AppKeys;
import com.garlavio.data.ChallengeDetail;
import com.garlavio.data.ChallengeDetailResult;
import com.garlavio.net.NetService;
import com.garlavio.stubserver.StubServer;
import com.tencent.mmkv.MMKV;

import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The challenge page's challenge, as its view model loads it from the server. */
@RunWith(RobolectricTestRunner.class)
public class ChallengePageTest {
    private StubServer server;
    private ChallengeViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        mmkv.putString(AppModule.BASE_URL_KEY, server.baseUrl());
        NetService net = new AppModule().netService.get();
        AppKeys keys = (AppKeys) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.getAppKeys(c));
        mmkv.putString("app_key", keys.getData().getAppKey());
        mmkv.putString("app_secret", keys.getData().getAppSecret());
        viewModel = new ChallengeViewModel(new ExamRepository(net), new OrderRepository(net));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Object awaitValue(LiveData data) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return data.getValue();
    }

    @Test
    public void theChallengePageShowsTheChallengeTheServerHas() throws Exception {
        viewModel.loadChallenge("701");
        ChallengeDetailResult result = (ChallengeDetailResult) awaitValue(viewModel.resultLiveData);
        assertTrue(result.isSucceed());
        ChallengeDetail detail = result.getData();
        assertEquals("30 days of chords", detail.getTitle());
        assertEquals(1, detail.getPostCount());
        assertEquals(1, detail.getInvolveUserCount());
        assertEquals(2, detail.getLabelList().size());
    }

    @Test
    public void anUnknownChallengeIsRefusedAndAnEmptyIdLoadsNothing() throws Exception {
        viewModel.loadChallenge("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(viewModel.resultLiveData.getValue());

        viewModel.loadChallenge("999");
        ChallengeDetailResult result = (ChallengeDetailResult) awaitValue(viewModel.resultLiveData);
        assertFalse(result.isSucceed());
    }
}
