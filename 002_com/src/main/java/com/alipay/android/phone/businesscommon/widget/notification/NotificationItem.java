/*
 * Plain holder for one shortcut row's display name, icon drawable id and row style, filled field
 * by field.
 */
package com.alipay.android.phone.businesscommon.widget.notification;

public class NotificationItem {
    String name;
    int resId;
    int listItemType;

    @Override
    public String toString() {
        return "NotificationItem{" + "name='" + name + '\'' + ", resId=" + resId + ", listItemType=" + listItemType
                + '}';
    }
}
