/*
 * Routes one click from many screens, lists and dialogs to the action chosen by an integer case id
 * fixed at construction. Each listener carries two objects, owner and payload, whose types depend
 * on the case. Usually they are the screen or view holder that created the listener and the data
 * item or adapter it acts on. onClick casts both, runs that case's action (navigation, analytics
 * events, selection updates, share or report requests), then hands the view to the click
 * auto-tracking helper. Any throwable raised along the way is rethrown unchanged through
 * sneakyThrow.
 */
package app.clicks;

import app.analytics.EventParamCollector;
import app.binding.BindingHolder;
import app.binding.ErrorStateBinding;
import app.binding.FragmentBinding;
import app.binding.PageLayoutBinding;
import ui.adapters.BannerListAdapter;
import ui.adapters.BannerListViewHolder;
import ui.adapters.ItemViewHolder;
import app.interaction.CommentItem;
import app.logging.LogUtils;
import app.logging.SignInNavigator;
import app.holder.ComponentHolder;
import app.profile.menu.MenuItems;
import app.util.ViewFinder;
import app.course.ui.BannerAdapter;
import app.course.ui.BannerViewHolder;
import app.course.ui.InstructorCourseAdapter;
import app.course.ui.InstructorViewHolder;
import app.course.ui.MultiTypeAdapter;
import app.course.ApiOptionsBuilder;
import app.deeplink.DeepLinkRouter;
import ui.dialog2.OptionListDialog;
import app.dispatch.CallbackDispatcher;
import app.forms.FormItemsBinding;
import databinding.ActTopicChooseBinding;
import config.AppConfig;
import utils.ToastUtils;
import app.home2.HomeClickAction;
import app.home2.HomeFragment;
import app.dispatch2.MultiBranchLambda;
import logs.LogBuffer;
import app.launcher.IntentLauncher;
import app.list.adapters.OptionListAdapter;
import app.list.adapters.OptionViewHolder;
import app.list.adapters.ProvinceViewHolder;
import app.list.adapters.RegionViewHolder;
import eltezo.ui.PlayerCallback;
import app.post.ui.AvatarCommentHolder;
import app.post.ui.BaseViewHolder;
import app.post.ui.CommentAdapter2;
import app.post.ui.ConstraintViewHolder;
import app.post.ui.GoodsViewHolder;
import app.post.ui.ImageGridAdapter;
import app.post.ui.PlayerViewHolder;
import app.post.ui.PostDetailAdapter;
import app.post.ui.PostFeedAdapter;
import click.ItemClickHandler;
import app.post.ui.PostDetailViewHolder;
import app.post.ui.PreviewLambda;
import app.post.ui.RelatedItemViewHolder;
import app.post.ui.ViewBindingHolder;
import postmodel.ShareReportCoroutine;
import app.post.DialogClickListener;
import app.post.PostActivityCallback;
import app.post.CommentDeleteConfirm;
import app.home.ProductAdapter;
import app.home.ProductViewHolder;
import app.privacy.dialog.PolicyDialog;
import app.review.ui.StarRatingAdapter;
import app.review.ui.StarViewHolder;
import app.metronome.ui.PopupDialog;
import app.metronome.ui.SelectorAdapter;
import app.navigation.PostShareHandler;
import app.share.ShareDialog;
import app.share.ShareItem;
import util.PreferenceStore;
import topic.TopicAdapter;
import app.profile.ReportUserRequest;
import app.user.ui.ReportUserResultHandler;
import app.common2.AppUtils2;
import app.common2.UserSession;
import app.vote.ReportCommentCoroutine;
import voteui.ReportVoteResultHandler;


import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import app.listeners.CommentActionListener;
import tuples.Pair2;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.R;
import com.garlavio.data.ActivityPopup;
import com.garlavio.data.Banners;
import com.garlavio.data.BaseResult;
import com.garlavio.data.Comment;
import com.garlavio.data.Course;
import com.garlavio.data.CourseVideo;
import com.garlavio.data.Goods;
import com.garlavio.data.Instructor;
import com.garlavio.data.Post;
import com.garlavio.data.PostDetail;
import com.garlavio.data.PostDetailResult;
import com.garlavio.data.Product;
import com.garlavio.data.Topic;
import com.garlavio.eltezo.ElteZoStandardView;
import com.garlavio.image.pages.ImagePreviewActivity;
import com.garlavio.post.pages.CommentActivity;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.post.viewmodel.PostViewModel;
import com.garlavio.post.views.PostEditTextLayout;
import com.garlavio.product.ProductDetailActivity;
import com.garlavio.product.pages.ReportVoteActivity;
import com.garlavio.product.viewmodels.ReportVoteViewModel;
import com.garlavio.study.pages.CourseHistoryActivity;
import com.garlavio.study.pages.CourseHomeActivity;
import com.garlavio.topic.pages.TopicChooseActivity;
import com.garlavio.user.pages.AccountInfoActivity;
import com.garlavio.user.pages.ChangePasswordActivity;
import com.garlavio.user.pages.ReportUserActivity;
import com.garlavio.user.pages.ResetPasswordInputEmailActivity;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.viewmodels.ReportUserViewModel;
import com.garlavio.video.pages.VideoActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds no state beyond its three final fields, so one instance can stay attached to a view and
 * serve every click; per-click state lives in the owner and payload objects it points to.
 */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Case selector read by the switch in onClick; 0 through 28 have their own branches, and any
     * other value falls through to the star-rating branch.
     */
    public final int id;

    /**
     * First context object; the branch chosen by id casts it, for example to a dialog, view
     * holder, adapter, activity, Context, LongRef or ActivityResultLauncher. A wrong type surfaces
     * as ClassCastException on click, not at construction.
     */
    public final Object owner;

    /**
     * Second context object, cast per branch like owner; depending on the case it is a data
     * record, an adapter, a view holder, a list, a String array or a dialog.
     */
    public final Object payload;

    /**
     * Stores the values without checking them; type and null checks happen only when onClick runs
     * the matching branch.
     */
    public SwitchClickListener(Object owner, int id, Object payload) {
        this.id = id;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // The try covers the whole dispatch so the catch at the end can pass on whatever a branch
        // raises, including checked exceptions from calls such as JSONObject.put.
        try {
            int caseId = this.id;
            Object owner = this.owner;
            Object payload = this.payload;
            // Branches that finish normally break out of the switch, so control reaches the
            // tracking call below; branches that throw an UninitializedPropertyAccessException
            // skip tracking.
            switch (caseId) {
                case 0:
                    // Popup dialog branch: routes to the popup's redirect target, logs the click
                    // event and closes the dialog.
                    ActivityPopupDialog activityPopupDialog = (ActivityPopupDialog) owner;
                    // Fails with an exception naming the parameter when the cast owner is null;
                    // each branch checks its cast objects the same way before using them.
                    Intrinsics.checkNotNullParameter(activityPopupDialog, "this$0");
                    ActivityPopup activityPopup = (ActivityPopup) payload;
                    Intrinsics.checkNotNullParameter(activityPopup, "$data");
                    // The route uses the dialog's host activity and the popup's redirect type and
                    // target; the other arguments are left to DeepLinkRouter's defaults.
                    DeepLinkRouter.routeWithDefaults(DeepLinkRouter.instance, activityPopupDialog.hostActivity, activityPopup.getRedirectType(), activityPopup.getRedirectTarget(), null, false, null, null, 248);
                    EventParamCollector.logEvent(new Bundle(), "Star_popup_click");
                    // The dialog is cancelled only after routing and event logging have been
                    // requested; the event carries an empty Bundle.
                    activityPopupDialog.cancel();
                    break;
                case 1:
                    // Course banner branch: maps the holder's adapter position onto a real banner
                    // and hands it to the adapter's listener.
                    BannerViewHolder bannerViewHolder = (BannerViewHolder) owner;
                    Intrinsics.checkNotNullParameter(bannerViewHolder, "this$0");
                    BannerAdapter bannerAdapter = (BannerAdapter) payload;
                    Intrinsics.checkNotNullParameter(bannerAdapter, "this$1");
                    // getBindingAdapterPosition gives the holder's position in this adapter, or -1
                    // when the holder is no longer bound.
                    int bannerPosition = bannerViewHolder.getBindingAdapterPosition();
                    int bannerCount = bannerAdapter.banners.size();
                    // The modulo wraps positions past the end back into the list, e.g. position 7
                    // with 3 banners gives index 1. A holder with no position reports -1, and -1 %
                    // 3 is -1 in Java, so the range check below drops that click.
                    int bannerIndex = bannerPosition % bannerCount;
                    if (bannerIndex >= 0 && bannerIndex < bannerAdapter.banners.size()) {
                        Banners.Banner banner = (Banners.Banner) bannerAdapter.banners.get(bannerIndex);
                        ((Function1) bannerAdapter.listener).invoke(banner);
                    }
                    break;
                case 2:
                    // Instructor page course branch: opens the course screen for the tapped
                    // course, then logs Course_click with the course's details.
                    InstructorCourseAdapter instructorCourseAdapter = (InstructorCourseAdapter) owner;
                    Intrinsics.checkNotNullParameter(instructorCourseAdapter, "this$0");
                    Instructor.InstructorCourse instructorCourse = (Instructor.InstructorCourse) payload;
                    // Reading the static field triggers class initialization.
                    int courseHomeStable = CourseHomeActivity.$stable;
                    Context requireContext = instructorCourseAdapter.host.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    // The course is opened by its mentor course id with "instructorpage" as the
                    // entry source; requireContext throws if the host is not attached.
                    ApiOptionsBuilder.openCourse(requireContext, null, instructorCourse.getMentorCourseId(), "instructorpage", 2);
                    Bundle courseBundle = new Bundle();
                    String mentorCourseTitle = instructorCourse.getMentorCourseTitle();
                    // This empty string is both the fallback for a null title and the starting
                    // value of the instrument text further down.
                    String instrumentText = "";
                    if (mentorCourseTitle == null) {
                        mentorCourseTitle = instrumentText;
                    }
                    courseBundle.putString("course_name", mentorCourseTitle);
                    String mentorCoursePayLevel = instructorCourse.getMentorCoursePayLevel();
                    if (mentorCoursePayLevel == null) {
                        mentorCoursePayLevel = null;
                    } else {
                        // Locale.ROOT keeps the lower-casing independent of the device language,
                        // so the comparison below is not affected by locale-specific case rules.
                        String lowerCase = mentorCoursePayLevel.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        mentorCoursePayLevel = lowerCase;
                    }
                    String freeLowerCase = "Free".toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(freeLowerCase, "toLowerCase(...)");
                    // Case-insensitive match against "free": a pay level of "FREE" lowers to
                    // "free" and logs "Free"; any other value, or null, logs "Not free".
                    courseBundle.putString("course_value", Intrinsics.areEqual(mentorCoursePayLevel, freeLowerCase) ? "Free" : "Not free");
                    String mentorCourseInstrument = instructorCourse.getMentorCourseInstrument();
                    if (mentorCourseInstrument != null) {
                        instrumentText = mentorCourseInstrument;
                    }
                    courseBundle.putString("course_instrument", instrumentText);
                    String mentorCourseLessonType = instructorCourse.getMentorCourseLessonType();
                    String levelText = "";
                    if (mentorCourseLessonType != null) {
                        levelText = mentorCourseLessonType;
                    }
                    courseBundle.putString("course_level", levelText);
                    // Progress goes into the bundle as the learned percentage taken straight from
                    // the course record.
                    courseBundle.putInt("course_progress", instructorCourse.getMentorCourseLearnedPercentage());
                    EventParamCollector.logEvent(courseBundle, "Course_click");
                    break;
                case 3:
                    // Browse history branch: starts the tapped video from the history screen and
                    // logs Course_lesson_click with the lesson's details.
                    MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) owner;
                    Intrinsics.checkNotNullParameter(multiTypeAdapter, "this$0");
                    InstructorViewHolder instructorViewHolder = (InstructorViewHolder) payload;
                    int videoStable = VideoActivity.$stable;
                    // The adapter's items are read at the holder's current position; the same
                    // lookup is repeated below to fill the event bundle.
                    CourseVideo courseVideo = (CourseVideo) ((List) multiTypeAdapter.items).get(instructorViewHolder.getBindingAdapterPosition());
                    // The adapter's source is cast to the history activity, which starts the
                    // video; "profile_browsehistory" records where the video was opened from.
                    IntentLauncher.startVideo((CourseHistoryActivity) multiTypeAdapter.source, courseVideo, "profile_browsehistory");
                    Bundle lessonBundle = new Bundle();
                    CourseVideo lessonVideo = (CourseVideo) ((List) multiTypeAdapter.items).get(instructorViewHolder.getBindingAdapterPosition());
                    String videoTitle = lessonVideo.getVideoTitle();
                    if (videoTitle == null) {
                        videoTitle = "";
                    }
                    lessonBundle.putString("lesson_name", videoTitle);
                    // Unlike the course branch, free status here comes from a boolean, so no
                    // string comparison is needed.
                    lessonBundle.putString("lesson_value", lessonVideo.getVideoIsFree() ? "Free" : "Not free");
                    String instrumentName = lessonVideo.getInstrumentName();
                    if (instrumentName == null) {
                        instrumentName = "";
                    }
                    lessonBundle.putString("lesson_instrument", instrumentName);
                    String lessonType = lessonVideo.getLessonType();
                    if (lessonType == null) {
                        lessonType = "";
                    }
                    lessonBundle.putString("lesson_level", lessonType);
                    lessonBundle.putInt("lesson_progress", lessonVideo.getVideoProcessPercentage());
                    EventParamCollector.logEvent(lessonBundle, "Course_lesson_click");
                    break;
                case 4:
                    int introStable = CourseHomeActivity.$stable;
                    // Course home branch: shows the course intro in the subtitle view and hides
                    // the label view.
                    CourseHomeActivity courseHomeActivity = (CourseHomeActivity) owner;
                    Intrinsics.checkNotNullParameter(courseHomeActivity, "this$0");
                    Course course = (Course) payload;
                    Intrinsics.checkNotNullParameter(course, "$data");
                    FragmentBinding fragmentBinding = courseHomeActivity.binding;
                    // A null binding means the activity's binding was never assigned; both checks
                    // throw UninitializedPropertyAccessException naming "binding" instead of going
                    // on.
                    if (fragmentBinding != null) {
                        ((TextView) fragmentBinding.subtitleView).setText(course.getCourseIntro());
                        FragmentBinding labelBinding = courseHomeActivity.binding;
                        if (labelBinding != null) {
                            ((TextView) labelBinding.label).setVisibility(View.GONE);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 5:
                    // Product list branch: passes the product at the holder's position to the
                    // adapter's click action.
                    ProductAdapter productAdapter = (ProductAdapter) owner;
                    Intrinsics.checkNotNullParameter(productAdapter, "this$0");
                    ProductViewHolder productViewHolder = (ProductViewHolder) payload;
                    ((Function1) productAdapter.clickAction).invoke(productAdapter.products.get(productViewHolder.getBindingAdapterPosition()));
                    break;
                case 6:
                    int playerStable = ElteZoStandardView.$stable;
                    // Player back branch: the tap leaves full screen when the player is in full
                    // screen, and otherwise closes the activity found from the context.
                    ElteZoStandardView playerView = (ElteZoStandardView) owner;
                    Intrinsics.checkNotNullParameter(playerView, "this$0");
                    Context context = (Context) payload;
                    Intrinsics.checkNotNullParameter(context, "$context");
                    if (playerView.fullScreen) {
                        playerView.exitFullScreen();
                    } else {
                        // findActivity may return null, for example for a context not tied to an
                        // activity; then nothing is finished.
                        Activity hostActivity = ViewFinder.findActivity(context);
                        if (hostActivity != null) {
                            hostActivity.finish();
                        }
                    }
                    // Every registered player callback gets onAttach after either path, so
                    // listeners run whether the tap left full screen or finished the activity.
                    for (PlayerCallback playerCallback : (ArrayList<PlayerCallback>) playerView.listeners) {
                        playerCallback.onAttach();
                    }
                    break;
                case 7:
                    int topicStable = TopicChooseActivity.$stable;
                    // Topic chooser branch: removes the topic when it is already selected, and
                    // otherwise adds it to both the selected adapter and the selected list while
                    // fewer than three topics are chosen.
                    TopicChooseActivity topicChooseActivity = (TopicChooseActivity) owner;
                    Intrinsics.checkNotNullParameter(topicChooseActivity, "this$0");
                    Topic topic = (Topic) payload;
                    List<Topic> list = topicChooseActivity.selectedTopics;
                    // Membership is tested with the clicked view's tag, while removal and addition
                    // use the payload topic.
                    if (CollectionsKt.contains(list, view.getTag())) {
                        topicChooseActivity.removeTopic(topic);
                    } else if (list.size() > 2) {
                    } else {
                        // Reached only when fewer than three topics are selected; with three
                        // already in the list, the empty branch above does nothing, which caps the
                        // selection at three.
                        TopicAdapter topicAdapter = topicChooseActivity.selectedAdapter;
                        if (topicAdapter != null) {
                            List<Topic> adapterTopics = topicAdapter.topics;
                            // The contains checks keep repeated taps from inserting the same topic
                            // twice in the adapter or in the list.
                            if (!adapterTopics.contains(topic)) {
                                ArrayList trees = LogBuffer.entries;
                                LogUtils.log("Topic add");
                                adapterTopics.add(topic);
                                // The insertion notice uses the last index, matching the add at
                                // the end; e.g. with two topics shown, the new one is announced at
                                // index 2.
                                topicAdapter.notifyItemInserted(adapterTopics.size() - 1);
                            }
                            // The recycler height is updated after the adapter insert, and the
                            // selected count after the topic has joined the list.
                            topicChooseActivity.updateRecyclerHeight();
                            if (!list.contains(topic)) {
                                list.add(topic);
                            }
                            topicChooseActivity.updateSelectedCount();
                            ActTopicChooseBinding formItemsBinding = topicChooseActivity.binding;
                            if (formItemsBinding != null) {
                                FlexboxLayout flexboxLayout = formItemsBinding.rootView;
                                int topicChildCount = flexboxLayout.getChildCount();
                                int childIndex = 0;
                                // Scans the layout's children for the one tagged with this topic
                                // and gives it the selected background; children with non-topic
                                // tags are skipped, and the scan stops at the first match.
                                while (true) {
                                    if (childIndex >= topicChildCount) {
                                        break;
                                    }
                                    View childAt = flexboxLayout.getChildAt(childIndex);
                                    Object tag = childAt.getTag();
                                    Topic chosenTopic = tag instanceof Topic ? (Topic) tag : null;
                                    if (chosenTopic != null) {
                                        if (chosenTopic.equals(topic)) {
                                            childAt.setBackgroundResource(R.drawable.bg_topic);
                                            break;
                                        }
                                    }
                                    childIndex++;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedAdapter");
                            throw null;
                        }
                    }
                    break;
                case 8:
                    // Home banner branch: the same wrap-around lookup as the course banner branch,
                    // using the home adapter's banner list and listener.
                    ui.adapters.BannerViewHolder homeBannerHolder = (ui.adapters.BannerViewHolder) owner;
                    Intrinsics.checkNotNullParameter(homeBannerHolder, "this$0");
                    ui.adapters.BannerAdapter homeBannerAdapter = (ui.adapters.BannerAdapter) payload;
                    Intrinsics.checkNotNullParameter(homeBannerAdapter, "this$1");
                    int homeBannerPosition = homeBannerHolder.getBindingAdapterPosition();
                    int homeBannerCount = homeBannerAdapter.banners.size();
                    int homeBannerIndex = homeBannerPosition % homeBannerCount;
                    if (homeBannerIndex >= 0 && homeBannerIndex < homeBannerAdapter.banners.size()) {
                        Banners.Banner homeBanner = homeBannerAdapter.banners.get(homeBannerIndex);
                        homeBannerAdapter.listener.invoke(homeBanner);
                    }
                    break;
                case 9:
                    // Home product branch: forwards the position itself, boxed as an Integer, to
                    // the adapter's home click action instead of the item.
                    ui.adapters.ProductViewHolder homeProductHolder = (ui.adapters.ProductViewHolder) owner;
                    Intrinsics.checkNotNullParameter(homeProductHolder, "this$0");
                    MultiTypeAdapter productListAdapter = (MultiTypeAdapter) payload;
                    Intrinsics.checkNotNullParameter(productListAdapter, "this$1");
                    int productPosition = homeProductHolder.getBindingAdapterPosition();
                    // A position of -1, or one at or past the item count, does nothing, so a tap
                    // on a row that has been recycled or removed is ignored.
                    if (productPosition >= 0 && productPosition < ((ArrayList) productListAdapter.items).size()) {
                        ((HomeClickAction) productListAdapter.source).invoke(Integer.valueOf(productPosition));
                        break;
                    }
                    break;
                case 10:
                    // Banner list branch: wraps the position onto the banner list by modulo and
                    // passes the banner to the adapter's listener; the range check drops the
                    // negative remainder that position -1 produces.
                    BannerListViewHolder bannerListViewHolder = (BannerListViewHolder) owner;
                    Intrinsics.checkNotNullParameter(bannerListViewHolder, "this$0");
                    BannerListAdapter bannerListAdapter = (BannerListAdapter) payload;
                    Intrinsics.checkNotNullParameter(bannerListAdapter, "this$1");
                    int listBannerPosition = bannerListViewHolder.getBindingAdapterPosition();
                    int listBannerCount = bannerListAdapter.banners.size();
                    int listBannerIndex = listBannerPosition % listBannerCount;
                    if (listBannerIndex >= 0 && listBannerIndex < bannerListAdapter.banners.size()) {
                        Banners.Banner listBanner = bannerListAdapter.banners.get(listBannerIndex);
                        bannerListAdapter.listener.invoke(listBanner);
                    }
                    break;
                case 11:
                    // Item branch: like the home product branch, but it forwards the item object
                    // at the position rather than the index.
                    ItemViewHolder itemViewHolder = (ItemViewHolder) owner;
                    Intrinsics.checkNotNullParameter(itemViewHolder, "this$0");
                    MultiTypeAdapter itemListAdapter = (MultiTypeAdapter) payload;
                    Intrinsics.checkNotNullParameter(itemListAdapter, "this$1");
                    int itemPosition = itemViewHolder.getBindingAdapterPosition();
                    if (itemPosition >= 0) {
                        ArrayList items = (ArrayList) itemListAdapter.items;
                        if (itemPosition < items.size()) {
                            ((HomeClickAction) itemListAdapter.source).invoke(items.get(itemPosition));
                            break;
                        }
                    }
                    break;
                case 12:
                    // Avatar comment branch: opens the reply thread that the tapped row belongs
                    // to.
                    AvatarCommentHolder avatarCommentHolder = (AvatarCommentHolder) owner;
                    Intrinsics.checkNotNullParameter(avatarCommentHolder, "this$0");
                    CommentAdapter2 commentAdapter2 = (CommentAdapter2) payload;
                    Intrinsics.checkNotNullParameter(commentAdapter2, "this$1");
                    int commentPosition = avatarCommentHolder.getBindingAdapterPosition();
                    if (commentPosition >= 0) {
                        List comments = commentAdapter2.comments;
                        if (commentPosition < comments.size()) {
                            // Walk back to the nearest comment that is a first-level reply.
                            for (int commentIndex = commentPosition - 1; -1 < commentIndex; commentIndex--) {
                                // The search starts one row above the tapped row; a first-level
                                // reply has reply set and replyReply null. If no earlier row
                                // matches, for example when the tapped row is at position 0,
                                // nothing is opened.
                                CommentItem commentItem = (CommentItem) comments.get(commentIndex);
                                if (commentItem.replyReply == null && commentItem.reply != null) {
                                    commentAdapter2.listener.openReply(commentItem);
                                    break;
                                }
                            }
                        }
                    }
                    break;
                case 13:
                    // Post detail branch: starts the adapter's current player, if one is set, and
                    // hides the tapped holder's cover image.
                    PostDetailAdapter postDetailAdapter = (PostDetailAdapter) owner;
                    Intrinsics.checkNotNullParameter(postDetailAdapter, "this$0");
                    PostDetailViewHolder postViewHolder2 = (PostDetailViewHolder) payload;
                    Intrinsics.checkNotNullParameter(postViewHolder2, "this$1");
                    ElteZoStandardView currentPlayer = postDetailAdapter.currentPlayer;
                    if (currentPlayer != null) {
                        currentPlayer.binding.videoPlayer.startPlay();
                    }
                    // The cover is hidden even when no player is set, so in this branch the tap
                    // always removes it.
                    postViewHolder2.binding.coverImage.setVisibility(View.GONE);
                    break;
                case 14:
                    // Goods branch: wraps the position onto the goods list by modulo and passes
                    // the goods item to the adapter's source callback.
                    GoodsViewHolder goodsViewHolder = (GoodsViewHolder) owner;
                    Intrinsics.checkNotNullParameter(goodsViewHolder, "this$0");
                    MultiTypeAdapter goodsListAdapter = (MultiTypeAdapter) payload;
                    Intrinsics.checkNotNullParameter(goodsListAdapter, "this$1");
                    int goodsPosition = goodsViewHolder.getBindingAdapterPosition();
                    List goodsList = (List) goodsListAdapter.items;
                    int goodsCount = goodsList.size();
                    int goodsIndex = goodsPosition % goodsCount;
                    if (goodsIndex >= 0 && goodsIndex < goodsList.size()) {
                        ((MultiBranchLambda) goodsListAdapter.source).invoke((Goods) goodsList.get(goodsIndex));
                    }
                    break;
                case 15:
                    // Image grid branch: opens the full-screen image preview at the tapped image,
                    // with shared-element transitions from the post's visible image views.
                    ImageGridAdapter imageGridAdapter = (ImageGridAdapter) owner;
                    Intrinsics.checkNotNullParameter(imageGridAdapter, "this$0");
                    ConstraintViewHolder constraintViewHolder = (ConstraintViewHolder) payload;
                    // With no image click callback set, the tap has no effect.
                    ItemClickHandler imageCallback = imageGridAdapter.imageClickCallback;
                    if (imageCallback != null) {
                        String url = imageGridAdapter.imageUrls.get(constraintViewHolder.getBindingAdapterPosition());
                        Intrinsics.checkNotNullParameter(url, "url");
                        PostFeedAdapter postFeedAdapter = imageCallback.adapter;
                        // The callback carries the feed adapter and the post's holder; the
                        // holder's position picks the post whose images are shown.
                        PlayerViewHolder playerViewHolder = (PlayerViewHolder) ((BaseViewHolder) imageCallback.holder);
                        Post post = postFeedAdapter.posts.get(playerViewHolder.getBindingAdapterPosition());
                        RecyclerView.LayoutManager layoutManager = playerViewHolder.binding.imageList.getLayoutManager();
                        if (layoutManager != null) {
                            ArrayList transitionPairs = new ArrayList();
                            int layoutChildCount = layoutManager.getChildCount();
                            // Each child index of the image list's layout manager is used as an
                            // index into the post's cover URL list. That URL becomes the child's
                            // transition name, and the view is paired with it for the transition.
                            for (int childPosition = 0; childPosition < layoutChildCount; childPosition++) {
                                View child = layoutManager.getChildAt(childPosition);
                                if (child != null) {
                                    View coverView = child.findViewById(R.id.post_iv_cover);
                                    List<String> postCoverImageUrls = post.getPostCoverImageUrls();
                                    // When the post has no cover URLs, the transition name is set
                                    // to null.
                                    coverView.setTransitionName(postCoverImageUrls == null ? null : postCoverImageUrls.get(childPosition));
                                    transitionPairs.add(new Pair(coverView, coverView.getTransitionName()));
                                }
                            }
                            int previewStable = ImagePreviewActivity.$stable;
                            Activity feedActivity = postFeedAdapter.activity;
                            List<String> coverImageUrls = post.getPostCoverImageUrls();
                            // The URLs are copied into a new list for the preview; with no URLs
                            // the preview gets an empty list.
                            ArrayList coverUrls = coverImageUrls != null ? new ArrayList<>(coverImageUrls) : new ArrayList<>();
                            List<String> indexUrls = post.getPostCoverImageUrls();
                            // The preview starts at the tapped URL; indexOf gives -1 when the URL
                            // is not in the list, and 0 is used when the list is null.
                            int startIndex = indexUrls == null ? 0 : indexUrls.indexOf(url);
                            Pair[] pairs = (Pair[]) transitionPairs.toArray(new Pair[0]);
                            // The pairs array is copied before it is passed, so the launcher gets
                            // its own array of transition pairs.
                            IntentLauncher.startImagePreviewWithTransitions(feedActivity, coverUrls, startIndex, false, Arrays.copyOf(pairs, pairs.length));
                            break;
                        }
                    }
                    break;
                case 16:
                    // Related image branch: wraps the position onto the URL list and passes the
                    // chosen URL, the whole list and the holder's image view to the preview
                    // callback.
                    RelatedItemViewHolder relatedItemViewHolder = (RelatedItemViewHolder) owner;
                    Intrinsics.checkNotNullParameter(relatedItemViewHolder, "this$0");
                    MultiTypeAdapter relatedListAdapter = (MultiTypeAdapter) payload;
                    Intrinsics.checkNotNullParameter(relatedListAdapter, "this$1");
                    int relatedPosition = relatedItemViewHolder.getBindingAdapterPosition();
                    List imageUrlList = (List) relatedListAdapter.items;
                    int imageCount = imageUrlList.size();
                    int imageIndex = relatedPosition % imageCount;
                    if (imageIndex >= 0 && imageIndex < imageUrlList.size()) {
                        ((PreviewLambda) relatedListAdapter.source).invoke((String) imageUrlList.get(imageIndex), imageUrlList, relatedItemViewHolder.binding.image);
                    }
                    break;
                case 17:
                    // Selector branch: records the tapped row as selected, redraws every row so
                    // the old mark is cleared, then reports the new index to the adapter's
                    // callback.
                    SelectorAdapter selectorAdapter = (SelectorAdapter) owner;
                    Intrinsics.checkNotNullParameter(selectorAdapter, "this$0");
                    selectorAdapter.selectedIndex = ((ViewBindingHolder) payload).getBindingAdapterPosition();
                    selectorAdapter.notifyDataSetChanged();
                    ((Function1) ((Lambda) selectorAdapter.callback)).invoke(selectorAdapter.selectedIndex);
                    break;
                case 18:
                    // Home header branch: opens the product detail screen for the product on the
                    // header pager's current page.
                    HomeFragment homeFragment = (HomeFragment) owner;
                    Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                    PageLayoutBinding pageLayoutBinding = homeFragment.binding;
                    if (pageLayoutBinding != null) {
                        // The current page index picks from the payload product list; an index
                        // outside the list, or a fragment not attached to an activity, leaves the
                        // tap without effect.
                        int currentItem = ((ViewPager2) pageLayoutBinding.header).getCurrentItem();
                        if (currentItem >= 0) {
                            List productList = (List) payload;
                            if (currentItem < productList.size()) {
                                int productStable = ProductDetailActivity.$stable;
                                FragmentActivity fragmentActivity = homeFragment.getActivity();
                                if (fragmentActivity != null) {
                                    AppConfig.openProductDetail(fragmentActivity, ((Product) productList.get(currentItem)).getProductId());
                                    break;
                                }
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    break;
                case 19:
                    // Comment menu branch: opens a delete confirmation for the comment, then
                    // closes the popup that offered the option.
                    Intrinsics.checkNotNullParameter((CommentActionListener) owner, "$callback");
                    Intrinsics.checkNotNullParameter((PopupDialog) payload, "this$0");
                    // A value of 21 in the callback's kind field selects the CommentActivity flow.
                    // Any other value treats the target as a PostActivity. Both flows log the same event
                    // and build the same confirmation dialog.
                    if (((CommentActionListener) owner).kind != 21) {
                        EventParamCollector.logEvent(new Bundle(), "Comment_delete_click");
                        PostActivity postActivity = (PostActivity) ((CommentActionListener) owner).target;
                        PolicyDialog postDialog = new PolicyDialog(postActivity, 3);
                        postDialog.setMessage(R.string.text_sure_to_delete_comment);
                        postDialog.setTitle(R.string.text_delete_dynamic);
                        postDialog.setSecondaryButton(R.string.text_cancel, false);
                        postDialog.setPrimaryButton(R.string.text_confirm, true);
                        postDialog.setPrimaryListener(new DialogClickListener(postDialog, 1));
                        // The comment to act on comes from the callback's payload field and is carried
                        // by the secondary listener. It is cast to Comment here and to CommentItem
                        // in the other branch.
                        postDialog.setSecondaryListener(new CommentDeleteConfirm(postDialog, (Comment) ((CommentActionListener) owner).payload, postActivity, 23));
                        postDialog.show();
                    } else {
                        EventParamCollector.logEvent(new Bundle(), "Comment_delete_click");
                        CommentActivity commentActivity = (CommentActivity) ((CommentActionListener) owner).target;
                        PolicyDialog commentDialog = new PolicyDialog(commentActivity, 3);
                        commentDialog.setMessage(R.string.text_sure_to_delete_comment);
                        commentDialog.setTitle(R.string.text_delete_dynamic);
                        commentDialog.setSecondaryButton(R.string.text_cancel, false);
                        commentDialog.setPrimaryButton(R.string.text_confirm, true);
                        commentDialog.setPrimaryListener(new CallbackDispatcher(16, commentDialog));
                        commentDialog.setSecondaryListener(new CommentDeleteConfirm(commentDialog, (CommentItem) ((CommentActionListener) owner).payload, commentActivity, 22));
                        commentDialog.show();
                    }
                    ((PopupDialog) payload).cancel();
                    break;
                case 20:
                    int postStable = PostActivity.$stable;
                    // Post share branch: the owner is a mutable holder for the time of the last
                    // accepted tap, shared across clicks on this listener.
                    Ref.LongRef lastClick = (Ref.LongRef) owner;
                    PostActivity sharingActivity = (PostActivity) payload;
                    Intrinsics.checkNotNullParameter(sharingActivity, "this$0");
                    // Ignore repeated taps within one second.
                    if (System.currentTimeMillis() - lastClick.element > 1000L) {
                        // With no post detail yet, no share UI opens, but the request further down
                        // still runs.
                        PostDetail postDetail = sharingActivity.postDetail;
                        if (postDetail != null) {
                            // Nickname, content text, post time and first image are each read
                            // afresh from the view model's comment live data; a null result or
                            // null data leaves that value null, or empty for the content.
                            PostDetailResult postDetailResult = (PostDetailResult) sharingActivity.getViewModel().commentLiveData.getValue();
                            PostDetail data;
                            String userNickName;
                            if (postDetailResult != null && (data = postDetailResult.getData()) != null) {
                                userNickName = data.getUserNickName();
                            } else {
                                userNickName = null;
                            }
                            PostDetailResult contentResult = (PostDetailResult) sharingActivity.getViewModel().commentLiveData.getValue();
                            String shareContent = "";
                            PostDetail contentData;
                            String contentText;
                            if (contentResult != null && (contentData = contentResult.getData()) != null && (contentText = contentData.getContentText()) != null) {
                                shareContent = contentText;
                            }
                            String shareTitle;
                            if (postDetail.isVideo()) {
                                String videoTemplate = sharingActivity.getString(R.string.text_share_praise_video_uploaded);
                                Intrinsics.checkNotNullExpressionValue(videoTemplate, "getString(...)");
                                // The template gets the nickname as its only argument;
                                // String.format renders a null nickname as the text "null".
                                shareTitle = String.format(videoTemplate, Arrays.copyOf(new Object[]{userNickName}, 1));
                            } else {
                                String postTemplate = sharingActivity.getString(R.string.text_share_praise_uploaded);
                                Intrinsics.checkNotNullExpressionValue(postTemplate, "getString(...)");
                                shareTitle = String.format(postTemplate, Arrays.copyOf(new Object[]{userNickName}, 1));
                            }
                            PostDetailResult timeResult = (PostDetailResult) sharingActivity.getViewModel().commentLiveData.getValue();
                            PostDetail timeData;
                            String postTimeText;
                            if (timeResult == null || (timeData = timeResult.getData()) == null) {
                                postTimeText = null;
                            } else {
                                Long postTime = timeData.getPostTime();
                                if (postTime == null) {
                                    postTimeText = null;
                                } else {
                                    long longValue = postTime;
                                    Context timeContext = sharingActivity.getBinding().rootLayout.getContext();
                                    Intrinsics.checkNotNullExpressionValue(timeContext, "getContext(...)");
                                    postTimeText = AppUtils2.formatTimeAgo(timeContext, longValue);
                                }
                            }
                            // The subject is built from the title, a newline and the relative post
                            // time.
                            String shareSubject = PreferenceStore.concat(shareTitle, "\n", postTimeText);
                            PostDetailResult imageResult = (PostDetailResult) sharingActivity.getViewModel().commentLiveData.getValue();
                            PostDetail imageData;
                            String firstImageUrl;
                            if (imageResult == null || (imageData = imageResult.getData()) == null) {
                                firstImageUrl = null;
                            } else {
                                List<String> imageUrls = imageData.getImageUrls();
                                if (imageUrls == null) {
                                    firstImageUrl = null;
                                } else {
                                    // Only the first image is used, and an empty list gives null.
                                    firstImageUrl = !imageUrls.isEmpty() ? imageUrls.get(0) : null;
                                }
                            }
                            // The region string "CN" selects the in-app share dialog; every other
                            // region uses the system share sheet with a text link.
                            if (Intrinsics.areEqual(MenuItems.region, "CN")) {
                                // The first list holds six share targets. The second list holds
                                // only copy link when isPostLoaded is true, and otherwise copy
                                // link plus two more actions. PostShareHandler receives the
                                // content, subject, first image and post detail.
                                ShareDialog shareDialog = new ShareDialog(sharingActivity, CollectionsKt.listOf(new ShareItem[]{new ShareItem(R.drawable.ic_service_wechat_momnet, R.string.replace_label_share_to_wechat_moments), new ShareItem(R.drawable.ic_wx_2, R.string.replace_label_share_to_wechat_chat), new ShareItem(R.drawable.ic_microblog, R.string.replace_label_share_to_weibo), new ShareItem(R.drawable.ic_qq, R.string.replace_label_share_to_qq), new ShareItem(R.drawable.ic_share_save_picture, R.string.text_save_to_album), new ShareItem(R.drawable.ic_app, R.string.text_save_to_app)}), sharingActivity.getViewModel().isPostLoaded ? CollectionsKt.listOf(new ShareItem(R.drawable.ic_copy, R.string.text_copy_link)) : CollectionsKt.listOf(new ShareItem[]{new ShareItem(R.drawable.ic_copy, R.string.text_copy_link), new ShareItem(R.drawable.ic_share_report, R.string.rep_report_tip_title), new ShareItem(R.drawable.ic_ear_edit, R.string.text_change_mobile_fiddle)}), new PostShareHandler(sharingActivity, shareContent, shareSubject, firstImageUrl, postDetail, 1));
                                shareDialog.show();
                            } else {
                                String sharedPostId = postDetail.getPostId();
                                // A null post id becomes an empty string so the link can still be
                                // formatted.
                                if (sharedPostId == null) {
                                    sharedPostId = "";
                                }
                                LocaleListCompat applicationLocales = AppCompatDelegate.getApplicationLocales();
                                String languageTag;
                                // The language comes from the first app-specific locale, or from
                                // the device default when none is set; e.g. an app locale of en-US
                                // puts "en-US" in the link path.
                                if (!applicationLocales.isEmpty() && applicationLocales.size() != 0) {
                                    Locale locale = applicationLocales.get(0);
                                    Intrinsics.checkNotNull(locale);
                                    languageTag = locale.toLanguageTag();
                                } else {
                                    languageTag = Locale.getDefault().toLanguageTag();
                                }
                                Intrinsics.checkNotNullExpressionValue(languageTag, "let(...)");
                                // The link path is the base address, the language tag, then
                                // community/post/ and the post id.
                                String postLink = String.format("%s/%s/community/post/%s", Arrays.copyOf(new Object[]{"https://community.example", languageTag, sharedPostId}, 3));
                                // The body is the post's content text followed by a newline, a
                                // space and the link.
                                String bodyText = shareContent + "\n " + postLink;
                                Intrinsics.checkNotNullParameter(shareSubject, "subText");
                                Intrinsics.checkNotNullParameter(bodyText, "bodyText");
                                Intent shareIntent = new Intent("android.intent.action.SEND");
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra("android.intent.extra.SUBJECT", shareSubject);
                                shareIntent.putExtra("android.intent.extra.TEXT", bodyText);
                                // A chooser with a null title lets the user pick the receiving app
                                // from the system sheet.
                                Intent chooser = Intent.createChooser(shareIntent, null);
                                Intrinsics.checkNotNullExpressionValue(chooser, "createChooser(...)");
                                sharingActivity.startActivity(chooser);
                            }
                        }
                        // This request runs after either share path, and also when the post detail
                        // is missing, but only if the activity has a post id; its result goes to a
                        // PostActivityCallback.
                        PostViewModel viewModel = sharingActivity.getViewModel();
                        String reportPostId = sharingActivity.postId;
                        PostActivityCallback postActivityCallback = new PostActivityCallback(sharingActivity, 9);
                        viewModel.getClass();
                        if (reportPostId != null) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("postId", reportPostId);
                            // The request body is a JSON object with the single key postId;
                            // JSONObject.put declares a checked exception, which the catch below
                            // passes on.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareReportCoroutine(postActivityCallback, viewModel, jsonObject, null));
                        }
                        // The time is stored only for accepted taps, so taps inside the one-second
                        // window neither share nor extend the window.
                        lastClick.element = System.currentTimeMillis();
                        break;
                    }
                    break;
                case 21:
                    int layoutStable = PostEditTextLayout.$stable;
                    // Post input branch: a signed-out user is sent to the sign-in screen; a
                    // signed-in user has the login tip hidden and the keyboard opened.
                    Context layoutContext = (Context) owner;
                    Intrinsics.checkNotNullParameter(layoutContext, "$context");
                    PostEditTextLayout postEditTextLayout = (PostEditTextLayout) payload;
                    Intrinsics.checkNotNullParameter(postEditTextLayout, "this$0");
                    if (!UserSession.isLoggedIn()) {
                        int signInStable = SignInActivity.$stable;
                        SignInNavigator.launch(layoutContext, null, false, 6);
                        break;
                    } else {
                        postEditTextLayout.getBinding().loginTip.setVisibility(View.GONE);
                        postEditTextLayout.showKeyboard();
                        break;
                    }
                case 22:
                    // Option list branch: when the tapped radio button's row is not already
                    // selected, it checks the button, moves the selection and redraws the new and
                    // the old row.
                    OptionListAdapter optionListAdapter = (OptionListAdapter) owner;
                    Intrinsics.checkNotNullParameter(optionListAdapter, "this$0");
                    OptionViewHolder optionViewHolder = (OptionViewHolder) payload;
                    // A tapped view that is not a radio button ends the branch with no change.
                    CompoundButton radioButton = view instanceof AppCompatRadioButton ? (AppCompatRadioButton) view : null;
                    if (radioButton != null) {
                        if (optionListAdapter.selectedPosition != optionViewHolder.getBindingAdapterPosition()) {
                            radioButton.setChecked(true);
                            int previousPosition = optionListAdapter.selectedPosition;
                            optionListAdapter.selectedPosition = optionViewHolder.getBindingAdapterPosition();
                            optionListAdapter.notifyItemChanged(optionListAdapter.selectedPosition);
                            // The old row is redrawn only if it is a valid index; e.g. a previous
                            // selection of -1 redraws only the new row.
                            if (previousPosition >= 0 && previousPosition < optionListAdapter.items.size()) {
                                optionListAdapter.notifyItemChanged(previousPosition);
                                break;
                            }
                        }
                    }
                    break;
                case 23:
                    // Province branch: moves the adapter's selection to the tapped row and redraws
                    // the row that was selected before; tapping the row that is already selected
                    // does nothing.
                    OptionListAdapter provinceAdapter = (OptionListAdapter) owner;
                    Intrinsics.checkNotNullParameter(provinceAdapter, "this$0");
                    ProvinceViewHolder provinceViewHolder = (ProvinceViewHolder) payload;
                    Intrinsics.checkNotNullParameter(provinceViewHolder, "$holder");
                    if (provinceAdapter.selectedPosition != provinceViewHolder.getBindingAdapterPosition()) {
                        int previousProvince = provinceAdapter.selectedPosition;
                        provinceAdapter.selectedPosition = provinceViewHolder.getBindingAdapterPosition();
                        provinceAdapter.notifyItemChanged(previousProvince);
                        break;
                    }
                    break;
                case 24:
                    // Region branch: the same selection move as the province branch, for a region
                    // holder.
                    OptionListAdapter regionAdapter = (OptionListAdapter) owner;
                    Intrinsics.checkNotNullParameter(regionAdapter, "this$0");
                    RegionViewHolder regionViewHolder = (RegionViewHolder) payload;
                    Intrinsics.checkNotNullParameter(regionViewHolder, "$holder");
                    if (regionAdapter.selectedPosition != regionViewHolder.getBindingAdapterPosition()) {
                        int previousRegion = regionAdapter.selectedPosition;
                        regionAdapter.selectedPosition = regionViewHolder.getBindingAdapterPosition();
                        regionAdapter.notifyItemChanged(previousRegion);
                        break;
                    }
                    break;
                case 25:
                    int passwordStable = ChangePasswordActivity.$stable;
                    // Password branch: starts the reset-password-by-email screen through the
                    // launcher passed in as owner, which receives that screen's result, and logs
                    // Forgotpassword_click with the entrance name.
                    ActivityResultLauncher resetLauncher = (ActivityResultLauncher) owner;
                    ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) payload;
                    Intrinsics.checkNotNullParameter(changePasswordActivity, "this$0");
                    resetLauncher.launch(new Intent(changePasswordActivity, ResetPasswordInputEmailActivity.class));
                    Bundle forgotBundle = new Bundle();
                    forgotBundle.putString("entrance_name", "passwordchangepage");
                    EventParamCollector.logEvent(forgotBundle, "Forgotpassword_click");
                    break;
                case 26:
                    int reportUserStable = ReportUserActivity.$stable;
                    // User report branch: submits the reason chosen in the selector adapter as a
                    // report on the activity's user.
                    ReportUserActivity reportUserActivity = (ReportUserActivity) owner;
                    Intrinsics.checkNotNullParameter(reportUserActivity, "this$0");
                    String[] reasons = (String[]) payload;
                    SelectorAdapter userAdapter = reportUserActivity.adapter;
                    if (userAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    } else if (userAdapter.selectedIndex != -1) {
                        ((ReportUserViewModel) reportUserActivity.viewModel.getValue()).reportReason = reasons[reportUserActivity.adapter.selectedIndex];
                        // Reached only when a reason is selected; a selected index of -1 ends the
                        // branch without a request. The reason is taken from the payload array at
                        // the selected index and stored on the view model before loading is shown.
                        ToastUtils.showLoading(reportUserActivity);
                        ReportUserViewModel reportUserViewModel = (ReportUserViewModel) reportUserActivity.viewModel.getValue();
                        String reportedUserId = reportUserActivity.userId;
                        if (reportedUserId != null) {
                            ReportUserResultHandler reportUserResultHandler = new ReportUserResultHandler(reportUserActivity, 1);
                            reportUserViewModel.getClass();
                            // An empty user id or reason skips the network request and calls the
                            // result handler at once with a new BaseResult; otherwise the request
                            // runs in the view model's coroutine scope and reports to the same
                            // handler.
                            if (TextUtils.isEmpty(reportedUserId)) {
                                reportUserResultHandler.invoke(new BaseResult());
                                break;
                            } else if (TextUtils.isEmpty(reportUserViewModel.reportReason)) {
                                reportUserResultHandler.invoke(new BaseResult());
                                break;
                            } else {
                                BuildersKt.launch(ViewModelKt.getViewModelScope(reportUserViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportUserRequest(reportedUserId, reportUserViewModel, reportUserResultHandler, null));
                                break;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("userId");
                            throw null;
                        }
                    }
                    break;
                case 27:
                    // Gender branch: applies the choice from the option dialog to the account form
                    // and closes the dialog.
                    ComponentHolder componentHolder = (ComponentHolder) owner;
                    // The dialog's binding field holds the option adapter whose selection is read
                    // here.
                    OptionListAdapter genderAdapter = (OptionListAdapter) ((OptionListDialog) payload).binding;
                    int genderPosition = genderAdapter.selectedPosition;
                    Pair2 gender;
                    // A negative selection means no choice, so both the stored gender and the
                    // field text become null.
                    if (genderPosition >= 0) {
                        gender = (Pair2) genderAdapter.items.get(genderPosition);
                    } else {
                        gender = null;
                    }
                    AccountInfoActivity accountInfoActivity = (AccountInfoActivity) componentHolder.target;
                    accountInfoActivity.selectedGender = gender;
                    BindingHolder bindingHolder = accountInfoActivity.binding;
                    if (bindingHolder != null) {
                        ((EditText) ((FormItemsBinding) bindingHolder.subtitle).contentView).setText(gender != null ? (String) gender.second : null);
                        // The save button is refreshed after the new gender is stored and shown,
                        // and the dialog closes only after that.
                        accountInfoActivity.updateSaveButton();
                        ((OptionListDialog) payload).cancel();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 28:
                    int reportVoteStable = ReportVoteActivity.$stable;
                    // Comment report branch: the same flow as the user report branch, with the
                    // reason stored on the vote view model and the activity's comment id as the
                    // target.
                    ReportVoteActivity reportVoteActivity = (ReportVoteActivity) owner;
                    Intrinsics.checkNotNullParameter(reportVoteActivity, "this$0");
                    String[] voteReasons = (String[]) payload;
                    SelectorAdapter voteAdapter = reportVoteActivity.adapter;
                    if (voteAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    } else if (voteAdapter.selectedIndex != -1) {
                        ((ReportVoteViewModel) reportVoteActivity.viewModel.getValue()).reason = voteReasons[reportVoteActivity.adapter.selectedIndex];
                        ToastUtils.showLoading(reportVoteActivity);
                        ReportVoteViewModel reportVoteViewModel = (ReportVoteViewModel) reportVoteActivity.viewModel.getValue();
                        String reportedCommentId = reportVoteActivity.commentId;
                        if (reportedCommentId != null) {
                            ReportVoteResultHandler reportVoteResultHandler = new ReportVoteResultHandler(reportVoteActivity, 1);
                            reportVoteViewModel.getClass();
                            // An empty comment id or reason calls the handler with a new
                            // BaseResult instead of launching ReportCommentCoroutine.
                            if (TextUtils.isEmpty(reportedCommentId)) {
                                reportVoteResultHandler.invoke(new BaseResult());
                                break;
                            } else if (TextUtils.isEmpty(reportVoteViewModel.reason)) {
                                reportVoteResultHandler.invoke(new BaseResult());
                                break;
                            } else {
                                BuildersKt.launch(ViewModelKt.getViewModelScope(reportVoteViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportCommentCoroutine(reportedCommentId, reportVoteViewModel, reportVoteResultHandler, null));
                                break;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("commentId");
                            throw null;
                        }
                    }
                    break;
                default:
                    // Star rating branch, used for every id without its own case: the rating
                    // becomes the tapped position plus one, e.g. the third star at position 2
                    // gives a rating of 3, and all rows are redrawn.
                    StarViewHolder starViewHolder = (StarViewHolder) owner;
                    Intrinsics.checkNotNullParameter(starViewHolder, "this$0");
                    StarRatingAdapter starRatingAdapter = (StarRatingAdapter) payload;
                    Intrinsics.checkNotNullParameter(starRatingAdapter, "this$1");
                    int starPosition = starViewHolder.getBindingAdapterPosition();
                    // Position -1, from a holder no longer bound to the adapter, leaves the rating
                    // unchanged.
                    if (starPosition >= 0) {
                        starRatingAdapter.rating = starPosition + 1;
                        starRatingAdapter.notifyDataSetChanged();
                        break;
                    }
                    break;
            }
            // Runs after every branch that ends in break, so the clicked view is reported to the
            // auto-track helper only once that branch's action is done.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // The same throwable object is rethrown without wrapping, so callers see its original
            // type and stack trace.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as those from JSONObject.put) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast has no effect and the original throwable propagates;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
