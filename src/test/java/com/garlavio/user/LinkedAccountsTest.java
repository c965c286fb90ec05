/*
 * Reaches the linked-accounts page by touch from the main screen's profile tab and drives its rows
 * against the server: adding an email with a password, setting a password that unlocks the email
 * row, a Reddit link the server refuses, and a two-step phone change. linkedAccounts grants
 * notifications, opens the profile, taps its account row and waits for the bound accounts the
 * server returns, so each test signs its user in with useServer before calling it. Rows that start
 * a screen for a result are answered with receiveResult; the others are followed with nextStarted.
 */
package com.garlavio.user;

import static com.garlavio.user.AccountScreens.open;
import static com.garlavio.user.AccountScreens.waitFor;
import static com.garlavio.user.SignedIn.await;
import static com.garlavio.user.SignedIn.nextStarted;
import static com.garlavio.user.SignedIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.binding.HeaderBinding;
import app.profile.menu.MenuItems;
import app.util.PasswordHash;
import items.InstructorItemBinding;

import com.garlavio.base.view.verifycodeedittext.VerifyCodeEditText;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.ui.views.YYButton;
import com.garlavio.user.pages.AccountBindingActivity;
import com.garlavio.user.pages.AddEmailPrepareActivity;
import com.garlavio.user.pages.AddEmailVerifyCodeActivity;
import com.garlavio.user.pages.AddPasswordActivity;
import com.garlavio.user.pages.ChangeEmailPrepareActivity;
import com.garlavio.user.pages.ChangePhoneVerifyNewPhoneActivity;
import com.garlavio.user.pages.ChangePhoneVerifyOldPhoneActivity;
import com.garlavio.user.pages.ProfileLoggedInFragment;
import com.garlavio.user.pages.SigninRedditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The linked-accounts page, reached from the launcher (Me, then Linked accounts) and used by touch: adding an email,
 * setting the password, changing the phone in two steps, a link the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SignedIn.PHONE)
public class LinkedAccountsTest extends ServerTest {
    /** Opens the main screen, taps Me and then Linked accounts; the page once the server's answer has filled it. */
    private static AccountBindingActivity linkedAccounts() {
        // notifications allowed before, so the main screen does not ask first
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = SignedIn.profileTab();
        // The row tagged account lives in the signed-in profile fragment's view, so the wait must
        // end before the lookup.
        await(() -> SignedIn.shown(main) instanceof ProfileLoggedInFragment);
        tap(SignedIn.shown(main).requireView().findViewWithTag("account"));
        Intent intent = nextStarted();
        assertEquals(AccountBindingActivity.class.getName(), intent.getComponent().getClassName());
        AccountBindingActivity page = open(AccountBindingActivity.class, intent);
        // boundAccounts stays null until the server's answer arrives; the page is returned only
        // after that.
        await(() -> page.getViewModel().boundAccounts.getValue() != null);
        return page;
    }

    @Test
    public void anEmailWithItsPasswordIsAddedFromItsRow() {
        // an account made by phone, with no email yet
        AccountScreens.useServer(server, server.newAccount(null), "");
        AccountBindingActivity page = linkedAccounts();
        // The first header is the email row; for an account with no email, tapping it starts the
        // add-email form.
        tap(((HeaderBinding) page.binding.firstHeader).rootLayout);
        Intent prepareIntent = nextStarted();
        assertEquals(AddEmailPrepareActivity.class.getName(), prepareIntent.getComponent().getClassName());

        AddEmailPrepareActivity prepare = open(AddEmailPrepareActivity.class, prepareIntent);
        ((EditText) prepare.binding.firstItem.textView).setText("lena@example.com");
        ((EditText) prepare.binding.secondItem.textView).setText("first-pass-1");
        // The password is long enough here, so the verify screen starts, unlike with the short one
        // in EmailAndPasswordTest.
        tap(prepare.binding.actionButton);
        Intent codeIntent = nextStarted();
        assertEquals(AddEmailVerifyCodeActivity.class.getName(), codeIntent.getComponent().getClassName());
        AddEmailVerifyCodeActivity verify = open(AddEmailVerifyCodeActivity.class, codeIntent);
        ((VerifyCodeEditText) verify.binding.mainView).setText(server.verificationCode("lena@example.com"));

        // The account shows under the new address once the code is accepted, carrying the hash of
        // the password typed on the first form.
        waitFor(() -> server.account("lena@example.com") != null);
        assertEquals(PasswordHash.hash("first-pass-1"), server.account("lena@example.com").get("password").getAsString());
    }

    @Test
    public void aPasswordIsSetFromItsRowAndThenTheEmailCanBeChanged() {
        AccountScreens.useServer(server, "10001", "mara@example.com");
        AccountBindingActivity page = linkedAccounts();
        HeaderBinding email = (HeaderBinding) page.binding.firstHeader;
        // The email row's subtitle shows the signed-in user's address.
        assertEquals("mara@example.com", email.subtitleView.getText().toString());

        // no password yet, so its row sets one
        tap(((HeaderBinding) page.binding.secondHeader).rootLayout);
        // The password row starts its form for a result, so the intent comes from
        // getNextStartedActivityForResult and is kept for receiveResult below.
        Intent set = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(AddPasswordActivity.class.getName(), set.getComponent().getClassName());
        AddPasswordActivity add = open(AddPasswordActivity.class, set);
        ((EditText) add.binding.firstItem.textView).setText("first-pass-1");
        ((EditText) add.binding.secondItem.textView).setText("first-pass-1");
        tap(add.binding.actionButton);
        // the form closes with its result once the server's answer reaches it (the server holds the password a little earlier)
        waitFor(add::isFinishing);
        // Read after the form finished, by which time the server holds the hash.
        assertEquals(PasswordHash.hash("first-pass-1"), server.account("mara@example.com").get("password").getAsString());

        // the page hears the password is set: its row now changes it, and the email row, locked until then, opens
        shadowOf(page).receiveResult(set, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // The row's subtitle changes only once the form's result has been handed back to the page.
        assertEquals("Change password", ((HeaderBinding) page.binding.secondHeader).subtitleView.getText().toString());
        tap(email.rootLayout);
        // The email row, now unlocked, opens the change-email form.
        assertEquals(ChangeEmailPrepareActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aRedditAccountIsNotLinkedWhenTheServerRefuses() {
        AccountScreens.useServer(server, "10001", "mara@example.com");
        AccountBindingActivity page = linkedAccounts();
        // The Reddit row starts its page for a result.
        tap((View) ((InstructorItemBinding) page.binding.animationView).rootLayout);
        // the Reddit page comes back with the code its redirect carried
        Intent reddit = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(SigninRedditActivity.class.getName(), reddit.getComponent().getClassName());
        // The Reddit page's return is fed back by hand, with RESULT_OK and a code extra, so no web
        // page runs.
        shadowOf(page).receiveResult(reddit, Activity.RESULT_OK, new Intent().putExtra("code", "reddit-code-1"));

        waitFor(() -> ShadowToast.showedToast("reddit binding is not available"));
        // showedToast searches every toast shown, not only the latest; asserted again because
        // waitFor does not fail on timeout.
        assertTrue(ShadowToast.showedToast("reddit binding is not available"));
    }

    @Test
    public void thePhoneIsChangedAfterTheOldNumberIsConfirmed() {
        // Signs in 10002, the account whose phone the steps below change.
        AccountScreens.useServer(server, "10002", "tomas@example.com");
        // the phone row shows in the CN region
        MenuItems.region = "CN";
        // The finally clears the static region so later tests do not see CN.
        try {
            AccountBindingActivity page = linkedAccounts();
            HeaderBinding phone = (HeaderBinding) page.binding.thirdHeader;
            // The row shows the number masked, with the country code in front.
            assertEquals("+86138****0002", phone.subtitleView.getText().toString());
            tap(phone.rootLayout);
            Intent oldIntent = nextStarted();
            assertEquals(ChangePhoneVerifyOldPhoneActivity.class.getName(), oldIntent.getComponent().getClassName());

            ChangePhoneVerifyOldPhoneActivity old = open(ChangePhoneVerifyOldPhoneActivity.class, oldIntent);
            // secondItem asks for a code to the old number; the server records it under the full
            // +86 form.
            tap((YYButton) old.binding.secondItem);
            waitFor(() -> server.verificationCode("+8613800000002") != null);
            ((EditText) old.binding.phoneInput).setText(server.verificationCode("+8613800000002"));
            // fourthItem submits the code and starts the new-number step.
            tap((YYButton) old.binding.fourthItem);

            Intent newPhone = nextStarted();
            assertEquals(ChangePhoneVerifyNewPhoneActivity.class.getName(), newPhone.getComponent().getClassName());
            ChangePhoneVerifyNewPhoneActivity step2 = open(ChangePhoneVerifyNewPhoneActivity.class, newPhone);
            ((EditText) step2.binding.phoneInput).setText("13900000003");
            // secondItem here sends a code to the new number, typed without the +86 that the
            // server's record carries.
            tap((YYButton) step2.binding.secondItem);
            waitFor(() -> server.verificationCode("+8613900000003") != null);
            ((EditText) step2.binding.codeInput).setText(server.verificationCode("+8613900000003"));
            // fifthItem confirms; the account then shows under the new number with the same id.
            tap((YYButton) step2.binding.fifthItem);

            waitFor(() -> server.account("+8613900000003") != null);
            assertEquals("10002", server.account("+8613900000003").get("userId").getAsString());
        } finally {
            MenuItems.region = null;
        }
    }
}
