package settings;

/**
 * Hilt injector of SettingsActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface SettingsActivityInjector {
}
