package app.post;

/**
 * Hilt injector of Comment: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface CommentComponent {
}
