package com.garlavio.user;

import static com.garlavio.user.AccountScreens.open;
import static com.garlavio.user.AccountScreens.waitFor;
import static com.garlavio.user.SignedIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.binding.HeaderBinding;
import items.InstructorItemBinding;

import com.garlavio.ui.views.YYButton;
import com.garlavio.user.pages.AccountBindingActivity;
import com.garlavio.user.pages.AddPasswordActivity;
import com.garlavio.user.pages.ChangeEmailPrepareActivity;
import com.garlavio.user.pages.ChangePhoneVerifyNewPhoneActivity;
import com.garlavio.user.pages.ChangePhoneVerifyOldPhoneActivity;
import com.garlavio.user.pages.SigninRedditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The linked-accounts page (what the server says is bound, where its rows lead, a link the server refuses) and changing the phone in two steps. */
@RunWith(RobolectricTestRunner.class)
public class LinkedAccountsTest extends ServerTest {
    @Test
    public void theBoundEmailShowsAndTheRowsOpenTheirForms() {
        AccountScreens.useServer(server, "10001", "mara@example.com");
        AccountBindingActivity page = open(AccountBindingActivity.class, new Intent());
        HeaderBinding email = (HeaderBinding) page.binding.firstHeader;
        waitFor(() -> "mara@example.com".contentEquals(email.subtitleView.getText()));
        assertEquals("mara@example.com", email.subtitleView.getText().toString());

        // an email is bound, so its row changes it
        email.rootLayout.performClick();
        assertEquals(ChangeEmailPrepareActivity.class.getName(), nextStarted().getComponent().getClassName());
        // no password yet, so its row sets one
        ((HeaderBinding) page.binding.secondHeader).rootLayout.performClick();
        assertEquals(AddPasswordActivity.class.getName(), shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aRedditAccountIsNotLinkedWhenTheServerRefuses() {
        AccountScreens.useServer(server, "10001", "mara@example.com");
        AccountBindingActivity page = open(AccountBindingActivity.class, new Intent());
        HeaderBinding email = (HeaderBinding) page.binding.firstHeader;
        waitFor(() -> "mara@example.com".contentEquals(email.subtitleView.getText()));
        ((View) ((InstructorItemBinding) page.binding.animationView).rootLayout).performClick();
        // the Reddit page comes back with the code its redirect carried
        Intent reddit = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(SigninRedditActivity.class.getName(), reddit.getComponent().getClassName());
        shadowOf(page).receiveResult(reddit, Activity.RESULT_OK, new Intent().putExtra("code", "reddit-code-1"));

        waitFor(() -> ShadowToast.showedToast("reddit binding is not available"));
        assertTrue(ShadowToast.showedToast("reddit binding is not available"));
    }

    @Test
    public void thePhoneIsChangedAfterTheOldNumberIsConfirmed() {
        AccountScreens.useServer(server, "10002", "tomas@example.com");
        ChangePhoneVerifyOldPhoneActivity old = open(ChangePhoneVerifyOldPhoneActivity.class,
                new Intent().putExtra("phone", "+8613800000002"));
        ((YYButton) old.binding.secondItem).performClick();
        waitFor(() -> server.verificationCode("+8613800000002") != null);
        ((EditText) old.binding.phoneInput).setText(server.verificationCode("+8613800000002"));
        ((YYButton) old.binding.fourthItem).performClick();

        Intent newPhone = nextStarted();
        assertEquals(ChangePhoneVerifyNewPhoneActivity.class.getName(), newPhone.getComponent().getClassName());
        ChangePhoneVerifyNewPhoneActivity step2 = open(ChangePhoneVerifyNewPhoneActivity.class, newPhone);
        ((EditText) step2.binding.phoneInput).setText("13900000003");
        ((YYButton) step2.binding.secondItem).performClick();
        waitFor(() -> server.verificationCode("+8613900000003") != null);
        ((EditText) step2.binding.codeInput).setText(server.verificationCode("+8613900000003"));
        ((YYButton) step2.binding.fifthItem).performClick();

        waitFor(() -> server.account("+8613900000003") != null);
        assertEquals("10002", server.account("+8613900000003").get("userId").getAsString());
    }
}
