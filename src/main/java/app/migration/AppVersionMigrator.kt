package app.migration

import android.content.Context
import android.content.SharedPreferences
import app.reminders.repo.ReminderScheduler

/**
 * Reschedules all alarms on first run and after an app upgrade.
 */
class AppVersionMigrator(
    private val context: Context,
    private val reminderScheduler: ReminderScheduler
) {
    private val prefs = context.getSharedPreferences("alarm_migration_prefs", Context.MODE_PRIVATE)

    /**
     * Checks if there is no stored version or the app version increased; if so, reschedules all alarms.
     */
    suspend fun migrateOnVersionChange() {
        val currentVersion = getAppVersionCode()
        val lastVersion = prefs.getInt("app_version", -1)

        // -1 means no version is stored yet. A downgrade leaves both the alarms and the stored
        // version untouched.
        if (lastVersion == -1 || lastVersion < currentVersion) {
            // Version upgrade detected; reschedule all upcoming reminders
            reminderScheduler.rescheduleUpcoming()
            // The version is stored only after rescheduling returns, so a failure there retries on
            // the next call.
            prefs.edit()
                .putInt("app_version", currentVersion)
                .apply()
        }
    }

    private fun getAppVersionCode(): Int {
        val pkg = context.packageName
        return context.packageManager.getPackageInfo(pkg, 0).versionCode
    }
}
