package app.dispatch2;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observer that hands every value to a one-argument function (the account and sign-up screens'
 * result handlers); kind names the screen's observer and does not change what it does.
 */
public final class ReviewsObserverFactory implements Observer {
    public final Function1 function;
    public final int kind;

    public ReviewsObserverFactory(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
