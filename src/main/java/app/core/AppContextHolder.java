/*
 * Wraps a single Application reference in an immutable field for passing around.
 */
package app.core;

import android.app.Application;

public final class AppContextHolder {
    public final Application application;

    public AppContextHolder(Application application) {
        this.application = application;
    }
}
