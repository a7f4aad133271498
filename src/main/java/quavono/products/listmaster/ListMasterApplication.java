/*
 * Sets up app-wide state: a coroutine scope whose SupervisorJob keeps one failed child from
 * cancelling the others, and three dependencies built lazily from DependencyFactory. On start it
 * creates three notification channels on API 26 and above, then launches a state load on the IO
 * dispatcher. getRepository forces the second Lazy and casts its value to ReminderScheduler.
 */
package quavono.products.listmaster;

import app.listeners.DependencyFactory;
import app.listeners.StateLoadContinuation;

import app.coroutine.JobLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import android.app.Application;
import android.media.RingtoneManager;
import android.os.Build;

import app.reminders.repo.ReminderScheduler;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ListMasterApplication extends Application {
    /**
     * Assigned only in the static block below, where it is always 0.
     */
    public static final int defaultMode;
    public final CoroutineScope appScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
    public final Lazy storeLazy;
    public final Lazy repositoryLazy;
    public final Lazy workerLazy;

    static {
        defaultMode = 0;
    }

    public ListMasterApplication() {
        // The three factories differ only in the int they are given. The Lazy holds each factory
        // until getValue is called.
        this.storeLazy = LazyKt.lazy(new DependencyFactory(this, 0));
        this.repositoryLazy = LazyKt.lazy(new DependencyFactory(this, 1));
        this.workerLazy = LazyKt.lazy(new DependencyFactory(this, 2));
    }

    public final ReminderScheduler getRepository() {
        // The first call runs the DependencyFactory given 1; later calls return the same cached
        // value.
        return (ReminderScheduler) this.repositoryLazy.getValue();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        NotificationChannels notificationChannels = new NotificationChannels(3, this);
        // Notification channels exist only from API 26, so older devices skip creating them.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationChannels.createChannel("task_reminders", "Task Reminders", 4, "Notifications for task reminders", new long[]{0L, 250, 250, 250}, null);
            notificationChannels.createChannel("high_priority_reminders", "Important Reminders", 4, "Notifications for important tasks", new long[]{0L, 500, 250, 500}, RingtoneManager.getDefaultUri(4));
            notificationChannels.createChannel("default_priority_reminders", "General Reminders", 3, "Notifications for regular tasks", new long[]{0L, 250, 250, 250}, RingtoneManager.getDefaultUri(2));
        }
        // Launched after the channels are set up in the same call, so they are in place by the
        // time the load starts.
        JobLauncher.launch(this.appScope, Dispatchers.getIO(), new StateLoadContinuation(this, null), 2);
    }
}
