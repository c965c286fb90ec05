/*
 * Carries the suspended state of AlbumViewModel.collectImages across a suspension: the view model,
 * the list being filled, the resume result and the label. On resume it stores the result, sets the
 * label's sign bit to flag a resumption, and re-enters collectImages with this same object.
 */
package album.loader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.garlavio.album.viewmodels.AlbumViewModel;

import java.util.ArrayList;

public final class AlbumImagesContinuation extends ContinuationImpl {
   public final AlbumViewModel viewModel;
   public ArrayList items;
   public Object result;
   public int label;

   public AlbumImagesContinuation(AlbumViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return AlbumViewModel.collectImages(this.viewModel, this);
   }
}
