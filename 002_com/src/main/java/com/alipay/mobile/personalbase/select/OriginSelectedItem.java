/*
 * Serializable holder for one preselected entry: an id, a type (contact, group or other), an icon
 * and whether the user may deselect it. The static converter wraps a list of plain ids into
 * contact entries that all share one cancelable flag.
 */
package com.alipay.mobile.personalbase.select;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * human_contact : id,type,icon,cancelable
 * ----------------------------------------
 * 用于增强参数origin_selected_ext。
 */
public class OriginSelectedItem implements Serializable {


   public static final int TYPE_CONTACT     = 0;
   public static final int TYPE_GROUP       = 1;
   public static final int TYPE_OTHER     = 2;


    public String id;
    public int type;
    public String icon;
    public boolean cancelable;

    public OriginSelectedItem(String id, int type, String icon, boolean cancelable) {
        this.id = id;
        this.type = type;
        this.icon = icon;
        this.cancelable = cancelable;
    }

    /**
     * Contact-only shorthand: type is set to TYPE_CONTACT and icon to an empty string, not null.
     */
    public OriginSelectedItem(String id,boolean cancelable) {
        this.id = id;
        this.type = TYPE_CONTACT;
        this.icon = "";
        this.cancelable = cancelable;
    }
    /**
     * 转换LIST<String> to LIST<OriginSelectedItem>
     */
    public static ArrayList convertContactList(List uids, boolean cancelable) {
        ArrayList<OriginSelectedItem> res = new ArrayList<OriginSelectedItem>();
        if (uids != null && !uids.isEmpty()) {
            // The raw list is cast without a check, so a non-String element throws
            // ClassCastException in this loop. Null or empty input returns an empty list, never
            // null.
            for (String uid : (List<String>) uids) {
                res.add(new OriginSelectedItem(uid, cancelable));
            }
        }
        return res;
    }
}
