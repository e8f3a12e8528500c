/*
 * Maps a status level from 1 to 4 to a colour resource id. Any other level throws a
 * NullPointerException from throw null.
 */
package app.remove.ui;

import ixvelio.app.remove.R;

public final class StatusColors {
   public static final int colorForLevel(int level) {
      switch (level) {
         case 1:
            return R.color.red_900;
         case 2:
            return R.color.orange_500;
         case 3:
            return R.color.informative;
         case 4:
            return R.color.green500;
         default:
            throw null;
      }
   }
}
