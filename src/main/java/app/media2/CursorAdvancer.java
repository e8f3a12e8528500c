package app.media2;

import af.i_2;

import android.database.Cursor;

public final class CursorAdvancer extends i_2 implements ze.a_2 {
   public final Cursor cursor;
   public final Cursor otherCursor;

   public CursorAdvancer(Cursor cursor, Cursor otherCursor) {
      super(0);
      this.cursor = cursor;
      this.otherCursor = otherCursor;
   }

   /**
    * Returns otherCursor for each row the first cursor can advance to, and null once it is
    * exhausted, which ends the sequence.
    */
   public final Object a() {
      Cursor next;
      if (this.cursor.moveToNext()) {
         next = this.otherCursor;
      } else {
         next = null;
      }

      return next;
   }
}
