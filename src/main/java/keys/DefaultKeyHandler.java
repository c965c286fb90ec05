/*
 * A zero-argument Kotlin function whose invoke returns null; INSTANCE is a shared copy built with
 * arity 0.
 */
package keys;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DefaultKeyHandler extends Lambda implements Function0 {
  public static final DefaultKeyHandler INSTANCE = new DefaultKeyHandler(0);

  public DefaultKeyHandler(int arity) {
    super(arity);
  }

  public final Object invoke() {
    return null;
  }
}
