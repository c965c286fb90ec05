/*
 * Supplies one of three lookups on the fragment's host activity, chosen by kind: 0 gives its
 * ViewModelStore, 1 its default creation extras, and any other value its default ViewModelProvider
 * factory. VideoCourseFragment passes one of each to createViewModelLazy, so its VideoViewModel
 * lives in the activity's store. requireActivity throws if the fragment is not attached at the
 * time invoke runs.
 */
package app.video;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSource extends Lambda implements Function0 {
   public final int kind;
   public final VideoCourseFragment fragment;

   public ActivityViewModelSource(VideoCourseFragment fragment, int kind) {
      super(0);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
      case 0:
         result = this.fragment.requireActivity().getViewModelStore();
         Intrinsics.checkNotNullExpressionValue(result, "requireActivity().viewModelStore");
         break;
      case 1:
         result = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
         break;
      default:
         result = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
         Intrinsics.checkNotNullExpressionValue(result, "requireActivity().defaultViewModelProviderFactory");
      }

      return result;
   }
}
