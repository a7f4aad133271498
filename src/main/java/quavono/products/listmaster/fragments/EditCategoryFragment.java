/*
 * Sets up the screen for editing one category, whose id comes from the navigation arguments. The
 * id is copied into categoryId in onCreateView, which runs before onViewCreated, so the category
 * observation set up there uses the real id rather than the -1 default. onViewCreated wires the
 * toolbar navigation, button and fab to EditCategoryClickListener variants 0 to 2, and observes
 * the category and a live count of all categories. It also routes toolbar menu clicks to
 * EditCategoryMenuHandler, the same class that receives the image picker result. loadCategoryIcon
 * needs _binding, which is set from onCreateView until onDestroyView.
 */
package quavono.products.listmaster.fragments;

import androidx.navigation.NavArgsLazy;

import app.listeners.ProviderFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.dao.CategoryDao;
import app.dao.DaoQueryCallable;

import app.tasks.Category;

import app.view.binding.ToolbarFormBinding;

import app.shoppinglist.EditCategoryClickListener;
import app.shoppinglist.EditCategoryFragmentArgs;
import app.shoppinglist.EditCategoryMenuHandler;
import app.shoppinglist.EditCategoryObserver;
import app.shoppinglist.EditCategoryViewModelSupplier;
import app.shoppinglist.LiveDataObserverAdapter;

import kotlin.Lazy;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.FlowLiveDataConversions;

import quavono.products.listmaster.R;
import quavono.products.listmaster.data.databases.ListDatabase_Impl;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import androidx.activity.result.contract.ActivityResultContracts;

import app.reminders.flow.CategoryViewModel;

import coil.Coil;
import coil.ImageLoader;

import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.room.CoroutinesRoom;

import coil.request.ImageRequest;

import androidx.room.RoomSQLiteQuery;

public final class EditCategoryFragment extends Fragment {
    public ToolbarFormBinding _binding;
    /**
     * Holds -1 from construction until onCreateView reads the navigation argument; any code that
     * runs earlier sees -1.
     */
    public int categoryId;
    public Category pendingCategory;
    public int sortOrder;
    public final Lazy viewModel$delegate;
    public final ActivityResultLauncher imagePickerLauncher;
    public final NavArgsLazy navArgs$delegate;
    public String iconUrl;

    public EditCategoryFragment() {
        ProviderFactory factoryProducer = new ProviderFactory(3, this);
        // Lazy: the CategoryViewModel is created on the first getValue(), with the two suppliers
        // as the store and creation-extras producers.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CategoryViewModel.class), new EditCategoryViewModelSupplier(this, 0), new EditCategoryViewModelSupplier(this, 1), factoryProducer);
        this.categoryId = -1;
        // Must be registered during construction, before the fragment is started. The callback
        // receives a content Uri, or null if the user cancels.
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new EditCategoryMenuHandler(this));
        // The arguments are parsed from the bundle given by supplier variant 2 only when
        // getValue() is first called.
        navArgs$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(EditCategoryFragmentArgs.class), new EditCategoryViewModelSupplier(this, 2));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this._binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_category, container, false);
        this.categoryId = ((EditCategoryFragmentArgs) this.navArgs$delegate.getValue()).categoryId;
        ViewDataBinding binding = this._binding;
        Intrinsics.checkNotNull(binding);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroyView() {
        this._binding = null;
        // marks the base class call as done
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ToolbarFormBinding toolbarFormBinding = this._binding;
        Intrinsics.checkNotNull(toolbarFormBinding);
        toolbarFormBinding.toolbar.setNavigationOnClickListener(new EditCategoryClickListener(this, 0));
        // Every getValue() below returns the same lazily created view model instance.
        Lazy viewModel = this.viewModel$delegate;
        ((CategoryViewModel) viewModel.getValue()).getCategory(this.categoryId).observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(0, new EditCategoryObserver(this, 0)));
        ToolbarFormBinding toolbarFormBinding2 = this._binding;
        Intrinsics.checkNotNull(toolbarFormBinding2);
        toolbarFormBinding2.button.setOnClickListener(new EditCategoryClickListener(this, 1));
        ToolbarFormBinding toolbarFormBinding3 = this._binding;
        Intrinsics.checkNotNull(toolbarFormBinding3);
        toolbarFormBinding3.fab.setOnClickListener(new EditCategoryClickListener(this, 2));
        CategoryDao categoryDao = ((CategoryViewModel) viewModel.getValue()).repository.categoryDao;
        // The query has no bind arguments, hence 0. count(id) counts rows whose id is not null.
        RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("select count(id) from categories", 0);
        String[] tables = {"categories"};
        DaoQueryCallable countCallable = new DaoQueryCallable(categoryDao, countQuery, 6);
        // createFlow runs the count once on subscription and again whenever the categories table
        // is invalidated, outside a transaction. asLiveData turns the flow into LiveData, which is
        // bound to the view lifecycle.
        FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow((ListDatabase_Impl) categoryDao.database, false, tables, countCallable)).observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(0, new EditCategoryObserver(this, 1)));
        ToolbarFormBinding toolbarFormBinding4 = this._binding;
        Intrinsics.checkNotNull(toolbarFormBinding4);
        toolbarFormBinding4.toolbar.setOnMenuItemClickListener(new EditCategoryMenuHandler(this));
    }

    /**
     * Loads iconUrl into categoryIcon through Coil's shared loader, fading the image in.
     * image_placeholder is shown while loading and again if the request fails. It reads _binding,
     * so it must only run while the view exists.
     */
    public final void loadCategoryIcon() {
        ToolbarFormBinding toolbarFormBinding = this._binding;
        Intrinsics.checkNotNull(toolbarFormBinding);
        ImageView imageView = toolbarFormBinding.categoryIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "categoryIcon");
        String iconUrl = this.iconUrl;
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(iconUrl);
        requestBuilder.target(imageView);
        requestBuilder.crossfade(true);
        requestBuilder.placeholder(R.drawable.image_placeholder);
        requestBuilder.error(R.drawable.image_placeholder);
        // enqueue returns at once; the image view is filled in later, when the request completes.
        imageLoader.enqueue(requestBuilder.build());
    }
}
