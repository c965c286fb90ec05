package app.listeners;

/**
 * Hilt injector of TopicIntroduce: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface TopicIntroduceComponent {
}
