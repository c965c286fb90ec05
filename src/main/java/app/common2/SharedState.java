/*
 * Creates a single process-wide ActivityStack in the static initializer. The stack gets a write
 * lock from a ReentrantReadWriteLock, empty activity and listener lists, a foreground flag that
 * starts false, and a LifecycleDispatcher built with 1 and the stack itself.
 */
package app.common2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import tracking.ActivityStack;

import app.dispatch3.LifecycleDispatcher;

public abstract class SharedState {
    public static final ActivityStack store;

    static {
        ActivityStack stack = new ActivityStack();
        stack.lock = ((ReadWriteLock) new ReentrantReadWriteLock()).writeLock();
        stack.activities = new ArrayList<>();
        stack.foreground = new AtomicBoolean(false);
        stack.listeners = new ArrayList<>();
        stack.dispatcher = new LifecycleDispatcher(1, stack);
        store = stack;
    }
}
