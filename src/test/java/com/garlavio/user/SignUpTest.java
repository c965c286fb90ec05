/*
 * Signs up through the sign-in page's second tab and finishes with the code the server mailed. The
 * test switches tabs and waits for the form fragment and the pager to settle. It then types email,
 * nickname and password and taps submit. It checks that the verify-code screen is started and that
 * no account exists yet. It opens that screen with the same intent and types in the server's code,
 * with no submit tap. Once `UserSession` reports a sign-in, the server's record must hold the
 * nickname and the hashed password.
 */
package com.garlavio.user;

import static com.garlavio.user.AccountScreens.open;
import static com.garlavio.user.AccountScreens.tap;
import static com.garlavio.user.AccountScreens.type;
import static com.garlavio.user.AccountScreens.waitFor;
import static com.garlavio.user.SignedIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.common2.UserSession;
import app.forms.FormItemsBinding;
import app.user.ui.InputFormFragment;
import app.util.PasswordHash;

import com.garlavio.R;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.pages.SignUpVerifyCodeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing up on the sign-in page's second tab: email, nickname and password, then the code the server mailed. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends ServerTest {
    @Override
    protected StubServer start() {
        return AccountScreens.startServer(null, null);
    }

    @Test
    public void theMailedCodeCompletesTheNewAccount() {
        SignInActivity page = open(SignInActivity.class, new Intent());
        // Index 1 is the sign-up tab; the title assert fails fast if the tab order changes.
        TabLayout.Tab signUpTab = ((TabLayout) page.binding.extra).getTabAt(1);
        assertEquals(page.getString(R.string.title_sign_up), signUpTab.getText().toString());
        tap(page, signUpTab.view);
        // `form(page)` needs a fragment with a view, and the idle scroll state waits out the tab
        // switch's page scroll before typing.
        waitFor(() -> form(page) != null && ((ViewPager2) page.binding.action).getScrollState() == ViewPager2.SCROLL_STATE_IDLE);
        InputFormFragment form = form(page);
        type(page, ((FormItemsBinding) form.binding.first).third, "lena@example.com");
        type(page, ((FormItemsBinding) form.binding.second).third, "Lena");
        type(page, ((FormItemsBinding) form.binding.third).third, "first-pass-1");
        tap(page, (View) form.binding.fourth);

        Intent codeIntent = nextStarted();
        assertEquals(SignUpVerifyCodeActivity.class.getName(), codeIntent.getComponent().getClassName());
        // no account until the code comes back
        assertNull(server.account("lena@example.com"));
        SignUpVerifyCodeActivity verify = open(SignUpVerifyCodeActivity.class, codeIntent);
        // Only the text is set; the wait below shows that entering the code alone completes
        // sign-up.
        verify.binding.codeInput.setText(server.verificationCode("lena@example.com"));

        waitFor(UserSession::isLoggedIn);
        assertTrue(UserSession.isLoggedIn());
        assertEquals("Lena", server.account("lena@example.com").get("nickName").getAsString());
        // The server stores `PasswordHash.hash` of the typed password, so hashing the same text
        // must match.
        assertEquals(PasswordHash.hash("first-pass-1"), server.account("lena@example.com").get("password").getAsString());
    }

    /**
     * Returns the first `InputFormFragment` that has a view, or null while none is created or
     * attached.
     */
    private static InputFormFragment form(SignInActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof InputFormFragment && f.getView() != null) return (InputFormFragment) f;
        }
        return null;
    }
}
