package webview;

/**
 * Hilt injector of WebViewActivity2: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface WebViewActivity2Injector {
}
