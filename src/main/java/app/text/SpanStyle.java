/*
 * Immutable set of text styling values built from many optional arguments. The constructor applies
 * a bit mask that replaces chosen arguments with their unspecified or null defaults, and it turns
 * the raw color into a foreground style object. equals, hashCode and toString all work from the
 * stored fields and the foreground style. Comparisons use the helpers TextUnit.valuesEqual and
 * Color.valuesEqual for the packed long values and null-safe equality for the objects. The font
 * style, synthesis and family arguments have no field, and these three positions appear as
 * constant null or 0 in all three methods.
 */
package app.text;

import app.dispatch2.DataSourceChecks;
import app.handlers.BitUtils;
import font.FontSynthesis;
import app.handlers.FontWeight;
import graphics.Brush;
import graphics.Color;
import graphics.Shadow;
import intl.LocaleList;
import kotlin.jvm.internal.Intrinsics;
import style.BaselineShift;
import style.ColorStyle;
import style.TextDecoration;
import style.TextForegroundStyle;
import style.TextGeometricTransform;
import style.UnspecifiedForeground;
import unit.TextUnit;
import unit.TextUnitType;

public final class SpanStyle {
    /**
     * Holds a ColorStyle for the given color, or UnspecifiedForeground.INSTANCE when the color is
     * unspecified or masked out.
     */
    public final TextForegroundStyle textForegroundStyle;
    /**
     * Packed TextUnit value; TextUnit.UNSPECIFIED when bit 2 of the mask is set.
     */
    public final long fontSize;
    public final FontWeight fontWeight;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final BaselineShift baselineShift;
    public final TextGeometricTransform textGeometricTransform;
    public final LocaleList localeList;
    /**
     * Packed color value; Color.UNSPECIFIED when bit 2048 is set.
     */
    public final long background;
    public final TextDecoration textDecoration;
    public final Shadow shadow;

    // Each set bit of defaultsMask replaces the matching argument with its default.
    public SpanStyle(long color, long fontSize, FontWeight fontWeight, BitUtils fontStyle, FontSynthesis fontSynthesis, androidx.compose.ui.text.font.FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, int defaultsMask) {
        // Bits 1, 2, 4, 64, 128, 256, 512, 1024, 2048, 4096 and 8192 each select one field. For
        // example, a mask of 3 sets both the color and fontSize to unspecified and keeps every
        // other argument.
        if ((defaultsMask & 1) != 0) {
            color = Color.UNSPECIFIED;
        }
        TextForegroundStyle foreground;
        // A color that equals Color.UNSPECIFIED also gives the unspecified foreground, even when
        // bit 1 is clear.
        if (color != Color.UNSPECIFIED) {
            foreground = new ColorStyle(color);
        } else {
            foreground = UnspecifiedForeground.INSTANCE;
        }
        this.textForegroundStyle = foreground;
        this.fontSize = (defaultsMask & 2) != 0 ? TextUnit.UNSPECIFIED : fontSize;
        this.fontWeight = (defaultsMask & 4) != 0 ? null : fontWeight;
        this.fontFeatureSettings = (defaultsMask & 64) != 0 ? null : fontFeatureSettings;
        this.letterSpacing = (defaultsMask & 128) != 0 ? TextUnit.UNSPECIFIED : letterSpacing;
        this.baselineShift = (defaultsMask & 256) != 0 ? null : baselineShift;
        this.textGeometricTransform = (defaultsMask & 512) != 0 ? null : textGeometricTransform;
        this.localeList = (defaultsMask & 1024) != 0 ? null : localeList;
        this.background = (defaultsMask & 2048) != 0 ? Color.UNSPECIFIED : background;
        this.textDecoration = (defaultsMask & 4096) != 0 ? null : textDecoration;
        this.shadow = (defaultsMask & 8192) != 0 ? null : shadow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpanStyle)) {
            return false;
        }
        SpanStyle other = (SpanStyle) obj;
        Intrinsics.checkNotNullParameter(other, "other");
        // The type has already been checked, so the null check on other always passes. fontSize
        // and letterSpacing go through TextUnit.valuesEqual, background goes through
        // Color.valuesEqual, and the object fields use null-safe equality.
        if (this == other || (TextUnit.valuesEqual(this.fontSize, other.fontSize) && Intrinsics.areEqual(this.fontWeight, other.fontWeight) && Intrinsics.areEqual(null, null) && Intrinsics.areEqual(null, null) && Intrinsics.areEqual(null, null) && Intrinsics.areEqual(this.fontFeatureSettings, other.fontFeatureSettings) && TextUnit.valuesEqual(this.letterSpacing, other.letterSpacing) && Intrinsics.areEqual(this.baselineShift, other.baselineShift) && Intrinsics.areEqual(this.textGeometricTransform, other.textGeometricTransform) && Intrinsics.areEqual(this.localeList, other.localeList) && Color.valuesEqual(this.background, other.background) && Intrinsics.areEqual(null, null))) {
            // The foreground, decoration and shadow are compared only after every other field has
            // matched.
            TextForegroundStyle otherForeground = other.textForegroundStyle;
            if (Intrinsics.areEqual(this.textForegroundStyle, otherForeground) && Intrinsics.areEqual(this.textDecoration, other.textDecoration) && Intrinsics.areEqual(this.shadow, other.shadow)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Builds the hash from the foreground's color, brush and alpha rather than from the
        // foreground object itself, multiplying by 31 between steps. A null object field adds 0.
        TextForegroundStyle t = this.textForegroundStyle;
        long colorValue = t.getColor();
        int i2 = Color.STABLE;
        int hashCode = Long.hashCode(colorValue) * 31;
        Brush brush = t.getBrush();
        int i3 = 0;
        int hashCode2 = (hashCode + (brush != null ? brush.hashCode() : 0)) * 31;
        int hashCode3 = (Float.hashCode(t.getAlpha()) + hashCode2) * 31;
        TextUnitType[] unitTypes = TextUnit.TYPES;
        int f2 = DataSourceChecks.hashInto(this.fontSize, hashCode3, 31);
        FontWeight weight = this.fontWeight;
        // A non-null fontWeight adds its weight number. The three "+ 0" steps hold slots that are
        // always 0 for the style, synthesis and family values.
        int hashCode4 = ((((f2 + (weight != null ? weight.weight : 0)) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        String settings = this.fontFeatureSettings;
        int hashCode5 = (hashCode4 + (settings != null ? settings.hashCode() : 0)) * 31;
        int f3 = DataSourceChecks.hashInto(this.letterSpacing, hashCode5, 31);
        BaselineShift shift = this.baselineShift;
        // Only the baseline shift's multiplier enters the hash; likewise only the locales
        // collection of localeList and the mask of textDecoration.
        int hashCode6 = (f3 + (shift != null ? Float.hashCode(shift.multiplier) : 0)) * 31;
        TextGeometricTransform transform = this.textGeometricTransform;
        int hashCode7 = (hashCode6 + (transform != null ? transform.hashCode() : 0)) * 31;
        LocaleList locales = this.localeList;
        int hashCode8 = (hashCode7 + (locales != null ? locales.locales.hashCode() : 0)) * 31;
        int f4 = DataSourceChecks.hashInto(this.background, hashCode8, 31);
        TextDecoration decoration = this.textDecoration;
        int hashCode9 = (f4 + (decoration != null ? decoration.mask : 0)) * 31;
        Shadow shadowValue = this.shadow;
        // The shadow step ends with a final multiplication by 31, as every other step does.
        return (hashCode9 + (shadowValue != null ? shadowValue.hashCode() : i3)) * 31;
    }

    @Override
    public final String toString() {
        TextForegroundStyle t = this.textForegroundStyle;
        long colorValue = t.getColor();
        Brush brush = t.getBrush();
        Float alpha = Float.valueOf(t.getAlpha());
        String fontSizeText = TextUnit.describe(this.fontSize);
        FontWeight weight = this.fontWeight;
        String settings = this.fontFeatureSettings;
        String letterSpacingText = TextUnit.describe(this.letterSpacing);
        BaselineShift shift = this.baselineShift;
        TextGeometricTransform transform = this.textGeometricTransform;
        LocaleList locales = this.localeList;
        String backgroundText = Color.describe(this.background);
        TextDecoration decoration = this.textDecoration;
        Shadow shadowValue = this.shadow;
        // Produces the form "SpanStyle(color=..., brush=..., ...)", using the describe helpers for
        // the color and unit values and the default string form for the objects.
        StringBuilder sb = new StringBuilder("SpanStyle(color=");
        sb.append(Color.describe(colorValue));
        sb.append(", brush=");
        sb.append((Object) brush);
        sb.append(", alpha=");
        sb.append(alpha);
        sb.append(", fontSize=");
        sb.append(fontSizeText);
        sb.append(", fontWeight=");
        sb.append(weight);
        sb.append(", fontStyle=");
        // fontStyle, fontSynthesis, fontFamily and platformStyle are always printed as null.
        sb.append((Object) null);
        sb.append(", fontSynthesis=");
        sb.append((Object) null);
        sb.append(", fontFamily=");
        sb.append((Object) null);
        sb.append(", fontFeatureSettings=");
        sb.append(settings);
        sb.append(", letterSpacing=");
        sb.append(letterSpacingText);
        sb.append(", baselineShift=");
        sb.append(shift);
        sb.append(", textGeometricTransform=");
        sb.append(transform);
        sb.append(", localeList=");
        sb.append(locales);
        sb.append(", background=");
        sb.append(backgroundText);
        sb.append(", textDecoration=");
        sb.append(decoration);
        sb.append(", shadow=");
        sb.append(shadowValue);
        sb.append(", platformStyle=");
        sb.append((Object) null);
        sb.append(')');
        return sb.toString();
    }
}
