package app.metronome;

/**
 * Hilt injector of Metronome: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface MetronomeComponent {
}
