package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.dispatch3.MainBinding;
import app.forms.FormItemsBinding;
import app.widgets.AlbumItemBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.base.view.RoundedConstraintLayout;
import com.garlavio.post.views.PostEditTextLayout;
import com.garlavio.ui.views.YYRoundedImageView;
import com.garlavio.views.TunerDialView;
import com.google.android.material.tabs.TabLayout;



/**
 * Holder whose eight untyped slots are reused by different constructors. kind records which
 * constructor filled them, and each kind gives the slots different types. Read a slot only with
 * the type its constructor stored. (R8 also merged in Compose's node chain and Crashlytics' report
 * builder, kinds 7 to 9; they are the libraries' own work and nothing in the app built them.)
 */
public final class BindingHolder {
    public final int kind;
    public Object container;
    public Object image;
    public Object title;
    public Object icon;
    public Object subtitle;
    public Object footer;
    public Object extra;
    public Object action;
    // the comment page's comment box under the name its observers read
    public Object editLayout;
    // the profile form under the names its text watcher reads: the nickname item, the intro's counter
    public Object nickNameItem;
    public Object introCountText;

    /**
     * The caller picks kind here. The other constructors use the fixed values 0, 1, 2, 3 and 6.
     */
    public BindingHolder(ViewGroup container, ImageView image, TextView title, View icon, View subtitle, View footer, TextView extra, TextView action, int kind) {
        this.kind = kind;
        this.container = container;
        this.image = image;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.footer = footer;
        this.extra = extra;
        this.action = action;
    }

    /**
     * Arguments are stored by position, not by parameter name: binding goes to icon, uid to
     * subtitle, back to footer and subtitle to extra. root is not kept.
     */
    public BindingHolder(ConstraintLayout root, EditText container, YYRoundedImageView image, FormItemsBinding binding, FormItemsBinding uid, TextView title, FormItemsBinding back, FormItemsBinding subtitle, AlbumItemBinding bottom) {
        this.kind = 0;
        this.container = container;
        this.image = image;
        this.icon = binding;
        this.subtitle = uid;
        this.title = title;
        this.footer = back;
        this.extra = subtitle;
        this.action = bottom;
        this.nickNameItem = back;
        this.introCountText = title;
    }

    public BindingHolder(ConstraintLayout container, PostEditTextLayout image, RecyclerView icon, LottieAnimationView subtitle, ErrorStateBinding footer, AlbumItemBinding action, TextView title, View extra) {
        this.kind = 1;
        this.container = container;
        this.image = image;
        this.editLayout = image;
        this.icon = icon;
        this.subtitle = subtitle;
        this.footer = footer;
        this.action = action;
        this.title = title;
        this.extra = extra;
    }

    public BindingHolder(ConstraintLayout container, ImageView image, AppCompatImageView icon, AppCompatImageView subtitle, AppCompatImageView footer, TextView title, TabLayout extra, ViewPager2 action) {
        this.kind = 2;
        this.container = container;
        this.image = image;
        this.icon = icon;
        this.subtitle = subtitle;
        this.footer = footer;
        this.title = title;
        this.extra = extra;
        this.action = action;
    }

    /**
     * Here too placement is by position: subtitle lands in title, footer in subtitle, extra in
     * footer, action in extra and title in action. root is not kept.
     */
    public BindingHolder(ConstraintLayout root, SwitchCompat container, AppCompatImageView image, TunerDialView icon, TextView subtitle, MainBinding footer, TextView extra, LottieAnimationView action, View title) {
        this.kind = 3;
        this.container = container;
        this.image = image;
        this.icon = icon;
        this.title = subtitle;
        this.subtitle = footer;
        this.footer = extra;
        this.extra = action;
        this.action = title;
    }

    public BindingHolder(RoundedConstraintLayout container, YYRoundedImageView image, YYRoundedImageView icon, TextView title, ImageView subtitle, TextView footer, TextView extra, ImageView action) {
        this.kind = 6;
        this.container = container;
        this.image = image;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.extra = extra;
        this.action = action;
    }
}
