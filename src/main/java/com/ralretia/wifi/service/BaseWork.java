/*
 * Puts work for AsyncJobService on JobScheduler, naming it by an action string in the job's
 * extras; MyApp.instance must be set before enqueue runs.
 */
package com.ralretia.wifi.service;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.ralretia.wifi.MyApp;

/**
 * Background work run by AsyncJobService: enqueue schedules the work named action to run at once.
 */
public abstract class BaseWork {
    public static final String KEY_ACTION = "action";

    /**
     * Every call uses the same job id, 2001, so scheduling replaces a pending job with that id.
     * setOverrideDeadline(0) lets the job run at once, with no constraints to wait for.
     */
    public static void enqueue(String action) {
        Context context = MyApp.instance;
        PersistableBundle extras = new PersistableBundle();
        extras.putString(KEY_ACTION, action);
        JobInfo job = new JobInfo.Builder(AsyncJobService.jobId, new ComponentName(context, AsyncJobService.class))
                .setOverrideDeadline(0)
                .setExtras(extras)
                .build();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
    }
}
