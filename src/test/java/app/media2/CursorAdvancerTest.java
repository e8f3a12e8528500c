/*
 * Walks a three-row cursor with a sequence whose generator is CursorAdvancer, and checks that each
 * row is read once, in order.
 */
package app.media2;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.MatrixCursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.SequencesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CursorAdvancerTest {

    @Test
    public void walksTheCursorRowByRow() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
        cursor.addRow(new Object[]{1L});
        cursor.addRow(new Object[]{2L});
        cursor.addRow(new Object[]{3L});

        List<Long> ids = new ArrayList<>();
        // generateSequence ends at the first null from the generator. The expected ids show the
        // generator gives the cursor once per row and then stops, without repeating the last row.
        Iterator<Cursor> rows = SequencesKt.generateSequence(new CursorAdvancer(cursor, cursor)).iterator();
        while (rows.hasNext()) {
            ids.add(rows.next().getLong(0));
        }

        assertEquals(List.of(1L, 2L, 3L), ids);
    }
}
