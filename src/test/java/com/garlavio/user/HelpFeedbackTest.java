/*
 * Follows feedback from the help centre: its row tagged feedback starts the form, which is filled
 * and sent, then the feedback the server recorded is checked and the form must finish.
 */
package com.garlavio.user;

import static com.garlavio.user.AccountScreens.open;
import static com.garlavio.user.AccountScreens.waitFor;
import static com.garlavio.user.SignedIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garlavio.help.HelpCenterActivity;
import com.garlavio.help.pages.FeedbackActivity;
import com.garlavio.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The help centre's feedback row opens the feedback form, whose message reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackTest extends ServerTest {
    @Override
    protected StubServer start() {
        // User 10001 is signed in as the server starts, so that id must come back in the sent
        // feedback.
        return AccountScreens.startServer("10001", "mara@example.com");
    }

    @Test
    public void feedbackFromTheHelpCentreReachesTheServer() {
        HelpCenterActivity help = open(HelpCenterActivity.class, new Intent());
        ((View) help.getBinding().settingsList).findViewWithTag("feedback").performClick();
        Intent form = nextStarted();
        assertEquals(FeedbackActivity.class.getName(), form.getComponent().getClassName());

        FeedbackActivity feedback = open(FeedbackActivity.class, form);
        TextView submit = (TextView) feedback.binding.submitButton;
        ((EditText) feedback.binding.contentInput).setText("The tuner stops after a minute.");
        ((EditText) feedback.binding.contactInput).setText("mara@example.com");
        // no type picked yet: the form can't be sent
        assertFalse(submit.isEnabled());
        // Tapping the selector shows the type list, whose entries are its child views.
        AccountScreens.tap((View) feedback.binding.typeSelector);
        ViewGroup types = (ViewGroup) feedback.binding.typeList;
        // getChildCount() - 1 picks the list's last entry; with an empty list getChildAt returns
        // null and the tap below fails.
        TextView bug = (TextView) types.getChildAt(types.getChildCount() - 1);
        AccountScreens.tap(bug);
        assertTrue(submit.isEnabled());
        AccountScreens.tap(submit);

        waitFor(() -> !server.feedback().isEmpty());
        // feedback() lists what the server received; the first entry is this form's.
        JsonObject sent = server.feedback().get(0);
        assertEquals("The tuner stops after a minute.", sent.get("feedbackContent").getAsString());
        assertEquals("10001", sent.get("userId").getAsString());
        // The form finishes once sending is done; the wait does not fail on its own, so the
        // assertion follows.
        waitFor(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
    }
}
