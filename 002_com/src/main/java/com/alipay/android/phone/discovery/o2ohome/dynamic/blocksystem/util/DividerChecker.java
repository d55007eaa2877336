/*
 * Adjusts the visibility flags of divider items in a block list, in place, and can drop a trailing
 * divider; it returns the same list it was given.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.DivideData;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.List;

public class DividerChecker {
    public static List filter(List list, boolean z) {
        // Acts as a flag: 1 while the previous item was a divider, reset to 0 by any other item.
        int i = 0;
        int size = list.size();
        if (size > 0) {
            // Only the first divider of a run of consecutive dividers is shown
            for (IDelegateData iDelegateData : (List<IDelegateData>) list) {
                if (iDelegateData instanceof DivideData) {
                    if (i != 0) {
                        ((DivideData) iDelegateData).show = false;
                    } else {
                        ((DivideData) iDelegateData).show = true;
                        i = 1;
                    }
                } else {
                    i = 0;
                }
            }
            // When z is false and the list has more than one item, a divider in last place is
            // removed after the flags are set.
            if (!z && size > 1 && (list.get(size - 1) instanceof DivideData)) {
                O2OLog.getInstance().debug("MIST-Home", "DividerChecker remove last.");
                list.remove(size - 1);
            }
        }
        return list;
    }
}
