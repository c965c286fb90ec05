/*
 * Lets a Kotlin one-argument function act as a LiveData Observer. The constructor stores the
 * callback, onChanged forwards each emitted value to it, and equals, hashCode and
 * getFunctionDelegate all key on that same stored function. Two adapters that wrap the same
 * function are therefore equal whatever their variant, which matters wherever observers are
 * compared, such as when LiveData looks one up to remove it. Every switch in the class runs the
 * same code in each branch, so the variant number is stored and read but does not change what
 * happens.
 */
package app.clicks;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

public final class FunctionObserverAdapter implements Observer, FunctionAdapter {

    /**
     * Selector passed at construction; every switch below treats all of its values alike,
     * including 0, which the constructor's switch sends to default.
     */
    public final int variant;
    /**
     * The wrapped callback, kept as a Lambda so equals and hashCode can use it directly. It is the
     * only state that decides behavior and equality, and being final, an adapter can never be
     * rebound to another function.
     */
    public final Lambda function;

    /**
     * Each branch casts the callback to Lambda, so a Function1 that does not extend
     * kotlin.jvm.internal.Lambda throws ClassCastException here, not later in onChanged. A null
     * callback passes the cast and is stored, after which equals, hashCode and onChanged would
     * throw NullPointerException.
     */
    public FunctionObserverAdapter(int variant, Function1 callback) {
        this.variant = variant;
        // Example: variant 0 matches no case and takes default, which stores the callback exactly
        // as cases 1 to 15 do.
        switch (variant) {
            case 1:
                this.function = (Lambda) callback;
                return;
            case 2:
                this.function = (Lambda) callback;
                return;
            case 3:
                this.function = (Lambda) callback;
                return;
            case 4:
                this.function = (Lambda) callback;
                return;
            case 5:
                this.function = (Lambda) callback;
                return;
            case 6:
                this.function = (Lambda) callback;
                return;
            case 7:
                this.function = (Lambda) callback;
                return;
            case 8:
                this.function = (Lambda) callback;
                return;
            case 9:
                this.function = (Lambda) callback;
                return;
            case 10:
                this.function = (Lambda) callback;
                return;
            case 11:
                this.function = (Lambda) callback;
                return;
            case 12:
                this.function = (Lambda) callback;
                return;
            case 13:
                this.function = (Lambda) callback;
                return;
            case 14:
                this.function = (Lambda) callback;
                return;
            case 15:
                this.function = (Lambda) callback;
                return;
            default:
                this.function = (Lambda) callback;
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality needs the other object to be both an Observer and a FunctionAdapter; anything
        // else, null included, gives false. Otherwise the stored function is compared with the
        // other side's delegate, and the variants are never compared. Example: new
        // FunctionObserverAdapter(1, f) and new FunctionObserverAdapter(7, f) are equal, and so is
        // any other observer adapter wrapping an equal function.
        switch (this.variant) {
            case 0:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 1:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 2:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 3:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 4:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 5:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 6:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 7:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 8:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 9:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 10:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 11:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 12:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 13:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 14:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            default:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        // Exposes the wrapped function so another adapter's equals can compare against it; every
        // branch returns the same field.
        switch (this.variant) {
            case 0:
                return this.function;
            case 1:
                return this.function;
            case 2:
                return this.function;
            case 3:
                return this.function;
            case 4:
                return this.function;
            case 5:
                return this.function;
            case 6:
                return this.function;
            case 7:
                return this.function;
            case 8:
                return this.function;
            case 9:
                return this.function;
            case 10:
                return this.function;
            case 11:
                return this.function;
            case 12:
                return this.function;
            case 13:
                return this.function;
            case 14:
                return this.function;
            default:
                return this.function;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes only the wrapped function, matching equals: adapters that are equal through a
        // shared function also share a hash code, so they fall into the same bucket of a
        // hash-based collection.
        switch (this.variant) {
            case 0:
                return this.function.hashCode();
            case 1:
                return this.function.hashCode();
            case 2:
                return this.function.hashCode();
            case 3:
                return this.function.hashCode();
            case 4:
                return this.function.hashCode();
            case 5:
                return this.function.hashCode();
            case 6:
                return this.function.hashCode();
            case 7:
                return this.function.hashCode();
            case 8:
                return this.function.hashCode();
            case 9:
                return this.function.hashCode();
            case 10:
                return this.function.hashCode();
            case 11:
                return this.function.hashCode();
            case 12:
                return this.function.hashCode();
            case 13:
                return this.function.hashCode();
            case 14:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Forwards each value from the observed LiveData to the callback unchanged. The cast back
        // to Function1 succeeds because the constructor only accepts a Function1. The callback's
        // return value is discarded, and any exception it throws leaves onChanged and reaches the
        // code dispatching the value.
        switch (this.variant) {
            case 0:
                ((Function1) this.function).invoke(obj);
                return;
            case 1:
                ((Function1) this.function).invoke(obj);
                return;
            case 2:
                ((Function1) this.function).invoke(obj);
                return;
            case 3:
                ((Function1) this.function).invoke(obj);
                return;
            case 4:
                ((Function1) this.function).invoke(obj);
                return;
            case 5:
                ((Function1) this.function).invoke(obj);
                return;
            case 6:
                ((Function1) this.function).invoke(obj);
                return;
            case 7:
                ((Function1) this.function).invoke(obj);
                return;
            case 8:
                ((Function1) this.function).invoke(obj);
                return;
            case 9:
                ((Function1) this.function).invoke(obj);
                return;
            case 10:
                ((Function1) this.function).invoke(obj);
                return;
            case 11:
                ((Function1) this.function).invoke(obj);
                return;
            case 12:
                ((Function1) this.function).invoke(obj);
                return;
            case 13:
                ((Function1) this.function).invoke(obj);
                return;
            case 14:
                ((Function1) this.function).invoke(obj);
                return;
            default:
                ((Function1) this.function).invoke(obj);
                return;
        }
    }
}
