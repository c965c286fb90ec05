/*
 * Intercepts and routes links coming from an embedded web view, and wipes the web view's stored
 * data. shouldOverrideUrl and handleRedirectLink both parse a URI's query into key/value pairs and
 * pass redirectType and redirectTarget to DeepLinkRouter whenever the URI has a host.
 * shouldOverrideUrl then decides whether another app or the web view handles the URL, and returns
 * true when it started, or tried to start, an activity itself. registerNativeCalls wires every
 * entry of the lazily built bridges array into a DonnerWebView as a named handler. clearWebData
 * empties web storage, cookies, the app cache directory and the web view database files.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebStorage;

import androidx.fragment.app.FragmentActivity;

import com.garlavio.DonnerApplication;
import com.garlavio.base.viewmodel.WebViewViewModel;
import com.garlavio.webview.DonnerWebView;

import appcontext.AppContextHolder;
import app.logging.CodecAdapterFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import logs.LogBuffer;
import kotlin.Lazy;
import kotlin.text.StringsKt;
import kotlin.LazyKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class WebViewUtils {

    /**
     * Built on the first getValue and reused after that. registerNativeCalls reads it as a
     * NamedHandler array, so every web view it registers wraps the same NamedHandler objects.
     */
    public static final Lazy bridges = LazyKt.lazy(BridgeFunctionList.INSTANCE);

    /**
     * Removes all web storage and cookies, then deletes everything inside the app cache directory
     * and four spellings of web view database names. A database that does not exist is simply not
     * deleted, and any exception from the database step is swallowed.
     */
    public static void clearWebData() {
        WebStorage.getInstance().deleteAllData();
        CookieManager cookieManager = CookieManager.getInstance();
        // With null callbacks the removals report no result to the caller; flush then writes the
        // emptied cookie store to persistent storage.
        cookieManager.removeAllCookies(null);
        cookieManager.removeSessionCookies(null);
        cookieManager.flush();
        DonnerApplication donnerApplication = DonnerApplication.instance;
        // Only the cache directory's contents go; the directory itself stays.
        deleteContents(AppContextHolder.getContext().getCacheDir());
        try {
            AppContextHolder.getContext().deleteDatabase("webview.db");
            AppContextHolder.getContext().deleteDatabase("WebView.db");
            AppContextHolder.getContext().deleteDatabase("webviewCache.db");
            AppContextHolder.getContext().deleteDatabase("WebViewCache.db");
        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes depth-first, so a subdirectory is emptied before its own delete runs, because
     * File.delete fails on a non-empty directory. Failed deletes are ignored, so leftovers can
     * remain.
     */
    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null when dir is not a directory or cannot be read, and that also ends
        // the recursion.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    public static void handleRedirectLink(Activity activity, Uri uri) {
        String host = uri.getHost();
        String query = uri.getQuery();
        HashMap hashMap = new HashMap();
        if (query != null) {
            for (String pair : StringsKt.split(query, new String[]{"&"}, false, 0)) {
                List parts = StringsKt.split(pair, new String[]{"="}, false, 0);
                // A pair is kept only if it holds exactly one "=" with text on both sides, so
                // "a=b=c" and "a=" are skipped; a repeated key keeps its last value.
                if (parts.size() == 2 && !TextUtils.isEmpty((CharSequence) parts.get(0)) && !TextUtils.isEmpty((CharSequence) parts.get(1))) {
                    hashMap.put(parts.get(0), parts.get(1));
                }
            }
        }
        if (!TextUtils.isEmpty(host)) {
            DeepLinkRouter deepLinkRouter = DeepLinkRouter.instance;
            // A missing key gives null, and that null is passed to the router unchanged.
            String redirectType = (String) hashMap.get("redirectType");
            String redirectTarget = (String) hashMap.get("redirectTarget");
            DeepLinkRouter.route(deepLinkRouter, activity, redirectType, redirectTarget, null, false, null, null, 248);
        }
    }

    /**
     * Returns true when the URL was handed to another app and false when the web view should load
     * it. Routing by host comes first and never ends the method, so a URL can be routed and still
     * fall through to the checks below.
     */
    public static boolean shouldOverrideUrl(Activity activity, String url, Uri uri) {
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String query = uri.getQuery();
        HashMap hashMap = new HashMap();
        if (query != null) {
            for (String pair : StringsKt.split(query, new String[]{"&"}, false, 0)) {
                List parts = StringsKt.split(pair, new String[]{"="}, false, 0);
                if (parts.size() == 2 && !TextUtils.isEmpty((CharSequence) parts.get(0)) && !TextUtils.isEmpty((CharSequence) parts.get(1))) {
                    hashMap.put(parts.get(0), parts.get(1));
                }
            }
        }
        if (!TextUtils.isEmpty(host)) {
            DeepLinkRouter deepLinkRouter = DeepLinkRouter.instance;
            String redirectType = (String) hashMap.get("redirectType");
            String redirectTarget = (String) hashMap.get("redirectTarget");
            DeepLinkRouter.route(deepLinkRouter, activity, redirectType, redirectTarget, null, false, null, null, 248);
        }
        // Mail, phone, SMS and store links open through a VIEW intent only when some activity
        // resolves it. True is returned even when none does, so the web view never loads these
        // schemes.
        if ("mailto".equals(scheme) || "tel".equals(scheme) || "sms".equals(scheme) || "market".equals(scheme)) {
            if (!Intrinsics.areEqual(scheme, "wvjbscheme")) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(uri);
                try {
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
        // Tests the raw url string but parses uri.toString(); a failed parse or start is printed
        // and the method still returns true.
        if (StringsKt.startsWith(url, "intent://", false)) {
            try {
                Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME | Intent.URI_ANDROID_APP_SCHEME);
                intent.addCategory("android.intent.category.BROWSABLE");
                // Adding BROWSABLE and clearing the component and selector leave resolution to
                // activities that declare matching browsable intent filters, not to a component
                // named inside the link.
                intent.setComponent(null);
                intent.setSelector(null);
                // When nothing resolves, a non-empty browser_fallback_url extra replaces the
                // intent with a plain VIEW of that URL. Without one, the unresolved intent is
                // started anyway and its exception is caught.
                if (intent.resolveActivity(activity.getPackageManager()) == null) {
                    String stringExtra = intent.getStringExtra("browser_fallback_url");
                    if (!TextUtils.isEmpty(stringExtra)) {
                        intent = new Intent("android.intent.action.VIEW", Uri.parse(stringExtra));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    }
                }
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(url);
        if (fileExtensionFromUrl == null) {
            return false;
        }
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
        ArrayList buffer = LogBuffer.buffer;
        CodecAdapterFactory.logDebug("MimeType:" + mimeTypeFromExtension);
        // An empty or unknown extension yields no MIME type, which also leaves loading to the web
        // view.
        if (TextUtils.isEmpty(mimeTypeFromExtension) || MimeTypes.isVideo(mimeTypeFromExtension) || MimeTypes.isAudio(mimeTypeFromExtension) || MimeTypes.isImage(mimeTypeFromExtension) || MimeTypes.isText(mimeTypeFromExtension)) {
            return false;
        }
        if (StringsKt.endsWith(mimeTypeFromExtension, ".doc", false) || StringsKt.endsWith(mimeTypeFromExtension, ".docx", false) || StringsKt.endsWith(mimeTypeFromExtension, ".xlsx", false) || StringsKt.endsWith(mimeTypeFromExtension, ".xls", false) || StringsKt.endsWith(mimeTypeFromExtension, ".ppt", false) || StringsKt.endsWith(mimeTypeFromExtension, ".pptx", false)) {
            return false;
        }
        // If no app accepts this typed VIEW intent, startActivity throws. The catch logs that no
        // app can open the file and returns false, so the web view tries the URL itself.
        Intent viewIntent = new Intent("android.intent.action.VIEW");
        viewIntent.setDataAndType(uri, mimeTypeFromExtension);
        try {
            activity.startActivity(viewIntent);
        } catch (Exception e) {
            e.printStackTrace();
            ArrayList errorBuffer = LogBuffer.buffer;
            CodecAdapterFactory.logDebug("手机没有能打开该文件的应用");
            return false;
        }
        return true;
    }

    /**
     * Registers one WebMessageHandler per bridge entry, under that entry's name. Each handler gets
     * the web view, its entry, the activity and the view model.
     */
    public static void registerNativeCalls(FragmentActivity fragmentActivity, DonnerWebView donnerWebView, WebViewViewModel webViewViewModel) {
        ArrayList buffer = LogBuffer.buffer;
        CodecAdapterFactory.logDebug("registerCallNative");
        NamedHandler[] handlers = (NamedHandler[]) bridges.getValue();
        int length = handlers.length;
        int index = 0;
        while (index < length) {
            NamedHandler namedHandler = handlers[index];
            index++;
            donnerWebView.registerHandler(namedHandler.name, new WebMessageHandler(donnerWebView, namedHandler, fragmentActivity, webViewViewModel));
        }
    }
}
