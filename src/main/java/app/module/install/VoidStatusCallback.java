/*
 * Completes a Task from a Play services status callback. On success the result is null, and on any
 * other status TaskUtil fails the task with an ApiException.
 */
package app.module.install;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class VoidStatusCallback extends IStatusCallback.Stub {
    public final TaskCompletionSource taskSource;

    /**
     * The given source is the only task this callback ever completes.
     */
    public VoidStatusCallback(TaskCompletionSource taskSource) {
        super();
        this.taskSource = taskSource;
    }

    @Override
    public final void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, null, taskSource);
    }
}
