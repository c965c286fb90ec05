package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The views of the add-review screen (AddReviewActivity), found by the activity when it inflates
 * its layout. Users cast each view to its type (albumItemBinding is the title bar's own binding).
 */
public final class AddReviewBinding {
    public final LinearLayout root;
    public final View addMediaView;
    public final View addMediaLayout;
    public final View textView;
    public final View inputText;
    public final View mediaList;
    public final View specLabel;
    public final View specLayout;
    public final View productImage;
    public final View productTitle;
    public final View specList;
    public final View submitButton;
    public final Object albumItemBinding;

    public AddReviewBinding(LinearLayout root, View addMediaView, View addMediaLayout, View textView, View inputText,
            View mediaList, View specLabel, View specLayout, View productImage, View productTitle, View specList,
            View submitButton, Object albumItemBinding) {
        this.root = root;
        this.addMediaView = addMediaView;
        this.addMediaLayout = addMediaLayout;
        this.textView = textView;
        this.inputText = inputText;
        this.mediaList = mediaList;
        this.specLabel = specLabel;
        this.specLayout = specLayout;
        this.productImage = productImage;
        this.productTitle = productTitle;
        this.specList = specList;
        this.submitButton = submitButton;
        this.albumItemBinding = albumItemBinding;
    }
}
