/*
 * Disposable search backend that returns a result list for a category and query, or a page by
 * maximum id.
 */
package com.alipay.android.phone.globalsearch;

import com.alipay.android.phone.IDisposable;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;

import java.util.List;

public interface SearchService extends IDisposable {

    List search(SearchCategory category, String query);

    List searchPage(SearchCategory category, List query, long maxId);
}
