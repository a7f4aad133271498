package sheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Material's bottom sheet dialog fragment, the base of the app's sheets. */
public abstract class SheetDialogFragment extends BottomSheetDialogFragment {
}
