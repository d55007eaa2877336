/*
 * Comparator over int arrays with at least two elements, used to sort them highest-first.
 */
package com.alipay.android.phone.wallet.ant3d.widget;

import java.util.Comparator;

final class IndexedArrayComparator implements Comparator {
    final Ant3DView view;

    IndexedArrayComparator(Ant3DView view) {
        this.view = view;
    }

    // Orders descending by element 1, then descending by element 0.
    public final int compare(Object obj, Object obj2) {
        int[] iArr = (int[]) obj;
        int[] iArr2 = (int[]) obj2;
        // Example: {3,5} against {7,5} ties on element 1 and gives 7-3=4, so {7,5} sorts first;
        // {1,9} against {1,2} gives 2-9=-7, so {1,9} sorts first.
        if (iArr[1] == iArr2[1]) {
            return iArr2[0] - iArr[0];
        }
        return iArr2[1] - iArr[1];
    }
}
