/*
 * Receives an alarm broadcast for a task and posts a high-priority notification for it. onReceive
 * reads the "TASK_ID" and "TITLE" extras, falling back to 0 and "Reminder". It then hands them to
 * showTaskNotification, which builds a notification stamped with the current time and a deep link
 * into the app, and posts it under the task id. On API 33 and above the notification is posted
 * only when the notification permission is granted.
 */
package quavono.products.listmaster.broadcast_receivers;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import androidx.navigation.NavDeepLinkBuilder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.icu.text.DateFormat;
import android.os.Build;
import android.os.Bundle;

import quavono.products.listmaster.R;
import quavono.products.listmaster.MainActivity;

import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;


import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmReceiver extends BroadcastReceiver {
    public static void showTaskNotification(Context context, int taskId, String title) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Tapping the notification opens the app on the past-alarms screen.
        PendingIntent activities = new NavDeepLinkBuilder(context).setComponentName(MainActivity.class).setGraph(R.xml.nav_graph).setDestination(R.id.alarmsTickListFragment).createPendingIntent();
        // The time shown is the moment the notification is built, not a stored due time, in short
        // style for the default locale (for example "3:45 PM" in a US English locale).
        String format = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
        // On Android 8.0 and later a notification only appears if a channel with this id has been
        // created.
        Notification notification = new NotificationCompat.Builder(context, "high_priority_reminders")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentText("Task due " + format)
                .setContentIntent(activities)
                .build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            // Using taskId as the notification id means a repeat alarm for the same task replaces
            // the earlier notification instead of stacking; alarms missing the extra all share id
            // 0.
            NotificationManagerCompat.from(context).notify(taskId, notification);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // A missing extra yields 0.
        int intExtra = intent.getIntExtra("TASK_ID", 0);
        String stringExtra = intent.getStringExtra("TITLE");
        if (stringExtra == null) {
            stringExtra = "Reminder";
        }
        // POST_NOTIFICATIONS became a runtime permission at API 33, so only those versions need
        // the grant before posting.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                showTaskNotification(context, intExtra, stringExtra);
                return;
            }
            return;
        }
        showTaskNotification(context, intExtra, stringExtra);
    }
}
