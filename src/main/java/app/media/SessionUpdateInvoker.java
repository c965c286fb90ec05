/*
 * Listener callback with two modes chosen by the constructor. Mode 0 passes config to w0.q. Mode 1
 * treats the listener as a G6.j_2 and, while its pending Db.h holds a T whose r is -1, rebuilds
 * that entry with config.a and config.b copied in. The event argument of the second constructor is
 * not stored.
 */
package app.media;

public final class SessionUpdateInvoker implements y7.g_2 {
   public final int mode;
   public final z7.v_2 config;

   public SessionUpdateInvoker(z7.v_2 config) {
      this.mode = 0;
      this.config = config;
   }

   public SessionUpdateInvoker(G6.a_2 event, z7.v_2 config) {
      this.mode = 1;
      this.config = config;
   }

   @Override
   public final void invoke(Object listener) {
      switch (this.mode) {
         case 0:
            ((w0)listener).q(this.config);
            return;
         default: {
            G6.j_2 metricsListener = (G6.j_2)listener;
            Db.h pending = metricsListener.o;
            z7.v_2 size = this.config;
            if (pending != null) {
               T format = (T)pending.d;
               // Copy the new size into the pending format while its field r is unset.
               if (format.r == -1) {
                  S builder = format.a();
                  // config.a and config.b go into the builder's p and q before a new T is built
                  // from it.
                  builder.p = size.a;
                  builder.q = size.b;
                  T updated = new T(builder);
                  int value = pending.b_3;
                  String label = (String)pending.c;
                  // The rebuilt entry keeps the old label and value, uses 1 as its third argument
                  // and replaces the field o.
                  metricsListener.o = new Db.h(label, value, 1, updated);
               }
            }

            int width = size.a;
            return;
         }
      }
   }
}
