/*
 * Wraps an Android KeyEvent so it can be passed to key handlers and compared through the wrapped
 * event's equality.
 */
package keys;

import android.view.KeyEvent;

import java.util.Objects;

public final class KeyEventHolder {
  public final KeyEvent nativeKeyEvent;

  public KeyEventHolder(KeyEvent nativeKeyEvent) {
    this.nativeKeyEvent = nativeKeyEvent;
  }

  public final boolean equals(Object other) {
    boolean result;
    // Objects.equals treats two holders of null events as equal.
    if (other instanceof KeyEventHolder && Objects.equals(this.nativeKeyEvent, ((KeyEventHolder)other).nativeKeyEvent)) {
      result = true;
    } else {
      result = false;
    }

    return result;
  }

  public final int hashCode() {
    // Dereferences the event, so hashing a holder built with null throws NullPointerException.
    return this.nativeKeyEvent.hashCode();
  }

  public final String toString() {
    return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ")";
  }
}
