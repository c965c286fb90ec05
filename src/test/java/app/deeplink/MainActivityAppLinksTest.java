/*
 * Starts MainActivity with a view intent and then passes more links in through onNewIntent. After
 * each link it checks the intent that was started, or that none was. Notification permission is
 * granted first, so the screen goes straight to handling the link.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.garlavio.base.page.WebViewActivity3;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.tuner.pages.TunerActivity;
import com.garlavio.user.ServerTest;
import com.garlavio.user.SignedIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's app links reach their screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityAppLinksTest extends ServerTest {
    @Override
    protected StubServer start() {
        return SignedIn.signIn(SignedIn.server(), "10001", null);
    }

    @Before
    public void allowNotifications() {
        // the main screen asks for notifications first unless they are allowed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void mainScreenAppLinksOpenTheWebPageOrTheRoutedScreen() {
        // With the custom scheme and host donnerdeal, the link opens the web screen.
        Intent deal = new Intent(Intent.ACTION_VIEW, Uri.parse("donner.music://donnerdeal/deals/7"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, deal).setup().get();
        // This start is read from the application's shadow, not the activity's.
        Intent web = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity3.SmartCourseActivityPortrait.class.getName(), web.getComponent().getClassName());
        assertEquals("https://donnerdeal/deals/7", web.getStringExtra("url"));
        // the custom scheme opens only its own host
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("donner.music://donnerdeal.other.example/deals/7")));
        // A host that only begins with donnerdeal is not matched.
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());

        // The query parameters redirectType=TOOL and redirectTarget=TUNER are routed like the
        // typed links, which opens TunerActivity.
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.app.example/open?redirectType=TOOL&redirectTarget=TUNER")));
        assertEquals(TunerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a link of another host is not followed
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/open?redirectType=TOOL&redirectTarget=TUNER")));
        // The same query on another host starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
