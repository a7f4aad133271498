/*
 * Wraps one object of several kinds in a single class: the constructors store it in wrapped and
 * record its kind in type, and each interface method casts wrapped to the type it needs and
 * delegates to it. Among these methods are pie-chart hit testing, content-info access and
 * building, bottom-navigation handling, tab events and status-bar insets. Calling a method that
 * does not match the wrapped object fails with a ClassCastException. The companion object creates
 * and checks the database schema for the tasks, task lists, reminders and categories tables, and
 * builds accessibility collection wrappers.
 */
package app.compat2

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import android.widget.EditText
import android.widget.TextView

import quavono.products.listmaster.R

import com.github.mikephil.charting.charts.PieChart
import androidx.emoji2.viewsintegration.EmojiEditTextHelper

import app.input.LegacyInputContentInfo
import androidx.navigation.NavDestination
import app.highlight.Highlighter
import app.highlight.PieEntryHighlight
import app.input.InputContentInfoWrapper

import java.util.Arrays
import java.util.Objects

import app.listeners.ListenerAdapter
import androidx.appcompat.view.menu.MenuBuilder
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavHostController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column as TableInfoColumn
import androidx.room.util.TableInfo.ForeignKey as TableInfoForeignKey
import androidx.room.util.TableInfo.Index as TableInfoIndex
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import androidx.room.RoomOpenHelper
import androidx.core.view.ContentInfoCompat

/**
 * The type code set by each constructor is the only record of what wrapped holds, and only
 * toString reads it back. Every other method trusts the caller to invoke it on a matching
 * instance.
 */
open class CompatWrapper(val type: Int, @JvmField var wrapped: Any?) : ContentInfoAccess, MenuBuilder.Callback,
    ContentInfoBuilderAccess, ApplyWindowInsetsListener, Highlighter,
    TabEventListener, ItemSelector, TabSelectedListener {
    /**
     * Wraps the group's overlay and sets type code 7.
     */
    constructor(group: ViewGroup) : this(7, group.overlay)
    /**
     * The boolean is never read, so wrapped starts as null and stays null until something assigns
     * it.
     */
    constructor(type: Int, ignored: Boolean) : this(type, null)
    /**
     * Type 15 gets a node provider that forwards to this object, and any other code gets an empty
     * HashSet.
     */
    constructor(type: Int) : this(type, null) {
        when (type) {
            // From API 26 on, the Api26 provider is used. Below that the plain
            // ForwardingNodeProvider is used.
            15 -> wrapped = if (Build.VERSION.SDK_INT >= 26) ForwardingNodeProviderApi26(this) else ForwardingNodeProvider(this)
            else -> wrapped = HashSet<Any>()
        }
    }
    /**
     * The null third argument passes no Handler to GestureDetector.
     */
    constructor(context: Context, listener: GestureDetector.OnGestureListener) : this(11, GestureDetector(context, listener, null))
    constructor(view: TextView) : this(23, EmojiTextViewHelper(view))
    constructor(text: EditText) : this(22, EmojiEditTextHelper(text))
    /**
     * From API 25 on the platform-backed wrapper is used. Below that the same three arguments go
     * to LegacyInputContentInfo.
     */
    constructor(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?)
            : this(17,
        if (Build.VERSION.SDK_INT >= 25) InputContentInfoWrapper(contentUri, description, linkUri)
        else (LegacyInputContentInfo(contentUri, description, linkUri, 5))
    )
    /**
     * Type 10 is the code that toString checks to print the ContentInfoCompat form.
     */
    constructor(info: ContentInfo) : this(10, info)
    /**
     * Type 9 holds a ContentInfo.Builder, which setFlags, setExtras, setLinkUri and build mutate
     * or finish.
     */
    constructor(data: ClipData, flags: Int) : this(9, ContentInfo.Builder(data, flags))

    /**
     * These defaults report no node and no performed action; subclasses override them.
     */
    open fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? = null
    open fun findFocus(focus: Int): AccessibilityNodeInfoCompat? = null
    open fun performAction(virtualViewId: Int, action: Int, args: Bundle?): Boolean = false

    /**
     * Returns null for a touch outside the pie radius, or for a touch whose angle falls past the
     * last slice.
     */
    override fun getHighlight(x: Float, y: Float): PieEntryHighlight? {
        val chart = wrapped as PieChart
        if (chart.distanceToCenter(x, y) > chart.getRadius()) return null
        // The touch angle is made relative to the chart's rotation and then brought into the range
        // 0 to 360. For example, with a rotation of 30 and a touch angle of 10, the value becomes
        // -20, then 340.
        val rot = chart.getRotationAngle().let { angle ->
            var touch = chart.getAngleForPoint(x, y) / 1.0f
            // take the current angle of the chart into consideration
            touch -= angle
            while (touch < 0) touch += 360f
            touch % 360f
        }
        // The first index whose absolute angle exceeds the angle wins. If none does, index stays
        // -1 and no highlight is returned.
        var index = -1
        // Absolute angles are cumulative slice ends. With values of 90, 200 and 360 and rot 340,
        // the first value above 340 is 360, so index 2 is chosen.
        for (i in chart.getAbsoluteAngles().indices) if (chart.getAbsoluteAngles()[i] > rot) {
            index = i; break
        }
        // Guards against more angles than entries, so getEntryForIndex is only called with a valid
        // index.
        if (index < 0 || index >= chart.getData().getDataSet().getEntryCount()) return null
        val set = chart.getData().getDataSet().getEntryForIndex(index)
        return PieEntryHighlight(index, set.getValue(), x, y, 0)
    }

    /**
     * Only valid when wrapped is a ContentInfo, as in the type 10 constructor.
     */
    override fun getClip(): ClipData? = (wrapped as ContentInfo).getClip()
    /**
     * The built ContentInfo is wrapped in a ContentInfoCompat.
     */
    override fun build(): ContentInfoCompat = ContentInfoCompat.toContentInfoCompat((wrapped as ContentInfo.Builder).build())
    /**
     * These three methods forward straight to the wrapped delegate, which must implement the
     * interface being called.
     */
    override fun setSelectedItem(index: Int) = (wrapped as ItemSelector).setSelectedItem(index)
    override fun onDetached() = (wrapped as ItemSelector).onDetached()
    override fun onChanged(event: TabEvent) = (wrapped as TabEventListener).onChanged(event)
    override fun getFlags(): Int = (wrapped as ContentInfo).getFlags()
    /**
     * Navigates to the destination whose id matches the menu item id, picking animations and
     * pop-up behaviour from the current graph and the item's order.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val navigationView: BottomNavigationViewWithListener = wrapped as BottomNavigationViewWithListener
        val listener = navigationView.selectedListener ?: return false
        // The selected listener must be a ListenerAdapter whose target is a NavHostController. A
        // missing current destination or parent throws a NullPointerException here.
        val host = (listener as ListenerAdapter).target as NavHostController
        val parentGraph = host.currentDestination!!.parent!!
        // The lookup is made in the parent graph of the current destination, so an id found only
        // elsewhere is not treated as an activity destination.
        val isActivityDestination = parentGraph.findNode(item.itemId) is ActivityNavigator.Destination
        val enterAnim: Int
        val exitAnim: Int
        val popEnterAnim: Int
        val popExitAnim: Int

        // A target found as an activity destination takes the anim resources, and any other target
        // takes the animator set.
        if (isActivityDestination) {
            enterAnim = R.anim.nav_default_enter_anim
            exitAnim = R.anim.nav_default_exit_anim
            popEnterAnim = R.anim.nav_default_pop_enter_anim
            popExitAnim = R.anim.nav_default_pop_exit_anim
        } else {
            enterAnim = R.animator.nav_default_enter_anim
            exitAnim = R.animator.nav_default_exit_anim
            popEnterAnim = R.animator.nav_default_pop_enter_anim
            popExitAnim = R.animator.nav_default_pop_exit_anim
        }

        var hasPopTo = false
        var popToGraphId = -1

        // Items whose order has the secondary category bit clear pop back to the graph's start
        // destination, while secondary items keep the back stack.
        if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
            popToGraphId = host.graph.findStartDestination().id
            hasPopTo = true
        }
        val options = navOptions(
            true, true, popToGraphId,
            false, hasPopTo, enterAnim, exitAnim, popEnterAnim, popExitAnim
        )
        // The menu callback returns the inverse of whether the navigation was handled
        return try {
            // Throws IllegalArgumentException when the id cannot be reached from the current
            // destination, which the catch below handles.
            host.navigate(item.itemId, null, options)
            // Only consider our navigation handled if it landed the user on a matching destination
            val dest = host.currentDestination
            !(dest != null && matchDestination(dest, item.itemId))
        } catch (e: IllegalArgumentException) {
            Log.i(
                "NavigationUI", "Ignoring onNavDestinationSelected for MenuItem ${
                    NavDestination.getDisplayName(host.context, item.itemId)
                } as it cannot be found from the current destination ${host.currentDestination}", e
            )
            // An unreachable destination is logged and the method returns true.
            true
        }
    }
    /**
     * Menu mode changes need no handling here.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {}

    override fun getContentInfo(): ContentInfo = wrapped as ContentInfo
    override fun setExtras(bundle: Bundle?) { (wrapped as ContentInfo.Builder).setExtras(bundle) }
    override fun setLinkUri(uri: Uri?) { (wrapped as ContentInfo.Builder).setLinkUri(uri) }
    override fun getSource(): Int = (wrapped as ContentInfo).getSource()
    /**
     * Only type 10 gets the ContentInfoCompat form, and every other type uses Object.toString.
     */
    override fun toString(): String = when (type) {
        10 -> {
            val info = wrapped as ContentInfo
            "ContentInfoCompat{$info}"
        }
        else -> super.toString()
    }

    /**
     * Event code 0 makes the TabHost dispatch to its own targets with a null first argument. Any
     * other code goes to the host's selected listener, and it is dropped if no listener is set.
     */
    override fun onTabReselected(event: TabEvent) {
        if (event.code == 0) (wrapped as TabHost).dispatch(null, (wrapped as TabHost).getTargets())
        else (wrapped as TabHost).selectedListener?.onChanged(event)
    }

    /**
     * Does work only when the insets differ from the ones stored last time, so repeated identical
     * dispatches change nothing.
     */
    override fun onApplyWindowInsets(view: View, insets: TopWindowInsets): TopWindowInsets {
        val layout = wrapped as InsetsCoordinatorLayout
        if (!Objects.equals(layout.lastInsets, insets)) {
            layout.lastInsets = insets
            // A top inset of 24 turns status-bar drawing on, and 0 turns it off.
            layout.drawStatusBarBackground = insets.getTopInset() > 0
            // Drawing is skipped only when there is neither a status-bar background to draw nor a
            // view background.
            layout.setWillNotDraw(!layout.drawStatusBarBackground && layout.getBackground() == null)
            if (!insets.impl.isConsumed()) {
                // Each fitting child's behavior gets the insets in turn, until one consumes them.
                var applied = insets
                for (i in 0 until layout.getChildCount()) {
                    val child = layout.getChildAt(i)
                    @Suppress("UNCHECKED_CAST")
                    val behavior = (child.getLayoutParams() as androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams).behavior as androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior<View>?
                    if (child.getFitsSystemWindows() && behavior != null) {
                        // Only the top inset is passed on, as the system-window top of a new
                        // WindowInsetsCompat, with the other sides set to 0.
                        val result = behavior.onApplyWindowInsets(layout, child, androidx.core.view.WindowInsetsCompat.Builder()
                            .setSystemWindowInsets(androidx.core.graphics.Insets.of(0, applied.getTopInset(), 0, 0)).build())
                        // The result is turned back into TopWindowInsets, so the next child gets
                        // the inset as the previous behavior left it.
                        applied = TopWindowInsets(result.systemWindowInsetTop, TopWindowInsets.Impl(result.isConsumed))
                        if (applied.impl.isConsumed()) {
                            break
                        }
                    }
                }
            }
            // Layout is requested only after the stored insets change.
            layout.requestLayout()
        }
        // The original insets are returned whatever the behaviors consumed.
        return insets
    }
    override fun setFlags(flags: Int) { (wrapped as ContentInfo.Builder).setFlags(flags) }
    // Collects through a context-bound collector that is always released afterwards
    suspend fun collectSuspend(owner: androidx.lifecycle.LifecycleOwner) {
        val context = kotlin.coroutines.coroutineContext
        val collector = LifecycleCollector(owner, context)
        try {
            (wrapped as FlowSource).collectInto(collector)
        } finally {
            collector.release()
        }
    }
    companion object {
        /**
         * Volatile makes a write to instance visible to other threads, but nothing shown here sets
         * it or guards against setting it twice.
         */
        @Volatile
        var instance: CompatWrapper? = null
        /**
         * Every statement uses IF NOT EXISTS, so a repeated call leaves existing tables and
         * indexes as they are. SQLite checks foreign keys only when rows change, which lets tasks
         * reference task_lists before that table exists.
         */
        @JvmStatic
        fun createTables(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `list_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `date_time` INTEGER NOT NULL, `ticked` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, FOREIGN KEY(`list_id`) REFERENCES `task_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`category_id`) REFERENCES `categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_tasks_list_id` ON `tasks` (`list_id`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_tasks_category_id` ON `tasks` (`category_id`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `task_lists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `date_time` INTEGER NOT NULL, `is_date_list` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `pinned` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `reminders` (`task_id` INTEGER NOT NULL, `date_time` INTEGER NOT NULL, `message` TEXT, `alarm_duration` INTEGER, PRIMARY KEY(`task_id`), FOREIGN KEY(`task_id`) REFERENCES `tasks`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_reminders_task_id` ON `reminders` (`task_id`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `img_url` TEXT NOT NULL, `priority` INTEGER NOT NULL)")
            // Room keeps its schema identity hash in this table and compares it with the expected
            // hash when the database is opened.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // The fixed id means INSERT OR REPLACE overwrites one row instead of adding a row each
            // time.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6e778b4a6ec3dd4b445524dedec6c0c8')")
        }

        @JvmStatic
        fun validateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
            val _columnsTasks: MutableMap<String, TableInfoColumn> = HashMap<String, TableInfoColumn>(6)
            // The Room Column arguments are name, SQL type, notNull, primary key position, default
            // value and created-from. Only id has position 1, which makes it the single primary
            // key column.
            _columnsTasks.put("id", TableInfoColumn("id", "INTEGER", true, 1, null, 1))
            _columnsTasks.put("list_id", TableInfoColumn("list_id", "INTEGER", true, 0, null, 1))
            _columnsTasks.put("name", TableInfoColumn("name", "TEXT", true, 0, null, 1))
            _columnsTasks.put("date_time", TableInfoColumn("date_time", "INTEGER", true, 0, null, 1))
            _columnsTasks.put("ticked", TableInfoColumn("ticked", "INTEGER", true, 0, null, 1))
            _columnsTasks.put("category_id", TableInfoColumn("category_id", "INTEGER", true, 0, null, 1))
            val _foreignKeysTasks: MutableSet<TableInfoForeignKey> = HashSet<TableInfoForeignKey>(2)
            // The referenced table is named first, followed by the on-delete action CASCADE and
            // the on-update action NO ACTION, which must match the CREATE TABLE text for equals to
            // succeed.
            _foreignKeysTasks.add(TableInfoForeignKey("task_lists", "CASCADE", "NO ACTION", Arrays.asList("list_id"), Arrays.asList("id")))
            _foreignKeysTasks.add(TableInfoForeignKey("categories", "CASCADE", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("id")))
            val _indicesTasks: MutableSet<TableInfoIndex> = HashSet<TableInfoIndex>(2)
            // Non-unique ascending indexes must match the CREATE INDEX statements by name and
            // column.
            _indicesTasks.add(TableInfoIndex("index_tasks_list_id", false, Arrays.asList("list_id"), Arrays.asList("ASC")))
            _indicesTasks.add(TableInfoIndex("index_tasks_category_id", false, Arrays.asList("category_id"), Arrays.asList("ASC")))
            val _infoTasks: TableInfo = TableInfo("tasks", _columnsTasks, _foreignKeysTasks, _indicesTasks)
            val _existingTasks: TableInfo = TableInfo.read(db, "tasks")
            if (!_infoTasks.equals(_existingTasks)) {
                return RoomOpenHelper.ValidationResult(
                    expectedFoundMsg = "tasks(quavono.products.listmaster.data.entities.Task).\n"
                            + " Expected:\n" + _infoTasks + "\n"
                            + " Found:\n" + _existingTasks,
                    isValid = false
                )
            }
            // task_lists declares no foreign keys or indexes, so empty sets are expected.
            val _columnsTaskLists: MutableMap<String, TableInfoColumn> = HashMap<String, TableInfoColumn>(6)
            _columnsTaskLists.put("id", TableInfoColumn("id", "INTEGER", true, 1, null, 1))
            _columnsTaskLists.put("name", TableInfoColumn("name", "TEXT", true, 0, null, 1))
            _columnsTaskLists.put("date_time", TableInfoColumn("date_time", "INTEGER", true, 0, null, 1))
            _columnsTaskLists.put("is_date_list", TableInfoColumn("is_date_list", "INTEGER", true, 0, null, 1))
            _columnsTaskLists.put("completed", TableInfoColumn("completed", "INTEGER", true, 0, null, 1))
            _columnsTaskLists.put("pinned", TableInfoColumn("pinned", "INTEGER", true, 0, null, 1))
            val _foreignKeysTaskLists: MutableSet<TableInfoForeignKey> = HashSet<TableInfoForeignKey>(0)
            val _indicesTaskLists: MutableSet<TableInfoIndex> = HashSet<TableInfoIndex>(0)
            val _infoTaskLists: TableInfo = TableInfo("task_lists", _columnsTaskLists, _foreignKeysTaskLists, _indicesTaskLists)
            val _existingTaskLists: TableInfo = TableInfo.read(db, "task_lists")
            if (!_infoTaskLists.equals(_existingTaskLists)) {
                return RoomOpenHelper.ValidationResult(
                    expectedFoundMsg = "task_lists(quavono.products.listmaster.data.entities.TaskList).\n"
                            + " Expected:\n" + _infoTaskLists + "\n"
                            + " Found:\n" + _existingTaskLists,
                    isValid = false
                )
            }
            // In reminders the primary key is task_id, which also carries the foreign key and the
            // index.
            val _columnsReminders: MutableMap<String, TableInfoColumn> = HashMap<String, TableInfoColumn>(4)
            _columnsReminders.put("task_id", TableInfoColumn("task_id", "INTEGER", true, 1, null, 1))
            _columnsReminders.put("date_time", TableInfoColumn("date_time", "INTEGER", true, 0, null, 1))
            // message and alarm_duration are the only nullable columns, matching their lack of NOT
            // NULL in createTables.
            _columnsReminders.put("message", TableInfoColumn("message", "TEXT", false, 0, null, 1))
            _columnsReminders.put("alarm_duration", TableInfoColumn("alarm_duration", "INTEGER", false, 0, null, 1))
            val _foreignKeysReminders: MutableSet<TableInfoForeignKey> = HashSet<TableInfoForeignKey>(1)
            _foreignKeysReminders.add(TableInfoForeignKey("tasks", "CASCADE", "NO ACTION", Arrays.asList("task_id"), Arrays.asList("id")))
            val _indicesReminders: MutableSet<TableInfoIndex> = HashSet<TableInfoIndex>(1)
            _indicesReminders.add(TableInfoIndex("index_reminders_task_id", false, Arrays.asList("task_id"), Arrays.asList("ASC")))
            val _infoReminders: TableInfo = TableInfo("reminders", _columnsReminders, _foreignKeysReminders, _indicesReminders)
            val _existingReminders: TableInfo = TableInfo.read(db, "reminders")
            if (!_infoReminders.equals(_existingReminders)) {
                return RoomOpenHelper.ValidationResult(
                    expectedFoundMsg = "reminders(quavono.products.listmaster.data.entities.Reminder).\n"
                            + " Expected:\n" + _infoReminders + "\n"
                            + " Found:\n" + _existingReminders,
                    isValid = false
                )
            }
            // categories has no foreign keys or indexes, like task_lists.
            val _columnsCategories: MutableMap<String, TableInfoColumn> = HashMap<String, TableInfoColumn>(4)
            _columnsCategories.put("id", TableInfoColumn("id", "INTEGER", true, 1, null, 1))
            _columnsCategories.put("name", TableInfoColumn("name", "TEXT", true, 0, null, 1))
            _columnsCategories.put("img_url", TableInfoColumn("img_url", "TEXT", true, 0, null, 1))
            _columnsCategories.put("priority", TableInfoColumn("priority", "INTEGER", true, 0, null, 1))
            val _foreignKeysCategories: MutableSet<TableInfoForeignKey> = HashSet<TableInfoForeignKey>(0)
            val _indicesCategories: MutableSet<TableInfoIndex> = HashSet<TableInfoIndex>(0)
            val _infoCategories: TableInfo = TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories)
            val _existingCategories: TableInfo = TableInfo.read(db, "categories")
            if (!_infoCategories.equals(_existingCategories)) {
                return RoomOpenHelper.ValidationResult(
                    expectedFoundMsg = "categories(quavono.products.listmaster.data.entities.Category).\n"
                            + " Expected:\n" + _infoCategories + "\n"
                            + " Found:\n" + _existingCategories,
                    isValid = false
                )
            }
            // Reached only when all four tables match.
            return RoomOpenHelper.ValidationResult(true, null)
        }

        /**
         * Builds a non-hierarchical CollectionInfo and wraps it with type code 13.
         */
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): CompatWrapper {
            return CompatWrapper(13, AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode))
        }

        fun obtainCollectionItemInfo(selected: Boolean, rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int): CompatWrapper {
            // The platform call takes heading before selected, so heading is always false and the
            // selected parameter goes last.
            return CompatWrapper(14, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected))
        }
    }
}
