/*
 * Wraps one cursor step as a no-argument Kotlin function. Each call moves the first cursor forward
 * one row and returns the second cursor, or null once the first has no more rows.
 */
package app.media2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.database.Cursor;

public final class CursorAdvancer extends Lambda implements Function0 {
   public final Cursor cursor;
   public final Cursor otherCursor;

   public CursorAdvancer(Cursor cursor, Cursor otherCursor) {
      super(0);
      this.cursor = cursor;
      this.otherCursor = otherCursor;
   }

   public final Object invoke() {
      Cursor next;
      if (this.cursor.moveToNext()) {
         next = this.otherCursor;
      } else {
         next = null;
      }

      return next;
   }
}
