/*
 * Sorts album name strings alphabetically without regard to case, through one shared instance,
 * ALPHABETICAL.
 */
package app.media2;

import app.media.ez;

import java.util.Comparator;

public final class AlbumNameComparator implements Comparator<String> {
   public static final AlbumNameComparator ALPHABETICAL = new AlbumNameComparator();

   public final int compare(String album1, String album2) {
      ez.h(album1, "album1");
      ez.h(album2, "album2");
      // Letters are compared after case folding, so "Beach" and "beach" return 0 and keep their
      // relative order in a stable sort.
      return album1.compareToIgnoreCase(album2);
   }
}
