/*
 * Caches child lookups in a SparseArray kept as the parent's tag, so repeated calls for one id
 * skip findViewById. The parent's tag must be free or already hold this cache, and a lookup that
 * found nothing is retried on the next call.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.util.SparseArray;
import android.view.View;

/**
 * find view utility.
 * 
 */
public final class ViewFinder {
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewCached(View view, int id) {
        SparseArray<View> viewCache = (SparseArray<View>)view.getTag();
        if (viewCache == null) {
            viewCache = new SparseArray<View>();
            view.setTag(viewCache);
        }
        View childview = viewCache.get(id);
        if(childview == null) {
            childview = view.findViewById(id);
            viewCache.put(id, childview);
        }
        return (T)childview;
    }
}
