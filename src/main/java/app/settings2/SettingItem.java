/*
 * Wraps a single switch click lambda in a value whose equality and hash depend only on that
 * lambda; every other part of the hash and of the string form is a fixed constant. Two items are
 * equal exactly when their click lambdas are equal.
 */
package app.settings2;

import app.dispatch2.DataSourceChecks;
import app.user.ui.SwitchLambda;

public final class SettingItem {
    public final SwitchLambda click;

    public SettingItem(SwitchLambda click) {
        this.click = click;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingItem)) {
            return false;
        }
        SettingItem setting = (SettingItem) obj;

        setting.getClass();
        return this.click.equals(setting.click);
    }

    @Override
    public final int hashCode() {
        // This constant part is the same for every instance, so two items can differ in hash only
        // through their click's hash.
        int d = DataSourceChecks.hashInt(2131231165, DataSourceChecks.hashInt(2131231568, DataSourceChecks.hashInt(0, DataSourceChecks.hashInt(2131886420, -1641577189, 31), 31), 31), 31);
        return this.click.hashCode() + d;
    }

    @Override
    public final String toString() {
        return "Setting(tag=feedback, textId=2131886420, text2Id=0, iconId=2131231568, leftIconId=2131231165, click=" + this.click + ")";
    }
}
