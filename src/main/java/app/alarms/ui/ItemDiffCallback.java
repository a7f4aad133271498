/*
 * Tells DiffUtil whether two list entries are one item and whether that item changed. The kind is
 * fixed at construction and chooses the identity rule.
 */
package app.alarms.ui;

import androidx.recyclerview.widget.DiffUtil;

import app.tasks.model.TaskAndCategory;

/**
 * Diff rules of the list adapters. Kind 2 compares task rows (TaskAndCategory): the same task id
 * is the same item, and equal values are the same contents. Other kinds compare by equals only.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 2:
                // Any item that is not a TaskAndCategory makes this cast throw ClassCastException.
                // For example, a renamed task keeps its id, so it counts as the same item, and
                // areContentsTheSame then reports the change so the row is rebound where it is.
                return ((TaskAndCategory) oldItem).task.id == ((TaskAndCategory) newItem).task.id;
            default:
                return oldItem.equals(newItem);
        }
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
