package tuner.listeners;

/**
 * Hilt injector of Tuner: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface TunerComponent {
}
