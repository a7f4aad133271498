package app.view.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

import core.BaseBinding;

/**
 * Holds a list, an animation view and a toolbar, each final and set once.
 */
public abstract class LottieListBinding extends BaseBinding {

    public static final int NO_FLAGS = 0;
    public final RecyclerView itemsList;
    public final LottieAnimationView animationView;
    public final MaterialToolbar toolbar;

    /**
     * All three types differ, so a wrong argument order fails to compile.
     */
    public LottieListBinding(
          View view,
          RecyclerView itemsList, LottieAnimationView animationView,
          MaterialToolbar toolbar
    ) {
        super(null, view, 0);
        this.itemsList = itemsList;
        this.animationView = animationView;
        this.toolbar = toolbar;
    }

}
