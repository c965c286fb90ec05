/*
 * Zero-argument actions that start a music tool screen from the given activity: variant 0 starts
 * the metronome, any other variant starts the portrait tuner with fixed entrance extras. Each call
 * builds a fresh Intent and returns Unit, so callers can treat it as a Function0.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;

import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.tuner.pages.TunerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenToolAction extends Lambda implements Function0 {
    public final Activity activity;
    public final int variant;

    public OpenToolAction(Activity activity, int i) {
        // Arity 0 is passed to Lambda because invoke takes no arguments.
        super(0);
        this.variant = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Activity activity = this.activity;
        // Only 0 selects the metronome; 1, 2 or any other value falls through to the tuner branch.
        switch (this.variant) {
            case 0:
                activity.startActivity(new Intent(activity, (Class<?>) MetronomeActivity.class));
                return unit;
            default:
                int launchMode = TunerActivity.DEFAULT_VALUE;
                Intent intent = new Intent(activity, (Class<?>) TunerActivity.TunerActivityPortrait.class);
                // The entrance is fixed to "coursepage", while course, lesson and instrument are
                // put explicitly as null String extras, so the keys are present but carry no
                // value.
                intent.putExtra("entrance_name", "coursepage");
                intent.putExtra("course_name", (String) null);
                intent.putExtra("lesson_name", (String) null);
                intent.putExtra("instrument_code", (String) null);
                activity.startActivity(intent);
                return unit;
        }
    }
}
