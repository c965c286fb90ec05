/*
 * Holds six localised reaction labels, read once from string resources when the class is first
 * loaded. The AppContextHolder context must already be available at that point. The array is built
 * in the static initialiser and never rebuilt, so it keeps the strings of the locale active at
 * first use.
 */
package app.reaction;

import com.garlavio.DonnerApplication;
import com.garlavio.R;

import appcontext.AppContextHolder;

public abstract class ReactionLabels {
    public static final String[] LABELS;

    static {
        // Value not used.
        DonnerApplication application = DonnerApplication.instance;
        LABELS = new String[]{
                AppContextHolder.getContext().getString(R.string.bcs),
                AppContextHolder.getContext().getString(R.string.bcu),
                AppContextHolder.getContext().getString(R.string.bcq),
                AppContextHolder.getContext().getString(R.string.bcr),
                AppContextHolder.getContext().getString(R.string.bct),
                AppContextHolder.getContext().getString(R.string.bcp)
        };
    }
}
