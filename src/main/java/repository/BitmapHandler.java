package repository;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import app.model.SaveImageResult;
import kotlin.Pair;

/**
 * The app's image file work: sizes and decoding of picked images, scaling to a maximum side,
 * the upload / local / cache files the editors share, base64 to file, face composition and saving
 * to the gallery through MediaStore.
 *
 * <p>The picked image is written twice: the upload file (scaled to the upload preset, sent to the
 * server and shown as the editor's preview) and the local file (the full-quality original the
 * editor saves from). Decoding applies the EXIF orientation, and sizes are reported as shown.
 */
public class BitmapHandler {
    private static final String TAG = "LogService";
    private static final String UPLOAD_FILE = "upload_image.jpg";
    private static final String LOCAL_FILE = "local_image.jpg";
    private static final int JPEG_QUALITY = 95;

    private final Context context;

    public BitmapHandler(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    // --- Files ---

    /** The picked image scaled to the upload preset; also the editor's preview. */
    public File getUploadFile() {
        // The file name is fixed, so each new pick overwrites the previous upload file.
        return new File(context.getCacheDir(), UPLOAD_FILE);
    }

    public String uploadPath() {
        return getUploadFile().getAbsolutePath();
    }

    /** Uri of the upload file, the preview the editor shows and detects objects on. */
    public Uri originalUri() {
        return Uri.fromFile(getUploadFile());
    }

    /** The picked image at full (local save) quality. */
    public String getLocalImagePath() {
        // Kept in filesDir, which the system does not clear, unlike the cache that holds the
        // upload file.
        return new File(context.getFilesDir(), LOCAL_FILE).getAbsolutePath();
    }

    /** The cache directory path, ending with a separator. */
    public String directory() {
        // The trailing separator lets callers append a file name directly, as saveToCache does.
        return context.getCacheDir().getAbsolutePath() + File.separator;
    }

    // --- Sizes ---

    /** Width and height of the image as shown, or null when it can't be read. */
    public Pair<Integer, Integer> getImageSize(Uri uri) {
        BitmapFactory.Options options = readBounds(uri);
        if (options == null) return null;
        // orientation opens the stream a second time.
        return shownSize(options, orientation(uri));
    }

    public Pair<Integer, Integer> getImageSize(String path) {
        if (path == null) return null;
        return getImageSize(Uri.fromFile(new File(path)));
    }

    /** Size of the local (full-quality) image; (0, 0) when there is none. */
    public Pair<Integer, Integer> imageSize() {
        Pair<Integer, Integer> size = getImageSize(getLocalImagePath());
        // Callers must treat (0, 0) as no image; it covers both a missing file and an unreadable
        // one.
        return size != null ? size : new Pair<>(0, 0);
    }

    // --- Decoding and scaling ---

    /** Decodes the image upright, or null when it can't be read. */
    public Bitmap decodeBitmap(Uri uri) {
        // With MAX_VALUE the sampling loop never runs, so the image decodes at full resolution.
        return decodeSampled(uri, Integer.MAX_VALUE);
    }

    public Bitmap decodeBitmap(String path) {
        if (path == null || path.isEmpty()) return null;
        return decodeBitmap(Uri.fromFile(new File(path)));
    }

    /** The bitmap scaled so that its longer side is at most maxSide; smaller ones are kept. */
    public Bitmap scaleToMax(Bitmap bitmap, int maxSide) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        // maxSide <= 0 means no limit. The same instance comes back, not a copy.
        if (longer <= maxSide || maxSide <= 0) return bitmap;
        float ratio = maxSide / (float) longer;
        // Example: 4000x3000 at maxSide 1024 gives a ratio of 0.256 and a size of 1024x768. Max(1,
        // …) keeps a thin side from rounding to 0, so 5000x2 at 1000 gives 1000x1.
        int newWidth = Math.max(1, Math.round(width * ratio));
        int newHeight = Math.max(1, Math.round(height * ratio));
        // The source bitmap is not recycled; the caller owns both.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    // --- Writing ---

    /**
     * Decodes the image at uri, scales it to maxSide (aspect kept) and writes it to target as
     * JPEG. Throws when the image can't be read or written.
     */
    public File saveBitmap(Uri uri, int maxSide, File target) throws IOException {
        // Sampling gets the image within [maxSide, 2·maxSide), and scaleToMax sets the exact size.
        // Example: 4000 at 1024 samples by 2 to 2000, then scales to 1024.
        Bitmap bitmap = scaleToMax(decodeSampled(uri, maxSide), maxSide);
        if (bitmap == null) throw new IOException("Unable to decode " + uri);
        // Always JPEG, whatever target's extension.
        write(bitmap, target.getAbsolutePath(), Bitmap.CompressFormat.JPEG);
        return target;
    }

    /** Writes the bitmap to the cache file name (with the format's extension), or null. */
    public File saveBitmap(Bitmap bitmap, String name, Bitmap.CompressFormat format) {
        // Give name without an extension; the format's extension is appended.
        File file = new File(context.getCacheDir(), name + extension(format));
        try {
            write(bitmap, file.getAbsolutePath(), format);
            return file;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Unable to save bitmap " + name, e);
            return null;
        }
    }

    /** Writes the decoded base64 image to a cache file named name, or null when it isn't one. */
    public File saveBase64(String base64, String name) {
        try {
            // Invalid Base64 throws IllegalArgumentException and ends in null below.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            // The bounds-only decode checks that the bytes are an image without allocating pixels.
            // The bytes are written as received, not re-encoded.
            if (options.outWidth <= 0 || options.outHeight <= 0) return null;
            // Only PNG keeps .png; every other image type is named .jpg.
            String extension = "image/png".equals(options.outMimeType) ? ".png" : ".jpg";
            File file = new File(context.getCacheDir(), name + extension);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return file;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Unable to save base64 image " + name, e);
            return null;
        }
    }

    /** Writes the bitmap to a new cache file and gives its path, or null. */
    public String saveToCache(Bitmap bitmap) {
        // The path has no extension; the file holds JPEG, write's default.
        String path = directory() + "Temp_image" + System.currentTimeMillis();
        try {
            write(bitmap, path);
            return path;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Unable to cache bitmap", e);
            return null;
        }
    }

    /** Writes the bitmap to path as JPEG. */
    public void write(Bitmap bitmap, String path) throws IOException {
        write(bitmap, path, Bitmap.CompressFormat.JPEG);
    }

    /**
     * Draws face (its width x height pixels) into box [x, y, width, height] times zoom on the
     * image at path, writes the result to a new cache file and gives its path, or null.
     */
    public String process(String path, Bitmap face, List<Integer> box, int zoom, int width, int height) {
        Bitmap source = decodeBitmap(path);
        // box must hold at least x, y, width and height; fewer entries give null.
        if (source == null || face == null || box == null || box.size() < 4) return null;
        // Decoded bitmaps are immutable unless asked otherwise, and Canvas needs a mutable one.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        source.recycle();
        int left = box.get(0) * zoom;
        int top = box.get(1) * zoom;
        // Example: box [10, 20, 30, 40] at zoom 2 gives Rect(20, 40, 80, 120).
        Rect target = new Rect(left, top, left + box.get(2) * zoom, top + box.get(3) * zoom);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        // Only face's (0, 0, width, height) part is drawn, stretched to the target.
        new Canvas(result).drawBitmap(face, new Rect(0, 0, width, height), target, paint);
        String saved = saveToCache(result);
        // face is not recycled; the caller owns it.
        result.recycle();
        return saved;
    }

    // --- Gallery ---

    /**
     * Saves the bitmap as a JPEG in the gallery album (Pictures/album). Gives null, and leaves no
     * entry, when the gallery write fails.
     */
    public SaveImageResult saveToGallery(Bitmap bitmap, String album) {
        if (bitmap == null) return null;
        ContentResolver resolver = context.getContentResolver();
        String name = album + "_" + System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // DATE_ADDED is in seconds, hence the / 1000.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        File file = null;
        // From Q on, RELATIVE_PATH places the entry and IS_PENDING hides it until written. Before
        // Q, the file is written to the public folder first and its path registered through DATA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + album);
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        } else {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), album);
            file = new File(dir, name);
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        }
        Uri uri = null;
        try {
            if (file != null) {
                // isDirectory is checked first because mkdirs returns false for a folder that
                // already exists.
                if (!file.getParentFile().isDirectory() && !file.getParentFile().mkdirs()) {
                    throw new IOException("Unable to create " + file.getParent());
                }
                write(bitmap, file.getAbsolutePath());
            }
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) throw new IOException("MediaStore refused the image");
            if (file == null) {
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    // openOutputStream may return null, and a false from compress is a failure
                    // too. This path writes at quality 100; the pre-Q path goes through write at
                    // JPEG_QUALITY.
                    if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        throw new IOException("Unable to write " + uri);
                    }
                }
                ContentValues done = new ContentValues();
                done.put(MediaStore.MediaColumns.IS_PENDING, 0);
                // Clearing IS_PENDING makes the entry visible; if this throws, the catch deletes
                // the entry.
                resolver.update(uri, done, null, null);
            }
            return new SaveImageResult(uri, uri);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Unable to save image to gallery", e);
            if (uri != null) {
                try {
                    // Deletes the half-written entry so no broken image is left listed.
                    resolver.delete(uri, null, null);
                } catch (RuntimeException ignored) {
                    // The entry stays pending, which the gallery doesn't show.
                }
            }
            // The pre-Q file is removed too.
            if (file != null) file.delete();
            return null;
        }
    }

    // --- Helpers ---

    private void write(Bitmap bitmap, String path, Bitmap.CompressFormat format) throws IOException {
        // PNG is written at 100; JPEG and WEBP at JPEG_QUALITY.
        int quality = format == Bitmap.CompressFormat.PNG ? 100 : JPEG_QUALITY;
        try (FileOutputStream out = new FileOutputStream(path)) {
            if (!bitmap.compress(format, quality, out)) throw new IOException("Unable to write " + path);
        }
    }

    private static String extension(Bitmap.CompressFormat format) {
        if (format == Bitmap.CompressFormat.PNG) return ".png";
        if (format == Bitmap.CompressFormat.JPEG) return ".jpg";
        // Every other format, WEBP variants included, gets .webp.
        return ".webp";
    }

    private BitmapFactory.Options readBounds(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Unable to read the size of " + uri, e);
            return null;
        }
        // A zero size means the data isn't a decodable image.
        return options.outWidth > 0 && options.outHeight > 0 ? options : null;
    }

    /**
     * Decodes uri upright, subsampled by powers of two while the longer side stays at least
     * maxSide, so a large photo isn't decoded whole only to be scaled down.
     */
    private Bitmap decodeSampled(Uri uri, int maxSide) {
        BitmapFactory.Options bounds = readBounds(uri);
        if (bounds == null) return null;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // With maxSide <= 0 no sampling is done. The longer side doesn't change under rotation, so
        // raw bounds are enough.
        while (maxSide > 0 && longer / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Unable to decode " + uri, e);
            return null;
        }
        if (bitmap == null) return null;
        int orientation = orientation(uri);
        int degrees = rotation(orientation);
        boolean mirrored = orientationMirrored(orientation);
        // Normal orientation returns the decoded bitmap as is.
        if (degrees == 0 && !mirrored) return bitmap;
        Matrix matrix = new Matrix();
        // Rotation comes before mirroring: TRANSPOSE is 90 plus a mirror, and FLIP_VERTICAL is 180
        // plus a horizontal mirror, which together make a vertical flip.
        matrix.postRotate(degrees);
        if (mirrored) matrix.postScale(-1f, 1f);
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the same instance, which must not be recycled.
        if (upright != bitmap) bitmap.recycle();
        return upright;
    }

    private int orientation(Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Unreadable EXIF counts as normal, so the image is used as stored.
            if (in == null) return ExifInterface.ORIENTATION_NORMAL;
            return new ExifInterface(in).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException | RuntimeException e) {
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    private static Pair<Integer, Integer> shownSize(BitmapFactory.Options options, int orientation) {
        int degrees = rotation(orientation);
        // Example: a 4000x3000 image tagged ROTATE_90 shows as 3000x4000.
        if (degrees == 90 || degrees == 270) return new Pair<>(options.outHeight, options.outWidth);
        return new Pair<>(options.outWidth, options.outHeight);
    }

    private static int rotation(int orientation) {
        switch (orientation) {
            // TRANSPOSE and TRANSVERSE count as 90 and 270, so their sizes swap too.
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return 270;
            default:
                return 0;
        }
    }

    private static boolean orientationMirrored(int orientation) {
        return orientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL
                || orientation == ExifInterface.ORIENTATION_FLIP_VERTICAL
                || orientation == ExifInterface.ORIENTATION_TRANSPOSE
                || orientation == ExifInterface.ORIENTATION_TRANSVERSE;
    }
}
