/*
 * Shows categories from a Room query in a RecyclerView and refreshes them whenever the tasks or
 * categories table changes. The category view model is declared lazily in the constructor and
 * first read in onViewCreated, where its repository's DAO supplies the query. The resulting
 * LiveData is observed with the view lifecycle. binding is set in onCreateView and cleared in
 * onDestroyView.
 */
package quavono.products.listmaster.fragments.categories;

import app.listeners.ProviderFactory;
import app.listeners.CallbackHandler;
import app.listeners.ObserverWrapper;

import app.alarms.ui.TaskListAdapter;
import app.alarms.ui.ButtonClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.dao.DaoQueryCallable;

import app.view.binding.FabRecyclerBinding;

import kotlin.Lazy;

import androidx.databinding.DataBindingUtil;

import quavono.products.listmaster.R;

import app.listmaster.ui.CategoriesViewModelProvider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import quavono.products.listmaster.data.databases.ListDatabase_Impl;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.reminders.flow.CategoryViewModel;

import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.room.CoroutinesRoom;

import androidx.room.RoomSQLiteQuery;

/**
 * Lists all categories ordered by priority. The floating button gets its click handler in onViewCreated.
 */
public final class CategoriesFragment extends Fragment {

    /**
     * Created once per fragment instance and attached again to each new RecyclerView in
     * onViewCreated.
     */
    public final TaskListAdapter adapter = new TaskListAdapter(this);
    public final Lazy viewModel;
    public FabRecyclerBinding binding;

    public CategoriesFragment() {
        ProviderFactory owner = new ProviderFactory(7, this);
        CategoriesViewModelProvider owner2 = new CategoriesViewModelProvider(this, 0);
        CategoriesViewModelProvider store = new CategoriesViewModelProvider(this, 1);
        // Arguments go to createViewModelLazy as store producer, extras producer and factory
        // producer, so the ProviderFactory supplies the factory. The CategoryViewModel is only
        // created on first getValue.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CategoryViewModel.class), owner2, store, owner);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Keeps the binding for later use. onViewCreated reads it through this field and expects it to be
        // non-null until J clears it.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_categories, container, false, null);
        FabRecyclerBinding fabRecyclerBinding = this.binding;
        Intrinsics.checkNotNull(fabRecyclerBinding);
        View view = fabRecyclerBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    @Override
    public final void onDestroyView() {
        // Cleared before super so the old view hierarchy is not kept alive; any binding access
        // after this throws NullPointerException through checkNotNull.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FabRecyclerBinding fabRecyclerBinding = this.binding;
        Intrinsics.checkNotNull(fabRecyclerBinding);
        fabRecyclerBinding.recyclerView.setAdapter(this.adapter);
        app.dao.CategoryDao categoryDao = ((CategoryViewModel) this.viewModel.getValue()).repository.categoryDao;
        // getClass() throws NullPointerException at once if the repository has no categoryDao.
        categoryDao.getClass();
        // No bind arguments and no filter, so every category row is returned, sorted by priority
        // ascending.
        RoomSQLiteQuery categoriesQuery = RoomSQLiteQuery.acquire("select * from categories order by priority", 0);
        // A database of any other type would throw ClassCastException here.
        ListDatabase_Impl room = (ListDatabase_Impl) categoryDao.database;
        // The flow re-runs the query in a transaction whenever the tasks or categories table
        // changes, and asLiveData collects it only while observed.
        LiveData categories = FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow(room, true, new String[]{"tasks", "categories"}, new DaoQueryCallable(categoryDao, categoriesQuery, 5)));
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        CallbackHandler callbackHandler = new CallbackHandler(5, this);
        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume with
        // the observer registered in the next onViewCreated.
        categories.observe(viewLifecycleOwner, new ObserverWrapper(3, callbackHandler));
        FabRecyclerBinding fabRecyclerBinding2 = this.binding;
        Intrinsics.checkNotNull(fabRecyclerBinding2);
        ButtonClickListener clickListener = new ButtonClickListener(3, this);
        fabRecyclerBinding2.fab.setOnClickListener(clickListener);
    }
}
