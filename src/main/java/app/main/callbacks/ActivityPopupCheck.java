/*
 * Decides whether to show a promotional popup once a popup list arrives, and always calls the
 * completion callback afterwards. It takes the first popup in the list and requires status "ON"
 * with the server time strictly between the start and end times. Unless the display rule is
 * "EACHOPEN", it compares the server time with the last time this same popup was shown, read from
 * MMKV, and skips the popup if both fall on the same calendar day. When the popup is shown, it
 * logs an event and saves the popup's id and time for the next check.
 */
package app.main.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import app.clicks.ActivityPopupDialog;
import app.analytics.EventParamCollector;

import com.garlavio.data.ActivityPopup;
import com.garlavio.data.ActivityPopupListResult;
import com.garlavio.main.pages.MainActivity;
import com.tencent.mmkv.MMKV;

import kotlin.text.StringsKt;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * The result is passed in as a raw Object and cast to ActivityPopupListResult, so any other
 * argument type throws ClassCastException.
 */
public final class ActivityPopupCheck extends Lambda implements Function1 {
    public final MainActivity activity;
    public final Function0 onDone;

    public ActivityPopupCheck(MainActivity mainActivity, Function0 onDone) {
        super(1);
        this.activity = mainActivity;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj) {
        ActivityPopupListResult result = (ActivityPopupListResult) obj;
        if (result.isSucceed()) {
            ActivityPopupListResult.Data data = result.getData();
            if (data != null) {
                Collection list = data.getList();
                if (list != null && !list.isEmpty()) {
                    List<ActivityPopup> popups = result.getData().getList();
                    Intrinsics.checkNotNull(popups);
                    ActivityPopup popup = popups.get(0);
                    // The time checks are strict, so a server time exactly equal to the start or
                    // end time shows nothing. Only the first popup in the list is ever considered.
                    if (Intrinsics.areEqual(popup.getStatus(), "ON") && popup.getEndTime() > popup.getSystemTime() && popup.getStartTime() < popup.getSystemTime()) {
                        if (!Intrinsics.areEqual(popup.getDisplayRule(), "EACHOPEN")) {
                            long systemTime = popup.getSystemTime();
                            long id = popup.getId();
                            // Stored as "<popup id>_<time shown>"
                            String saved = MMKV.defaultMMKV(2, null).getString("activity_popup_time", "");
                            List<String> parts = null;
                            if (saved != null) {
                                // An empty saved string splits into one empty part. That fails the
                                // size check below, so the popup counts as never shown.
                                parts = StringsKt.split(saved, new String[]{"_"}, false, 0);
                            }
                            int size = parts != null ? parts.size() : 0;
                            long lastShownTime = 0;
                            // A value with any other number of parts, such as "a_b_c", is ignored.
                            // An id that does not match leaves lastShownTime at 0, so a different
                            // popup is not blocked by the one shown before it.
                            if (size == 2) {
                                try {
                                    Intrinsics.checkNotNull(parts);
                                    if (id == Long.parseLong(parts.get(0))) {
                                        lastShownTime = Long.parseLong(parts.get(1));
                                    }
                                } catch (Exception e) {
                                    // an unreadable value counts as never shown
                                }
                            }
                            Calendar lastShown = Calendar.getInstance();
                            Calendar now = Calendar.getInstance();
                            Date date = new Date(lastShownTime);
                            lastShown.setTime(date);
                            Date date2 = new Date(systemTime);
                            now.setTime(date2);
                            // Only shown once per calendar day unless the rule is EACHOPEN
                            boolean sameDay = lastShown.get(1) == now.get(1) && lastShown.get(6) == now.get(6);
                            if (sameDay) {
                                // This early return calls onDone itself because it bypasses the
                                // call at the end, so onDone runs exactly once on every path.
                                this.onDone.invoke();
                                return Unit.INSTANCE;
                            }
                        }
                        List<ActivityPopup> popupList = result.getData().getList();
                        Intrinsics.checkNotNull(popupList);
                        new ActivityPopupDialog(this.activity, popupList.get(0)).show();
                        Bundle bundle = new Bundle();
                        EventParamCollector.logEvent(bundle, "Star_popup_show");
                        long popupId = popup.getId();
                        long shownTime = popup.getSystemTime();
                        MMKV defaultMMKV = MMKV.defaultMMKV(2, null);
                        // The timestamp is written even under the "EACHOPEN" rule. That is
                        // harmless, because that rule never reads it back.
                        defaultMMKV.putString("activity_popup_time", popupId + "_" + shownTime);
                    }
                }
            }
        }
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
