/*
 * Follows the first-run guide for an account the stub server creates for the test. The main
 * screen, opened as after sign-in, starts the guide, and the test builds the guide from that
 * intent. One test picks the first answer on each of three pages and expects the guide to finish
 * and the server to record the account as guided. The other checks that going back keeps a given
 * answer and that skipping finishes without that record. Helpers find the started intent and each
 * page's answer list through the pager's fragment tags.
 */
package com.garlavio.guide;

import static com.garlavio.user.SignedIn.await;
import static com.garlavio.user.SignedIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.R;
import com.garlavio.guide.pages.GuideActivity;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.post.Ui;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.ServerTest;
import com.garlavio.user.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first-run learning guide: a new account answers the questions page by page; a skip ends it. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest extends ServerTest {
    /**
     * Set in start, before any test runs, so the tests can ask the server about this account.
     */
    private String userId;

    /** A new account, signed in. */
    @Override
    protected StubServer start() {
        StubServer server = SignedIn.server();
        // A fresh account has not been through the guide, which is what makes the main screen
        // start it.
        userId = server.newAccount("new@example.com");
        return SignedIn.token(server, userId);
    }

    @Test
    public void newAccountAnswersEveryQuestionAndIsGuided() {
        GuideActivity guide = openGuideFromTheMainScreen();
        ViewPager2 pager = guide.findViewById(R.id.pager_view);
        TextView next = guide.findViewById(R.id.next_button);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);
        // every answer row of a question shows on the phone's screen
        await(() -> optionsOf(guide, 0) != null);
        Ui.phone(guide);
        RecyclerView first = optionsOf(guide, 0);
        assertTrue(first.getAdapter().getItemCount() > 1);
        // Every answer is a child of the list only if all fit on the laid-out phone screen; a
        // smaller count would mean some answers need scrolling.
        assertEquals(first.getAdapter().getItemCount(), first.getChildCount());

        for (int page = 0; page < 3; page++) {
            // Copied into an effectively final variable so the lambda can read it.
            int current = page;
            await(() -> optionsOf(guide, current) != null);
            // Next stays disabled until an answer on the current page is chosen.
            assertFalse(next.isEnabled());
            // The answer is chosen by clicking the row's price view.
            optionsOf(guide, page).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.price).performClick();
            assertTrue(next.isEnabled());
            next.performClick();
            // Lets the pager's page change settle before the next page's list is looked up.
            idle(300);
        }

        assertTrue(guide.isFinishing());
        // The answers reach the server after the guide finishes, so the guided flag is polled.
        await(() -> server.guided(userId));
    }

    @Test
    public void skipClosesTheGuideAndBackReturnsToTheAnsweredPage() {
        GuideActivity guide = openGuideFromTheMainScreen();
        ViewPager2 pager = guide.findViewById(R.id.pager_view);
        await(() -> optionsOf(guide, 0) != null);
        optionsOf(guide, 0).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.price).performClick();
        guide.findViewById(R.id.next_button).performClick();
        await(() -> optionsOf(guide, 1) != null);

        guide.findViewById(R.id.back_button).performClick();
        assertEquals(0, pager.getCurrentItem());
        // the answer given on the first page still allows going on
        assertTrue(guide.findViewById(R.id.next_button).isEnabled());

        guide.findViewById(R.id.skip_button).performClick();
        assertTrue(guide.isFinishing());
        // Skipping must leave the account unguided on the server.
        assertFalse(server.guided(userId));
    }

    private GuideActivity openGuideFromTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("is_sign", true)).setup().get();
        Intent[] started = new Intent[1];
        await(() -> {
            // Keeps the intent once found, since getNextStartedActivity consumes each intent it
            // returns.
            started[0] = started[0] != null ? started[0] : nextGuideIntent(main);
            return started[0] != null;
        });
        return Robolectric.buildActivity(GuideActivity.class, started[0]).setup().get();
    }

    /** The guide's intent among those the main screen started (it also asks for the notification permission). */
    private static Intent nextGuideIntent(MainActivity main) {
        // Drains the started intents in order, passing over others such as the permission request,
        // and stops at the first one for the guide.
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            if (next.getComponent() != null && GuideActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** The answer grid of the guide's page, once that page shows its question. */
    private static RecyclerView optionsOf(GuideActivity guide, int page) {
        // FragmentStateAdapter tags each page's fragment f followed by its item id, which by
        // default is the position.
        Fragment fragment = guide.getSupportFragmentManager().findFragmentByTag("f" + page);
        View view = fragment == null ? null : fragment.getView();
        RecyclerView list = view == null ? null : view.findViewById(R.id.recycler_view);
        // Returns null until the fragment, its view, the list and at least one answer all exist,
        // so callers can poll on it.
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
    }
}
