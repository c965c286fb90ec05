/*
 * Checks the email and password screens against the StubServer held in server, judging each
 * outcome by what the server records rather than by what the screens show. Each test signs a user
 * in with useServer, opens a screen with open, fills its EditText fields directly, then taps or
 * clicks its button. When a screen starts the next one, nextStarted hands over that intent and the
 * next screen opens from it, so the steps follow the app's own hand-offs. Requests finish off the
 * main looper, so results are polled with waitFor or SignedIn.until.
 */
package com.garlavio.user;

import static com.garlavio.user.AccountScreens.open;
import static com.garlavio.user.AccountScreens.waitFor;
import static com.garlavio.user.SignedIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.forms.FormItemsBinding;
import app.util.PasswordHash;

import com.garlavio.user.pages.AddEmailPrepareActivity;
import com.garlavio.user.pages.AddPasswordActivity;
import com.garlavio.user.pages.ChangeEmailPrepareActivity;
import com.garlavio.user.pages.ChangeEmailVerifyCodeActivity;
import com.garlavio.user.pages.ChangePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The account's email and password: no email added with a too short password (LinkedAccountsTest adds one from its page), change the email, set and change the password. */
@RunWith(RobolectricTestRunner.class)
public class EmailAndPasswordTest extends ServerTest {
    @Test
    public void anEmailWithATooShortPasswordIsNotSent() {
        // newAccount(null) makes an account with no email and returns its id, which is signed in
        // with an empty email so the add-email form applies.
        AccountScreens.useServer(server, server.newAccount(null), "");
        AddEmailPrepareActivity prepare = open(AddEmailPrepareActivity.class, new Intent());
        ((EditText) prepare.binding.firstItem.textView).setText("lena@example.com");
        ((EditText) prepare.binding.secondItem.textView).setText("short");
        AccountScreens.tap(prepare.binding.actionButton);

        // assertFalse holds only if the 1500 ms poll runs out with no code recorded for the
        // address, so the five-character password stops the form before a code is sent.
        assertFalse(SignedIn.until(() -> server.verificationCode("lena@example.com") != null, 1500));
    }

    @Test
    public void theEmailIsChangedByACodeSentToTheNewAddress() {
        AccountScreens.useServer(server, "10001", "mara@example.com");
        ChangeEmailPrepareActivity prepare = open(ChangeEmailPrepareActivity.class, new Intent());
        ((EditText) prepare.binding.firstItem.textView).setText("mara.lind@example.com");
        ((EditText) prepare.binding.secondItem.textView).setText("any-pass-1");
        // Clicked directly, without tap's layout and visibility check; the verify screen's intent
        // is then taken with nextStarted.
        prepare.binding.secondButton.performClick();

        Intent codeIntent = nextStarted();
        assertEquals(ChangeEmailVerifyCodeActivity.class.getName(), codeIntent.getComponent().getClassName());
        ChangeEmailVerifyCodeActivity verify = open(ChangeEmailVerifyCodeActivity.class, codeIntent);
        // No button follows: entering the code the server recorded for the new address is what
        // sends it.
        verify.binding.codeInput.setText(server.verificationCode("mara.lind@example.com"));

        waitFor(() -> server.account("mara.lind@example.com") != null);
        // The same id under the new address shows the account was moved, not a second one made.
        assertEquals("10001", server.account("mara.lind@example.com").get("userId").getAsString());
    }

    @Test
    public void aPasswordIsSetThenChangedWithTheCurrentOne() {
        AccountScreens.useServer(server, "10001", "mara@example.com");
        AddPasswordActivity add = open(AddPasswordActivity.class, new Intent());
        // typed in order: the new password, then its confirmation
        ((EditText) add.binding.firstItem.textView).setText("first-pass-1");
        ((EditText) add.binding.secondItem.textView).setText("first-pass-1");
        AccountScreens.tap(add.binding.actionButton);
        // The password field stays JSON null until one is set; the stored value must then equal
        // PasswordHash.hash of the typed text.
        waitFor(() -> !server.account("mara@example.com").get("password").isJsonNull());
        assertEquals(PasswordHash.hash("first-pass-1"), server.account("mara@example.com").get("password").getAsString());

        // Of the form's fields, c takes the current password, b the new one and e its repeat, as
        // the steps below show.
        ChangePasswordActivity change = open(ChangePasswordActivity.class, new Intent());
        ((EditText) ((FormItemsBinding) change.binding.c).editText).setText("wrong-pass-1");
        ((EditText) ((FormItemsBinding) change.binding.b).editText).setText("second-pass-2");
        ((EditText) ((FormItemsBinding) change.binding.e).editText).setText("second-pass-3");
        AccountScreens.tap((TextView) change.binding.g);
        // New and repeat differ, so the screen answers with this toast itself, before the wrong
        // current password matters.
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        ((EditText) ((FormItemsBinding) change.binding.e).editText).setText("second-pass-2");
        AccountScreens.tap((TextView) change.binding.g);
        // the server refuses a wrong current password and keeps the old one
        waitFor(() -> "current password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        // Asserted again because waitFor gives up silently after five seconds.
        assertEquals("current password is wrong", ShadowToast.getTextOfLatestToast());

        ((EditText) ((FormItemsBinding) change.binding.c).editText).setText("first-pass-1");
        ((TextView) change.binding.g).performClick();
        // With the right current password the third click goes through, and the stored hash
        // switches to the new password's.
        waitFor(() -> PasswordHash.hash("second-pass-2").equals(server.account("mara@example.com").get("password").getAsString()));
        assertEquals(PasswordHash.hash("second-pass-2"), server.account("mara@example.com").get("password").getAsString());
    }
}
