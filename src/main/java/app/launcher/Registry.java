/*
 * Shares one kind-0 launcher and builds each Loader around a new sized Cache, a factory and that
 * launcher.
 */
package app.launcher;

import cache.Cache;
import loader.Loader;

public abstract class Registry {
    /**
     * Kind 0 takes the default branches: video-prefixed logging and dialog cancel. This one
     * instance is shared by every loader.
     */
    public static final IntentLauncher DEFAULT = new IntentLauncher(0);

    public static Loader createLoader(int size, Factory factory) {
        // Each call makes a fresh Cache of the given size; only DEFAULT is shared between loaders.
        return new Loader(new Cache(size), factory, DEFAULT);
    }
}
