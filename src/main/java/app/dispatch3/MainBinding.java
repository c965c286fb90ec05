package app.dispatch3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

    // banner carousel of the course tab
    public ViewPager2 viewPager;
    public LinearLayout indicator;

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
                this.name = second;
                break;
            case 25:
                this.image = first;
                this.frame = second;
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    private MainBinding(View root) {
        this.root = root;
        this.kind = 0;
    }

    /**
     * The course tab's banner carousel: a pager over the banners and a row of dots under it.
     */
    public static MainBinding inflateBanner(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_course_banner_area9, parent, false);
        MainBinding binding = new MainBinding(view);
        binding.viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.banner_pager_area9);
        binding.indicator = (LinearLayout) ViewBindings.findChildViewById(view, R.id.banner_dots_area9);
        return binding;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
