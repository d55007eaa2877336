/*
 * Saves each horizontal scroll offset of the title labels into the holder's current data, where
 * TitleScrollRunnable reads it back after a rebind. Offsets reported before the first bind are
 * dropped.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;

class TitleScrollListener implements LabelTitleBar.LabelScrollListener{


    final PageTabsTitleDelegate.PageTabsHolder owner;
    TitleScrollListener(PageTabsTitleDelegate.PageTabsHolder pageTabsHolder){
        this.owner = pageTabsHolder;
    }

    @Override
    public void onScrollChanged(int scrolledX) {
        if (owner.mTitleLabelData != null) {
            owner.mTitleLabelData.mScrollX = scrolledX;
        }
    }
}
