package com.alipay.android.launcher.beans;

/**
 * The definition of one tab's widget group: its app id, the bundle that holds it and the class
 * loaded from that bundle. The fourth value is the definition's last attribute, kept as given.
 */
public class WidgetGroup {

    private String id;
    private String bundleName;
    private String className;
    private String lazy;

    public WidgetGroup(String id, String bundleName, String className, String lazy) {
        this.id = id;
        this.bundleName = bundleName;
        this.className = className;
        this.lazy = lazy;
    }

    public String getId() {
        return id;
    }

    public String getBundleName() {
        return bundleName;
    }

    public String getClassName() {
        return className;
    }

    @Override
    public String toString() {
        return "WidgetGroup{id=" + id + ", bundleName=" + bundleName + ", className=" + className + ", lazy=" + lazy + "}";
    }
}
