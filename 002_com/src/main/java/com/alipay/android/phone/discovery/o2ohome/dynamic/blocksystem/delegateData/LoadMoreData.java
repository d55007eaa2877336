/*
 * Load-more marker item for the block list; its uniqueKey is always null.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData;

import com.lorrezo.android.block.IDelegateData;

public class LoadMoreData implements IDelegateData {
    @Override
    public String uniqueKey() {
        return null;
    }
}
