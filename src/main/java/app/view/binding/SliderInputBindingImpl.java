/*
 * Builds a single-text binding over a slider form by mapping the root's tree into a nine-slot
 * array, keeping slot 1 as the inherited textView and casting seven other slots to local views.
 * The constructor clears the tags of the root and textView, records bit 0x2 and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock and writes a fixed string to
 * textView only when bit 0x2 was set, so each raised bit yields one write.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


public final class SliderInputBindingImpl extends SingleTextBinding {

    // view ids mapped to their index in the bound views array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // Slots 2 to 8 appear here; slots 0 and 1 are read directly in the constructor, for nine
        // slots in all.
        viewIdIndex.put(2131230871, 2);
        viewIdIndex.put(2131230870, 3);
        viewIdIndex.put(2131230938, 4);
        viewIdIndex.put(2131231293, 5);
        viewIdIndex.put(2131231371, 6);
        viewIdIndex.put(2131230986, 7);
        viewIdIndex.put(2131230937, 8);
    }

    /**
     * Overwritten with 0x2 in the constructor body, so after construction only bit 0x2 is set.
     */
    public long dirtyFlags = -1L;

    public SliderInputBindingImpl(View root) {
        // The count 9 spans slot 0 through slot 8, the highest value in viewIdIndex.
        this(root, mapBindings(root, 9, viewIdIndex));
    }

    // the views are mapped once and handed over here
    private SliderInputBindingImpl(View root, Object[] views) {
        // Slot 1 is absent from viewIdIndex but is cast to TextView and becomes the inherited
        // textView that executeBindings writes.
        super(root, (TextView) views[1]);
        Button button = (Button) views[3];
        ImageView icon = (ImageView) views[2];
        TextInputEditText editText = (TextInputEditText) views[8];
        Slider slider = (Slider) views[4];
        TextInputLayout inputLayout = (TextInputLayout) views[7];
        Button secondButton = (Button) views[5];
        TextView label = (TextView) views[6];
        ((ConstraintLayout) views[0]).setTag(null);
        // textView's tag is cleared as well as the root's, just before setRootTag.
        this.textView.setTag(null);
        setRootTag(root);
        // Bit 0x2 is the one executeBindings tests, so the first run after construction writes the
        // text.
        synchronized (this) { this.dirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0l;
        // Copying and zeroing in one locked step keeps a bit raised afterwards by another thread
        // for the next run rather than losing it.
        synchronized (this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0L; }
        // With the constructor's 0x2, 0x2 & 0x2 = 2, so the text is written; a second run sees 0
        // and skips it.
        if ((dirtyFlags & 0x2L) != 0) { TextViewBindingAdapter.setText(this.textView, "Default is s, leave it empty to use default"); }
    }

    /**
     * True from construction until executeBindings clears bit 0x2.
     */
    @Override
    public final boolean hasPendingBindings() { synchronized (this) { return (dirtyFlags != 0); } }

}
