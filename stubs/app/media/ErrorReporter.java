package app.media;

import io.reactivex.rxjava3.exceptions.Exceptions;

import instance.InstanceFactory;
import org.koin.core.module.ModuleKt;

/**
 * Stand-in under the name the code uses for RxJava's Exceptions helper (reportDuplicate: Koin's
 * overrideError, merged into the same name).
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }

    /** Throws Koin's DefinitionOverrideException for a mapping that is already taken. */
    public static void reportDuplicate(InstanceFactory<?> factory, String mapping) {
        ModuleKt.overrideError(factory.toKoin(), mapping);
    }
}
