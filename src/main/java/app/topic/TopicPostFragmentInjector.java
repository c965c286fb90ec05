package app.topic;

/**
 * Hilt injector of TopicPostFragment: the fragment component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface TopicPostFragmentInjector {
}
