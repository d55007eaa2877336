/*
 * Footer item keyed by uniqueKey that holds a share-data map, with a flag that defaults to true
 * and marks it as coming from the home page.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData;

import com.lorrezo.android.block.IDelegateData;

import java.util.Map;

public class PageFooterData implements IDelegateData {
    String uniqueKey;
    public boolean _fromHomePage = true;
    public Map mShareData;

    public PageFooterData(String uniqueKey, Map shareData) {
        this.uniqueKey = uniqueKey;
        // The map is kept by reference, so later changes by the caller show here.
        this.mShareData = shareData;
    }

    public String uniqueKey() {
        return uniqueKey;
    }
}
