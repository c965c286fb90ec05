/*
 * Holds a fragment's views in one of two shapes, chosen by constructor. The first takes plain
 * views, a scroll view, lists, an animation view and an error-state binding. The second takes
 * nested header and account-item bindings plus Groups. Most fields are typed Object or View so
 * that both shapes fit, and a reader must cast to whatever the constructor it used stored. Only
 * the second constructor fills the account, header, group, titleBar and rootLayout fields; with
 * the first they stay null, and neither constructor keeps its layout parameter.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.widgets.AlbumItemBinding;
import items.InstructorItemBinding;

public final class FragmentBinding {
    /**
     * A ConstraintLayout in the first shape and a HeaderBinding in the second.
     */
    @NonNull public final Object contentLayout;

    @NonNull public final View recyclerView;
    @NonNull public final Object animationView;
    @NonNull public final Object listView;
    @NonNull public final View bottomView;
    @NonNull public final View topView;
    /**
     * An AlbumItemBinding in both shapes; the second constructor also exposes it as titleBar.
     */
    @NonNull public final AlbumItemBinding adapter;
    @NonNull public final Object scrollView;
    @NonNull public final View footer;
    @NonNull public final View titleView;
    @NonNull public final Object imageView;
    @NonNull public final View subtitleView;
    @NonNull public final View header;
    @NonNull public final Object label;
    @NonNull public final Object emptyView;
    /**
     * Null unless built by the second constructor, which sets it to its listView argument.
     */
    public Object firstAccountRow;
    public Object secondAccountRow;
    public Object thirdAccountRow;
    public Object fourthAccountRow;
    // the linked-accounts screen's section headers, their groups and its title bar
    public Object firstHeader;
    public Object secondHeader;
    public Object thirdHeader;
    public Object firstGroup;
    public Object secondGroup;
    public Object thirdGroup;
    public AlbumItemBinding titleBar;
    /** The email header (firstHeader) under the name the bound-accounts view reads. */
    public Object rootLayout;

    // The root layout is accepted but not stored.
    public FragmentBinding(ConstraintLayout layout, ConstraintLayout contentLayout, NestedScrollView scrollView,
            ImageFilterView imageView, RecyclerView recyclerView, TextView titleView, TextView subtitleView,
            RecyclerView listView, LottieAnimationView animationView, ErrorStateBinding emptyView,
            TextView label, LinearLayout footer, AlbumItemBinding adapter, TextView header, View bottomView,
            View topView) {
        // Each field takes the parameter of the same name. In this form emptyView holds an
        // ErrorStateBinding and footer holds a LinearLayout.
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.listView = listView;
        this.animationView = animationView;
        this.emptyView = emptyView;
        this.label = label;
        this.footer = footer;
        this.adapter = adapter;
        this.header = header;
        this.bottomView = bottomView;
        this.topView = topView;
    }

    /**
     * Stores each argument in its same-named field, so recyclerView, titleView and subtitleView
     * hold Groups, and listView, animationView, emptyView and label hold InstructorItemBindings;
     * it then stores them again under the alias names below.
     */
    public FragmentBinding(ConstraintLayout layout, HeaderBinding contentLayout, Group recyclerView,
            InstructorItemBinding listView, View bottomView, HeaderBinding scrollView, Group titleView,
            HeaderBinding imageView, Group subtitleView, InstructorItemBinding animationView,
            AlbumItemBinding adapter, InstructorItemBinding emptyView, View topView, View footer, View header,
            InstructorItemBinding label) {
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.listView = listView;
        this.bottomView = bottomView;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.animationView = animationView;
        this.adapter = adapter;
        this.emptyView = emptyView;
        this.topView = topView;
        this.footer = footer;
        this.header = header;
        this.label = label;
        // the account rows under the names the account screen reads: Google, Reddit, Twitter, WeChat
        this.firstAccountRow = listView;
        this.secondAccountRow = animationView;
        this.thirdAccountRow = emptyView;
        this.fourthAccountRow = label;
        // Sections pair up as a header and a group: contentLayout with recyclerView, scrollView
        // with titleView, and imageView with subtitleView.
        this.firstHeader = contentLayout;
        this.firstGroup = recyclerView;
        this.secondHeader = scrollView;
        this.secondGroup = titleView;
        this.thirdHeader = imageView;
        this.thirdGroup = subtitleView;
        this.titleBar = adapter;
        this.rootLayout = contentLayout;
    }
}
