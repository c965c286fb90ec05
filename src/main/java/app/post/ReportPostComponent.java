package app.post;

/**
 * Hilt injector of ReportPost: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface ReportPostComponent {
}
