package invite;

/**
 * Hilt injector of VerifyInvitationCodeActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface VerifyInvitationCodeActivityInjector {
}
