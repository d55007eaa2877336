/*
 * Adds paging support to a titled sub-template block. After the title is built, processOtherItems
 * creates a start marker and a loading footer, both keyed by the block's unique key. parse puts
 * the start marker ahead of the title and items, and requireDelegate registers the marker and
 * footer delegates after the title delegate. Subclasses supply getPagingBizType. Paging is
 * reported only when mPaging is set and that type is non-empty, and the host's
 * PagingBlockSupportInterface is told when paged data changes.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.block;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.IntlCommonDynamicModel;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter.DynamicInterfaceManager;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.CommonPagingFooterData;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.PagingBlockStartMockData;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.CommonPagingBlockStartMockDelegate;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.CommonPagingLoadingFooterDelegate;
import com.alipay.android.phone.wallet.o2ointl.base.interfaces.PagingBlockSupportInterface;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.List;

public abstract class IntlCommonPagingAbstractBlock extends CommonWithSubTemplatesBlock implements PagingBlockSupporter{
    /**
     * Footer row created in processOtherItems. parse here does not add it; subclasses add it
     * through their own helpers.
     */
    protected CommonPagingFooterData mLoadingFooterData;

    /**
     * Paging flag. It is false by default and set by subclasses.
     */
    protected boolean mPaging;
    /**
     * Marker row placed before the title, built with a reference to this block.
     */
    protected PagingBlockStartMockData mStartMockData;

    public IntlCommonPagingAbstractBlock(IntlCommonDynamicModel commonDynamicModel) {
        super(commonDynamicModel);
    }

    protected abstract String getPagingBizType();


    @Override
    public void processOtherItems() {
        super.processOtherItems();
        // The title data is built first; then the marker and the footer share the block unique
        // key.
        String blockKey = ((IntlCommonDynamicModel) model).templateModel.getBlockUniqueKey();
        mStartMockData = new PagingBlockStartMockData(blockKey, this);
        mLoadingFooterData = new CommonPagingFooterData(blockKey);
    }

    @Override
    public void parse(List content) {
        // The marker is added even when the block has no items, unlike the title and the items.
        content.add(mStartMockData);
        super.parse(content);
    }

    @Override
    public int requireDelegate(List delegates, int index) {
        // Delegate order is title at index, marker at index+1 and footer at index+2. For example,
        // index 0 returns 3.
        index = super.requireDelegate(delegates, index);
        delegates.add(new CommonPagingBlockStartMockDelegate(((IntlCommonDynamicModel) model).templateModel, index++));
        delegates.add(new CommonPagingLoadingFooterDelegate(((IntlCommonDynamicModel) model).templateModel, index++));
        return index;
    }

    public List getItemDataList() {
        return mItemList;
    }

    @Override
    public int getListContentBeginOffset() {
        // Counts only the title row; the start marker is not included.
        return (mTitleData != null) ? 1 : 0;
    }

    public PagingBlockSupportInterface getPagingBlockSupporter() {
        PagingBlockSupportInterface supporter = null;
        DynamicInterfaceManager interfaceManager = getInterfaceManager();
        if (interfaceManager != null) {
            supporter = (PagingBlockSupportInterface) interfaceManager.queryInterface(PagingBlockSupportInterface.class);
        }
        return supporter;
    }

    public String getPagingBlockName() {
        return getBlockName();
    }

    public PagingBlockStartMockData getStartMockData() {
        return mStartMockData;
    }

    @Override
    public boolean isSupportPaging() {
        // Both conditions are needed. For example, mPaging true with an empty biz type still
        // reports no paging.
        return mPaging && !TextUtils.isEmpty(getPagingBizType());
    }

    public void notifyPagingDataChanged() {
        String infoType = getPagingBizType();
        // Logged at error level with the biz type. The host is notified only when it provides a
        // PagingBlockSupportInterface.
        LogCatLog.e("IntlCommPagingAbstractBlock", String.format("<notifyPagingDataChanged> infoType: %s", infoType));
        PagingBlockSupportInterface supportInterface = getPagingBlockSupporter();
        if (supportInterface != null) {
            supportInterface.notifyPagingDataSetChanged(this);
        }
    }

}
