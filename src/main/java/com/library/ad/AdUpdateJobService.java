package com.library.ad;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

/**
 * Runs a delayed config refresh through the JobScheduler. type 1 is the ad config.
 */
public class AdUpdateJobService extends JobService {

    /** Returns false when the job could not be scheduled, so the caller falls back to an alarm. */
    public static boolean schedule(Context context, long delay, int type) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) return false;
        PersistableBundle extras = new PersistableBundle();
        extras.putInt("type", type);
        JobInfo job = new JobInfo.Builder(1000 + type, new ComponentName(context, AdUpdateJobService.class))
                .setMinimumLatency(Math.max(0L, delay))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras)
                .build();
        return scheduler.schedule(job) == JobScheduler.RESULT_SUCCESS;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        AdUpdateService.update(params.getExtras().getInt("type"));
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
