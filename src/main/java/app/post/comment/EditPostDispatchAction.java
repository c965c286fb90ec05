package app.post.comment;

import com.garlavio.post.viewmodel.EditPostViewModel;

import action.ActionClickListener;
import binding.TextItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred action that hands the listener to the view model's item binding when invoked.
 */
public final class EditPostDispatchAction extends Lambda implements Function0 {
   public final int variant;
   public final EditPostViewModel viewModel;
   public final ActionClickListener listener;

   public EditPostDispatchAction(EditPostViewModel viewModel, ActionClickListener listener, int variant) {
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
               TextItemBinding binding = viewModel.itemBinding;
               // With no binding nothing is dispatched, yet the call still returns normally.
               if (binding != null) {
                  binding.dispatch(listener);
               }
               return Unit.INSTANCE;
            }
         case 1:
            {
               TextItemBinding binding = viewModel.itemBinding;
               if (binding != null) {
                  binding.dispatch(listener);
               }
               return Unit.INSTANCE;
            }
         default:
            {
               TextItemBinding binding = viewModel.itemBinding;
               if (binding != null) {
                  binding.dispatch(listener);
               }
               return Unit.INSTANCE;
            }
      }
   }
}
