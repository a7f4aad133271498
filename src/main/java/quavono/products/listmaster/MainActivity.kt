/*
 * Hosts the app's navigation graph in one activity and ties the bottom navigation bar and the
 * overflow menu to the same NavController. Whatever screen is stored in todayFragment gets
 * keyboard visibility changes and a first look at back presses through ScreenCallbacks. Fragments
 * can hide or show the bottom bar with two public methods. On Android 13 and later it asks for the
 * notification permission at startup, showing an explanation dialog first when the system says one
 * is due, and hands the grant result to ListenerAdapter.
 */
package quavono.products.listmaster

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.listeners.CallbackHandler
import app.listeners.ListenerAdapter
import app.listeners.ProviderFactory
import app.listeners.ScreenCallbacks
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import app.reminders.flow.ReminderViewModel

class MainActivity : AppCompatActivity() {

    /**
     * fragment that is currently resumed, set and cleared by the fragment itself
     */
    var todayFragment: Fragment? = null
    /**
     * main [NavController] instance
     */
    lateinit var navController: NavController
    /**
     * [BottomNavigationView] instance
     */
    lateinit var bottomNavigationView: BottomNavigationView
    /**
     * [ReminderViewModel] instance
     */
    val reminderViewModel by viewModels<ReminderViewModel>(factoryProducer = ProviderFactory(0, this))
    /**
     * launcher used to request the notification permission
     */
    val postNotificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { ListenerAdapter(0, this).onActivityResult(it) }

    /**
     * sets up navigation, keyboard visibility and back handling and asks for the notification permission
     * @param saving
     */
    override fun onCreate(saving: Bundle?) {
        super.onCreate(saving)
        setContentView(R.layout.activity_main)
        // The cast assumes that fragmentContainerView in activity_main holds a NavHostFragment;
        // any other fragment there throws a ClassCastException.
        val host: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        navController = host.navController

        // Initialize bottom navigation
        bottomNavigationView = findViewById(R.id.bottomNavigationView)!!
        // Selecting a bar item navigates to the destination whose id matches the item's id, and
        // the selected item follows later navigation.
        bottomNavigationView.setupWithNavController(navController)

        // Each overdue reminder count is passed to CallbackHandler, and only while the activity is
        // at least started.
        reminderViewModel.overdueReminderCount.observe(this) { CallbackHandler(0, this).invoke(it) }
        // An opening keyboard pauses the registered screen and a closing one resumes it; a null
        // todayFragment, or one that is not a ScreenCallbacks, is ignored.
        KeyboardVisibilityEvent.setEventListener(this, this, KeyboardVisibilityEventListener { isOpen ->
            val fragment = todayFragment
            if (fragment is ScreenCallbacks) {
                if (isOpen) fragment.pause() else fragment.resume()
            }
        })
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = todayFragment
                // isActive() both decides and acts: it may close an open panel and return true,
                // which consumes the press here.
                if (fragment is ScreenCallbacks && fragment.isActive()) {
                    return
                }
                // The callback is disabled before re-dispatching so the press reaches the next
                // callback or the default behaviour; left enabled, onBackPressed would call this
                // handler again without end. It is then re-enabled so the next press is checked
                // again.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so nothing is requested
        // below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    AlertDialog.Builder(this).setTitle("Notification Permission Required")
                        .setMessage("To receive task reminders, please allow notifications for this app.")
                        .setPositiveButton("Request Permission") { _, _ ->
                            postNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }.show()
                } else {
                    // With no rationale due, as on the first request, the system prompt is
                    // launched directly.
                    postNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * the overflow menu reaches the screens that have no bottom navigation item (days, archived lists)
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)

    fun hideBottomNavigation() {
        bottomNavigationView.visibility = View.GONE
    }

    fun showBottomNavigation() {
        bottomNavigationView.visibility = View.VISIBLE
    }
}
