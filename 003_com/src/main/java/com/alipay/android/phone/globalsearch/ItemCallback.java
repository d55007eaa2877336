/*
 * Callback interface for search item events: a position report for a SearchRequest2, and a list of
 * loaded GlobalSearchModel items passed with the request, a boolean flag and one extra model. TYPE
 * holds the Class that initType returns.
 */
package com.alipay.android.phone.globalsearch;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.List;

public interface ItemCallback {
    public static final Class TYPE = initType();

    void onItemPosition(SearchRequest2 searchRequest2, int position);

    void onItemsLoaded(List<GlobalSearchModel> models, SearchRequest2 searchRequest2, boolean flag, GlobalSearchModel globalSearchModel);

    // Always String; the other branch only keeps a reference to ClassVerifier.
    static Class initType() {
        if (Boolean.TRUE) {
            return String.class;
        }
        return ClassVerifier.class;
    }
}
