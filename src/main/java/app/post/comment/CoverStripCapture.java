/*
 * A coroutine body that opens the video at the given path, reads its duration and takes eight
 * frames spaced evenly across it. Each frame is scaled by the view model, saved as a JPEG in the
 * cache directory and added as a pair of its time and file path. The list is returned even after
 * an error, holding the frames saved before it.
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

public final class CoverStripCapture extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String path;
   public final CoverSelectViewModel viewModel;

   public CoverStripCapture(String path, CoverSelectViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.path = path;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      String text = this.path;
      CoverSelectViewModel thisCapture = this.viewModel;
      ResultKt.throwOnFailure(result);
      ArrayList frames = new ArrayList();
      MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();

      try {
         metadataRetriever.setDataSource(text);
         // Key 9 is the duration in milliseconds.
         String duration = metadataRetriever.extractMetadata(9);
         // A missing duration becomes 0, so every frame is then taken at time 0.
         long durationMills = duration != null ? Long.parseLong(duration) : 0L;
         // Eight frames spread evenly from the start to the end of the video.
         float timeInterval = durationMills / (8 - 1.0F);

         for(int i = 0; i < 8; ++i) {
            // With a 7000 ms video the interval is 1000, giving times 0, 1000 and so on up to 7000
            // for i from 0 to 7.
            long timeSec = (long)((float)i * timeInterval);
            Bitmap frame = metadataRetriever.getFrameAtTime(timeSec * (long)1000, 3);
            Bitmap res = CoverSelectViewModel.scaleBitmap(thisCapture, frame);
            // A frame that scales to null is skipped, so the list can hold fewer than eight
            // entries.
            if (res != null) {
               File target = new File(DensityUtils.getCacheDirectory(), text.hashCode() + "_" + System.currentTimeMillis() + ".jpg");
               app.util.MediaFiles.saveJpeg(res, target);
               frames.add(new Pair(new Long(timeSec), target.getAbsolutePath()));
            }
         }
      } catch (Exception e) {
         ArrayList entries = LogBuffer.entries;
         CodecAdapterFactory.logError(e, "getImageList");
      } finally {
         // Runs after success and failure alike, so the retriever is handed to the view model for
         // release in both cases.
         CoverSelectViewModel.releaseRetriever(thisCapture, metadataRetriever);
      }

      return frames;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CoverStripCapture(this.path, this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CoverStripCapture)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
