package app.metronome;

/**
 * Hilt injector of Trimbre: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface TrimbreComponent {
}
