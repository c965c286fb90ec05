package help;

/**
 * Hilt injector of HelpCenterActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface HelpCenterActivityInjector {
}
