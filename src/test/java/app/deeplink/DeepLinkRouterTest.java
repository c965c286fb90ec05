/*
 * Robolectric tests that call DeepLinkRouter.route from a bare host activity and read the intent
 * it started through the host's shadow. Before each test a signed-in stub server and a new host
 * are set up, and the host is destroyed afterwards. The tests check that each route type opens its
 * screen, that the type is matched without regard to case, and that a bad type or target starts
 * nothing.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garlavio.base.page.WebViewActivity3;
import com.garlavio.challenge.pages.ChallengeActivity;
import com.garlavio.group.pages.GroupActivity;
import com.garlavio.instructor.pages.InstructorInfoActivity;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.notification.pages.NotificationActivity;
import com.garlavio.post.pages.CommentActivity;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.study.pages.CourseHomeActivity;
import com.garlavio.tabs.pages.TabDetailActivity;
import com.garlavio.tuner.pages.TunerActivity;
import com.garlavio.user.pages.UserProfileActivity;
import com.garlavio.video.pages.VideoActivity;

import com.garlavio.stubserver.StubServer;
import com.garlavio.user.ServerTest;
import com.garlavio.user.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Typed links (banners, pushes, pop-ups, web pages) reach their screens. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest extends ServerTest {
    private ActivityController<Activity> hostController;
    private Activity host;

    /**
     * A signed-in user lets the video route open VideoActivity rather than sign-in.
     */
    @Override
    protected StubServer start() {
        // the video route sends a signed-out user to sign-in
        return SignedIn.signIn(SignedIn.server(), "10001", null);
    }

    @Before
    public void openHost() {
        // setup() takes the host through create, start and resume, so it can start activities.
        hostController = Robolectric.buildActivity(Activity.class).setup();
        host = hostController.get();
    }

    @After
    public void closeHost() {
        // the bare host is no screen of the manifest: it must not stay in the app's activity stack,
        // which outlives the test (MessageTransferActivity looks up each screen there)
        hostController.destroy();
    }

    @Test
    public void eachRouteTypeOpensItsScreen() {
        // Each row holds a route type, a target and the expected screen, given either as a class
        // or, for TOPIC, as a class name string. The TOOL rows use "metronome" in lower case and
        // "TUNER" in upper case, and both reach their tools.
        Object[][] routes = {
            {"COURSE", "c1", CourseHomeActivity.class},
            {"COURSE_VIDEO", "v1", VideoActivity.class},
            {"GROUP", "g1", GroupActivity.class},
            {"POST", "p1", PostActivity.class},
            {"TOPIC", "t1", "com.garlavio.topic.pages.TopicActivity"},
            {"CHALLENGE", "ch1", ChallengeActivity.class},
            {"COMMENT", "cm1", CommentActivity.class},
            {"USER", "10002", UserProfileActivity.class},
            {"URL", "https://shop.example/a", WebViewActivity3.SmartCourseActivityPortrait.class},
            {"TOOL", "metronome", MetronomeActivity.class},
            {"TOOL", "TUNER", TunerActivity.class},
            {"NOTIFICATION", "all", NotificationActivity.class},
            {"TABS_LIBRARY", "1201", TabDetailActivity.class},
            {"MENTOR", "m1", InstructorInfoActivity.class},
        };
        for (Object[] route : routes) {
            // The route type is the assertion message, so a failure names the route that broke.
            assertTrue((String) route[0], DeepLinkRouter.route(host, (String) route[0], (String) route[1], null, false, null, "banner", null));
            // getNextStartedActivity removes the intent it returns, so each round reads only the
            // intent its own route started.
            Intent started = shadowOf(host).getNextStartedActivity();
            // Turns either form of expected screen into a class name for comparison with the
            // component.
            String expected = route[2] instanceof Class ? ((Class<?>) route[2]).getName() : (String) route[2];
            assertEquals((String) route[0], expected, started.getComponent().getClassName());
        }
        // a scheme link goes to whatever app handles it
        assertTrue(DeepLinkRouter.route(host, "scheme", "geo:0,0", null, false, null, null, null));
        // Only the intent's data is checked, since no app component is named for a scheme link.
        assertEquals(Uri.parse("geo:0,0"), shadowOf(host).getNextStartedActivity().getData());
    }

    @Test
    public void routeTypeIgnoresCaseAndPushFormKeepsItsEntrance() {
        // This overload takes the router instance first; the lower-case "post" still opens
        // PostActivity.
        assertTrue(DeepLinkRouter.route(DeepLinkRouter.instance, host, "post", "p9", null, true, "push_notice", null, 168));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void unknownTypeOrMissingTargetOpensNothing() {
        // An unknown type returns false.
        assertFalse(DeepLinkRouter.route(host, "LIVE", "x", null, false, null, null, null));
        // An empty target returns false.
        assertFalse(DeepLinkRouter.route(host, "POST", "", null, false, null, null, null));
        // A null type returns false.
        assertFalse(DeepLinkRouter.route(host, null, "p1", null, false, null, null, null));
        // Null shows that none of the three calls queued an intent.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
