/*
 * JobService that scheduleJob registers as a persisted periodic job on any network, requesting a
 * period of SCHEDULE_TIMER milliseconds. scheduleJob and cancelJob share JOB_ID, so scheduling
 * again replaces the existing job and cancelJob removes it. Each run reports itself finished
 * straight away.
 */
package com.calvemex.lite.services

import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi

private const val TAG = "JobService"

// Schedule the start of the service every minute
private const val SCHEDULE_TIMER: Long = 60000
private const val JOB_ID = 123

class AlarmJobService : JobService() {

    companion object {
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        @SuppressLint("SuspiciousIndentation")
        fun scheduleJob(context: Context) {

            val serviceName = ComponentName(context, AlarmJobService::class.java)

            val builder = JobInfo.Builder(JOB_ID, serviceName).setRequiredNetworkType(
                JobInfo.NETWORK_TYPE_ANY
            )

                    builder.setPersisted(true)
                // From Android 7.0 the platform raises periods below its minimum to that minimum,
                // so 60000 ms is a request rather than a guarantee.
                builder.setPeriodic(SCHEDULE_TIMER)

            val jobInfo = builder.build()

            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            scheduler.schedule(jobInfo)
        }



        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        fun cancelJob(context: Context) {
            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            scheduler.cancel(JOB_ID)
            Log.d(TAG, "Job cancelled")
        }
    }


    override fun onStartJob(params: JobParameters?): Boolean {
        // jobFinished is called with reschedule set to true before the method returns true, so no
        // work stays pending after this method exits.
        jobFinished(params, true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { scheduleRefresh() }
        return true
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun scheduleRefresh() {

        val serviceName = ComponentName(this, AlarmJobService::class.java)
        val jobBuilder = JobInfo.Builder(JOB_ID, serviceName)


            jobBuilder.setMinimumLatency(SCHEDULE_TIMER).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
    }

    /**
     * Returning true asks the scheduler to retry the job when it is stopped early.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        return true
    }

}
