package alarmsui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.view.binding.RecyclerListBinding;

import quavono.products.listmaster.fragments.alarms.AlarmsFragment;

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
        RecyclerListBinding binding = this.fragment._binding;
        switch (this.kind) {
            case 0: {
                List alarms = (List) item;
                this.fragment.adapter.submitList(alarms);
                if (binding != null) {
                    // 0 is View.VISIBLE and 8 View.GONE.
                    int emptyVisibility = alarms.isEmpty() ? 0 : 8;
                    binding.iconView.setVisibility(emptyVisibility);
                    binding.subtitleView.setVisibility(emptyVisibility);
                }
                return Unit.INSTANCE;
            }
            default: {
                Integer count = (Integer) item;
                if (binding != null) {
                    if (count != null && count > 0) {
                        binding.titleView.setText(String.valueOf(count));
                        binding.titleView.setVisibility(0);
                    } else {
                        binding.titleView.setVisibility(8);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
