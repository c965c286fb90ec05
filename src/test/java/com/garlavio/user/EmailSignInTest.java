/*
 * Signs in with an emailed code from a launched app: the email screen opens over the landing that
 * LaunchApp returns, the address is entered, the code the server recorded is typed into the code
 * screen, and the landing then starts the main screen with the session set. Screens are built with
 * Robolectric directly and the intents they start are read from their shadows.
 */
package com.garlavio.user;

import static com.garlavio.user.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.common2.UserSession;
import app.user.ui.EmailInputFragment;

import com.garlavio.devtools.LaunchApp;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.user.pages.EmailSignInActivity;
import com.garlavio.user.pages.SignInVerifyCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign in with an emailed code: the email sign-in screen, the code the server sent, the session, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class EmailSignInTest extends ServerTest {
    @Test
    public void anEmailedCodeSignsTheAccountInAndOpensMain() throws Exception {
        // the sign-in landing stays beneath and takes the sign-in when it comes
        Activity landing = LaunchApp.run(server, 4000);
        EmailSignInActivity emailScreen = Robolectric.buildActivity(EmailSignInActivity.class,
                new Intent(landing, EmailSignInActivity.class).putExtra("entrance_name", "registersignin_video")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The last EmailInputFragment found is used; with none, page stays null and the next line
        // throws.
        EmailInputFragment page = null;
        for (Fragment f : emailScreen.getSupportFragmentManager().getFragments()) {
            if (f instanceof EmailInputFragment) page = (EmailInputFragment) f;
        }
        ((EditText) page.binding.form.third).setText("mara@example.com");
        page.binding.target.performClick();

        // getNextStartedActivity takes the intent off the email screen's shadow, so it can be read
        // only once.
        Intent next = shadowOf(emailScreen).getNextStartedActivity();
        assertEquals(SignInVerifyCodeActivity.class.getName(), next.getComponent().getClassName());
        SignInVerifyCodeActivity codeScreen = Robolectric.buildActivity(SignInVerifyCodeActivity.class, next).setup().get();
        // The code is sent off the main looper, so the test waits until the server holds one.
        waitFor(() -> server.verificationCode("mara@example.com") != null);
        codeScreen.binding.codeInput.setText(server.verificationCode("mara@example.com"));
        // peek leaves the intent in place for getNextStartedActivity below; the wait ends once the
        // landing starts anything.
        waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null);
        assertTrue(UserSession.isLoggedIn());

        assertEquals("10001", UserSession.getUserId());
        Intent main = shadowOf(landing).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The false default makes a missing is_sign extra fail.
        assertTrue(main.getBooleanExtra("is_sign", false));
    }
}
