package app.shoppinglist

import android.animation.ValueAnimator
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.I_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alarms.ui.CategoryAdapter
import app.alarms.ui.CategoryCallbacks
import app.alarms.ui.EditingTask
import app.alarms.ui.ExpandClickListener
import app.alarms.ui.TaskAdapter
import app.alarms.ui.TaskListener
import app.alarms.ui.TickStatus
import app.listeners.PickerKind
import app.listeners.ScreenCallbacks
import app.reminders.flow.CategoryViewModel
import app.reminders.flow.TaskListViewModel
import app.reminders.flow.TaskViewModel
import app.tasks.Category
import app.tasks.Task
import app.tasks.model.TaskAndCategory
import app.view.binding.CategoryListBinding
import quavono.products.listmaster.MainActivity
import quavono.products.listmaster.R
import b0.y_2
import com.google.android.material.button.MaterialButton
import f3.SuspendFunctions
import m.Y0_2

abstract class ShoppingListFragment : y_2(), TaskListener, CategoryCallbacks, ScreenCallbacks {

    abstract fun getTickedItemsLiveData(): I_2

    abstract fun getInputModeLiveData(): I_2

    abstract fun getUnTickedItemsLiveData(): I_2

    val listViewModelLazy = SuspendFunctions.n(
        this,
        TaskViewModel::class,
        OwnerStoreSupplier(this, 0),
        OwnerStoreSupplier(this, 1),
        ViewModelProviderFactory(this, 0)
    )

    val categoryViewModelLazy = SuspendFunctions.n(
        this,
        TaskListViewModel::class,
        OwnerStoreSupplier(this, 2),
        OwnerStoreSupplier(this, 3),
        ViewModelProviderFactory(this, 1)
    )

    val reminderViewModelLazy = SuspendFunctions.n(
        this,
        CategoryViewModel::class,
        OwnerStoreSupplier(this, 4),
        OwnerStoreSupplier(this, 5),
        ViewModelProviderFactory(this, 2)
    )

    lateinit var categoryRecyclerView: RecyclerView

    var binding: CategoryListBinding? = null

    var checkedCount: Int = 0
    var totalCount: Int = 0
    var animating: Boolean = false

    lateinit var setReminderButton: MaterialButton
    lateinit var deleteReminderButton: MaterialButton
    lateinit var reminderTimeView: TextView
    lateinit var reminderDateView: TextView

    val selectionChanges = I_2(0)
    val itemEvents = I_2()

    abstract fun getMenuResource(): Int

    abstract fun getMenuCallback(): Y0_2

    val unTickedItemsAdapter = TaskAdapter(this, TickStatus.UN_TICKED_SHOPPING_LIST_ITEM)
    val tickedItemsAdapter = TaskAdapter(this, TickStatus.TICKED_SHOPPING_LIST_ITEM)
    val categoryAdapter = CategoryAdapter(this, ArrayList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every binding!! below assumes the view exists; binding is nulled in onDestroyView, so
        // these calls are only valid between the two callbacks.
        binding = CategoryListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        (s() as MainActivity).todayFragment = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val mainActivity = s() as MainActivity
        // Registers this fragment with the activity while resumed; onDestroy clears the reference
        // again.
        mainActivity.todayFragment = this

        // Bottom navigation is kept opposite to the picker panel: hidden while categoriesView
        // shows, shown otherwise.
        if (binding!!.categoriesView.visibility == View.VISIBLE) {
            mainActivity.hideBottomNavigation()
        } else {
            mainActivity.showBottomNavigation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.toolbar.setNavigationOnClickListener(ActionClickListener(this, 0))
        binding!!.toolbar.menu.clear()
        binding!!.toolbar.m(getMenuResource())
        binding!!.toolbar.setOnMenuItemClickListener(getMenuCallback())

        getInputModeLiveData().e(y(), LiveDataObserverAdapter(1, ViewStateObserver(this, 5)))

        setReminderButton = binding!!.overlayView.findViewById(R.id.set_reminder_button)
        deleteReminderButton = binding!!.overlayView.findViewById(R.id.delete_reminder_button)
        reminderTimeView = binding!!.overlayView.findViewById(R.id.reminder_time_view)
        reminderDateView = binding!!.overlayView.findViewById(R.id.reminder_date_view)

        setReminderButton.setOnClickListener(ActionClickListener(this, 6))
        deleteReminderButton.setOnClickListener(ActionClickListener(this, 7))
        selectionChanges.e(y(), LiveDataObserverAdapter(1, ViewStateObserver(this, 6)))

        categoryRecyclerView = view.findViewById(R.id.category_recycler_view)
        categoryRecyclerView.setAdapter(categoryAdapter)

        binding!!.itemsList.setLayoutManager(LinearLayoutManager(1))
        binding!!.secondaryList.setLayoutManager(LinearLayoutManager(1))
        binding!!.itemsList.setAdapter(unTickedItemsAdapter)
        binding!!.secondaryList.setAdapter(tickedItemsAdapter)
        binding!!.itemsList.setItemAnimator(null)
        binding!!.secondaryList.setItemAnimator(null)

        getUnTickedItemsLiveData().e(y(), LiveDataObserverAdapter(1, ViewStateObserver(this, 0)))
        getTickedItemsLiveData().e(y(), LiveDataObserverAdapter(1, ViewStateObserver(this, 1)))
        getReminderViewModel().categories.e(y(), LiveDataObserverAdapter(1, ViewStateObserver(this, 2)))
        getReminderViewModel().categoryLiveData.e(y(), LiveDataObserverAdapter(1, ViewStateObserver(this, 3)))
        itemEvents.e(y(), LiveDataObserverAdapter(1, ViewStateObserver(this, 4)))

        val actionDrawable = ExpandClickListener(binding!!, this, X())
        binding!!.actionButton.setOnClickListener(actionDrawable)
        binding!!.fab.setOnClickListener(ActionClickListener(this, 1))
        binding!!.closeIcon.setOnClickListener(ActionClickListener(this, 2))

        val backButton = binding!!.categoriesView.findViewById<MaterialButton>(R.id.back_button)
        val clearButton = binding!!.categoriesView.findViewById<MaterialButton>(R.id.clear_button)
        backButton.setOnClickListener(ActionClickListener(this, 3))
        clearButton.setOnClickListener(ActionClickListener(this, 4))

        s0.z_2(ReorderTouchCallback(0, this)).i(categoryRecyclerView)

        binding!!.iconView.setOnClickListener(ActionClickListener(this, 5))
    }

    override fun onCategoryClick(category: Category) {
        getReminderViewModel().addCategory(category)
    }

    override fun pause() {
        // Uses a safe call, so it does nothing when the view is already destroyed.
        binding?.let {
            it.categoriesView.visibility = View.GONE
            (s() as MainActivity).hideBottomNavigation()
        }
    }

    override fun resume() {
        binding?.let {
            if (it.categoriesView.visibility == View.GONE) {
                (s() as MainActivity).showBottomNavigation()
            }
        }
    }

    override fun onTaskDelete(taskAndCategory: TaskAndCategory) {
        val dialog = ListInsertionAdapter(taskAndCategory, W())
        dialog.h0(t(), dialog.G_3)
    }

    override fun onTaskMove(taskAndCategory: TaskAndCategory) {
        val dialog = ReminderEditorFragment(taskAndCategory, W())
        dialog.h0(t(), dialog.G_3)
    }

    override fun onTaskCheck(taskAndCategory: TaskAndCategory) {
        getListViewModel().addTaskWithCategory(taskAndCategory)
    }

    override fun onTaskEdit(taskAndCategory: TaskAndCategory) {
        // The deleted item is handed to the snackbar action listener.
        getListViewModel().deleteTask(taskAndCategory.task)
        val snackbar = U2.j.f(binding!!.root, "List Item Deleted")
        snackbar.g(ItemClickListener(this, taskAndCategory, 0))
        snackbar.h()
    }

    override fun onEditingChanged(editingTask: EditingTask) {
        itemEvents.h(editingTask)
    }

    fun updateProgressBar() {
        // Example: totalCount 1 and checkedCount 3 give total 4, max 400, the bar animating to 300
        // and "75%". With total 0 the float division yields NaN, which toInt turns into "0%".
        val total = totalCount + checkedCount
        binding!!.counterView.setText(x(R.string.complete_counter, total.toString()))
        // Max and progress are both scaled by 100 so the 400 ms animation moves in small steps
        // instead of whole-item jumps.
        binding!!.progressBar.max = total * 100
        binding!!.titleView.setText(x(R.string.things_left, checkedCount.toString()))
        binding!!.subtitleView.setText(("${(checkedCount.toFloat() / total * 100).toInt()}" + "%"))

        android.animation.ObjectAnimator.ofInt(
            binding!!.progressBar,
            "progress",
            binding!!.progressBar.progress,
            checkedCount * 100
        ).apply {
            duration = 400
            start()
        }

        // Plays only after a tick from onTaskMenu and only when checkedCount equals total, that is
        // totalCount is 0. The flag is cleared so later updates don't replay it.
        if (this.animating && checkedCount == total) {
            binding!!.animationView.visibility = View.VISIBLE
            binding!!.animationView.e()
            binding!!.animationView.p.k.addListener(AnimatorVisibilityListener(0, this))
            this.animating = false
        }
    }

    /**
     * Toggles isTicked. Unticking saves at once. Ticking first grows the strike line and passes
     * the updated item to the end listener.
     */
    override fun onTaskMenu(taskAndCategory: TaskAndCategory, cancelledLine: View, type: TickStatus) {
        val updatedTask = Task.copyWith(taskAndCategory.task,
            null, !taskAndCategory.task.isTicked, 0, 47)
        val updatedTaskWithCategory = TaskAndCategory.copy(taskAndCategory, updatedTask, null, 6)

        // Read by updateProgressBar to decide whether the completion animation may play.
        this.animating = !taskAndCategory.task.isTicked
        if (!this.animating) {
            getListViewModel().addTaskWithCategory(updatedTaskWithCategory)
            return
        }

        // Converts 90 dp and 300 dp to pixels; at density 2.0 this is 180 to 600 px.
        val startWidth = (90 * Resources.getSystem().displayMetrics.density).toInt()
        val endWidth = (300 * Resources.getSystem().displayMetrics.density).toInt()

        ValueAnimator.ofInt(startWidth, endWidth).apply {
            addUpdateListener(ExpandAnimationListener(cancelledLine, 0))
            addListener(RemoveAnimationListener(
                this@ShoppingListFragment,
                updatedTaskWithCategory,
                cancelledLine,
                updatedTask,
                taskAndCategory,
                0
            ))
            duration = 700
            // Made visible before start so the first update frame is drawn.
            cancelledLine.visibility = View.VISIBLE
            start()
        }
    }

    fun getReminderViewModel(): CategoryViewModel = this.reminderViewModelLazy.value

    fun getListViewModel(): TaskViewModel = this.listViewModelLazy.value

    fun getCategoryViewModel(): TaskListViewModel = this.categoryViewModelLazy.value

    /**
     * With the panel hidden, this opens it on the requested section and hides the keyboard.
     * Requesting the section already shown closes the panel and returns focus and keyboard to
     * searchInput. Any other request switches sections.
     */
    fun setInputMode(pickerKind: PickerKind) {
        // Logic for showing input mode UI
        val inputMode = pickerKind
        if (binding!!.categoriesView.visibility != View.VISIBLE) {
            binding!!.categoriesView.visibility = View.VISIBLE
            X().getSystemService("input_method").let {
                (it as InputMethodManager).hideSoftInputFromWindow(binding!!.searchInput.windowToken, 0)
            }
            binding!!.searchInput.clearFocus()
            (s() as MainActivity).hideBottomNavigation()
            when (inputMode) {
                PickerKind.CATEGORY_SELECTOR -> {
                    binding!!.headerView.visibility = View.VISIBLE
                    binding!!.overlayView.visibility = View.GONE
                }
                PickerKind.REMINDER_CREATOR -> {
                    binding!!.headerView.visibility = View.GONE
                    binding!!.overlayView.visibility = View.VISIBLE
                }
            }
        } else {
            if ((inputMode == PickerKind.REMINDER_CREATOR && binding!!.overlayView.visibility == View.VISIBLE) ||
                (inputMode == PickerKind.CATEGORY_SELECTOR && binding!!.headerView.visibility == View.VISIBLE)) {
                binding!!.searchInput.requestFocus()
                X().getSystemService("input_method").let {
                    (it as InputMethodManager).showSoftInput(binding!!.searchInput, 1)
                }
                // Bottom navigation is not shown again on this closing path.
                binding!!.categoriesView.visibility = View.GONE
            } else {
                binding!!.categoriesView.visibility = View.VISIBLE
                X().getSystemService("input_method").let {
                    (it as InputMethodManager).hideSoftInputFromWindow(binding!!.searchInput.windowToken, 0)
                }
                binding!!.searchInput.clearFocus()
                (s() as MainActivity).hideBottomNavigation()
                when (inputMode) {
                    PickerKind.CATEGORY_SELECTOR -> {
                        binding!!.headerView.visibility = View.VISIBLE
                        binding!!.overlayView.visibility = View.GONE
                    }
                    PickerKind.REMINDER_CREATOR -> {
                        binding!!.headerView.visibility = View.GONE
                        binding!!.overlayView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Closes the open panel and returns true; false means nothing was open.
     */
    override fun isActive(): Boolean {
        if (binding!!.categoriesView.visibility == View.VISIBLE) {
            binding!!.categoriesView.visibility = View.GONE
            (s() as MainActivity).showBottomNavigation()
            return true
        }
        return false
    }
}
