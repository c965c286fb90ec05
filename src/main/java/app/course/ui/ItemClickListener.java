/*
 * One click listener type shared by several lists. Its kind picks the handler, and its target,
 * owner and payload fields carry that handler's objects. Kind 0 opens or routes a course lesson, 1
 * switches a bottom-bar tab, 2 and 3 change the metronome's beat ratio or note, 4 and 5 report
 * radio-option toggles, 6 opens a challenge from a post, and any other kind forwards the row's
 * item to a callback. Each branch casts the fields back to its own types, so the kind and the
 * objects passed in must match. Every branch ends by reporting the click to
 * SensorsDataAutoTrackHelper.
 */
package app.course.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.challenge.pages.ChallengeActivity;
import com.garlavio.data.CourseDetail;
import com.garlavio.data.CourseVideo;
import com.garlavio.data.PostDetail;
import com.garlavio.main.views.BottomBar;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.video.pages.VideoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mmkv.MMKV;

import java.util.List;

import app.adapter.ItemAdapter;
import app.home.ItemViewHolder;
import app.analytics.EventParamCollector;
import binding.MetronomeBinding;
import app.pair.SourcePair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.launcher.IntentLauncher;
import listeners.ItemClickCallback;
import app.metronome.ui.ImageViewHolder;
import app.metronome.ui.SelectorAdapter;
import app.metronome.ui.TextViewHolder;
import app.notes.Note;
import app.notes.Ratio;
import app.options.ExtraRadioViewHolder;
import app.options.RadioOptionAdapter;
import app.options.SimpleRadioViewHolder;
import picker.NoteSelectedCallback;
import app.post.ui.PostDetailAdapter;
import app.post.ui.PostDetailViewHolder;
import androidx.recyclerview.widget.RecyclerView;
import config.MetronomeConfig;
import selection.RatioSelectedCallback;
import app.common2.UserSession;
import model.RadioOption;
import app.logging.SignInNavigator;
import callbacks.RadioSecondaryCallback;
import callbacks.RadioSelectCallback;
import kotlin.text.StringsKt;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Cases 0 to 6 have their own branches; any other value takes the item-callback branch.
     */
    public final int kind;
    /**
     * Typed per kind. For kind 0, target is the ItemHolder, owner is the LessonAdapter, and
     * payload is the CourseVideo captured at creation, which may be null.
     */
    public final Object target;
    public final Object owner;
    public final Object payload;

    /**
     * Bottom-bar constructor, always kind 1. The callback must be a kotlin Lambda, or this cast
     * throws ClassCastException.
     */
    public ItemClickListener(Function1 callback, SourcePair owner, BottomBar payload) {
        this.kind = 1;
        this.target = (Lambda) callback;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Fallback for lesson_level and rhythm_name when their source string is null.
        String str = "";
        Object payload = this.payload;
        Object owner = this.owner;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    RecyclerView.ViewHolder holder = (ItemHolder) target;
                    LessonAdapter adapter = (LessonAdapter) owner;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    // A negative position (the row is being removed or is not laid out yet), or a
                    // position past the video list, only tracks the click.
                    int position = holder.getAdapterPosition();
                    if (position >= 0) {
                        CourseDetail detail = (CourseDetail) adapter.source;
                        List<CourseVideo> videoList = detail.getVideoList();
                        // A null video list counts as size 0, so every click fails this check.
                        if (position < (videoList != null ? videoList.size() : 0)) {
                            Bundle bundle = new Bundle();
                            List<CourseVideo> videoList1 = detail.getVideoList();
                            Intrinsics.checkNotNull(videoList1);
                            CourseVideo video = videoList1.get(position);
                            String videoTitle = video.getVideoTitle();
                            bundle.putString("lesson_name", videoTitle == null ? "" : videoTitle);
                            bundle.putString("lesson_value", video.getVideoIsFree() ? "Free" : "Not free");
                            String instrumentName = detail.getInstrumentName();
                            bundle.putString("lesson_instrument", instrumentName == null ? "" : instrumentName);
                            String courseLessonType = detail.getCourseLessonType();
                            bundle.putString("lesson_level", courseLessonType != null ? courseLessonType : str);
                            bundle.putInt("lesson_progress", video.getVideoProcessPercentage());
                            EventParamCollector.logEvent(bundle, "Course_lesson_click");
                            // The lesson event is logged before this check, so it is sent even for
                            // signed-out users. They are sent to sign-in with source
                            // "course_frontpage", and the lesson is not opened.
                            boolean loggedIn = UserSession.isLoggedIn();
                            Activity activity = (Activity) adapter.context;
                            if (!loggedIn) {
                                int requestCode = SignInActivity.DEFAULT_INT;
                                SignInNavigator.startSignIn(activity, "course_frontpage", false, 2);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                            // Routing order: the adapter's secondary Function2 takes the click
                            // when it is set, receiving the course and the position. Otherwise a
                            // visible payload video goes to IntentLauncher.startVideo, and
                            // anything else goes to the CourseVideoSelector.
                            Function2 action = (Function2) adapter.secondary;
                            if (action != null) {
                                action.invoke(detail, holder.getAdapterPosition());
                            } else {
                                CourseVideo video2 = (CourseVideo) payload;
                                // Visibility is checked on the payload captured when the listener
                                // was made, while the video passed on is read from the list at the
                                // current position.
                                if (video2 != null && video2.getVideoVisible()) {
                                    int requestCode = VideoActivity.REQUEST_CODE;
                                    List<CourseVideo> videoList2 = detail.getVideoList();
                                    IntentLauncher.startVideo(activity, videoList2 != null ? videoList2.get(holder.getAdapterPosition()) : null, "course_frontpage");
                                } else {
                                    List<CourseVideo> videoList2 = detail.getVideoList();
                                    CourseVideo courseVideo = videoList2 != null ? videoList2.get(holder.getAdapterPosition()) : null;
                                    ((CourseVideoSelector) adapter.items).invoke(courseVideo);
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 1:
                {
                    int initialIndex = BottomBar.INITIAL_INDEX;
                    Lambda function = (Lambda) target;
                    SourcePair pair = (SourcePair) owner;
                    BottomBar bar = (BottomBar) payload;
                    Intrinsics.checkNotNullParameter(bar, "this$0");
                    ((Function1) function).invoke(pair);
                    bar.setSelected(pair.tag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 2:
                {
                    Ratio ratio = (Ratio) target;
                    SelectorAdapter selector = (SelectorAdapter) owner;
                    Intrinsics.checkNotNullParameter(selector, "this$0");
                    RecyclerView.ViewHolder holder = (TextViewHolder) payload;
                    String beatType = ratio.toString();
                    Intrinsics.checkNotNullParameter(beatType, "beatType");
                    // The ratio's string form is saved before any UI update, so the choice
                    // persists even when no callback is set.
                    MMKV mmkv = MMKV.defaultMMKV(2, null);
                    Intrinsics.checkNotNullExpressionValue(mmkv, "defaultMMKV(...)");
                    mmkv.putString("metronome_beat_type_selected", beatType);
                    // notifyDataSetChanged rebinds every row, so both the old and the new
                    // selection redraw.
                    selector.selectedIndex = holder.getAdapterPosition();
                    selector.notifyDataSetChanged();
                    RatioSelectedCallback callback = (RatioSelectedCallback) selector.callback;
                    if (callback != null) {
                        // With a callback, the activity shows the ratio text and reapplies the
                        // saved note's icon, using "note1" when none is saved. It then sets beats
                        // per bar to the ratio's numerator, so a numerator of 3 gives 3 beats, and
                        // redraws the beat dots.
                        MetronomeActivity activity = callback.activity;
                        activity.getBinding().timeSignatureText.setText(ratio.toString());
                        MetronomeBinding binding = activity.getBinding();
                        String noteId = MMKV.defaultMMKV(2, null).getString("metronome_note_id_selected", "note1");
                        int icon = MetronomeConfig.noteIconRes(noteId != null ? noteId : "note1");
                        ((AppCompatImageView) binding.noteImage).setImageResource(icon);
                        activity.getEngine().setBeatsPerBar(ratio.numerator);
                        activity.refreshBeatDots();
                        Bundle bundle = new Bundle();
                        String rhythmName = ratio.toString();
                        bundle.putString("rhythm_name", rhythmName != null ? rhythmName : str);
                        EventParamCollector.logEvent(bundle, "Metronome_rhythm_switch_click");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 3:
                {
                    Note note = (Note) target;
                    SelectorAdapter selector = (SelectorAdapter) owner;
                    Intrinsics.checkNotNullParameter(selector, "this$0");
                    RecyclerView.ViewHolder holder = (ImageViewHolder) payload;
                    String noteId = note.id;
                    MMKV mmkv = MMKV.defaultMMKV(2, null);
                    Intrinsics.checkNotNullExpressionValue(mmkv, "defaultMMKV(...)");
                    // This is the same key the ratio branch reads to pick its note icon.
                    mmkv.putString("metronome_note_id_selected", noteId);
                    selector.selectedIndex = holder.getAdapterPosition();
                    selector.notifyDataSetChanged();
                    NoteSelectedCallback callback = (NoteSelectedCallback) selector.callback;
                    if (callback != null) {
                        int requestCode = MetronomeActivity.INITIAL_BEAT;
                        MetronomeActivity activity = callback.activity;
                        activity.getEngine().setNotePerBeat(MetronomeConfig.noteValue(noteId));
                        ((AppCompatImageView) activity.getBinding().noteImage).setImageResource(note.icon);
                        Bundle bundle = new Bundle();
                        // replace removes every "note" in the id, so "note1" is logged as "1".
                        bundle.putString("rhythm_id", StringsKt.replace(noteId, "note", "", false));
                        EventParamCollector.logEvent(bundle, "Metronome_rhythmic_switch_click");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 4:
                {
                    RadioOptionAdapter optionAdapter = (RadioOptionAdapter) target;
                    Intrinsics.checkNotNullParameter(optionAdapter, "this$0");
                    SimpleRadioViewHolder holder = (SimpleRadioViewHolder) owner;
                    RadioOption option = (RadioOption) payload;
                    // The callback gets the opposite of the button's current checked state, that
                    // is, the state the tap asks for. The button itself is not changed in this
                    // branch.
                    Boolean checked = !((RadioButton) holder.binding.radioButton).isChecked();
                    ((RadioSelectCallback) optionAdapter.itemCallback).invoke(checked, option);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 5:
                {
                    RadioOptionAdapter optionAdapter = (RadioOptionAdapter) target;
                    Intrinsics.checkNotNullParameter(optionAdapter, "this$0");
                    ExtraRadioViewHolder holder = (ExtraRadioViewHolder) owner;
                    RadioOption option = (RadioOption) payload;
                    // The same rule as kind 4, applied to the extra holder's optionButton and the
                    // secondary callback.
                    Boolean checked = !((RadioButton) holder.binding.optionButton).isChecked();
                    ((RadioSecondaryCallback) optionAdapter.itemCallback).invoke(checked, option);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 6:
                {
                    RecyclerView.ViewHolder holder = (PostDetailViewHolder) target;
                    PostDetailAdapter postAdapter = (PostDetailAdapter) owner;
                    Intrinsics.checkNotNullParameter(postAdapter, "this$0");
                    PostDetail detail = (PostDetail) payload;
                    holder.getAdapterPosition();
                    int requestCode = ChallengeActivity.REQUEST_CODE;
                    String challengeId = detail.getChallengeId();
                    String postId = detail.getPostId();
                    // The post comes from the payload captured at creation, not from the holder's
                    // current position; "postpage" is passed as the source.
                    app.navigation.PageLauncher.openChallenge(postAdapter.activity, challengeId, "postpage", postId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                {
                    ItemClickCallback clicked = (ItemClickCallback) target;
                    Intrinsics.checkNotNullParameter(clicked, "$clicked");
                    ItemAdapter itemAdapter = (ItemAdapter) owner;
                    Intrinsics.checkNotNullParameter(itemAdapter, "this$0");
                    RecyclerView.ViewHolder holder = (ItemViewHolder) payload;
                    // A negative position (RecyclerView.NO_POSITION) does nothing except the
                    // click tracking.
                    int position = holder.getAdapterPosition();
                    if (position >= 0) {
                        // The callback gets the adapter and the item at the current position.
                        clicked.invoke(itemAdapter, itemAdapter.items.get(position));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
        }
    }

    /**
     * General constructor. Its arguments must suit the kind's casts; for example, kind 2 needs a
     * Ratio, a SelectorAdapter and a TextViewHolder.
     */
    public ItemClickListener(Object target, Object owner, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.payload = payload;
    }
}
