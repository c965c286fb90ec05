/*
 * Delivers permission-related activity results to callbacks stored on a DonnerActivity; kind
 * selects the result type. Kind 0 takes an ActivityResult, pulls the "result" and "never_granted"
 * booleans from its extras, and passes them to coroutineJob, or passes nulls when no "result"
 * extra is present. Any other kind takes a map of permission name to grant flag. It gives
 * coroutineJobAlt the map plus a list of permissions that were denied with no rationale to show.
 * For a single-permission request it also reports that permission to keyHelper.
 */
package app.photo;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.clicks.NotificationPermissionFunction;

import com.garlavio.base.page.DonnerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final DonnerActivity activity;
    /**
     * 0 expects an ActivityResult; any other value expects a Map of String to Boolean.
     */
    public final int kind;

    @Override
    public final void onActivityResult(Object obj) {
        DonnerActivity donnerActivity = this.activity;
        switch (this.kind) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                int i = DonnerActivity.DEFAULT_FLAG;
                Intent intent = activityResult.getData();
                if (intent != null) {
                    BaseBundle extras = intent.getExtras();
                    if (extras != null) {
                        Iterable keySet = extras.keySet();
                        if (keySet != null) {
                            // Scans the extra keys for one equal to "result", leaving next as that
                            // key, or null once the keys run out.
                            Iterator it = keySet.iterator();
                            // Look for a "result" extra; without one the callback gets nulls.
                            while (true) {
                                Object next;
                                if (it.hasNext()) {
                                    next = it.next();
                                    if (!Intrinsics.areEqual((String) next, "result")) {
                                        continue;
                                    }
                                } else {
                                    next = null;
                                }
                                if ((String) next != null) {
                                    Intent intent2 = activityResult.getData();
                                    // The defaults are true for "result" and false for
                                    // "never_granted"; getBooleanExtra also returns the default
                                    // when the stored value is not a boolean.
                                    Boolean valueOf = intent2 != null ? Boolean.valueOf(intent2.getBooleanExtra("result", true)) : null;
                                    Boolean valueOf2 = intent2 != null ? Boolean.valueOf(intent2.getBooleanExtra("never_granted", false)) : null;
                                    Lambda function2 = donnerActivity.coroutineJob;
                                    Unit unit;
                                    if (function2 != null) {
                                        ((Function2) function2).invoke(valueOf, valueOf2);
                                        unit = Unit.INSTANCE;
                                    } else {
                                        unit = null;
                                    }
                                    // When coroutineJob is null, break falls through to the
                                    // fallback, which reads the same null field, so no callback
                                    // runs.
                                    if (unit == null) {
                                        break;
                                    }
                                    return;
                                }
                                break;
                            }
                        }
                    }
                }
                // Reached when there is no data intent, no extras, or no "result" key; the
                // callback then receives (null, null).
                Lambda fallback = donnerActivity.coroutineJob;
                if (fallback != null) {
                    ((Function2) fallback).invoke(null, null);
                }
                return;
            default:
                Map map = (Map) obj;
                int i2 = DonnerActivity.DEFAULT_FLAG;
                ArrayList arrayList = new ArrayList();
                // A null map throws here, before any callback runs.
                Intrinsics.checkNotNull(map);
                Iterator it2 = map.entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry = (Map.Entry) it2.next();
                    String str = (String) entry.getKey();
                    // A permission is collected only when it was denied and the activity would
                    // show no rationale for it; granted permissions and those with a rationale are
                    // skipped.
                    if (!((Boolean) entry.getValue()).booleanValue() && !donnerActivity.shouldShowRequestPermissionRationale(str)) {
                        arrayList.add(str);
                    }
                }
                Lambda function22 = donnerActivity.coroutineJobAlt;
                if (function22 != null) {
                    ((Function2) function22).invoke(map, arrayList);
                }
                // Only single-permission requests reach keyHelper.
                if (map.size() == 1) {
                    String str2 = (String) CollectionsKt.first(map.keySet());
                    Boolean bool = (Boolean) CollectionsKt.first(map.values());
                    bool.booleanValue();
                    NotificationPermissionFunction notificationPermissionFunction = donnerActivity.keyHelper;
                    if (notificationPermissionFunction != null) {
                        // Passes the grant flag and the negated rationale check. For example, a
                        // denied permission with no rationale gives (false, true).
                        notificationPermissionFunction.invoke(bool, true ^ donnerActivity.shouldShowRequestPermissionRationale(str2));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public PermissionResultCallback(DonnerActivity donnerActivity, int i) {
        this.kind = i;
        this.activity = donnerActivity;
    }
}
