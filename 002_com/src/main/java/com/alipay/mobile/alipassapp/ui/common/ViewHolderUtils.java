/*
 * Caches findViewById results per id in a SparseArray kept as the view's tag, so the tag must hold
 * nothing else.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.util.SparseArray;
import android.view.View;

public final class ViewHolderUtils {

	public static View findViewWithCache(View view, int id) {
        SparseArray<View> viewArray = (SparseArray<View>)view.getTag();
        if (viewArray == null) {
            viewArray = new SparseArray<View>();
            view.setTag(viewArray);
        }

        View childView = viewArray.get(id);
        // A missing child is cached as null and looked up again on every call.
        if (childView == null) {
            childView = view.findViewById(id);
            viewArray.put(id, childView);
        }

        return childView;
    }
}
