package app.observers;

import androidx.lifecycle.Observer;

/**
 * Observer of a screen's LiveData whose value type each subclass casts to itself.
 */
public abstract class BaseObserver implements Observer<Object> {
    @Override
    public abstract void onChanged(Object value);
}
