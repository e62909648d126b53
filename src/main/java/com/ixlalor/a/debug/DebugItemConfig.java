/*
 * Pairs a display label with an Activity class, so a debug list can show the label and start that
 * class when picked.
 */
package com.ixlalor.a.debug;

/** 实体定制Debug的跳转Activity */
public class DebugItemConfig {

    private String      itemName;
    private Class<?>    className;

    public DebugItemConfig(String itemName, Class<?> className){
        this.itemName = itemName;
        this.className = className;
    }

    public Class<?> getClassName() {
        return className;
    }

    public String getItemName() {
        return itemName;
    }

}
