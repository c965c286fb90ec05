package app.remote;

import com.bumptech.glide.Glide;
import android.os.Handler;
import android.os.Looper;

import com.garlavio.DonnerApplication;

import app.base.VoidValue;
import app.cache.MainThreadGuard;
import app.context.AppContextHolder;
import app.coroutines.SuspendBlock;
import app.dispatch.TaskScope;
import app.functions.BiInvokable;
import app.results.ResultChecks;
import app.resume.Resumable;
import app.sync.DelayedTabRunnable;

public final class ClearGlideCacheTask extends SuspendBlock implements BiInvokable {

    public ClearGlideCacheTask(int count, Resumable completion) {
        super(count, completion);
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new ClearGlideCacheTask(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearGlideCacheTask) create((TaskScope) scope, (Resumable) completion)).invokeSuspend(VoidValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwIfFailure(result);
        new Handler(Looper.getMainLooper()).post(new DelayedTabRunnable(3));
        DonnerApplication donnerApplication = DonnerApplication.instance;
        Glide glide = Glide.get(AppContextHolder.getContext());
        MainThreadGuard.check();
        glide.clearDiskCache();
        return VoidValue.INSTANCE;
    }
}
