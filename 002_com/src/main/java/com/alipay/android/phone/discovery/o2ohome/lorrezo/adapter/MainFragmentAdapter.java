/*
 * Holds the home page's flat list of delegate items and keeps it in step with a HomeBlockDealer,
 * which parses blocks into items and reports where each block starts. Full rebuilds
 * (notifyPosition, setAdapterData) refresh the cached tab-title index and the content flag.
 * Incremental methods then edit only the tail of the list: they append shop pages, swap trailing
 * load-more, loading or failure placeholders, and add a footer once no more data remains. On each
 * tab switch, the list position is saved per label in labelPositions so getScrollerPosition can
 * return the entry for the selected label. Worker-thread processing goes straight to the dealer.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block.PageBlock;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block.PageWithTabsBlock;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.LoadMoreData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.MerchantFailedData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageFooterData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsLoadingData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.DividerChecker;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MainPageData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.ScrollerPosition;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.BlockSystemAdapter;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.block.TemplateData;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentAdapter extends BlockSystemAdapter {
    /**
     * Built over the inherited delegate manager, so the dealer and the adapter work with the same
     * delegates.
     */
    private final HomeBlockDealer blockDealer;

    /**
     * Index in mItems of the tab-title item of PageWithTabsBlock, or a negative value when there
     * is none. Only notifyPosition and setAdapterData assign it.
     */
    private int pageTitlePosition = -1;
    /**
     * True when the last rebuild produced at least one item. clearAll resets it.
     */
    private boolean homePageHasContent = false;
    /**
     * One saved list position and offset per label id. setPageTabsSelectedTitle adds or updates
     * entries and getScrollerPosition reads them.
     */
    private ArrayList<ScrollerPosition> labelPositions;

    public MainFragmentAdapter(Activity context) {
        blockDealer = new HomeBlockDealer(context, mDelegatesManager);
        labelPositions = new ArrayList<>();
    }

    public IDelegateData getDataByPosition(int position) {
        // Out-of-range indexes return null instead of throwing.
        return position >= 0 && position < mItems.size() ? (IDelegateData) mItems.get(position) : null;
    }

    /**
     * 清空所有的mItems中的数据
     */
    public void clearAll() {
        // An empty list skips the dealer reset and the full refresh.
        if (!mItems.isEmpty()) {
            blockDealer.clear();
            mDelegatesManager.truncateDelegate();
            // Mist node data inside template items is cleared while the items are still reachable,
            // so the loop must run before mItems is emptied.
            for (IDelegateData data : (List<IDelegateData>) mItems) {
                if (data instanceof TemplateData && ((TemplateData) data).nodeInfo instanceof MistItem) {
                    ((MistItem) ((TemplateData) data).nodeInfo).clear();
                }
            }
            mItems.clear();
            notifyDataSetChanged();
            homePageHasContent = false;
        }
    }

    /**
     * 设置导航栏滑动的位置
     */
    public void setPageTabsTitleScrollX(int scrollX) {
        // This local copy holds the same value as the field.
        int pageTitlePosition = getPageTitlePosition();
        // The bounds check guards against a cached index that points past the list after tail
        // removals.
        if (pageTitlePosition >= 0 && pageTitlePosition < mItems.size()) {
            ((PageTabsTitleData) mItems.get(pageTitlePosition)).mScrollX = scrollX;
            notifyItemChanged(pageTitlePosition);
        }
    }

    /**
     * 重新设置所有数据，更新PageTabsTitle的位置和是否有数据的状态
     */
    public void notifyPosition(MainPageData data, List models) {
        // The whole list is replaced. This method calls no notify method itself, so the caller
        // refreshes the view.
        mItems.clear();
        mItems.addAll(blockDealer.parseSub(data, models));
        DividerChecker.filter(mItems, false);
        // The dealer gives a negative start index when the block is absent; isPageTabsBlockExist
        // relies on that.
        pageTitlePosition = blockDealer.getBlockStartPosition(PageWithTabsBlock.class.getName());
        homePageHasContent = mItems.size() > 0;
    }

    /**
     * 清除掉PageTabsTitle之后的所有数据
     */
    public void clearPageTabsItems() {
        // Trims the tail so the title becomes the last item. Example: 10 items with the title at 4
        // gives size 9 and 9 - 4 > 0, so items 9 down to 5 are removed, leaving 0 to 4. A title at
        // index 0 is never trimmed after.
        int size = mItems.size() - 1;
        int pageTitlePosition = getPageTitlePosition();
        if (pageTitlePosition > 0 && size - pageTitlePosition > 0) {
            while (mItems.size() - pageTitlePosition > 1) {
                mItems.remove(mItems.size() - 1);
            }
        }
    }

    /**
     * 获取pagesTitle的位置
     */
    public int getPageTitlePosition() {
        return pageTitlePosition;
    }

    /**
     * Reads the PageBlock start from the dealer on every call and does not use the cached
     * tab-title index.
     */
    public int getPageTitlePositionForLorrezo(){
        return blockDealer.getBlockStartPosition(PageBlock.class.getName());
    }

    /**
     * 是否有数据
     */
    public boolean isHomePageHasContent() {
        return homePageHasContent;
    }

    /**
     * 是否存在PageBlock
     */
    public boolean isPageBlockExist() {
        return blockDealer.getBlockStartPosition(PageBlock.class.getName()) >= 0;
    }

    /**
     * 是否存在PageTabsTitle
     */
    public boolean isPageTabsBlockExist() {
        return pageTitlePosition >= 0;
    }

    /**
     * 在最后追加LoadMore
     */
    public boolean changeLoadMoreItem(RecyclerView rv) {
        boolean ischange = false;
        if (!mItems.isEmpty()) {
            int position = mItems.size() - 1;
            // Load-more is appended only after real page or template content, never after a footer
            // or another placeholder. It is skipped while RecyclerView is computing layout,
            // because adapter notifications are not allowed then.
            if ((mItems.get(position) instanceof PageData || mItems.get(position) instanceof TemplateData) && !rv.isComputingLayout()) {
                ischange = true;
                mItems.add(new LoadMoreData());
                notifyItemInserted(position + 1);
            }
        }
        // True only when a load-more item was inserted and notified.
        return ischange;
    }

    /**
     * 清掉最后一个异常数据
     */
    public void cleanErrorItem() {
        if (!mItems.isEmpty()) {
            int position = mItems.size() - 1;
            Object lastItem = mItems.get(position);
            // Removes at most one trailing placeholder and does not notify the view.
            if (lastItem instanceof LoadMoreData || lastItem instanceof PageTabsLoadingData || lastItem instanceof MerchantFailedData) {
                mItems.remove(position);
            }
        }
    }

    public void onSwitchTabLoading() {
        if (!mItems.isEmpty()) {
            int position = mItems.size() - 1;
            // If a loading item is already last, nothing happens, so repeated calls do not stack
            // placeholders. Otherwise the tab's items are trimmed and the loading item is added
            // without a notify.
            if (!(mItems.get(position) instanceof PageTabsLoadingData)) {
                clearPageTabsItems();
                mItems.add(new PageTabsLoadingData());
            }
        }
    }

    /**
     * pageTabs 切换失败
     */
    public void onPageTabsSwitchFailed(String labelId, int code, String msg) {
        if (!mItems.isEmpty()) {
            int position = mItems.size() - 1;
            // A trailing load-more is removed. An existing failure item is updated only when the
            // label differs, so a repeated failure for the same label keeps the first message and
            // code.
            if (mItems.get(position) instanceof LoadMoreData) {
                mItems.remove(position);
                notifyItemRemoved(position);
            } else if (mItems.get(position) instanceof MerchantFailedData) {
                MerchantFailedData failedData = (MerchantFailedData) mItems.get(position);
                if (!TextUtils.equals(labelId, failedData.mLabelId)) {
                    failedData.mLabelId = labelId;
                    failedData.mMessage = msg;
                    failedData.errorCode = code;
                    notifyItemChanged(position);
                }
            } else if (mItems.get(position) instanceof PageTabsLoadingData) {
                MerchantFailedData failedData = new MerchantFailedData();
                failedData.mLabelId = labelId;
                failedData.mMessage = msg;
                failedData.errorCode = code;
                mItems.remove(position);
                mItems.add(failedData);
                notifyItemChanged(position);
            }
        }
    }

    /**
     * page 追加数据
     */
    public void appendPageItems(ShopAreaData response, List list) {
        // A trailing placeholder is dropped first so that new items follow real content.
        cleanErrorItem();
        if (response != null && response.labelShops != null) {
            PageBlock pageBlock = (PageBlock) getBlockByBlockName(PageBlock.class);
            if (pageBlock != null) {
                mItems.addAll(list);
                // The footer is added once, only when the server reports no more data and the last
                // item is not already a footer.
                if (!(mItems.get(mItems.size() - 1) instanceof PageFooterData) && !response.labelShops.hasMore) {
                    //addFooterButton
                    PageFooterData footerData = new PageFooterData(pageBlock.getUniqueKey(), pageBlock.getShareData());
                    footerData._fromHomePage = true;
                    mItems.add(footerData);
                }
            }
        }
    }

    /**
     * pageTabs 追加数据
     */
    public void appendPageTabsItems(ShopAreaData response) {
        cleanErrorItem();
        if (response != null && response.labelShops != null) {
            PageWithTabsBlock pageWithTabsBlock = (PageWithTabsBlock) getBlockByBlockName(PageWithTabsBlock.class);
            if (pageWithTabsBlock != null) {
                // A null shopDetails adds no items, but the footer check below still runs.
                if (response.labelShops.shopDetails != null) {
                    mItems.addAll(pageWithTabsBlock.addNewPageDelegate(response));
                }
                boolean hasMore = response.labelShops.hasMore;
                if (mItems.size() > 0) {
                    Object object = mItems.get(mItems.size() - 1);
                    if (!(object instanceof PageFooterData) && !hasMore) {
                        // The last page item is flagged as the last one before the footer goes
                        // after it.
                        if (object instanceof PageData) {
                            ((PageData) object).obj.put("_last_one", true);
                        }
                        //addFooterButton
                        PageFooterData footerData = new PageFooterData(pageWithTabsBlock.getUniqueKey(), pageWithTabsBlock.getShareData());
                        footerData._fromHomePage = true;
                        mItems.add(footerData);
                    }
                }
            }
        }
    }

    /**
     * 获取PageTabsTitle的数据
     */
    public PageTabsTitleData getPageTabsTitleData() {
        PageTabsTitleData pageTabsTitleData = null;
        int pageTitlePosition = getPageTitlePosition();
        // Unlike the other bounds checks, index 0 counts as no title here.
        if (pageTitlePosition > 0 && pageTitlePosition < mItems.size()) {
            pageTabsTitleData = (PageTabsTitleData) mItems.get(pageTitlePosition);
        }
        return pageTabsTitleData;
    }

    /**
     * Returns the saved entry for the currently selected label, or null when there is no title
     * item or nothing has been saved for that label.
     */
    public ScrollerPosition getScrollerPosition() {
        PageTabsTitleData pageTabsTitleData = getPageTabsTitleData();
        if (pageTabsTitleData != null) {
            for (ScrollerPosition postion : labelPositions) {
                if (TextUtils.equals(postion.mLabelId, pageTabsTitleData.mLabelId)) {
                    return postion;
                }
            }
        }
        return null;
    }

    /**
     * Stores the given position and offset under the label that is being left, then selects the
     * new label. Example: with A selected, a call with label B, position 12 and offset -30 saves A
     * as {12, -30}, and the title then shows B. A call with the same label does nothing.
     */
    public void setPageTabsSelectedTitle(String mLabelId, int position, int offset) {
        PageTabsTitleData pageTabsTitleData = getPageTabsTitleData();
        if (pageTabsTitleData == null || TextUtils.equals(pageTabsTitleData.mLabelId, mLabelId)) {
            return;
        }
        String oldSelectId = pageTabsTitleData.mLabelId;
        boolean isExit = false;
        for (ScrollerPosition scrollerPosition : labelPositions) {
            if (TextUtils.equals(oldSelectId, scrollerPosition.mLabelId)) {
                scrollerPosition.mPosition = position;
                scrollerPosition.mOffset = offset;
                isExit = true;
                break;
            }
        }
        if (!isExit) {
            ScrollerPosition scrollPostion = new ScrollerPosition();
            scrollPostion.mLabelId = oldSelectId;
            scrollPostion.mPosition = position;
            scrollPostion.mOffset = offset;
            labelPositions.add(scrollPostion);
        }
        pageTabsTitleData.mLabelId = mLabelId;
    }

    /**
     * 删除指定位置的数据
     * */
    public void removeItem(int position){
        // Positions at or beyond the end of the list are ignored.
        if (mItems.size() > position){
            mItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setAdapterData(AbstractBlock block) {
        // A null block means a full reset: saved positions and items are cleared, then parsing
        // starts at 0. A non-null block is parsed and appended after the current items.
        if (null == block) {
            labelPositions.clear();
            mItems.clear();
        }
        mItems.addAll(this.blockDealer.parseInUI(block, mItems.size()));
        DividerChecker.filter(mItems, block != null);
        // The title index is recomputed only on a reset or a tab block. Appending any other block
        // sets it to -1, so the tab-title helpers then treat the title as absent.
        if (block == null || block instanceof PageWithTabsBlock) {
            this.pageTitlePosition = this.blockDealer.getBlockStartPosition(PageWithTabsBlock.class.getName());
        } else {
            this.pageTitlePosition = -1;
        }
        O2OLog.getInstance().debug("MIST-Home", String.format("mPageTitlePosition = %s, mItems.size = %s", this.pageTitlePosition, this.mItems.size()));
        this.homePageHasContent = this.mItems.size() > 0;
    }

    public Object getBlockByBlockName(Class classType) {
        Object block = this.blockDealer.getBlockByBlockName(classType.getName());
        // The dealer's block is returned only if it is an instance of classType, so the casts
        // callers make cannot fail. Otherwise the result is null.
        return (block == null || !classType.isAssignableFrom(block.getClass())) ? null : block;
    }

    public ShopAreaData getPageData() {
        PageBlock pageBlock = (PageBlock) getBlockByBlockName(PageBlock.class);
        return pageBlock != null ? pageBlock.getData() : null;
    }

    public ShopAreaData getPageWithTabsData() {
        PageWithTabsBlock pageBlock = (PageWithTabsBlock) getBlockByBlockName(PageWithTabsBlock.class);
        return pageBlock != null ? pageBlock.getData() : null;
    }

    public void initProcessInWorker(MainPageData mainPageData, HomeBlockDealer.PartialOperation operation) {
        // Forwards to the dealer unchanged; nothing in the adapter's list is changed here.
        blockDealer.initProcessInWorker(mainPageData, operation);
    }

    public void doProcessInWorker(MainPageData mainPageData, Runnable runnable) {
        blockDealer.doProcessInWorker(mainPageData, runnable);
    }

    //把所有页数切换的选项位置删除掉
    public void clearLabelPosition(){
        // Only the saved label positions are cleared; the item list is left as it is.
        labelPositions.clear();
    }
}
