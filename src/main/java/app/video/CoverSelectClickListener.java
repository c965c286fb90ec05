/*
 * Handles two buttons of CoverSelectActivity, chosen by kind. Kind 0 shows the loading views,
 * settles on a cover image path and launches CoverSelectSaver in the view model's scope with three
 * CoverSelectTagHandler callbacks. Any other kind closes the activity. Both paths then report the
 * click to SensorsData auto-tracking.
 */
package app.video;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelKt;

import app.binding.CourseDetailBinding;
import app.post.comment.CoverSelectSaver;
import app.util.DensityUtils;

import com.garlavio.post.viewmodel.CoverSelectViewModel;
import com.garlavio.video.pages.CoverSelectActivity;
import com.garlavio.views.CoverProgressView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CoverSelectClickListener implements View.OnClickListener {
   public final int kind;
   public final CoverSelectActivity activity;

   public CoverSelectClickListener(CoverSelectActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      CoverSelectActivity activity = this.activity;
      switch (this.kind) {
      case 0: {
         int marker = CoverSelectActivity.companionMarker;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         CourseDetailBinding binding = activity.binding;
         if (binding == null) {
            // A null binding means the click arrived before the activity set it, and this throws
            // instead of continuing.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ((Group) binding.loadingGroup).setVisibility(View.VISIBLE);
         CourseDetailBinding loadingBinding = activity.binding;
         if (loadingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ((TextView) loadingBinding.loadingText).setVisibility(View.VISIBLE);
         String coverPath;
         // For a video that is not long, the cover is the stored frame that findNearestImage picks
         // for the progress bar position; the pair's second element is the path, and an empty
         // string stands in when there is no pair or no path.
         if (!activity.isLongVideo()) {
            CourseDetailBinding progressBinding = activity.binding;
            if (progressBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            Pair frame = activity.findNearestImage(((CoverProgressView) progressBinding.progressView).getProgress(), activity.videoDuration);
            if (frame != null) {
               coverPath = (String) frame.getSecond();
               if (coverPath == null) {
                  coverPath = "";
               }
            } else {
               coverPath = "";
            }
         } else {
            // For a long video, the frame now shown on the TextureView is copied into a bitmap of
            // the view's own size; a view not yet laid out has width or height 0, which makes
            // createBitmap throw.
            View widthSource = activity.textureView;
            if (widthSource == null) {
               Intrinsics.throwUninitializedPropertyAccessException("textureView");
               throw null;
            }
            int width = widthSource.getWidth();
            View heightSource = activity.textureView;
            if (heightSource == null) {
               Intrinsics.throwUninitializedPropertyAccessException("textureView");
               throw null;
            }
            Bitmap bitmap = Bitmap.createBitmap(width, heightSource.getHeight(), Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            TextureView textureView = activity.textureView;
            if (textureView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("textureView");
               throw null;
            }
            Bitmap frameBitmap = textureView.getBitmap(bitmap);
            Intrinsics.checkNotNullExpressionValue(frameBitmap, "getBitmap(...)");
            // The name carries the current time in ms, e.g. 1234 gives cover_1234.jpg in the cache
            // directory, so each click writes its own file.
            File file = new File(DensityUtils.getCacheDirectory(), "cover_" + System.currentTimeMillis() + ".jpg");
            app.util.MediaFiles.saveJpeg(frameBitmap, file);
            coverPath = file.getAbsolutePath();
         }

         CoverSelectViewModel viewModel = (CoverSelectViewModel) activity.viewModel.getValue();
         // Both branches leave coverPath non-null; an empty string still reaches the saver.
         Intrinsics.checkNotNull(coverPath);
         // The three callbacks share the activity and differ only in kind 0, 1 and 2, and
         // CoverSelectSaver receives them in that order.
         CoverSelectTagHandler onStart = new CoverSelectTagHandler(activity, 0);
         CoverSelectTagHandler onSuccess = new CoverSelectTagHandler(activity, 1);
         CoverSelectTagHandler onError = new CoverSelectTagHandler(activity, 2);
         viewModel.getClass();
         // The save runs in viewModelScope, so it is tied to the view model's lifetime, not to the
         // click or to the activity's views.
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoverSelectSaver(viewModel, coverPath, onStart, onSuccess, onError, null));
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
         return;
      }
      default: {
         int marker = CoverSelectActivity.companionMarker;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // Any kind other than 0 only finishes the activity.
         activity.finish();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
         return;
      }
      }
   }
}
