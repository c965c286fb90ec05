/*
 * Signs in by writing an access token and a minimal user record into MMKV, launches the app, then
 * opens the code-verification screen with the extras a locked lesson passes. After checking that
 * the controls a person uses are tappable and the title and hint are not empty, it submits two
 * codes of different length. submit types a code, taps send and waits for a new toast.
 * assertRefusedAs then checks the refusal toast, that the screen stayed open without a success
 * result, and that a failure event was logged with the expected verify type.
 */
package com.garlavio.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.garlavio.R;
import com.garlavio.devtools.LaunchApp;
import com.garlavio.invite.pages.VerifyInvitationCodeActivity;
import com.garlavio.study.CourseTestSupport;
import com.garlavio.user.ServerTest;
import com.tencent.mmkv.MMKV;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Unlocking lessons with a code is an entitlement check: the server refuses, the screen says so and stays. */
@RunWith(RobolectricTestRunner.class)
public class UnlockRefusedTest extends ServerTest {
    @Test
    public void aCodeIsRefusedAndTheScreenShowsWhy() throws Exception {
        MMKV kv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        // The token is issued by the stub server for user 10001, so the app's requests are
        // accepted as that user.
        kv.putString("access_token", server.issueAccessToken("10001"));
        kv.putString("user", "{\"userId\":\"10001\"}");
        Activity main = LaunchApp.run(server, 4000);
        // as a locked lesson in the course's list sends it
        VerifyInvitationCodeActivity screen = Robolectric.buildActivity(VerifyInvitationCodeActivity.class,
                new Intent(main, VerifyInvitationCodeActivity.class).putExtra("entrance_name", "lessonentrance").putExtra("lesson_name", "Lesson 3")).setup().get();
        CourseTestSupport.layOut(screen);
        // the screen a person reads: back, its title and tip, and the field to type the code in
        for (int id : new int[] {R.id.back_button, R.id.tv_title, R.id.invitation_tip, R.id.other_form}) {
            CourseTestSupport.tappable(screen.findViewById(id));
        }
        assertTrue(((TextView) screen.findViewById(R.id.tv_title)).getText().length() > 0);
        assertTrue(((EditText) screen.binding.codeInput).getHint().length() > 0);

        // an invitation code has 10 characters, a product key more: each is refused and logged as what it is
        submit(screen, "AB12CD34EF");
        // The ten-character code is expected to be logged with verify type code_verify.
        assertRefusedAs(screen, "code_verify");
        submit(screen, "GVKEY-2024-0001-GUITAR");
        assertRefusedAs(screen, "key_verify");
    }

    private static void submit(VerifyInvitationCodeActivity screen, String typed) throws InterruptedException {
        ((EditText) screen.binding.codeInput).setText(typed);
        // Counting toasts before the click lets the loop below notice a new toast, even though
        // earlier toasts stay in ShadowToast's history.
        int toasts = ShadowToast.shownToastCount();
        // Clearing the log means assertRefusedAs sees only this submission's events, so the second
        // code cannot pass on the first code's log line.
        ShadowLog.clear();
        CourseTestSupport.layOut(screen);
        TextView send = CourseTestSupport.tappable((TextView) screen.binding.submitButton);
        assertTrue(send.isEnabled() && send.getText().length() > 0);
        send.performClick();
        // Polls for up to five seconds of wall time, running the main looper 10 ms at a time and
        // sleeping so the network reply can arrive; if no toast comes, nothing throws here and the
        // assertions that follow report it.
        long end = System.currentTimeMillis() + 5000;
        while (ShadowToast.shownToastCount() == toasts && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    private static void assertRefusedAs(VerifyInvitationCodeActivity screen, String verifyType) {
        assertEquals("this code can't be verified", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // RESULT_CANCELED is an activity's default result, so this shows the screen set no other
        // result after the refusal.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Garlavio")) {
            // The space after the type makes the match exact: "verify_type:code_verify " would not
            // match a longer type that only begins with code_verify.
            logged |= item.msg.startsWith("logEvent key:Invitation_verify_fail") && item.msg.contains("verify_type:" + verifyType + " ");
        }
        // The verify type is the failure message, so a failure shows which submission went
        // unlogged.
        assertTrue(verifyType, logged);
    }
}
