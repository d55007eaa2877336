/*
 * Loading placeholder for the tabs section; its uniqueKey is always null.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData;

import com.lorrezo.android.block.IDelegateData;

public class PageTabsLoadingData implements IDelegateData {

    @Override
    public String uniqueKey() {
        return null;
    }
}
