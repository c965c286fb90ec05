/*
 * Builds the whole sheet in code, with no layout file: the constructor stacks two scrolling rows
 * made by row, one for targets and one for actions, above a cancel label in a vertical layout.
 * After that, it sets the content and places the window. Both rows share the same onPick, so the
 * caller tells targets from actions by the ShareItem it receives.
 */
package app.share;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlavio.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Bottom share sheet: a row of share targets, a row of other actions and a cancel button. Tapping
 * an entry closes the sheet and hands the entry to onPick.
 */
public final class ShareDialog extends Dialog {

    public ShareDialog(Activity activity, List<ShareItem> targets, List<ShareItem> actions, Function1 onPick) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(activity.getColor(R.color.white));
        content.addView(row(activity, targets, onPick));
        content.addView(row(activity, actions, onPick));
        TextView cancel = new TextView(activity);
        cancel.setText(R.string.share_cancel);
        cancel.setGravity(Gravity.CENTER);
        // setPadding takes raw pixels, not dp, so the cancel label's height varies with screen
        // density.
        cancel.setPadding(0, 32, 0, 32);
        cancel.setOnClickListener(view -> dismiss());
        content.addView(cancel);
        // This must come before setContentView; the platform rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Each entry shows its icon above its title. The HorizontalScrollView lets a long list scroll
     * sideways. An empty list still adds a padded, empty strip.
     */
    private View row(Activity activity, List<ShareItem> items, Function1 onPick) {
        LinearLayout row = new LinearLayout(activity);
        row.setPadding(16, 24, 16, 24);
        for (ShareItem item : items) {
            TextView entry = new TextView(activity);
            entry.setText(item.title);
            entry.setGravity(Gravity.CENTER_HORIZONTAL);
            entry.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
            entry.setPadding(24, 0, 24, 0);
            entry.setOnClickListener(view -> {
                // Dismissing first means the sheet is already closing when onPick runs, even if
                // the callback opens another screen.
                dismiss();
                onPick.invoke(item);
            });
            row.addView(entry);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(activity);
        scroll.addView(row);
        return scroll;
    }
}
