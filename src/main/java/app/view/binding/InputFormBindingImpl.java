/*
 * Builds a single-text binding over an input form by mapping the root's tree into an eight-slot
 * array, keeping slot 1 as the inherited textView. The constructor clears the tags of the root and
 * textView, records bit 0x2 and requests a rebind. When executeBindings runs it snapshots and
 * clears the flags under the lock, and only if 0x2 was set it writes a fixed string into textView,
 * so the text is written once per raised bit.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


public final class InputFormBindingImpl extends SingleTextBinding {

    // view ids mapped to their index in the bound views array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // Slots 2 to 7 appear here; slots 0 and 1 are read directly in the constructor, giving
        // eight slots in all.
        viewIdIndex.put(2131230871, 2);
        viewIdIndex.put(2131230870, 3);
        viewIdIndex.put(2131230962, 4);
        viewIdIndex.put(2131231371, 5);
        viewIdIndex.put(2131230986, 6);
        viewIdIndex.put(2131231240, 7);
    }

    /**
     * The -1L initializer is overwritten with 0x2 in the constructor body, so after construction
     * only bit 0x2 is set.
     */
    public long dirtyFlags = -1L;

    public InputFormBindingImpl(View root) {
        // The count 8 spans slot 0 through slot 7, the highest value in viewIdIndex.
        this(root, mapBindings(root, 8, viewIdIndex));
    }

    // the views are mapped once and handed over here
    private InputFormBindingImpl(View root, Object[] views) {
        // Slot 1 is not in viewIdIndex yet is cast to TextView and becomes the inherited textView
        // that executeBindings writes to.
        super(root, (TextView) views[1]);
        Button button = (Button) views[3];
        ImageView icon = (ImageView) views[2];
        Button secondButton = (Button) views[4];
        TextInputLayout inputLayout = (TextInputLayout) views[6];
        TextInputEditText editText = (TextInputEditText) views[7];
        TextView label = (TextView) views[5];
        ((ConstraintLayout) views[0]).setTag(null);
        // textView's tag is cleared along with the root's, just before setRootTag.
        this.textView.setTag(null);
        setRootTag(root);
        // Bit 0x2 is the one executeBindings tests, so setting it here makes the first run write
        // the text.
        synchronized (this) { this.dirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0l;
        // Copying and zeroing inside one lock means a bit raised afterwards by another thread is
        // kept for the next run instead of being lost.
        synchronized (this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0L; }
        // With the constructor's 0x2, 0x2 & 0x2 = 2, so the text is set; on a second run the
        // snapshot is 0 and nothing is written.
        if ((dirtyFlags & 0x2L) != 0) { TextViewBindingAdapter.setText(this.textView, "Default is , leave it empty to use default"); }
    }

    /**
     * True from construction until executeBindings clears the 0x2 bit.
     */
    @Override
    public final boolean hasPendingBindings() { synchronized (this) { return (dirtyFlags != 0); } }

}
