/*
 * Edits the profile in AccountInfoActivity against a stub server that starts with account 10001
 * and its email, then reads the saved account JSON back from the server. Each test opens the form
 * and waits for userInfo first, because the form fills from the server. The avatar tests go
 * through the source dialog and the PhotoFragment it adds, feeding the picker and crop results
 * back with receiveResult. tearDown clears FileProvider's static sCache by reflection after each
 * test.
 */
package com.garlavio.user;

import static com.garlavio.user.AccountScreens.open;
import static com.garlavio.user.AccountScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.widgets.AlbumItemBinding;
import app.forms.FormItemsBinding;
import app.photo.PhotoFragment;
import app.photo.UriSelectionCallback;
import app.user.ui.RegionsFragment;

import com.garlavio.R;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.pages.AccountInfoActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Editing my profile: nickname, bio, region (picked from the server's list), gender and birthday, and a new avatar uploaded, saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest extends ServerTest {
    @Override
    protected StubServer start() {
        // Every test edits this one account and reads the saved result back through server.account
        // with the same address.
        return AccountScreens.startServer("10001", "mara@example.com");
    }

    /**
     * Without this clear, the next test's FileProvider lookups would resolve against folders kept
     * for this test's application.
     */
    @After
    public void tearDown() {
        // FileProvider keeps each authority's folders for the process; this test's application had its own
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @Test
    public void theEditedProfileIsSavedOnTheServer() {
        AccountInfoActivity form = open(AccountInfoActivity.class, new Intent());
        // Edits made before userInfo arrives could be overwritten when the form fills, so every
        // test waits for it first.
        waitFor(() -> form.userInfo != null);
        EditText nickName = (EditText) ((FormItemsBinding) form.binding.footer).editText;
        assertEquals("Mara Lind", nickName.getText().toString());

        nickName.setText("Mara L.");
        ((EditText) form.binding.container).setText("Fingerstyle only.");
        // The region row's edit item opens RegionsFragment; the region list is then loaded from
        // the server.
        AccountScreens.tap((View) ((FormItemsBinding) form.binding.extra).editItem);
        waitFor(() -> form.getSupportFragmentManager().findFragmentByTag("RegionsFragment") != null);
        RegionsFragment regions = (RegionsFragment) form.getSupportFragmentManager().findFragmentByTag("RegionsFragment");
        // More than two rows must have loaded before row index 2 can be tapped.
        waitFor(() -> regions.adapter != null && regions.adapter.getItemCount() > 2);
        // The third region, which the assertion below expects to be stored as "DEU".
        AccountScreens.tap(AccountScreens.row(regions.binding.recyclerView, 2));
        AccountScreens.tap(regions.binding.confirmView);
        AccountScreens.tap((View) ((AlbumItemBinding) form.binding.action).saveButton);

        // Saving is asynchronous, so the test polls the server until the new nickname lands before
        // checking all fields.
        waitFor(() -> "Mara L.".equals(server.account("mara@example.com").get("nickName").getAsString()));
        JsonObject saved = server.account("mara@example.com");
        assertEquals("Mara L.", saved.get("nickName").getAsString());
        assertEquals("Fingerstyle only.", saved.get("introduce").getAsString());
        assertEquals("DEU", saved.get("countryRegion").getAsString());
    }

    @Test
    public void aPickedAvatarIsUploadedAndSaved() throws IOException {
        AccountInfoActivity form = open(AccountInfoActivity.class, new Intent());
        waitFor(() -> form.userInfo != null);
        AccountScreens.tap((View) form.binding.image);
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        // from the album (the second source)
        sources.getListView().performItemClick(null, 1, 1);
        // Idling lets the album choice add the PhotoFragment and start the picker.
        shadowOf(Looper.getMainLooper()).idle();

        // the photo picker answers with a picture, the crop screen writes its square where it was asked to
        File picked = new File(form.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3, 4});
        // The picker intent the fragment started; its answer, the four-byte file, triggers the
        // crop intent read next.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        PhotoFragment photo = photoFragment(form);
        // Writes five different bytes where the fragment told the crop screen to write, and the
        // crop's "output" URI is handed back.
        Files.write(new File(photo.imagePath).toPath(), new byte[]{5, 6, 7, 8, 9});
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent().setData((Uri) crop.getParcelableExtra("output")));
        String before = server.account("mara@example.com").get("avatarUrl").getAsString();
        AccountScreens.tap((View) ((AlbumItemBinding) form.binding.action).saveButton);

        // Waits until the server's avatarUrl differs from the one before saving.
        waitFor(() -> !before.equals(server.account("mara@example.com").get("avatarUrl").getAsString()));
        String avatar = server.account("mara@example.com").get("avatarUrl").getAsString();
        // the profile points at the cropped picture, which the server now holds
        try (InputStream in = new URL(avatar).openStream()) {
            // The server must hold the five cropped bytes, not the four picked ones, which shows
            // the crop output was uploaded.
            assertArrayEquals(new byte[]{5, 6, 7, 8, 9}, in.readAllBytes());
        }
    }

    /** The form's picture picker, which the avatar's source dialog added. */
    private static PhotoFragment photoFragment(AccountInfoActivity form) {
        // Keeps the last PhotoFragment in the manager's list and returns null if there is none.
        PhotoFragment photo = null;
        for (Fragment f : form.getSupportFragmentManager().getFragments()) {
            if (f instanceof PhotoFragment) photo = (PhotoFragment) f;
        }
        return photo;
    }

    @Test
    public void withNoCropScreenOnThePhoneTheAvatarPickerStillAnswers() throws IOException {
        AccountInfoActivity form = open(AccountInfoActivity.class, new Intent());
        waitFor(() -> form.userInfo != null);
        AccountScreens.tap((View) form.binding.image);
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        sources.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        PhotoFragment photo = photoFragment(form);
        // what the picker tells the form, heard on its way there
        List<Uri> answers = new ArrayList<>();
        // Wraps the fragment's callback so each answer is recorded and still forwarded, leaving
        // the form's handling unchanged.
        UriSelectionCallback toForm = photo.resultListener;
        photo.resultListener = (uri, path) -> {
            answers.add(uri);
            toForm.onUriSelected(uri, path);
        };

        // the photo picker answers with a picture on a phone where no app takes the crop action
        File picked = new File(form.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3, 4});
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // From here startActivity resolves intents against the package manager, where nothing
        // handles the crop action.
        shadowOf(form.getApplication()).checkActivities(true);
        // The picked file comes back, so the fragment tries to start the crop screen, which cannot
        // start.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // No crop screen could start, so none is queued.
        assertNull(shadowOf(form).getNextStartedActivityForResult());
        // no cropped picture: the form hears so, as when a crop screen hands none back
        assertEquals(1, answers.size());
        // Exactly one answer reaches the form, and it carries a null URI.
        assertNull(answers.get(0));
    }

    @Test
    public void aDeniedCameraIsNotAskedForAgain() {
        AccountInfoActivity form = open(AccountInfoActivity.class, new Intent());
        waitFor(() -> form.userInfo != null);
        AccountScreens.tap((View) form.binding.image);
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        // the camera (the first source) asks for the camera permission
        sources.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The camera choice asks only for CAMERA, checked as the whole requested array.
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // Robolectric also queues the request as a started-for-result intent with
        // ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(form).getNextStartedActivityForResult().intent.getAction());

        // the person denies it in the system's dialog: the app neither asks again nor opens the camera
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // The same request object means no new request was made after the denial; the queue was
        // emptied above, so its being null means no camera screen started.
        assertSame(asked, shadowOf(form).getLastRequestedPermission());
        assertNull(shadowOf(form).getNextStartedActivityForResult());
    }

    @Test
    public void aPickedGenderAndBirthdayAreSaved() {
        AccountInfoActivity form = open(AccountInfoActivity.class, new Intent());
        waitFor(() -> form.userInfo != null);
        // The gender dialog's option list is found by the id delete_reasons.
        AccountScreens.tap((View) ((FormItemsBinding) form.binding.subtitle).editItem);
        Dialog genders = ShadowDialog.getLatestDialog();
        // the first option, male
        AccountScreens.tap(AccountScreens.row(genders.findViewById(R.id.delete_reasons), 0));
        AccountScreens.tap(genders.findViewById(R.id.confirm_button));

        AccountScreens.tap((View) ((FormItemsBinding) form.binding.icon).editItem);
        Dialog birthday = ShadowDialog.getLatestDialog();
        View years = AccountScreens.shown(birthday.findViewById(R.id.year_picker));
        // the year wheel drawn up by three rows: three years on from where it starts (no birthday yet: at 0 ms)
        years.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, years.getHeight(), 0));
        years.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 0, 0));
        AccountScreens.tap(birthday.findViewById(R.id.confirm_button));
        AccountScreens.tap((View) ((AlbumItemBinding) form.binding.action).saveButton);

        waitFor(() -> server.account("mara@example.com").has("birthday"));
        JsonObject saved = server.account("mara@example.com");
        // The first option is stored as gender "1".
        assertEquals("1", saved.get("gender").getAsString());
        // The start year is the one 0 ms falls in, in the default time zone. Where that is 1970,
        // the saved birthday must fall in 1973.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(0);
        int start = day.get(Calendar.YEAR);
        day.setTimeInMillis(saved.get("birthday").getAsLong());
        assertEquals(start + 3, day.get(Calendar.YEAR));
    }

    @Test
    public void anEmptyNicknameIsNotSaved() {
        AccountInfoActivity form = open(AccountInfoActivity.class, new Intent());
        waitFor(() -> form.userInfo != null);
        ((EditText) ((FormItemsBinding) form.binding.footer).editText).setText("  ");
        ((TextView) ((AlbumItemBinding) form.binding.action).saveButton).performClick();

        // Only spaces count as empty: the toast must show that string resource's text.
        assertEquals(form.getString(2131886705), ShadowToast.getTextOfLatestToast());
        // The refused save leaves the server's nickname as it was.
        assertEquals("Mara Lind", server.account("mara@example.com").get("nickName").getAsString());
    }
}
