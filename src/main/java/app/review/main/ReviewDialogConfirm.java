/*
 * Two-argument callback run when a spec value is confirmed in a dialog. It closes the dialog and
 * shows the chosen value against the product's first spec name on the add-review screen.
 */
package app.review.main;

import android.content.DialogInterface;

import com.garlavio.data.Product;
import com.garlavio.product.review.pages.AddReviewActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReviewDialogConfirm extends Lambda implements Function2 {
    public final Product product;
    public final AddReviewActivity activity;

    public ReviewDialogConfirm(Product product, AddReviewActivity addReviewActivity) {
        super(2);
        this.product = product;
        this.activity = addReviewActivity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String value = (String)first;
        DialogInterface dialogInterface = (DialogInterface)second;
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // The dialog is cancelled before showSpec runs, so it is closed by the time the screen
        // updates.
        dialogInterface.cancel();
        List specs = this.product.getSpecs();
        // Requires the product to have at least one spec. A null name is shown as an empty string.
        String name = ((Product.Spec)specs.get(0)).getName();
        String specName = name != null ? name : "";
        AddReviewActivity.showSpec(this.activity, specName, value);
        return Unit.INSTANCE;
    }
}
