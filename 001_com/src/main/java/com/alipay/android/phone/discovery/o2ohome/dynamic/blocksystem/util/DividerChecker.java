/*
 * Normalises a list of page items so that consecutive dividers collapse visually, and can drop a
 * trailing divider. It edits the given list in place and returns that same list.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util;

import com.alipay.android.app.template.LogCatLog;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.DivideData;
import com.lorrezo.android.block.IDelegateData;

import java.util.List;

public class DividerChecker {

    public static List<IDelegateData> filter(List<IDelegateData> datas, boolean addLast) {
        int originalSize = datas.size();
        if (originalSize > 0) {
            boolean lastIsDivider = false;
            // Only the first divider of each run is shown; later ones stay in the list but are
            // hidden. Example [A, D1, D2, B, D3]: D1 is shown, D2 is hidden and D3 is shown.
            for (IDelegateData data : datas) {
                if (data instanceof DivideData) {
                    if (lastIsDivider) {
                        ((DivideData) data).show = false;
                    } else {
                        ((DivideData) data).show = true;
                        lastIsDivider = true;
                    }
                } else {
                    lastIsDivider = false;
                }
            }
            // A list of one element is never emptied here; otherwise only the final element is
            // checked and removed.
            if (!addLast && originalSize > 1) {
                if (datas.get(originalSize - 1) instanceof DivideData) {
                    LogCatLog.d(BlockConstants.TAG, "DividerChecker remove last.");
                    datas.remove(originalSize - 1);
                }
            }
        }
        return datas;

    }
}
