package com.garlavio.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.group.GroupPostFragment;
import app.topic.TopicPostFragment;
import app.viewmodel.factory.AppModule;

import com.garlavio.challenge.pages.ChallengeActivity;
import com.garlavio.data.ChallengeDetailResult;
import com.garlavio.data.Post;
import com.garlavio.group.pages.GroupActivity;
import com.garlavio.search.pages.SearchActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.topic.pages.TopicActivity;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import search.ui.SearchPostsFragment;

/**
 * The community's own pages as their callers open them (the intent extras the feeds and deep links
 * send): a topic, a group, a challenge and a search, each showing what the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).putString(AppModule.BASE_URL_KEY, server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTopicPageShowsItsTopicAndItsPosts() {
        TopicActivity page = open(TopicActivity.class, "501");
        await(() -> page.topic != null);
        assertEquals("First song", page.topic.getTopicName());
        assertEquals("Share the first song you learned.", page.binding.introText.getText().toString());

        TopicPostFragment feed = first(page, TopicPostFragment.class);
        await(() -> feed.adapter != null && !feed.adapter.posts.isEmpty());
        assertEquals(List.of("804"), ids(feed.adapter.posts));
    }

    @Test
    public void aPageOpenedWithoutAnIdCloses() {
        Intent none = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class);
        assertTrue(Robolectric.buildActivity(TopicActivity.class, none).setup().get().isFinishing());
        Intent noGroup = new Intent(RuntimeEnvironment.getApplication(), GroupActivity.class);
        assertTrue(Robolectric.buildActivity(GroupActivity.class, noGroup).setup().get().isFinishing());
    }

    @Test
    public void theGroupPageShowsItsGroupAndItsPosts() {
        GroupActivity page = open(GroupActivity.class, "601");
        await(() -> page.getViewModel().getGroupDetail() != null);
        assertEquals("Fingerstyle club", page.getViewModel().getGroupDetail().getGroupName());

        GroupPostFragment feed = first(page, GroupPostFragment.class);
        await(() -> feed.adapter != null && !feed.adapter.posts.isEmpty());
        assertEquals(List.of("801"), ids(feed.adapter.posts));
    }

    @Test
    public void theChallengePageShowsItsChallenge() {
        ChallengeActivity page = open(ChallengeActivity.class, "701");
        await(() -> page.getChallengeViewModel().resultLiveData.getValue() != null);
        ChallengeDetailResult result = (ChallengeDetailResult) page.getChallengeViewModel().resultLiveData.getValue();
        assertTrue(result.isSucceed());
        assertEquals("30 days of chords", result.getData().getTitle());
    }

    @Test
    public void aSearchListsTheMatchingPostsAndIgnoresBlankInput() {
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        page.performSearch("ukulele");
        SearchPostsFragment posts = first(page, SearchPostsFragment.class);
        await(() -> posts.getPostsAdapter() != null && !posts.getPostsAdapter().posts.isEmpty());
        assertEquals(List.of("803"), ids(posts.getPostsAdapter().posts));

        // blank input searches nothing
        page.performSearch("   ");
        assertEquals(List.of("803"), ids(posts.getPostsAdapter().posts));
    }

    private static <T extends FragmentActivity> T open(Class<T> type, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <F extends Fragment> F first(FragmentActivity activity, Class<F> type) {
        await(() -> find(activity, type) != null);
        return find(activity, type);
    }

    private static <F extends Fragment> F find(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static List<String> ids(List<?> posts) {
        List<String> ids = new ArrayList<>();
        for (Object p : posts) {
            ids.add(((Post) p).getPostId());
        }
        return ids;
    }

    private static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(10);
        }
    }
}
