/*
 * One user's gesture settings: the user id and its list of appearance modes, searchable by mode
 * name.
 */
package com.alipay.mobile.security.gesture.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserGestureData {
    public String userId;
    public List modeList = new ArrayList();

    public UserGestureData() {
    }

    /**
     * Returns the first mode whose non-empty name equals modeName, or null when none does.
     */
    public GestureAppearModeBaseData getMode(String modeName) {
        GestureAppearModeBaseData item = null;
        for (Iterator iterator = modeList.iterator(); iterator.hasNext();) {
            item = (GestureAppearModeBaseData) iterator.next();
            if (!TextUtils.isEmpty(item.modeName) && item.modeName.equals(modeName))
                return item;
        }
        return null;
    }

}
