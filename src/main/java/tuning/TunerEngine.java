package tuning;

/**
 * State of the tuner's microphone loop (AudioRecordingJob): the listener that gets every buffer
 * read, and the flag that ends the loop. Both are read by the recording thread on every pass.
 */
public final class TunerEngine {
    public volatile Object listener;

    public volatile boolean stopped;
}
