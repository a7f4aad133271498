package quavono.products.listmaster.broadcast_receivers;

import D.h_2;
import D.m_2;
import D.p_2;
import D.q_2;
import D.s_2;

import U1.g_2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.icu.text.DateFormat;
import android.os.Build;
import android.os.Bundle;

import quavono.products.listmaster.MainActivity;

import e2.a_2;

import i0.G_2;
import i0.w_2;
import i0.y_2;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives reminder alarms and posts one notification per task, using the task id as the
 * notification id.
 */
public final class AlarmReceiver extends BroadcastReceiver {
    /**
     * The task id is both the notification id and the id passed to cancel on the side-channel
     * path, so a later call for the same id targets the same notification.
     */
    public static void showTaskNotification(Context context, int taskId, String title) {
        Intrinsics.checkNotNullParameter(context, "context");
        g_2 deepLinkBuilder = new g_2(context);
        ((Intent) deepLinkBuilder.k).setComponent(new ComponentName(context, MainActivity.class));
        deepLinkBuilder.l = new G_2(context, new y_2()).b(2131689476);
        deepLinkBuilder.u();
        g_2.t(deepLinkBuilder, 2131230827);
        // Request code derived from the deep link's arguments and destinations
        int requestCode = 0;
        Bundle arguments = (Bundle) deepLinkBuilder.n;
        if (arguments != null) {
            for (String key : arguments.keySet()) {
                requestCode = (requestCode * 31) + (arguments.get(key) != null ? arguments.get(key).hashCode() : 0);
            }
        }
        for (w_2 destination : (ArrayList<w_2>) deepLinkBuilder.m) {
            requestCode = (requestCode * 31) + destination.a;
            Bundle destinationArguments = destination.b;
            if (destinationArguments != null) {
                for (String key : destinationArguments.keySet()) {
                    requestCode = (requestCode * 31) + (destinationArguments.get(key) != null ? destinationArguments.get(key).hashCode() : 0);
                }
            }
        }
        s_2 taskStackBuilder = deepLinkBuilder.j();
        ArrayList intentList = taskStackBuilder.i;
        // getActivities needs at least one intent, so this fails early with a clear message.
        if (intentList.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        Intent[] intents = (Intent[]) intentList.toArray(new Intent[0]);
        // A copy is flagged so the Intent held in the builder's list is left unchanged. Only the
        // first intent gets the flags.
        intents[0] = new Intent(intents[0]).addFlags(268484608);
        PendingIntent activities = PendingIntent.getActivities(taskStackBuilder.j, requestCode, intents, 201326592, null);
        Intrinsics.checkNotNull(activities);
        // This is the time the alarm fires, in the default locale, not a stored due time.
        String format = DateFormat.getTimeInstance(3, Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
        h_2 builder = new h_2(context, "high_priority_reminders");
        Notification template = builder.o;
        template.icon = 2131165403;
        builder.e = h_2.b(title);
        template.flags |= 16;
        builder.h = 1;
        builder.f = h_2.b("Task due " + format);
        builder.g = activities;
        Notification notification = builder.a();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        // Without the permission nothing is posted and no error is raised, on every SDK level.
        if (a_2.l(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            q_2 notificationManager = new q_2(context);
            Bundle extras = notification.extras;
            boolean useSideChannel = false;
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                useSideChannel = true;
            }
            if (useSideChannel) {
                m_2 notifyTask = new m_2(context.getPackageName(), taskId, notification);
                // The shared q_2.f is created at most once, under the q_2.e lock, from the
                // application context.
                synchronized (q_2.e) {
                    if (q_2.f == null) {
                        q_2.f = new p_2(context.getApplicationContext());
                    }
                    q_2.f.j.obtainMessage(0, notifyTask).sendToTarget();
                }
                notificationManager.a.cancel(null, taskId);
                return;
            }
            notificationManager.a.notify(null, taskId, notification);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // A missing TASK_ID falls back to 0, so such alarms all share notification id 0. A missing
        // TITLE becomes "Reminder".
        int intExtra = intent.getIntExtra("TASK_ID", 0);
        String stringExtra = intent.getStringExtra("TITLE");
        if (stringExtra == null) {
            stringExtra = "Reminder";
        }
        // The permission is checked here only from SDK 33. showTaskNotification checks it again on
        // all levels.
        if (Build.VERSION.SDK_INT >= 33) {
            if (a_2.l(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                showTaskNotification(context, intExtra, stringExtra);
                return;
            }
            return;
        }
        showTaskNotification(context, intExtra, stringExtra);
    }
}
