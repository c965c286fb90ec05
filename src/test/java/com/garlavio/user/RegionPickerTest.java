/*
 * Walks the account-info form through its pickers against a server started with a signed-in
 * account, then reads the saved account back from that server. Each test opens the form and waits
 * for `userInfo`, taps a form item to bring up a picker, taps its third row, confirms and saves.
 * The picker is the regions fragment, the provinces fragment when `MenuItems.region` is "CN", or
 * the gender dialog. `shownRow` takes the row only as the list already laid it out, so a picker
 * too short to show its options fails the test instead of scrolling. `MenuItems.region` is static,
 * so the province test clears it in `finally`.
 */
package com.garlavio.user;

import static com.garlavio.user.AccountScreens.open;
import static com.garlavio.user.SignedIn.await;
import static com.garlavio.user.SignedIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.forms.FormItemsBinding;
import app.profile.menu.MenuItems;
import app.user.ui.ProvincesFragment;
import app.user.ui.RegionsFragment;
import app.widgets.AlbumItemBinding;

import com.garlavio.R;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.pages.AccountInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The profile editor's pickers as a person sees them: every option of a list shows with a row's height, ready to tap. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SignedIn.PHONE)
public class RegionPickerTest extends ServerTest {
    /**
     * Replaces the base's fresh server with one from `AccountScreens` for this user id and
     * account, so the saves below land on an account the assertions can look up by the same key.
     */
    @Override
    protected StubServer start() {
        return AccountScreens.startServer("10001", "mara@example.com");
    }

    @Test
    public void aRegionPickedFromTheListIsSaved() {
        AccountInfoActivity form = open(AccountInfoActivity.class, new Intent());
        // Form items are tapped only after `userInfo` is set, once the account has been fetched.
        await(() -> form.userInfo != null);
        // The `extra` item's edit view opens the region picker, which is then found by its
        // fragment tag.
        tap((View) ((FormItemsBinding) form.binding.extra).editItem);
        RegionsFragment regions = (RegionsFragment) form.getSupportFragmentManager().findFragmentByTag("RegionsFragment");
        // Waits until all five regions are in the adapter, so row 2 exists before layout.
        await(() -> regions.adapter.getItemCount() == 5);
        // the list laid out as the picker's window is on the 1080x1920 screen; Germany, the third, shows there
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 is the third row, counted from 0.
        tap(shownRow(regions.binding.recyclerView, 2));
        tap(regions.binding.confirmView);
        tap((View) ((AlbumItemBinding) form.binding.action).saveButton);

        // The pick is checked through the server's record, so it covers both the save request and
        // the value sent.
        await(() -> "DEU".equals(server.account("mara@example.com").get("countryRegion").getAsString()));
    }

    @Test
    public void aProvincePickedInTheCnRegionIsSaved() {
        // With the region set to "CN" the same edit item opens `ProvincesFragment` instead of
        // `RegionsFragment`.
        MenuItems.region = "CN";
        try {
            AccountInfoActivity form = open(AccountInfoActivity.class, new Intent());
            await(() -> form.userInfo != null);
            tap((View) ((FormItemsBinding) form.binding.extra).editItem);
            ProvincesFragment provinces = (ProvincesFragment) form.getSupportFragmentManager().findFragmentByTag("ProvincesFragment");
            await(() -> provinces.adapter.getItemCount() == 4);
            shadowOf(Looper.getMainLooper()).idle();
            // Guangdong, the third
            tap(shownRow(provinces.binding.recyclerView, 2));
            tap(provinces.binding.confirmView);
            tap((View) ((AlbumItemBinding) form.binding.action).saveButton);

            // Waits for the field to appear, then the assert shows a wrong code as a value
            // mismatch rather than a timeout.
            await(() -> server.account("mara@example.com").has("provinceCode"));
            assertEquals("GD", server.account("mara@example.com").get("provinceCode").getAsString());
        } finally {
            MenuItems.region = null;
        }
    }

    @Test
    public void everyGenderOptionShowsAtOnce() {
        AccountInfoActivity form = open(AccountInfoActivity.class, new Intent());
        await(() -> form.userInfo != null);
        tap((View) ((FormItemsBinding) form.binding.subtitle).editItem);
        // The gender picker is a dialog rather than a fragment, taken as the most recently shown
        // one.
        Dialog genders = ShadowDialog.getLatestDialog();
        RecyclerView list = genders.findViewById(R.id.delete_reasons);
        // the last of male, female and secret, with the other two above it
        tap(shownRow(list, 2));
        tap(genders.findViewById(R.id.confirm_button));
        tap((View) ((AlbumItemBinding) form.binding.action).saveButton);

        // The third option, secret, is stored as "0".
        await(() -> "0".equals(server.account("mara@example.com").get("gender").getAsString()));
    }

    /** The row at this position as the list's own window laid it out, without scrolling to it. */
    private static View shownRow(RecyclerView list, int position) {
        // `findViewHolderForAdapterPosition` returns null for positions not currently laid out,
        // which the assert turns into a named failure.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", row);
        return row.itemView;
    }
}
