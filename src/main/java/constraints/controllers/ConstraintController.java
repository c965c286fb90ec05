package constraints.controllers;

import app.settings.m_2;

import java.util.ArrayList;
import java.util.Collection;

import k2.e_2;

import app.keys2.i_2;

/**
 * Tracks one tracker state against a list of work ids. Subclasses decide which work matches and
 * when a state is unmet.
 */
public abstract class ConstraintController {
    public i2.c_2 callback;
    public Object state;
    public final ArrayList matchingIds;
    public final e_2 tracker;

    public ConstraintController(e_2 tracker) {
        this.tracker = tracker;
        this.matchingIds = new ArrayList();
    }

    /**
     * @return true, if the controller is interested in the work and tracking the constraint
     */
    public abstract boolean matchesSpec(i_2 workSpec);

    /**
     * Returns true if the given state does not satisfy the constraint; matching work is then
     * reported as not met.
     *
     * @param state state to check
     */
    public abstract boolean isStateMet(Object state);

    /**
     * Replaces the ids of the matching work. Registers this controller with the tracker when any
     * work matches, unregisters it otherwise, and then notifies the callback.
     *
     * @param workSpecs the work to check
     */
    public final void replaceWorkSpecs(Collection workSpecs) {
        // Cleared first so that ids from an earlier call never stay in the list.
        this.matchingIds.clear();
        for (i_2 workSpec : (Collection<i_2>) workSpecs) {
            if (matchesSpec(workSpec)) {
                this.matchingIds.add(workSpec.a);
            }
        }
        // With no matching work, the controller leaves the tracker. The final notify then does
        // nothing because the id list is empty.
        if (this.matchingIds.isEmpty()) {
            this.tracker.b(this);
        } else {
            e_2 tracker = this.tracker;
            synchronized (tracker.c) {
                // Only a newly added listener copies the tracker's cached state. A controller that
                // is already registered keeps its stored state.
                if (tracker.d.add(this)) {
                    // The first listener reads the initial state and starts the tracking.
                    if (tracker.d.size() == 1) {
                        tracker.e = tracker.a();
                        m_2.g().d(e_2.f, String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.e));
                        tracker.d();
                    }
                    // The state is read while the tracker lock is held, so it matches what the
                    // tracker caches.
                    Object currentState = this.state = tracker.e;
                    notifyCallback(this.callback, currentState);
                }
            }
        }

        // Runs on every path with the stored state. That state is still null if the controller has
        // never been registered.
        notifyCallback(this.callback, this.state);

    }

    /**
     * Reports the matching work ids to the callback as met or not met, depending on the given state.
     *
     * @param callback constraint tracking callback
     */
    public final void notifyCallback(i2.c_2 callback, Object state) {


        if (!this.matchingIds.isEmpty() && callback != null) {
            // A null state counts as unmet, so every matching id goes to the not-met report.
            if (state != null && !isStateMet(state)) {
                ArrayList arrayList = this.matchingIds;

                synchronized (callback.c) {
                    ArrayList arrayList2 = new ArrayList();
                    for (Object next : arrayList) {
                        String str = (String) next;
                        // Only ids that callback.a accepts are reported as met; the rest are left
                        // out of the list.
                        if (callback.a(str)) {
                            m_2.g().d(i2.c_2.d, "Constraints met for " + str);
                            arrayList2.add(next);
                        }
                    }
                    i2.b callback2 = callback.a;
                    // Both reports run while holding callback.c, and both are skipped when
                    // callback.a is null.
                    if (callback2 != null) {
                        callback2.d(arrayList2);
                    }
                }
                return;
            }
            ArrayList arrayList3 = this.matchingIds;
            synchronized (callback.c) {
                i2.b callback4 = callback.a;
                if (callback4 != null) {
                    callback4.c(arrayList3);
                }
            }
        }
    }
}
