package com.garlavio.user;

import static com.garlavio.user.AccountScreens.open;
import static com.garlavio.user.AccountScreens.waitFor;
import static com.garlavio.user.SignedIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common2.UserSession;
import app.user.ui.SignInFragment;
import app.user.ui.SignInFragment2;

import com.garlavio.main.pages.MainActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.pages.SignInCNActivity;
import com.garlavio.user.pages.WechatBindAndSignInCNActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Phone and SMS code sign-in on the CN sign-in screen, with the resend cooldown; a WeChat account confirming its phone first. */
@RunWith(RobolectricTestRunner.class)
public class SignInCNTest extends ServerTest {
    @Override
    protected StubServer start() {
        return AccountScreens.startServer(null, null);
    }

    @Test
    public void theTextedCodeSignsThePhoneInAndTheResendWaits() {
        SignInCNActivity screen = open(SignInCNActivity.class, new Intent());
        SignInFragment2 form = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SignInFragment2) form = (SignInFragment2) f;
        }
        ((EditText) form.binding.phoneInput).setText("13800000002");
        ((TextView) form.binding.sendCodeButton).performClick();
        TextView resend = (TextView) form.binding.sendCodeButton;
        // the countdown starts once the app has the server's answer, a moment after the server kept the code
        waitFor(() -> server.verificationCode("+8613800000002") != null && resend.getText().toString().endsWith("(60s)"));

        assertTrue(resend.getText().toString().endsWith("(60s)"));
        assertFalse(resend.isClickable());
        ((EditText) form.binding.codeInput).setText(server.verificationCode("+8613800000002"));
        ((TextView) form.binding.submitButton).performClick();

        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("10002", UserSession.getUserId());
    }

    @Test
    public void aWechatAccountConfirmsItsPhoneThenTheSignInIsRefused() {
        // the CN landing opens this page with WeChat's code when the WeChat account has no phone yet
        WechatBindAndSignInCNActivity screen = open(WechatBindAndSignInCNActivity.class, new Intent().putExtra("wechat_code", "wx-code-1"));
        SignInFragment form = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SignInFragment) form = (SignInFragment) f;
        }
        ((EditText) form.binding.phoneInput).setText("13800000009");
        ((TextView) form.binding.sendCodeButton).performClick();
        waitFor(() -> server.verificationCode("+8613800000009") != null);
        ((EditText) form.binding.codeInput).setText(server.verificationCode("+8613800000009"));
        ((TextView) form.binding.submitButton).performClick();

        // the code checks out; WeChat's sign-in is then refused by the server
        waitFor(() -> ShadowToast.showedToast("wechat sign-in is not available"));
        assertTrue(ShadowToast.showedToast("wechat sign-in is not available"));
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void turningThePhoneKeepsOneSignInFormOnTheWechatPage() {
        ActivityController<WechatBindAndSignInCNActivity> page = Robolectric.buildActivity(WechatBindAndSignInCNActivity.class, new Intent().putExtra("wechat_code", "wx-code-1")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // the phone turns: the page is made again from its saved state, as a device does
        RuntimeEnvironment.setQualifiers("+land");
        page.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        int forms = 0;
        for (Fragment f : page.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof SignInFragment) forms++;
        }
        assertEquals(1, forms);
    }
}
