/*
 * Runs a blocking microphone capture loop as a Kotlin suspend lambda and hands each block of
 * samples to the tuner engine's listener. invoke builds a fresh job through create and runs
 * invokeSuspend to completion on the calling thread, because the body has no suspension point.
 * invokeSuspend installs a new DialogActionHandler on viewModel.engine and clears its stopped
 * flag. It then reads until other code sets stopped to true, and it releases the recorder on every
 * exit path.
 */
package tuner.callbacks;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.jvm.functions.Function2;

import android.annotation.SuppressLint;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import app.home.flow.DialogActionHandler;

import com.garlavio.tuner.viewmodels.TunerViewModel;

import tuner.listeners.TunerPitchAction;

public final class AudioRecordingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TunerViewModel viewModel;
    public final TunerPitchAction callback;

    public AudioRecordingJob(TunerViewModel viewModel, TunerPitchAction callback, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call gets its own instance bound to the given continuation, so repeated invocations
        // share only viewModel and callback.
        return new AudioRecordingJob(viewModel, callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AudioRecordingJob job = (AudioRecordingJob) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure, before any engine state is touched.
        kotlin.ResultKt.throwOnFailure(result);
        DialogActionHandler handler = new DialogActionHandler(viewModel, 2, callback);
        var engine = viewModel.engine;
        engine.listener = handler;
        // The listener and flag are set before recording starts. Clearing stopped matters because
        // a previous run leaves it true, which would end the loop at once.
        engine.stopped = false;

        int _samplingRate = 48000;
        int minInternalBufferSize = AudioRecord.getMinBufferSize(_samplingRate, 16, 2);
        int internalBufferSize = minInternalBufferSize * 10;
        // 音频输入设备
        int audioSource = MediaRecorder.AudioSource.MIC;//音频源：麦克风
        @SuppressLint("MissingPermission") final AudioRecord audioRecord =
                new AudioRecord(audioSource, _samplingRate, 16, 2, internalBufferSize);
        try {
            audioRecord.startRecording();
            // The same array is reused on every pass, so a listener must copy any samples it keeps
            // beyond the call.
            short[] audioData = new short[2048];
            // 持续读取采样并交给监听者，直到引擎被停止
            while (engine.stopped == false) {
                int numberOfBytesRead = audioRecord.read(audioData, 0, audioData.length);

                // The listener is reread on every pass, so replacing or clearing engine.listener
                // takes effect at the next block. It must hold a DialogActionHandler or null, or
                // the cast throws.
                DialogActionHandler audioListener = (DialogActionHandler) engine.listener;
                if (audioListener != null) {
                    // The count is passed on exactly as read returned it.
                    audioListener.invoke(audioData, numberOfBytesRead);
                }
            }
        } finally {
            // release() also stops an active recording before freeing the native resources.
            audioRecord.release();
        }

        return Unit.INSTANCE;
    }
}
