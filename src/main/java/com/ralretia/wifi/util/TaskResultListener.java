/*
 * Receives PrioritizedTask results. Kind 0 posts the result and cancel flag to DelayedTaskRunner
 * in a ResultDispatchTask for the NetworkUtils array held as target. Other kinds treat target as a
 * BoostAppManager.
 */
package com.ralretia.wifi.util;

import com.ralretia.wifi.module.main.boost.BoostAppManager;

import java.util.ArrayList;

public final class TaskResultListener extends NetworkUtils {
    public final int kind;

    public final Object target;

    public TaskResultListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // com.ralretia.wifi.util.NetworkUtils
    public final void onStateChanged(Object obj, boolean cancelled) {
        switch (kind) {
            case 0:
                DelayedTaskRunner.post(new ResultDispatchTask(this, 0, obj, cancelled));
                break;
            default:
                ArrayList arrayList = (ArrayList) obj;
                // A null result, as after a failed or cancelled task, leaves the app list and
                // loading flag untouched; otherwise the list is replaced and refreshed, and
                // loading is cleared.
                if (arrayList != null) {
                    BoostAppManager boostAppManager = (BoostAppManager) target;
                    boostAppManager.apps.clear();
                    boostAppManager.apps.addAll(arrayList);
                    boostAppManager.refresh();
                    boostAppManager.loading = false;
                    return;
                }
                break;
        }
    }
}
