package scancode;

/**
 * Hilt injector of ScanCodeActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface ScanCodeActivityInjector {
}
