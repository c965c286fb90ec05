package favorites;

/**
 * Hilt injector of FavoritesActivity2: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface FavoritesActivity2Injector {
}
