/*
 * Each ClickDispatcher pairs an int kind with an Object target. onClick switches on kind, casts
 * target to the type that kind expects, and runs one screen's action: closing dialogs, navigating,
 * forwarding clicks, toggling likes, reporting a post or deleting the account. The network actions
 * run as coroutine jobs launched in the view model's scope, and each job is given a result
 * callback. Every branch reports the click to SensorsDataAutoTrackHelper. Case 22 does this
 * separately on each of its exit paths. A kind paired with a target of the wrong type fails with
 * ClassCastException. Kinds 7, 8, 9, negative kinds and any kind above 28 all fall into default.
 */
package app.clicks;

import app.common2.UserSession;

import app.analytics.EventParamCollector;

import app.click.CourseHomeFragment;


import app.comments.CommentListAdapter;

import app.common.IndexedCallback;


import app.course.ApiOptionsBuilder;

import app.course.ui.ClassroomAdapter;

import app.dispatch.CallbackDispatcher;

import app.dispatch2.MultiBranchLambda;
import app.dispatch2.DispatchRunnable;

import kotlin.jvm.functions.Function0;

import app.handlers.ResultHandlerLambda;

import widgets.LoadingDialog;

import app.home2.CategorySelectAction;
import app.home2.HomeFragment;

import app.interaction.CommentItem;
import app.interaction.VoteCommentItem;

import kotlin.Lazy;

import app.list.adapters.OptionViewHolder;
import app.list.adapters.ProvinceViewHolder;
import app.list.adapters.RegionViewHolder;

import app.listeners.CommentActionListener;

import app.logging.SignInNavigator;

import app.metronome.ui.RoundDialViewListener;
import app.metronome.ui.SelectorAdapter;


import app.picker.CategoryPickerDialog;

import android.widget.PopupWindow;

import app.post.ReportPostHandler;

import app.post.comment.CommentStatusJob;
import app.post.comment.ReportPostRequest;

import app.post.ui.CommentAdapter2;
import app.post.ui.CommentCountAdapter;
import app.post.ui.EditMediaAdapter;
import app.post.ui.PlayerViewHolder;
import app.post.ui.PostFooterAdapter;
import app.post.ui.PostDetailViewHolder;

import app.profile.DeleteAccountJob;

import app.reaction.ReactionLabels;

import app.tracking.Analytics;

import utils.ToastUtils;

import app.user.ui.ActionFooterAdapter;

import app.vote.SubmitCommentVote;

import app.vote.comment.VoteCommentResultLambda;

import androidx.lifecycle.ViewModelKt;

import com.garlavio.data.BaseResult;
import com.garlavio.data.Category;
import com.garlavio.data.CategoryListResult;
import com.garlavio.data.CommentReply;
import com.garlavio.data.CourseDetail;
import com.garlavio.data.ReplyReply;
import com.garlavio.data.VoteComment;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.metronome.pages.MetronomeSettingActivity;
import com.garlavio.metronome.pages.TrimbreActivity;
import com.garlavio.metronome.views.RoundDialView;
import com.garlavio.post.pages.CommentActivity;
import com.garlavio.post.pages.ReportPostActivity;
import com.garlavio.post.viewmodel.CommentViewModel;
import com.garlavio.post.viewmodel.ReportPostViewModel;
import com.garlavio.product.pages.VoteCommentActivity;
import com.garlavio.product.viewmodels.VoteCommentViewModel;
import com.garlavio.study.pages.CourseHistoryActivity;
import com.garlavio.topic.pages.TopicChooseActivity;
import com.garlavio.tuner.pages.TunerActivity;
import com.garlavio.ui.views.YYAvatarView;
import com.garlavio.ui.views.YYEditLayout;
import com.garlavio.user.pages.AccountDeleteConfirmActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;

/** Click listener shared by many screens; {@code kind} selects which handler runs on {@code target}. */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick. It is fixed at construction.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. Its required runtime type depends entirely on kind.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Fallback for null strings in cases 1 and 19.
        String empty = "";
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                ActivityPopupDialog dialog = (ActivityPopupDialog) target;
                // The close event is logged before the dialog is cancelled.
                EventParamCollector.logEvent(new Bundle(), "Star_popup_close");
                dialog.cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                // The clicked view's tag must hold a CourseDetail. With any other tag or no tag,
                // nothing runs except click tracking.
                ClassroomAdapter adapter = (ClassroomAdapter) target;
                Object tag = view.getTag();
                CourseDetail detail;
                if (tag instanceof CourseDetail) {
                    detail = (CourseDetail) tag;
                } else {
                    detail = null;
                }
                if (detail != null) {
                    // The course is opened first, then Course_click is logged with the course's
                    // name, value, instrument, level and progress. Each null string is sent as an
                    // empty string.
                    ApiOptionsBuilder.openCourse(adapter.fragment, detail, null, "course_frontpage", 4);
                    Bundle bundle = new Bundle();
                    String courseTitle = detail.getCourseTitle();
                    bundle.putString("course_name", courseTitle == null ? "" : courseTitle);
                    String coursePayLevel = detail.getCoursePayLevel();
                    String payLevel = null;
                    if (coursePayLevel != null) {
                        payLevel = coursePayLevel.toLowerCase(Locale.ROOT);
                    }
                    // Both sides are lowercased with Locale.ROOT, so the check ignores case and
                    // the device locale. For example, "FREE" becomes "free" and logs "Free". A
                    // null pay level stays null, does not match, and logs "Not free".
                    String free = "Free".toLowerCase(Locale.ROOT);
                    bundle.putString("course_value", !Objects.equals(payLevel, free) ? "Not free" : "Free");
                    String instrumentName = detail.getInstrumentName();
                    bundle.putString("course_instrument", instrumentName == null ? "" : instrumentName);
                    String courseLessonType = detail.getCourseLessonType();
                    bundle.putString("course_level", courseLessonType != null ? courseLessonType : empty);
                    bundle.putInt("course_progress", detail.getCourseLearnedPercentage());
                    EventParamCollector.logEvent(bundle, "Course_click");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 2: {
                CourseHistoryActivity activity = (CourseHistoryActivity) target;
                // The event is posted with a null payload before this screen finishes.
                LiveEventBus.get("history_more_explore_click").post(null);
                activity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 3: {
                CourseHomeFragment fragment = (CourseHomeFragment) target;
                ClassroomAdapter adapter = fragment.adapter;
                adapter.retry();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 4: {
                // The activity serves both as the Intent's context and as the caller of
                // startActivity.
                Context context = (MetronomeSettingActivity) target;
                context.startActivity(new Intent(context, TrimbreActivity.class));
                EventParamCollector.logEvent(new Bundle(), "Metronome_sound_click");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 5: {
                ((Function0) ((IndexedCallback) target).callback).invoke();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 6: {
                RoundDialView dialView = (RoundDialView) target;
                // With no listener set, the click only gets tracked. When one is set, it must be a
                // CallbackDispatcher whose target is a MetronomeActivity.
                RoundDialViewListener dialListener = dialView.listener;
                if (dialListener != null) {
                    CallbackDispatcher dispatcher = (CallbackDispatcher) dialListener;
                    MetronomeActivity activity = (MetronomeActivity) dispatcher.target;
                    // Toggles the engine. Stopping also resets the dots in both beat rows, and
                    // starting leaves them as they are. Each direction logs Metronome_play_click
                    // with its own play_switch_id.
                    if (activity.getEngine().isRunning()) {
                        activity.getEngine().stop();
                        MetronomeActivity.resetDots(activity.getBinding().firstBeatRow);
                        MetronomeActivity.resetDots(activity.getBinding().secondBeatRow);
                        Bundle bundle = new Bundle();
                        bundle.putString("play_switch_id", "stop");
                        EventParamCollector.logEvent(bundle, "Metronome_play_click");
                    } else {
                        activity.getEngine().start();
                        Bundle bundle = new Bundle();
                        bundle.putString("play_switch_id", "start");
                        EventParamCollector.logEvent(bundle, "Metronome_play_click");
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 10: {
                TopicChooseActivity activity = (TopicChooseActivity) target;
                ArrayList list = activity.selectedTopics;
                // Selected topics are returned under the "list" extra with RESULT_OK only when at
                // least one is chosen. With an empty selection the screen stays open.
                if (list.size() > 0) {
                    activity.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("list", list));
                    activity.finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 11: {
                LoadingDialog dialog = (LoadingDialog) target;
                dialog.cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 12: {
                TunerActivity activity = (TunerActivity) target;
                activity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 13: {
                CommentAdapter2 adapter = (CommentAdapter2) target;
                // Like toggle for a comment screen. The tag must be a CommentItem, and a user who
                // is not logged in is sent to sign-in instead.
                Object tag = view.getTag();
                CommentItem item;
                if (tag instanceof CommentItem) {
                    item = (CommentItem) tag;
                } else {
                    item = null;
                }
                if (item != null) {
                    CommentActionListener listener = adapter.listener;
                    boolean loggedIn = UserSession.isLoggedIn();
                    // The adapter's listener must carry a CommentActivity as its target.
                    CommentActivity activity = (CommentActivity) listener.target;
                    if (!loggedIn) {
                        SignInNavigator.start(activity, null, false, 6);
                    } else {
                        ReplyReply replyReply = item.replyReply;
                        boolean liked;
                        String likeTargetId;
                        // The like target is chosen by priority. A nested reply with a non-empty
                        // more-reply id comes first, then a reply with a non-empty reply id, then
                        // the top-level comment. A null like flag counts as not liked.
                        if (!TextUtils.isEmpty(replyReply != null ? replyReply.getMoreReplyId() : null)) {
                            ReplyReply moreReply = item.replyReply;
                            Boolean moreReplyLike;
                            if (moreReply != null && (moreReplyLike = moreReply.isMoreReplyLike()) != null) {
                                liked = moreReplyLike;
                            } else {
                                liked = false;
                            }
                            ReplyReply moreReplyForId = item.replyReply;
                            if (moreReplyForId != null) {
                                likeTargetId = moreReplyForId.getMoreReplyId();
                            } else {
                                likeTargetId = null;
                            }
                        } else {
                            CommentReply reply = item.reply;
                            if (TextUtils.isEmpty(reply != null ? reply.getReplyId() : null)) {
                                // item.comment is dereferenced without a check, so it must be
                                // non-null whenever neither reply id is set.
                                Boolean commentLike = item.comment.isCommentLike();
                                liked = commentLike != null ? commentLike.booleanValue() : false;
                                likeTargetId = item.comment.getCommentId();
                            } else {
                                CommentReply likedReply = item.reply;
                                Boolean replyLike;
                                if (likedReply != null && (replyLike = likedReply.isReplyLike()) != null) {
                                    liked = replyLike;
                                } else {
                                    liked = false;
                                }
                                CommentReply replyForId = item.reply;
                                if (replyForId != null) {
                                    likeTargetId = replyForId.getReplyId();
                                } else {
                                    likeTargetId = null;
                                }
                            }
                        }
                        CommentViewModel viewModel = (CommentViewModel) activity.viewModel.getValue();
                        // The request asks for the opposite of the current state. For example, a
                        // reply with id "r1" and isReplyLike true gives likeTargetId "r1" and like
                        // false.
                        boolean like = !liked;
                        ResultHandlerLambda onResult = new ResultHandlerLambda(item, 9, activity);
                        // No job starts when the chosen id is null or empty. The analytics event
                        // below is still sent.
                        if (!TextUtils.isEmpty(likeTargetId)) {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    new CommentStatusJob(likeTargetId, onResult, viewModel, like));
                        }
                    }
                    // Logged for every tagged click, whether the user was sent to sign-in or a
                    // request was launched.
                    Analytics.track("Comment_like_click");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 14: {
                EditMediaAdapter adapter = (EditMediaAdapter) target;
                adapter.onClick.invoke();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 15: {
                PlayerViewHolder holder = (PlayerViewHolder) target;
                // Forwards the click to the binding's root view, so that view's own listener
                // handles it.
                holder.binding.root.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 16: {
                PostDetailViewHolder holder = (PostDetailViewHolder) target;
                ((YYAvatarView) holder.binding.avatarView).performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 17: {
                PostFooterAdapter adapter = (PostFooterAdapter) target;
                adapter.listener.invoke();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 18: {
                CommentCountAdapter adapter = (CommentCountAdapter) target;
                adapter.listener.invoke();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 19: {
                HomeFragment fragment = (HomeFragment) target;
                // The picker opens only when dataState holds a succeeded CategoryListResult with
                // non-null data and a non-null list. In every other case only tracking runs.
                BaseResult result = (CategoryListResult) fragment.getViewModel().dataState.getValue();
                if (result != null && result.isSucceed()) {
                    CategoryListResult listResult = (CategoryListResult) fragment.getViewModel().dataState.getValue();
                    if (listResult != null) {
                        CategoryListResult.Data data = listResult.getData();
                        if (data != null) {
                            Iterable list = data.getList();
                            if (list != null) {
                                ArrayList names = new ArrayList<>();
                                // Categories whose name is null are skipped, so the options can be
                                // fewer than the categories.
                                for (Category category : (Iterable<Category>) list) {
                                    String name = category.getName();
                                    if (name != null) {
                                        names.add(name);
                                    }
                                }
                                ArrayList options = (ArrayList) CollectionsKt.toMutableList(names);
                                String string = fragment.getString(2131886140);
                                // Extra first entry that stands for all categories
                                Category allCategory = new Category("", string);
                                String allName = allCategory.getName();
                                // The all-categories entry is inserted at index 0. For example,
                                // categories [A, unnamed, B] give the options [all, A, B].
                                options.add(0, allName == null ? "" : allName);
                                Context context = fragment.getContext();
                                // A null context, as for a fragment not attached to an activity,
                                // means no dialog is shown.
                                if (context != null) {
                                    String selectedName = fragment.getViewModel().category.getName();
                                    // The current category's name preselects an option. A null
                                    // name becomes "", which matches none of the named categories.
                                    String selected = selectedName != null ? selectedName : empty;
                                    // The action receives the all-categories entry, which has an
                                    // empty id, alongside the fragment.
                                    CategorySelectAction onSelect = new CategorySelectAction(fragment, allCategory);
                                    new CategoryPickerDialog(context, selected, options, onSelect).show();
                                }
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 20: {
                PopupWindow popup = (PopupWindow) target;
                popup.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 21: {
                CommentActivity activity = (CommentActivity) target;
                activity.loadComment();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 22: {
                ReportPostActivity activity = (ReportPostActivity) target;
                Lazy viewModelLazy = activity.viewModel$delegate;
                // Without a postId, or when no reason is selected (selectedIndex -1), the click is
                // only tracked.
                if (TextUtils.isEmpty(((ReportPostViewModel) viewModelLazy.getValue()).postId)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    SelectorAdapter adapter = activity.adapter;
                    if (adapter.selectedIndex == -1) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else {
                        ReportPostViewModel viewModel = (ReportPostViewModel) viewModelLazy.getValue();
                        String[] reasons = ReactionLabels.LABELS;
                        // selectedIndex is used directly as an index into LABELS, so the
                        // selector's positions must line up with that array.
                        viewModel.reason = reasons[activity.adapter.selectedIndex];
                        ToastUtils.showLoading(activity);
                        ReportPostViewModel reportViewModel = (ReportPostViewModel) viewModelLazy.getValue();
                        ReportPostHandler onResult = new ReportPostHandler(activity, 1);
                        // After the loading indicator appears, the handler runs on every path. A
                        // fresh BaseResult is passed when postId or reason is empty; otherwise
                        // ReportPostRequest runs with the handler.
                        if (TextUtils.isEmpty(reportViewModel.postId)) {
                            onResult.invoke(new BaseResult());
                        } else if (TextUtils.isEmpty(reportViewModel.reason)) {
                            onResult.invoke(new BaseResult());
                        } else {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(reportViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    new ReportPostRequest(reportViewModel, onResult, null));
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }
                return;
            }
            case 23: {
                YYEditLayout layout = (YYEditLayout) target;
                TextView editTextView = layout.editTextView;
                // Clears the field, then hides the keyboard through the content view. The keyboard
                // is hidden only when the layout's context is itself an Activity.
                editTextView.setText("");
                Context context = layout.getContext();
                Activity activity = null;
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    ViewGroup group = (ViewGroup) activity.findViewById(android.R.id.content);
                    if (group != null) {
                        ToastUtils.hideKeyboard(group);
                    }
                }
                Looper mainLooper = Looper.getMainLooper();
                // After 200 ms on the main thread, a DispatchRunnable of kind 21 runs with this
                // layout.
                new Handler(mainLooper).postDelayed(new DispatchRunnable(21, layout), 200L);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 24: {
                OptionViewHolder holder = (OptionViewHolder) target;
                // Forwards the click to the row's radio button, so tapping anywhere on the row
                // selects it.
                holder.binding.radioButton.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 25: {
                ActionFooterAdapter adapter = (ActionFooterAdapter) target;
                Function0 onClick = adapter.callback;
                // The footer callback may be null, and then the click only gets tracked.
                if (onClick != null) {
                    onClick.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 26: {
                ProvinceViewHolder holder = (ProvinceViewHolder) target;
                holder.binding.radioButton.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 27: {
                RegionViewHolder holder = (RegionViewHolder) target;
                holder.binding.radioButton.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 28: {
                // Like toggle for vote comments. It mirrors case 13, but it has only two levels:
                // the reply comment when its id is non-empty, otherwise the top-level comment.
                CommentListAdapter adapter = (CommentListAdapter) target;
                Object tag = view.getTag();
                VoteCommentItem item;
                if (tag instanceof VoteCommentItem) {
                    item = (VoteCommentItem) tag;
                } else {
                    item = null;
                }
                if (item != null) {
                    boolean loggedIn = UserSession.isLoggedIn();
                    // The adapter's context must be a VoteCommentActivity.
                    VoteCommentActivity activity = (VoteCommentActivity) adapter.context;
                    if (!loggedIn) {
                        SignInNavigator.start(activity, null, false, 6);
                    } else {
                        VoteComment replyComment = item.replyComment;
                        boolean liked;
                        String commentId;
                        if (!TextUtils.isEmpty(replyComment != null ? replyComment.getCommentId() : null)) {
                            VoteComment likedReply = item.replyComment;
                            liked = likedReply != null ? likedReply.getCurrentUserIsLike() : false;
                            VoteComment replyForId = item.replyComment;
                            if (replyForId != null) {
                                commentId = replyForId.getCommentId();
                            } else {
                                commentId = null;
                            }
                        } else {
                            // getCurrentUserIsLike is used directly as a boolean here, and
                            // item.comment must be non-null.
                            liked = item.comment.getCurrentUserIsLike();
                            commentId = item.comment.getCommentId();
                        }
                        VoteCommentViewModel viewModel = (VoteCommentViewModel) activity.viewModel.getValue();
                        boolean like = !liked;
                        VoteCommentResultLambda onResult = new VoteCommentResultLambda(1, item, activity);
                        // As in case 13, a null or empty comment id launches nothing, though the
                        // event below is still logged.
                        if (!TextUtils.isEmpty(commentId)) {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    new SubmitCommentVote(onResult, like, viewModel, commentId, null));
                        }
                    }
                    Analytics.track("Comment_like_click");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                AccountDeleteConfirmActivity activity = (AccountDeleteConfirmActivity) target;
                // Deletes the account using the email, phone and feedback_content extras from the
                // activity's intent. A missing extra is sent as an empty string, because no value
                // is checked here. The result goes to a MultiBranchLambda of kind 25.
                ProfileViewModel viewModel = (ProfileViewModel) activity.profileViewModel.getValue();
                String emailExtra = activity.getIntent().getStringExtra("email");
                String email = emailExtra == null ? "" : emailExtra;
                String phoneExtra = activity.getIntent().getStringExtra("phone");
                String phone = phoneExtra == null ? "" : phoneExtra;
                String feedbackExtra = activity.getIntent().getStringExtra("feedback_content");
                String feedback = feedbackExtra == null ? "" : feedbackExtra;
                MultiBranchLambda onResult = new MultiBranchLambda(25, activity);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new DeleteAccountJob(onResult, viewModel, email, phone, feedback, null));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
