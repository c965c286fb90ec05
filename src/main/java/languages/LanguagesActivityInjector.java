package languages;

/**
 * Hilt injector of LanguagesActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface LanguagesActivityInjector {
}
