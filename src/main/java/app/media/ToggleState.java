/*
 * Immutable wrapper around a boolean with value equality, plus a shared FALSE_INSTANCE.
 */
package app.media;

public final class ToggleState {
   public static final ToggleState FALSE_INSTANCE = new ToggleState(false);
   public final boolean enabled;

   public ToggleState(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ToggleState.class == other.getClass()) {
         return this.enabled == ((ToggleState)other).enabled;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // false hashes to 1 and true to 0, which fits equals because equal objects always share
      // enabled.
      byte hash;
      if (!this.enabled) {
         hash = 1;
      } else {
         hash = 0;
      }

      return hash;
   }
}
