package discovery.featured;

/**
 * Hilt injector of DiscoveryFeaturedFragment: the fragment component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface DiscoveryFeaturedFragmentInjector {
}
