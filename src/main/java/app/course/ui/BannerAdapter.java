/*
 * Feeds a RecyclerView of banner images. With more than one banner it reports a thousand times as
 * many rows as there are banners and maps each row back to a banner by remainder, so scrolling
 * seems to have no end. Each row inflates an image layout and wraps it in a BannerViewHolder that
 * wires its click to this adapter. Binding loads the banner's image URL through Glide, with a
 * placeholder drawable.
 */
package app.course.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ImageItemBinding2;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garlavio.data.Banners;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class BannerAdapter extends Adapter {
    public final List banners;
    /**
     * Stored as a Lambda, so the function passed in must be a Kotlin lambda class or the
     * constructor throws ClassCastException.
     */
    public final Lambda listener;

    /**
     * Starts with an empty list of its own; rows appear only after banners are added to it and the
     * adapter is notified.
     */
    public BannerAdapter(Activity activity, Function1 function1) {
        this(activity, new ArrayList(), function1);
    }

    // With several banners, report 1000 copies; binding wraps the position around the list.
    @Override
    public final int getItemCount() {
        List list = this.banners;
        // One banner gives one row, so it doesn't repeat. An empty list gives 0 × 1000 = 0 rows,
        // so binding never takes a remainder by zero. Three banners give 3000 rows.
        return list.size() != 1 ? list.size() * 1000 : 1;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        ImageItemBinding2 imageItemBinding2 = ((BannerViewHolder) viewHolder).binding;
        RequestManager requestManager = Glide.with(imageItemBinding2.image);
        // With 3 banners, row 1504 gives 1504 % 3 = 1, so it shows the second banner.
        List list = this.banners;
        ((RequestBuilder) requestManager.load(((Banners.Banner) list.get(i % list.size())).getBannerImageUrl()).placeholder(2131230859)).into(imageItemBinding2.image);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching, since RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493088, viewGroup, false);
        // i2 keeps the ID being looked up so the exception below can name the missing view.
        int i2 = 2131296702;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131296702);
        if (appCompatImageView != null) {
            ImageItemBinding2 imageItemBinding2 = new ImageItemBinding2((ConstraintLayout) inflate, appCompatImageView);
            return new BannerViewHolder(this, imageItemBinding2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Keeps the given list itself, not a copy, so later edits to it show after a notification.
     */
    public BannerAdapter(Activity activity, List list, Function1 function1) {
        super();
        this.banners = list;
        this.listener = (Lambda) function1;
    }
}
