package discovery.featured;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.home.ProductListState;

import com.garlavio.data.Post;
import com.garlavio.devtools.LaunchApp;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.stubserver.StubServer;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's discovery tab: its featured page lists the server's featured posts. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTabTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theFeaturedPageListsTheFeaturedPosts() throws Exception {
        // as a sign-in leaves it: the session's token and the signed-in user
        MMKV kv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        kv.putString("access_token", server.issueAccessToken("10001"));
        kv.putString("user", "{\"userId\":\"10001\"}");
        MainActivity main = (MainActivity) LaunchApp.run(server, 4000);
        main.selectTab("discovery");

        long end = System.currentTimeMillis() + 10000;
        ProductListState posts = null;
        while (posts == null) {
            assertTrue("no featured posts", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            DiscoveryFeaturedFragment featured = find(main.getSupportFragmentManager());
            if (featured != null && featured.getFeedAdapter() != null) {
                for (Object item : featured.getFeedAdapter().items) {
                    if (item instanceof ProductListState) {
                        posts = (ProductListState) item;
                    }
                }
            }
        }
        Set<String> ids = new TreeSet<>();
        for (Object p : posts.products) {
            ids.add(((Post) p).getPostId());
        }
        assertEquals(Set.of("801", "802", "804"), ids);
    }

    private static DiscoveryFeaturedFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof DiscoveryFeaturedFragment) {
                return (DiscoveryFeaturedFragment) f;
            }
            DiscoveryFeaturedFragment inner = find(f.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
