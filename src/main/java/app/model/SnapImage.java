/*
 * Describes one image by a required Uri and an optional date taken, display name, numeric id and
 * folder name. It is a value type whose equality and hash cover all five fields.
 */
package app.model;

import android.net.Uri;

import app.media.Intrinsics;

public final class SnapImage {
    public final Uri uri;
    /**
     * Boxed so the value can be null; hashCode then counts a null as 0.
     */
    public final Long dateTaken;
    public final String displayName;
    public final Long id;
    public final String folderName;

    public SnapImage(Uri uri, Long dateTaken, String displayName, Long id, String folderName) {
        this.uri = uri;
        this.dateTaken = dateTaken;
        this.displayName = displayName;
        this.id = id;
        this.folderName = folderName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SnapImage)) return false;

        SnapImage snapImage = (SnapImage) obj;
        if (!Intrinsics.areEqual(this.uri, snapImage.uri)) return false;
        if (!Intrinsics.areEqual(this.dateTaken, snapImage.dateTaken)) return false;
        if (!Intrinsics.areEqual(this.displayName, snapImage.displayName)) return false;
        if (!Intrinsics.areEqual(this.id, snapImage.id)) return false;
        if (!Intrinsics.areEqual(this.folderName, snapImage.folderName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Only uri is dereferenced without a null check, and each optional field adds 0 when null.
        // With all four optional fields null, the result is uri.hashCode() * 31^4, that is times
        // 923521, wrapping on int overflow.
        int result = this.uri.hashCode() * 31;
        Long dateTaken = this.dateTaken;

        // Holds folderName's hash and stays 0 when folderName is null. It is added last, with no
        // further multiply.
        int folderHash = 0;
        result = (result + (dateTaken == null ? 0 : dateTaken.hashCode())) * 31;

        String displayName = this.displayName;
        result = (result + (displayName == null ? 0 : displayName.hashCode())) * 31;

        Long id = this.id;
        result = (result + (id == null ? 0 : id.hashCode())) * 31;

        String folderName = this.folderName;
        if (folderName != null) folderHash = folderName.hashCode();

        return result + folderHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SnapImage(uri=");
        sb.append(this.uri);
        sb.append(", dateTaken=");
        sb.append(this.dateTaken);
        sb.append(", displayName=");
        sb.append((Object) this.displayName);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", folderName=");
        sb.append((Object) this.folderName);
        sb.append(')');
        return sb.toString();
    }
}
