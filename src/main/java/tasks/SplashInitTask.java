package tasks;

import com.garlavio.splash.viewmodels.SplashViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import splash.SplashInitCoroutineKt;

/**
 * The coroutine SplashActivity launches on resume: splashInit (app keys, site region, token check)
 * for the given view model, which posts the outcome to its liveData.
 */
public final class SplashInitTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SplashViewModel viewModel;

    public SplashInitTask(SplashViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return SplashInitCoroutineKt.splashInit(this.viewModel, continuation);
    }
}
