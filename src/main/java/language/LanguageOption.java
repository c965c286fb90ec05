package language;

import java.util.Locale;

/**
 * A language the app can be shown in: its locale and the name the language list shows for it.
 */
public final class LanguageOption {
    public final Locale locale;
    public final String title;

    public LanguageOption(Locale locale, String title) {
        this.locale = locale;
        this.title = title;
    }
}
