/*
 * Two-argument callback that only logs the notification permission outcome and returns Unit; one
 * shared instance is exposed as INSTANCE.
 */
package app.clicks;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import logs.LogBuffer;
import logging.AppLog;

public final class NotificationPermissionFunction extends Lambda implements Function2 {

    public static final NotificationPermissionFunction INSTANCE = new NotificationPermissionFunction(2);

    public NotificationPermissionFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        ArrayList arrayList = LogBuffer.entries;
        // Example: (true, false) logs "post notification permission is granted,
        // deniedWithoutAsking = false". Unboxing throws NullPointerException if either argument is
        // null.
        AppLog.logTrace("post notification permission is " + (booleanValue ? "granted" : "not granted") + ", deniedWithoutAsking = " + booleanValue2);
        return Unit.INSTANCE;
    }
}
