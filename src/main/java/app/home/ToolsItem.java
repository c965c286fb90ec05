package app.home;

/**
 * The featured feed's tools row (metronome, tuner, contact us, my courses).
 */
public final class ToolsItem {
}
