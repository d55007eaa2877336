package com.alipay.android.launcher.beans;

/**
 * One entry of the title menu's configuration (assets/menu_config.json): its name and the class
 * of the menu item that it stands for.
 */
public class MenuInfo {

    private String name;
    private String className;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
