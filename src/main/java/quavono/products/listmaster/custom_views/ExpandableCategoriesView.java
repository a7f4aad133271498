/*
 * A FrameLayout whose height the user changes by dragging vertically from its top 100 pixels, kept
 * between minHeight and maxHeight. onInterceptTouchEvent watches each gesture and takes it over
 * once the finger moves past touchSlop near the top. From then on, onTouchEvent resizes the view
 * on every move event. The isDragging, touchDownY and lastTouchY fields carry the gesture state
 * between the two handlers. The setters clamp the current height whenever a bound changes.
 */
package quavono.products.listmaster.custom_views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandableCategoriesView extends FrameLayout {

    public static final int NO_STATE = 0;

    /**
     * Fixed at 10 raw pixels, not scaled by screen density.
     */
    public final float touchSlop;
    /**
     * Scaled by the system display density: at density 2.0, 250dp is 500 px and the 500dp maximum
     * is 1000 px.
     */
    public int minHeight = (int)(250 * Resources.getSystem().getDisplayMetrics().density); // Default min height (250dp)
    public int maxHeight = (int)(500 * Resources.getSystem().getDisplayMetrics().density); // Default max height (500dp)

    public boolean isDragging = false;
    public float lastTouchY;
    public float touchDownY;

    public ExpandableCategoriesView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        Intrinsics.checkNotNullParameter(context, "context");

        touchSlop = 10.0F;

        // Deferred with post so it runs later on the UI thread, after construction.
        post(new MinHeightRunnable(3, this));

    }

    // Drag handling
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                touchDownY = ev.getRawY(); // Track touch down position
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down position rather than the last move, so small moves add up
                // until they pass touchSlop.
                float deltaY = ev.getRawY() - touchDownY; // use raw for screen coordinates

                // getY is relative to this view, getRawY to the screen: for a down at raw 800 and
                // a move to raw 812 with local y 40, deltaY is 12 > 10, so the gesture is taken.
                if (ev.getY() < 100 && Math.abs(deltaY) > touchSlop) { // Only the top 100 px of the view start a drag
                    isDragging = true;
                    return true; // Intercept touch event
                }
                break;

            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;

            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
        }
        // Once isDragging is set, returning it keeps the rest of the gesture routed to
        // onTouchEvent.
        return isDragging;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        if(!isDragging)
            return super.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getRawY(); // Record initial touch position
                return true;

            case MotionEvent.ACTION_MOVE:
                // A downward finger move gives a positive dy, which shrinks the view, so the top
                // edge follows the finger. For example, at height 600 a 30 px move up gives dy =
                // -30 and a new height of 630, before clamping.
                float dy = event.getRawY() - lastTouchY; // Calculate change in Y
                // The int cast drops the fraction toward zero.
                int newHeight = getHeight() - (int)dy; // Adjust height based on drag
                newHeight = Math.min(Math.max(newHeight, minHeight), maxHeight); // Keep new height within bounds

                ViewGroup.LayoutParams layoutParams = getLayoutParams(); // Get layout parameters
                layoutParams.height = newHeight; // Update height
                setLayoutParams(layoutParams); // Apply updated layout parameters
                requestLayout(); // Request layout to refresh
                // Updated on each move so the next dy is only the increment since this event.
                lastTouchY = event.getRawY(); // Update last touch position
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Falls through to super after clearing the drag state.
                isDragging = false; // Reset dragging state
        }

        return super.onTouchEvent(event);
    }

    // Setters
    public final void setMaxHeight(int maxHeight){
        this.maxHeight = maxHeight;
        // Before the first layout getHeight() is 0, so lowering the maximum then changes nothing;
        // neither setter checks that min stays at or below max.
        if(getHeight() > maxHeight){
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = maxHeight;
            setLayoutParams(layoutParams);
            requestLayout();
        }
    }

    public final void setMinHeight(int minHeight){
        this.minHeight = minHeight;
        // Before the first layout getHeight() is 0, so any positive minimum set then is written
        // straight into layoutParams.height.
        if(getHeight() < minHeight){
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = minHeight;
            setLayoutParams(layoutParams);
            requestLayout();
        }
    }
}
