/*
 * Carries the generic type ArrayList<StockSearchItem> to fastjson, so loadHistory's parse produces
 * a list of StockSearchItem rather than untyped maps.
 */
package com.belrovia.wealth.stock.search.manager;

import com.alibaba.fastjson.TypeReference;
import com.belrovia.wealth.stock.search.model.StockSearchItem;

import java.util.ArrayList;

final class SearchItemTypeReference extends TypeReference<ArrayList<StockSearchItem>> {
    final StockSearchHistoryManager manager;

    SearchItemTypeReference(StockSearchHistoryManager manager) {
        this.manager = manager;
    }
}
