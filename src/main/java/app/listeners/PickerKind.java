/*
 * Declares two picker kinds as bare constants with no extra state.
 */
package app.listeners;

public enum PickerKind {
    CATEGORY_SELECTOR,
    REMINDER_CREATOR;

    PickerKind() {
    }
}
