/*
 * Holds one settings row: a tag, the display text, an icon id, a left icon id that is always 0,
 * and an optional click action. It compares, hashes and prints like a value. Equality and the hash
 * both cover all five fields, so entries that are identical except for distinct click lambda
 * instances are unequal.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch2.DataSourceChecks;

public final class SettingEntry {
    public final Function0 click;
    public final int iconId;
    public final int leftIconId;
    public final String tag;
    public final String text;

    public SettingEntry(String str, String str2, int i, Function0 function0, int i2) {
        // The last argument is a mask of defaulted parameters. When bit 32 is set, the given click
        // is dropped and null is stored; a mask of 32 gives a null click, and 0 keeps it.
        function0 = (i2 & 32) != 0 ? null : function0;
        this.tag = str;
        this.text = str2;
        this.iconId = i;
        this.leftIconId = 0;
        this.click = function0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingEntry)) {
            return false;
        }
        SettingEntry settingInside = (SettingEntry) obj;
        // Reads tag and text directly, so a null tag or text on this entry throws; click is
        // compared in a null-safe way.
        return this.tag.equals(settingInside.tag) && this.text.equals(settingInside.text) && this.iconId == settingInside.iconId && this.leftIconId == settingInside.leftIconId && Intrinsics.areEqual(this.click, settingInside.click);
    }

    @Override
    public final int hashCode() {
        // Starts from the tag's hash times 31, mixes in text, then iconId and leftIconId through
        // the helpers, and adds the click's hash, or 0 when there is no click.
        int d = DataSourceChecks.hashInt(this.leftIconId, DataSourceChecks.hashInt(this.iconId, DataSourceChecks.combineHash(this.tag.hashCode() * 31, this.text, 961), 31), 31);
        Function0 function0 = this.click;
        return d + (function0 == null ? 0 : function0.hashCode());
    }

    @Override
    public final String toString() {
        String str = this.tag;
        String str2 = this.text;
        int i = this.iconId;
        int i2 = this.leftIconId;
        Function0 function0 = this.click;
        StringBuilder sb = new StringBuilder("SettingInside(tag=");
        sb.append(str);
        sb.append(", text=");
        sb.append(str2);
        sb.append(", text2=");
        sb.append(", iconId=");
        sb.append(i);
        sb.append(", leftIconId=");
        sb.append(i2);
        sb.append(", click=");
        sb.append(function0);
        sb.append(")");
        return sb.toString();
    }
}
