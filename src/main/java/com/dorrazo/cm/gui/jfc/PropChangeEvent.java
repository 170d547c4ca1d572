package com.dorrazo.cm.gui.jfc;

/**
 * Provides information about a property change
 * used by property listeners.
 * @see PropertyListener
 */
public class PropChangeEvent {
    /**
     * The name and value are set once in the constructor and only read afterwards.
     */
    private String fPropertyName;
    private Object fObjValue;
    
    public PropChangeEvent(String name, Object value) {
        fPropertyName = name;
        fObjValue = value;
    }
    
    public String getPropertyName() {
        return fPropertyName;
    }
    
    public Object getPropertyValue() {
        return fObjValue;
    }
}
