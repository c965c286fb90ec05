/*
 * Runs the comment box's input filter on three insertions at the end of "hi ", keeping one and
 * dropping two.
 */
package app.post.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The comment box's input filter: an insertion holding an angle bracket is dropped whole. */
@RunWith(RobolectricTestRunner.class)
public class AngleBracketFilterTest {
    @Test
    public void insertionsWithAngleBracketsAreDroppedOthersKept() {
        AngleBracketFilter filter = new AngleBracketFilter();
        SpannableString dest = new SpannableString("hi ");
        // Under the InputFilter contract, null means the text is kept as typed.
        assertNull(filter.filter("there", 0, 5, dest, 3, 3));
        // The empty string replaces the whole insertion, so nothing is added, not even the "a" or
        // the "b".
        assertEquals("", filter.filter("a<b", 0, 3, dest, 3, 3));
        assertEquals("", filter.filter("x>", 0, 2, dest, 3, 3));
    }
}
