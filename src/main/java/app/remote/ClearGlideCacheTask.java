/*
 * Coroutine body that posts a DelayedTabRunnable to the main thread and then clears Glide's disk
 * cache on the thread the coroutine runs on.
 */
package app.remote;

import com.bumptech.glide.Glide;
import android.os.Handler;
import android.os.Looper;

import com.garlavio.DonnerApplication;

import kotlin.Unit;
import com.bumptech.glide.util.Util;
import appcontext.AppContextHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import app.sync.DelayedTabRunnable;

public final class ClearGlideCacheTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public ClearGlideCacheTask(int count, Continuation completion) {
        super(count, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value is ignored, and each run gets a fresh instance with arity 2.
        return new ClearGlideCacheTask(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearGlideCacheTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the result it resumes with carries a failure.
        ResultKt.throwOnFailure(result);
        // Posted, not awaited: the runnable runs later on the main looper, possibly before or
        // during the cache clear.
        new Handler(Looper.getMainLooper()).post(new DelayedTabRunnable(3));
        DonnerApplication donnerApplication = DonnerApplication.instance;
        Glide glide = Glide.get(AppContextHolder.getContext());
        // Glide's disk cache can only be cleared off the main thread. This throws when the
        // coroutine runs on the main thread, so launch it on a background dispatcher.
        Util.assertBackgroundThread();
        glide.clearDiskCache();
        return Unit.INSTANCE;
    }
}
