/*
 * Forwards a string index and a cents value, both computed elsewhere, to the callback. It is gated
 * by viewModel.running and viewModel.pitchIndex, and it does no frequency math of its own.
 */
package tuner.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.logging.LogUtils;

import kotlin.jvm.internal.Lambda;

import com.garlavio.tuner.viewmodels.TunerViewModel;

import tuner.listeners.TunerPitchAction;

/**
 * 自动检测时直接回调检测到的弦；点选模式下只有用户选择的弦与检测到的弦一致时才回调
 */
public final class StringSelectLambda extends Lambda implements Function0 {
    public final TunerViewModel viewModel;
    public final TunerPitchAction callback;
    /**
     * A 1-based string number: every path subtracts one before comparing or reporting it.
     */
    public final int stringIndex;
    public final int cents;

    public StringSelectLambda(TunerViewModel viewModel, TunerPitchAction callback, int stringIndex, int cents) {
        super(0);
        this.viewModel = viewModel;
        this.callback = callback;
        this.stringIndex = stringIndex;
        this.cents = cents;
    }

    @Override
    public final Object invoke() {
        if (viewModel.running) {// 自动检测
            // For example, a stringIndex of 3 is reported as index 2.
            callback.invoke(stringIndex - 1, cents);
        } else {
            int selectedString = viewModel.pitchIndex;
            if (selectedString >= 0) {
                // Mismatches are only traced, so the callback gets no readings for any string but
                // the selected one.
                if (selectedString == stringIndex - 1)
                    callback.invoke(selectedString, cents);
                else
                    LogUtils.logTrace("用户选择的弦和sdk认为的弦不一致，也就是说用户选的是A弦，弹的是B弦，此时无需处理");
            } else {
                LogUtils.logTrace("TunerViewModel2 selectedString is < 0");
            }
        }
        return Unit.INSTANCE;
    }
}
