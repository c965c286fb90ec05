/*
 * Tracks work whose j.a equals 4; isStateMet returns true, which the base class reports as not
 * met, whenever the state's a or d field is false, e.g. a true and d false.
 */
package constraints.controllers;

import app.settings.m_2;

import k2.e_2;

import app.keys2.i_2;

public final class NetworkNotRoamingController extends ConstraintController {
    static {
        m_2.i("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(e_2 tracker) {
        super(tracker);
    }

    @Override
    public final boolean matchesSpec(i_2 workSpec) {
        return workSpec.j.a == 4;
    }

    @Override
    public final boolean isStateMet(Object obj) {
        i2.a_2 roamingState = (i2.a_2) obj;
        if (!roamingState.a || !roamingState.d) {
            return true;
        }
        return false;
    }
}
