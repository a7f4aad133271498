/*
 * Shows one shopping list as two task lists with a progress bar over the ticked items, and a
 * slide-in panel that holds either a category picker or a reminder editor. Subclasses supply the
 * LiveData for both item lists and the selected list, plus the toolbar menu and its callback.
 * onViewCreated binds the views and registers observers that last as long as the view. Row
 * callbacks from the adapters go to the task view model, to dialogs or to an undo snackbar. The
 * nullable binding is shared by all methods and exists only between onCreateView and
 * onDestroyView.
 */
package app.shoppinglist

import android.animation.ValueAnimator
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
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
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import app.tasks.Reminder
import app.tasks.TaskList
import com.google.android.material.snackbar.Snackbar

abstract class ShoppingListFragment : Fragment(), TaskListener, CategoryCallbacks, ScreenCallbacks {

    abstract fun getTickedItemsLiveData(): LiveData<List<TaskAndCategory>>

    abstract fun getSelectedTaskList(): LiveData<TaskList>

    abstract fun getUnTickedItemsLiveData(): LiveData<List<TaskAndCategory>>

    /**
     * Resolved on the first read of value through getTaskViewModel. The factory then reads the
     * fragment's activity, so that first read must happen while the fragment is attached.
     */
    val taskViewModelLazy = FragmentViewModels.createViewModelLazy(
        this,
        TaskViewModel::class,
        OwnerStoreSupplier(this, 0),
        OwnerStoreSupplier(this, 1),
        ViewModelProviderFactory(this, 0)
    )

    val taskListViewModelLazy = FragmentViewModels.createViewModelLazy(
        this,
        TaskListViewModel::class,
        OwnerStoreSupplier(this, 2),
        OwnerStoreSupplier(this, 3),
        ViewModelProviderFactory(this, 1)
    )

    val categoryViewModelLazy = FragmentViewModels.createViewModelLazy(
        this,
        CategoryViewModel::class,
        OwnerStoreSupplier(this, 4),
        OwnerStoreSupplier(this, 5),
        ViewModelProviderFactory(this, 2)
    )

    lateinit var categoryRecyclerView: RecyclerView

    /**
     * Non-null only between onCreateView and onDestroyView. pause, resume and isActive check for
     * null; every other method assumes the binding is set.
     */
    @JvmField
    var binding: CategoryListBinding? = null

    /**
     * updateProgressBar treats checkedCount plus totalCount as the size of the list.
     */
    @JvmField
    var checkedCount: Int = 0
    @JvmField
    var totalCount: Int = 0
    /**
     * onTaskMenu sets this to true only when an item is being ticked. updateProgressBar clears it
     * once the completion animation starts, so a load or an untick never plays that animation.
     */
    var animating: Boolean = false

    lateinit var setReminderButton: MaterialButton
    lateinit var deleteReminderButton: MaterialButton
    lateinit var reminderTimeTextView: TextView
    lateinit var reminderDateTextView: TextView

    @JvmField
    val selectionChanges = MutableLiveData<Reminder?>()
    /**
     * Receives each EditingTask from onEditingChanged, so edits reach the view through an observer
     * tied to the view's lifecycle.
     */
    val itemEvents = MutableLiveData<EditingTask>()

    abstract fun getMenuResource(): Int

    abstract fun getMenuCallback(): Toolbar.OnMenuItemClickListener

    /**
     * Both task adapters report row events back to this fragment; only the TickStatus differs
     * between them.
     */
    @JvmField
    val unTickedItemsAdapter = TaskAdapter(this, TickStatus.UN_TICKED_SHOPPING_LIST_ITEM)
    @JvmField
    val tickedItemsAdapter = TaskAdapter(this, TickStatus.TICKED_SHOPPING_LIST_ITEM)
    @JvmField
    val categoryAdapter = CategoryAdapter(this, ArrayList<Category>())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        binding = CategoryListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The fragment outlives its view, so dropping the binding here stops it from holding the
        // destroyed view tree.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        (activity as MainActivity).todayFragment = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val mainActivity = activity as MainActivity
        mainActivity.todayFragment = this

        // Keeps the bottom navigation in step with the picker panel: hidden while the panel is
        // open, shown otherwise.
        if (binding!!.categoriesView.visibility == View.VISIBLE) {
            mainActivity.hideBottomNavigation()
        } else {
            mainActivity.showBottomNavigation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.toolbar.setNavigationOnClickListener(ActionClickListener(this, 0))
        // Clearing first keeps the menu from collecting duplicate items when the view is created
        // again.
        binding!!.toolbar.menu.clear()
        binding!!.toolbar.inflateMenu(getMenuResource())
        binding!!.toolbar.setOnMenuItemClickListener(getMenuCallback())

        getSelectedTaskList().observe(viewLifecycleOwner, LiveDataObserverAdapter(1, ViewStateObserver(this, 5)))

        // These lookups throw if the overlay layout lacks any of these ids, so the layout and this
        // code must change together.
        setReminderButton = binding!!.overlayView.findViewById(R.id.set_reminder_button)!!
        deleteReminderButton = binding!!.overlayView.findViewById(R.id.delete_reminder_button)!!
        reminderTimeTextView = binding!!.overlayView.findViewById(R.id.reminder_time_view)!!
        reminderDateTextView = binding!!.overlayView.findViewById(R.id.reminder_date_view)!!

        setReminderButton.setOnClickListener(ActionClickListener(this, 6))
        deleteReminderButton.setOnClickListener(ActionClickListener(this, 7))
        selectionChanges.observe(viewLifecycleOwner, LiveDataObserverAdapter(1, ViewStateObserver(this, 6)))

        categoryRecyclerView = view.findViewById(R.id.category_recycler_view)!!
        categoryRecyclerView.setAdapter(categoryAdapter)

        binding!!.itemsList.setLayoutManager(LinearLayoutManager(requireContext()))
        binding!!.secondaryList.setLayoutManager(LinearLayoutManager(requireContext()))
        binding!!.itemsList.setAdapter(unTickedItemsAdapter)
        binding!!.secondaryList.setAdapter(tickedItemsAdapter)
        // Null item animators turn off RecyclerView's default add, remove and change animations on
        // both lists.
        binding!!.itemsList.setItemAnimator(null)
        binding!!.secondaryList.setItemAnimator(null)

        // Every observer uses viewLifecycleOwner, so it stops when the view is destroyed and is
        // registered afresh on each onViewCreated.
        getUnTickedItemsLiveData().observe(viewLifecycleOwner, LiveDataObserverAdapter(1, ViewStateObserver(this, 0)))
        getTickedItemsLiveData().observe(viewLifecycleOwner, LiveDataObserverAdapter(1, ViewStateObserver(this, 1)))
        getCategoryViewModel().getCategories().observe(viewLifecycleOwner, LiveDataObserverAdapter(1, ViewStateObserver(this, 2)))
        getCategoryViewModel().categories.observe(viewLifecycleOwner, LiveDataObserverAdapter(1, ViewStateObserver(this, 3)))
        itemEvents.observe(viewLifecycleOwner, LiveDataObserverAdapter(1, ViewStateObserver(this, 4)))

        val expandListener = ExpandClickListener(binding!!, this, requireContext())
        binding!!.actionButton.setOnClickListener(expandListener)
        binding!!.fab.setOnClickListener(ActionClickListener(this, 1))
        binding!!.selectedCategory.setOnClickListener(ActionClickListener(this, 2))

        val backButton = binding!!.categoriesView.findViewById<MaterialButton>(R.id.back_button)!!
        val clearButton = binding!!.categoriesView.findViewById<MaterialButton>(R.id.clear_button)!!
        backButton.setOnClickListener(ActionClickListener(this, 3))
        clearButton.setOnClickListener(ActionClickListener(this, 4))

        // Touch handling from ReorderTouchCallback is attached to the category list only.
        ItemTouchHelper(ReorderTouchCallback(0, this)).attachToRecyclerView(categoryRecyclerView)

        binding!!.iconView.setOnClickListener(ActionClickListener(this, 5))
    }

    override fun onCategoryClick(category: Category) {
        getCategoryViewModel().addCategory(category)
    }

    /**
     * Hides the picker panel and the bottom navigation together, and does nothing once the view is
     * gone.
     */
    override fun pause() {
        binding?.let {
            it.categoriesView.visibility = View.GONE
            (activity as MainActivity).hideBottomNavigation()
        }
    }

    /**
     * Shows the bottom navigation again only while the picker panel is closed, which is always the
     * case after pause.
     */
    override fun resume() {
        binding?.let {
            if (it.categoriesView.visibility == View.GONE) {
                (activity as MainActivity).showBottomNavigation()
            }
        }
    }

    override fun onTaskDelete(taskAndCategory: TaskAndCategory) {
        // The dialog is shown through childFragmentManager, which ties it to this fragment rather
        // than to the activity.
        val dialog = CategoryListFragment(taskAndCategory, requireActivity())
        dialog.show(childFragmentManager, dialog.tag)
    }

    override fun onTaskMove(taskAndCategory: TaskAndCategory) {
        val dialog = ReminderEditorFragment(taskAndCategory, requireActivity())
        dialog.show(childFragmentManager, dialog.tag)
    }

    override fun onTaskCheck(taskAndCategory: TaskAndCategory) {
        getTaskViewModel().addTaskWithCategory(taskAndCategory)
    }

    /**
     * Deletes the item at once and offers an undo. The snackbar action receives the deleted
     * TaskAndCategory through ItemClickListener, so the original values outlive the deletion.
     */
    override fun onTaskEdit(taskAndCategory: TaskAndCategory) {
        getTaskViewModel().deleteTask(taskAndCategory.task)
        val snackbar = Snackbar.make(binding!!.root, "List Item Deleted", Snackbar.LENGTH_LONG)
        snackbar.setAction("Undo", ItemClickListener(this, taskAndCategory, 0))
        snackbar.show()
    }

    override fun onEditingChanged(editingTask: EditingTask) {
        // Setting value must happen on the main thread, and observers see only the latest
        // EditingTask.
        itemEvents.value = editingTask
    }

    /**
     * Example: checkedCount 3 and totalCount 1 give a total of 4, a max of 400, a progress
     * animating to 300 over 400 ms, and a subtitle of 75%.
     */
    fun updateProgressBar() {
        val total = totalCount + checkedCount
        binding!!.counterView.setText(getString(R.string.complete_counter, total.toString()))
        // Scaling both max and progress by 100 gives the animator finer steps than one per item.
        binding!!.progressBar.max = total * 100
        binding!!.titleView.setText(getString(R.string.things_left, checkedCount.toString()))
        // With no items the total is 0, 0f/0 is NaN, and toInt() turns that into 0, so the
        // subtitle shows 0% instead of failing.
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

        // checkedCount equals total only when totalCount is 0, that is, once every item is ticked.
        // The animating flag limits this to a tick made by the user.
        if (this.animating && checkedCount == total) {
            binding!!.animationView.visibility = View.VISIBLE
            binding!!.animationView.playAnimation()
            binding!!.animationView.addAnimatorListener(AnimatorVisibilityListener(0, this))
            this.animating = false
        }
    }

    /**
     * An untick is saved straight away. A tick first grows cancelledLine's width and hands both
     * the updated and the original rows to RemoveAnimationListener.
     */
    override fun onTaskMenu(taskAndCategory: TaskAndCategory, cancelledLine: View, type: TickStatus) {
        val updatedTask = Task.copyWith(taskAndCategory.task,
            null, !taskAndCategory.task.isTicked, 0, 47)
        val updatedTaskWithCategory = TaskAndCategory.copy(taskAndCategory, updatedTask, null, 6)

        // True exactly when the new state is ticked.
        this.animating = !taskAndCategory.task.isTicked
        if (!this.animating) {
            getTaskViewModel().addTaskWithCategory(updatedTaskWithCategory)
            return
        }

        // Widths are given in dp and converted with the system display density; for example, a
        // density of 2.0 gives 180 to 600 pixels.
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
            // Made visible before start, so its width change shows from the first frame.
            cancelledLine.visibility = View.VISIBLE
            start()
        }
    }

    /**
     * Closes the picker panel, if it is open, and shows the bottom navigation again.
     */
    fun closePanel() {
        // The Boolean from isActive is ignored; the call is made only for its closing side effect.
        isActive()
    }

    /**
     * Each accessor reads its lazy, so the first call creates or fetches the view model.
     */
    fun getCategoryViewModel(): CategoryViewModel = this.categoryViewModelLazy.value

    fun getTaskViewModel(): TaskViewModel = this.taskViewModelLazy.value

    fun getTaskListViewModel(): TaskListViewModel = this.taskListViewModelLazy.value

    /**
     * Opens the picker panel in the given mode. If the panel already shows that mode, it closes
     * the panel and gives focus and the keyboard to the search input. If the panel is open in the
     * other mode, it switches modes.
     */
    fun setInputMode(pickerKind: PickerKind) {
        // Logic for showing input mode UI
        val inputMode = pickerKind
        // Opening hides the keyboard and clears the search focus before the panel content is
        // chosen.
        if (binding!!.categoriesView.visibility != View.VISIBLE) {
            binding!!.categoriesView.visibility = View.VISIBLE
            requireContext().getSystemService("input_method").let {
                (it as InputMethodManager).hideSoftInputFromWindow(binding!!.searchInput.windowToken, 0)
            }
            binding!!.searchInput.clearFocus()
            (activity as MainActivity).hideBottomNavigation()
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
            // Asking for the mode that is already shown acts as a toggle that closes the panel.
            if ((inputMode == PickerKind.REMINDER_CREATOR && binding!!.overlayView.visibility == View.VISIBLE) ||
                (inputMode == PickerKind.CATEGORY_SELECTOR && binding!!.headerView.visibility == View.VISIBLE)) {
                binding!!.searchInput.requestFocus()
                requireContext().getSystemService("input_method").let {
                    (it as InputMethodManager).showSoftInput(binding!!.searchInput, 1)
                }
                binding!!.categoriesView.visibility = View.GONE
            } else {
                // When the other mode is asked for while the panel is open, the panel stays open
                // and only its content switches, with the same keyboard and navigation steps as
                // opening.
                binding!!.categoriesView.visibility = View.VISIBLE
                requireContext().getSystemService("input_method").let {
                    (it as InputMethodManager).hideSoftInputFromWindow(binding!!.searchInput.windowToken, 0)
                }
                binding!!.searchInput.clearFocus()
                (activity as MainActivity).hideBottomNavigation()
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
     * Returns true only when it closed a visible panel. It returns false when the view is gone or
     * the panel is already hidden.
     */
    override fun isActive(): Boolean {
        if (binding == null) return false
        if (binding!!.categoriesView.visibility == View.VISIBLE) {
            binding!!.categoriesView.visibility = View.GONE
            (activity as MainActivity).showBottomNavigation()
            return true
        }
        return false
    }
}
