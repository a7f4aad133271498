/*
 * Tests the alarm path under Robolectric: the app's alarm scheduler registers a PendingIntent with
 * the shadow AlarmManager, the test sends that intent itself, and then it inspects what the shadow
 * NotificationManager received. With POST_NOTIFICATIONS granted, it expects one notification whose
 * id is the task id. Following that notification's tap intent must open MainActivity on the
 * past-alarms screen. With the permission denied, nothing may be posted.
 */
package quavono.products.listmaster.broadcast_receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.icu.text.DateFormat;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import quavono.products.listmaster.AppTest;
import quavono.products.listmaster.MainActivity;
import quavono.products.listmaster.R;
import quavono.products.listmaster.fragments.categories.AlarmsTickListFragment;

public class AlarmReceiverTest extends AppTest {

    @Test
    public void firedAlarmPostsTaskDueThatOpensPastAlarms() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        long before = System.currentTimeMillis();
        fire(scheduledAlarm(42, "Pay rent"));

        ShadowNotificationManager notifications = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
        // Waits until exactly one notification is held; getNotification below then looks it up by
        // 42, the task id passed to scheduledAlarm.
        waitFor("notification", () -> notifications.size() == 1);
        Notification notification = notifications.getNotification(42);
        assertEquals("high_priority_reminders", notification.getChannelId());
        assertEquals(R.drawable.ic_notification, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals("Pay rent", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // The expected text uses the short time of the moment the alarm fired, which lies between
        // before and this check, so either end is accepted; this covers a minute boundary passing
        // during the test, e.g. 10:59 at before and 11:00 now.
        assertTrue(text, text.equals("Task due " + DateFormat.getTimeInstance(DateFormat.SHORT).format(before))
                || text.equals("Task due " + DateFormat.getTimeInstance(DateFormat.SHORT).format(System.currentTimeMillis())));

        // Tapping it starts the app at the past-alarms screen.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        // The content intent may carry a back stack, and the last saved intent is the one on top,
        // so that is the one checked.
        Intent tap = stack[stack.length - 1];
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        waitFor("past alarms", () -> currentScreen(activity) instanceof AlarmsTickListFragment);
    }

    @Test
    public void withoutPermissionNothingIsPosted() throws Exception {
        shadowOf(app()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        fire(scheduledAlarm(7, "Quiet"));
        // The count is read only after idle(), so a post that was still queued would be counted.
        idle();
        assertEquals(0, shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    /** The app's own scheduler sets the alarm; the shadow alarm manager hands back its PendingIntent. */
    private PendingIntent scheduledAlarm(int taskId, String title) {
        repository().alarmScheduler.schedule(taskId, System.currentTimeMillis() + 60_000, title);
        // peekNextScheduledAlarm leaves the alarm scheduled. Its operation is the PendingIntent
        // the scheduler registered, which fire sends as the system would at the due time.
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().operation;
    }

    private void fire(PendingIntent alarm) throws Exception {
        alarm.send();
        idle();
    }
}
