package app.pair;

import Va.a_2;
import Va.c_2;
import Wa.j_2;

public final class SourcePair {
   public final int cursor;
   public final int limit;
   public final j_2 primary;
   public final String tag;
   public final boolean ready;
   public final j_2 secondary;

   public SourcePair(
      int cursor,
      int limit,
      a_2 primary,
      String tag,
      c_2 secondary
   ) {
      this.cursor = cursor;
      this.limit = limit;
      // The casts throw ClassCastException unless both arguments are j_2 instances.
      this.primary = (j_2)primary;
      this.tag = tag;
      // ready is always false here, because no constructor argument sets it.
      this.ready = false;
      this.secondary = (j_2)secondary;
   }
}
