package com.garlavio.user;

import static com.garlavio.user.AccountScreens.open;
import static com.garlavio.user.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import app.widgets.AlbumItemBinding;
import app.forms.FormItemsBinding;
import app.user.ui.RegionsFragment;

import com.garlavio.stubserver.StubServer;
import com.garlavio.user.pages.AccountInfoActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Editing my profile: nickname, bio and region (picked from the server's list) saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        AccountScreens.useServer(server, "10001", "mara@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theEditedProfileIsSavedOnTheServer() {
        AccountInfoActivity form = open(AccountInfoActivity.class, new Intent());
        waitFor(() -> form.userInfo != null);
        EditText nickName = (EditText) ((FormItemsBinding) form.binding.footer).editText;
        assertEquals("Mara Lind", nickName.getText().toString());

        nickName.setText("Mara L.");
        ((EditText) form.binding.container).setText("Fingerstyle only.");
        ((View) ((FormItemsBinding) form.binding.extra).editItem).performClick();
        waitFor(() -> form.getSupportFragmentManager().findFragmentByTag("RegionsFragment") != null);
        RegionsFragment regions = (RegionsFragment) form.getSupportFragmentManager().findFragmentByTag("RegionsFragment");
        waitFor(() -> regions.adapter != null && regions.adapter.getItemCount() > 2);
        AccountScreens.row(regions.binding.recyclerView, 2).performClick();
        regions.binding.confirmView.performClick();
        ((TextView) ((AlbumItemBinding) form.binding.action).saveButton).performClick();

        waitFor(() -> "Mara L.".equals(server.account("mara@example.com").get("nickName").getAsString()));
        JsonObject saved = server.account("mara@example.com");
        assertEquals("Mara L.", saved.get("nickName").getAsString());
        assertEquals("Fingerstyle only.", saved.get("introduce").getAsString());
        assertEquals("DEU", saved.get("countryRegion").getAsString());
    }

    @Test
    public void anEmptyNicknameIsNotSaved() {
        AccountInfoActivity form = open(AccountInfoActivity.class, new Intent());
        waitFor(() -> form.userInfo != null);
        ((EditText) ((FormItemsBinding) form.binding.footer).editText).setText("  ");
        ((TextView) ((AlbumItemBinding) form.binding.action).saveButton).performClick();

        assertEquals(form.getString(2131886705), ShadowToast.getTextOfLatestToast());
        assertEquals("Mara Lind", server.account("mara@example.com").get("nickName").getAsString());
    }
}
