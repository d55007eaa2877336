package com.alipay.android.phone.wallet.o2ointl.base.interfaces;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.PagingBlockSupporter;

/**
 * Interface specifying that a page supports
 * {@link com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.PagingBlockSupporter}
 */
public interface PagingBlockSupportInterface {
    /**
     * @return height of the blank page below the tab, in pixels
     */
    int getScreenTabBlankPageHeight();

    /**
     * @return true if more paging content can be loaded
     */
    boolean canPagingLoadMore();

    /**
     * @return current position
     */
    int getCurrentPosition();

    /**
     * Lets a supporter ask the page to refresh after its paging data changes.
     */
    void notifyPagingDataSetChanged(PagingBlockSupporter blockSupporter);

    PagingBlockSupporter getLastPagingBlockSupporter();

    /**
     * Maps a supporter back to the position of its block in the page.
     */
    int getPagingBlockPosition(PagingBlockSupporter pagerAdapter);

    /**
     * Interface constant, so it is computed once when the interface initialises: 130 dp, e.g. 390
     * px at density 3.0.
     */
    int DEFAULT_TAB_BLANK_HEIGHT = CommonUtils.dp2Px(130);
}
