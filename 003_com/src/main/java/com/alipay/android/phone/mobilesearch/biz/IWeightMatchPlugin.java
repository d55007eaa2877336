/*
 * Plugin contract that receives an index name, the search keyword, its tokens and SortModel
 * results, and supplies a comparator over SortModel.
 */
package com.alipay.android.phone.mobilesearch.biz;

import com.alipay.android.phone.mobilesearch.model.SortModel;

import java.util.Comparator;
import java.util.List;

public interface IWeightMatchPlugin {
    public void match(String indexName, String searchKeyword,
                      List<String> keywordTokens, List<SortModel> searchResults);

    public Comparator<SortModel> getComparator();
}
