/*
 * Drives the favourites page against a stub server signed in as one account, whose favourites are
 * seeded through the app's own network service before each test. The tests wait for both adapters
 * to fill before acting. They check the combined list's rows, that a lesson row or an instructor
 * row starts its page, and that an account with no favourites gets the empty view whose button
 * closes the page. They also check that a lesson removed after confirming leaves both the list and
 * the server, and that recycled lesson rows keep exactly two tags after scrolling.
 */
package com.garlavio.favorite;

import static com.garlavio.user.SignedIn.await;
import static com.garlavio.user.SignedIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.privacy.dialog.PolicyDialog;
import app.viewmodel.factory.AppModule;

import com.garlavio.R;
import com.garlavio.data.FavoriteVideo;
import com.garlavio.favorite.pages.FavoritesActivity2;
import com.garlavio.net.NetService;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.ServerTest;
import com.garlavio.user.SignedIn;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import favorite.ui.InstructorViewHolder;
import favorite.ui.VideoViewHolder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Mara's favourite lessons and instructors: both sections from the server, each row opens its page, a lesson is removed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SignedIn.PHONE)
public class FavoritesTest extends ServerTest {
    @Override
    protected StubServer start() {
        // The stub server starts with this account already signed in, so the seeding below is
        // stored under it.
        return SignedIn.as("10001", "Mara Lind");
    }

    @Before
    public void setUp() throws Exception {
        NetService net = new AppModule().netService.get();
        // Each pair is a favourite type and the id it marks: two lessons, then two instructors.
        // The order matters because the page is expected to list the later-added item first.
        String[][] favourites = {{"COURSE_VIDEO", "3011"}, {"COURSE_VIDEO", "3021"}, {"MENTOR", "202"}, {"MENTOR", "203"}};
        for (String[] f : favourites) {
            JSONObject params = new JSONObject().put("favoriteType", f[0]).put("operationId", f[1]);
            // runBlocking lets Java call the suspend function by passing the continuation itself,
            // so each favourite is stored before the next one and before any test opens the page.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.favor(params, c));
        }
    }

    @Test
    public void bothSectionsListTheFavouritesAndEachRowOpensItsPage() {
        FavoritesActivity2 page = SignedIn.open(FavoritesActivity2.class, new Intent());
        await(() -> page.videoAdapter.items.size() == 2 && page.instructorAdapter.items.size() == 2);
        RecyclerView list = (RecyclerView) page.binding.recyclerView;
        // the header, the two lessons (latest first), the spacer, the header, the two instructors
        assertEquals(7, page.concatAdapter.getItemCount());
        assertEquals("3021", ((FavoriteVideo) page.videoAdapter.items.get(0)).getVideoId());

        SignedIn.tap((View) ((VideoViewHolder) SignedIn.row(list, 1)).binding.root);
        Intent lesson = nextStarted();
        assertEquals("com.garlavio.video.pages.VideoActivity", lesson.getComponent().getClassName());

        SignedIn.tap((View) ((InstructorViewHolder) SignedIn.row(list, 6)).binding.root);
        Intent instructor = nextStarted();
        assertEquals("com.garlavio.instructor.pages.InstructorInfoActivity", instructor.getComponent().getClassName());
        // Position 6 is the second instructor row and holds 202, the first instructor seeded, so
        // instructors are also listed latest first.
        assertEquals("202", instructor.getStringExtra("id"));
    }

    @Test
    public void withNoFavouritesTheEmptyPagesButtonLeavesForTheCourses() {
        // Switches the session to another account for which nothing was seeded, so the page gets
        // both sections back empty.
        SignedIn.signIn(server, "10003", "Aiko Mori");
        FavoritesActivity2 page = SignedIn.open(FavoritesActivity2.class, new Intent());
        await(() -> ((View) page.binding.emptyView).getVisibility() == View.VISIBLE);
        SignedIn.tap((View) page.binding.actionButton);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aRemovedLessonLeavesTheListAndTheServer() throws Exception {
        FavoritesActivity2 page = SignedIn.open(FavoritesActivity2.class, new Intent());
        await(() -> page.videoAdapter.items.size() == 2);
        RecyclerView list = (RecyclerView) page.binding.recyclerView;
        ((View) ((VideoViewHolder) SignedIn.row(list, 1)).binding.favoriteIcon).performClick();
        // The icon click raises a confirmation dialog, and the list is expected to shrink only
        // after its Confirm button is tapped.
        PolicyDialog confirm = (PolicyDialog) ShadowDialog.getLatestDialog();
        SignedIn.tap(confirm, "Confirm");
        await(() -> page.videoAdapter.items.size() == 1);
        // 3021 sat at the top, so 3011 is the lesson left.
        assertEquals("3011", ((FavoriteVideo) page.videoAdapter.items.get(0)).getVideoId());

        // a fresh page asks the server again
        FavoritesActivity2 again = SignedIn.open(FavoritesActivity2.class, new Intent());
        await(() -> again.instructorAdapter.items.size() == 2);
        // The wait on the instructor count shows the new page has loaded before its lesson count
        // is read; a count of 1 means the server itself dropped the lesson.
        assertEquals(1, again.videoAdapter.items.size());
    }

    @Test
    public void scrollingDownAndBackShowsEachLessonWithItsOwnTwoTags() throws Exception {
        NetService net = new AppModule().netService.get();
        // Eight more lessons on top of the two from setUp make the ten rows, more than the screen
        // holds, so rows get recycled while scrolling.
        for (String lesson : new String[] {"3012", "3013", "3022", "3023", "3031", "3032", "3041", "3042"}) {
            JSONObject params = new JSONObject().put("favoriteType", "COURSE_VIDEO").put("operationId", lesson);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.favor(params, c));
        }
        FavoritesActivity2 page = SignedIn.open(FavoritesActivity2.class, new Intent());
        await(() -> page.videoAdapter.items.size() == 10);
        RecyclerView list = (RecyclerView) page.binding.recyclerView;
        // a finger moves the ten lessons up past the screen and back down; the rows that leave are reused
        for (int step = 0; step < 15; step++) {
            // Fifteen steps of 100 pixels move 1500 pixels down, and the same again back up, so
            // rows that left the screen are bound to other lessons on the way back.
            list.scrollBy(0, 100);
        }
        for (int step = 0; step < 15; step++) {
            list.scrollBy(0, -100);
        }
        // Only the rows attached after scrolling are checked, and each lesson row among them must
        // hold exactly two tag views, none left from a lesson it showed before.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(i));
            if (row instanceof VideoViewHolder) {
                // its instrument and its lesson type
                assertEquals(2, ((VideoViewHolder) row).binding.tagRow.getChildCount());
            }
        }
    }
}
