package com.garlavio.webview;

import static com.garlavio.study.CourseTestSupport.await;
import static com.garlavio.study.CourseTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import app.common2.AppUtils2;

import com.garlavio.R;
import com.garlavio.base.page.WebViewActivity3;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.study.CourseTestSupport;
import com.garlavio.study.pages.CourseHomeActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.ServerTest;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web course page as the app opens a link in it, and the page's bridge: what the page asks the
 * app (its identity, another screen, closing), what the app tells the page (the player's
 * progress), and the links clicked inside it. The page's side is played by the test: it queues a
 * message and signals it as the bridge script does, and reads what the app evaluates in return.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends ServerTest {
    @Override
    protected StubServer start() {
        return CourseTestSupport.signedIn();
    }

    private WebViewActivity3 openPage(String url) {
        AppUtils2.openUrl(url, false);
        Intent intent = nextStarted();
        assertEquals(WebViewActivity3.SmartCourseActivityPortrait.class.getName(), intent.getComponent().getClassName());
        WebViewActivity3 page = CourseTestSupport.open(WebViewActivity3.SmartCourseActivityPortrait.class, intent);
        // the page's bridge script reports that it has loaded
        navigate(page, "wvjbscheme://__BRIDGE_LOADED__");
        await(() -> page.webFragment.getWebView().startupMessages == null);
        return page;
    }

    @Test
    public void thePageLoadsAndTheBridgeAnswersItsCalls() throws Exception {
        String url = server.baseUrl() + "files/lesson-3013.html";
        WebViewActivity3 page = openPage(url);
        DonnerWebView web = page.webFragment.getWebView();
        assertEquals(url + "?from=app", shadowOf(web).getLastLoadedUrl());

        // the page asks who is signed in: the answer, from the server, goes back under its callback id
        pageSends(page, "[{\"handlerName\":\"getUserPlatformInfo\",\"callbackId\":\"cb_1\",\"data\":{}}]");
        await(() -> shadowOf(web).getLastEvaluatedJavascript().contains("cb_1"));
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("Mara Lind") && answer.contains("G10001"));

        // the player's progress reaches the page in whole seconds
        LiveEventBus.get("video_progress_millis").post(42500L);
        await(() -> shadowOf(web).getLastEvaluatedJavascript().contains("onPlayerProcess"));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\\\"process\\\":42"));

        // the page opens the user centre, steps back in its own history (pop), then closes the screen
        pageSends(page, "[{\"handlerName\":\"openPage\",\"data\":{\"page\":\"user_center\"}}]");
        Intent profile = nextStarted();
        assertEquals(MainActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("profile", profile.getStringExtra("tab_tag"));
        // the page opens a link in the browser
        pageSends(page, "[{\"handlerName\":\"openBrowser\",\"data\":{\"url\":\"https://example.org/songbook\"}}]");
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.org/songbook"), browser.getData());
        shadowOf(web).setCanGoBack(true);
        pageSends(page, "[{\"handlerName\":\"pop\",\"data\":{}}]");
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        ((app.photo.WebViewBridge) shadowOf(web).getJavascriptInterface("Donner")).backClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void linksInsideThePageAreRouted() {
        WebViewActivity3 page = openPage(server.baseUrl() + "files/lesson-3013.html");
        // an app link opens the screen its redirect names
        assertTrue(navigate(page, "garlavio://open?redirectType=COURSE&redirectTarget=301"));
        Intent course = nextStarted();
        assertEquals(CourseHomeActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("301", course.getStringExtra("course_id"));

        // a web link that names a screen opens it once
        navigate(page, "https://5g.app.example/share?redirectType=COURSE&redirectTarget=302");
        assertEquals("302", nextStarted().getStringExtra("course_id"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a mail link goes to the mail app; an ordinary page stays in the web view
        IntentFilter mail = new IntentFilter(Intent.ACTION_VIEW);
        mail.addDataScheme("mailto");
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mailApp, mail);
        assertTrue(navigate(page, "mailto:help@example.com"));
        assertEquals(Uri.parse("mailto:help@example.com"), nextStarted().getData());
        assertFalse(navigate(page, server.baseUrl() + "files/lesson-3012.html"));

        // a file link is handed to an app that opens files of its type
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        assertTrue(navigate(page, server.baseUrl() + "files/songbook.pdf"));
        assertEquals(Uri.parse(server.baseUrl() + "files/songbook.pdf"), nextStarted().getData());

        // an intent link with no app for it opens its browser fallback
        assertTrue(navigate(page, "intent://scan/#Intent;scheme=zxing;package=org.example.scanner;S.browser_fallback_url=https%3A%2F%2Fexample.org%2Fscanner;end"));
        assertEquals(Uri.parse("https://example.org/scanner"), nextStarted().getData());
    }

    @Test
    public void theErrorBlockShowsOnlyAfterAFailedLoadAndTryAgainLoadsThePageAgain() {
        String url = server.baseUrl() + "files/lesson-3013.html";
        WebViewActivity3 page = openPage(url);
        DonnerWebView web = page.webFragment.getWebView();
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, url + "?from=app");
        CourseTestSupport.layOut(page);
        // the page fills the screen under the title bar, with no error block or loading cover over it
        View message = page.findViewById(R.id.error_state_message);
        assertFalse(message.isShown());
        assertFalse(page.findViewById(R.id.loading_close).isShown());
        // (the web view itself is not laid out on this host: its holder, sized to it, is)
        assertTrue(CourseTestSupport.tappable((View) web.getParent()).getHeight() > 1500);

        // the load fails: the block says so and offers to try again, which hides it and loads the page again
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url + "?from=app");
        CourseTestSupport.layOut(page);
        CourseTestSupport.tappable(message);
        assertFalse(shadowOf(web).getLastLoadedUrl().endsWith("?from=app"));
        CourseTestSupport.tappable(page.findViewById(R.id.error_state_action)).performClick();
        CourseTestSupport.layOut(page);
        assertFalse(message.isShown());
        assertEquals(url + "?from=app", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backAsksThePageFirst() {
        WebViewActivity3 page = openPage(server.baseUrl() + "files/lesson-3013.html");
        DonnerWebView web = page.webFragment.getWebView();
        // the page answers that it handled back itself: the screen stays
        page.onBackPressed();
        String asked = shadowOf(web).getLastEvaluatedJavascript();
        Matcher call = Pattern.compile("java_cb_\\d+").matcher(asked);
        assertTrue(asked, asked.contains("onBackPress") && call.find());
        pageSends(page, "[{\"responseId\":\"" + call.group() + "\",\"responseData\":{\"rc\":0,\"data\":{\"value\":true}}}]");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(page.isFinishing());

        // a page that does not answer: back closes the screen
        page.onBackPressed();
        await(page::isFinishing);
    }

    /** The page's bridge queues messages and signals them; the app fetches the queue by script. */
    private static void pageSends(WebViewActivity3 page, String queue) {
        DonnerWebView web = page.webFragment.getWebView();
        navigate(page, "wvjbscheme://__WVJB_QUEUE_MESSAGE__");
        assertEquals("WebViewJavascriptBridge._fetchQueue()", shadowOf(web).getLastEvaluatedJavascript());
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(queue);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A navigation inside the page, as the web view hands it to the app's client; true when the app took it. */
    private static boolean navigate(WebViewActivity3 page, String url) {
        DonnerWebView web = page.webFragment.getWebView();
        WebViewClient client = shadowOf(web).getWebViewClient();
        return client.shouldOverrideUrlLoading(web, new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        });
    }
}
