package app.dispatch3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.R;

/**
 * Views of several small layouts under one class; kind tells which layout the views came from and
 * so which fields the constructor fills. Callers cast each field to the view type they bound.
 */
public final class MainBinding implements ViewBinding {
    public final View root;
    public final int kind;

    // kind 13: invitation code screen
    public Object backButton;
    public Object codeInput;
    public Object submitButton;

    // kind 18: course tab
    public Object recycler;
    public Object lottie;
    public Object errorState;

    // kind 20: web page fragment (errorState as above)
    public Object formItems;
    public Object container;

    // kind 22: mentor row (avatar, name); kind 25: image cell (image, frame)
    public Object avatar;
    public Object name;
    public Object image;
    public Object frame;

    // kind 29: the tuner's instrument panel (string pointer, instrument picture)
    public AppCompatImageView pointer;
    public ImageFilterView instrumentImage;

    // banner carousel of the course tab; also the pager of the main screen (kind 10)
    public ViewPager2 viewPager;
    public LinearLayout indicator;

    // kind 7: account deletion confirmed
    public Object confirmButton;
    public Object subtitleView;
    public Object content;

    // kind 8: challenge intro
    public Object closeButton;
    public Object contentLayout;

    // kind 9: help center
    public Object rootView;
    public Object settingsList;
    public Object header;

    // kind 10: main screen
    public Object bottomBar;
    public Object rootLayout;

    // kind 11: notifications
    public Object emptyState;
    public Object third;
    public Object fourth;

    // kind 12: splash
    public Object firstView;
    public Object secondView;
    public Object thirdView;

    // kind 15: topic tabs; list pages (inflate) read the list and its empty state under these
    // names too
    public Object firstChild;
    public Object secondChild;
    public Object list;
    public Object recyclerView;
    public Object emptyView;
    public Object placeholder;
    public Object imagePreview;

    // kind 19: guide question
    public Object titleText;
    public Object subtitleText;

    // kind 25 as product row
    public Object selectBg;

    // kind 28: proportion bar of a vote
    public Object percentText;
    public Object remainderText;
    public Object proportionItem;
    public Object leftText;
    public Object rightText;

    // birthday picker dialog
    public Object dayPicker;
    public Object monthPicker;
    public Object yearPicker;
    public Object days;
    public Object months;
    public Object years;

    public MainBinding(View root, Object first, Object second, Object third, int kind) {
        this.root = root;
        this.kind = kind;
        switch (kind) {
            case 13:
                this.backButton = first;
                this.codeInput = second;
                this.submitButton = third;
                break;
            case 18:
                this.recycler = first;
                this.lottie = second;
                this.errorState = third;
                break;
            case 20:
                this.errorState = first;
                this.formItems = second;
                this.container = third;
                break;
            case 7:
                this.confirmButton = first;
                this.subtitleView = second;
                this.content = third;
                break;
            case 8:
                this.closeButton = first;
                this.contentLayout = second;
                this.container = third;
                break;
            case 10:
                this.bottomBar = first;
                this.viewPager = (ViewPager2) second;
                this.rootLayout = third;
                break;
            case 11:
                this.emptyState = first;
                this.third = second;
                this.fourth = third;
                break;
            case 12:
                this.firstView = first;
                this.secondView = second;
                this.thirdView = third;
                break;
            case 19:
                this.recyclerView = first;
                this.titleText = second;
                this.subtitleText = third;
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    public MainBinding(View root, Object first, Object second, int kind) {
        this.root = root;
        this.kind = kind;
        switch (kind) {
            case 22:
                this.avatar = first;
                // the instructor row binds the avatar under this name
                this.image = first;
                this.name = second;
                break;
            case 25:
                this.image = first;
                this.frame = second;
                this.selectBg = second;
                break;
            case 9:
                this.rootView = root;
                this.settingsList = first;
                this.header = second;
                break;
            case 15:
                this.firstChild = first;
                this.secondChild = second;
                break;
            case 28:
                this.percentText = root;
                this.leftText = root;
                this.remainderText = first;
                this.rightText = first;
                this.proportionItem = second;
                break;
            case 29:
                this.pointer = (AppCompatImageView) first;
                this.instrumentImage = (ImageFilterView) second;
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    /** Birthday picker dialog: confirm and close buttons, day, month and year wheels. */
    public MainBinding(View root, Object confirmButton, Object closeButton, Object dayPicker, Object monthPicker, Object yearPicker) {
        this.root = root;
        this.kind = 0;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.dayPicker = dayPicker;
        this.days = dayPicker;
        this.monthPicker = monthPicker;
        this.months = monthPicker;
        this.yearPicker = yearPicker;
        this.years = yearPicker;
    }

    private MainBinding(View root) {
        this.root = root;
        this.kind = 0;
    }

    /**
     * The course tab's banner carousel: a pager over the banners and a row of dots under it.
     */
    public static MainBinding inflateBanner(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_course_banner, parent, false);
        MainBinding binding = new MainBinding(view);
        binding.viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.banner_pager);
        binding.indicator = (LinearLayout) ViewBindings.findChildViewById(view, R.id.banner_dots);
        return binding;
    }

    /**
     * A list page (fragment_list_page): the list and, included, its empty state. Pages read the
     * list as list, recyclerView or secondChild and the empty state as emptyView, emptyState,
     * placeholder, imagePreview or firstChild.
     */
    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_list_page, parent, false);
        MainBinding binding = new MainBinding(view);
        View list = ImagePreviewBinding.required(view, R.id.recycler_view);
        binding.list = list;
        binding.recyclerView = list;
        binding.secondChild = list;
        ImagePreviewBinding emptyState = ImagePreviewBinding.bind(ImagePreviewBinding.required(view, R.id.empty_state));
        binding.emptyView = emptyState;
        binding.emptyState = emptyState;
        binding.placeholder = emptyState;
        binding.imagePreview = emptyState;
        binding.firstChild = emptyState;
        return binding;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
