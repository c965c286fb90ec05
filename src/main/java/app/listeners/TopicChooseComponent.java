package app.listeners;

/**
 * Hilt injector of TopicChoose: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface TopicChooseComponent {
}
