/*
 * Pairs the Uri an image was saved to with a second Uri named nonWatermarkUri, and compares and
 * hashes the pair by both.
 */
package app.model;

import android.net.Uri;

import app.media.Intrinsics;

public final class SaveImageResult {
    public final Uri savedUri;
    public final Uri nonWatermarkUri;

    public SaveImageResult(Uri savedUri, Uri nonWatermarkUri) {
        this.savedUri = savedUri;
        this.nonWatermarkUri = nonWatermarkUri;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SaveImageResult)) return false;
        SaveImageResult saveImageResult = (SaveImageResult) obj;
        if (!Intrinsics.areEqual(this.savedUri, saveImageResult.savedUri)) return false;
        if (!Intrinsics.areEqual(this.nonWatermarkUri, saveImageResult.nonWatermarkUri)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        Uri uri = this.savedUri;
        // savedUri may be null and then counts as 0, but nonWatermarkUri is dereferenced and must
        // be non-null. The hash is 31 * savedUri hash + nonWatermarkUri hash, so a null savedUri
        // leaves just the second Uri's hash.
        int result = (uri == null ? 0 : uri.hashCode()) * 31;
        return this.nonWatermarkUri.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SaveImageResult(savedUri=");
        sb.append(this.savedUri);
        sb.append(", nonWatermarkUri=");
        sb.append(this.nonWatermarkUri);
        sb.append(')');
        return sb.toString();
    }
}
