/*
 * Handles two kinds of results delivered to the settings screen. Kind 0 takes a version-check
 * result: when the check succeeded and reports an update, it restyles the first row tagged
 * "version" and makes that row open the update when clicked. Any other kind takes a Long and
 * passes it to updateCacheSize. Both branches return Unit.
 */
package app.settings2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.review.ui.DispatchClickListener;

import com.garlavio.R;
import com.garlavio.data.CheckVersionResult;
import com.garlavio.data.VersionUpdateInfo;
import com.garlavio.settings.SettingsActivity;

public final class SettingsUpdateHandler extends Lambda implements Function1 {
    public final int kind;
    public final SettingsActivity activity;

    /**
     * The argument's type depends on kind: a CheckVersionResult for kind 0 and a Long otherwise. A
     * value of the wrong type fails the cast.
     */
    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SettingsActivity settingsActivity = this.activity;
        switch (this.kind) {
            case 0:
                CheckVersionResult checkVersionResult = (CheckVersionResult) obj;
                Intrinsics.checkNotNullParameter(checkVersionResult, "it");
                // A failed check, missing data or data without the update flag leaves the screen
                // unchanged.
                if (checkVersionResult.isSucceed()) {
                    VersionUpdateInfo data = checkVersionResult.getData();
                    if (data != null && data.isUpdate()) {
                        // getData is read a second time here; this second value is the one the
                        // row's click listener receives.
                        VersionUpdateInfo data2 = checkVersionResult.getData();
                        ViewGroup settingsLayout = (LinearLayout) settingsActivity.getBinding().settingsLayout;
                        Intrinsics.checkNotNullExpressionValue(settingsLayout, "settingsLayout");
                        // This is the index of the loop over the layout's children, not a count of
                        // them.
                        int childCount = 0;
                        // Marks the first row tagged "version" as having an update available.
                        while (true) {
                            // The loop ends without changes if no child carries the "version" tag.
                            if (childCount >= settingsLayout.getChildCount()) {
                                break;
                            }
                            int i2 = childCount + 1;
                            View childAt = settingsLayout.getChildAt(childCount);
                            // A null child at an index below the child count is treated as an
                            // error and throws IndexOutOfBoundsException.
                            if (childAt != null) {
                                if (Intrinsics.areEqual(childAt.getTag(), "version")) {
                                    TextView textView = (TextView) childAt.findViewById(R.id.subTitle);
                                    if (textView != null) {
                                        textView.setText(R.string.settings_new_version);
                                        // The danger colour is resolved against the activity's
                                        // current theme.
                                        textView.setTextColor(textView.getResources().getColor(R.color.danger, settingsActivity.getTheme()));
                                        textView.setVisibility(View.VISIBLE);
                                    }
                                    ((ImageView) childAt.findViewById(R.id.iconView)).setImageResource(R.drawable.ic_settings_new);
                                    // Returning here stops at the first matching row, so later
                                    // rows with the same tag keep their old look and listener.
                                    childAt.setOnClickListener(new DispatchClickListener(settingsActivity, 15, data2));
                                    return unit;
                                }
                                childCount = i2;
                            } else {
                                throw new IndexOutOfBoundsException();
                            }
                        }
                    }
                }
                return unit;
            default:
                Long l = (Long) obj;
                // A null value throws here, before the cache size is updated.
                Intrinsics.checkNotNull(l);
                long longValue = l.longValue();
                settingsActivity.updateCacheSize(longValue);
                return unit;
        }
    }

    public SettingsUpdateHandler(SettingsActivity settingsActivity, int i) {
        // Lambda receives arity 1, which matches Function1.
        super(1);
        this.kind = i;
        this.activity = settingsActivity;
    }
}
