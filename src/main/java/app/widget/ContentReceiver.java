/*
 * Default content-receive handling for a TextView that pastes every item of an incoming clip into
 * its editable text. Content whose source is 2 is returned unchanged. Otherwise the first non-null
 * item replaces the current selection, each later item is inserted at the cursor after a newline,
 * and null is returned.
 */
package app.widget;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.view.ContentInfoDelegate;
import app.view.PageChangeListener;

public final class ContentReceiver {

    public static PageChangeListener receiveContent(View view, PageChangeListener contentReceiver) {
        // Logs only when the tag is loggable at DEBUG, level 3.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + contentReceiver);
        }

        if (contentReceiver.info.getSource() == 2) {
            return contentReceiver;
        } else {
            boolean onStartPaste = true;
            ContentInfoDelegate payload = contentReceiver.info;
            ClipData clip = payload.getClip();
            int flags = payload.getFlags();
            // These casts require a TextView whose text is Editable; any other view throws
            // ClassCastException.
            TextView textView = (TextView) view;
            Editable text = (Editable) textView.getText();
            Context context = textView.getContext();

            for(int i = 0; i < clip.getItemCount(); ++i) {
                ClipData.Item item = clip.getItemAt(i);
                Object paste;
                // Flag bit 1 asks for plain text, so spans are dropped through toString; otherwise
                // styled text is kept.
                if ((flags & 1) != 0) {
                    CharSequence text_ = item.coerceToText(context);
                    paste = text_ instanceof Spanned ? text_.toString() : text_;
                } else {
                    paste = item.coerceToStyledText(context);
                }

                if (paste != null) {
                    if (onStartPaste) {
                        int start = Selection.getSelectionStart(text);
                        int end = Selection.getSelectionEnd(text);
                        // The selection may be reversed or absent (-1), so min and max order it
                        // and max(0, ...) lifts -1 to 0. Start 7 and end 3 replaces 3 to 7, and no
                        // selection inserts at 0. The cursor is moved to the range end first so it
                        // ends up after the pasted text.
                        int replaceStart = Math.max(0, Math.min(start, end));
                        int replaceEnd = Math.max(0, Math.max(start, end));
                        Selection.setSelection(text, replaceEnd);
                        text.replace(replaceStart, replaceEnd, (CharSequence) paste);
                        onStartPaste = false;
                    } else {
                        // Later items are joined to earlier ones with a newline at the current
                        // cursor.
                        text.insert(Selection.getSelectionEnd(text), "\n");
                        text.insert(Selection.getSelectionEnd(text), (CharSequence) paste);
                    }
                }
            }

            return null;
        }
    }
}
