/*
 * Exercises the messaging service and the transfer activity that its notifications open, against a
 * stub server that holds an access token for one user. Messages are built by hand from a Bundle
 * with notification keys and a JSON payload, then passed to onMessageReceived. The resulting
 * notification is fetched from the shadow NotificationManager by the hash of its message id. A tap
 * is simulated by building the transfer activity from the pending intent's saved intent and
 * reading which activity it starts. The token tests check that a token from onNewToken, or the one
 * fetched when the main screen opens after sign-in, reaches the server for that user.
 */
package com.garlavio.fcm;

import static com.garlavio.user.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import app.common2.SharedState;

import com.garlavio.main.pages.MainActivity;
import com.garlavio.splash.pages.SplashActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.tuner.pages.TunerActivity;
import com.garlavio.user.ServerTest;
import com.garlavio.user.SignedIn;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push: a message becomes a notification whose tap opens what it links; a new token, and the token after sign-in, go to the server. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends ServerTest {
    private DonnerFirebaseMessagingService service;

    @Override
    protected StubServer start() {
        // Only a token for the user is set up, with no screen opened, so each test drives the
        // service or activity directly.
        return SignedIn.token(SignedIn.server(), "10001");
    }

    @Before
    public void createService() {
        // A fresh service for each test, created through Robolectric so its onCreate runs first.
        service = Robolectric.buildService(DonnerFirebaseMessagingService.class).create().get();
    }

    @Test
    public void messageBecomesANotificationWhoseTapOpensTheLinkedScreen() {
        service.onMessageReceived(message("m-42", "{\"redirectType\":\"TOOL\",\"redirectTarget\":\"TUNER\"}"));

        Notification shown = notification("m-42");
        // Title and text come from the gcm.n keys set in message; the channel id and maximum
        // priority are checked as the service's own settings.
        assertEquals("push_messages", shown.getChannelId());
        assertEquals("New lesson", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Chords in G are up.", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Notification.PRIORITY_MAX, shown.priority);
        // The saved intent is what the PendingIntent would fire on a tap, and it must target the
        // transfer activity, not the linked screen.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MessageTransferActivity.class.getName(), tap.getComponent().getClassName());

        // setup runs the transfer activity through its lifecycle, after which it must have started
        // the linked tuner screen and be finishing.
        Activity transfer = Robolectric.buildActivity(MessageTransferActivity.class, tap).setup().get();
        assertEquals(TunerActivity.class.getName(), shadowOf(transfer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void messageWithoutALinkOpensTheAppOnTap() {
        // the tap comes to a process with no screen open (the app's activity stack is static, and
        // earlier tests in this JVM leave their activities in it)
        SharedState.store.activities.clear();
        // An empty payload carries no redirect, so the tap is expected to start the app from its
        // splash screen.
        service.onMessageReceived(message("m-43", "{}"));

        Intent tap = shadowOf(notification("m-43").contentIntent).getSavedIntent();
        Activity transfer = Robolectric.buildActivity(MessageTransferActivity.class, tap).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(transfer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void theOlderOfTwoNotificationsStillOpensItsOwnMessage() {
        service.onMessageReceived(message("m-45", "{\"redirectType\":\"TOOL\",\"redirectTarget\":\"TUNER\"}"));
        service.onMessageReceived(message("m-46", "{}"));

        // The older notification is read by its own id after a newer one was posted, so its intent
        // must still carry the tuner link rather than the newer empty payload.
        Intent tap = shadowOf(notification("m-45").contentIntent).getSavedIntent();
        Activity transfer = Robolectric.buildActivity(MessageTransferActivity.class, tap).setup().get();
        assertEquals(TunerActivity.class.getName(), shadowOf(transfer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messageWithAnImageIsShownAgainWithThePictureOnceItLoads() {
        // The image URL points at the stub server, which serves the picture for the notification.
        String image = server.baseUrl() + "files/lesson-7.png";
        service.onMessageReceived(message("m-44", "{\"imageUrl\":\"" + image + "\"}"));

        // The notification is first posted without a picture and posted again under the same id
        // once the image has loaded, so the test polls until EXTRA_PICTURE appears.
        await(() -> notification("m-44").extras.get(Notification.EXTRA_PICTURE) != null);
        Notification shown = notification("m-44");
        assertEquals("New lesson", shown.extras.getString(Notification.EXTRA_TITLE));
        // The picture is checked by its width, 64 pixels, and the title must be kept on the second
        // posting.
        assertEquals(64, ((Bitmap) shown.extras.get(Notification.EXTRA_PICTURE)).getWidth());
    }

    @Test
    public void newTokenIsUploadedForTheSignedInUser() {
        service.onNewToken("fcm-token-1");
        // The upload runs in the background, so the test polls the token the server stored for the
        // user.
        await(() -> "fcm-token-1".equals(server.pushToken("10001")));
    }

    @Test
    public void mainScreenAfterSignInUploadsThisDevicesToken() {
        // Writes the signed-in user into the default multi-process MMKV store under the key user,
        // where the main screen is expected to find it.
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).putString("user", "{\"userId\":\"10001\"}");
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("is_sign", true)).setup();
        // The token is read from the Firebase task so the test knows the exact value the server
        // must receive.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        await(() -> token.equals(server.pushToken("10001")));
    }

    private static RemoteMessage message(String id, String payload) {
        Bundle bundle = new Bundle();
        // The google. and gcm.n. keys are where RemoteMessage looks for the message id and the
        // notification title and body; payload is a data key holding the JSON the service reads.
        bundle.putString("google.message_id", id);
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "New lesson");
        bundle.putString("gcm.n.body", "Chords in G are up.");
        bundle.putString("payload", payload);
        return new RemoteMessage(bundle);
    }

    private static Notification notification(String id) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Notifications are looked up under the hash of the message id, the id the service is
        // expected to post them with, which also keeps two messages in separate notifications.
        return shadowOf(manager).getNotification(id.hashCode());
    }
}
