/*
 * Handles results from activities started by MainActivity, with the behavior chosen by the variant
 * given at construction. Variant 0 only checks the activity reference. Variant 1 turns the result
 * code into a verifySuccess flag and starts LoadLearningDetailTask in the main view model's
 * coroutine scope, with a GuideLaunchFunction as its callback. Any other variant shows a toast for
 * 2000 ms and starts SyncIfLoggedInTask.
 */
package app.clicks;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import app.main.tasks.LoadLearningDetailTask;
import app.main.tasks.SyncIfLoggedInTask;

import com.garlavio.main.pages.MainActivity;
import com.garlavio.main.viewmodels.MainViewModel;

import kotlin.jvm.internal.Intrinsics;
import utils.ToastUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainActivityResultHandler implements ActivityResultCallback {

    /**
     * Picks the branch in onActivityResult; 0 and 1 have their own cases, and every other value
     * shares the default.
     */
    public final int variant;
    public final MainActivity activity;

    public MainActivityResultHandler(MainActivity mainActivity, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int variant = this.variant;
        MainActivity activity = this.activity;
        // The cast runs before the switch, so a value that is not an ActivityResult throws
        // ClassCastException even in branches that never read it.
        ActivityResult activityResult = (ActivityResult) obj;
        switch (variant) {
            case 0: {
                int tabIndex = MainActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                return;
            }
            case 1: {
                int tabIndex = MainActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any code other than Activity.RESULT_OK, including a cancel, is passed on as
                // verifySuccess = false.
                boolean resultOk = activityResult.getResultCode() == Activity.RESULT_OK;
                MainViewModel mainViewModel = activity.getMainViewModel();
                GuideLaunchFunction guideLaunchFunction = new GuideLaunchFunction(activity, true, resultOk);
                // getClass() throws NullPointerException here if getMainViewModel() returned null,
                // before launch is reached.
                mainViewModel.getClass();
                // The coroutine belongs to the view model's scope, so it is cancelled when that
                // view model is cleared rather than when the activity finishes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLearningDetailTask(guideLaunchFunction, mainViewModel, null));
                return;
            }
            default: {
                int tabIndex = MainActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ToastUtils.showToastFor(activity, 2131887209, 2000);
                MainViewModel mainViewModel2 = activity.getMainViewModel();
                mainViewModel2.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncIfLoggedInTask(mainViewModel2, null));
                return;
            }
        }
    }
}
