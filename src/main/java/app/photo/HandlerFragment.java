/*
 * Base fragment that records pause and resume state, owns a lazily built FragmentMessageHandler,
 * and reports lifecycle and visibility changes to an analytics tracking helper. Messages reach
 * subclasses through onHandleMessage. onDestroy purges the handler's queue so no message outlives
 * the fragment. Three top-level page types also get their root view shifted down by the status-bar
 * height when the view is created.
 */
package app.photo;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.click.CourseHomeFragment;
import app.home2.HomeFragment;
import app.logging.CodecAdapterFactory;
import app.user.ui.SwitchLambda;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import config.AppConfig;

import discovery.featured.DiscoveryFragment;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import logs.LogBuffer;

public abstract class HandlerFragment extends Fragment {
    /**
     * Starts true and is false only between onResume and the next onPause.
     */
    public boolean paused = true;
    /**
     * Set on the first onResume and never reset, so it stays true for the rest of the fragment's
     * life.
     */
    public boolean resumedOnce;
    /**
     * Built on the first getHandler call from SwitchLambda(12, this). getHandler casts the built
     * value to FragmentMessageHandler.
     */
    public final Lazy handler$delegate = LazyKt.lazy(new SwitchLambda(12, this));

    public final FragmentMessageHandler getHandler() {
        return (FragmentMessageHandler) this.handler$delegate.getValue();
    }

    /**
     * Does nothing by default; subclasses override it to receive messages, which arrive only while
     * the fragment is added and not detached.
     */
    public void onHandleMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "msg");
    }

    @Override
    public void onPause() {
        // The flag is updated before super.onPause, so code that runs during the superclass call
        // already sees the fragment as paused.
        this.paused = true;
        super.onPause();
        ArrayList logEntries = LogBuffer.entries;
        CodecAdapterFactory.logWarning("onPause");
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        this.paused = false;
        super.onResume();
        ArrayList logEntries = LogBuffer.entries;
        CodecAdapterFactory.logWarning("onResume");
        if (!this.resumedOnce) {
            this.resumedOnce = true;
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, z);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        FragmentTrackHelper.trackOnHiddenChanged(this, z);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ArrayList logEntries = LogBuffer.entries;
        CodecAdapterFactory.logWarning(getClass().getName().concat(" onViewCreated"));
        // These top-level pages draw below the status bar, so shift their content down.
        if ((this instanceof CourseHomeFragment) || (this instanceof DiscoveryFragment) || (this instanceof HomeFragment)) {
            int paddingLeft = view.getPaddingLeft();
            int paddingTop = view.getPaddingTop();
            // Adds the status-bar height to the existing top padding; for example, a padding of 8
            // with a height of 24 gives 32. Each new view is adjusted once, in onViewCreated.
            view.setPadding(paddingLeft, AppConfig.getStatusBarHeight() + paddingTop, view.getPaddingRight(), view.getPaddingBottom());
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token matches every callback and message, so the whole queue is cleared. If the
        // handler was never used, this call builds it first.
        getHandler().removeCallbacksAndMessages(null);
    }
}
