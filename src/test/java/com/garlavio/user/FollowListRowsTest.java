package com.garlavio.user;

import static com.garlavio.user.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding.DetailBinding;
import app.common2.UserSession;
import app.user.ui.FollowFragment;

import com.garlavio.main.pages.MainActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.pages.FollowActivity;
import com.garlavio.user.pages.ProfileLoggedInFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The follow lists' own rows: the line of an empty list and the header over the suggested people. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SignedIn.PHONE)
public class FollowListRowsTest extends ServerTest {
    @Override
    protected StubServer start() {
        // the seed has no one following the team's account; the signed-in user the app caches (a static) is read anew
        UserSession.userInfo = null;
        return SignedIn.as("10004", "Garlavio Team");
    }

    /** The next test signs in as someone else: the team's cached user goes. */
    @After
    public void forgetTheUser() {
        UserSession.userInfo = null;
    }

    @Test
    public void anEmptyListSaysSoAndHeadsTheSuggestions() {
        MainActivity main = SignedIn.profileTab();
        await(() -> SignedIn.shown(main) instanceof ProfileLoggedInFragment);
        SignedIn.tap(((DetailBinding) ((ProfileLoggedInFragment) SignedIn.shown(main)).binding.detail).layout1);
        FollowActivity page = SignedIn.open(FollowActivity.class, SignedIn.nextStarted());
        await(() -> followers(page) != null && followers(page).adapter != null && followers(page).adapter.users.size() > 2);
        TextView empty = (TextView) SignedIn.row(followers(page).binding.recyclerView, 0).itemView;
        TextView header = (TextView) SignedIn.row(followers(page).binding.recyclerView, 1).itemView;
        assertEquals("No one here yet", empty.getText().toString());
        assertEquals("Suggested for you", header.getText().toString());
        assertTrue(empty.isShown() && header.isShown() && header.getTop() >= empty.getBottom());
    }

    private static FollowFragment followers(FollowActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FollowFragment && ((FollowFragment) fragment).isFollowers) {
                return (FollowFragment) fragment;
            }
        }
        return null;
    }
}
