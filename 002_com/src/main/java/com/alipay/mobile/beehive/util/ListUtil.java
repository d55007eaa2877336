/*
 * Treats a null list and a list of size zero alike as empty.
 */
package com.alipay.mobile.beehive.util;

import java.util.List;

public class ListUtil {
    public static boolean isEmpty(List list) {
        boolean empty;
        if (list != null && list.size() > 0) {
            empty = false;
        } else {
            empty = true;
        }

        return empty;
    }
}
