/*
 * Shared drawable state sets for matching state lists; each holds android attribute ids, and
 * EMPTY_STATE_SET matches any state.
 */
package app.dao;

/** AppCompat's ThemeUtils state sets, which that class keeps package-private. */
public final class ThemeStateSets {
    /**
     * A negated attribute id matches states where the view is not enabled.
     */
    public static final int[] DISABLED_STATE_SET = new int[]{-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATE_SET = new int[]{android.R.attr.state_focused};
    public static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
    public static final int[] CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};
    public static final int[] EMPTY_STATE_SET = new int[0];

    private ThemeStateSets() {
    }
}
