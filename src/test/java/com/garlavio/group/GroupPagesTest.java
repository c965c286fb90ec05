package com.garlavio.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.remote.TeacherRepository;
import app.viewmodel.factory.AppModule;

import com.garlavio.data.AppKeys;
import com.garlavio.data.Group;
import com.garlavio.data.GroupDetailResult;
import com.garlavio.data.GroupListResult;
import com.garlavio.data.Topic;
import com.garlavio.group.viewmodels.GroupViewModel;
import com.garlavio.group.viewmodels.GroupsViewModel;
import com.garlavio.net.NetService;
import com.garlavio.stubserver.StubServer;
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

/** The group page's group and the groups list, as their view models load them from the server. */
@RunWith(RobolectricTestRunner.class)
public class GroupPagesTest {
    private StubServer server;
    private TeacherRepository repository;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        mmkv.putString(AppModule.BASE_URL_KEY, server.baseUrl());
        NetService net = new AppModule().netService.get();
        AppKeys keys = (AppKeys) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.getAppKeys(c));
        mmkv.putString("app_key", keys.getData().getAppKey());
        mmkv.putString("app_secret", keys.getData().getAppSecret());
        repository = new TeacherRepository(net);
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
    public void theGroupPageShowsTheGroupWithItsTopics() throws Exception {
        GroupViewModel viewModel = new GroupViewModel(repository);
        viewModel.loadGroupDetail("601");
        GroupDetailResult result = (GroupDetailResult) awaitValue(viewModel.groupDetail);
        assertTrue(result.isSucceed());
        assertEquals("Fingerstyle club", result.getData().getGroupName());
        List<String> topics = new ArrayList<>();
        for (Topic topic : result.getData().getTopicList()) {
            topics.add(topic.getTopicName());
        }
        assertEquals(List.of("First song", "Practice log"), topics);
        assertEquals("Fingerstyle club", viewModel.getGroupDetail().getGroupName());
    }

    @Test
    public void anUnknownGroupIsRefused() throws Exception {
        GroupViewModel viewModel = new GroupViewModel(repository);
        viewModel.loadGroupDetail("999");
        GroupDetailResult result = (GroupDetailResult) awaitValue(viewModel.groupDetail);
        assertFalse(result.isSucceed());
    }

    @Test
    public void theGroupsListHasEveryGroupOnOnePage() throws Exception {
        GroupsViewModel viewModel = new GroupsViewModel(repository);
        GroupsViewModel.loadGroups(viewModel, false);
        GroupListResult result = (GroupListResult) awaitValue(viewModel.groups);
        assertTrue(result.isSucceed());
        List<String> names = new ArrayList<>();
        for (Group group : result.getData().getList()) {
            names.add(group.getGroupName());
        }
        assertEquals(List.of("Fingerstyle club", "Backbeat"), names);
        // The only page was the last one, and the load is over.
        assertFalse(viewModel.hasMore);
        assertFalse(viewModel.hasMoreGroups);
    }
}
