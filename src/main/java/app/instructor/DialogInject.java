package app.instructor;

/**
 * Hilt injector of Dialog: the fragment component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface DialogInject {
}
