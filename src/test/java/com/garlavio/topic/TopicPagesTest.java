package com.garlavio.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.remote.FeedRepository;
import app.viewmodel.factory.AppModule;

import com.garlavio.data.AppKeys;
import com.garlavio.data.Topic;
import com.garlavio.data.TopicDetailResult;
import com.garlavio.data.TopicListResult;
import com.garlavio.net.NetService;
import com.garlavio.stubserver.StubServer;
import com.garlavio.topic.viewmodels.TopicChooseViewModel;
import com.garlavio.topic.viewmodels.TopicViewModel;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The topic page's topic and the topic chooser's list, as their view models load them from the server. */
@RunWith(RobolectricTestRunner.class)
public class TopicPagesTest {
    private StubServer server;
    private FeedRepository repository;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        mmkv.putString(AppModule.BASE_URL_KEY, server.baseUrl());
        NetService net = new AppModule().netService.get();
        AppKeys keys = (AppKeys) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.getAppKeys(c));
        mmkv.putString("app_key", keys.getData().getAppKey());
        mmkv.putString("app_secret", keys.getData().getAppSecret());
        repository = new FeedRepository(net);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static Object awaitValue(LiveData data) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return data.getValue();
    }

    @Test
    public void theTopicPageShowsTheTopicTheServerHas() throws Exception {
        TopicViewModel viewModel = new TopicViewModel(repository);
        viewModel.load("501");
        TopicDetailResult result = (TopicDetailResult) awaitValue(viewModel.liveData);
        assertTrue(result.isSucceed());
        assertEquals("First song", result.getData().getTopicName());
        assertEquals("Share the first song you learned.", result.getData().getTopicIntroduce());
        assertEquals(1, result.getData().getTopicPostCount());
    }

    @Test
    public void anUnknownTopicIsRefused() throws Exception {
        TopicViewModel viewModel = new TopicViewModel(repository);
        viewModel.load("999");
        TopicDetailResult result = (TopicDetailResult) awaitValue(viewModel.liveData);
        assertFalse(result.isSucceed());
    }

    @Test
    public void theChooserListsEveryTopic() throws Exception {
        TopicChooseViewModel viewModel = new TopicChooseViewModel(repository);
        viewModel.topicChooseLoader();
        TopicListResult result = (TopicListResult) awaitValue(viewModel.liveData);
        assertTrue(result.isSucceed());
        List<String> names = new ArrayList<>();
        for (Topic topic : result.getData().getList()) {
            names.add(topic.getTopicName());
        }
        assertEquals(List.of("First song", "Gear talk", "Practice log"), names);
    }
}
