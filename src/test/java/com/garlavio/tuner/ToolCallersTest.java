/*
 * Checks that the discovery page's tools row starts the tuner and the metronome. MainActivity is
 * built signed in as account 10001 and switched to the "discovery" tab. Each entry is then found
 * by its label text rather than by its position. entry searches the view tree depth first for a
 * tools_name label with the given text and climbs to the nearest view that has a click listener.
 * lastStarted drains the activity's started-intent queue and keeps the newest one, so each click's
 * intent can be checked on its own.
 */
package com.garlavio.tuner;

import static com.garlavio.user.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlavio.R;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.tuner.pages.TunerActivity;
import com.garlavio.user.ServerTest;
import com.garlavio.user.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The practice tools as the discovery page's tools row opens them. */
@RunWith(RobolectricTestRunner.class)
public class ToolCallersTest extends ServerTest {
    @Override
    protected StubServer start() {
        // A fresh stub server with account 10001 signed in, so the discovery page opens as for a
        // signed-in user.
        return SignedIn.signIn(SignedIn.server(), "10001", null);
    }

    // the clickable entry around the text name under root, null while none shows
    private static View entry(View root, String name) {
        // A match needs all three: a TextView, the tools_name id and exactly the given text.
        if (root instanceof TextView && root.getId() == R.id.tools_name && name.equals(((TextView) root).getText().toString())) {
            View entry = root;
            // Starts at the label itself, so a clickable label is its own entry; otherwise the
            // first ancestor with a listener is what a tap on the row reaches.
            while (!entry.hasOnClickListeners()) {
                entry = (View) entry.getParent();
            }
            return entry;
        }
        if (root instanceof ViewGroup) {
            // Children are searched in order and the first match wins, so a label shown twice
            // resolves to its earliest occurrence in the tree.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = entry(((ViewGroup) root).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent lastStarted(Activity activity) {
        Intent last = null;
        // Each getNextStartedActivity call takes one intent off the queue; the loop empties it and
        // returns null if nothing was started.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            last = next;
        }
        return last;
    }

    @Test
    public void theDiscoveryToolsRowOpensTheTunerAndTheMetronome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.selectTab("discovery");
        View root = main.getWindow().getDecorView();
        // The tools row fills after the tab is shown, so the test polls until the tuner's label is
        // in the tree.
        await(() -> entry(root, main.getString(R.string.homeToolTitle1)) != null);

        // Discards the intents started while MainActivity set up, so the next lastStarted sees
        // only what the click started.
        lastStarted(main);
        entry(root, main.getString(R.string.homeToolTitle1)).performClick();
        Intent tuner = lastStarted(main);
        assertEquals(TunerActivity.TunerActivityPortrait.class.getName(), tuner.getComponent().getClassName());
        // The tuner is told it was opened from "coursepage", the entrance value the tools row
        // passes.
        assertEquals("coursepage", tuner.getStringExtra("entrance_name"));
        entry(root, main.getString(R.string.ColorToolsTitle1)).performClick();
        assertEquals(MetronomeActivity.class.getName(), lastStarted(main).getComponent().getClassName());
    }
}
