/*
 * Zero-argument supplier for the activity's ViewModel lookups. Mode 0 returns its ViewModelStore
 * and any other mode returns its default CreationExtras. Together with a factory, these are what
 * an androidx ViewModelProvider uses to find or create a ViewModel.
 */
package app.video;

import com.garlavio.video.pages.CoverSelectActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoverSelectViewModelSource extends Lambda implements Function0 {
    public final CoverSelectActivity activity;
    public final int _mode;

    public CoverSelectViewModelSource(CoverSelectActivity coverSelectActivity, int i) {
        super(0);
        this._mode = i;
        this.activity = coverSelectActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this._mode) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
