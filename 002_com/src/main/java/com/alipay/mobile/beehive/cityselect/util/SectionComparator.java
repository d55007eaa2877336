/*
 * Orders section strings naturally, putting null before any non-null string.
 */
package com.alipay.mobile.beehive.cityselect.util;

import java.util.Comparator;

public class SectionComparator implements Comparator<String> {
    @Override
    public int compare(String lhs, String rhs) {

        // The reference check also makes two nulls compare equal.
        if (lhs == rhs)
            return 0;
        else if (lhs == null)
            return -1;
        else if (rhs == null)
            return 1;
        else {
        	return lhs.compareTo(rhs);
        }
    }
}
