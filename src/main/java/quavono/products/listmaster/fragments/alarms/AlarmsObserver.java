/*
 * Feeds AlarmsFragment's LiveData values into its list and its header views. One class serves two
 * observers, and the kind fixed at construction decides which value type invoke expects and which
 * views it touches. Both branches read the fragment's binding afresh on every call and skip the
 * view work when it is null. The adapter still takes each new list in that case.
 */
package quavono.products.listmaster.fragments.alarms;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.view.binding.RecyclerListBinding;

/**
 * LiveData callbacks of AlarmsFragment. Kind 0 takes the upcoming alarms (a List of
 * TaskAndCategory): the list is shown, or the empty image and text when there is none. Kind 1
 * takes the overdue reminder count (an Integer), shown beside the past-alarms button when above 0.
 */
public final class AlarmsObserver implements Function1 {
    public final AlarmsFragment fragment;
    public final int kind;

    public AlarmsObserver(AlarmsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        // Read on each call rather than kept, so a value that arrives while the view is gone finds
        // null here and leaves the views alone.
        RecyclerListBinding binding = this.fragment._binding;
        switch (this.kind) {
            case 0: {
                List alarms = (List) item;
                // Submitted before the binding check, so the adapter holds the latest list even
                // when there is no view to update.
                this.fragment.adapter.submitList(alarms);
                if (binding != null) {
                    // One visibility drives both the icon and the subtitle: an empty list makes
                    // both VISIBLE, and a list of three alarms makes both GONE.
                    int emptyVisibility = alarms.isEmpty() ? View.VISIBLE : View.GONE;
                    binding.iconView.setVisibility(emptyVisibility);
                    binding.subtitleView.setVisibility(emptyVisibility);
                }
                return Unit.INSTANCE;
            }
            default: {
                Integer count = (Integer) item;
                if (binding != null) {
                    // A null count is treated like zero, so the title is hidden rather than
                    // showing a number.
                    if (count != null && count > 0) {
                        binding.titleView.setText(String.valueOf(count));
                        binding.titleView.setVisibility(View.VISIBLE);
                    } else {
                        binding.titleView.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
