package repository;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileNotFoundException;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * A minimal MediaStore images provider for the tests (Robolectric has none): rows in SQLite, the
 * bucket taken from the relative path and pending rows hidden, as MediaStore does; each row's file
 * in the app's files directory. The files are opened through Robolectric's stream registry rather
 * than openFile: closing a ParcelFileDescriptor stream needs java.io opened to reflection.
 */
public class TestMediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers the provider under MediaStore's authority. */
    public static TestMediaStoreProvider register() {
        return Robolectric.setupContentProvider(TestMediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT,"
                + " mime_type TEXT, relative_path TEXT, bucket_display_name TEXT, date_added INTEGER,"
                + " datetaken INTEGER, _size INTEGER, is_pending INTEGER NOT NULL DEFAULT 0)");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String path = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        if (!row.containsKey(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME) && path != null) {
            row.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, new File(path).getName());
        }
        if (!row.containsKey(MediaStore.MediaColumns.DATE_ADDED)) {
            row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        }
        Uri inserted = ContentUris.withAppendedId(uri, db.insertOrThrow("images", null, row));
        File file = new File(getContext().getFilesDir(), "media_" + ContentUris.parseId(inserted));
        ShadowContentResolver resolver = Shadows.shadowOf(getContext().getContentResolver());
        resolver.registerOutputStreamSupplier(inserted, () -> open(() -> new FileOutputStream(file)));
        resolver.registerInputStreamSupplier(inserted, () -> open(() -> new FileInputStream(file)));
        return inserted;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String where = "is_pending = 0" + (selection == null ? "" : " AND (" + selection + ")");
        return db.query("images", projection, where + byId(uri), args, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("images", values, "1" + byId(uri), null);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("images", "1" + byId(uri), null);
    }

    @Override
    public void shutdown() {
        db.close();
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    private interface Opener<T> {
        T get() throws FileNotFoundException;
    }

    private static <T> T open(Opener<T> opener) {
        try {
            return opener.get();
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String byId(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? " AND _id = " + Long.parseLong(last) : "";
    }
}
