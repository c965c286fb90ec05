/*
 * A no-argument function that hands a stored UploadState to the view model's BitmapLoader adapter
 * through dispatch. The variant picks a branch, but the result does not depend on it.
 */
package app.post.comment;

import com.garlavio.post.viewmodel.EditPostViewModel;

import upload.UploadState;
import photo.BitmapLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditPostDispatchAction extends Lambda implements Function0 {
   /**
    * Set at construction and used only to choose the branch in invoke.
    */
   public final int variant;
   public final EditPostViewModel viewModel;
   public final UploadState listener;

   public EditPostDispatchAction(EditPostViewModel viewModel, UploadState listener, int variant) {
      super(0);
      this.variant = variant;
      this.viewModel = viewModel;
      this.listener = listener;
   }

   @Override
   public final Object invoke() {
      // Every variant passes the listener to the same binding.
      switch (variant) {
         case 0:
            {
               BitmapLoader binding = viewModel.adapter;
               // When the adapter is null nothing is dispatched, and Unit is still returned.
               if (binding != null) {
                  binding.dispatch(listener);
               }
               return Unit.INSTANCE;
            }
         case 1:
            {
               BitmapLoader binding = viewModel.adapter;
               if (binding != null) {
                  binding.dispatch(listener);
               }
               return Unit.INSTANCE;
            }
         default:
            {
               BitmapLoader binding = viewModel.adapter;
               if (binding != null) {
                  binding.dispatch(listener);
               }
               return Unit.INSTANCE;
            }
      }
   }
}
