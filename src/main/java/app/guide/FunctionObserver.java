/*
 * Adapts a one-argument Kotlin function to an androidx Observer: onChanged passes each new value
 * straight to the function. Because it also implements FunctionAdapter, equality and hash code
 * come from the wrapped function rather than from the adapter instance. Collections that compare
 * observers with equals therefore treat two adapters around the same function as one observer.
 */
package app.guide;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

public final class FunctionObserver implements Observer, FunctionAdapter {
    /**
     * The function every notification is forwarded to. It is also the identity that equals and
     * hashCode rely on.
     */
    public final Function1 function;
    /**
     * Chooses the switch branch in each method; the branches shown, default included, all run
     * identical code, so any int value behaves the same.
     */
    public final int kind;

    public FunctionObserver(Function1 fn, int kind) {
        this.kind = kind;
        this.function = fn;
    }

    /**
     * Matches only objects that are both an Observer and a FunctionAdapter and whose delegate
     * equals this function. A plain Observer, or null, gives false because the instanceof test
     * fails.
     */
    @Override
    public final boolean equals(Object other) {
        switch (kind) {
            case 0:
                if (other instanceof Observer && (other instanceof FunctionAdapter)) {
                    return function.equals(((FunctionAdapter) other).getFunctionDelegate());
                } else {
                    return false;
                }
            case 1:
                if (other instanceof Observer && (other instanceof FunctionAdapter)) {
                    return function.equals(((FunctionAdapter) other).getFunctionDelegate());
                } else {
                    return false;
                }
            case 2:
                if (other instanceof Observer && (other instanceof FunctionAdapter)) {
                    return function.equals(((FunctionAdapter) other).getFunctionDelegate());
                } else {
                    return false;
                }
            case 3:
                if (other instanceof Observer && (other instanceof FunctionAdapter)) {
                    return function.equals(((FunctionAdapter) other).getFunctionDelegate());
                } else {
                    return false;
                }
            case 4:
                if (other instanceof Observer && (other instanceof FunctionAdapter)) {
                    return function.equals(((FunctionAdapter) other).getFunctionDelegate());
                } else {
                    return false;
                }
            case 5:
                if (other instanceof Observer && (other instanceof FunctionAdapter)) {
                    return function.equals(((FunctionAdapter) other).getFunctionDelegate());
                } else {
                    return false;
                }
            default:
                if (other instanceof Observer && (other instanceof FunctionAdapter)) {
                    return function.equals(((FunctionAdapter) other).getFunctionDelegate());
                } else {
                    return false;
                }
        }
    }

    /**
     * Exposes the wrapped function for the FunctionAdapter contract; another adapter's equals
     * reads this value to compare against its own function.
     */
    @Override
    public final Function getFunctionDelegate() {
        switch (kind) {
            case 0:
                return (Function) function;
            case 1:
                return (Function) function;
            case 2:
                return (Function) function;
            case 3:
                return (Function) function;
            case 4:
                return (Function) function;
            case 5:
                return (Function) function;
            default:
                return (Function) function;
        }
    }

    /**
     * Uses the function's hash so it stays consistent with equals: two adapters with equal
     * delegates hash the same.
     */
    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                return function.hashCode();
            case 1:
                return function.hashCode();
            case 2:
                return function.hashCode();
            case 3:
                return function.hashCode();
            case 4:
                return function.hashCode();
            case 5:
                return function.hashCode();
            default:
                return function.hashCode();
        }
    }

    /**
     * Forwards each emitted value, possibly null, to the function unchanged; anything the function
     * throws propagates to whoever delivers the value.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                function.invoke(obj);
                break;
            case 1:
                function.invoke(obj);
                break;
            case 2:
                function.invoke(obj);
                break;
            case 3:
                function.invoke(obj);
                break;
            case 4:
                function.invoke(obj);
                break;
            case 5:
                function.invoke(obj);
                break;
            default:
                function.invoke(obj);
                break;
        }
    }
}
