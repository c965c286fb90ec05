/*
 * Builds a full-width sheet anchored to the bottom of the screen, holding one tappable text row
 * for each entry of content.links, in list order. Each row's click listener is given only the
 * row's index, type 3 and this dialog, not the link itself.
 */
package dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.listeners.ActivityClickListener;
import app.product.ProductLinkParams;
import app.util.DensityUtils;

import com.garlavio.data.Product;

/**
 * Lists where a product can be had, one row per link title at the bottom of the screen. A tapped
 * row opens its link through ActivityClickListener (type 3), which then closes the dialog.
 */
public final class ProductLinkDialog extends AppCompatDialog {
    /**
     * Kept on the dialog, which every row's click listener receives.
     */
    public final ProductLinkParams content;

    public ProductLinkDialog(Context context, ProductLinkParams content) {
        super(context);
        this.content = content;
        // Window features must be requested before setContentView, or Android throws, so this
        // comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        // 16 dp is converted once and used on all four sides of every row.
        int padding = DensityUtils.dp(16);
        // An empty links list leaves an empty white panel, but the dialog can still be shown.
        for (int i = 0; i < content.links.size(); i++) {
            Product.ProductLink link = content.links.get(i);
            TextView row = new TextView(context);
            row.setText(link.getTitle());
            row.setTextColor(0xFF222222);
            row.setPadding(padding, padding, padding, padding);
            // The index i is what identifies the tapped row, so row order must stay the same as
            // content.links.
            row.setOnClickListener(new ActivityClickListener(i, 3, this));
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(list);
        Window window = getWindow();
        // Android's default dialog window wraps its content and is centred; this stretches it to
        // full width and pins it to the bottom. A null window keeps those defaults.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
