package webview;

/**
 * Hilt injector of WebViewActivity3: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface WebViewActivity3Injector {
}
