/*
 * Reads the video rows of the external MediaStore collection whose size and duration are both
 * above zero, newest first, turns each into a VIDEO MediaItem carrying its duration and appends it
 * to the list handed in by AlbumViewModel. create and invoke only build a fresh copy bound to a
 * new completion and start it with Unit. The cursor is closed on both the normal and the failing
 * path. The result is Unit, or null when the resolver gives no cursor.
 */
package album.loader;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.album.data.MediaItem;
import app.album.data.MediaType;
import app.logging.CodecAdapterFactory;

import com.garlavio.album.viewmodels.AlbumViewModel;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class VideoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AlbumViewModel this$0;
   /**
    * List owned by the caller that receives the items; it is only appended to here.
    */
   public final ArrayList $videos;

   public VideoLoader(AlbumViewModel viewModel, ArrayList videos, Continuation completion) {
      super(2, completion);
      this.this$0 = viewModel;
      this.$videos = videos;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new VideoLoader(this.this$0, this.$videos, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      Object created = this.create((CoroutineScope) scope, (Continuation) completion);
      return ((VideoLoader) created).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure.
      kotlin.ResultKt.throwOnFailure(result);
      String[] projection = new String[]{"_id", "_id", "_data", "_display_name", "date_added", "duration", "_data", "width", "height"};
      String[] selectionArgs = new String[]{"0", "0"};
      // Both "0" arguments bind in order, so a row must have _size above 0 and duration above 0 to
      // be returned.
      Cursor cursor = this.this$0.app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_size > ? and duration > ?", selectionArgs, "date_added DESC");
      Unit unit;
      if (cursor != null) {
         ArrayList videos = this.$videos;
         try {
            int idColumn = cursor.getColumnIndexOrThrow("_id");
            cursor.getColumnIndexOrThrow("_id");
            // A column missing from the cursor makes getColumnIndexOrThrow throw; the catch below
            // closes the cursor and rethrows.
            int dateColumn = cursor.getColumnIndexOrThrow("date_added");
            int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
            int durationColumn = cursor.getColumnIndexOrThrow("duration");
            int widthColumn = cursor.getColumnIndexOrThrow("width");
            int heightColumn = cursor.getColumnIndexOrThrow("height");
            int dataColumn = cursor.getColumnIndexOrThrow("_data");
            CodecAdapterFactory.logWarning("Found " + cursor.getCount() + " videos");

            while (cursor.moveToNext()) {
               long id = cursor.getLong(idColumn);
               // date_added seconds become Date milliseconds, e.g. 90 becomes 90000.
               Date date = new Date(TimeUnit.SECONDS.toMillis(cursor.getLong(dateColumn)));
               String name = cursor.getString(nameColumn);
               // MediaStore keeps video duration in milliseconds, and that value goes into the
               // item unchanged.
               long duration = cursor.getLong(durationColumn);
               // Unlike ImageLoader there is no null branch for width and height; whatever getInt
               // returns for the column is used as is.
               int width = cursor.getInt(widthColumn);
               int height = cursor.getInt(heightColumn);
               Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
               Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(...)");
               String path = cursor.getString(dataColumn);
               // The duration fills the slot that ImageLoader leaves at 0.
               MediaItem item = new MediaItem(new Long(id), MediaType.VIDEO, name, date, uri, width, height, path, null, null, duration, null, null, null, true, 0L);
               videos.add(item);
               CodecAdapterFactory.logFatal("Added video: " + item);
            }
         } catch (Throwable e) {
            // On failure, CloseableKt.closeFinally gets the cursor and the error before the rethrow. The normal
            // path passes null.
            try {
               throw e;
            } finally {
               kotlin.io.CloseableKt.closeFinally(cursor, e);
            }
         }

         // Reached only when the loop ends normally; closes the cursor with no pending error.
         kotlin.io.CloseableKt.closeFinally(cursor, null);
         unit = Unit.INSTANCE;
      } else {
         // With no cursor nothing is added, and the body returns null instead of Unit.
         unit = null;
      }

      return unit;
   }
}
