// Replacement for the inventory framework: the context of a click on a view's slot.
package me.saiintbrisson.minecraft;

public interface ViewSlotClickContext extends ViewContext {
}
