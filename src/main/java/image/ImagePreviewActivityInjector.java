package image;

/**
 * Hilt injector of ImagePreviewActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface ImagePreviewActivityInjector {
}
