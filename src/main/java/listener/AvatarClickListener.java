package listener;

/**
 * Made by the WeChat callback screen (WXEntryActivity) as it starts and then dropped: the screen
 * keeps no reference to it and calls nothing on it, so it holds no members.
 */
public final class AvatarClickListener {
}
