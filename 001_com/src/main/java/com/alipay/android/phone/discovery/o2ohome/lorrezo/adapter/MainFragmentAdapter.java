/*
 * Backs the home page list with a flat list of delegate items that a block dealer builds from page
 * data, either in one full parse or by appending one block's items at a time. Besides the items,
 * the adapter keeps three pieces of shared state: the index of the tabbed page block's title row,
 * a has-content flag, and saved scroll positions keyed by tab label id. Paging calls append shop
 * items and add a footer once no more data is reported. A tab switch first cuts everything after
 * the title row, shows a loading placeholder, and on failure turns that placeholder into an error
 * item. Before appending, a trailing loading or error placeholder is removed.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.LogCatLog;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block.PageBlock;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block.PageWithTabsBlock;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.LoadMoreData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.MerchantFailedData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageFooterData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsLoadingData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.RouteMsgVipDiscount;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.DividerChecker;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MainPageData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.ScrollerPosition;
import com.alipay.android.phone.discovery.o2ohome.util.SharedCacheHelper;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.BlockSystemAdapter;
import com.lorrezo.android.block.IDelegateData;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面adapter
 *
 */
public class MainFragmentAdapter extends BlockSystemAdapter<IDelegateData> {

    /**
     * Shares the adapter's delegate manager; clearAll resets both together. It reports where each
     * block starts in the item list.
     */
    private final HomeBlockDealer blockSystem;
    /**
     * Index in mItems of the tabbed page block's first row, or -1 when that block is absent; the
     * tab methods below read it.
     */
    private int mPageTitlePosition = -1;
    /**
     * Saved scroll offsets per tab label, at most one entry per label id (see
     * addScrollerPosition).
     */
    private ArrayList<ScrollerPosition> mListScroller;

    private boolean mIsHasContent = false;

    public MainFragmentAdapter(Activity activity) {
        // The dealer receives the same delegate manager the adapter uses, so both see the
        // delegates it registers.
        blockSystem = new HomeBlockDealer(activity, mDelegatesManager);
        mListScroller = new ArrayList();
        // Boolean.FALSE unboxes to false, so this body never runs.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public void clearLabelPosition() {
        mListScroller.clear();
    }

    public void clearAll() {
        // An already empty adapter is left as is, and the dealer and delegates are not reset.
        if (!mItems.isEmpty()) {
            blockSystem.clear();
            mDelegatesManager.truncateDelegate();
            mItems.clear();
            notifyDataSetChanged();
            mIsHasContent = false;
        }
    }

    public void initProcessInWorker(MainPageData pageData, HomeBlockDealer.PartialOperation op) {
        blockSystem.initProcessInWorker(pageData, op);
    }

    public void doProcessInWorker(MainPageData pageData, final Runnable mainRunnable) {
        blockSystem.doProcessInWorker(pageData, mainRunnable);
    }

    public void notifyPosition(MainPageData pageData, List<String> onlineBlockStatuses) {
        // Full rebuild: the dealer's parse result replaces the list, then dividers are filtered
        // with false, as in a full reload through setAdapterData.
        mItems.clear();
        mItems.addAll(blockSystem.parseSub(pageData, onlineBlockStatuses));
        DividerChecker.filter(mItems, false);
        //check page title position
        mPageTitlePosition = blockSystem.getBlockStartPosition(PageWithTabsBlock.class.getName());
        mIsHasContent = mItems.size() > 0;
        notifyDataSetChanged();
    }

    public void setAdapterData(AbstractBlock partialBlock) {
        // A null block means a full reload, so saved tab scroll positions and items are dropped
        // first. Otherwise the block's items are appended, with the current size as their start;
        // for example, with 12 items the new rows begin at index 12.
        if (partialBlock == null) {
            mListScroller.clear();
            mItems.clear();
        }
        mItems.addAll(blockSystem.parseInUI(partialBlock, mItems.size()));
        // The filter flag is true only for partial appends.
        DividerChecker.filter(mItems, partialBlock != null);

        // Any other partial block keeps the known position, and sets it to -1 only when the dealer
        // has no tabs block.
        if (partialBlock == null || partialBlock instanceof PageWithTabsBlock) {
            // A full reload or a new tabs block takes the dealer's current start index for the
            // tabs block.
            mPageTitlePosition = blockSystem.getBlockStartPosition(PageWithTabsBlock.class.getName());
        } else if (blockSystem.getBlockStartPosition(PageWithTabsBlock.class.getName()) < 0) {
            mPageTitlePosition = -1;
        }
        LogCatLog.d("MIST-Home", String.format("mPageTitlePosition = %s, mItems.size = %s", mPageTitlePosition, mItems.size()));

        // Computed after filtering, so a parse that leaves nothing marks the page as empty.
        mIsHasContent = mItems.size() > 0;
        notifyDataSetChanged();
    }


    public ShopAreaData getPageData() {
        ShopAreaData pages = null;
        // Returns null when the dealer holds no PageBlock.
        AbstractBlock block = blockSystem.getBlockByBlockName(PageBlock.class.getName());
        if (block != null && block instanceof PageBlock) {
            pages = ((PageBlock) block).getData();

        }
        return pages;
    }


    public ShopAreaData getPageWithTabsData() {
        ShopAreaData pages = null;
        AbstractBlock block = blockSystem.getBlockByBlockName(PageWithTabsBlock.class.getName());
        if (block != null && block instanceof PageWithTabsBlock) {
            pages = ((PageWithTabsBlock) block).getData();
        }
        return pages;
    }

    public void appendPageItems(ShopAreaData shopAreaData, List<IDelegateData> items) {
        // Runs before the checks below, so a trailing placeholder is removed even when nothing is
        // appended.
        cleanErrorItem();
        if (shopAreaData == null || shopAreaData.labelShops == null) {
            return;
        }

        AbstractBlock block = blockSystem.getBlockByBlockName(PageBlock.class.getName());
        if (null == block || !(block instanceof PageBlock)) {
            return;
        }
        PageBlock pageBlock = (PageBlock) block;

        // The caller's items are appended as given, and this method sends no change notification.
        mItems.addAll(items);
        //如果最后一个不是PageFooterData且没有更多数据，则在末尾插入一个footer
        if (!(mItems.get(mItems.size() - 1) instanceof PageFooterData)) {
            // Example: hasMore false with a PageData last gives one footer; hasMore true adds
            // nothing, so later pages can follow.
            if (!shopAreaData.labelShops.hasMore) {
                PageFooterData footerData = new PageFooterData(pageBlock.getUniqueKey(), pageBlock.getShareData());
                footerData._fromHomePage = true;
                mItems.add(footerData);
            }
        }
    }

    public void appendPageTabsItems(ShopAreaData shopAreaData) {
        cleanErrorItem();
        if (shopAreaData == null || shopAreaData.labelShops == null) {
            return;
        }

        AbstractBlock block = blockSystem.getBlockByBlockName(PageWithTabsBlock.class.getName());
        if (null == block || !(block instanceof PageWithTabsBlock)) {
            return;
        }
        PageWithTabsBlock pageBlock = (PageWithTabsBlock) block;

        // With no shop details nothing is appended, but the footer check below still runs on the
        // current last item.
        if (shopAreaData.labelShops.shopDetails != null) {
            mItems.addAll(pageBlock.addNewPageDelegate(shopAreaData));
        }
        //如果最后一个不是PageFooterData且没有更多数据，则在末尾插入一个footer
        if (mItems.size() > 0) {
            if (!(mItems.get(mItems.size() - 1) instanceof PageFooterData)) {
                if (!shopAreaData.labelShops.hasMore) {
                    // Before the footer is added, the last page row gets "_last_one" set in its
                    // JSON.
                    if (mItems.get(mItems.size() - 1) instanceof PageData) {
                        PageData pageData = (PageData) mItems.get(mItems.size() - 1);
                        pageData.obj.put("_last_one", true);
                    }
                    PageFooterData footerData = new PageFooterData(pageBlock.getUniqueKey(), pageBlock.getShareData());
                    footerData._fromHomePage = true;
                    mItems.add(footerData);
                }
            }
        }
    }


    public void clearPageTabsItems() {
        int size = mItems.size();
        int last = size - 1;

        int pos = getPageTitlePosition();

        // Keeps rows up to and including the title. For example, with the title at 5 and 10 items,
        // indices 9 to 6 are removed, leaving 6. A title at 0 or absent (-1) leaves the list
        // untouched. No notification is sent.
        if (pos > 0 && last - pos > 0) {
            while (mItems.size() - pos > 1) {
                mItems.remove(mItems.size() - 1);
            }
        }
    }

    public boolean isPageTabsBlockExist() {
        boolean exist = false;

        // Reads the cached index, not the dealer, so it reflects the last parse.
        if (mPageTitlePosition >= 0) {
            exist = true;
        }

        return exist;
    }

    public IDelegateData getDataByPosition(int position) {
        // Negative or out-of-range positions return null.
        if (position >= 0 && position < mItems.size()) {
            return mItems.get(position);
        } else {
            return null;
        }
    }

    public PageTabsTitleData getPageTabsTitleData() {

        int position = getPageTitlePosition();
        // The row at the title index is cast to PageTabsTitleData. Index 0 or an out-of-range
        // index gives null.
        if (position > 0 && position < mItems.size()) {
            return (PageTabsTitleData) mItems.get(position);
        } else {
            return null;
        }
    }


    public int getPageTitlePosition() {
        return mPageTitlePosition;
    }

    /**
     * Where the page block starts in the list: at the page tabs title.
     */
    public int getPageTitlePositionForLorrezo() {
        return mPageTitlePosition;
    }

    public void setPageTabsTitleScrollX(int scrollX) {
        int position = getPageTitlePosition();
        // Accepts index 0 and redraws only that one row.
        if (position >= 0 && position < mItems.size()) {
            ((PageTabsTitleData) mItems.get(position)).mScrollX = scrollX;
            notifyItemChanged(position);
        }
    }


    public void onSwitchTabLoading() {
        if (!mItems.isEmpty()) {
            int size = mItems.size();
            int last = size - 1;

            // Repeated calls add just one placeholder, because a loading item already at the end
            // stops a second cut.
            if (!(mItems.get(last) instanceof PageTabsLoadingData)) {
                clearPageTabsItems();
                mItems.add(new PageTabsLoadingData());
            }
        }
    }

    public AbstractBlock getBlockByBlockName(String name) {
        return blockSystem.getBlockByBlockName(name);
    }

    public void onPageTabsSwitchFailed(String labelId, int errorCode, String msg) {
        if (!mItems.isEmpty()) {
            int lastPosition = mItems.size() - 1;

            // The action depends on the last row. A load-more row is removed. An error row is
            // updated only for a different label, so a repeat failure for the same tab causes no
            // redraw. A loading row is replaced by a new error row at the same index, which is why
            // a change, not an insert, is notified. Any other last row is left alone.
            if (mItems.get(lastPosition) instanceof LoadMoreData) {
                mItems.remove(lastPosition);
                notifyItemRemoved(lastPosition);
            } else if (mItems.get(lastPosition) instanceof MerchantFailedData) {
                MerchantFailedData merchantFailedData = (MerchantFailedData) mItems.get(lastPosition);

                if (!TextUtils.equals(labelId, merchantFailedData.mLabelId)) {
                    merchantFailedData.mLabelId = labelId;
                    merchantFailedData.mMessage = msg;
                    merchantFailedData.errorCode = errorCode;
                    notifyItemChanged(lastPosition);
                }
            } else if (mItems.get(lastPosition) instanceof PageTabsLoadingData) {
                MerchantFailedData merchantFailedData = new MerchantFailedData();
                merchantFailedData.mLabelId = labelId;
                merchantFailedData.mMessage = msg;
                merchantFailedData.errorCode = errorCode;

                mItems.remove(lastPosition);
                mItems.add(merchantFailedData);

                notifyItemChanged(lastPosition);
            }
        }
    }

    public void setPageTabsSelectedTitle(String labelId, int offset, int offsetY) {
        PageTabsTitleData pageTabsTitleData = getPageTabsTitleData();
        if (pageTabsTitleData != null) {
            // On a real tab change, the offsets passed in are saved under the previous label
            // before the switch, so returning to that tab can restore them: offset goes to
            // mPosition and offsetY to mOffset.
            if (!TextUtils.equals(pageTabsTitleData.mLabelId, labelId)) {
                addScrollerPosition(pageTabsTitleData.mLabelId, offset, offsetY);
                pageTabsTitleData.mLabelId = labelId;
            }
        }
    }

    public void cleanErrorItem() {
        if (!mItems.isEmpty()) {
            int lastPosition = mItems.size() - 1;
            Object lastData = mItems.get(lastPosition);
            // Removes at most one trailing placeholder and sends no notification.
            if (lastData instanceof LoadMoreData || lastData instanceof PageTabsLoadingData
                    || lastData instanceof MerchantFailedData) {
                mItems.remove(lastPosition);
            }
        }
    }

    public ScrollerPosition getScrollerPosition() {
        PageTabsTitleData pageTabsTitleData = getPageTabsTitleData();
        if (pageTabsTitleData == null) {
            return null;
        }
        // Returns the offsets saved for the currently selected label, or null when none were
        // saved.
        for (ScrollerPosition muScrollerPosition : mListScroller) {
            if (TextUtils.equals(muScrollerPosition.mLabelId, pageTabsTitleData.mLabelId)) {
                return muScrollerPosition;
            }
        }
        return null;
    }

    private void addScrollerPosition(String labelId, int offset, int offsetY) {
        // An existing entry for the label is updated in place, which keeps one entry per label.
        for (ScrollerPosition muScrollerPosition : mListScroller) {
            if (TextUtils.equals(labelId, muScrollerPosition.mLabelId)) {
                muScrollerPosition.mPosition = offset;
                muScrollerPosition.mOffset = offsetY;
                return;
            }
        }

        ScrollerPosition muScrollerPosition = new ScrollerPosition();
        muScrollerPosition.mLabelId = labelId;
        muScrollerPosition.mPosition = offset;
        muScrollerPosition.mOffset = offsetY;
        mListScroller.add(muScrollerPosition);
    }

    public boolean changeLoadMoreItem() {
        if (!mItems.isEmpty()) {
            int lastPosition = mItems.size() - 1;
            // A load-more row is added only after a page row. For example, with 8 items it is
            // inserted at index 8 and true is returned.
            if (mItems.get(lastPosition) instanceof PageData) {
                mItems.add(new LoadMoreData());
                notifyItemInserted(lastPosition + 1);
                return true;
            }
        }
        return false;
    }

    public void updateVipDiscountItem(RouteMsgVipDiscount isShow) {
        // The flag is stored first under key "isNew"; isShow must be non-null since its field is
        // read right away.
        SharedCacheHelper sharedCache = new SharedCacheHelper("VipDiscountIsShown");
        sharedCache.setBoolean("isNew", isShow.isShow);

        for (int i = 0, len = mItems.size(); i < len; i++) {
            if (mItems.get(i) instanceof RouteMsgVipDiscount) {
                RouteMsgVipDiscount routeMsg = (RouteMsgVipDiscount) mItems.get(i);
                if (null != routeMsg.reserveDiscountData) {
                    JSONObject data = routeMsg.reserveDiscountData;
                    data.put("isNew", isShow.isShow);
                    routeMsg.reserveDiscountData = data;
                    mItems.set(i, routeMsg);
                    notifyItemChanged(i);
                }
                // Only the first discount row is looked at; the loop stops there even when that
                // row has no discount data.
                break;
            }
        }
    }

    public boolean isHomePageHasContent() {
        // Cached from the last parse or clearAll, not recomputed from mItems.
        return mIsHasContent;
    }

    public boolean isPageBlockExist() {
        // Asks the dealer directly, while isPageTabsBlockExist uses the cached title index.
        return blockSystem.getBlockStartPosition(PageBlock.class.getName()) >= 0;
    }
}
