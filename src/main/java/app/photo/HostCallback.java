/*
 * Holds a reference to the ReviewWebFragment it was created for.
 */
package app.photo;

public final class HostCallback {
   public HostCallback(ReviewWebFragment fragment) {
      this.host = fragment;
   }

   public final ReviewWebFragment host;
}
