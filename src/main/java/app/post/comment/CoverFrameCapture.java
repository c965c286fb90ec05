/*
 * A coroutine body that takes one frame of a video at a given time from a caller-supplied
 * MediaMetadataRetriever. It scales the frame through the view model, saves it as a JPEG in the
 * cache directory and returns the time paired with the file's absolute path. Any exception, or a
 * null scaled bitmap, yields null instead. The retriever stays open, and releasing it is left to
 * the caller.
 */
package app.post.comment;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.garlavio.post.viewmodel.CoverSelectViewModel;

import logs.LogBuffer;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.logging.CodecAdapterFactory;
import app.util.DensityUtils;

import java.io.File;
import java.util.ArrayList;

public final class CoverFrameCapture extends SuspendLambda implements Function2<Object, Object, Object> {
   public final long timeSec;
   public final CoverSelectViewModel viewModel;
   public final MediaMetadataRetriever retriever;
   public final String prefix;

   public CoverFrameCapture(MediaMetadataRetriever retriever, long timeSec, CoverSelectViewModel viewModel, String prefix, Continuation completion) {
      super(2, completion);
      this.retriever = retriever;
      this.timeSec = timeSec;
      this.viewModel = viewModel;
      this.prefix = prefix;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      long time = this.timeSec;
      // Rethrows if the coroutine was resumed with a failure, before any frame work starts.
      ResultKt.throwOnFailure(result);

      try {
         // The time is given in milliseconds and passed on in microseconds; option 3 takes the closest frame.
         Bitmap frame = this.retriever.getFrameAtTime(time * (long)1000, 3);
         Bitmap res = CoverSelectViewModel.scaleBitmap(this.viewModel, frame);
         if (res != null) {
            // The name joins the prefix, an underscore and the current time in milliseconds, with
            // a .jpg suffix.
            File target = new File(DensityUtils.getCacheDirectory(), this.prefix + "_" + System.currentTimeMillis() + ".jpg");
            app.util.MediaFiles.saveJpeg(res, target);
            return new Pair(new Long(time), target.getAbsolutePath());
         }
      } catch (Exception e) {
         ArrayList entries = LogBuffer.entries;
         // The error is logged, and control falls through to return null.
         CodecAdapterFactory.logError(e, "getImageList");
      }

      return null;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CoverFrameCapture(this.retriever, this.timeSec, this.viewModel, this.prefix, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each call builds a fresh copy with the given completion and runs its body at once.
      return ((CoverFrameCapture)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
