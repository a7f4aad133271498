/*
 * Tells whether a shopping-list row is among the ticked or the unticked items.
 */
package app.alarms.ui;

public enum TickStatus {
    TICKED_SHOPPING_LIST_ITEM,
    UN_TICKED_SHOPPING_LIST_ITEM
}
