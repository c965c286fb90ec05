package app.metronome;

/**
 * Hilt injector of MetronomeSetting: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface MetronomeSettingComponent {
}
