/*
 * Turns the current row of a MediaStore images cursor into a Media built from bucket name, content
 * URI and date added. Only the current row is read, and the cursor is never moved. Any exception
 * in these steps is logged and yields null instead of a Media. A single shared MAPPER instance is
 * exposed.
 */
package app.media2;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.media.ez;

import java.util.Objects;

import app.model.Media;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MediaImageMapper extends Lambda implements Function1 {
   public static final MediaImageMapper MAPPER = new MediaImageMapper();

   public MediaImageMapper() {
      super(1);
   }

   public final Object invoke(Object o) {
      Cursor it = (Cursor) o;
      ez.i(it, "it");
      Media media = null;
      String name = "";

      try {
         int columnIndex = it.getColumnIndex("bucket_display_name");
         String bucketName;
         if (it.isNull(columnIndex)) {
            bucketName = null;
         } else {
            bucketName = it.getString(columnIndex);
         }

         // A missing bucket name becomes the empty string rather than null.
         if (bucketName == null) {
            bucketName = name;
         }

         columnIndex = it.getColumnIndex("_id");
         Long id;
         if (it.isNull(columnIndex)) {
            id = null;
         } else {
            id = it.getLong(columnIndex);
         }

         // The id is required: a null id throws here, and the catch turns that into a null result.
         Objects.requireNonNull(id);
         // An id of 42 gives the external images content URI with "/42" appended.
         Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
         ez.h(uri, "withAppendedId(MediaStor…EXTERNAL_CONTENT_URI, id)");
         columnIndex = it.getColumnIndex("date_added");
         Long addedAt;
         if (it.isNull(columnIndex)) {
            addedAt = null;
         } else {
            addedAt = it.getLong(columnIndex);
         }

         long dateAdded;
         // A missing date_added falls back to 0.
         if (addedAt == null) {
            dateAdded = 0L;
         } else {
            dateAdded = addedAt;
         }

         media = new Media(bucketName, uri, dateAdded);
      } catch (Exception e) {
         si.a_2.b_2 logger = si.a_2.a;
         logger.l("LogService");
         logger.e((Throwable)e, "Unable to getImage from cursor");
      }

      return media;
   }
}
