/*
 * One class serves several callback interfaces, with kind choosing the behavior and target holding
 * the object the callback acts on. Activity results either toast the notification-permission
 * outcome or load a picked image into the category icon. Menu clicks open dialogs, sheets or
 * navigation for the category, archived, days, tasks and today screens. Committed IME content is
 * turned into a ContentInfoCompat for an edit text, and cancellation is forwarded to a
 * SignalTarget. Each branch casts target, so target must match the kind given at construction or a
 * ClassCastException follows.
 */
package app.listeners;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import app.archived.ArchivedDialogClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.CancellationSignal;
import app.compat2.CompatWrapper;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import app.input.InputContentAccess;
import app.lists.ListDialogClickListener;
import app.material.CommitContentListener;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.tasks.TaskList;
import app.tasks2.EditTaskFragment;
import app.tasks2.TaskViewFragment;
import androidx.core.view.ContentInfoCompat;
import app.view.ContentInfoBuilder;
import app.view.ContentInfoCompatBuilder;
import androidx.core.view.ViewCompat;
import app.view.binding.SearchToolbarBinding;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import app.work.SignalTarget;

import quavono.products.listmaster.MainActivity;
import quavono.products.listmaster.R;
import quavono.products.listmaster.fragments.AddNewCategoryFragment;
import quavono.products.listmaster.fragments.categories.CategoryTickListFragment;
import quavono.products.listmaster.fragments.lists.archived.ArchivedFragmentTickList;
import quavono.products.listmaster.fragments.lists.days.DaysFragmentTickList;
import quavono.products.listmaster.fragments.lists.lists.TasksFragment;
import quavono.products.listmaster.fragments.today.TodayFragment;

import java.util.concurrent.Executor;

public final class ListenerAdapter implements ActivityResultCallback, CommitContentListener, Toolbar.OnMenuItemClickListener, CancellationSignal.OnCancelListener {
    /**
     * onActivityResult treats 0 as the permission result and any other value as an image pick.
     * onMenuItemClick handles 3, 5, 6 and 7, with every other value going to the today screen.
     * onCancel and onCommitContent ignore it.
     */
    public final int kind;
    public final Object target;

    public ListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (this.kind) {
            case 0: {
                // Unboxing requires a non-null Boolean result; null throws.
                boolean granted = (Boolean) result;
                MainActivity mainActivity = (MainActivity) this.target;
                if (granted) {
                    Toast.makeText(mainActivity, "Notification permission granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mainActivity, "Notification permission denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                // A null Uri changes nothing, so the icon and iconUrl keep their previous values.
                Uri uri = (Uri) result;
                if (uri != null) {
                    String uriString = uri.toString();
                    AddNewCategoryFragment addNewCategoryFragment = (AddNewCategoryFragment) this.target;
                    addNewCategoryFragment.iconUrl = uriString;
                    // _binding must be present, so this must run while the fragment's view exists;
                    // otherwise checkNotNull throws.
                    SearchToolbarBinding searchToolbarBinding = addNewCategoryFragment._binding;
                    Intrinsics.checkNotNull(searchToolbarBinding);
                    ImageView imageView = searchToolbarBinding.categoryIcon;
                    Intrinsics.checkNotNullExpressionValue(imageView, "categoryIcon");
                    String iconUrl = addNewCategoryFragment.iconUrl;
                    // Coil loads the image into the icon view asynchronously with a crossfade. It
                    // shows the placeholder drawable both while loading and on error.
                    ImageLoader loader = Coil.imageLoader(imageView.getContext());
                    ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
                    requestBuilder.data(iconUrl);
                    requestBuilder.target(imageView);
                    requestBuilder.crossfade(true);
                    requestBuilder.placeholder(R.drawable.image_placeholder);
                    requestBuilder.error(R.drawable.image_placeholder);
                    loader.enqueue(requestBuilder.build());
                }
                return;
            }
        }
    }

    @Override
    public void onCancel() {
        // Cancellation goes straight to the target's signal(). The Kotlin null check throws if
        // target is null.
        SignalTarget signalTarget = (SignalTarget) this.target;
        Intrinsics.checkNotNullParameter(signalTarget, "this$0");
        signalTarget.signal();
    }

    public boolean onCommitContent(CompatWrapper inputContentInfo, int flags, Bundle bundle) {
        int sdk = Build.VERSION.SDK_INT;
        boolean committed = false;
        // When bit 1 of flags is set at level 25 and up, permission is requested before anything
        // else. A failure is logged and the content is refused with false.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentAccess) inputContentInfo.wrapped).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return committed;
            }
            Parcelable parcelable = (Parcelable) ((InputContentAccess) inputContentInfo.wrapped).getWrapped();
            // The caller's bundle is copied rather than modified before the wrapped content info
            // is added under the extra key. A null bundle is replaced by a new one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentAccess access;
        // The clip carries one item, the content URI, labeled with the content's description.
        ClipData clipData = new ClipData(((InputContentAccess) inputContentInfo.wrapped).getDescription(), new ClipData.Item((access = (InputContentAccess) inputContentInfo.wrapped).getContentUri()));
        ContentInfoBuilder builder;
        // API 31 and later pass clip and source to the builder's constructor; older versions set
        // its fields. Both use source 2.
        if (sdk >= 31) {
            builder = new ContentInfoCompatBuilder(clipData, 2);
        } else {
            ContentInfoCompatBuilder legacyBuilder = new ContentInfoCompatBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        // Link URI and extras, including the content info when it was added above, are set on
        // whichever builder was chosen.
        builder.setLinkUri(access.getLinkUri());
        builder.setExtras(bundle);
        ContentInfoCompat contentInfo = builder.build();
        // Returns true only when performReceiveContent returns null.
        if (ViewCompat.performReceiveContent((AppCompatEditText) this.target, contentInfo) == null) {
            // A null remainder means the edit text consumed all of the content.
            committed = true;
        }
        return committed;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 3: {
                boolean handled;
                // Only the edit-category item is handled. It navigates to the edit screen, passing
                // the fragment's listId as category_id.
                if (menuItem.getItemId() == R.id.edit_category) {
                    CategoryTickListFragment categoryTickListFragment = (CategoryTickListFragment) this.target;
                    int categoryId = categoryTickListFragment.listId;
                    NavController navController = NavHostFragment.findNavController(categoryTickListFragment);
                    navController.getClass();
                    Bundle bundle = new Bundle();
                    bundle.putInt("category_id", categoryId);
                    navController.navigate(R.id.action_categoryFragment_to_editCategoryFragment, bundle, null);
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                int itemId = menuItem.getItemId();
                // Delete and unarchive each ask for confirmation, and the positive button acts
                // through ArchivedDialogClickListener. List info shows the archived list in a
                // TaskViewFragment. Any other item returns false.
                ArchivedFragmentTickList archivedFragmentTickList = (ArchivedFragmentTickList) this.target;
                boolean handled = true;
                if (itemId != R.id.action_delete) {
                    if (itemId != R.id.action_list_info) {
                        if (itemId != R.id.action_unarchive) {
                            handled = false;
                        } else {
                            Context context = archivedFragmentTickList.requireContext();
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                            dialogBuilder.setTitle("Unarchive this list?");
                            dialogBuilder.setMessage("This list will be moved to lists screen.");
                            dialogBuilder.setPositiveButton("Unarchive", new ArchivedDialogClickListener(archivedFragmentTickList, 0));
                            dialogBuilder.setNegativeButton("Cancel", new DismissListener(3));
                            dialogBuilder.show();
                        }
                    } else {
                        // taskList must already hold a value, or checkNotNull throws.
                        Object value = archivedFragmentTickList.taskList.getValue();
                        Intrinsics.checkNotNull(value);
                        TaskList taskList = (TaskList) value;
                        TaskViewFragment taskViewFragment = new TaskViewFragment(archivedFragmentTickList, taskList);
                        taskViewFragment.show(archivedFragmentTickList.getParentFragmentManager(), taskViewFragment.getTag());
                    }
                } else {
                    Context context = archivedFragmentTickList.requireContext();
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    dialogBuilder.setTitle("THIS CAN'T BE UNDONE");
                    dialogBuilder.setMessage("ALL TASKS ASSOCIATED WITH THIS LIST WILL BE DELETED!");
                    dialogBuilder.setPositiveButton("Delete", new ArchivedDialogClickListener(archivedFragmentTickList, 1));
                    dialogBuilder.setNegativeButton("Cancel", new DismissListener(4));
                    dialogBuilder.show();
                }
                return handled;
            }
            case 6: {
                int itemId = menuItem.getItemId();
                // Follows case 5 without unarchive. Confirmed deletion goes through
                // DialogClickListener.
                DaysFragmentTickList daysFragmentTickList = (DaysFragmentTickList) this.target;
                boolean handled = true;
                if (itemId != R.id.action_delete) {
                    if (itemId != R.id.action_list_info) {
                        handled = false;
                    } else {
                        // currentList must already hold a value, or checkNotNull throws.
                        Object value = daysFragmentTickList.currentList.getValue();
                        Intrinsics.checkNotNull(value);
                        TaskList taskList = (TaskList) value;
                        TaskViewFragment taskViewFragment = new TaskViewFragment(daysFragmentTickList, taskList);
                        taskViewFragment.show(daysFragmentTickList.getParentFragmentManager(), taskViewFragment.getTag());
                    }
                } else {
                    Context context = daysFragmentTickList.requireContext();
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    dialogBuilder.setTitle("THIS CAN'T BE UNDONE");
                    dialogBuilder.setMessage("ALL TASKS ASSOCIATED WITH THIS LIST WILL BE DELETED!");
                    dialogBuilder.setPositiveButton("Delete", new DialogClickListener(2, daysFragmentTickList));
                    dialogBuilder.setNegativeButton("Cancel", new DismissListener(5));
                    dialogBuilder.show();
                }
                return handled;
            }
            case 7: {
                int itemId = menuItem.getItemId();
                TasksFragment tasksFragment = (TasksFragment) this.target;
                boolean handled = true;
                // Archive and delete each confirm in a dialog whose positive button uses
                // ListDialogClickListener. Edit opens EditTaskFragment on the current list, which
                // must be loaded or checkNotNull throws. Any other item returns false.
                if (itemId != R.id.action_archive) {
                    if (itemId != R.id.action_delete) {
                        if (itemId != R.id.action_edit) {
                            handled = false;
                        } else {
                            Object value = tasksFragment.currentList.getValue();
                            Intrinsics.checkNotNull(value);
                            TaskList taskList = (TaskList) value;
                            EditTaskFragment editTaskFragment = new EditTaskFragment(tasksFragment, taskList);
                            editTaskFragment.show(tasksFragment.getParentFragmentManager(), editTaskFragment.getTag());
                        }
                    } else {
                        Context context = tasksFragment.requireContext();
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                        dialogBuilder.setTitle("THIS CAN'T BE UNDONE");
                        dialogBuilder.setMessage("ALL TASKS ASSOCIATED WITH THIS LIST WILL BE DELETED!");
                        dialogBuilder.setPositiveButton("Delete", new ListDialogClickListener(tasksFragment, 1));
                        dialogBuilder.setNegativeButton("Cancel", new DismissListener(7));
                        dialogBuilder.show();
                    }
                } else {
                    Context context = tasksFragment.requireContext();
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    dialogBuilder.setTitle("Archive this list?");
                    dialogBuilder.setMessage("This list will be moved to archived screen.");
                    dialogBuilder.setPositiveButton("Archive", new ListDialogClickListener(tasksFragment, 0));
                    dialogBuilder.setNegativeButton("Cancel", new DismissListener(6));
                    dialogBuilder.show();
                }
                return handled;
            }
            // Every other kind handles only list info, for the today screen.
            default: {
                boolean handled;
                if (menuItem.getItemId() == R.id.action_list_info) {
                    TodayFragment todayFragment = (TodayFragment) this.target;
                    TaskList currentTaskList = todayFragment.currentTaskList;
                    // Before today's list has loaded there is no list to show.
                    if (currentTaskList == null) {
                        return false;
                    }
                    TaskViewFragment taskViewFragment = new TaskViewFragment(todayFragment, currentTaskList);
                    taskViewFragment.show(todayFragment.getParentFragmentManager(), taskViewFragment.getTag());
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
