// Stands in for androidx.core.os.BundleKt (core-ktx) under the name ModuleBuilder that app.dialog's
// click listeners import; bundleOf hands on to the real one.
package androidx.appcompat.widget;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class ModuleBuilder {
    private ModuleBuilder() {
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
