package app.ui;

import androidx.lifecycle.MutableLiveData;

/**
 * A value that observers watch; LiveDataObserver's kind 21 forwards each change it sees into it.
 */
public class LiveValue<T> extends MutableLiveData<T> {
}
