/*
 * Mutable record that pairs an int id and a key object with a list of observers, a done flag that
 * starts false, and a listener left null until it is assigned.
 */
package app.navigation;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ObserverHolder {
    /**
     * Copy-on-write list: iteration works on a snapshot, so observers can be added or removed
     * while the list is being walked.
     */
    public final CopyOnWriteArrayList observers;
    public boolean done;
    public final int id;
    public final Object key;
    public Wa.h listener;

    public ObserverHolder(int id, Object obj) {
        this.id = id;
        this.key = obj;
        this.done = false;
        this.observers = new CopyOnWriteArrayList();
    }
}
