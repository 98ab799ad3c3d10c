/*
 * Registered as a draw listener, it adds one to the shared AppStartTrace's t field on every draw
 * pass of the view tree.
 */
package app.perf;

import android.view.ViewTreeObserver;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {
    public final AppStartTrace trace;

    public FirstDrawListener(AppStartTrace trace) {
        this.trace = trace;
    }

    @Override
    public final void onDraw() {
        this.trace.t++;
    }
}
