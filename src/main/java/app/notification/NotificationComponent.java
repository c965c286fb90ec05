package app.notification;

/**
 * Hilt injector of Notification: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface NotificationComponent {
}
