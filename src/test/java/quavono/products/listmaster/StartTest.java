/*
 * Checks what exists right after launch: the three notification channels, Today as the first
 * screen, five bottom navigation items and the app database.
 */
package quavono.products.listmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;

import quavono.products.listmaster.fragments.today.TodayFragment;

public class StartTest extends AppTest {

    @Test
    public void startsWithChannelsDatabaseAndTodayScreen() {
        MainActivity activity = launch();
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotificationChannel returns null for an unknown id, so a missing channel fails with
        // its id as the message.
        for (String channel : new String[]{"task_reminders", "high_priority_reminders", "default_priority_reminders"}) {
            assertTrue(channel, notifications.getNotificationChannel(channel) != null);
        }
        assertTrue(currentScreen(activity) instanceof TodayFragment);
        assertEquals(5, activity.bottomNavigationView.getMenu().size());
        assertTrue(database().isOpen() || database().getOpenHelper() != null);
    }
}
