package app.forms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.IconLabelBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.R;

/**
 * Binding of a form screen (root and four parts, for instance a button, a nested form item, a
 * container and the title bar binding) and, through bind, of one included form item: the EditItem
 * first, its title second, its EditText third. Screens read the parts positionally (first..fourth)
 * or under their own names, which the constructor fills as well; where a screen's names sit at
 * other places, its own constructor fills them. A dial view fills its own four views, bind also
 * serves the web page's top bar and inflate the image grid cell.
 */
public final class FormItemsBinding {
    public View root;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    // first part: the form item itself, or the code input of the verify screen
    public Object editItem;
    public Object item;
    public Object mainView;
    /** The form item itself, under the name the account forms' password and email checks read. */
    public Object rootView;
    // second part: the verify screen's label, or the form item's title
    public Object textView;
    public Object hintView;
    // third part: the form item's EditText, or the verify screen's resend button
    public Object editText;
    public Object input;
    public Object contentView;
    public Object actionView;
    // fourth part: the title bar binding
    public Object header;

    // metronome dial
    public Object container;
    public Object leftText;
    public Object valueText;
    public Object rightText;

    // list pages: the empty state, the list, the loading animation, the error state, the title bar
    public Object emptyState;
    public Object imagePreview;
    public Object recyclerView;
    public Object recycler;
    public Object loadingView;
    public Object placeholderView;
    public Object actionButton;
    public Object emptyView;
    public Object titleBar;

    // album picker
    public Object albumList;
    public Object preview;
    public Object toolBarLayout;
    public Object toolBarNav;
    public Object bottomBar;

    // web page: close button, loading cover, and the top bar's buttons and title
    public Object closeButton;
    public Object loadingCover;
    public Object leftButton;
    public Object rightButton;
    public Object titleText;

    // image grid cell
    public ImageView image;
    public TextView extraCountText;
    public View playIcon;

    public FormItemsBinding() {
    }

    public FormItemsBinding(View root, Object first, Object second, Object third, Object fourth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.editItem = first;
        this.item = first;
        this.mainView = first;
        this.rootView = first;
        this.textView = second;
        this.hintView = second;
        this.editText = third;
        this.input = third;
        this.contentView = third;
        this.actionView = third;
        this.header = fourth;
    }

    /** Course progress page: empty state, list, loading animation and error state. */
    public FormItemsBinding(FrameLayout root, Object emptyState, RecyclerView recyclerView, LottieAnimationView loadingView, Object placeholderView) {
        this((View) root, emptyState, recyclerView, loadingView, placeholderView);
        this.header = emptyState;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.recycler = recyclerView;
        this.loadingView = loadingView;
        this.placeholderView = placeholderView;
    }

    /** Course history: empty state, list and title bar. */
    public FormItemsBinding(ConstraintLayout root, Object emptyState, RecyclerView recyclerView, Object titleBar) {
        this((View) root, emptyState, recyclerView, titleBar, null);
        this.emptyState = emptyState;
        this.imagePreview = emptyState;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.header = titleBar;
    }

    /** Album picker: the album list, the preview button, the tool bar and its label row. */
    public FormItemsBinding(ConstraintLayout root, RecyclerView albumList, TextView preview, ConstraintLayout toolBarLayout, IconLabelBinding toolBarNav) {
        this((View) root, albumList, preview, toolBarLayout, toolBarNav);
        this.albumList = albumList;
        this.preview = preview;
        this.toolBarLayout = toolBarLayout;
        this.toolBarNav = toolBarNav;
        this.bottomBar = toolBarNav;
    }

    /** Favorites: action button, list, empty view and title bar. */
    public FormItemsBinding(ConstraintLayout root, TextView actionButton, RecyclerView recyclerView, LinearLayout emptyView, Object titleBar) {
        this((View) root, actionButton, recyclerView, emptyView, titleBar);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.titleBar = titleBar;
    }

    /** Web page: close button, loading cover and title bar. */
    public FormItemsBinding(ConstraintLayout root, ConstraintLayout first, ImageFilterView closeButton, Group loadingCover, Object titleBar) {
        this((View) root, first, closeButton, loadingCover, titleBar);
        this.closeButton = closeButton;
        this.loadingCover = loadingCover;
        this.titleBar = titleBar;
    }

    /** A form item (EditItem with its title and EditText), or the web page's top bar. */
    public static FormItemsBinding bind(View view) {
        EditText editText = ViewBindings.findChildViewById(view, 2131297347);
        if (editText == null) {
            View leftButton = ViewBindings.findChildViewById(view, R.id.back_button);
            if (leftButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297347)));
            }
            FormItemsBinding bar = new FormItemsBinding(view, leftButton, null, null, null);
            bar.leftButton = leftButton;
            bar.titleText = ViewBindings.findChildViewById(view, R.id.title_text);
            bar.rightButton = ViewBindings.findChildViewById(view, R.id.close_button);
            return bar;
        }
        View title = ViewBindings.findChildViewById(view, 2131297384);
        FormItemsBinding item = new FormItemsBinding(view, view, title, editText, title);
        // the email and password forms read the item's EditText as textView, the sign-up form its
        // title as fourth
        item.textView = editText;
        return item;
    }

    /** One cell of a post's image grid: the image, the "+N" count and the play icon. */
    public static FormItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_image_grid, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        FormItemsBinding binding = new FormItemsBinding(view, null, null, null, null);
        binding.image = ViewBindings.findChildViewById(view, R.id.post_iv_cover);
        binding.extraCountText = ViewBindings.findChildViewById(view, R.id.count_text);
        binding.playIcon = ViewBindings.findChildViewById(view, R.id.play_icon);
        return binding;
    }
}
