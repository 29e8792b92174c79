// Replacement for the inventory framework: a view whose source values fill the layout's O slots, a page at a time.
package me.saiintbrisson.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class PaginatedView<T> {
    final int rows;
    boolean cancelOnClick;
    String[] layout = new String[0];
    List<T> source = new ArrayList<>();

    protected PaginatedView(int rows) {
        this.rows = rows;
    }

    public void setCancelOnClick(boolean cancelOnClick) {
        this.cancelOnClick = cancelOnClick;
    }

    /** One string of 9 characters a row; O marks a slot for a paged value, in reading order. */
    public void setLayout(String... layout) {
        this.layout = layout;
    }

    public void setSource(List<T> source) {
        this.source = source;
    }

    public int getFirstSlot() {
        return 0;
    }

    public int getLastSlot() {
        return rows * 9 - 1;
    }

    public void onOpen(OpenViewContext context) {
    }

    public void onRender(ViewContext context) {
    }

    public abstract void onItemRender(PaginatedViewSlotContext<T> context, ViewItem viewItem, T value);

    List<Integer> pagedSlots() {
        List<Integer> slots = new ArrayList<>();
        for (int row = 0; row < layout.length; row++) {
            for (int column = 0; column < layout[row].length(); column++) {
                if (layout[row].charAt(column) == 'O') {
                    slots.add(row * 9 + column);
                }
            }
        }
        return slots;
    }
}
