/*
 * Covers the group pages against the stub server started by the community helpers. This includes a
 * group page's header and its two post feeds, a refused unknown group, and the post button that
 * routes through sign-in. It also covers the list of all groups and the picker that returns a
 * group. Screens provides opening, waiting and sign-in, and the tests read the view models and
 * adapters the pages expose once the awaited data has arrived.
 */
package com.garlavio.group;

import static com.garlavio.community.Screens.await;
import static com.garlavio.community.Screens.awaitValue;
import static com.garlavio.community.Screens.fragments;
import static com.garlavio.community.Screens.ids;
import static com.garlavio.community.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.group.GroupPostFragment;
import app.remote.TeacherRepository;

import com.garlavio.community.Screens;
import com.garlavio.data.Group;
import com.garlavio.data.GroupDetailResult;
import com.garlavio.group.pages.GroupActivity;
import com.garlavio.group.pages.GroupsActivity;
import com.garlavio.group.pages.SelectGroupActivity;
import com.garlavio.group.viewmodels.GroupViewModel;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.ServerTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The groups list, picking a group, and a group's page with its two feeds and posting in it. */
@RunWith(RobolectricTestRunner.class)
public class GroupPagesTest extends ServerTest {
    @Override
    protected StubServer start() {
        return Screens.startServer();
    }

    @Test
    public void theGroupPageShowsItsGroupAndItsNewAndRecommendedPosts() {
        // The group to show travels in the id extra.
        GroupActivity page = open(GroupActivity.class, new Intent().putExtra("id", "601"));
        await(() -> page.getViewModel().getGroupDetail() != null);
        assertEquals("Fingerstyle club", page.getViewModel().getGroupDetail().getGroupName());

        ((ViewPager2) page.binding.pagerView).setCurrentItem(1, false);
        // Moving the pager to its second page without animation creates the feed fragments, and
        // both are waited for.
        await(() -> fragments(page, GroupPostFragment.class).size() == 2);
        for (GroupPostFragment feed : fragments(page, GroupPostFragment.class)) {
            // Each feed loads separately, so every one is waited for before its posts are
            // compared.
            await(() -> feed.adapter != null && !feed.adapter.posts.isEmpty());
            // new: every post of the group, latest first; recommended: the featured one
            assertEquals(feed.getArguments().getBoolean("recommend") ? List.of("801") : List.of("803", "801"), ids(feed.adapter.posts));
        }
    }

    @Test
    public void anUnknownGroupIsRefusedAndAPageWithoutAnIdCloses() throws Exception {
        GroupViewModel viewModel = new GroupViewModel(new TeacherRepository(Screens.netService()));
        // The view model is used without a page so the refusal can be read from groupDetail; 999
        // is an id the server is expected to refuse.
        viewModel.loadGroupDetail("999");
        assertFalse(((GroupDetailResult) awaitValue(viewModel.groupDetail)).isSucceed());

        // Without an id extra the page finishes during setup.
        assertTrue(open(GroupActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void postingInTheGroupOpensTheEditorWithItOrSignInFirst() {
        GroupActivity page = open(GroupActivity.class, new Intent().putExtra("id", "601"));
        await(() -> page.getViewModel().getGroupDetail() != null);
        // Before sign-in, the post button starts the sign-in router instead of the editor.
        page.binding.editLayout.performClick();
        assertEquals("com.garlavio.user.pages.SignInRouterActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // After signing in, the same page, not reopened, opens the editor with its group id.
        Screens.signIn(server, "10002");
        page.binding.editLayout.performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(EditPostActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("601", started.getStringExtra("group_id"));
    }

    @Test
    public void theGroupsListShowsEveryGroupAndOpensOne() {
        GroupsActivity page = open(GroupsActivity.class, new Intent());
        await(() -> page.adapter.items.size() == 2);
        List<String> names = new ArrayList<>();
        for (Group group : page.adapter.items) {
            names.add(group.getGroupName());
        }
        assertEquals(List.of("Fingerstyle club", "Backbeat"), names);

        RecyclerView list = page.binding.recyclerView;
        // Rows exist only once the list has laid them out, so the test waits for the second holder
        // before clicking it.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 is the second group, whose id is 602.
        GroupActivity group = Screens.next(page, GroupActivity.class);
        assertEquals("602", group.getViewModel().groupId);
    }

    @Test
    public void aPickedGroupIsReturned() {
        SelectGroupActivity page = open(SelectGroupActivity.class, new Intent());
        RecyclerView list = (RecyclerView) page.binding.recyclerView;
        // Waiting for position 1 shows both rows are bound; the first group, at position 0, is
        // then picked.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The picked group comes back under the group extra with RESULT_OK, and the page finishes.
        assertEquals("601", ((Group) shadowOf(page).getResultIntent().getExtras().get("group")).getGroupId());
        assertTrue(page.isFinishing());
    }
}
