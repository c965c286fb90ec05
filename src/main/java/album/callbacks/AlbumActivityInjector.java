package album.callbacks;

/**
 * Hilt injector of AlbumActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface AlbumActivityInjector {
}
