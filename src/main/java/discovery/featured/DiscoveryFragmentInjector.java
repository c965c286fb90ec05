package discovery.featured;

/**
 * Hilt injector of DiscoveryFragment: the fragment component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface DiscoveryFragmentInjector {
}
