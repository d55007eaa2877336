/*
 * Posted from PageTabsHolder.bind; scrolls the label view back to the mScrollX that
 * TitleScrollListener saved in the bound data.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

class TitleScrollRunnable implements Runnable{

    final PageTabsTitleDelegate.PageTabsHolder owner;
    TitleScrollRunnable(PageTabsTitleDelegate.PageTabsHolder pageTabsHolder){
        this.owner = pageTabsHolder;
    }

    @Override
    public void run() {
        owner.labelTitleView.scrollToX(owner.mTitleLabelData.mScrollX);
    }
}
