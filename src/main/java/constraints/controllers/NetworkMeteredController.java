package constraints.controllers;

import android.os.Build;

import app.settings.m_2;

import k2.e_2;

import app.keys2.i_2;

public final class NetworkMeteredController extends ConstraintController {
    /**
     * Returns whether the work requires a metered network.
     */
    @Override
    public final boolean matchesSpec(i_2 spec) {
        // Matches only network type 5.
        return spec.j.a == 5;
    }

    /**
     * Returns true if the network state does not satisfy the metered constraint.
     *
     * @param obj network state to check
     */
    @Override
    public final boolean isStateMet(Object obj) {
        i2.a_2 roamingState = (i2.a_2) obj;

        // Below API 26, flag c is ignored and only flag a, which the log calls the connected
        // state, decides.
        if (Build.VERSION.SDK_INT < 26) {
            m_2.g().d(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            return !roamingState.a;
        }

        // Unmet when either flag a or flag c is false.
        return !roamingState.a || !roamingState.c;

    }

    public NetworkMeteredController(e_2 tracker) {
        super(tracker);

    }

    public static final String TAG = m_2.i("NetworkMeteredCtrlr");
}
