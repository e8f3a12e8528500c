/*
 * Checks that MAPPER turns the cursor's current row into a Media with the album name, a content
 * URI built from the id, and the added date.
 */
package app.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentUris;
import android.database.MatrixCursor;
import android.provider.MediaStore;

import app.model.Media;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaImageMapperTest {

    @Test
    public void cursorRowBecomesMedia() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "bucket_display_name", "date_added"});
        cursor.addRow(new Object[]{42L, "Camera", 1700000000L});
        // A null album name becomes an empty string and a null date becomes 0. A row with no id
        // maps to null rather than to a Media.
        cursor.addRow(new Object[]{43L, null, null});
        cursor.addRow(new Object[]{null, "Camera", 1L});

        cursor.moveToNext();
        assertEquals(new Media("Camera", ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 42L), 1700000000L),
                MediaImageMapper.MAPPER.invoke(cursor));
        cursor.moveToNext();
        assertEquals(new Media("", ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 43L), 0L),
                MediaImageMapper.MAPPER.invoke(cursor));
        cursor.moveToNext();
        assertNull(MediaImageMapper.MAPPER.invoke(cursor));
    }
}
