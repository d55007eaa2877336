/*
 * Releasable search service contract: search runs a query for one SearchCategory with text, a
 * count and a flag, while searchRecent takes a category, a list of RecentModel entries, text and a
 * long value. Both return GlobalSearchModel lists, and implementers must also supply release.
 */
package com.alipay.android.phone.globalsearch;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.Releasable;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;

import java.util.List;

public interface SearchService extends Releasable {
    public static final Class TYPE = initType();

    List<GlobalSearchModel> search(SearchCategory searchCategory, String text, int count, boolean flag);

    List<GlobalSearchModel> searchRecent(SearchCategory searchCategory, List<RecentModel> recentModels, String text, long value);

    // Always String; the other branch only keeps a reference to ClassVerifier.
    static Class initType() {
        if (Boolean.TRUE) {
            return String.class;
        }
        return ClassVerifier.class;
    }
}
