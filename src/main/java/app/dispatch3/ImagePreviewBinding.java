package app.dispatch3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.forms.FormItemsBinding;

import com.garlavio.R;
import com.garlavio.post.views.LikeLayout;
import com.garlavio.ui.views.YYConstraintLayout;

/**
 * Views of several layouts under one class (R8 merged their bindings): the empty state that list
 * pages include, the report screens, dialogs and list rows. Each constructor takes the views of one
 * layout and fills the names its screens read; callers cast those fields to the view types they
 * bound.
 */
public final class ImagePreviewBinding implements ViewBinding {
    public final View root;

    // empty state: the whole block, its two texts and its button (screens name them differently)
    public Object emptyView;
    public Object placeholderView;
    public Object emptyContainer;
    public View container;
    public Object content;
    public Object titleText;
    public Object hintText;
    public Object hintView;
    public Object subtitle;
    public Object show;
    public Object detailView;
    public Object messageText;
    public Object messageView;
    public Object message;
    public Object picker;
    public Object titleView;
    public Object tvTips;
    public Object button;
    public Object retryButton;
    public Object actionButton;

    // goods row
    public Object deleteButton;
    public Object goodsImage;
    public Object goodsName;

    // radio option row
    public Object optionButton;

    // review filter chip
    public Object rootLayout;
    public Object selectedIcon;
    public Object label;
    public Object badgeIcon;

    // comment and goods grid rows
    public Object image;
    public Object text;
    public Object extra;

    // timbre screen
    public Object optionsLayout;
    public Object titleBinding;
    public Object volumeText;

    // like popup
    public View bgView;
    public View topView;
    public LikeLayout likeLayout;

    // bind account by email
    public Object linkView;
    public Object emailForm;
    public Object userNameForm;
    public Object passwordForm;
    public Object submitView;

    // dialogs
    public Object title;
    public Object contentText;
    public Object primaryButton;
    public Object secondaryButton;

    // image preview
    public Object backButton;
    public Object indicatorContainer;
    public Object dotContainer;
    public Object saveButton;
    public Object viewPager;

    // report screens
    public Object recyclerView;
    public Object submitButton;
    public Object titleBar;
    public Object toolbarLayout;
    public Object header;

    private ImagePreviewBinding(View root) {
        this.root = root;
    }

    public ImagePreviewBinding(ConstraintLayout root, ImageView deleteButton, ImageFilterView goodsImage, TextView goodsName) {
        this(root);
        this.deleteButton = deleteButton;
        this.goodsImage = goodsImage;
        this.goodsName = goodsName;
    }

    /** A vote reply row: avatar, text and the want label. */
    public ImagePreviewBinding(LinearLayout root, ImageView image, TextView text, TextView extra) {
        this(root);
        this.image = image;
        this.text = text;
        this.extra = extra;
    }

    public ImagePreviewBinding(LinearLayout root, RadioButton button, TextView titleText, TextView messageText) {
        this(root);
        this.button = button;
        this.optionButton = button;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public ImagePreviewBinding(YYConstraintLayout root, AppCompatImageView selectedIcon, TextView label, AppCompatImageView badgeIcon) {
        this(root);
        this.rootLayout = root;
        this.selectedIcon = selectedIcon;
        this.label = label;
        this.badgeIcon = badgeIcon;
    }

    public ImagePreviewBinding(ConstraintLayout root, ImageView image, TextView text, TextView extra) {
        this(root);
        this.image = image;
        this.text = text;
        this.extra = extra;
    }

    public ImagePreviewBinding(ConstraintLayout root, LinearLayout optionsLayout, Object titleBinding, View volumeText) {
        this(root);
        this.optionsLayout = optionsLayout;
        this.titleBinding = titleBinding;
        this.volumeText = volumeText;
    }

    public ImagePreviewBinding(ConstraintLayout root, View bgView, View topView, ConstraintLayout container, LikeLayout likeLayout) {
        this(root);
        this.bgView = bgView;
        this.topView = topView;
        this.container = container;
        this.likeLayout = likeLayout;
    }

    public ImagePreviewBinding(ConstraintLayout root, TextView linkView, FormItemsBinding emailForm, FormItemsBinding passwordForm, TextView submitView) {
        this(root);
        this.linkView = linkView;
        this.emailForm = emailForm;
        this.userNameForm = emailForm;
        this.passwordForm = passwordForm;
        this.submitView = submitView;
    }

    /**
     * The mode-3 policy dialog, in the order it looks its views up: the message (card), the button
     * whose tap runs the primary callback (close) and the one whose tap runs the secondary callback
     * (confirm), then the title (price); the update dialog's description (content_text) stands under the
     * message. The callers pair the label they set with setPrimaryButton with the action they set with
     * setSecondaryListener, and the other label with the other listener, so the labels cross over: the
     * confirm view shows the primary label and runs the secondary listener.
     */
    public ImagePreviewBinding(FrameLayout root, TextView message, TextView secondaryButton, TextView primaryButton, TextView title) {
        this(root);
        this.title = title;
        this.message = message;
        this.contentText = required(root, R.id.content_text);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public ImagePreviewBinding(RelativeLayout root, AppCompatImageView backButton, LinearLayout indicatorContainer, AppCompatImageView saveButton, ViewPager2 viewPager) {
        this(root);
        this.backButton = backButton;
        this.indicatorContainer = indicatorContainer;
        this.dotContainer = indicatorContainer;
        this.saveButton = saveButton;
        this.viewPager = viewPager;
    }

    /** The empty state of a list page (layout_empty_state): the block, two texts and a button. */
    public static ImagePreviewBinding bind(View view) {
        ImagePreviewBinding binding = new ImagePreviewBinding(view);
        binding.emptyView = view;
        binding.placeholderView = view;
        binding.emptyContainer = view;
        binding.container = view;
        binding.content = view;
        View hint = required(view, R.id.empty_hint);
        binding.titleText = hint;
        binding.hintText = hint;
        binding.hintView = hint;
        binding.subtitle = hint;
        binding.show = hint;
        binding.detailView = hint;
        View message = required(view, R.id.empty_message);
        binding.messageText = message;
        binding.messageView = message;
        binding.message = message;
        binding.picker = message;
        binding.titleView = message;
        binding.tvTips = message;
        View button = required(view, R.id.empty_button);
        binding.button = button;
        binding.retryButton = button;
        binding.actionButton = button;
        return binding;
    }

    /** Report screens: title bar, list of reasons and the submit button. */
    public static ImagePreviewBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_report, null, false);
        ImagePreviewBinding binding = new ImagePreviewBinding(view);
        Object bar = app.widgets.AlbumItemBinding.bind(required(view, R.id.title_bar));
        binding.titleBar = bar;
        binding.toolbarLayout = bar;
        binding.header = bar;
        binding.recyclerView = (RecyclerView) required(view, R.id.recycler_view);
        binding.submitButton = required(view, R.id.submit_button);
        return binding;
    }

    static View required(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
