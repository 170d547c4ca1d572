/*
 * Callback through which a property change arrives as a PropChangeEvent.
 */
package com.dorrazo.cm.gui.jfc;

public interface PropertyListener {
    public void updateProperty(PropChangeEvent event);
}
