package com.ralretia.wifi.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.ralretia.wifi.module.main.boost.BoostAppManager;

/**
 * Runs BaseWork's work. "action_load_network_app_info_list" loads the running apps that use the
 * network (AppScanTask 1) into BoostAppManager, in the background, for the boost screens and the
 * boost reminder.
 */
public class AsyncJobService extends JobService {
    /** Apart from AdUpdateJobService's ids (1000 + type), so neither job replaces the other. */
    public static final int jobId = 2001;

    @Override
    public boolean onStartJob(JobParameters params) {
        String action = params.getExtras().getString(BaseWork.KEY_ACTION);
        if ("action_load_network_app_info_list".equals(action)) {
            BoostAppManager.getInstance().loadApps();
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
