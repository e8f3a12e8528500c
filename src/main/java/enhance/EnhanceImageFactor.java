/*
 * Immutable UI event that carries one integer factor. Two instances are equal exactly when their
 * factors match, and the factor itself serves as the hash, which keeps hashCode consistent with
 * equals.
 */
package enhance;

import ui.UiEvent;

public final class EnhanceImageFactor implements UiEvent {
    public final int factor;

    public EnhanceImageFactor(int factor) {
        this.factor = factor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnhanceImageFactor)) {
            return false;
        }
        return this.factor == ((EnhanceImageFactor) obj).factor;
    }

    @Override
    public int hashCode() {
        return this.factor;
    }

    @Override
    public String toString() {
        return new StringBuilder("EnhanceImage(factor=").append(this.factor).append(')').toString();
    }
}
