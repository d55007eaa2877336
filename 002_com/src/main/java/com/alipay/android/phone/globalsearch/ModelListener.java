/*
 * Callback for search model updates, with one variant that also says whether to animate.
 */
package com.alipay.android.phone.globalsearch;

import com.alipay.android.phone.globalsearch.model.SearchRequest2;

public interface ModelListener {
    void onModelUpdated(SearchRequest2 model2, String mExitingQuery);

    void onModelUpdatedAnimated(SearchRequest2 startResultRequest, String query, boolean withAnimation);
}
