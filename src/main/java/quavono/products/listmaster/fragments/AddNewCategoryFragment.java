/*
 * Sets up the screen for adding a category from the fragment_add_new_category layout, held as a
 * SearchToolbarBinding. The CategoryViewModel is created lazily on first use, and the image picker
 * is registered in the constructor. onCreateView sets _binding. onViewCreated then wires the
 * toolbar navigation, action button and fab to AddCategoryClickListener variants 0, 1 and 2, and
 * observes the stored categories through CallbackHandler variant 2. onDestroyView clears the
 * binding, so it is only usable between those calls.
 */
package quavono.products.listmaster.fragments;

import androidx.databinding.DataBindingUtil;

import app.view.binding.SearchToolbarBinding;

import app.listeners.CallbackHandler;
import app.listeners.ListenerAdapter;
import app.listeners.ObserverWrapper;
import app.listeners.ProviderFactory;

import app.shoppinglist.AddCategoryClickListener;
import app.shoppinglist.AddCategoryViewModelSupplier;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.reminders.flow.CategoryViewModel;
import quavono.products.listmaster.R;

public final class AddNewCategoryFragment extends Fragment {
    /**
     * Non-null only from onCreateView until onDestroyView. Each read is followed by checkNotNull,
     * which throws NullPointerException if the read happens outside that window.
     */
    public SearchToolbarBinding _binding;
    public final Lazy viewModel$delegate;
    public final ActivityResultLauncher imagePickerLauncher;
    // The highest priority among the stored categories; a new one is stored after it.
    public int maxPriority;
    public String iconUrl;

    public AddNewCategoryFragment() {
        ProviderFactory factoryProducer = new ProviderFactory(1, this);
        // Nothing is built here: the CategoryViewModel is made on the first getValue() call. The
        // two suppliers are passed as the store and creation-extras producers, and ProviderFactory
        // as the factory producer.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CategoryViewModel.class), new AddCategoryViewModelSupplier(this, 0), new AddCategoryViewModelSupplier(this, 1), factoryProducer);
        // Registered during construction because registerForActivityResult must be called before
        // the fragment is started. GetContent takes a MIME type on launch and hands the callback a
        // content Uri, or null when the user cancels.
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ListenerAdapter(2, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        SearchToolbarBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_new_category, container, false);
        this._binding = binding;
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
        SearchToolbarBinding searchToolbarBinding = this._binding;
        Intrinsics.checkNotNull(searchToolbarBinding);
        searchToolbarBinding.toolbar.setNavigationOnClickListener(new AddCategoryClickListener(this, 0));
        SearchToolbarBinding searchToolbarBinding2 = this._binding;
        Intrinsics.checkNotNull(searchToolbarBinding2);
        searchToolbarBinding2.actionButton.setOnClickListener(new AddCategoryClickListener(this, 1));
        ((CategoryViewModel) viewModel$delegate.getValue()).getCategories().observe(getViewLifecycleOwner(), new ObserverWrapper(1, new CallbackHandler(2, this)));
        SearchToolbarBinding searchToolbarBinding3 = this._binding;
        Intrinsics.checkNotNull(searchToolbarBinding3);
        searchToolbarBinding3.fab.setOnClickListener(new AddCategoryClickListener(this, 2));
    }
}
