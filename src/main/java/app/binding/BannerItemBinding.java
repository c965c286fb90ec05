package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.forms.FormItemsBinding;
import app.widgets.AlbumItemBinding;

import com.garlavio.R;

/**
 * Views of several layouts under one class (R8 merged their bindings; kind tells which one): the
 * email page of the email sign-in screen (its form item and the button that asks for a code), the
 * sign-in host screens (title bar and the container of the sign-in page), pages made of a root and
 * one part (banner image, list, player, profile detail, picked media), pages made of a root and two
 * parts (list and title bar, web container and title bar, text and title bar, two buttons, error
 * state and web container) and the policy dialog. Each constructor fills the names its screens
 * read; callers cast the parts to the types they stored.
 */
public final class BannerItemBinding {
    public final View root;
    public final int kind;

    // email page
    public FormItemsBinding form;
    public TextView target;

    // sign-in host screens
    public Object content;
    public Object titleBar;
    public Object albumItem;

    // root and one part
    public Object image;
    public Object recyclerView;
    public Object player;
    public Object detail;
    public Object menuLayout;
    public Object layout;
    public Object bannerPager;
    public Object _binding;

    // root and two parts
    public Object childView;
    public Object childBinding;
    public Object primaryButton;
    public Object secondaryButton;
    public Object errorState;
    public Object container;

    // policy dialog
    public Object contentText;
    public Object disagreeButton;
    public Object agreeButton;

    // code input of the option dialog
    public Object codeInput;

    public BannerItemBinding(LinearLayout root, FormItemsBinding form, TextView target) {
        this.root = root;
        this.kind = 0;
        this.form = form;
        this.target = target;
    }

    /** A root and one part, which each screen reads under its own name. */
    public BannerItemBinding(View root, int kind, Object part) {
        this.root = root;
        this.kind = kind;
        this.menuLayout = root;
        this.image = part;
        this.recyclerView = part;
        this.player = part;
        this.detail = part;
        this.layout = part;
        this.bannerPager = part;
        this._binding = part;
    }

    /** A root and two parts, which each screen reads under its own names. */
    public BannerItemBinding(View root, Object first, Object second, int kind) {
        this.root = root;
        this.kind = kind;
        this.recyclerView = first;
        this.content = first;
        this.childView = first;
        this.primaryButton = first;
        this.errorState = first;
        this.titleBar = second;
        this.childBinding = second;
        this.secondaryButton = second;
        this.container = second;
    }

    /** The policy dialog: its text and the disagree and agree buttons. */
    public BannerItemBinding(FrameLayout root, TextView content, TextView disagree, TextView agree) {
        this.root = root;
        this.kind = 0;
        this.contentText = content;
        this.disagreeButton = disagree;
        this.agreeButton = agree;
        this.secondaryButton = disagree;
        this.primaryButton = agree;
    }

    public static BannerItemBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_email_input, container, false);
        int missingId = R.id.first_form;
        View formView = ViewBindings.findChildViewById(view, R.id.first_form);
        if (formView != null) {
            missingId = R.id.second_button;
            TextView button = ViewBindings.findChildViewById(view, R.id.second_button);
            if (button != null) {
                return new BannerItemBinding((LinearLayout) view, FormItemsBinding.bind(formView), button);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /** The sign-in host screens: the title bar and the container the sign-in page goes in. */
    public static BannerItemBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_sign_in_host, null, false);
        View bar = ViewBindings.findChildViewById(view, R.id.title_bar);
        if (bar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title_bar)));
        }
        AlbumItemBinding titleBar = AlbumItemBinding.bind(bar);
        BannerItemBinding binding = new BannerItemBinding(view, view, titleBar, 0);
        binding.albumItem = titleBar;
        return binding;
    }
}
