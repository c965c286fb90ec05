/*
 * Screen that shows a topic's introduction. onCreate inflates the layout by hand and checks that
 * the content text view and the included header exist. It builds the binding from them, makes the
 * header title bold with a fixed string, and hides the header's extra view. Then it reads a Topic
 * from the intent extra "topic" and writes its introduction into the content view; with no topic
 * it logs and finishes.
 */
package com.garlavio.topic.pages;

import app.binding.BannerItemBinding;

import app.logging.LogUtils;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.R;
import com.garlavio.data.Topic;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

import logs.LogBuffer;

import java.util.ArrayList;

public final class TopicIntroduceActivity extends Hilt_TopicIntroduceActivity {
    public BannerItemBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showProgressDialog();
        View inflate = getLayoutInflater().inflate(R.layout.activity_topic_introduce, null, false);
        // missingId tracks which lookup is being tried, so the final exception names the absent
        // view; if content is found but include is not, the message names R.id.include.
        int missingId = R.id.content;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.content);
        if (textView != null) {
            missingId = R.id.include;
            View includeView = ViewBindings.findChildViewById(inflate, R.id.include);
            if (includeView != null) {
                AlbumItemBinding includeBinding = AlbumItemBinding.bind(includeView);
                // The binding is stored before setContentView. Each later use rechecks it for null
                // and throws Kotlin's uninitialized-property error, as a lateinit property would.
                this.binding = new BannerItemBinding((ConstraintLayout) inflate, textView, includeBinding, 14);
                setContentView((ConstraintLayout) inflate);
                BannerItemBinding bannerItemBinding = this.binding;
                if (bannerItemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView2 = (TextView) ((AlbumItemBinding) bannerItemBinding.childBinding).titleView;
                textView2.setText(getString(R.string.feed_topic_introduce));
                BannerItemBinding bannerItemBinding2 = this.binding;
                if (bannerItemBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                textView2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                BannerItemBinding bannerItemBinding3 = this.binding;
                if (bannerItemBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = (View) ((AlbumItemBinding) bannerItemBinding3.childBinding).extraView;
                // The extra view takes no space in the header.
                view.setVisibility(View.GONE);
                // getParcelableExtra returns null when the intent carries no "topic" extra, and in
                // that case the screen logs a trace and closes.
                Topic topic = (Topic) getIntent().getParcelableExtra("topic");
                if (topic == null) {
                    ArrayList arrayList = LogBuffer.entries;
                    LogUtils.logTrace("没有话题");
                    finish();
                    return;
                }
                BannerItemBinding bannerItemBinding4 = this.binding;
                if (bannerItemBinding4 != null) {
                    ((TextView) bannerItemBinding4.childView).setText(topic.getTopicIntroduce());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        // Reached only when a required child view is missing; getResourceName turns the numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
