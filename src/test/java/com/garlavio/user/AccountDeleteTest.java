package com.garlavio.user;

import static com.garlavio.user.AccountScreens.open;
import static com.garlavio.user.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.common2.UserSession;

import com.garlavio.R;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.pages.AccountDeleteActivity;
import com.garlavio.user.pages.AccountDeleteConfirmActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deleting the account: a reason and the terms box, then the confirmation sends the request, the server deletes the account and the app signs out. */
@RunWith(RobolectricTestRunner.class)
public class AccountDeleteTest extends ServerTest {
    @Override
    protected StubServer start() {
        return AccountScreens.startServer("10001", "mara@example.com");
    }

    @Test
    public void theRequestGoesOutOnceAReasonAndTheTermsAreGiven() {
        AccountDeleteActivity reasons = open(AccountDeleteActivity.class, new Intent());
        View submit = (View) reasons.binding.submitContainer;
        AccountScreens.row((RecyclerView) reasons.binding.optionList, 1).performClick();
        ((EditText) reasons.binding.inputView).setText("mara@example.com");
        // a reason alone doesn't do: the terms box must be ticked too
        assertFalse(submit.isEnabled());
        ((CheckBox) reasons.findViewById(R.id.account_delete_terms)).performClick();
        assertTrue(submit.isEnabled());
        submit.performClick();

        Intent confirmIntent = shadowOf(reasons).getNextStartedActivityForResult().intent;
        assertEquals(AccountDeleteConfirmActivity.class.getName(), confirmIntent.getComponent().getClassName());
        AccountDeleteConfirmActivity confirm = open(AccountDeleteConfirmActivity.class, confirmIntent);
        ((View) confirm.binding.confirmButton).performClick();

        // until the sign-out has ended (its "signout" event posted), so that it doesn't reach the next test's screens
        ProfileViewModel model = (ProfileViewModel) confirm.profileViewModel.getValue();
        waitFor(() -> !server.feedback().isEmpty() && Boolean.TRUE.equals(model.signedOut.getValue()));
        JsonObject request = server.feedback().get(0);
        assertEquals("DELETE", request.get("type").getAsString());
        assertEquals(reasons.getString(2131886319), request.get("feedbackContent").getAsString());
        assertEquals("mara@example.com", request.get("email").getAsString());
        assertFalse(UserSession.isLoggedIn());
        // the server deleted the account: its address no longer signs in to it
        assertNull(server.account("mara@example.com"));
    }
}
