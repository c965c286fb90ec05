/*
 * Decorates a page URL with query parameters when a "web_version" string is stored in the default
 * MMKV instance. Without a stored version, the URL is returned unchanged.
 */
package app.photo;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.tencent.mmkv.MMKV;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;


/** Appends the stored web version and the app language to a page URL. */
public final class UrlDecorator extends Lambda implements Function1 {
    /**
     * Shared instance created once in the static initializer.
     */
    public static final UrlDecorator INSTANCE;

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "u");
        MMKV mmkv = MMKV.defaultMMKV(2, null);
        Intrinsics.checkNotNullExpressionValue(mmkv, "defaultMMKV(...)");
        // A missing key yields null, and then the input URL is returned untouched.
        String string = mmkv.getString("web_version", null);
        String str2 = null;
        if (string != null) {
            String versionParam = "webVersion=".concat(string);
            // Picks "&" when the URL already contains "?" and "?" otherwise. No encoding is
            // applied, and existing parameters are not checked for duplicates.
            if (StringsKt.contains(str, "?", false)) {
                LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
                // Uses the first per-app locale set through AppCompatDelegate, falling back to the
                // device default locale when the list is empty.
                if (locales.isEmpty() || locales.size() == 0) {
                    str2 = Locale.getDefault().toLanguageTag();
                } else {
                    Locale locale = locales.get(0);
                    Intrinsics.checkNotNull(locale);
                    str2 = locale.toLanguageTag();
                }
                Intrinsics.checkNotNullExpressionValue(str2, "let(...)");
                // Example: "page.html?id=7" with version "3" and locale en-US becomes
                // "page.html?id=7&webVersion=3&lang=en-US".
                str2 = new StringBuilder().append(str).append("&").append(versionParam).append("&lang=").append(str2).toString();
            } else {
                LocaleListCompat locales2 = AppCompatDelegate.getApplicationLocales();
                if (locales2.isEmpty() || locales2.size() == 0) {
                    str2 = Locale.getDefault().toLanguageTag();
                } else {
                    Locale locale2 = locales2.get(0);
                    Intrinsics.checkNotNull(locale2);
                    str2 = locale2.toLanguageTag();
                }
                Intrinsics.checkNotNullExpressionValue(str2, "let(...)");
                // Example: "page.html" with version "3" and locale en-US becomes
                // "page.html?webVersion=3&lang=en-US".
                str2 = new StringBuilder().append(str).append("?").append(versionParam).append("&lang=").append(str2).toString();
            }
            if (str2 != null) {
                return str2;
            }
        }
        return str;
    }

    static {
        // Arity 1 matches the single URL argument that invoke takes.
        UrlDecorator urlDecorator = new UrlDecorator(1);
        INSTANCE = urlDecorator;
    }

    public UrlDecorator(int i) {
        super(i);
    }
}
