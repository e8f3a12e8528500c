package disposable;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;

// A container that aggregates multiple [Disposable] instances
// and disposes them together.
//
// Disposal guarantees:
// - Disposing the container multiple times is safe
// - Failures in individual disposables are collected and rethrown
public final class CompositeDisposable implements Disposable {
    public volatile boolean disposed;

    public OpenHashSet<Disposable> disposables;

    // Disposes all contained disposables; later calls do nothing.
    @Override
    public void dispose() {
        // Unsynchronized fast path; the volatile read lets repeat calls return without taking the
        // lock.
        if (disposed) {
            return;
        }
        List<Throwable> errors = null;

        OpenHashSet<Disposable> container;
        synchronized (this) {
            // Re-checked under the lock so only one caller takes the set; concurrent callers
            // return here.
            if (disposed) {
                return;
            }
            disposed = true;
            container = disposables;
            // Nulling the field hands ownership of the set to this call, so nothing else can
            // dispose it again.
            disposables = null;
        }

        if (container != null) {
            for (Object obj : container.keys()) {
                // Only Disposable entries are disposed; other slots in the key array are skipped.
                if (obj instanceof Disposable) {
                    try {
                        ((Disposable) obj).dispose();
                    } catch (Throwable ex) {
                        // Fatal errors escape at once; the rest are collected so every member is
                        // still disposed.
                        Exceptions.throwIfFatal(ex);
                        if (errors == null) {
                            errors = new ArrayList<>();
                        }
                        errors.add(ex);
                    }
                }
            }
            if (errors != null) {
                // A single failure is rethrown on its own; two or more are wrapped together in one
                // CompositeException.
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }
}
