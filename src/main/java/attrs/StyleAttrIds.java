/*
 * Holds five public static arrays of attribute ids, each mixing literal numeric ids with generated
 * R.attr references. The arrays are mutable, so any reader that changes an entry changes it for
 * every other reader.
 */
package attrs;

import com.garlavio.R;

public abstract class StyleAttrIds {
    public static final int[] stateAttrs = {16843173, 16843551, 16844359, R.attr.alpha, R.attr.lStar};
    /**
     * Every entry in this array is a fontProvider attribute from R.attr. None of them are literal
     * ids.
     */
    public static final int[] layoutAttrs = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFallbackQuery, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
    public static final int[] marginAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
    public static final int[] textAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * The first id here is the same literal that opens stateAttrs.
     */
    public static final int[] colorAttrs = {16843173, 16844052};
}
