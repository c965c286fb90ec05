/*
 * A shared one-argument function that appends a new ImageRotator to the items list of the
 * ItemListHolder it is given and returns Unit. The argument must be an ItemListHolder, or the cast
 * fails.
 */
package app.post.comment;

import app.image.ImageRotator;
import app.image.ItemListHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CompressOptionsBuilder extends Lambda implements Function1 {
   public static final CompressOptionsBuilder instance = new CompressOptionsBuilder(1);

   @Override
   public final Object invoke(Object value) {
      ItemListHolder holder = (ItemListHolder) value;
      ImageRotator rotator = new ImageRotator();
      holder.items.add(rotator);
      return Unit.INSTANCE;
   }

   public CompressOptionsBuilder(int arity) {
      super(arity);
   }
}
