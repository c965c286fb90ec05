/*
 * Routes clicks from many screens through one View.OnClickListener. The int action picks a branch,
 * and owner and payload are cast to whatever that branch needs: a holder with its adapter, an
 * activity with a data object, or a dialog with one of its entries. The branches toggle filters,
 * like or open options for reviews, pick album media, record quiz answers, change review sorting,
 * run searches, file reports and open the store page. Each cast happens only when the click
 * arrives, so the action given to the constructor must match the objects passed with it. Every
 * branch except the default one calls SensorsDataAutoTrackHelper.trackViewOnClick on each path
 * that does not throw.
 */
package app.review.ui;

import databinding.ActivitySearchBinding;
import com.google.gson.Gson;

import app.home.flow.DialogActionHandler;

import kotlin.collections.CollectionsKt;

import androidx.recyclerview.widget.RecyclerView;


import kotlin.jvm.internal.TypeIntrinsics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.user.ui.ActionHandler;

import album.callbacks.AlbumResultHandler;
import app.album.adapter.AlbumAdapter;
import app.album.data.AlbumItem;
import app.album.data.MediaItem;
import app.analytics.AnalyticsLogger;
import app.binding.CommentItemBinding;
import app.challenge.banner.ChallengeAdapter;
import app.challenge.banner.PlaceholderViewHolder;
import app.common2.AppUtils2;
import app.common2.UserSession;
import app.course.list.ButtonListAdapter;
import app.course.list.ButtonViewHolder;
import app.course.ui.LessonAdapter;
import app.course.ui.MultiTypeAdapter;
import goods.GoodsGridViewHolder;
import app.groups.GroupNavigator;
import app.holder2.SessionHolder;
import logs.LogBuffer;
import app.metronome.ui.SelectorAdapter;
import app.options.OptionAdapter;
import app.list.adapters.OptionViewHolder;
import photo.PhotoViewHolder;
import app.picker.PickerDialog;
import app.picker.PickerOption;
import util.PreferenceStore;
import app.review.dialog.SpecPickerDialog;
import model.FilterItem;
import app.review.main.ReportReviewResultHandler;
import app.review.main.ReviewDialogConfirm;
import app.review.media.ReportReviewJob;
import utils.ToastUtils;
import app.util.AppUtils;
import ui.binding.BindingHolder;
import ui.dialog2.OptionListDialog;
import widgets.IndexTitlePair;

import com.garlavio.album.viewmodels.AlbumViewModel;
import com.garlavio.data.BaseResult;
import com.garlavio.data.Challenge;
import com.garlavio.data.Group;
import com.garlavio.data.Product;
import com.garlavio.data.Question;
import com.garlavio.data.RecommendedKeyword;
import com.garlavio.data.Review;
import com.garlavio.data.User;
import com.garlavio.data.VersionUpdateInfo;
import com.garlavio.group.pages.GroupActivity;
import com.garlavio.guide.viewmodels.GuideViewModel;
import com.garlavio.product.review.pages.AddReviewActivity;
import com.garlavio.product.review.pages.ReportReviewActivity;
import com.garlavio.product.review.pages.ReviewMainActivity;
import com.garlavio.product.review.services.ReviewService;
import com.garlavio.product.review.viewmodels.ReportReviewViewModel;
import com.garlavio.search.pages.SearchActivity;
import com.garlavio.settings.SettingsActivity;
import com.garlavio.user.pages.SignInRouterActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Shared click listener; {@code action} selects how {@code owner} and {@code payload} are handled. */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick. Values 0 to 18 have their own cases, and any other value falls
     * through to the PickerDialog branch.
     */
    public final int action;
    /**
     * First object of the pair. Its type depends on action: a ClickableViewHolder for 0, a
     * ReviewViewHolder for 1, a Context for 2 and a SearchActivity for 12.
     */
    public final Object owner;
    /**
     * Second object, cast per branch: a FilterAdapter for 0, a Review for 1 and 2, and a String
     * array of report reasons for 6.
     */
    public final Object payload;

    public DispatchClickListener(Object owner, int action, Object payload) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Empty-string fallback. Case 8 uses it for a missing group id, case 10 uses it as the
        // answer string when nothing is selected, and case 12 uses it for a missing keyword in
        // analytics.
        String str = "";
        // Filled only in case 5, with the first spec's values, and at that point tag holds the
        // same list.
        List<String> values = null;
        // This null value is passed to Intrinsics.areEqual in case 2 when no user info exists. Case 5 uses it
        // to hold the spec values.
        Object tag = null;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.action) {
            case 0:
                {
                    RecyclerView.ViewHolder clickableViewHolder = (ClickableViewHolder) owner;
                    Intrinsics.checkNotNullParameter(clickableViewHolder, "this$0");
                    FilterAdapter filterAdapter = (FilterAdapter) payload;
                    Intrinsics.checkNotNullParameter(filterAdapter, "this$1");
                    // The position is checked against both ends of items. A detached holder
                    // (negative) or an index past the end changes nothing, and the click is still
                    // tracked.
                    int position = clickableViewHolder.getBindingAdapterPosition();
                    if (position >= 0) {
                        ArrayList items = filterAdapter.items;
                        if (position < items.size()) {
                            ((FilterItem) items.get(position)).selected = !((FilterItem) items.get(position)).selected;
                            filterAdapter.notifyItemChanged(position);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 1:
                {
                    ReviewViewHolder reviewViewHolder = (ReviewViewHolder) owner;
                    Review review = (Review) payload;
                    Context context = reviewViewHolder.binding.root.getContext();
                    // A user who is not logged in gets AppUtils.newLoaderConfig(context).load()
                    // instead of the like request, and the context is asserted non-null first.
                    if (!UserSession.isLoggedIn()) {
                        Intrinsics.checkNotNull(context);
                        AppUtils.newLoaderConfig(context).load();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else {
                        // The service is asked for the opposite of the current like state, so an
                        // already liked review is sent is_like false. This branch does not change
                        // the Review's own like flag.
                        boolean evaluateLike = review.isEvaluateLike();
                        // The like request goes to ReviewService through startService as extras:
                        // action "like", the review id and the new state.
                        Intent intent = new Intent(context, (Class<?>) ReviewService.class);
                        intent.putExtra("action", "like");
                        intent.putExtra("review_id", review.getId());
                        intent.putExtra("is_like", !evaluateLike);
                        context.startService(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                    return;
                }
            case 2:
                {
                    Review review2 = (Review) payload;
                    Context context2 = (Context) owner;
                    Intrinsics.checkNotNull(context2);
                    ArrayList options;
                    // The author of the review gets a single option, other users get two
                    build: {
                        // A review with no user id skips the ownership check and falls through to
                        // the two-option menu.
                        if (review2.getUserId() != null) {
                            String userId = review2.getUserId();
                            // When the in-memory user info is empty, the cached JSON under the
                            // "user" key is parsed with Gson and stored back into
                            // UserSession.userInfo. A parse failure is logged and leaves
                            // UserSession.userInfo as it was, and that field is then read again.
                            User.UserInfo userInfo = UserSession.userInfo;
                            if (userInfo == null) {
                                String cached = PreferenceStore.readString(null, "defaultMMKV(...)", "user", "", 2);
                                if (TextUtils.isEmpty(cached)) {
                                    userInfo = null;
                                } else {
                                    try {
                                        UserSession.userInfo = new Gson().fromJson(cached, User.UserInfo.class);
                                    } catch (Exception e) {
                                        ArrayList entries = LogBuffer.entries;
                                        LogBuffer.logger.error(e);
                                    }
                                    userInfo = UserSession.userInfo;
                                }
                            }
                            // When no user info can be found, the comparison fails and the review
                            // is treated as another user's, so two options are built.
                            if (Intrinsics.areEqual(userId, userInfo != null ? userInfo.getUserId() : tag)) {
                                IndexTitlePair[] pairs = new IndexTitlePair[1];
                                String string = context2.getString(2131886314);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                pairs[0] = new IndexTitlePair(2131231132, string);
                                options = CollectionsKt.arrayListOf(pairs);
                                break build;
                            }
                        }
                        IndexTitlePair[] pairs = new IndexTitlePair[2];
                        String string = context2.getString(2131886858);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        pairs[0] = new IndexTitlePair(2131231629, string);
                        String string2 = context2.getString(2131886166);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        pairs[1] = new IndexTitlePair(2131231066, string2);
                        options = CollectionsKt.arrayListOf(pairs);
                    }
                    // The built options and a DialogActionHandler (action 7, carrying the review)
                    // are passed to OptionListDialog, which is shown at once.
                    DialogActionHandler actionHandler = new DialogActionHandler(context2, 7, review2);
                    new OptionListDialog(context2, options, actionHandler).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 3:
                {
                    AlbumItem albumItem = (AlbumItem) owner;
                    AlbumAdapter albumAdapter = (AlbumAdapter) payload;
                    Intrinsics.checkNotNullParameter(albumAdapter, "this$0");
                    ArrayList mediaList = albumAdapter.selectedItems;
                    AlbumViewModel viewModel = albumAdapter.viewModel;
                    MediaItem file = albumItem.item;
                    AlbumResultHandler onItemClick = albumAdapter.onItemClick;
                    // Images and videos exclude each other. For a non-null image, a positive sum
                    // of countSelected() and videoSelectedCount stops the click. For a video or a
                    // null file, a positive sum of countUnselected() and imagesSelectedCount stops
                    // it.
                    if (file != null && !file.isVideo()) {
                        if (albumAdapter.countSelected() + viewModel.videoSelectedCount > 0) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        // At the limit, a file not yet chosen is refused and onItemClick receives
                        // the limit. For example, with imagesLimitedCount 9 and countUnselected()
                        // at 9, tapping a new image passes 9, while tapping one already in
                        // mediaList goes on to deselect it.
                        if (albumAdapter.countUnselected() >= viewModel.imagesLimitedCount && !CollectionsKt.contains(mediaList, file)) {
                            onItemClick.invoke(viewModel.imagesLimitedCount);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                    } else {
                        if (albumAdapter.countUnselected() + viewModel.imagesSelectedCount > 0) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        // Same limit rule for videos, using countSelected() against
                        // videosLimitedCount, and onItemClick receives videosLimitedCount.
                        if (albumAdapter.countSelected() >= viewModel.videosLimitedCount && !CollectionsKt.contains(mediaList, file)) {
                            onItemClick.invoke(viewModel.videosLimitedCount);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                    }
                    // A file already in mediaList is removed. Otherwise a non-null file is
                    // added. Either change calls d over 0 to items.size() with "state", covering
                    // every row and not just the tapped one.
                    boolean contains = CollectionsKt.contains(mediaList, file);
                    AlbumAdapter observable = albumAdapter;
                    List items = albumAdapter.items;
                    if (contains) {
                        TypeIntrinsics.asMutableCollection(mediaList);
                        mediaList.remove(file);
                        observable.notifyItemRangeChanged(0, items.size(), "state");
                    } else if (file != null) {
                        mediaList.add(file);
                        observable.notifyItemRangeChanged(0, items.size(), "state");
                    }
                    // onAddClick receives the tapped album item on every path that passes the
                    // limit checks, even when a null file left mediaList unchanged.
                    albumAdapter.onAddClick.invoke(albumItem);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 4:
                {
                    MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) owner;
                    Intrinsics.checkNotNullParameter(multiTypeAdapter, "this$0");
                    RecyclerView.ViewHolder goodsGridViewHolder = (GoodsGridViewHolder) payload;
                    // The holder position indexes first directly. A position outside that list is ignored.
                    int goodsPosition = goodsGridViewHolder.getBindingAdapterPosition();
                    // MultiTypeAdapter fields change role by action. Here items is the list and
                    // source is the Function1 callback. In case 9, items is itself the callback.
                    // In case 17, source is the list and items is an ActionHandler.
                    List goodsItems = (List) multiTypeAdapter.items;
                    if (goodsPosition >= 0 && goodsPosition < goodsItems.size()) {
                        Object item = goodsItems.get(goodsPosition);
                        ((Function1) (Lambda) multiTypeAdapter.source).invoke(item);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 5:
                {
                    Product product = (Product) owner;
                    Intrinsics.checkNotNullParameter(product, "$product");
                    AddReviewActivity addReviewActivity = (AddReviewActivity) payload;
                    Intrinsics.checkNotNullParameter(addReviewActivity, "this$0");
                    // Only the first spec is read. A null spec list, a null first spec, or null or
                    // empty values for that spec end the click with tracking only.
                    List<Product.Spec> specs = product.getSpecs();
                    Product.Spec spec;
                    Collection specValues;
                    if (specs != null && (spec = specs.get(0)) != null) {
                        specValues = spec.getValues();
                    } else {
                        specValues = null;
                    }
                    if (specValues != null && !specValues.isEmpty()) {
                        List<Product.Spec> specs2 = product.getSpecs();
                        if (specs2 != null) {
                            Product.Spec spec2 = specs2.get(0);
                            if (spec2 != null) {
                                values = spec2.getValues();
                                tag = values;
                            }
                        }
                        Intrinsics.checkNotNull(tag);
                        // The picker opens only for two or more values. With exactly one value,
                        // nothing is shown.
                        if (values.size() > 1) {
                            String str2 = addReviewActivity.specValue;
                            Iterable values2 = product.getSpecs().get(0).getValues();
                            Intrinsics.checkNotNull(values2);
                            // The values are copied into a new ArrayList sized by
                            // collectionSizeOrDefault (the collection size, or 10 for a plain
                            // Iterable) and then copied again by toMutableList, so the dialog gets
                            // a list separate from the product's.
                            int size = CollectionsKt.collectionSizeOrDefault(values2, 10);
                            ArrayList arrayList = new ArrayList<>(size);
                            for (String value : (Iterable<String>) values2) {
                                arrayList.add(value);
                            }
                            ArrayList list = (ArrayList) CollectionsKt.toMutableList(arrayList);
                            // SpecPickerDialog starts from the activity's current specValue and is
                            // given a ReviewDialogConfirm built from the product and the activity.
                            ReviewDialogConfirm reviewDialogConfirm = new ReviewDialogConfirm(product, addReviewActivity);
                            new SpecPickerDialog(addReviewActivity, str2, list, reviewDialogConfirm).show();
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 6:
                {
                    ReportReviewActivity reportReviewActivity = (ReportReviewActivity) owner;
                    Intrinsics.checkNotNullParameter(reportReviewActivity, "this$0");
                    String[] strArr = (String[]) payload;
                    SelectorAdapter selectorAdapter = reportReviewActivity.adapter;
                    // An unset lateinit adapter throws here instead of returning. The same check
                    // repeats before the index is read again.
                    if (selectorAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // A selectedIndex of -1 means no reason is chosen, so no loading indicator or
                    // report starts.
                    if (selectorAdapter.selectedIndex == -1) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else {
                        Lazy lazyViewModel = reportReviewActivity.viewModel;
                        ReportReviewViewModel reportViewModel = (ReportReviewViewModel) lazyViewModel.getValue();
                        SelectorAdapter selectorAdapter2 = reportReviewActivity.adapter;
                        if (selectorAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // The chosen index picks the reason text from payload. For example, index
                        // 2 of a four-entry array stores its third string in the view model.
                        reportViewModel.reason = strArr[selectorAdapter2.selectedIndex];
                        // Loading is shown before the checks below, so the result handler runs
                        // even on the early failure paths.
                        ToastUtils.showLoading(reportReviewActivity);
                        ReportReviewViewModel reportViewModel2 = (ReportReviewViewModel) lazyViewModel.getValue();
                        long reviewId = reportReviewActivity.reviewId;
                        ReportReviewResultHandler resultHandler = new ReportReviewResultHandler(reportReviewActivity, 1);
                        reportViewModel2.getClass();
                        // A reviewId of 0 or an empty reason skips the job and hands the handler a
                        // new default BaseResult right away. Otherwise ReportReviewJob is launched
                        // in the view model's scope with the id, the view model and the handler.
                        if (reviewId == 0L) {
                            resultHandler.invoke(new BaseResult());
                        } else if (TextUtils.isEmpty(reportViewModel2.reason)) {
                            resultHandler.invoke(new BaseResult());
                        } else {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(reportViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportReviewJob(reviewId, reportViewModel2, resultHandler, null));
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                    return;
                }
            case 7:
                {
                    ReviewMainActivity reviewMainActivity = (ReviewMainActivity) owner;
                    Intrinsics.checkNotNullParameter(reviewMainActivity, "this$0");
                    LinearLayout linearLayout = (LinearLayout) payload;
                    // The chosen sort is compared with the tapped view's tag, and tapping the
                    // current sort only tracks the click. On the other path the tag must be
                    // non-null, because toString() is called on it.
                    if (Intrinsics.areEqual(reviewMainActivity.selectedSort, view.getTag())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else {
                        reviewMainActivity.selectedSort = view.getTag().toString();
                        // Both the sort menu and the mask are hidden, and the navigation bar turns white.
                        linearLayout.setVisibility(View.GONE);
                        CommentItemBinding notificationBindModel = reviewMainActivity.binding;
                        if (notificationBindModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        notificationBindModel.maskView.setVisibility(View.GONE);
                        reviewMainActivity.getWindow().setNavigationBarColor(Color.WHITE);
                        // When the adapter exists, old reviews are cleared and the list is redrawn
                        // before loadReviews(false) is called with selectedSort already updated. A
                        // null adapter skips the clearing but still loads.
                        ReviewAdapter reviewListAdapter = reviewMainActivity.getFilterAdapter();
                        if (reviewListAdapter != null) {
                            reviewListAdapter.reviews.clear();
                            reviewListAdapter.notifyDataSetChanged();
                        }
                        reviewMainActivity.loadReviews(false);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                    return;
                }
            case 8:
                {
                    SessionHolder sessionHolder = (SessionHolder) owner;
                    Group group = (Group) payload;
                    // The context comes from the session's root view and is asserted non-null
                    // before navigation.
                    Context context3 = sessionHolder.session.rootView.getContext();
                    Intrinsics.checkNotNull(context3);
                    String str3 = group.getGroupId();
                    // A group without an id is opened with the empty string, while the group name
                    // is passed as is and may be null.
                    GroupNavigator.openGroup(context3, str3 != null ? str3 : str, group.getGroupName());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 9:
                {
                    MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) owner;
                    Intrinsics.checkNotNullParameter(multiTypeAdapter2, "this$0");
                    Group group2 = (Group) payload;
                    ((Function1) multiTypeAdapter2.items).invoke(group2);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 10:
                {
                    RecyclerView.ViewHolder bindingHolder = (BindingHolder) owner;
                    LessonAdapter lessonAdapter = (LessonAdapter) payload;
                    Intrinsics.checkNotNullParameter(lessonAdapter, "this$0");
                    // answer holds option indexes from getBindingAdapterPosition(). Each one indexes
                    // getQuestionAnswerOptionList when the string is built.
                    int index = bindingHolder.getBindingAdapterPosition();
                    Question question = (Question) lessonAdapter.source;
                    // Only Boolean.TRUE counts as multiple choice, so a null isMultiple is handled
                    // as single choice.
                    boolean multiple = Intrinsics.areEqual(question.isMultiple(), Boolean.TRUE);
                    Set answer = (LinkedHashSet) lessonAdapter.items;
                    // Multiple choice toggles the index and redraws that row. Single choice
                    // replaces the set with the index and redraws both the previous first entry
                    // and the new one, so moving from option 1 to option 3 refreshes rows 1 and 3.
                    if (multiple) {
                        if (answer.contains(index)) {
                            answer.remove(index);
                        } else {
                            answer.add(index);
                        }
                        lessonAdapter.notifyItemChanged(index);
                    } else {
                        Integer num = (Integer) CollectionsKt.firstOrNull(answer);
                        answer.clear();
                        answer.add(index);
                        if (num != null) {
                            lessonAdapter.notifyItemChanged(num);
                        }
                        lessonAdapter.notifyItemChanged(index);
                    }
                    // Answer ids are joined in the set's insertion order with a bar after each,
                    // and the final bar is removed. For example, picking options 0 and then 2,
                    // with ids a and c, gives "a|c", and an empty set leaves str empty.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (Number number : (Set<Number>) answer) {
                        int answerIndex = number.intValue();
                        stringBuffer.append(question.getQuestionAnswerOptionList().get(answerIndex).getAnswerId());
                        stringBuffer.append("|");
                    }
                    if (stringBuffer.length() > 0) {
                        str = StringsKt.removeRange(stringBuffer, stringBuffer.length() - 1, stringBuffer.length()).toString();
                    }
                    Integer sortOrder = question.getSortOrder();
                    // sortOrder is 1-based and becomes a 0-based key, with a null sortOrder
                    // counting as 1. So sortOrder 3 stores under key 2.
                    int questionIndex = (sortOrder != null ? sortOrder.intValue() : 1) - 1;
                    GuideViewModel guideViewModel = (GuideViewModel) lessonAdapter.secondary;
                    guideViewModel.getClass();
                    Intrinsics.checkNotNullParameter(str, "string");
                    Integer key = questionIndex;
                    // The answer string is cached in courseCache under that key and also posted to
                    // bannerData as a (key, string) Pair. setValue requires the main thread, which
                    // a click callback runs on.
                    guideViewModel.courseCache.put(key, str);
                    MutableLiveData bannerData = guideViewModel.bannerData;
                    Integer pairKey = questionIndex;
                    bannerData.setValue(new Pair(pairKey, str));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 11:
                {
                    RecyclerView.ViewHolder buttonViewHolder = (ButtonViewHolder) owner;
                    ButtonListAdapter buttonListAdapter = (ButtonListAdapter) payload;
                    Intrinsics.checkNotNullParameter(buttonListAdapter, "this$0");
                    // Same bounds rule as case 0: the listener receives the item only when the
                    // position lies inside list.
                    int position2 = buttonViewHolder.getBindingAdapterPosition();
                    if (position2 >= 0) {
                        List list = buttonListAdapter.list;
                        if (position2 < list.size()) {
                            ((Function1) buttonListAdapter.listener).invoke(list.get(position2));
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 12:
                {
                    SearchActivity searchActivity = (SearchActivity) owner;
                    Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                    RecommendedKeyword recommendedKey = (RecommendedKeyword) payload;
                    ActivitySearchBinding notificationBindFollowDeclaration = searchActivity.binding;
                    if (notificationBindFollowDeclaration == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A null keyword fills the search box with an empty string, but performSearch
                    // still receives the raw value, which may be null.
                    String keywordContent = recommendedKey.getKeywordContent();
                    if (keywordContent == null) {
                        keywordContent = "";
                    }
                    notificationBindFollowDeclaration.searchInput.setText(keywordContent);
                    searchActivity.performSearch(recommendedKey.getKeywordContent());
                    // Analytics receives the keyword id and text, each replaced by an empty string
                    // when null, under the event Search_hot_click.
                    Bundle bundle = new Bundle();
                    String keywordId = recommendedKey.getKeywordId();
                    if (keywordId == null)
                        keywordId = "";
                    bundle.putString("searchword_id", keywordId);
                    String keywordContent2 = recommendedKey.getKeywordContent();
                    if (keywordContent2 == null)
                        keywordContent2 = str;
                    bundle.putString("searchword_hotword", keywordContent2);
                    AnalyticsLogger.logEvent(bundle, "Search_hot_click");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 13:
                {
                    OptionListDialog optionListDialog = (OptionListDialog) owner;
                    Intrinsics.checkNotNullParameter(optionListDialog, "this$0");
                    IndexTitlePair item = (IndexTitlePair) payload;
                    Intrinsics.checkNotNullParameter(item, "$item");
                    ((Function2) (Lambda) optionListDialog.callback).invoke(item, optionListDialog);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 14:
                {
                    SpecPickerDialog specPickerDialog = (SpecPickerDialog) owner;
                    Intrinsics.checkNotNullParameter(specPickerDialog, "this$0");
                    String str5 = (String) payload;
                    Intrinsics.checkNotNullParameter(str5, "$item");
                    ((Function2) (Lambda) specPickerDialog.callback).invoke(str5, specPickerDialog);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 15:
                {
                    SettingsActivity settingsActivity = (SettingsActivity) owner;
                    Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                    // The event is logged before any attempt to open the store, so it counts even
                    // when nothing opens.
                    AnalyticsLogger.logEvent(new Bundle(), "Newversion_click");
                    // The store details intent is built from this app's package name. Anything
                    // thrown while starting it, including an unset application, is caught. The
                    // fallback opens the payload's play URL when it is non-empty, and a null
                    // payload or URL means nothing opens.
                    String packageName = settingsActivity.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    try {
                        Intent intent2 = new Intent();
                        intent2.setData(Uri.parse("market://details?id=" + packageName));
                        // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the
                        // application context and not an activity.
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Context app = AppUtils2.app;
                        if (app == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("application");
                            throw null;
                        }
                        app.startActivity(intent2);
                    } catch (Throwable unused) {
                        VersionUpdateInfo versionUpdateInfo = (VersionUpdateInfo) payload;
                        if (versionUpdateInfo != null) {
                            String playUrl = versionUpdateInfo.getPlayUrl();
                            if (playUrl != null && !TextUtils.isEmpty(playUrl)) {
                                AppUtils2.openUrl(playUrl, false);
                            }
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 16:
                {
                    RecyclerView.ViewHolder optionViewHolder = (OptionViewHolder) owner;
                    Intrinsics.checkNotNullParameter(optionViewHolder, "this$0");
                    OptionAdapter optionAdapter = (OptionAdapter) payload;
                    Intrinsics.checkNotNullParameter(optionAdapter, "this$1");
                    int position3 = optionViewHolder.getBindingAdapterPosition();
                    if (position3 >= 0) {
                        List items = optionAdapter.items;
                        if (position3 < items.size()) {
                            // In range, the item goes to the listener and the branch returns after
                            // tracking. Out of range, only tracking runs.
                            Object item = items.get(position3);
                            optionAdapter.listener.invoke(item);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 17:
                {
                    MultiTypeAdapter multiTypeAdapter3 = (MultiTypeAdapter) owner;
                    Intrinsics.checkNotNullParameter(multiTypeAdapter3, "this$0");
                    RecyclerView.ViewHolder photoViewHolder = (PhotoViewHolder) payload;
                    // The holder position indexes second directly. A position outside that list is ignored.
                    int photoPosition = photoViewHolder.getBindingAdapterPosition();
                    ArrayList photoItems = (ArrayList) multiTypeAdapter3.source;
                    if (photoPosition >= 0 && photoPosition < photoItems.size()) {
                        Object item = photoItems.get(photoPosition);
                        ((ActionHandler) multiTypeAdapter3.items).invoke(item);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 18:
                {
                    RecyclerView.ViewHolder placeholderViewHolder = (PlaceholderViewHolder) owner;
                    ChallengeAdapter challengeAdapter = (ChallengeAdapter) payload;
                    Intrinsics.checkNotNullParameter(challengeAdapter, "this$0");
                    int position4 = placeholderViewHolder.getBindingAdapterPosition();
                    if (position4 >= 0) {
                        // A negative position or one past the end of challenges logs the debug
                        // text "click error" instead of selecting. In range, the challenge is
                        // fetched with a second getBindingAdapterPosition() call.
                        List challenges = challengeAdapter.getChallenges();
                        if (position4 < challenges.size()) {
                            Challenge challenge = (Challenge) challenges.get(placeholderViewHolder.getBindingAdapterPosition());
                            challengeAdapter.listener.onChallengeSelected(challenge);
                        } else {
                            ArrayList entries = LogBuffer.entries;
                            LogBuffer.logDebug("click error");
                        }
                    } else {
                        ArrayList entries = LogBuffer.entries;
                        LogBuffer.logDebug("click error");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                {
                    // Every action not matched above lands here. The chosen PickerOption goes to
                    // the dialog's callback and the dialog is then dismissed. Unlike all other
                    // branches, this one records no click tracking.
                    PickerDialog pickerDialog = (PickerDialog) owner;
                    Intrinsics.checkNotNullParameter(pickerDialog, "this$0");
                    PickerOption pickerOption = (PickerOption) payload;
                    pickerDialog.callback.invoke(pickerOption);
                    pickerDialog.dismiss();
                    return;
                }
        }
    }
}
