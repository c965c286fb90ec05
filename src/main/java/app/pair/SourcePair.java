/*
 * Immutable holder for two ints, a string tag and two Kotlin lambdas, one taking no argument and
 * one taking one argument. ready is always false after construction.
 */
package app.pair;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SourcePair {
   public final int cursor;
   public final int limit;
   public final Lambda primary;
   public final String tag;
   public final boolean ready;
   public final Lambda secondary;

   public SourcePair(
      int cursor,
      int limit,
      Function0 primary,
      String tag,
      Function1 secondary
   ) {
      this.cursor = cursor;
      this.limit = limit;
      // The casts throw ClassCastException unless both arguments are Lambda instances.
      this.primary = (Lambda)primary;
      this.tag = tag;
      // No constructor parameter sets ready, and the field is final.
      this.ready = false;
      this.secondary = (Lambda)secondary;
   }
}
