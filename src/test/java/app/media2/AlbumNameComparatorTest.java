/*
 * Checks that ALPHABETICAL orders album names ignoring case. Names that differ only in case keep
 * their input order, because List.sort is stable.
 */
package app.media2;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AlbumNameComparatorTest {

    @Test
    public void albumsSortByNameIgnoringCase() {
        List<String> albums = Arrays.asList("screenshots", "Camera", "beach", "Beach", "WhatsApp");
        albums.sort(AlbumNameComparator.ALPHABETICAL);

        assertEquals(Arrays.asList("beach", "Beach", "Camera", "screenshots", "WhatsApp"), albums);
    }
}
