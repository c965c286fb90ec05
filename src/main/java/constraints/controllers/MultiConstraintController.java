package constraints.controllers;

import android.os.Build;

import k2.e_2;

import app.keys2.i_2;

public final class MultiConstraintController extends ConstraintController {
    // Selects which constraint this controller checks.
    public final int controllerType;

    public MultiConstraintController(e_2 constraintTracker, int n) {
        super(constraintTracker);
        this.controllerType = n;
    }

    /**
     * Returns whether the work requires the constraint selected by the controller type.
     */
    @Override
    public final boolean matchesSpec(i_2 workSpec) {
        // Type 0 reads flag b, type 1 flag d, types 2 and 3 the network type, and any other value
        // flag e of the work's constraints.
        switch (controllerType){
            case 0:
                return workSpec.j.b;

            case 1:
                return workSpec.j.d;

            case 2:
                return workSpec.j.a == 2;

            case 3:
                int networkType = workSpec.j.a;
                // Network type 6 counts only on API 30 and above; below that, only type 3 matches.
                return (networkType == 3) || (Build.VERSION.SDK_INT >= 30 && networkType == 6);
            default:
                return workSpec.j.e;
        }
    }

    /**
     * Returns true if the tracked state does not satisfy the selected constraint.
     *
     * @param state state to check
     */
    @Override
    public final boolean isStateMet(Object state) {
        // True means the state is not met. Types 0 and 1 and the default treat a false Boolean as
        // unmet.
        switch (controllerType){
            case 0:
                return !((Boolean) state);

            case 1:
                return !((Boolean) state);
            case 2:
                i2.a_2 networkState = (i2.a_2) state;
                // From API 26 on, flag b must also be set; earlier versions check only flag a.
                if(Build.VERSION.SDK_INT >= 26) {
                    return !networkState.a || !networkState.b;
                }
                return !networkState.a;

            case 3:
                i2.a_2 networkState2 = (i2.a_2) state;
                // Unmet when flag a is false or flag c is true.
                return !networkState2.a || networkState2.c;
            default:
                return !((Boolean) state);

        }
    }
}
