/*
 * Bundles a target, an int and an extra object so that work can run later as a Runnable. Only kind
 * 0 acts: it registers a kind-1 CourseVideoSelector under arg on the target, so the target must be
 * an ObserverRegistry and extra a ClassroomAdapter. Any other kind returns with no effect.
 */
package app.course.ui;


import app.banner.ObserverRegistry;

import java.io.Serializable;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

// Runs one of several deferred callbacks, chosen by kind.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;
    public final Object extra;

    public DispatchRunnable(Object obj, int i, Object obj2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.arg = i;
        this.extra = obj2;
    }

    /**
     * Sets the same fields as the constructor above, but takes the extra before the int.
     */
    public DispatchRunnable(Object obj, AutoCloseable autoCloseable, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.extra = autoCloseable;
        this.arg = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ObserverRegistry) this.target).register(this.arg, new CourseVideoSelector((ClassroomAdapter) this.extra, 1));
                break;
        }
    }
}
