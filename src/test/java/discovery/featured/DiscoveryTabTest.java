/*
 * Drives MainActivity's discovery tab under Robolectric against ServerTest's server. openDiscovery
 * signs a user in, launches the app, picks the tab and waits until the featured feed holds its
 * ProductListState card. featured and posts look up the fragment and that card again on every
 * call, because the screens change between steps. Taps that start services or activities are read
 * back from the application's shadow queues. The like test signs in and launches three times as
 * different users, so its steps must run in the order written.
 */
package discovery.featured;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.IconLabelBinding;
import app.community.CommunityFragment;
import app.community.TopicPostsFragment;
import app.home.BannerListState;
import app.home.ProductListState;
import app.home.RecyclerViewHolder;
import app.home.SearchResultState;
import app.home.ToolsItem;
import app.post.ui.PostLikeViewHolder;
import app.post.ui.PostListAdapter2;

import com.garlavio.data.Post;
import com.garlavio.devtools.LaunchApp;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.notification.pages.NotificationActivity;
import com.garlavio.post.PostService;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.post.Ui;
import com.garlavio.search.pages.SearchActivity;
import com.garlavio.user.ServerTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen's discovery tab: its featured page (banners, tools, recommended products, then the
 * featured posts), a like from that list, and the header bell's dot for what is new to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTabTest extends ServerTest {
    @After
    public void closeScreens() {
        // Runs after every test, before the next test launches the app again.
        Ui.cleanUp();
    }

    private MainActivity openDiscovery(String userId) throws Exception {
        // Sign-in comes before the launch, so the app starts as that user.
        Ui.signIn(server, userId);
        MainActivity main = (MainActivity) LaunchApp.run(server, 4000);
        main.selectTab("discovery");
        // The featured feed fills asynchronously, so waiting for the posts card keeps later
        // posts(main).products calls from seeing null.
        Ui.await(() -> posts(main) != null);
        return main;
    }

    private static DiscoveryFeaturedFragment featured(MainActivity main) {
        return Ui.find(main.getSupportFragmentManager(), DiscoveryFeaturedFragment.class);
    }

    private static ProductListState posts(MainActivity main) {
        DiscoveryFeaturedFragment featured = featured(main);
        // Ui.await polls this before the fragment, its binding or its adapter exists, so each
        // missing stage returns null, meaning not ready yet.
        if (featured == null || featured.binding == null || featured.getFeedAdapter() == null) {
            return null;
        }
        // The first ProductListState in the feed is taken as the featured-posts card.
        for (Object item : featured.getFeedAdapter().items) {
            if (item instanceof ProductListState) {
                return (ProductListState) item;
            }
        }
        return null;
    }

    @Test
    public void theFeaturedPageShowsBannersToolsProductsAndThenTheFeaturedPosts() throws Exception {
        MainActivity main = openDiscovery("10001");
        List<Class<?>> kinds = new ArrayList<>();
        for (Object item : featured(main).getFeedAdapter().items) {
            kinds.add(item.getClass());
        }
        assertEquals(BannerListState.class, kinds.get(0));
        assertEquals(ToolsItem.class, kinds.get(1));
        assertTrue(kinds.indexOf(SearchResultState.class) < kinds.indexOf(ProductListState.class));
        // indexOf gives -1 for a missing class, so this get also requires a SearchResultState item
        // to be present, and that item's list must not be empty.
        assertFalse(((SearchResultState) featured(main).getFeedAdapter().items.get(kinds.indexOf(SearchResultState.class))).results.isEmpty());

        // A TreeSet makes the comparison ignore feed order and duplicate ids.
        Set<String> ids = new TreeSet<>();
        for (Object p : posts(main).products) {
            ids.add(((Post) p).getPostId());
        }
        assertEquals(Set.of("801", "802", "804"), ids);
    }

    @Test
    public void aLikeFromTheFeaturedListReachesTheServerAndLightsTheAuthorsBell() throws Exception {
        MainActivity author = openDiscovery("10001");
        DiscoveryFragment tab = Ui.find(author.getSupportFragmentManager(), DiscoveryFragment.class);
        // Idling lets the tab's pending work run before the dot is checked.
        Ui.idle(500);
        assertEquals(View.GONE, tab.binding.dotView.getVisibility());

        // another member likes the author's post 801 from the featured list
        MainActivity reader = openDiscovery("10004");
        DiscoveryFeaturedFragment featured = featured(reader);
        RecyclerView feed = featured.binding.recyclerView;
        int card = featured.getFeedAdapter().items.indexOf(posts(reader));
        // Creating and binding the card's holder by hand gives the card's nested list with its row
        // adapter set, without depending on the feed laying the card out.
        RecyclerViewHolder cardHolder = (RecyclerViewHolder) featured.getFeedAdapter().createViewHolder(feed, featured.getFeedAdapter().getItemViewType(card));
        featured.getFeedAdapter().bindViewHolder(cardHolder, card);
        RecyclerView list = cardHolder.binding.target;
        int row = -1;
        // Each pass calls posts(reader) again. If 801 is missing, row stays -1 and the
        // getItemViewType call below fails.
        for (int i = 0; i < posts(reader).products.size(); i++) {
            if ("801".equals(((Post) posts(reader).products.get(i)).getPostId())) {
                row = i;
            }
        }
        // the row as the card's list binds it
        PostListAdapter2 rows = (PostListAdapter2) list.getAdapter();
        PostLikeViewHolder holder = rows.createViewHolder(list, rows.getItemViewType(row));
        rows.bindViewHolder(holder, row);
        ((View) holder.binding.actionLayout).performClick();
        // The like leaves as a started service whose extras are post_id and is_like, so the
        // service intent is read instead of a network call.
        Intent like = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("801", like.getStringExtra("post_id"));
        assertTrue(like.getBooleanExtra("is_like", false));
        // Robolectric only records started services, so PostService is built with that intent and
        // given onStartCommand (flags 0, startId 1) to deliver the like to the server.
        Robolectric.buildService(PostService.class, like).create().startCommand(0, 1);
        Ui.idle(1000);

        // the author comes back to the tab: the bell shows something new
        MainActivity back = openDiscovery("10001");
        DiscoveryFragment backTab = Ui.find(back.getSupportFragmentManager(), DiscoveryFragment.class);
        // Waits rather than asserts once, because the dot can only turn visible after the reopened
        // tab has loaded.
        Ui.await(() -> backTab.binding.dotView.getVisibility() == View.VISIBLE);

        // the bell opens the notifications, the search icon the search page
        assertEquals(NotificationActivity.class.getName(), opens(backTab.binding.iconRight));
        assertEquals(SearchActivity.class.getName(), opens(backTab.binding.iconLeft));
    }

    /** The screen a tap on the view starts. */
    private static String opens(View view) {
        // Draining the queue first means the next started activity is the one this tap starts. If
        // the tap starts nothing, getNextStartedActivity gives null and getComponent throws.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // only what the tap starts counts
        }
        view.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theCommunityPageListsThePopularPostsOfItsFirstTopicAndItsButtonsOpenTheEditorNotificationsAndSearch() throws Exception {
        MainActivity main = openDiscovery("10003");
        DiscoveryFragment tab = Ui.find(main.getSupportFragmentManager(), DiscoveryFragment.class);
        // Page 1 of the tab's pager is the community page; false switches to it without a smooth
        // scroll.
        tab.binding.viewPager.setCurrentItem(1, false);
        Ui.await(() -> Ui.find(main.getSupportFragmentManager(), TopicPostsFragment.class) != null);
        TopicPostsFragment topic = Ui.find(main.getSupportFragmentManager(), TopicPostsFragment.class);
        // Waits for the fragment and then for a non-empty adapter, since the posts load after the
        // fragment attaches.
        Ui.await(() -> topic.adapter != null && !topic.adapter.posts.isEmpty());
        // the first tab holds the popular posts, all topics first: the pinned post (804), then the most liked (801)
        assertEquals("POPULAR", topic.orderCode);
        // An empty topicId selects every topic.
        assertEquals("", topic.topicId);
        List<String> ids = new ArrayList<>();
        for (Object post : topic.adapter.posts) {
            ids.add(((Post) post).getPostId());
        }
        assertEquals(4, ids.size());
        // Only the first two positions are checked; the other two posts may come in any order.
        assertEquals(List.of("804", "801"), ids.subList(0, 2));

        CommunityFragment community = Ui.find(main.getSupportFragmentManager(), CommunityFragment.class);
        // On this page, img is the view that opens the post editor.
        community.binding.img.performClick();
        Intent write = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditPostActivity.class.getName(), write.getComponent().getClassName());

        // a post published from that editor is then on the page
        EditPostActivity editor = Ui.open(EditPostActivity.class, write);
        ((EditText) editor.binding.contentInput).setText("Hello from the community page.");
        ((IconLabelBinding) editor.binding.titleBar).label.performClick();
        Ui.await(editor::isFinishing);
        String posted = shadowOf(editor).getNextStartedActivity().getStringExtra("post_id");
        // The page shows the new post only after its list refreshes, so this waits until the
        // adapter holds that id.
        Ui.await(() -> topic.adapter.posts.stream().anyMatch(post -> posted.equals(((Post) post).getPostId())));

        // its header's bell and search
        assertEquals(NotificationActivity.class.getName(), opens(community.binding.header));
        assertEquals(SearchActivity.class.getName(), opens(community.binding.avatar));
    }
}
