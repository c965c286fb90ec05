package com.garlavio.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garlavio.R;
import com.garlavio.post.Ui;
import com.garlavio.user.pages.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The sign-in page's bottom line: a tap on each agreement's name opens that agreement's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SignedIn.PHONE)
// real text metrics: the legacy graphics lay text out at about 1px a letter, too small to put a finger on a phrase
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInLinksTest {
    @Test
    public void eachPhraseOfTheBottomLineOpensItsAgreement() {
        SignInActivity page = SignedIn.open(SignInActivity.class, new Intent());
        TextView line = (TextView) page.binding.title;
        Ui.phone(page);

        assertEquals("https://www.portal.example/agreement/privacy_policy", tapOn(line, page.getString(R.string.SignUp)));
        assertEquals("https://www.portal.example/agreement/service", tapOn(line, page.getString(R.string.HavingTrouble)));
    }

    /** A finger put down and lifted on the second letter of the phrase where the line's layout draws it; the url of the page that opens. */
    private static String tapOn(TextView line, String phrase) {
        int letter = line.getText().toString().indexOf(phrase) + 1;
        Layout layout = line.getLayout();
        int row = layout.getLineForOffset(letter);
        int[] at = new int[2];
        line.getLocationInWindow(at);
        float x = at[0] + line.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(letter) + layout.getPrimaryHorizontal(letter + 1)) / 2;
        float y = at[1] + line.getTotalPaddingTop() + (layout.getLineTop(row) + layout.getLineBottom(row)) / 2f;
        View root = line.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url");
    }
}
