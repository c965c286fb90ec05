/*
 * Two-argument Kotlin function that drives TunerActivity, with its behaviour chosen by kind. Kind
 * 0 takes a detected string index and an integer deviation. Unless the activity is busy, it
 * updates the highlight and the dial, then shows either in-tune feedback or an out-of-tune message
 * and hint animation, and re-posts handler message 10. Any other kind takes a Boolean: true starts
 * pitch tracking once through JNIPitchTrack and launches an AudioRecordingJob that is handed a new
 * kind-0 instance, and anything else finishes the activity. State is shared through the activity's
 * flags, binding, handler and stringViews, and through the view model's running, pitchIndex, mode
 * and lastUpdateTime.
 */
package tuner.listeners;

import app.binding.BindingHolder;
import app.dispatch3.MainBinding;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.me.tuner.JNIPitchTrack;
import com.garlavio.tuner.pages.TunerActivity;
import com.garlavio.tuner.viewmodels.TunerViewModel;
import com.garlavio.views.TunerDialView;

import java.util.HashMap;

import tuner.callbacks.AudioRecordingJob;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TunerPitchAction extends Lambda implements Function2 {
    public final int kind;
    public final TunerActivity activity;

    public TunerPitchAction(TunerActivity tunerActivity, int kind) {
        // Arity 2 is the parameter count that Lambda reports; kind picks the branch taken in
        // invoke.
        super(2);
        this.kind = kind;
        this.activity = tunerActivity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Every path that completes returns Unit, while a missing binding throws instead of
        // returning.
        Unit unit = Unit.INSTANCE;
        TunerActivity tunerActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // Both arguments must be Numbers, otherwise ClassCastException is thrown.
                int index = ((Number) first).intValue();
                int deviation = ((Number) second).intValue();
                // A reading is dropped while hasStarted is true, which TunerCompletionListener
                // clears when playback ends. It is also dropped while lottieShowing is true, which
                // the in-tune branch below sets. Finally, it is dropped when tuning is not running
                // and pitchIndex is below 0.
                if (!tunerActivity.hasStarted && !tunerActivity.lottieShowing && (tunerActivity.getViewModel().running || tunerActivity.getViewModel().pitchIndex >= 0)) {
                    // When running, a new index moves the highlight and a repeat of the current
                    // one does not. When not running, the highlight never follows readings.
                    if (tunerActivity.getViewModel().running && index != tunerActivity.getViewModel().pitchIndex) {
                        tunerActivity.highlightString(index);
                    }
                    // The deviation is an int, so in tune means one of the nine values from -4 to
                    // 4; for example -3 is in tune and 5 is not.
                    boolean inTune = ((float) deviation) >= -4.0f && ((float) deviation) <= 4.0f;
                    BindingHolder dialBinding = tunerActivity.binding;
                    // A missing binding is not skipped: it reaches the else branches at the end,
                    // which throw UninitializedPropertyAccessException.
                    if (dialBinding != null) {
                        TunerDialView tunerDialView = (TunerDialView) dialBinding.icon;
                        float offset = (float) deviation;
                        // The dial takes the raw deviation, the in-tune flag and an indicator that
                        // is always switched on, and invalidate makes it redraw with them.
                        tunerDialView.value = offset;
                        tunerDialView.highlighted = inTune;
                        tunerDialView.showIndicator = true;
                        tunerDialView.invalidate();
                        BindingHolder lottieBinding = tunerActivity.binding;
                        if (lottieBinding != null) {
                            LottieAnimationView lottieAnimationView = (LottieAnimationView) lottieBinding.extra;
                            if (lottieAnimationView != null) {
                                // The animation shows only when in tune.
                                lottieAnimationView.setVisibility(inTune ? View.VISIBLE : View.GONE);
                            }
                            // stringViews maps a string index to its frame. The styling below
                            // looks up pitchIndex, not the reading's index, and skips any index
                            // that has no entry.
                            HashMap<Integer, FrameLayout> hashMap = tunerActivity.stringViews;
                            if (inTune) {
                                // While this flag is true, the guard above ignores every reading,
                                // so later readings do not restart the success feedback.
                                tunerActivity.lottieShowing = true;
                                Handler handler = tunerActivity.uiHandler;
                                if (handler != null) {
                                    // Removing message 20 before posting it keeps a single pending
                                    // copy, so each in-tune reading restarts the 2000 ms delay
                                    // instead of queueing another message.
                                    handler.removeMessages(20);
                                }
                                Handler delayHandler = tunerActivity.uiHandler;
                                if (delayHandler != null) {
                                    delayHandler.sendEmptyMessageDelayed(20, 2000);
                                }
                                BindingHolder animationBinding = tunerActivity.binding;
                                if (animationBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                LottieAnimationView successAnimation = (LottieAnimationView) animationBinding.extra;
                                if (successAnimation != null) {
                                    successAnimation.playAnimation();
                                }
                                // MediaPlayer.create returns null when it cannot create a player,
                                // hence the null check; the player is stored on the activity
                                // either way.
                                MediaPlayer player = MediaPlayer.create(tunerActivity.getApplicationContext(), 2131820560);
                                tunerActivity.mediaPlayer = player;
                                if (player != null) {
                                    player.start();
                                }
                                BindingHolder iconBinding = tunerActivity.binding;
                                if (iconBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else if (((MainBinding) iconBinding.subtitle).pointer.getVisibility() != View.INVISIBLE) {
                                    BindingHolder hideBinding = tunerActivity.binding;
                                    if (hideBinding != null) {
                                        ((MainBinding) hideBinding.subtitle).pointer.setVisibility(View.INVISIBLE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                BindingHolder footerBinding = tunerActivity.binding;
                                if (footerBinding != null) {
                                    ((TextView) footerBinding.footer).setText("");
                                    FrameLayout frameLayout = hashMap.get(Integer.valueOf(tunerActivity.getViewModel().pitchIndex));
                                    if (frameLayout != null) {
                                        View childAt = frameLayout.getChildAt(0);
                                        if (childAt != null) {
                                            childAt.setBackgroundResource(2131231500);
                                        }
                                    }
                                    FrameLayout textFrame = hashMap.get(Integer.valueOf(tunerActivity.getViewModel().pitchIndex));
                                    TextView textView = textFrame != null ? (TextView) textFrame.getChildAt(0) : null;
                                    if (textView != null) {
                                        textView.setTextColor(tunerActivity.getColor(2131100529));
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                // Out of tune, the selected string's background and text colour
                                // depend on whether the activity is in landscape.
                                FrameLayout frameLayout = hashMap.get(Integer.valueOf(tunerActivity.getViewModel().pitchIndex));
                                if (frameLayout != null) {
                                    View childAt = frameLayout.getChildAt(0);
                                    if (childAt != null) {
                                        childAt.setBackgroundResource(tunerActivity.isLandscape() ? 2131230976 : 2131230977);
                                    }
                                }
                                FrameLayout textFrame = hashMap.get(Integer.valueOf(tunerActivity.getViewModel().pitchIndex));
                                TextView textView = textFrame != null ? (TextView) textFrame.getChildAt(0) : null;
                                if (textView != null) {
                                    textView.setTextColor(tunerActivity.getColor(tunerActivity.isLandscape() ? 2131100505 : 2131100510));
                                }
                                // Deviation 0 counts as in tune, so on this path offset is below
                                // -4 or above 4, and its sign picks one of two messages.
                                if (offset < 0.0f) {
                                    BindingHolder footerBinding = tunerActivity.binding;
                                    if (footerBinding != null) {
                                        String string = tunerActivity.getString(2131887110);
                                        ((TextView) footerBinding.footer).setText(string);
                                        // Since && binds tighter than ||, the first animation goes
                                        // to mode 1 with pitchIndex below 3 or to mode 4 with
                                        // pitchIndex below 2. For example, mode 1 with pitchIndex
                                        // 1 and offset -6 shows the first animation, while
                                        // pitchIndex 4 shows the second.
                                        if (tunerActivity.getViewModel().mode == 1 && tunerActivity.getViewModel().pitchIndex < 3 || tunerActivity.getViewModel().mode == 4 && tunerActivity.getViewModel().pitchIndex < 2) {
                                            tunerActivity.showFirstAnimation();
                                        } else {
                                            tunerActivity.showSecondAnimation();
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    BindingHolder footerBinding = tunerActivity.binding;
                                    if (footerBinding != null) {
                                        String string = tunerActivity.getString(2131886547);
                                        ((TextView) footerBinding.footer).setText(string);
                                        // The same mode rule applies, with the two animations
                                        // swapped for a positive offset: mode 1, pitchIndex 1 and
                                        // offset 6 shows the second animation.
                                        if (tunerActivity.getViewModel().mode == 1 && tunerActivity.getViewModel().pitchIndex < 3 || tunerActivity.getViewModel().mode == 4 && tunerActivity.getViewModel().pitchIndex < 2) {
                                            tunerActivity.showSecondAnimation();
                                        } else {
                                            tunerActivity.showFirstAnimation();
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                            // Message 10 is re-posted 2000 ms after every accepted reading, in
                            // tune or not. Any pending copy is removed first, so only the latest
                            // one stays queued.
                            Handler handler = tunerActivity.uiHandler;
                            if (handler != null) {
                                handler.removeMessages(10);
                            }
                            Handler delayHandler = tunerActivity.uiHandler;
                            if (delayHandler != null) {
                                delayHandler.sendEmptyMessageDelayed(10, 2000);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return unit;
            }
            default: {
                Boolean value = (Boolean) first;
                Boolean otherValue = (Boolean) second;
                // areEqual treats null like false, so a null or false first argument finishes the
                // activity.
                if (Intrinsics.areEqual(value, Boolean.TRUE)) {
                    int defaultIndex = com.garlavio.tuner.pages.TunerActivity.DEFAULT_VALUE;
                    TunerViewModel viewModel = tunerActivity.getViewModel();
                    // The recording job is handed a kind-0 action bound to the same activity.
                    TunerPitchAction tunerPitchAction = new TunerPitchAction(tunerActivity, 0);
                    viewModel.getClass();
                    // lastUpdateTime holds the ptInit result. A non-zero one means the recording
                    // already runs (onPause resets it), so a repeat start (the grant's result, then
                    // onResume) starts no second recording.
                    long handle = viewModel.lastUpdateTime;
                    if (handle != 0) {
                        return unit;
                    }
                    // The handle is stored before configuration, so the calls below see the same
                    // value whether they use ptInit or lastUpdateTime.
                    long ptInit = JNIPitchTrack.ptInit(48000, 2048);
                    viewModel.lastUpdateTime = ptInit;
                    // Mode 1 sets a cents threshold, turns the cents-threshold flag on and sets an
                    // amplitude threshold. Every other mode only turns that flag off.
                    if (viewModel.mode == 1) {
                        JNIPitchTrack.ptSetCentsThreshold(ptInit, 10000);
                        JNIPitchTrack.ptOpenCentsThresholdFlag(viewModel.lastUpdateTime, 1);
                        JNIPitchTrack.ptSetAmpThreshold(viewModel.lastUpdateTime, 0.3);
                    } else {
                        JNIPitchTrack.ptOpenCentsThresholdFlag(ptInit, 0);
                    }
                    // The job runs on the IO dispatcher within the view model's scope, so it is
                    // cancelled when that scope is cancelled as the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AudioRecordingJob(viewModel, tunerPitchAction, null));
                } else {
                    tunerActivity.finish();
                }
                return unit;
            }
        }
    }
}
