/*
 * One-argument callback for the add-review activity whose index picks how a delivered value is
 * handled. Index 0 refreshes the media area and submit state after a media item changes. Index 1
 * uploads a single item through the view model. Index 2 reacts to the submit result. Index 3 and
 * the default add a picked media item, or show an error toast when none came back.
 */
package app.review.main;

import com.garlavio.data.BaseResult;
import com.garlavio.product.review.pages.AddReviewActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.album.data.MediaItem;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import utils.ToastUtils;

public final class AddReviewResultHandler extends Lambda implements Function1 {
    public final int index;
    public final AddReviewActivity activity;

    public AddReviewResultHandler(AddReviewActivity addReviewActivity, int i) {
        super(1);
        this.index = i;
        this.activity = addReviewActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        AddReviewActivity activity = this.activity;
        switch(this.index) {
            case 0: {
                Intrinsics.checkNotNullParameter((MediaItem) obj, "it");
                activity.updateMediaVisibility();
                activity.updateSubmitState();
                break;
            }
            case 1: {
                MediaItem[] items = new MediaItem[1];
                // uploadMedia takes a variable number of items, so the single item is wrapped in a
                // one-element array and a copy of it is passed.
                Intrinsics.checkNotNullParameter(items[0] = (MediaItem) obj, "it");
                activity.getViewModel().uploadMedia(Arrays.copyOf(items, 1));
                break;
            }
            case 2: {
                BaseResult result = (BaseResult) obj;
                if (result.isSucceed()) {
                    // On success, an event with no payload is posted under "product_review_post"
                    // and then the activity closes. On failure, the screen stays open and shows
                    // the result's message.
                    LiveEventBus.get("product_review_post").post(null);
                    activity.finish();
                } else {
                    ToastUtils.showToast(activity, result.msgForUi());
                }
                break;
            }
            case 3: {
                MediaItem item = (MediaItem) obj;
                // A null item means nothing came back. Index 3 and the default differ only in
                // which resource they show for that case.
                if (item == null) {
                    ToastUtils.showResToast(activity, 2131886771);
                } else {
                    AddReviewActivity.addMedia(activity, item);
                }
                break;
            }
            default: {
                MediaItem item = (MediaItem) obj;
                if (item == null) {
                    ToastUtils.showResToast(activity, 2131886694);
                } else {
                    AddReviewActivity.addMedia(activity, item);
                }
            }
        }

        return unit;
    }
}
