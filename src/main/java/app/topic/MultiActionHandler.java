/*
 * Packs four unrelated one-argument callbacks selected by type, with first, second and third
 * holding values captured for each case. Types 0 and 2 handle a BaseResult for an action on a post
 * from the topic list or the group list. On success they post a PostLikeChanged event to the
 * post_like_change bus channel; otherwise they toast the server message when one is present. Type
 * 1 builds a styled TextView toast body. Any other type runs a coroutine channel's
 * undelivered-element callback and reports its failure.
 */
package app.topic;

import utils.ToastUtils;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.group.GroupPostFragment;
import app.interaction.PostLikeChanged;

import app.util.DensityUtils;


import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garlavio.data.BaseResult;
import com.garlavio.data.Post;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

public final class MultiActionHandler extends Lambda<Object> implements Function1<Object, Object> {
        public final int type;
        /**
         * The Post for types 0 and 2, the activity for type 1, and the undelivered-element
         * callback otherwise.
         */
        public final Object first;
        /**
         * The fragment for types 0 and 2, an optional icon Drawable for type 1, and the
         * undelivered element otherwise.
         */
        public final Object second;
        /**
         * The key string for types 0 and 2, the text for type 1, and the CoroutineContext
         * otherwise.
         */
        public final Object third;

        public MultiActionHandler(Object obj, Object obj2, Object obj3, int i) {
            super(1);
            this.type = i;
            this.first = obj;
            this.second = obj2;
            this.third = obj3;
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            switch (this.type) {
                case 0: {
                    BaseResult baseResult = (BaseResult) obj;
                    Intrinsics.checkNotNullParameter(baseResult, "result");
                    boolean succeed = baseResult.isSucceed();
                    TopicPostFragment topicPostFragment = (TopicPostFragment) this.second;
                    if (succeed) {
                        Observable observable = LiveEventBus.get("post_like_change");
                        Post post = (Post) this.first;
                        String postId = post.getPostId();
                        // A missing post id is sent as an empty string, so the event never carries
                        // a null id.
                        String id = postId != null ? postId : "";
                        topicPostFragment.getClass();
                        String key = (String) this.third;
                        // The liked flag comes from the fragment's static check of the post
                        // against the key, not from the result.
                        boolean liked = TopicPostFragment.isLikeAction(post, key);
                        observable.post(new PostLikeChanged(id, key, liked));
                    } else if (!TextUtils.isEmpty(baseResult.getMsg())) {
                        String msg = baseResult.getMsg();
                        Intrinsics.checkNotNull(msg);
                        ToastUtils.showMessage(topicPostFragment, msg);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    // The activity argument is only null-checked; the view is built from the
                    // activity captured in first.
                    Intrinsics.checkNotNullParameter((AppCompatActivity) obj, "it");
                    AppCompatActivity activity = (AppCompatActivity) this.first;
                    TextView textView = new TextView(activity);
                    Drawable drawable = (Drawable) this.second;
                    if (drawable != null) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
                        // The icon sits to the left of the text with a 12 dp gap; with no
                        // drawable, the text stands alone.
                        textView.setCompoundDrawablePadding(DensityUtils.dp(12));
                    }
                    // Centered, so short messages sit in the middle of the minimum width.
                    textView.setGravity(Gravity.CENTER);
                    // Width stays between 96 and 270 dp, so long messages wrap instead of widening
                    // the view.
                    textView.setMaxWidth(DensityUtils.dp(270));
                    textView.setMinWidth(DensityUtils.dp(96));
                    textView.setText((String) this.third);
                    // The one-argument setTextSize uses scaled pixels, so this is 16 sp.
                    textView.setTextSize(16.0f);
                    textView.getPaint().setFakeBoldText(true);
                    Context context = com.garlavio.extension.context.ExtensionContentProvider.context;
                    // The package name picks the style. The named package gets dark text on light
                    // blue with 8 dp corners. Others get white text on translucent black with
                    // 10 dp corners. A null context takes the second style.
                    textView.setTextColor(Intrinsics.areEqual(context == null ? null : context.getPackageName(), "com.garlavio.doriff") ? Color.parseColor("#151720") : Color.WHITE);
                    // Bold is added on top of the fake-bold paint.
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                    int dp = DensityUtils.dp(18);
                    textView.setPadding(dp, dp, dp, dp);
                    Context context2 = com.garlavio.extension.context.ExtensionContentProvider.context;
                    GradientDrawable background;
                    if (Intrinsics.areEqual(context2 == null ? null : context2.getPackageName(), "com.garlavio.doriff")) {
                        background = new GradientDrawable();
                        // The eight equal radii round all four corners.
                        background.setShape(GradientDrawable.RECTANGLE);
                        float dp2 = DensityUtils.dp(8);
                        background.setCornerRadii(new float[]{dp2, dp2, dp2, dp2, dp2, dp2, dp2, dp2});
                        background.setColor(Color.parseColor("#D7E5FF"));
                    } else {
                        background = new GradientDrawable();
                        background.setShape(GradientDrawable.RECTANGLE);
                        float dp3 = DensityUtils.dp(10);
                        background.setCornerRadii(new float[]{dp3, dp3, dp3, dp3, dp3, dp3, dp3, dp3});
                        background.setColor(Color.parseColor("#DD000000"));
                    }
                    textView.setBackground(background);
                    return textView;
                }
                case 2: {
                    BaseResult baseResult2 = (BaseResult) obj;
                    Intrinsics.checkNotNullParameter(baseResult2, "result");
                    boolean succeed2 = baseResult2.isSucceed();
                    GroupPostFragment groupPostFragment = (GroupPostFragment) this.second;
                    if (succeed2) {
                        Observable observable2 = LiveEventBus.get("post_like_change");
                        Post post2 = (Post) this.first;
                        String postId2 = post2.getPostId();
                        String id2 = postId2 != null ? postId2 : "";
                        groupPostFragment.getClass();
                        String key2 = (String) this.third;
                        // Same flow as type 0, but the liked flag comes from
                        // GroupPostFragment.needsLikeUpdate and failures are toasted on the group
                        // fragment.
                        boolean liked2 = GroupPostFragment.needsLikeUpdate(post2, key2);
                        observable2.post(new PostLikeChanged(id2, key2, liked2));
                    } else if (!TextUtils.isEmpty(baseResult2.getMsg())) {
                        String msg2 = baseResult2.getMsg();
                        Intrinsics.checkNotNull(msg2);
                        ToastUtils.showMessage(groupPostFragment, msg2);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    Throwable it2 = (Throwable) obj;
                    // Runs the captured callback on the captured element; an exception it throws
                    // comes back wrapped instead of propagating, and null means it completed
                    // normally.
                    UndeliveredElementException exception = OnUndeliveredElementKt.callUndeliveredElementCatchingException((Function1) this.first, this.second, null);
                    if (exception != null) {
                        // The wrapped failure goes to the context's coroutine exception handler
                        // rather than being rethrown to the caller.
                        CoroutineExceptionHandlerKt.handleCoroutineException((CoroutineContext) this.third, exception);
                    }
                    return Unit.INSTANCE;
                }
            }
        }
    }
