package repository;

import android.app.Application;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.media2.AlbumNameComparator;
import app.media2.CursorAdvancer;
import app.media2.MediaImageMapper;
import app.model.Media;
import app.model.SnapAlbum;
import app.model.SnapImage;

/**
 * The gallery's albums and images from MediaStore, newest first. An album is a bucket, and its id
 * is the bucket name. The members query the content resolver and block: call them off the main
 * thread (a PagingSource loads a page with {@link #getImages(String, int, int)}).
 */
public class MediaRepository {
    private static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final String BUCKET = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME;
    /**
     * _ID breaks ties between images added in the same second, so the order is the same on every
     * query. Offset paging depends on that, or a page could repeat or skip an image.
     */
    private static final String NEWEST_FIRST =
            MediaStore.MediaColumns.DATE_ADDED + " DESC, " + MediaStore.MediaColumns._ID + " DESC";

    private final Application application;

    public MediaRepository(Application application) {
        this.application = application;
    }

    /**
     * One album per bucket, sorted by name ignoring case, each with its newest image as thumbnail
     * and its image count. Images without a bucket name are left out of the albums.
     */
    public List<SnapAlbum> getAlbums() {
        String[] projection = {MediaStore.MediaColumns._ID, BUCKET, MediaStore.MediaColumns.DATE_ADDED};
        // Keeps buckets in the order first seen. Rows arrive newest first, so each bucket's first
        // image is its newest.
        Map<String, List<Media>> buckets = new LinkedHashMap<>();
        try (Cursor cursor = application.getContentResolver().query(IMAGES, projection, null, null, NEWEST_FIRST)) {
            if (cursor != null) {
                CursorAdvancer rows = new CursorAdvancer(cursor, cursor);
                while (rows.invoke() != null) {
                    Media media = (Media) MediaImageMapper.MAPPER.invoke(cursor);
                    // Rows the mapper can't read give no image. Images with an empty bucket name
                    // give no album.
                    if (media == null || media.albumName.isEmpty()) continue;
                    List<Media> bucket = buckets.get(media.albumName);
                    if (bucket == null) {
                        bucket = new ArrayList<>();
                        buckets.put(media.albumName, bucket);
                    }
                    bucket.add(media);
                }
            }
        }
        List<String> names = new ArrayList<>(buckets.keySet());
        Collections.sort(names, AlbumNameComparator.ALPHABETICAL);
        List<SnapAlbum> albums = new ArrayList<>(names.size());
        for (String name : names) {
            List<Media> images = buckets.get(name);
            // A bucket exists only once an image is added, so get(0) never fails and is the newest
            // image. The bucket name serves as both the album's id and its name.
            albums.add(new SnapAlbum(name, name, images.get(0).uri, images.size()));
        }
        return albums;
    }

    /**
     * A page of images, newest first: those of the album albumId, or all images when albumId is
     * null or empty. Fewer than limit images means the last page.
     */
    public List<SnapImage> getImages(String albumId, int offset, int limit) {
        String[] projection = {
                MediaStore.MediaColumns._ID, BUCKET, MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN};
        boolean all = albumId == null || albumId.isEmpty();
        String selection = all ? null : BUCKET + " = ?";
        String[] args = all ? null : new String[]{albumId};
        List<SnapImage> images = new ArrayList<>();
        try (Cursor cursor = application.getContentResolver().query(IMAGES, projection, selection, args, NEWEST_FIRST)) {
            // moveToPosition is false when offset is at or past the last row. That offset, a
            // negative offset or a limit of 0 or less each gives an empty page.
            if (cursor == null || offset < 0 || limit <= 0 || !cursor.moveToPosition(offset)) return images;
            int nameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
            int takenColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
            do {
                Media media = (Media) MediaImageMapper.MAPPER.invoke(cursor);
                // In a do-while, continue goes to the condition: the cursor still advances and the
                // skipped row doesn't count toward limit.
                if (media == null) continue;
                // date_taken is in milliseconds; without it the time the image was added stands in.
                Long taken = cursor.isNull(takenColumn) ? media.dateAddedSecond * 1000L : cursor.getLong(takenColumn);
                String displayName = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                // The id is the last path segment of the image's content uri.
                images.add(new SnapImage(media.uri, taken, displayName, ContentUris.parseId(media.uri), media.albumName));
            } while (images.size() < limit && cursor.moveToNext());
        }
        return images;
    }
}
