/*
 * Raw linked list of row items that also carries a group map and an observer for change
 * notifications.
 */
package com.alipay.android.phone.home.market.adapters;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 桌面app item列表
 */
public class ViewItems extends LinkedList {

    /**
     * Package-private; the adapters pass it to app holders.
     */
    HashMap itemGroups;

    public ViewItemsObserver observer;


    public interface ViewItemsObserver {

        void notifyChanged();
    }
}
