package app.media;

public final class IntBooleanInvoker implements y7.g_2 {
   public final int index;
   public final boolean enabled;

   public IntBooleanInvoker(int index, boolean enabled) {
      this.index = index;
      this.enabled = enabled;
   }

   @Override
   public final void invoke(Object listener) {
      ((w0)listener).I(this.index, this.enabled);
   }
}
