/*
 * Describes one media item as an album name, a content Uri and a dateAddedSecond count, compared
 * by value over all three fields.
 */
package app.model;

import android.net.Uri;

import app.media.Intrinsics;

public final class Media {

    public final String albumName;
    public final Uri uri;
    public final long dateAddedSecond;

    public Media(String albumName, Uri uri, long dateAddedSecond) {
        this.albumName = albumName;
        this.uri = uri;
        this.dateAddedSecond = dateAddedSecond;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Media)) return false;
        Media media = (Media) other;
        if (!Intrinsics.areEqual(this.albumName, media.albumName)) return false;
        if (!Intrinsics.areEqual(this.uri, media.uri)) return false;
        return this.dateAddedSecond == media.dateAddedSecond;
    }

    @Override
    public int hashCode() {
        // albumName and uri are dereferenced, so both must be non-null here. The hash folds the
        // fields in order with multiplier 31: ((albumName hash * 31) + uri hash) * 31 +
        // Long.hashCode(dateAddedSecond).
        int result = this.albumName.hashCode();
        result = (result * 31) + this.uri.hashCode();
        return (result * 31) + Long.hashCode(this.dateAddedSecond);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Media(albumName=");
        sb.append(this.albumName);
        sb.append(", uri=");
        sb.append(this.uri);
        sb.append(", dateAddedSecond=");
        sb.append(this.dateAddedSecond);
        sb.append(')');
        return sb.toString();
    }
}
