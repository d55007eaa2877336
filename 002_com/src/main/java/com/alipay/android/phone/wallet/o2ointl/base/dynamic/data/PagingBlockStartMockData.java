/*
 * Invisible list item that carries only a key and a PagingBlockSupporter; its delegate renders a
 * hidden view.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.data;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.PagingBlockSupporter;

public class PagingBlockStartMockData extends IntlDelegateData{

    public PagingBlockSupporter mPagingBlockSupporter;

    public PagingBlockStartMockData(String uniqueKey,PagingBlockSupporter pagingBlockSupporter) {
        super(uniqueKey);
        mPagingBlockSupporter = pagingBlockSupporter;
    }
}
