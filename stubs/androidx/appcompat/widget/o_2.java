package androidx.appcompat.widget;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import registry.Module;

/**
 * Stand-in for an R8-merged class under the name the code uses: r = Koin's module { }
 * (org.koin.dsl.ModuleKt.module$default), building the registry.Module stand-in; c = core-ktx's bundleOf.
 */
public final class o_2 {
    private o_2() {
    }

    public static Module r(boolean createdAtStart, Function1 moduleDeclaration, int mask) {
        if ((mask & 1) != 0) {
            createdAtStart = false;
        }
        Module module = new Module(createdAtStart);
        moduleDeclaration.invoke(module);
        return module;
    }

    public static Bundle c(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
