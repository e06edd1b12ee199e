/*
 * Sets and cancels a one-shot exact alarm that sends a broadcast to TimeCalculatorReceiver one
 * minute from now, and starts or stops the periodic AlarmJobService with it. Both methods build
 * the PendingIntent from the same intent, request code and flags, which is how cancelAlarm matches
 * the alarm startAlarm set.
 */
package com.calvemex.lite.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.Calendar

private const val TAG = "AlarmHelper"
private const val TIME_CALCULAOR_ID = 789

object AlarmHelper {

    fun startAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // set alarm calculator time
        val alarmCalculationTime = Calendar.getInstance()
        alarmCalculationTime.add(Calendar.MINUTE, 1)

        val alarmIntent = Intent(context, TimeCalculatorReceiver::class.java)
        // From API 31 an explicit mutability flag is given; earlier versions use
        // FLAG_UPDATE_CURRENT, so a repeat call updates the existing PendingIntent.
        val alarmPendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.getBroadcast(
                context, TIME_CALCULAOR_ID, alarmIntent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                context, TIME_CALCULAOR_ID, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // Alarm is in different ways depend on sdk version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setExactAndAllowWhileIdle lets the alarm fire while the device is idle; it fires
            // once, so another minute needs another startAlarm call.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP, alarmCalculationTime.timeInMillis,
                alarmPendingIntent
            )
        } else {
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP, alarmCalculationTime.timeInMillis,
                alarmPendingIntent
            )
        }
        // The alarm's job (AlarmJobService) is kept scheduled while the alarm runs.
        AlarmJobService.scheduleJob(context)
    }

    fun cancelAlarm(context: Context) {
        val alarmManager = context
            .getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        val alarmIntent = Intent(context, TimeCalculatorReceiver::class.java)
        val alarmPendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.getBroadcast(
                context, TIME_CALCULAOR_ID, alarmIntent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                context, TIME_CALCULAOR_ID, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        // The AlarmManager cast is nullable here, so cancelling the alarm is skipped when the
        // service is unavailable; the job is cancelled either way.
        if (alarmManager != null) {
            alarmManager.cancel(alarmPendingIntent)
        }
        AlarmJobService.cancelJob(context)
    }
}
