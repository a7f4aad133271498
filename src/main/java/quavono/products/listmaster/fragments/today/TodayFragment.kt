/*
 * Shows today's date list, with separate RecyclerViews for unticked and ticked tasks, a category
 * strip that can be reordered by dragging, and a bottom panel (categoriesView) that holds either
 * the category selector or the reminder creator. LiveData from activity-scoped view models fills
 * the lists through TodayObserver and DateObserver, and each button click goes to
 * TodayClickListener with its own index. From onResume until onDetach the fragment is registered
 * in MainActivity.todayFragment. There, keyboard changes reach pause and resume, and back presses
 * reach isActive; these close the panel and keep the bottom navigation bar in step with it.
 * Ticking a task plays a strike-through animation before handing it to RemoveAnimationListener.
 */
package quavono.products.listmaster.fragments.today

import app.alarms.ui.CategoryAdapter
import app.alarms.ui.CategoryCallbacks
import app.alarms.ui.EditingTask
import app.alarms.ui.TaskAdapter
import app.alarms.ui.TaskListener
import app.alarms.ui.TickStatus as TaskType
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import quavono.products.listmaster.MainActivity
import quavono.products.listmaster.R
import app.tasks2.TaskAddListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import app.listeners.PickerKind as PanelType
import app.listeners.ScreenCallbacks
import app.view.binding.CategoryListLayoutBinding
import app.tasks.Category
import app.tasks.TaskList
import app.tasks.model.TaskAndCategory
import app.shoppinglist.CategoryListFragment
import app.shoppinglist.ReminderEditorFragment
import app.reminders.flow.CategoryViewModel
import app.reminders.flow.TaskListViewModel
import app.reminders.flow.TaskViewModel
import app.factories.DateObserver
import app.factories.RepositoryProvider
import app.factories.TodayClickListener
import app.factories.TodayObserver
import app.listeners.ListenerAdapter
import app.shoppinglist.RemoveAnimationListener
import app.shoppinglist.ReorderTouchCallback
import app.tasks.Reminder
import app.tasks.Task

class TodayFragment : Fragment(), CategoryCallbacks, ScreenCallbacks, TaskListener,
    TaskAddListener {

    /**
     * This class only reads these counts, in updateProgress, so they must be set before it is
     * called.
     */
    @JvmField var tickedCount: Int = 0
    @JvmField var untickedCount: Int = 0
    /**
     * Becomes true when onTaskMenu ticks a task and false when it unticks one; updateProgress
     * plays the completion animation only while it is true, then clears it.
     */
    private var animateCompletion: Boolean = false

    private var filterMode: Int = 1
    lateinit var currentTaskList: TaskList

    private lateinit var setReminderButton: MaterialButton
    private lateinit var deleteReminderButton: MaterialButton
    lateinit var reminderDateTextView: TextView
    lateinit var reminderTimeTextView: TextView

    private lateinit var categoryRecyclerView: RecyclerView

    @JvmField var binding: CategoryListLayoutBinding? = null

    @JvmField val selectedReminder = MutableLiveData<Reminder?>(null)
    @JvmField val untickedAdapter = TaskAdapter(this, TaskType.UN_TICKED_SHOPPING_LIST_ITEM)
    @JvmField val tickedAdapter = TaskAdapter(this, TaskType.TICKED_SHOPPING_LIST_ITEM)
    @JvmField val categoryAdapter = CategoryAdapter(this, ArrayList<Any?>())

    val taskViewModel: TaskViewModel by activityViewModels(factoryProducer = RepositoryProvider(this, 0))
    val categoryViewModel: CategoryViewModel by activityViewModels(factoryProducer = RepositoryProvider(this, 1))
    private val cancelledLiveData = MutableLiveData<EditingTask>()

    @JvmField val animationDuration = 400L

    /**
     * Holds the Lazy delegate rather than the view model. listViewModel reads through it, so both
     * resolve to the one activity-scoped instance, which is created on first access.
     */
    @JvmField val taskListViewModel = activityViewModels<TaskListViewModel>(factoryProducer = RepositoryProvider(this, 2))
    private val listViewModel: TaskListViewModel by taskListViewModel

    /** Id of the list shown, set by DateObserver before the tasks are observed. */
    @JvmField var taskListId: Int = 0

    fun showPicker(type: PanelType) = showPanel(type)

    fun updateCounters() = updateProgress()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = CategoryListLayoutBinding.inflate(inflater, container, false)
        // binding is non-null only from here until onDestroyView, and the !! uses elsewhere assume
        // the view exists.
        return binding!!.root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, and keeping the binding would keep the destroyed
        // views reachable; pause, resume and isActive check for null for this reason.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        (activity as MainActivity).todayFragment = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        val activity = activity as MainActivity
        // Registering here routes keyboard and back events to this fragment. The bottom bar is
        // then set from the panel's current visibility, since another screen may have changed it
        // meanwhile.
        activity.todayFragment = this
        if (binding!!.categoriesView.visibility == View.VISIBLE) {
            activity.hideBottomNavigation()
        } else {
            activity.showBottomNavigation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read once each time the view is created and passed both to the list query and to
        // DateObserver, so both use the same timestamp.
        val today = System.currentTimeMillis()
        // Add toolbar menu item click listener
        binding!!.toolbar.setOnMenuItemClickListener(ListenerAdapter(8, this))

        setReminderButton = binding!!.overlayView.findViewById<MaterialButton>(R.id.setReminderButton)!!
        deleteReminderButton = binding!!.overlayView.findViewById<MaterialButton>(R.id.deleteReminderButton)!!
        reminderDateTextView = binding!!.overlayView.findViewById<TextView>(R.id.dateTitle)!!
        reminderTimeTextView = binding!!.overlayView.findViewById<TextView>(R.id.timeTitle)!!

        setReminderButton.setOnClickListener { onSetReminderClick() }
        deleteReminderButton.setOnClickListener { onDeleteReminderClick() }

        selectedReminder.observe(viewLifecycleOwner) { TodayObserver(this, 3).invoke(it) }

        categoryRecyclerView = view.findViewById<RecyclerView>(R.id.categoryRecyclerView)!!
        categoryRecyclerView.setAdapter(categoryAdapter)

        binding!!.itemsList.setLayoutManager(LinearLayoutManager(context))
        binding!!.popupLayout.setLayoutManager(LinearLayoutManager(context))
        binding!!.itemsList.setAdapter(untickedAdapter)
        binding!!.popupLayout.setAdapter(tickedAdapter)
        // A null item animator turns off RecyclerView's default add, remove and change animations
        // on both lists.
        binding!!.itemsList.setItemAnimator(null)
        binding!!.popupLayout.setItemAnimator(null)

        // Today's open date list
        listViewModel.repository.taskListDao.getTodayList(today).asLiveData()
            .observe(viewLifecycleOwner) { taskList ->
                DateObserver(this, today).invoke(taskList)
                if (taskList != null) {
                    // currentTaskList stays uninitialized until the first non-null emission;
                    // addTask before that does nothing.
                    currentTaskList = taskList
                    binding!!.toolbar.title = taskList.name
                }
            }
        categoryViewModel.getCategories().observe(viewLifecycleOwner) { TodayObserver(this, 4).invoke(it) }
        categoryViewModel.categories.observe(viewLifecycleOwner) { TodayObserver(this, 5).invoke(it) }
        cancelledLiveData.observe(viewLifecycleOwner) { TodayObserver(this, 0).invoke(it) }

        // Set up button click listeners
        binding!!.popupButton.setOnClickListener { v: View? -> onAddClick() }
        binding!!.selectedCategory.setOnClickListener { v: View? -> onCloseClick() }
        binding!!.fab.setOnClickListener { v: View? -> onFabClick() }
        val backButton: MaterialButton = binding!!.categoriesView.findViewById<MaterialButton>(R.id.backButton)!!
        val doneButton: MaterialButton = binding!!.categoriesView.findViewById<MaterialButton>(R.id.doneButton)!!
        backButton.setOnClickListener { onPanelBackClick() }
        doneButton.setOnClickListener { onPanelDoneClick() }
        val itemTouchHelper = ItemTouchHelper(object :
            ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // The data moves first, while both holders still report their old positions.
                categoryAdapter.categories.add(target.bindingAdapterPosition, categoryAdapter.categories.removeAt(viewHolder.bindingAdapterPosition))
                categoryAdapter.notifyItemMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        })
        // Dragging in the category strip is handled by ReorderTouchCallback.
        ItemTouchHelper(ReorderTouchCallback(1, this)).attachToRecyclerView(categoryRecyclerView)
        binding!!.iconView.setOnClickListener { v: View? -> onIconClick() }
    }

    override fun onTaskCheck(task: TaskAndCategory) {
        taskViewModel.addTaskWithCategory(task)
    }

    override fun onTaskEdit(task: TaskAndCategory) {
        // The task is deleted at once; Undo calls updateTask with the reminder and task captured
        // before the delete.
        taskViewModel.deleteTask(task.task)
        Snackbar.make(
            binding!!.root,
            "List Item Deleted",
            Snackbar.LENGTH_LONG
        )
            .setAction("Undo") { v: View? ->
                taskViewModel.updateTask(task.reminder, task.task)
            }
            .show()
    }

    override fun pause() {
        // Runs when the keyboard opens: the panel and bottom bar are hidden. Without a view
        // (binding null) it does nothing.
        binding?.let {
            it.categoriesView.visibility = View.GONE
            (activity as MainActivity).hideBottomNavigation()
        }
    }

    override fun onEditingChanged(selection: EditingTask) {
        // Assigning value must happen on the main thread. The observer set in onViewCreated gets
        // the selection only while the view lifecycle is active.
        cancelledLiveData.value = selection
    }

    /**
     * Each of these click handlers calls TodayClickListener with a fixed index for its button and
     * passes no view.
     */
    private fun onAddClick() {
        TodayClickListener(this, 2).onClick(null)
    }

    private fun onCloseClick() {
        TodayClickListener(this, 1).onClick(null)
    }

    private fun onFabClick() {
        TodayClickListener(this, 0).onClick(null)
    }

    private fun onIconClick() {
        TodayClickListener(this, 5).onClick(null)
    }

    private fun onPanelBackClick() {
        TodayClickListener(this, 3).onClick(null)
    }

    private fun onPanelDoneClick() {
        TodayClickListener(this, 4).onClick(null)
    }

    private fun onSetReminderClick() {
        TodayClickListener(this, 6).onClick(null)
    }

    private fun onDeleteReminderClick() {
        TodayClickListener(this, 7).onClick(null)
    }

    /**
     * Works as a toggle. Asking for the panel that is already open closes categoriesView and moves
     * focus and the soft keyboard back to taskInput. Asking for the other panel while one is open
     * switches between them without closing. Example: with the reminder overlay visible,
     * CATEGORY_SELECTOR shows headerView and hides overlayView.
     */
    fun showPanel(type: PanelType) {
        val b = binding!!
        if (b.categoriesView.visibility == View.VISIBLE) {
            if ((type == PanelType.REMINDER_CREATOR && b.overlayView.visibility == View.VISIBLE) ||
                (type == PanelType.CATEGORY_SELECTOR && b.headerView.visibility == View.VISIBLE)
            ) {
                // the requested panel is already open: close it and bring back the keyboard
                b.taskInput.requestFocus()
                val imm = requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(b.taskInput, InputMethodManager.SHOW_IMPLICIT)
                // Unlike isActive, this path does not show the bottom bar again.
                b.categoriesView.visibility = View.GONE
                return
            }
        }

        // open categories view and show panel according to type
        b.categoriesView.visibility = View.VISIBLE
        val imm = requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden before the panel opens, so the keyboard's close event calls
        // resume. resume finds categoriesView visible and leaves the bottom bar hidden.
        imm.hideSoftInputFromWindow(b.taskInput.windowToken, 0)
        b.taskInput.clearFocus()
        (activity as MainActivity).hideBottomNavigation()

        when (type) {
            PanelType.REMINDER_CREATOR -> {
                b.headerView.visibility = View.GONE
                b.overlayView.visibility = View.VISIBLE
            }

            PanelType.CATEGORY_SELECTOR -> {
                b.headerView.visibility = View.VISIBLE
                b.overlayView.visibility = View.GONE
            }
        }
    }

    fun updateProgress() {
        val totalItems = untickedCount + tickedCount
        binding!!.counterView.text = getString(R.string.item_count, totalItems.toString())
        // Progress uses 100 units per item so the animator moves smoothly between whole items.
        // Example: 3 unticked and 1 ticked give max 400, an animation from the current progress to
        // 100 over 400 ms, and a label of 25%.
        binding!!.progressBar.max = totalItems * 100
        val progressBar = binding!!.progressBar
        binding!!.titleView.text = getString(R.string.completed, tickedCount.toString())
        // With no items this is 0/0f, which is NaN, and NaN.toInt() gives 0, so the label reads
        // 0%.
        binding!!.subtitleView.text = (((tickedCount / totalItems.toFloat()) * 100).toInt()).toString() + "%"
        val animation = ObjectAnimator.ofInt(
            progressBar, "progress",
            progressBar.progress, tickedCount * 100
        )
        animation.setDuration(400)
        animation.start()
        if (animateCompletion && tickedCount == totalItems) {
            binding!!.animationView.visibility = View.VISIBLE
            binding!!.animationView.playAnimation()
            binding!!.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Removed once it has run, so completing the list again adds no second one.
                    animation.removeListener(this)
                    binding?.animationView?.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            // Reset so that further counter updates while the list stays complete do not replay
            // the animation.
            animateCompletion = false
        }
    }

    override fun resume() {
        binding?.let {
            // Runs when the keyboard closes; the bottom bar comes back only if categoriesView is
            // gone, so an open panel keeps it hidden.
            if (it.categoriesView.visibility == View.GONE) {
                (activity as MainActivity).showBottomNavigation()
            }
        }
    }

    override fun onTaskMove(task: TaskAndCategory) {
        // Shown as a child dialog for this task. The tag passed is the dialog's own, which is null
        // until the fragment has been added.
        val dialog = ReminderEditorFragment(task, requireActivity())
        dialog.show(childFragmentManager, dialog.tag)
    }

    override fun addTask(listName: String, priority: Int) {
        // Renames the current list and sets its priority; nothing to rename before it has loaded.
        if (!this::currentTaskList.isInitialized) return
        listViewModel.updateTaskList(
            currentTaskList, TaskList.copyWith(currentTaskList, listName, 0L, false, priority, 20)
        )
        // The title is set directly rather than waiting for the list flow to emit the renamed
        // list.
        binding!!.toolbar.title = listName
    }

    override fun onCategoryClick(category: Category) {
        categoryViewModel.addCategory(category)
    }

    override fun onTaskMenu(task: TaskAndCategory, cancelledLine: View, type: TaskType) {
        val newTask = Task.copyWith(task.task, null, !task.task.isTicked, 0, 36)
        // Ticking a task (old state unticked) turns on the completion animation and plays the
        // strike line; unticking saves the copy at once with no animation.
        animateCompletion = !task.task.isTicked
        val newTaskAndCategory = TaskAndCategory(newTask, task.category, task.reminder)
        if (!animateCompletion) {
            taskViewModel.addTaskWithCategory(newTaskAndCategory)
            return
        }
        // The width goes from 90 to 300 dp converted with the system display density: at density
        // 2.0, from 180 to 600 px over 700 ms.
        val scale = Resources.getSystem().displayMetrics.density
        val from = (90 * scale).toInt()
        val to = (300 * scale).toInt()
        val animator = ValueAnimator.ofInt(from, to)
        // Each frame writes the width into the line's existing layoutParams and asks for a new
        // layout, so the line must already have layoutParams.
        animator.addUpdateListener { valueAnimator: ValueAnimator ->
            cancelledLine.layoutParams.width = valueAnimator.animatedValue as Int
            cancelledLine.requestLayout()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Once the strike finishes, the line is hidden and RemoveAnimationListener takes
                // over with the flipped copy, the line and the original task.
                cancelledLine.visibility = View.GONE
                RemoveAnimationListener(this@TodayFragment, newTaskAndCategory, cancelledLine, task.task, task, 3).onAnimationEnd(animation)
            }
        })
        animator.setDuration(700)
        cancelledLine.visibility = View.VISIBLE
        animator.start()
    }

    override fun onTaskDelete(task: TaskAndCategory) {
        // Same dialog pattern as onTaskMove, using CategoryListFragment.
        val dialog = CategoryListFragment(task, requireActivity())
        dialog.show(childFragmentManager, dialog.tag)
    }

    override fun isActive(): Boolean {
        // An open panel is closed and the back press consumed; false lets MainActivity pass the
        // press on.
        // Without a view (another screen shows while Today stays attached) back is not Today's.
        binding ?: return false
        if (binding!!.categoriesView.visibility == View.VISIBLE) {
            binding!!.categoriesView.visibility = View.GONE
            (activity as MainActivity).showBottomNavigation()
            return true
        }
        return false
    }
}
