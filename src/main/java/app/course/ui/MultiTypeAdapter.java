/*
 * Drives one RecyclerView list whose row layout and data model are fixed per instance by the
 * integer viewType, which every override switches on to pick a layout in onCreateViewHolder, a row
 * count in getItemCount and a bind routine in onBindViewHolder. The two untyped fields source and
 * items carry different things per type: a Context or screen, a click callback, or the row list
 * itself, and the casts in each branch assume whatever the matching constructor stored. Binding
 * loads images with Glide, formats text and spans, and attaches click listeners that receive this
 * adapter or the row's holder. A second onBindViewHolder handles payload-only refreshes for types
 * 1 and 3, and showRedirectTipIfNeeded opens a dialog for type 2 notification rows.
 */
package app.course.ui;

import app.dispatch3.AccountDeleteBinding;
import app.dispatch3.ImagePreviewBinding;
import app.dispatch3.MainBinding;
import app.dispatch3.MultiTypeHandler;

import app.binding.ApiHandle;
import app.binding.ImageItemBinding;
import app.binding.ImageItemBinding2;
import app.binding.IconItemBinding;

import androidx.recyclerview.widget.RecyclerView;
import recycler.RefreshableAdapter;

import app.post.ui.PreviewLambda;
import app.post.ui.GoodsViewHolder;
import app.post.ui.RelatedItemViewHolder;

import app.post.ImageTarget;

import app.user.ui.ActionHandler;
import app.user.ui.ClickDispatcher;

import androidx.viewbinding.ViewBindings;

import app.clicks.SwitchClickListener;
import app.review.ui.DispatchClickListener;
import notification.NotificationClickListener;
import notification.NotificationLinkSpan;
import notification.NotificationViewHolder;

import databinding.InstructorItemBinding;

import app.common2.AppUtils;
import app.common2.AppUtils2;

import config.AppConfig;
import text.TextMeasure;
import logs.LogBuffer;
import app.logging.DebugLog;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import spans.HighlightBuilder;
import text.HighlightText;
import app.util.DensityUtils;
import viewinflate.InflateHelper;
import dialogs.DialogCallback;
import widgets.CenteredImageSpan;
import app.privacy.dialog.PolicyDialog;
import app.home2.HomeClickAction;
import app.holder2.RequestHolder;
import app.user.list.FrameItemViewHolder;
import app.user.list.ImageItemViewHolder;
import app.comments.ItemHolder;
import goods.GoodsGridViewHolder;
import photo.PhotoViewHolder;
import app.dispatch2.MultiBranchLambda;
import app.ui.holder.ConstraintViewHolder;
import ui.adapters.ProductViewHolder;
import ui.adapters.ItemViewHolder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.binding.VoteItemBinding;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatImageView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlavio.data.CourseVideo;
import com.garlavio.data.Goods;
import com.garlavio.data.Group;
import com.garlavio.data.Instructor;
import com.garlavio.data.NotificationMsg;
import com.garlavio.data.Product;
import com.garlavio.data.VoteComment;
import com.garlavio.image.pages.ImagePreviewActivity;
import com.garlavio.notification.pages.NotificationActivity;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.study.pages.CourseHistoryActivity;
import com.garlavio.study.views.LessonProgressBar;
import com.garlavio.tabs.pages.TabDetailActivity;
import com.garlavio.ui.views.YYAvatarView;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.ui.views.YYRoundedImageView;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class MultiTypeAdapter extends RefreshableAdapter {
    /**
     * Fixed at construction and never changed; every switch in the class reads it, so the layout,
     * item count and bind code of one instance always agree.
     */
    public final int viewType;
    /**
     * Holds a different kind of object per view type: a Context or activity for most types, a
     * callback for types 5, 6 and 8, and the row list itself for types 7, 11 and 12. Each branch
     * casts it to the type it expects, so a wrong value fails with ClassCastException at bind or
     * count time.
     */
    public final Object source;
    /**
     * The row list for most view types; for type 12 it holds the action handler instead. It is
     * final, so for constructors that create an empty ArrayList, rows have to be added to that
     * same list object rather than replacing it.
     */
    public final Object items;

    /**
     * Of the constructors shown, only this general one can set view types 7, 10 and 11, so the
     * caller must pass source and items in the shapes those branches cast to: a VoteComment
     * ArrayList as source for 7, a TabDetailActivity plus URL ArrayList for 10, a Group ArrayList
     * as source for 11.
     */
    public MultiTypeAdapter(Object source, Object items, int viewType) {
        super();
        this.viewType = viewType;
        this.source = source;
        this.items = items;
    }

    /**
     * Reads the size live on each call, so changes to the backing list show up after the usual
     * notify calls. A null list throws NullPointerException, and a list whose runtime class does
     * not match the cast (List versus ArrayList) throws ClassCastException.
     */
    @Override
    public final int getItemCount() {
        // View types 7, 11 and 12 keep their rows in source instead of items
        switch (this.viewType) {
            case 0:
                return ((List) this.items).size();
            case 1:
                return ((List) this.items).size();
            case 2:
                return ((ArrayList) this.items).size();
            case 3:
                return ((ArrayList) this.items).size();
            case 4:
                return ((ArrayList) this.items).size();
            case 5:
                return ((List) this.items).size();
            case 6:
                return ((List) this.items).size();
            case 7:
                return ((ArrayList) this.source).size();
            case 8:
                return ((List) this.items).size();
            case 9:
                return ((ArrayList) this.items).size();
            case 10:
                return ((ArrayList) this.items).size();
            case 11:
                return ((ArrayList) this.source).size();
            case 12:
                return ((ArrayList) this.source).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    /**
     * Binds one row by switching on the adapter's own viewType, not on the holder, so the holder
     * passed in must be the class that onCreateViewHolder built for the same type. Any listener
     * set here replaces the one set when the recycled view was last bound.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                LinearViewHolder viewHolder = (LinearViewHolder) holder;
                Instructor instructor = (Instructor) ((List) this.items).get(position);
                String mentorName = instructor.getMentorName();
                MainBinding binding = viewHolder.binding;
                if (mentorName != null) {
                    // Splits on single spaces with no limit, so "Ana Maria Lopez" gives three
                    // parts and consecutive spaces give empty parts that measure zero.
                    List<String> parts = StringsKt.split(mentorName, new String[]{" "}, false, 0);
                    // A single-word name clears both width limits; because views are recycled, a
                    // limit set for a longer name in an earlier bind would otherwise carry over.
                    if (parts.size() == 1) {
                        ((TextView) binding.name).setMaxWidth(Integer.MAX_VALUE);
                        ((TextView) binding.name).setMinWidth(0);
                    } else if (mentorName.length() <= 9) {
                        ((TextView) binding.name).setMaxWidth(Integer.MAX_VALUE);
                    } else {
                        // Limit the name to the width of its widest word
                        float maxWidth = 0.0F;
                        // Measures every word at 13 sp in the default typeface and keeps the
                        // widest. For example, if "Maria" measures 52.6 px and the others less,
                        // the cap becomes (int) 52.6 + 1 = 53 px, so each word can fit on its own
                        // line.
                        for (String part : parts) {
                            float textSize = AppConfig.spToPx(13);
                            Typeface typeface = Typeface.DEFAULT;
                            float measureText = TextMeasure.measureText(part, textSize, typeface);
                            if (maxWidth < measureText) {
                                maxWidth = measureText;
                            }
                        }
                        // When every part measures zero, no cap is set and the previous max width
                        // stays in place.
                        if (maxWidth > 0.0F) {
                            ArrayList loggers = LogBuffer.loggers;
                            DebugLog.log("measureText:" + maxWidth);
                            ((TextView) binding.name).setMaxWidth((int) maxWidth + 1);
                        }
                    }
                }
                ((TextView) binding.name).setText(instructor.getMentorName());
                // For type 0, source must be a Context; both the Glide request here and the
                // inflater in onCreateViewHolder use it.
                Context context = (Context) this.source;
                Glide.with(context).load(instructor.getMentorImageUrl()).placeholder(2131231366)
                        .into((YYAvatarView) binding.image);
                return;
            }
            case 1: {
                InstructorViewHolder viewHolder = (InstructorViewHolder) holder;
                List list = (List) this.items;
                CourseVideo video = (CourseVideo) list.get(position);
                InstructorItemBinding binding = viewHolder.binding;
                ((TextView) binding.title).setText(video.getVideoTitle());
                // Percentages above 100 are shown and drawn as 100, e.g. 135 becomes "100%" with
                // progress 100; values below 0 are passed through unchanged.
                String percentText = (video.getVideoProcessPercentage() > 100 ? 100 : video.getVideoProcessPercentage()) + "%";
                ((TextView) binding.progress).setText(percentText);
                int progress = video.getVideoProcessPercentage() <= 100 ? video.getVideoProcessPercentage() : 100;
                ((LessonProgressBar) binding.progressBar).setProgress(progress);
                Context context = (CourseHistoryActivity) this.source;
                RequestBuilder<Drawable> request = Glide.with(context).load(video.getVideoImageUrl());
                DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                transitionOptions.crossFade(200);
                request.transition(transitionOptions).into((YYRoundedImageView) binding.cover);
                TextView dateView = (TextView) binding.date;
                // Decides whether this row shows a date header by comparing only with the row just
                // above it, so rows must be ordered with same-group items next to each other.
                // Example with update times today 10:00, today 08:00, yesterday, three days ago,
                // five days ago: position 0 shows the today label, position 1 is hidden (same
                // day), position 2 shows the yesterday label, position 3 shows the third label,
                // and position 4 is hidden because the row above is neither today nor yesterday.
                header: {
                    if (position != 0) {
                        int previous = position - 1;
                        if (previous < 0) {
                            dateView.setVisibility(View.GONE);
                            break header;
                        }
                        long lastUpdateTime = ((CourseVideo) list.get(position)).getLastUpdateTime();
                        long previousUpdateTime = ((CourseVideo) list.get(previous)).getLastUpdateTime();
                        // Calendar fields 1 and 6 are Calendar.YEAR and Calendar.DAY_OF_YEAR, so
                        // both must match for two timestamps to count as the same calendar day in
                        // the default time zone.
                        Calendar previousDay = Calendar.getInstance();
                        Calendar currentDay = Calendar.getInstance();
                        previousDay.setTime(new Date(previousUpdateTime));
                        currentDay.setTime(new Date(lastUpdateTime));
                        // No header when the previous item is in the same day group
                        if (previousDay.get(1) == currentDay.get(1) && previousDay.get(6) == currentDay.get(6)
                                || !AppUtils.isSameDay(((CourseVideo) list.get(previous)).getLastUpdateTime())
                                && !AppUtils.isYesterday(((CourseVideo) list.get(previous)).getLastUpdateTime())) {
                            dateView.setVisibility(View.GONE);
                            break header;
                        }
                    }
                    // Reached for position 0 and for rows that start a new group; picks the first
                    // string resource for today, the second for yesterday and the third for
                    // anything older.
                    dateView.setVisibility(View.VISIBLE);
                    String label;
                    if (AppUtils.isSameDay(((CourseVideo) list.get(position)).getLastUpdateTime())) {
                        label = context.getString(2131887115);
                    } else if (AppUtils.isYesterday(((CourseVideo) list.get(position)).getLastUpdateTime())) {
                        label = context.getString(2131887218);
                    } else {
                        label = context.getString(2131886352);
                    }
                    dateView.setText(label);
                }
                // A new listener is created on every bind so it captures the holder currently
                // showing this row.
                SwitchClickListener clickListener = new SwitchClickListener(this, 3, viewHolder);
                viewHolder.itemView.setOnClickListener(clickListener);
                return;
            }
            case 2: {
                NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
                NotificationMsg msg = (NotificationMsg) ((ArrayList) this.items).get(position);
                NotificationActivity activity = (NotificationActivity) this.source;
                // Loads with the application context, not the activity, as the Glide scope for the
                // avatar.
                RequestBuilder<Drawable> request = Glide.with(activity.getApplicationContext())
                        .load(msg.getSourceImageUrl()).placeholder(2131231366);
                AccountDeleteBinding binding = viewHolder.binding;
                request.into((YYRoundedImageView) binding.avatar);
                // The avatar, tip and container each get a NotificationClickListener with a
                // different index, 0, 1 and 2, which it receives to tell the three click targets
                // apart.
                NotificationClickListener avatarListener = new NotificationClickListener(viewHolder, this, 0);
                ((YYRoundedImageView) binding.avatar).setOnClickListener(avatarListener);
                // This type check is exact and case-sensitive, unlike the identity and redirect
                // checks below that upper-case first.
                boolean system = Intrinsics.areEqual(msg.getType(), "SYSTEM");
                TextView tipView = (TextView) binding.tip;
                int tipVisibility;
                // The tip is visible only for "SYSTEM" messages that have a redirect target and a
                // redirect type other than exactly "NONE". When the message has no tip text, a
                // string resource is used instead.
                if (system && !TextUtils.isEmpty(msg.getRedirectTarget()) && !"NONE".equals(msg.getRedirectType())) {
                    tipView.setText(TextUtils.isEmpty(msg.getRedirectTip()) ? activity.getString(2131886531)
                            : msg.getRedirectTip());
                    tipVisibility = View.VISIBLE;
                } else {
                    tipVisibility = View.GONE;
                }
                tipView.setVisibility(tipVisibility);
                tipView.setOnClickListener(new NotificationClickListener(viewHolder, this, 1));
                // Text layout: source name, badge gap, action, target, time, then the quoted source
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // An empty or null source name adds nothing, and then the name styling, link and
                // badge steps further down are skipped too.
                if (!TextUtils.isEmpty(msg.getSourceName())) {
                    builder.append(msg.getSourceName()).append(" ");
                }
                String sourceIdentityType = msg.getSourceIdentityType();
                String upperIdentityType;
                // Upper-casing with Locale.ROOT makes the identity match ignore case without
                // depending on the device locale; a null identity type stays null and counts as
                // not verified.
                if (sourceIdentityType != null) {
                    upperIdentityType = sourceIdentityType.toUpperCase(Locale.ROOT);
                } else {
                    upperIdentityType = null;
                }
                boolean verified;
                if (!Intrinsics.areEqual(upperIdentityType, "CERTIFIED")) {
                    String sourceIdentityType1 = msg.getSourceIdentityType();
                    String upperIdentityType1;
                    if (sourceIdentityType1 != null) {
                        upperIdentityType1 = sourceIdentityType1.toUpperCase(Locale.ROOT);
                    } else {
                        upperIdentityType1 = null;
                    }
                    verified = Intrinsics.areEqual(upperIdentityType1, "OFFICIAL");
                } else {
                    verified = true;
                }
                // Two spaces are reserved after the name's trailing space; the badge image span
                // later covers the first of them.
                if (verified) {
                    builder.append("  ");
                }
                if (!TextUtils.isEmpty(msg.getContentAction())) {
                    builder.append(msg.getContentAction() + " ");
                }
                if (!TextUtils.isEmpty(msg.getContentTarget())) {
                    builder.append(msg.getContentTarget()).append(" ");
                }
                // Always non-empty because it starts with the middle-dot prefix, so the time
                // styling blocks below always run.
                String timeText = new StringBuffer("\u00b7 ").append(AppUtils2.formatTimeAgo(activity, msg.getSendTime())).toString();
                if (!TextUtils.isEmpty(timeText)) {
                    StyleSpan styleSpan = new StyleSpan(0);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources()
                            .getColor(2131100490, null));
                    builder.append(timeText);
                    int start;
                    // The style starts one character before the time text so the space in front of
                    // it is styled too, clamped at 0. Example: "Lee liked post " is 15 characters,
                    // "· 5m" is 4, so after appending the length is 19 and the span runs from 19 -
                    // 4 - 1 = 14 to 19.
                    if (builder.length() - timeText.length() - 1 < 0) {
                        start = 0;
                    } else {
                        start = builder.length() - timeText.length() - 1;
                    }
                    builder.setSpan(styleSpan, start, builder.length(), 34);
                    builder.setSpan(colorSpan, start, builder.length(), 34);
                }
                // The quoted source goes on a new line as "text". and is styled again further down
                // by searching for that same quoted string.
                if (!TextUtils.isEmpty(msg.getContentSource())) {
                    builder.append("\n");
                    String quotedSource = new StringBuffer("\"").append(msg.getContentSource()).append("\".").toString();
                    builder.append(quotedSource);
                }
                // Style 1 is Typeface.BOLD; flag 34 is SPAN_EXCLUSIVE_INCLUSIVE, so the span
                // covers the name from index 0 to its length.
                if (!TextUtils.isEmpty(msg.getSourceName())) {
                    StyleSpan styleSpan = new StyleSpan(1);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources()
                            .getColor(2131100486, null));
                    builder.setSpan(styleSpan, 0, msg.getSourceName().length(), 34);
                    builder.setSpan(colorSpan, 0, msg.getSourceName().length(), 34);
                    // Clicking the name goes through this span with the source type and id; it
                    // only reacts to taps because the message view gets LinkMovementMethod below.
                    NotificationLinkSpan linkSpan = new NotificationLinkSpan(this, true, msg.getSourceType(), msg.getSourceId(), msg);
                    builder.setSpan(linkSpan, 0, msg.getSourceName().length(), 34);
                }
                // The badge covers exactly one character at name length + 1. Example: for name
                // "Lee" the text starts "Lee " then "  ", so the image replaces index 4, the first
                // reserved space, leaving one space before the action. Flag 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not drawn as the
                // badge.
                if (!TextUtils.isEmpty(msg.getSourceName()) && verified) {
                    Drawable drawable = ContextCompat.getDrawable(activity, 2131231075);
                    // The drawable needs bounds before an image span can size it; when it is null,
                    // the span is still created with null.
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    }
                    CenteredImageSpan badgeSpan = new CenteredImageSpan(drawable);
                    int start = msg.getSourceName().length() + 1;
                    builder.setSpan(badgeSpan, start, msg.getSourceName().length() + 2, 33);
                }
                if (!TextUtils.isEmpty(msg.getContentAction())) {
                    StyleSpan styleSpan = new StyleSpan(0);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources()
                            .getColor(2131100490, null));
                    // Finds the first occurrence of the action text anywhere in the built text, so
                    // the span goes to whichever copy appears first, which may be inside the
                    // source name.
                    int start = StringsKt.indexOf(builder, msg.getContentAction(), 0, false);
                    builder.setSpan(styleSpan, start, msg.getContentAction().length() + start, 34);
                    builder.setSpan(colorSpan, start, msg.getContentAction().length() + start, 34);
                }
                if (!TextUtils.isEmpty(msg.getContentTarget())) {
                    // Unlike the name link, this span carries the redirect type and redirect
                    // target, so tapping the target text follows the message's redirect.
                    NotificationLinkSpan linkSpan = new NotificationLinkSpan(this, false, msg.getRedirectType(), msg.getRedirectTarget(), msg);
                    StyleSpan styleSpan = new StyleSpan(1);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources()
                            .getColor(2131100486, null));
                    int start = StringsKt.indexOf(builder, msg.getContentTarget(), 0, false);
                    builder.setSpan(styleSpan, start, msg.getContentTarget().length() + start, 34);
                    builder.setSpan(colorSpan, start, msg.getContentTarget().length() + start, 34);
                    builder.setSpan(linkSpan, start, msg.getContentTarget().length() + start, 34);
                }
                // Sets the normal-style and color spans again, this time at the first match of the
                // time text found by search rather than at the computed offset.
                if (!TextUtils.isEmpty(timeText)) {
                    StyleSpan styleSpan = new StyleSpan(0);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources()
                            .getColor(2131100490, null));
                    int start = StringsKt.indexOf(builder, timeText, 0, false);
                    builder.setSpan(styleSpan, start, timeText.length() + start, 34);
                    builder.setSpan(colorSpan, start, timeText.length() + start, 34);
                }
                if (!TextUtils.isEmpty(msg.getContentSource())) {
                    StyleSpan styleSpan = new StyleSpan(0);
                    String quotedSource = new StringBuffer("\"").append(msg.getContentSource()).append("\".").toString();
                    int start = StringsKt.indexOf(builder, quotedSource, 0, false);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources()
                            .getColor(2131100490, null));
                    builder.setSpan(styleSpan, start, quotedSource.length() + start, 34);
                    builder.setSpan(colorSpan, start, quotedSource.length() + start, 34);
                }
                TextView messageView = (TextView) binding.message;
                messageView.setText(builder);
                // Without LinkMovementMethod the clickable spans in the message would ignore
                // touches.
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
                NotificationClickListener containerListener = new NotificationClickListener(viewHolder, this, 2);
                ((ConstraintLayout) binding.container).setOnClickListener(containerListener);
                return;
            }
            case 3: {
                ProductViewHolder viewHolder = (ProductViewHolder) holder;
                Product product = (Product) ((ArrayList) this.items).get(position);
                MainBinding binding = viewHolder.binding;
                // Uses the image view itself as the Glide scope, so the request is tied to that
                // view's lifecycle.
                Glide.with((YYRoundedImageView) binding.image).load(product.getFirstImageUrl()).placeholder(2131231048)
                        .into((YYRoundedImageView) binding.image);
                // Selection display is delegated to the holder, which the partial bind also calls
                // when only the selection changes.
                viewHolder.updateSelection(product);
                return;
            }
            case 4: {
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                Product product = (Product) ((ArrayList) this.items).get(position);
                ImageItemBinding2 binding = viewHolder.binding;
                // Only the first image of the product is shown; this type has no click listener
                // set at bind time.
                Glide.with(binding.image).load(product.getFirstImageUrl()).placeholder(2131231048).into(binding.image);
                return;
            }
            case 5: {
                GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
                Goods goods = (Goods) ((List) this.items).get(position);
                IconItemBinding binding = viewHolder.binding;
                Glide.with(binding.iconView).load(goods.getGoodsImageUrl()).placeholder(2131230859).into(binding.iconView);
                binding.textView.setText(goods.getGoodsName());
                View root = binding.rootLayout;
                // Recomputes the row width on each bind from the current screen width minus
                // DensityUtils.dp(56); when the root has no layout params yet, the width is left
                // alone.
                ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = AppConfig.getScreenWidth() - DensityUtils.dp(56);
                    root.setLayoutParams(layoutParams);
                }
                return;
            }
            case 6: {
                ImageItemBinding2 binding = ((RelatedItemViewHolder) holder).binding;
                List list = (List) this.items;
                // Indexes with position modulo the list size. Since getItemCount returns that
                // size, positions stay in range and the index equals the position; e.g. 3 banners
                // and position 2 give index 2.
                Glide.with(binding.image).load((String) list.get(position % list.size())).placeholder(2131230859)
                        .into(binding.image);
                return;
            }
            case 7: {
                ImagePreviewBinding binding = ((ItemHolder) holder).binding;
                Context context = ((LinearLayout) binding.root).getContext();
                // For type 7 the comments live in source, matching getItemCount.
                VoteComment comment = (VoteComment) ((ArrayList) this.source).get(position);
                boolean wanted = comment.wanted();
                TextView wantView = (TextView) binding.extra;
                int notWantedText = 2131887190;
                // The wanted flag picks both the label string and the background drawable, and
                // both are set in each branch so recycled rows always get replaced.
                if (wanted) {
                    wantView.setText(((LinearLayout) binding.root).getContext().getString(2131887191));
                    wantView.setBackgroundResource(2131231653);
                } else {
                    wantView.setText(context.getString(2131887190));
                    wantView.setBackgroundResource(2131231652);
                }
                CharSequence text;
                // With no comment text the row reads nickname, the lower-cased vote string, then
                // the chosen label in quotes, e.g. Lee voted "label". A null nickname becomes an
                // empty string, so the text then starts with a space.
                if (TextUtils.isEmpty(comment.getCommentContent())) {
                    StringBuffer buffer = new StringBuffer();
                    String userNickName = comment.getUserNickName();
                    StringBuffer nameBuffer = buffer.append(userNickName != null ? userNickName : "").append(" ");
                    String voted = context.getString(2131887192).toLowerCase(Locale.ROOT);
                    text = nameBuffer.append(voted).append(" \"")
                            .append(context.getString(comment.wanted() ? 2131887191 : notWantedText)).append("\"").toString();
                } else {
                    // With comment text the row reads nickname, a colon and two spaces, then the
                    // content colored with a color resource; applySpans must run before builder is
                    // read so the color is present.
                    HighlightBuilder highlight = new HighlightBuilder();
                    String userNickName = comment.getUserNickName();
                    HighlightText.appendHighlight(highlight, userNickName == null ? "" : userNickName, null, null);
                    HighlightText.appendHighlight(highlight, ":  ", null, null);
                    String commentContent = comment.getCommentContent();
                    HighlightText.appendHighlight(highlight, commentContent != null ? commentContent : "", context.getColor(2131100486), null);
                    highlight.applySpans();
                    text = highlight.builder;
                }
                ((TextView) binding.text).setText(text);
                Glide.with(context).load(comment.getUserAvatarUrl()).placeholder(2131231366)
                        .into((YYRoundedImageView) binding.image);
                return;
            }
            case 8: {
                GoodsGridViewHolder viewHolder = (GoodsGridViewHolder) holder;
                Goods goods = (Goods) ((List) this.items).get(position);
                View itemView = viewHolder.itemView;
                RequestBuilder<Drawable> request = Glide.with(itemView).load(goods.getGoodsImageUrl()).placeholder(2131231048);
                ImagePreviewBinding binding = viewHolder.binding;
                request.into((ImageFilterView) binding.image);
                ((TextView) binding.text).setText(goods.getGoodsName());
                // Kotlin's stringPlus turns a null price into "null", giving "$null".
                String price = Intrinsics.stringPlus("$", goods.getGoodsPrice());
                ((TextView) binding.extra).setText(price);
                // The listener gets this adapter and the holder, so it can read the current
                // position when clicked.
                itemView.setOnClickListener(new DispatchClickListener(this, 4, viewHolder));
                return;
            }
            case 9: {
                FrameItemViewHolder viewHolder = (FrameItemViewHolder) holder;
                Context context = (Context) this.source;
                // Each item is a Pair and only its second element is loaded as the image URL; no
                // placeholder is set for this type.
                Glide.with(context).load((String) ((Pair) ((ArrayList) this.items).get(position)).getSecond())
                        .into((AppCompatImageView) viewHolder.binding.image);
                return;
            }
            case 10: {
                ImageItemViewHolder viewHolder = (ImageItemViewHolder) holder;
                TabDetailActivity activity = (TabDetailActivity) this.source;
                // Reads the holder's current binding-adapter position instead of the position
                // argument; the ImageTarget listener receives the holder and is notified when the
                // load finishes.
                Glide.with(activity).load((String) ((ArrayList) this.items).get(viewHolder.getBindingAdapterPosition()))
                        .listener(new ImageTarget(1, viewHolder)).into((ImageView) viewHolder.binding.target);
                return;
            }
            case 11: {
                RequestHolder viewHolder = (RequestHolder) holder;
                ImageItemBinding binding = viewHolder.request;
                binding.rootLayout.getContext();
                // Groups come from source for type 11, indexed by the holder's binding-adapter
                // position.
                Group group = (Group) ((ArrayList) this.source).get(viewHolder.getBindingAdapterPosition());
                String groupName = group.getGroupName();
                binding.textView.setText(groupName);
                View itemView = viewHolder.itemView;
                Glide.with(itemView).load(group.getGroupImageUrl()).placeholder(2131231048).into(binding.imageView);
                // The listener captures the Group object itself rather than a position, so the
                // click acts on the group bound here.
                DispatchClickListener clickListener = new DispatchClickListener(this, 9, group);
                binding.rootLayout.setOnClickListener(clickListener);
                return;
            }
            case 12: {
                PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
                ApiHandle binding = viewHolder.binding;
                List list = (ArrayList) this.source;
                // Types 12 photos come from source as URL strings; the cross-fade is 100 ms here
                // against 200 ms in type 1.
                RequestBuilder<Drawable> request = Glide.with((PhotoView) binding.image).load((String) list.get(position));
                DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                transitionOptions.crossFade(100);
                PhotoView photoView = (PhotoView) binding.image;
                request.transition(transitionOptions).placeholder(2131231188).into(photoView);
                // Each page's transition name is its URL, so two pages with the same URL get the
                // same name.
                photoView.setTransitionName((String) list.get(position));
                DispatchClickListener clickListener = new DispatchClickListener(this, 17, viewHolder);
                viewHolder.itemView.setOnClickListener(clickListener);
                return;
            }
            default: {
                ConstraintViewHolder viewHolder = (ConstraintViewHolder) holder;
                Instructor instructor = (Instructor) ((ArrayList) this.items).get(position);
                VoteItemBinding views = viewHolder.binding;
                ((TextView) views.g).setText(instructor.getMentorName());
                // Joins the tags with ", " and then cuts the last two characters. Example:
                // ["Piano", "Violin"] builds "Piano, Violin, " (15 chars), and removing 13..15
                // leaves "Piano, Violin". Null or empty tags give an empty string, since the cut
                // needs more than 2 characters.
                StringBuffer buffer = new StringBuffer();
                Iterable mentorInstrumentTags = instructor.getMentorInstrumentTags();
                if (mentorInstrumentTags != null) {
                    for (String tag : (Iterable<String>) mentorInstrumentTags) {
                        buffer.append(tag);
                        buffer.append(", ");
                    }
                }
                // Drop the trailing ", "
                CharSequence tags = buffer.length() > 2
                        ? StringsKt.removeRange(buffer, buffer.length() - 2, buffer.length()) : buffer.toString();
                ((TextView) views.c).setText(tags);
                List<String> mentorIntroPhrases = instructor.getMentorIntroPhrases();
                // Only the first intro phrase is shown; a null or empty list sets null text.
                String intro = mentorIntroPhrases != null && !mentorIntroPhrases.isEmpty() ? mentorIntroPhrases.get(0) : null;
                ((TextView) views.d).setText(intro);
                ((TextView) views.e).setText(instructor.getVerifiedName());
                YYAvatarView avatarView = (YYAvatarView) views.a;
                Glide.with(avatarView).load(instructor.getMentorImageUrl()).placeholder(2131231366).into(avatarView);
                AppCompatImageView logoView = (AppCompatImageView) views.f;
                Glide.with(logoView).load(instructor.getVerifiedLogoUrl()).placeholder(2131231048).into(logoView);
                View itemView = viewHolder.itemView;
                // The instructor is stored as the view tag and the click listener gets this
                // adapter, so the clicked item can be read back from the view that was clicked.
                itemView.setTag(instructor);
                itemView.setOnClickListener(new ClickDispatcher(25, this));
                return;
            }
        }
    }

    /**
     * Partial bind for payload-based notifications. Types 1 and 3 fall back to the full bind when
     * the payload list is empty; other types go to the superclass.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        switch (this.viewType) {
            case 1: {
                InstructorViewHolder viewHolder = (InstructorViewHolder) holder;
                // An empty payload list means a full rebind was requested, so the whole row is
                // redrawn.
                if (payloads.isEmpty()) {
                    this.onBindViewHolder(viewHolder, position);
                } else if (!payloads.isEmpty() && Intrinsics.areEqual(payloads.get(0), "favorite")) {
                    CourseVideo video = (CourseVideo) ((List) this.items).get(position);
                }
                return;
            }
            case 3: {
                ProductViewHolder viewHolder = (ProductViewHolder) holder;
                if (!payloads.isEmpty()) {
                    // Each payload equal to "select_position_changed" refreshes only the selection
                    // state; other payloads are ignored and leave the row as it was.
                    for (Object payload : payloads) {
                        Product product = (Product) ((ArrayList) this.items).get(position);
                        if (Intrinsics.areEqual(payload, "select_position_changed")) {
                            viewHolder.updateSelection(product);
                        }
                    }
                } else {
                    this.onBindViewHolder(viewHolder, position);
                }
                return;
            }
            default:
                // Every other view type delegates to the superclass's three-argument bind.
                super.onBindViewHolder(holder, position, payloads);
                return;
        }
    }

    /**
     * Ignores the type argument and builds the layout for this instance's viewType, so every
     * holder from one adapter has the same class.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.viewType) {
            case 0: {
                // Type 0 inflates with the Context held in source rather than the parent's
                // context.
                View view = LayoutInflater.from((Context) this.source).inflate(2131493109, parent, false);
                // Each branch checks the required children one by one, updating missingId before
                // each lookup, so the exception names the first child that was not found and no
                // holder is built from a partial layout.
                int missingId = 2131296741;
                YYAvatarView avatarView = (YYAvatarView) ViewBindings.findChildViewById(view, 2131296741);
                if (avatarView != null) {
                    missingId = 2131296743;
                    TextView nameView = (TextView) ViewBindings.findChildViewById(view, 2131296743);
                    if (nameView != null) {
                        LinearLayout layout = (LinearLayout) view;
                        MainBinding binding = new MainBinding(layout, avatarView, nameView, 22);
                        return new LinearViewHolder(binding);
                    }
                }
                // Thrown with the resource name of the child that failed the lookup, e.g. the name
                // view if the avatar was found and the name was not.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 1: {
                // Inflates without attaching to the parent; RecyclerView attaches the row itself.
                View view = InflateHelper.inflateWithCheck(parent, "parent", 2131493108, parent, false);
                int missingId = 2131296397;
                YYRoundedImageView coverView = (YYRoundedImageView) ViewBindings.findChildViewById(view, 2131296397);
                if (coverView != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    missingId = 2131296792;
                    TextView progressView = (TextView) ViewBindings.findChildViewById(view, 2131296792);
                    if (progressView != null) {
                        missingId = 2131296793;
                        LessonProgressBar progressBar = (LessonProgressBar) ViewBindings.findChildViewById(view, 2131296793);
                        if (progressBar != null) {
                            missingId = 2131296794;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131296794);
                            if (titleView != null) {
                                missingId = 2131297379;
                                TextView dateView = (TextView) ViewBindings.findChildViewById(view, 2131297379);
                                if (dateView != null) {
                                    InstructorItemBinding binding = new InstructorItemBinding(layout, coverView, progressView, progressBar, titleView, dateView, 5);
                                    return new InstructorViewHolder(binding);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 2: {
                View view = LayoutInflater.from((NotificationActivity) this.source).inflate(2131493156, parent, false);
                int missingId = 2131296305;
                TextView tipView = (TextView) ViewBindings.findChildViewById(view, 2131296305);
                if (tipView != null) {
                    missingId = 2131296370;
                    YYRoundedImageView avatarView = (YYRoundedImageView) ViewBindings.findChildViewById(view, 2131296370);
                    if (avatarView != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        missingId = 2131296491;
                        TextView messageView = (TextView) ViewBindings.findChildViewById(view, 2131296491);
                        if (messageView != null) {
                            // The root ConstraintLayout is passed in two argument slots, alongside
                            // the tip, avatar and message views.
                            AccountDeleteBinding binding = new AccountDeleteBinding(layout, tipView, avatarView, layout, messageView);
                            return new NotificationViewHolder(binding);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 3: {
                View view = InflateHelper.inflate(parent, 2131493135, parent, false);
                int missingId = 2131296702;
                YYRoundedImageView imageView = (YYRoundedImageView) ViewBindings.findChildViewById(view, 2131296702);
                if (imageView != null) {
                    missingId = 2131297181;
                    YYFrameLayout frame = (YYFrameLayout) ViewBindings.findChildViewById(view, 2131297181);
                    if (frame != null) {
                        YYConstraintLayout layout = (YYConstraintLayout) view;
                        MainBinding binding = new MainBinding(layout, imageView, frame, 25);
                        // Product and item holders receive this adapter along with the binding.
                        return new ProductViewHolder(this, binding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 4: {
                View view = InflateHelper.inflate(parent, 2131493176, parent, false);
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296702);
                // Single-child layouts skip the missingId variable and name the image ID directly.
                if (imageView == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(2131296702)));
                }
                ConstraintLayout layout = (ConstraintLayout) view;
                ImageItemBinding2 binding = new ImageItemBinding2(layout, imageView);
                return new ItemViewHolder(this, binding);
            }
            case 5: {
                View view = InflateHelper.inflate(parent, 2131493168, parent, false);
                int missingId = 2131296702;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296702);
                if (imageView != null) {
                    missingId = 2131296933;
                    TextView nameView = (TextView) ViewBindings.findChildViewById(view, 2131296933);
                    if (nameView != null) {
                        LinearLayout layout = (LinearLayout) view;
                        IconItemBinding binding = new IconItemBinding(layout, imageView, nameView);
                        return new GoodsViewHolder(this, binding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 6: {
                View view = InflateHelper.inflate(parent, 2131493169, parent, false);
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296702);
                if (imageView == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(2131296702)));
                }
                ConstraintLayout layout = (ConstraintLayout) view;
                ImageItemBinding2 binding = new ImageItemBinding2(layout, imageView);
                return new RelatedItemViewHolder(this, binding);
            }
            case 7: {
                View view = InflateHelper.inflateWithCheck(parent, "parent", 2131493227, parent, false);
                int missingId = 2131296370;
                YYRoundedImageView avatarView = (YYRoundedImageView) ViewBindings.findChildViewById(view, 2131296370);
                if (avatarView != null) {
                    missingId = 2131296468;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296468);
                    if (textView != null) {
                        missingId = 2131297556;
                        TextView wantView = (TextView) ViewBindings.findChildViewById(view, 2131297556);
                        if (wantView != null) {
                            LinearLayout layout = (LinearLayout) view;
                            ImagePreviewBinding binding = new ImagePreviewBinding(layout, avatarView, textView, wantView);
                            return new ItemHolder(this, binding);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 8: {
                View view = InflateHelper.inflate(parent, 2131493136, parent, false);
                int missingId = 2131296702;
                ImageFilterView imageView = (ImageFilterView) ViewBindings.findChildViewById(view, 2131296702);
                if (imageView != null) {
                    missingId = 2131296933;
                    TextView nameView = (TextView) ViewBindings.findChildViewById(view, 2131296933);
                    if (nameView != null) {
                        missingId = 2131297039;
                        TextView priceView = (TextView) ViewBindings.findChildViewById(view, 2131297039);
                        if (priceView != null) {
                            ConstraintLayout layout = (ConstraintLayout) view;
                            ImagePreviewBinding binding = new ImagePreviewBinding(layout, imageView, nameView, priceView);
                            return new GoodsGridViewHolder(binding);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 9: {
                View view = InflateHelper.inflate(parent, 2131493215, parent, false);
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296702);
                if (imageView == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(2131296702)));
                }
                FrameLayout layout = (FrameLayout) view;
                ApiHandle binding = new ApiHandle(layout, 5, imageView);
                return new FrameItemViewHolder(binding);
            }
            case 10: {
                View view = InflateHelper.inflateWithCheck(parent, "parent", 2131493220, parent, false);
                // Type 10's layout root is the image itself, so only a null root is checked before
                // the cast to ImageView.
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                ImageView imageView = (ImageView) view;
                MultiTypeHandler handler = new MultiTypeHandler(4, imageView);
                return new ImageItemViewHolder(handler);
            }
            case 11: {
                View view = InflateHelper.inflateWithCheck(parent, "parent", 2131493198, parent, false);
                int missingId = 2131296665;
                ImageFilterView imageView = (ImageFilterView) ViewBindings.findChildViewById(view, 2131296665);
                if (imageView != null) {
                    missingId = 2131296669;
                    TextView nameView = (TextView) ViewBindings.findChildViewById(view, 2131296669);
                    if (nameView != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        ImageItemBinding binding = new ImageItemBinding(layout, imageView, nameView);
                        return new RequestHolder(binding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 12: {
                View view = InflateHelper.inflate(parent, 2131493145, parent, false);
                PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(view, 2131296702);
                if (photoView == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(2131296702)));
                }
                FrameLayout layout = (FrameLayout) view;
                ApiHandle binding = new ApiHandle(layout, 0, photoView);
                return new PhotoViewHolder(binding);
            }
            default: {
                View view = InflateHelper.inflateWithCheck(parent, "parent", 2131493147, parent, false);
                int missingId = 2131296370;
                YYAvatarView avatarView = (YYAvatarView) ViewBindings.findChildViewById(view, 2131296370);
                if (avatarView != null) {
                    missingId = 2131296607;
                    TextView tagsView = (TextView) ViewBindings.findChildViewById(view, 2131296607);
                    if (tagsView != null) {
                        missingId = 2131296737;
                        TextView introView = (TextView) ViewBindings.findChildViewById(view, 2131296737);
                        if (introView != null) {
                            missingId = 2131296739;
                            TextView verifiedNameView = (TextView) ViewBindings.findChildViewById(view, 2131296739);
                            if (verifiedNameView != null) {
                                missingId = 2131296740;
                                AppCompatImageView verifiedLogoView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296740);
                                if (verifiedLogoView != null) {
                                    missingId = 2131296933;
                                    TextView nameView = (TextView) ViewBindings.findChildViewById(view, 2131296933);
                                    if (nameView != null) {
                                        missingId = 2131297484;
                                        // This child must exist for the row to be built, yet it is
                                        // not passed into VoteItemBinding.
                                        if ((YYLinearLayout) ViewBindings.findChildViewById(view, 2131297484) != null) {
                                            ConstraintLayout layout = (ConstraintLayout) view;
                                            VoteItemBinding views = new VoteItemBinding(layout, avatarView, tagsView, introView, verifiedNameView, verifiedLogoView, nameView);
                                            return new ConstraintViewHolder(views);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }

    /**
     * Returns true and shows a dialog with the message's redirect tip only when the redirect type
     * is "NONE", ignoring case, and the tip is non-empty; otherwise it returns false and shows
     * nothing. The case-insensitive match differs from the exact "NONE" test used when binding the
     * tip row.
     */
    public boolean showRedirectTipIfNeeded(NotificationMsg msg) {
        String redirectType = msg.getRedirectType();
        String upperRedirectType;
        if (redirectType != null) {
            upperRedirectType = redirectType.toUpperCase(Locale.ROOT);
        } else {
            upperRedirectType = null;
        }
        if (Intrinsics.areEqual(upperRedirectType, "NONE") && !TextUtils.isEmpty(msg.getRedirectTip())) {
            // Casts source to NotificationActivity, so this only works on a type 2 adapter; others
            // throw ClassCastException.
            PolicyDialog dialog = new PolicyDialog((NotificationActivity) this.source, 3);
            dialog.setPrimaryButton(2131886263, true);
            String redirectTip = msg.getRedirectTip();
            // The dialog's view binding is cast to ImagePreviewBinding, and its message view is
            // made visible before the tip text is set.
            ImagePreviewBinding dialogViews = (ImagePreviewBinding) dialog.viewBinding;
            ((TextView) dialogViews.message).setVisibility(View.VISIBLE);
            ((TextView) dialogViews.message).setText(redirectTip);
            // The dialog can be closed by back or by a tap outside, besides the buttons.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setSecondaryListener(new DialogCallback(28));
            dialog.show();
            // True tells the caller the dialog was shown for this message.
            return true;
        }
        return false;
    }

    /**
     * Type 8 goods grid: source holds the click callback, cast to Lambda, so a Function1 that is
     * not a Kotlin Lambda throws ClassCastException here; items starts as an empty list.
     */
    public MultiTypeAdapter(Function1 onGoodsClick) {
        super();
        this.viewType = 8;
        this.items = new ArrayList<>();
        this.source = (Lambda) onGoodsClick;
    }

    /**
     * Java picks this overload over the (Context, List) one when the list's static type is
     * ArrayList, giving type 9 instead of type 0; with an Activity as the static type, the
     * (Activity, ArrayList) overload is more specific and gives type 13.
     */
    public MultiTypeAdapter(Context context, ArrayList list) {
        super();
        this.viewType = 9;
        this.source = context;
        this.items = list;
    }

    /**
     * The byte only makes this signature differ from the one-argument HomeClickAction constructor;
     * it yields type 3, selectable products, while that one yields type 4.
     */
    public MultiTypeAdapter(HomeClickAction actionHandler, byte b) {
        super();
        this.viewType = 3;
        this.source = actionHandler;
        this.items = new ArrayList<>();
    }

    /**
     * Type 4 product images, with source holding the action handler and items an empty ArrayList
     * to fill.
     */
    public MultiTypeAdapter(HomeClickAction actionHandler) {
        super();
        this.viewType = 4;
        this.source = actionHandler;
        this.items = new ArrayList<>();
    }

    /**
     * Type 0 is chosen only when the list's static type is List; the same object typed as
     * ArrayList selects type 9 or 13 instead.
     */
    public MultiTypeAdapter(Context context, List list) {
        super();
        this.viewType = 0;
        this.source = context;
        this.items = list;
    }

    /**
     * Type 12 swaps the usual roles: the URL list goes into source, where getItemCount and bind
     * read it, and the action handler goes into items. The activity argument is not stored.
     */
    public MultiTypeAdapter(ImagePreviewActivity imagePreviewActivity, ArrayList list, ActionHandler actionHandler) {
        super();
        this.viewType = 12;
        this.source = list;
        this.items = actionHandler;
    }

    /**
     * Type 6 banners: the banner URLs become items and the preview callback becomes source; the
     * activity argument is not stored.
     */
    public MultiTypeAdapter(PostActivity postActivity, List banners, PreviewLambda previewLambda) {
        super();
        this.viewType = 6;
        this.items = banners;
        this.source = previewLambda;
    }

    /**
     * Type 5 goods cards, chosen over type 6 by the static type of the third argument; the list
     * becomes items.
     */
    public MultiTypeAdapter(PostActivity postActivity, List list, MultiBranchLambda multiBranchLambda) {
        super();
        this.viewType = 5;
        this.items = list;
        this.source = multiBranchLambda;
    }

    /**
     * Type 13 matches no case in any switch, so it always takes the default branches: the
     * instructor card layout and bind.
     */
    public MultiTypeAdapter(Activity activity, ArrayList list) {
        super();
        this.viewType = 13;
        this.source = activity;
        this.items = list;
    }

    /**
     * Type 1 course history: the activity is stored as source and used as the Context for strings
     * and Glide; items starts empty and must be filled in order of update time for the date
     * headers to group correctly.
     */
    public MultiTypeAdapter(CourseHistoryActivity courseHistoryActivity) {
        super();
        this.viewType = 1;
        this.source = courseHistoryActivity;
        this.items = new ArrayList<>();
    }

    /**
     * Type 2 notifications: the activity in source is used for Glide, colors, strings and the
     * redirect dialog; items starts empty.
     */
    public MultiTypeAdapter(NotificationActivity notificationActivity) {
        super();
        this.viewType = 2;
        this.source = notificationActivity;
        this.items = new ArrayList<>();
    }
}
