/*
 * Handles clicks for three unrelated screens, with mode choosing the branch and the shared host,
 * data and position fields holding different things in each. Mode 0 stores a picked metronome
 * sound, posts it on the event bus, logs its display name and closes the picker. Mode 1 opens a
 * group's post and logs the group. Any other mode marks a feedback type as chosen and recolors the
 * type list. Each branch casts the fields to the types it expects, so a listener built with
 * objects that don't match its mode fails with a ClassCastException when clicked.
 */
package app.metronome;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.analytics.EventParamCollector;

import com.garlavio.R;
import com.garlavio.base.view.RoundedLinearLayout;
import com.garlavio.data.GroupDetail;
import com.garlavio.data.Post;
import com.garlavio.group.pages.GroupActivity;
import com.garlavio.help.pages.FeedbackActivity;
import com.garlavio.metronome.pages.TrimbreActivity;
import com.garlavio.post.pages.PostActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mmkv.MMKV;
import com.twitter.sdk.android.core.internal.scribe.FeedbackBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 for the sound picker, 1 for a group post, anything else for
     * a feedback type.
     */
    public final int mode;
    /**
     * Mode 0 holds the list of sound names here, mode 1 the GroupActivity, and other modes the
     * FeedbackActivity.
     */
    public final Object host;
    /**
     * Mode 0 holds the TrimbreActivity here, mode 1 the list of posts, and other modes the clicked
     * TextView.
     */
    public final Object data;
    /**
     * An index into the list for modes 0 and 1, but a string resource id of the item title in the
     * feedback mode.
     */
    public final int position;

    /**
     * Always builds a mode 1 listener for the post at position in the group's post list.
     */
    public ItemClickListener(GroupActivity host, List data, int position) {
        this.mode = 1;
        this.host = host;
        this.data = data;
        this.position = position;
    }

    /**
     * The callback argument becomes data, so for mode 0 the host argument must be the sound list
     * and the callback the activity.
     */
    public ItemClickListener(Object host, int position, KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.host = host;
        this.position = position;
        this.data = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Serves as the empty-string fallback in every branch: a null stored sound, a group with
        // no name and an unknown feedback item all end up with "".
        String groupTitle = "";
        String str = null;
        switch (this.mode) {
            case 0:
                int trimbreMarker = TrimbreActivity.DEFAULT_INDEX;
                List adapterData = (ArrayList) this.host;
                int index = this.position;
                TrimbreActivity this$0 = (TrimbreActivity) this.data;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String trimbre = (String) adapterData.get(index);
                Intrinsics.checkNotNullParameter(trimbre, "sound");
                MMKV defaultMMKV = MMKV.defaultMMKV(2, null);
                Intrinsics.checkNotNullExpressionValue(defaultMMKV, "defaultMMKV(...)");
                defaultMMKV.putString("metronome_trimbre_selected", trimbre);
                LiveEventBus.get("metronome_trimbre_changed").post(trimbre);
                Bundle bundle = new Bundle();
                // Reads back the value just written, so the name follows the picked sound; a null
                // read keeps the empty string, which maps to the nylon name.
                String string = MMKV.defaultMMKV(2, null).getString("metronome_trimbre_selected", "");
                if (string != null) {
                    groupTitle = string;
                }
                // Maps the stored key to a display string: "drums" gives brush, "pluck_high" gives
                // pluck steel, and any other value, including empty, gives pluck nylon.
                String string2 = this$0.getString(Intrinsics.areEqual(groupTitle, "drums") ? R.string.brush : Intrinsics.areEqual(groupTitle, "pluck_high") ? R.string.pluck_steel : R.string.pluck_nylon);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                bundle.putString("sound_name", string2);
                EventParamCollector.logEvent(bundle, "Metronome_sound_switch_click");
                // Closes the picker only after the choice is stored and posted, so observers get
                // the new sound before the screen goes away.
                this$0.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                int groupMarker = GroupActivity.INIT_MARKER;
                GroupActivity this$02 = (GroupActivity) this.host;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Post post = (Post) ((List) this.data).get(this.position);
                String postId = post.getPostId();
                Intent intent = new Intent(this$02, PostActivity.class);
                intent.putExtra("post_id", postId);
                // Opens the post view itself, not jumping to its comments.
                intent.putExtra("is_to_comment", false);
                this$02.startActivity(intent);
                Bundle bundle2 = new Bundle();
                String str2 = this$02.getViewModel().groupId;
                // A missing group id is logged as an empty string so the analytics bundle never
                // carries null for it.
                if (str2 == null) {
                    str2 = "";
                }
                bundle2.putString("group_id", str2);
                GroupDetail detail = this$02.getViewModel().getGroupDetail();
                if (detail != null) {
                    str = detail.getGroupName();
                }
                // Falls back to the empty string when the group detail has not loaded or has no
                // name.
                bundle2.putString("group_title", str != null ? str : groupTitle);
                EventParamCollector.logEvent(bundle2, "Group_top_click");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                int feedbackMarker = FeedbackActivity.INIT_MARKER;
                FeedbackActivity this$03 = (FeedbackActivity) this.host;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                TextView textView = (TextView) this.data;
                int titleRes = this.position;
                Intrinsics.checkNotNullParameter(textView, "$textView");
                // Compares the title resource id against the three known items; any other id
                // leaves selectedType as the empty string.
                if (titleRes == R.string.feedback_item_bug) {
                    groupTitle = "BUG";
                } else if (titleRes == R.string.feedback_item_suggest) {
                    groupTitle = "SUGGEST";
                } else if (titleRes == R.string.feedback_item_help) {
                    groupTitle = "HELP";
                }
                this$03.selectedType = groupTitle;
                FeedbackBinding feedbackBinding = this$03.binding;
                // Clicking before the binding is set throws here instead of going on with a null
                // binding.
                if (feedbackBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) feedbackBinding.typeLabel).setText(this$03.getString(titleRes));
                FeedbackBinding feedbackBinding2 = this$03.binding;
                if (feedbackBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup inquiryItemLayout = (RoundedLinearLayout) feedbackBinding2.typeList;
                Intrinsics.checkNotNullExpressionValue(inquiryItemLayout, "inquiryItemLayout");
                // highlight the picked item, the other items go back to the normal color
                int next;
                // Walks every child by index; a null child within getChildCount throws
                // IndexOutOfBoundsException, and children that are not TextViews are left as they
                // are.
                for (int childIndex = 0; childIndex < inquiryItemLayout.getChildCount(); childIndex = next) {
                    next = childIndex + 1;
                    View child = inquiryItemLayout.getChildAt(childIndex);
                    if (child == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    // Only the clicked view gets the highlight color, and every other text child
                    // is reset, so a previous pick loses its highlight.
                    if (child instanceof TextView) {
                        ((TextView) child).setTextColor(this$03.getColor(Intrinsics.areEqual(child, textView) ? R.color.colorFB51B5 : R.color.text_black));
                    }
                }
                // Refreshes the submit state after selectedType has changed, then toggles the type
                // list.
                this$03.updateSubmitState();
                this$03.toggleTypeList();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
