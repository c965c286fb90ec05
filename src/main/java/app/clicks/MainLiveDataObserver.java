/*
 * LiveData observer for MainActivity whose variant picks the reaction. Variant 0 finishes the
 * activity when any string arrives. Variant 1 and the default branch ignore the banner they
 * receive. Instead they parse the instrument list stored as JSON under the MMKV key "instruments"
 * and pick the first instrument whose lesson types contain "Beginner" or "Advanced" respectively.
 * They save its id under "instrument_id_selected", push it to the view model's pendingCourse, then
 * switch selectedTab to "course". Variant 2 takes a pair whose first element names a tab, selects
 * it on the bottom bar, and for source "hot_spot" schedules a runnable 100 ms later.
 */
package app.clicks;

import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.dispatch3.MainBinding;
import app.sync.DelayedTabRunnable;

import com.garlavio.data.Banners;
import com.garlavio.data.Instrument;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.main.views.BottomBar;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import logs.LogBuffer;
import app.logging.CodecAdapterFactory;

public final class MainLiveDataObserver implements Observer {

    public final int variant;
    public final MainActivity activity;

    public MainLiveDataObserver(MainActivity mainActivity, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity activity = this.activity;
        switch (this.variant) {
            case 0: {
                String text = (String) obj;
                int tabIndex = MainActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                Banners.Banner banner = (Banners.Banner) obj;
                int tabIndex = MainActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Opened with the same arguments as every other MMKV access in these files, so the
                // key read here and the key written below are in one store.
                MMKV defaultMMKV = MMKV.defaultMMKV(2, null);
                Intrinsics.checkNotNullExpressionValue(defaultMMKV, "defaultMMKV(...)");
                String string = defaultMMKV.getString("instruments", null);
                // With no stored string the branch returns and the selected tab stays as it is.
                if (string != null) {
                    Gson gson = new Gson();
                    BeginnerInstrumentListType beginnerInstrumentListType = new BeginnerInstrumentListType();
                    Type type = beginnerInstrumentListType.getType();
                    // Gson throws JsonSyntaxException on malformed JSON, and that escapes
                    // onChanged; the JSON literal null gives a null list, which is handled below.
                    List<? extends Instrument> list = (List) gson.fromJson(string, type);
                    if (list != null) {
                        Iterator<? extends Instrument> it = list.iterator();
                        // obj is reused as the loop cursor: it leaves the loop holding the first
                        // match, or null once the iterator runs out. Elements with a null lesson
                        // type list are skipped, but a null element itself would throw
                        // NullPointerException. Example: for [A with ["Advanced"], B with
                        // ["Beginner", "Advanced"]], this loop picks B and the default branch's
                        // loop picks A.
                        while (true) {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it.next();
                            List lessonTypeList = ((Instrument) obj).getLessonTypeList();
                            if (lessonTypeList != null && lessonTypeList.contains("Beginner")) {
                                break;
                            }
                        }
                        Instrument instrument = (Instrument) obj;
                        if (instrument != null) {
                            ArrayList arrayList = LogBuffer.entries;
                            CodecAdapterFactory.logDebug("Beginner:" + instrument.getInstrumentId());
                            MMKV defaultMMKV2 = MMKV.defaultMMKV(2, null);
                            Intrinsics.checkNotNullExpressionValue(defaultMMKV2, "defaultMMKV(...)");
                            // The id is written to storage before the view model changes, and
                            // setValue notifies observers synchronously, so anything reacting to
                            // pendingCourse or selectedTab can already read it.
                            defaultMMKV2.putString("instrument_id_selected", instrument.getInstrumentId());
                            activity.getMainViewModel().pendingCourse.setValue(instrument);
                            activity.getMainViewModel().selectedTab.setValue("course");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                Pair pair = (Pair) obj;
                int tabIndex = MainActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null or empty tab name is ignored; TextUtils.isEmpty treats null as empty.
                if (TextUtils.isEmpty((CharSequence) pair.getFirst())) {
                    return;
                }
                MainBinding binding = activity.binding;
                // binding is a late-initialised property, so reaching this before it is set throws
                // UninitializedPropertyAccessException rather than a plain NullPointerException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                BottomBar bottomBar = (BottomBar) binding.bottomBar;
                String str = (String) pair.getFirst();
                bottomBar.setSelected(str);
                // Intrinsics.areEqual is null-safe, so a null second element just skips the
                // delayed step.
                if (Intrinsics.areEqual(pair.getSecond(), "hot_spot")) {
                    Handler uiHandler = activity.uiHandler;
                    // With no handler the delayed step is skipped silently; the tab has already
                    // been selected above.
                    if (uiHandler != null) {
                        DelayedTabRunnable runnable = new DelayedTabRunnable(1);
                        uiHandler.postDelayed(runnable, 100L);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                Banners.Banner banner2 = (Banners.Banner) obj;
                int tabIndex = MainActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MMKV defaultMMKV3 = MMKV.defaultMMKV(2, null);
                Intrinsics.checkNotNullExpressionValue(defaultMMKV3, "defaultMMKV(...)");
                String string2 = defaultMMKV3.getString("instruments", null);
                if (string2 != null) {
                    Gson gson2 = new Gson();
                    AdvancedInstrumentListType advancedInstrumentListType = new AdvancedInstrumentListType();
                    Type type2 = advancedInstrumentListType.getType();
                    List<? extends Instrument> list2 = (List) gson2.fromJson(string2, type2);
                    if (list2 != null) {
                        Iterator<? extends Instrument> it2 = list2.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it2.next();
                            List lessonTypeList2 = ((Instrument) obj).getLessonTypeList();
                            // Same search as the Beginner branch but matched on "Advanced"; unlike
                            // that branch, nothing is logged on a match.
                            if (lessonTypeList2 != null && lessonTypeList2.contains("Advanced")) {
                                break;
                            }
                        }
                        Instrument instrument2 = (Instrument) obj;
                        if (instrument2 != null) {
                            MMKV defaultMMKV4 = MMKV.defaultMMKV(2, null);
                            Intrinsics.checkNotNullExpressionValue(defaultMMKV4, "defaultMMKV(...)");
                            defaultMMKV4.putString("instrument_id_selected", instrument2.getInstrumentId());
                            activity.getMainViewModel().pendingCourse.setValue(instrument2);
                            activity.getMainViewModel().selectedTab.setValue("course");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
