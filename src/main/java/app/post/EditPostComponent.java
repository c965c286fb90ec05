package app.post;

/**
 * Hilt injector of EditPost: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface EditPostComponent {
}
