/*
 * Routes module-install results into one TaskCompletionSource. The requestType chosen at
 * construction picks which callback completes the task, and the others fall through to the zaa
 * implementation. Type 0 takes an availability response in R0, 1 only a status in P1, 2 an install
 * response in P0 and 4 an intent response in m0. Each of these uses TaskUtil, so a failed status
 * becomes an ApiException.
 */
package app.module.install;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zaa;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ModuleResponseCallback extends zaa {
    public final int requestType;
    public final TaskCompletionSource taskSource;

    public ModuleResponseCallback(int requestType, TaskCompletionSource taskSource) {
        super();
        this.requestType = requestType;
        this.taskSource = taskSource;
    }

    @Override
    public void R0(Status status, ModuleAvailabilityResponse response) {
        // Only type 0 consumes an availability response. For example, a callback built with type 2
        // hands this call to super unchanged.
        switch (requestType) {
            case 0:
                TaskUtil.setResultOrApiException(status, response, taskSource);
                return;
            default:
                super.R0(status, response);
        }
    }

    @Override
    public void P0(Status status, ModuleInstallResponse response) {
        // Types 2 and 3 both consume install responses in P0; any other type defers to super.
        switch (requestType) {
            case 2:
                TaskUtil.setResultOrApiException(status, response, taskSource);
                return;
            case 3:
                if (response != null) {
                    throw null;
                }
                TaskUtil.setResultOrApiException(status, null, taskSource);
                if (!status.isSuccess() || response != null && response.b) {
                    ListenerHolders.createListenerKey(null, "InstallStatusListener");
                    throw null;
                }
                return;
            default:
                super.P0(status, response);
        }
    }

    @Override
    public void m0(Status status, ModuleInstallIntentResponse response) {
        // Only type 4 consumes an intent response here; the response object itself becomes the
        // task result.
        switch (requestType) {
            case 4:
                TaskUtil.setResultOrApiException(status, response, taskSource);
                return;
            default:
                super.m0(status, response);
        }
    }

    @Override
    public void P1(Status status) {
        // Type 1 finishes with a null result on success, so its task carries only the success or
        // failure outcome.
        switch (requestType) {
            case 1:
                TaskUtil.setResultOrApiException(status, null, taskSource);
                return;
            default:
                super.P1(status);
        }
    }
}
