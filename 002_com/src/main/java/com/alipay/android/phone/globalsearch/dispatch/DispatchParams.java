/*
 * Per-batch parameter holder. ListDispatcher creates a fresh one on each cacheData call and sets
 * moreLabel, nextQuery and nextTag.
 */
package com.alipay.android.phone.globalsearch.dispatch;

import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;

import java.util.HashMap;
import java.util.Map;

public final class DispatchParams {
    final String[] paramKeys = {"search_params", "flip"};
    /**
     * serviceNames and serviceTypes are read in parallel, index by index, so both must keep the
     * same length of four.
     */
    final String[] serviceNames = {SearchCategory.PublicPlatForm.getName(), SearchCategory.PublicLife.getName(), SearchCategory.LifeSubscription.getName(), "global_service"};
    final int[] serviceTypes = {2, 2, 2, 5};
    public Map extras = null;
    public Map extraMap = new HashMap();
    public int offset = 0;
    public String keyword = null;
    public String moreLabel = null;
    public boolean loaded = false;
    public boolean fromCache = false;
    public String nextQuery = null;
    public String nextTag = null;
}
