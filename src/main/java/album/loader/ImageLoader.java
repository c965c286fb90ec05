/*
 * Reads the image rows of the external MediaStore collection whose size is above zero, newest
 * first, turns each into an IMAGE MediaItem and appends it to the list handed in by
 * AlbumViewModel. The body runs in invokeSuspend; create and invoke only build a fresh copy bound
 * to a new completion and start it with Unit. The cursor is closed on both the normal and the
 * failing path. The result is Unit, or null when the resolver gives no cursor.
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

public final class ImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AlbumViewModel this$0;
   /**
    * List owned by the caller that receives the items; rows are appended and nothing is cleared
    * here, so a reused list keeps its earlier entries.
    */
   public final ArrayList $images;

   public ImageLoader(AlbumViewModel viewModel, ArrayList images, Continuation completion) {
      super(2, completion);
      this.this$0 = viewModel;
      this.$images = images;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ImageLoader(this.this$0, this.$images, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      Object created = this.create((CoroutineScope) scope, (Continuation) completion);
      // Runs the body at once, passing Unit as the success value that throwOnFailure accepts.
      return ((ImageLoader) created).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure; a success value is otherwise
      // ignored.
      kotlin.ResultKt.throwOnFailure(result);
      String[] projection = new String[]{"_id", "_display_name", "date_added", "_data", "width", "height"};
      String[] selectionArgs = new String[]{"0"};
      // The "0" argument binds to the placeholder, so only rows with _size above 0 are returned,
      // ordered by date_added with the newest first.
      Cursor cursor = this.this$0.app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_size > ?", selectionArgs, "date_added DESC");
      Unit unit;
      if (cursor != null) {
         ArrayList images = this.$images;
         try {
            // getColumnIndexOrThrow throws if a column is absent; that exception goes through the
            // catch below, which closes the cursor before rethrowing.
            int idColumn = cursor.getColumnIndexOrThrow("_id");
            int dateColumn = cursor.getColumnIndexOrThrow("date_added");
            int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
            int widthColumn = cursor.getColumnIndexOrThrow("width");
            int heightColumn = cursor.getColumnIndexOrThrow("height");
            int dataColumn = cursor.getColumnIndexOrThrow("_data");
            CodecAdapterFactory.logWarning("Found " + cursor.getCount() + " images");

            while (cursor.moveToNext()) {
               long id = cursor.getLong(idColumn);
               // date_added is stored in seconds while Date takes milliseconds: a stored 90
               // becomes 90000 ms.
               Date date = new Date(TimeUnit.SECONDS.toMillis(cursor.getLong(dateColumn)));
               String name = cursor.getString(nameColumn);
               // The content uri is the collection uri with the row id appended as its last path
               // segment, e.g. id 42 gives the collection uri followed by /42.
               Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
               Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(...)");
               Integer widthValue;
               // A null width or height column becomes 0 instead of failing the row.
               if (cursor.isNull(widthColumn)) {
                  widthValue = null;
               } else {
                  widthValue = cursor.getInt(widthColumn);
               }

               int width;
               if (widthValue != null) {
                  width = widthValue;
               } else {
                  width = 0;
               }

               Integer heightValue;
               if (cursor.isNull(heightColumn)) {
                  heightValue = null;
               } else {
                  heightValue = cursor.getInt(heightColumn);
               }

               int height;
               if (heightValue != null) {
                  height = heightValue;
               } else {
                  height = 0;
               }

               String path = cursor.getString(dataColumn);
               // Only the id, type, name, date, uri, width, height and path come from the row; the
               // slot that VideoLoader fills with the duration is 0 here.
               MediaItem item = new MediaItem(new Long(id), MediaType.IMAGE, name, date, uri, width, height, path, null, null, 0L, null, null, null, true, 0L);
               images.add(item);
               CodecAdapterFactory.logFatal("Added image: " + item);
            }
         } catch (Throwable e) {
            // On failure, CloseableKt.closeFinally gets the cursor together with the error before it is rethrown.
            // The normal path below passes null instead.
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
         // With no cursor nothing is added to the list, and the body returns null instead of Unit.
         unit = null;
      }

      return unit;
   }
}
