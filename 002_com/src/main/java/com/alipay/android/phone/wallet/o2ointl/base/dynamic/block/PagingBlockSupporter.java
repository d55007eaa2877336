/*
 * Contract a paging block offers its host: its name, whether paging is supported, a load-more
 * trigger, its content offset and its start marker.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.block;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.PagingBlockStartMockData;

public interface PagingBlockSupporter {
    String getPagingBlockName();

    boolean isSupportPaging();

    void loadMore();

    int getListContentBeginOffset();

    PagingBlockStartMockData getStartMockData();
}
