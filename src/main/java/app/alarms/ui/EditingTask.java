/*
 * Value object that identifies the task row being edited: its index, which TickStatus list it sits
 * in, and the EditText holding the edit. equals and hashCode use all three fields, and the
 * EditText is compared with its own equals. taskIndex is the only mutable field. Changing it while
 * the object sits in a hash-based collection changes its hash, so the object would no longer be
 * found there.
 */
package app.alarms.ui;

import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class EditingTask {
    public final TickStatus adapterType;
    public final EditText editText;
    public int taskIndex;

    public EditingTask(int taskIndex, TickStatus adapterType, EditText editText) {
        Intrinsics.checkNotNullParameter(adapterType, "adapterType");
        Intrinsics.checkNotNullParameter(editText, "editText");
        this.taskIndex = taskIndex;
        this.adapterType = adapterType;
        this.editText = editText;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditingTask)) {
            return false;
        }
        EditingTask editingTask = (EditingTask) obj;
        return this.taskIndex == editingTask.taskIndex && this.adapterType == editingTask.adapterType && Intrinsics.areEqual(this.editText, editingTask.editText);
    }

    public final int hashCode() {
        return this.editText.hashCode() + ((this.adapterType.hashCode() + (Integer.hashCode(this.taskIndex) * 31)) * 31);
    }

    public final String toString() {
        return "EditingTask(taskIndex=" + this.taskIndex + ", adapterType=" + this.adapterType + ", editText=" + this.editText + ")";
    }
}
