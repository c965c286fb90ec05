/*
 * Processes a loaded topic list for the topic chooser and always closes the progress view first.
 * When the list loads and is non-empty, it copies the activity's selected topics into the selected
 * adapter and then adds one clickable chip per topic to the flex container. Each chip's background
 * shows whether its topic is already selected. A list that loads but is missing or empty shows a
 * toast and closes the activity. A failed load attaches an overlay whose retry reruns the load
 * through TopicChooseProvider mode 0.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;

import app.clicks.SwitchClickListener;
import app.core.AppUtils;

import com.garlavio.data.Topic;
import com.garlavio.data.TopicListResult;
import com.garlavio.topic.pages.TopicChooseActivity;
import com.google.android.flexbox.FlexboxLayout;

import app.binding.IconItemBinding;

import databinding.ActTopicChooseBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import topic.TopicAdapter;

import utils.ToastUtils;

import app.util.DensityUtils;

import widget.ItemLayoutParams;

public final class TopicChooseResultHandler extends Lambda implements Function1 {
    public final TopicChooseActivity activity;

    public TopicChooseResultHandler(TopicChooseActivity topicChooseActivity) {
        super(1);
        this.activity = topicChooseActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        TopicListResult topicListResult = (TopicListResult) o;
        List<Topic> list;
        ToastUtils.dismissProgress(this.activity);
        int backgroundRes = 0;
        if (topicListResult.isSucceed()) {
            TopicListResult.Data data = topicListResult.getData();
            if (data != null) {
                list = data.getList();
            } else {
                list = null;
            }
            int stabilityFlags = TopicChooseActivity.STABILITY_FLAGS;
            if (list != null && !list.isEmpty()) {
                TopicAdapter topicAdapter = this.activity.selectedAdapter;
                ArrayList<Topic> arrayList = this.activity.selectedTopics;
                ArrayList<Topic> arrayList2 = topicAdapter.topics;
                // Clearing before addAll makes the adapter mirror selectedTopics instead of piling
                // up entries over repeated loads.
                arrayList2.clear();
                if (arrayList != null && !arrayList.isEmpty()) {
                    arrayList2.addAll(arrayList);
                }
                topicAdapter.notifyChanged();
                for (Topic topic : list) {
                    IconItemBinding inflate = IconItemBinding.inflate(LayoutInflater.from(this.activity), null);
                    ItemLayoutParams itemLayoutParams = new ItemLayoutParams();
                    itemLayoutParams.bottomMargin = DensityUtils.dpToPx(8);
                    itemLayoutParams.leftMargin = DensityUtils.dpToPx(4);
                    itemLayoutParams.rightMargin = DensityUtils.dpToPx(4);
                    View view = inflate.rootView;
                    view.setLayoutParams(itemLayoutParams);
                    inflate.textView.setText(topic.formatTopicName());
                    inflate.textView.setTextSize(16.0f);
                    // Each chip gets a SwitchClickListener built with kind 7 and its topic.
                    view.setOnClickListener(new SwitchClickListener(this.activity, 7, topic));
                    // The topic is stored on the chip, so code holding only the view can get back
                    // the topic it shows.
                    view.setTag(topic);
                    // Membership uses Topic.equals, so a loaded topic counts as selected when it
                    // equals one in selectedTopics, even if it is a different instance.
                    if (arrayList.contains(topic)) {
                        backgroundRes = 2131230973;
                    } else {
                        backgroundRes = 2131230972;
                    }
                    view.setBackgroundResource(backgroundRes);
                    ActTopicChooseBinding formItemsBinding = this.activity.binding;
                    // Chips are appended after whatever the container already holds.
                    formItemsBinding.flexContainer.addView(view);
                }
                // These run only after every chip is added and the adapter is updated, so they see
                // the final state.
                this.activity.updateRecyclerHeight();
                this.activity.updateSelectedCount();
                return Unit.INSTANCE;
            }
            ToastUtils.showToast(this.activity, 2131886694, 1000);
            this.activity.finish();
            return Unit.INSTANCE;
        }
        TopicChooseActivity topicChooseActivity = this.activity;
        // The overlay's retry action is TopicChooseProvider mode 0, which detaches this overlay
        // and starts another load.
        AppUtils.attachOverlay(topicChooseActivity, 0, new TopicChooseProvider(topicChooseActivity, 0), 3);
        return Unit.INSTANCE;
    }
}
