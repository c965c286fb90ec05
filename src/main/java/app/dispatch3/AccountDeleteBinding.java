/*
 * Holds the views of one screen or row behind a single ViewBinding type. Each public constructor
 * first runs the private one, which sets root and rootView, then fills the fields its layout uses;
 * fields of other layouts stay null. The three inflate overloads inflate their own layout and look
 * up each child with required, which throws a NullPointerException naming the missing id. Some
 * constructors also store a view under a second, position-style name, so code reading either name
 * gets the same object. getRoot returns root.
 */
package app.dispatch3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.CommentItemBinding;
import app.binding.CommentItemViews;

import com.garlavio.R;
import com.garlavio.ui.views.YYAvatarView;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.ui.views.YYRoundedImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of several layouts under one class (R8 merged their bindings). Each constructor takes the
 * views of one layout and fills the names its screens read; callers cast those fields to the view
 * types they bound.
 */
public final class AccountDeleteBinding implements ViewBinding {
    /**
     * Final and set only through the private constructor, so it is the view every constructor and
     * inflate overload was given or inflated.
     */
    public final View root;
    /**
     * Starts as the same view as root but is an Object and not final, so it can later be
     * reassigned apart from root.
     */
    public Object rootView;

    // comment count row
    public Object commentCountText;
    public Object labelText;
    public View container;
    public Object avatar;

    // vote comment list row: the avatar and the comment body
    public YYAvatarView avatarView;
    /**
     * The comment body's own child views are resolved by CommentItemBinding from the info_layout
     * view, not looked up here.
     */
    public CommentItemBinding commentBinding;

    // comment rows of a post (CommentAdapter2)
    public Object views;
    public Object divider;
    public Object statusView;

    // challenge chip row
    public ImageView checkImage;
    public AppCompatImageView iconImage;
    public TextView titleText;

    // video course page
    public Object mentorList;
    public Object lessonList;
    public Object tagLayout;

    // notification row
    public Object tip;
    public Object message;

    // lesson row
    public Object cover;
    public Object title;
    public Object icon;
    public Object sequence;

    // change phone, verify old and new phone
    // comment rows read by position (root first)
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object secondItem;
    public Object fourthItem;
    public Object fifthItem;
    public Object sixthItem;
    public Object phoneInput;
    public Object codeInput;

    // account deletion
    public Object confirmButton;
    public Object submitContainer;
    public Object inputView;
    public Object optionList;
    public Object recyclerView;
    public Object titleBar;

    // settings
    public Object button;
    public Object signOutView;
    public Object settingsLayout;
    public Object updateServer;
    public Object navigator;

    // vote edit
    public Object contentEdit;
    public Object bottomView;
    public Object submitButton;
    public Object unwantedLayout;
    public Object wantedLayout;

    // phone sign-in page
    public Object sendCodeButton;

    // follow lists
    public Header header;
    public TabLayout tabs;
    public ViewPager2 pager;
    /**
     * These four fields are filled only by the single-argument inflate overload.
     */
    public View indicator;

    /** Title of the follow screen: its text view. */
    public static final class Header {
        public final View root;
        public final TextView title;

        public Header(View root, TextView title) {
            this.root = root;
            this.title = title;
        }
    }

    /**
     * Every constructor and inflate overload goes through here, so root and rootView refer to the
     * same view right after construction.
     */
    private AccountDeleteBinding(View root) {
        this.root = root;
        this.rootView = root;
    }

    /**
     * Comment count row; container is typed View, so this LinearLayout and the containers of other
     * layouts share the field.
     */
    public AccountDeleteBinding(ConstraintLayout root, TextView commentCountText, TextView labelText, LinearLayout container, YYRoundedImageView avatar) {
        this(root);
        this.commentCountText = commentCountText;
        this.labelText = labelText;
        this.container = container;
        this.avatar = avatar;
    }

    /** Comment row with the uploader's avatar and icon. */
    public AccountDeleteBinding(ConstraintLayout root, CommentItemViews views, View divider, YYAvatarView statusView, View icon) {
        this(root);
        this.views = views;
        this.divider = divider;
        this.statusView = statusView;
        this.icon = icon;
        // The same four views are copied into second to fifth: views to second, divider to third,
        // statusView to fourth and icon to fifth.
        this.second = views;
        this.third = divider;
        this.fourth = statusView;
        this.fifth = icon;
    }

    /** Comment row with the author's name and avatar. */
    public AccountDeleteBinding(ConstraintLayout root, CommentItemViews views, View divider, TextView statusView, YYAvatarView avatar) {
        this(root);
        this.views = views;
        this.divider = divider;
        this.statusView = statusView;
        this.avatar = avatar;
        // Java picks between this and the previous constructor by argument types: here the fourth
        // argument is a TextView and the fifth a YYAvatarView, and fifth holds the avatar rather
        // than an icon.
        this.second = views;
        this.third = divider;
        this.fourth = statusView;
        this.fifth = avatar;
    }

    /**
     * container is the same field the count row and notification row fill, so its type depends on
     * which constructor ran.
     */
    public AccountDeleteBinding(LinearLayout root, ImageView checkImage, AppCompatImageView iconImage, TextView titleText, LinearLayout container) {
        this(root);
        this.checkImage = checkImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.container = container;
    }

    /**
     * divider is shared with the comment row constructors.
     */
    public AccountDeleteBinding(LinearLayout root, RecyclerView mentorList, RecyclerView lessonList, LinearLayout tagLayout, View divider) {
        this(root);
        this.mentorList = mentorList;
        this.lessonList = lessonList;
        this.tagLayout = tagLayout;
        this.divider = divider;
    }

    /**
     * avatar and container reuse the fields of the count row.
     */
    public AccountDeleteBinding(ConstraintLayout root, TextView tip, YYRoundedImageView avatar, ConstraintLayout container, TextView message) {
        this(root);
        this.tip = tip;
        this.avatar = avatar;
        this.container = container;
        this.message = message;
    }

    /**
     * icon is the same field the first comment row constructor fills.
     */
    public AccountDeleteBinding(LinearLayout root, YYRoundedImageView cover, TextView title, AppCompatImageView icon, TextView sequence) {
        this(root);
        this.cover = cover;
        this.title = title;
        this.icon = icon;
        this.sequence = sequence;
    }

    /** Settings: the CN record link, list of entries, sign-out button (updateServer, its click signs out) and the title bar. */
    public AccountDeleteBinding(LinearLayout root, TextView button, LinearLayout settingsLayout, TextView updateServer, Object navigator) {
        this(root);
        this.button = button;
        // signOutView and updateServer end up holding the same TextView.
        this.signOutView = updateServer;
        this.settingsLayout = settingsLayout;
        this.updateServer = updateServer;
        this.navigator = navigator;
    }

    /** New phone: send-code button, phone and code inputs, action button, title bar. */
    public AccountDeleteBinding(ConstraintLayout root, YYButton secondItem, EditText phoneInput, EditText codeInput, YYButton fifthItem, Object sixthItem) {
        // Chosen over the next constructor when the fourth argument is an EditText; codeInput is
        // set only here and by the phone sign-in inflate.
        this(root);
        this.secondItem = secondItem;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
    }

    /** Old phone: send-code button, code input, action button, title bar, hint. */
    public AccountDeleteBinding(ConstraintLayout root, YYButton secondItem, EditText phoneInput, YYButton fourthItem, Object fifthItem, TextView sixthItem) {
        // fourthItem is set only by this constructor, and codeInput stays null.
        this(root);
        this.secondItem = secondItem;
        this.phoneInput = phoneInput;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
    }

    public AccountDeleteBinding(ConstraintLayout root, YYButton confirmButton, YYLinearLayout submitContainer, EditText inputView, RecyclerView optionList, Object titleBar) {
        this(root);
        this.confirmButton = confirmButton;
        this.submitContainer = submitContainer;
        this.inputView = inputView;
        // The input is stored as both inputView and phoneInput, and the list as both optionList
        // and recyclerView.
        this.phoneInput = inputView;
        this.optionList = optionList;
        this.recyclerView = optionList;
        this.titleBar = titleBar;
    }

    public AccountDeleteBinding(ConstraintLayout root, AppCompatEditText contentEdit, View bottomView, YYButton submitButton, YYLinearLayout unwantedLayout, YYLinearLayout wantedLayout) {
        this(root);
        this.contentEdit = contentEdit;
        this.bottomView = bottomView;
        this.submitButton = submitButton;
        this.unwantedLayout = unwantedLayout;
        this.wantedLayout = wantedLayout;
    }

    /** Phone sign-in page: phone and code inputs, send-code and submit buttons. */
    public static AccountDeleteBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only supplies layout parameters; the view is not attached to it.
        View view = inflater.inflate(R.layout.fragment_phone_sign_in, parent, false);
        AccountDeleteBinding binding = new AccountDeleteBinding(view);
        // Any of these four ids missing from the layout makes inflate throw before the binding is
        // returned.
        binding.phoneInput = required(view, R.id.phone_input);
        binding.codeInput = required(view, R.id.code_input);
        binding.sendCodeButton = required(view, R.id.send_code_button);
        binding.submitButton = required(view, R.id.submit_button);
        return binding;
    }

    /** A row of the vote comment list: the commenter's avatar and the comment body. */
    public static AccountDeleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_vote_comment_row, parent, false);
        // The view is added by hand after inflating. A true flag therefore needs a non-null
        // parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        AccountDeleteBinding binding = new AccountDeleteBinding(view);
        binding.avatarView = (YYAvatarView) required(view, R.id.avatar_view);
        binding.commentBinding = CommentItemBinding.bind(required(view, R.id.info_layout));
        return binding;
    }

    /** Follow lists: title, tabs with their indicator, and the pager. */
    public static AccountDeleteBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout parameters from a container.
        View view = inflater.inflate(R.layout.activity_follow, null, false);
        AccountDeleteBinding binding = new AccountDeleteBinding(view);
        // header_title is searched from the root view, not from within the header view.
        binding.header = new Header(required(view, R.id.header), (TextView) required(view, R.id.header_title));
        binding.tabs = (TabLayout) required(view, R.id.tabs);
        binding.indicator = required(view, R.id.indicator);
        binding.pager = (ViewPager2) required(view, R.id.pager);
        return binding;
    }

    /**
     * For example, a layout lacking R.id.tabs fails with that message followed by the full
     * resource name returned by getResourceName, in the form package:id/tabs.
     */
    private static View required(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public View getRoot() {
        // Returns root, not rootView, so a later reassignment of rootView does not change what
        // callers attach.
        return this.root;
    }
}
