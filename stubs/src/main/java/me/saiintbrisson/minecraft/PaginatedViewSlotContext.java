// Replacement for the inventory framework: the context of a paged value's slot.
package me.saiintbrisson.minecraft;

public interface PaginatedViewSlotContext<T> extends ViewContext {
}
