/*
 * Represents one album by id, display name, optional thumbnail Uri and image count, as an
 * immutable value compared on all four fields.
 */
package app.model;

import android.net.Uri;

import app.media.Intrinsics;

public final class SnapAlbum {

    public final String albumId;
    public final String albumName;
    public final Uri thumbnailUri;
    /**
     * Compared with == in equals and hashed through Integer.hashCode, which returns the value
     * itself.
     */
    public final int imageCount;

    public SnapAlbum(String albumId, String albumName, Uri thumbnailUri, int imageCount) {
        this.albumId = albumId;
        this.albumName = albumName;
        this.thumbnailUri = thumbnailUri;
        this.imageCount = imageCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SnapAlbum)) return false;
        SnapAlbum album = (SnapAlbum) other;
        if (!Intrinsics.areEqual(this.albumId, album.albumId)) return false;
        if (!Intrinsics.areEqual(this.albumName, album.albumName)) return false;
        if (!Intrinsics.areEqual(this.thumbnailUri, album.thumbnailUri)) return false;
        return this.imageCount == album.imageCount;
    }

    @Override
    public int hashCode() {
        // albumId and albumName must be non-null here, while a null thumbnailUri contributes 0.
        // Each step multiplies the running hash by 31 before adding the next field.
        int result = this.albumId.hashCode();
        result = (result * 31) + this.albumName.hashCode();
        Uri uri = this.thumbnailUri;
        result = (result * 31) + (uri == null ? 0 : uri.hashCode());
        return (result * 31) + Integer.hashCode(this.imageCount);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Labels the fields id= and name= instead of using their field names.
        sb.append("SnapAlbum(id=");
        sb.append(this.albumId);
        sb.append(", name=");
        sb.append(this.albumName);
        sb.append(", thumbnailUri=");
        sb.append(this.thumbnailUri);
        sb.append(", imageCount=");
        sb.append(this.imageCount);
        sb.append(')');
        return sb.toString();
    }
}
