// Replacement for the inventory framework: the context while a view opens.
package me.saiintbrisson.minecraft;

public interface OpenViewContext extends ViewContext {
    String getInventoryTitle();

    void setInventoryTitle(String title);
}
