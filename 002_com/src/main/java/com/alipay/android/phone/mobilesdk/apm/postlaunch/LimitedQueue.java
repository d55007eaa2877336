/*
 * LinkedList that caps its size on add by dropping head elements; with a limit of 8, adding a
 * ninth element removes the oldest.
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

import java.util.LinkedList;

class LimitedQueue extends LinkedList {
    private int limit;

    public LimitedQueue(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean add(Object o) {
        boolean added = super.add(o);
        while (added && size() > limit) {
            super.remove();
        }
        return added;
    }
}
