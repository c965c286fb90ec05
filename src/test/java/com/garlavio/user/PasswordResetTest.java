/*
 * Walks the forgotten-password flow from the landing screen. Each step's button or input produces
 * the next screen's intent, and the test opens that screen itself from the recorded intent. The
 * change is then checked twice: against the stub server's stored account, and by signing in with
 * the new password on the same sign-in screen opened at the start. A second test checks that an
 * unknown email brings up a toast and leaves the email step open. The form helper at the end finds
 * the sign-in fragment once its view exists.
 */
package com.garlavio.user;

import static com.garlavio.user.AccountScreens.open;
import static com.garlavio.user.AccountScreens.tap;
import static com.garlavio.user.AccountScreens.type;
import static com.garlavio.user.AccountScreens.waitFor;
import static com.garlavio.user.SignedIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common2.UserSession;
import app.forms.FormItemsBinding;
import app.user.ui.AccountBindFragment;
import app.util.PasswordHash;

import com.garlavio.R;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.pages.ResetPasswordFinalActivity;
import com.garlavio.user.pages.ResetPasswordInputEmailActivity;
import com.garlavio.user.pages.ResetPasswordVerifyCodeActivity;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.pages.VideoSignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A forgotten password reset from the sign-in page in three steps (the email, the code the server mailed, the new password), then signing in with it there. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest extends ServerTest {
    @Override
    protected StubServer start() {
        return AccountScreens.startServer(null, null);
    }

    @Test
    public void theMailedCodeLetsANewPasswordBeSet() {
        // the landing's arrow opens the sign-in page, whose forgot-password link starts the reset
        VideoSignActivity landing = open(VideoSignActivity.class, new Intent());
        // The landing's click only records an intent, so the sign-in screen is opened from that
        // recorded intent.
        tap(landing, landing.findViewById(R.id.login_next));
        SignInActivity signIn = open(SignInActivity.class, nextStarted());
        // The form fragment is attached after the activity is set up, so the test waits for it
        // before reading its binding.
        waitFor(() -> form(signIn) != null);
        AccountBindFragment form = form(signIn);
        tap(signIn, (View) form.binding.linkView);
        Intent emailIntent = nextStarted();
        assertEquals(ResetPasswordInputEmailActivity.class.getName(), emailIntent.getComponent().getClassName());
        ResetPasswordInputEmailActivity emailStep = open(ResetPasswordInputEmailActivity.class, emailIntent);
        ((EditText) ((FormItemsBinding) emailStep.binding.second).third).setText("mara@example.com");
        ((TextView) emailStep.binding.first).performClick();

        // Entering the email and clicking the button sends the code. The code screen's intent
        // carries the email as its "email" extra.
        Intent codeIntent = nextStarted();
        assertEquals(ResetPasswordVerifyCodeActivity.class.getName(), codeIntent.getComponent().getClassName());
        assertEquals("mara@example.com", codeIntent.getStringExtra("email"));
        ResetPasswordVerifyCodeActivity codeStep = open(ResetPasswordVerifyCodeActivity.class, codeIntent);
        // the resend button waits for the cooldown after the code was sent
        assertTrue(codeStep.binding.resendButton.getText().toString().endsWith("s)"));
        // The code is read back from the stub server for the same email. Setting the text alone
        // moves the flow to the final step, with no submit click, as the next recorded intent
        // shows.
        codeStep.binding.codeInput.setText(server.verificationCode("mara@example.com"));

        Intent finalIntent = nextStarted();
        assertEquals(ResetPasswordFinalActivity.class.getName(), finalIntent.getComponent().getClassName());
        ResetPasswordFinalActivity passwordStep = open(ResetPasswordFinalActivity.class, finalIntent);
        ((EditText) passwordStep.binding.secondaryView.third).setText("new-secret-42");
        ((EditText) passwordStep.binding.primaryView.third).setText("new-secret-42");
        // Both password fields hold the same value, and clicking the view bound as subtitleText
        // submits them.
        passwordStep.binding.subtitleText.performClick();

        // The screen finishing is the sign that the reset step is done. Only after this does the
        // test look at the server's copy.
        waitFor(passwordStep::isFinishing);
        assertTrue(passwordStep.isFinishing());
        // The server stores the hashed password, so the expected value is run through
        // PasswordHash.hash before the two are compared.
        assertEquals(PasswordHash.hash("new-secret-42"), server.account("mara@example.com").get("password").getAsString());

        // the new password signs in on the sign-in page beneath
        type(signIn, ((FormItemsBinding) form.binding.userNameForm).input, "mara@example.com");
        type(signIn, ((FormItemsBinding) form.binding.passwordForm).input, "new-secret-42");
        // Signing in as account 10001 with the new password shows that the server applied it to
        // the same email it was set for.
        tap(signIn, (View) form.binding.submitView);
        // UserSession holds static state, so the signed-in flag and the user id are read from it
        // once the sign-in call completes.
        waitFor(UserSession::isLoggedIn);
        assertTrue(UserSession.isLoggedIn());
        assertEquals("10001", UserSession.getUserId());
    }

    /**
     * Returns the first AccountBindFragment that already has a view, or null. A fragment whose
     * view is not yet created is skipped, and the caller waits instead.
     */
    private static AccountBindFragment form(SignInActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountBindFragment && f.getView() != null) return (AccountBindFragment) f;
        }
        return null;
    }

    @Test
    public void anUnknownEmailIsRefusedAndTheScreenStays() {
        // The email step is opened directly with an empty Intent; it needs no extra from the
        // sign-in screen.
        ResetPasswordInputEmailActivity emailStep = open(ResetPasswordInputEmailActivity.class, new Intent());
        ((EditText) ((FormItemsBinding) emailStep.binding.second).third).setText("nobody@example.com");
        ((TextView) emailStep.binding.first).performClick();

        // The latest toast's text is null until some toast is shown, so the wait ends on the first
        // toast and the next line checks that it is the refusal.
        waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("no account with this email", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The activity not finishing shows that the refusal kept the user on the email step.
        assertTrue(!emailStep.isFinishing());
    }
}
