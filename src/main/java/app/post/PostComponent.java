package app.post;

/**
 * Hilt injector of Post: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface PostComponent {
}
