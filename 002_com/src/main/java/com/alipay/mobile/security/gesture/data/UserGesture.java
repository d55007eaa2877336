/*
 * Holds the gesture settings of several users and finds one user's entry by id.
 */
package com.alipay.mobile.security.gesture.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserGesture {
    public List userGestureList = new ArrayList();

    public UserGesture() {
    }

    /**
     * Linear search that returns the first entry with a non-empty userId equal to the argument;
     * null entries are skipped, and a null or unknown id gives null.
     */
    public UserGestureData getUserGestureData(String userId) {
        UserGestureData ugd = null;
        if (userGestureList != null && userGestureList.size() != 0) {
            Iterator itr = userGestureList.iterator();
            while (itr != null && itr.hasNext()) {
                ugd = (UserGestureData) itr.next();
                if (ugd != null) {
                    new StringBuilder("convenient UserGestureData getUserGestureData  ugd.userId").append(ugd.userId);
                    if (!TextUtils.isEmpty(ugd.userId) && ugd.userId.equals(userId)) {
                        return ugd;
                    }
                }
            }
        }
        return null;
    }
}
