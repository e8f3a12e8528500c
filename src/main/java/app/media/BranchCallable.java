/*
 * Runs one of two conversions chosen by type: 0 wraps an InfoSource's value in an InfoResult, and
 * any other type wraps an AppEnvironment's values in a ValueSnapshot. The source must match the
 * type, or the cast throws ClassCastException.
 */
package app.media;

import java.util.concurrent.Callable;

public final class BranchCallable implements Callable {
    public final int type;
    public final Object source;

    public BranchCallable(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (type) {
            case 0:
                InfoSource infoSource = (InfoSource) this.source;
                return new InfoResult(infoSource.value);
            default:
                config.AppEnvironment environment = (config.AppEnvironment) this.source;
                return new flags.ValueSnapshot(environment.values);
        }
    }
}
