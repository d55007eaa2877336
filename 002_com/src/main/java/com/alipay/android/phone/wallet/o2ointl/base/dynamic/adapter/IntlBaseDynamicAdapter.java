/*
 * Turns parsed dynamic blocks into the list rows held in mItems and keeps paging state in step
 * with them. Full refreshes go from refreshAdapterData through the processor's parse callback and
 * end in notifyDataSetChangedInner, which recomputes the last paging block and its reposition
 * target before rebinding. A paging block reports new content through notifyPagingDataSetChanged,
 * which re-parses from that block's index on the main thread and may scroll the view back to the
 * tab. mDynamicProcessor must be assigned before any refresh or clear, and the constructor
 * registers this adapter and its SPM handler in mInterfaceManager so blocks can look them up.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.IntlTabAndListMixedBlock;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.PagingBlockSupporter;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.PagingBlockStartMockData;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.processor.IntlBlockSystem;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.processor.IntlDynamicProcessor;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.interfaces.PagingBlockSupportInterface;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlUtils;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicDetailReponse;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.BlockFactory;
import com.lorrezo.android.block.BlockSystemAdapter;
import com.lorrezo.android.block.IDelegateData;

import java.util.Iterator;
import java.util.List;

public abstract class IntlBaseDynamicAdapter extends BlockSystemAdapter implements PagingBlockSupportInterface
{
    /**
     * Must be set before clearAll, refreshAdapterData or notifyDataSetChangedInner, which
     * dereference it without a check.
     */
    public IntlDynamicProcessor mDynamicProcessor;

    public IntlSpmHandler mSpmHandler;

    // 列表中最后一个分页块;
    protected PagingBlockSupporter mLastPagingBlockSupporter;

    // 需要重新定位到的分页块内容位置;
    protected int mLastPagingPosition = -1;

    public DynamicInterfaceManager mInterfaceManager = new DynamicInterfaceManager();

    /**
     * Bound to the main looper so posted paging updates change mItems and the view on the UI
     * thread.
     */
    protected Handler mUIHandler = new Handler(Looper.getMainLooper());

    protected RecyclerViewHandler mRecyclerViewHandler;

    protected OnDataChangedListener mOnDataChangedListener;

    public DynamicInterfaceManager getInterfaceManager()
    {
        return mInterfaceManager;
    }

    public IntlBaseDynamicAdapter()
    {
        // createSpmHandler runs from this constructor, so an override executes before the
        // subclass's own field initializers; a null handler is not registered.
        mSpmHandler = createSpmHandler();
        mInterfaceManager.addInterface(IntlSpmHandler.class, mSpmHandler);
        mInterfaceManager.addInterface(PagingBlockSupportInterface.class, this);
    }

    protected IntlSpmHandler createSpmHandler()
    {
        return new IntlSpmHandler();
    }

    // 列表是否有内容
    public boolean isHasContent()
    {
        return !mItems.isEmpty();
    }

    public void clearAll()
    {
        // Also truncates delegates and clears the processor's parsed state, not only the rows.
        mDelegatesManager.truncateDelegate();
        mDynamicProcessor.clear();
        mItems.clear();
        notifyDataSetChangedInner();
    }

    public void clearData()
    {
        // Skips the notify when already empty, so no rebind or listener callback happens.
        if (!mItems.isEmpty())
        {
            mItems.clear();
            notifyDataSetChangedInner();
        }
    }

    // 根据最后一个 block 确定是否可以继续分页加载，以及需要重新定位的位置。
    protected void resolveCanPagingLoadMore()
    {
        // totalListCount sums every block's rows and endingDataCount keeps the last block's count,
        // so toComparePosition is the flattened index where the last block starts; e.g. sizes 3,
        // 5, 2 give 10 - 2 = 8.
        BlockFactory blockFactory = mDynamicProcessor.getBlockSystem().getBlockFactory();
        Iterator iterator = blockFactory.getBlockDataIterator();
        BlockFactory.BlockData lastData = null;
        int endingDataCount = 0;
        int totalListCount = 0;
        while (iterator.hasNext())
        {
            BlockFactory.BlockData data = (BlockFactory.BlockData) iterator.next();
            List delegateData = data.getDelegateData();
            endingDataCount = delegateData.size();
            totalListCount += delegateData.size();
            lastData = data;
        }
        int toComparePosition = totalListCount - endingDataCount;

        // Reset first so a list whose last block is not a paging block leaves no stale supporter
        // or target.
        mLastPagingPosition = -1;
        mLastPagingBlockSupporter = null;

        if (lastData != null && !lastData.getDelegateData().isEmpty())
        {
            // A paging block is recognised by a PagingBlockStartMockData as the first row of the
            // last block.
            IDelegateData delegateData = (IDelegateData) lastData.getDelegateData().get(0);
            if (delegateData instanceof PagingBlockStartMockData)
            {
                mLastPagingBlockSupporter = (((PagingBlockStartMockData) delegateData).mPagingBlockSupporter);
                // 目前只有限定的两种情况才需要重新定位到上次翻页block的页面。
                if (mLastPagingBlockSupporter instanceof IntlTabAndListMixedBlock)
                {
                    IntlTabAndListMixedBlock tabBlock = (IntlTabAndListMixedBlock) mLastPagingBlockSupporter;
                    if (tabBlock.isTabBlock() || tabBlock.isMenuBlock())
                    {
                        // One past the last block's first row plus the supporter's own offset;
                        // with start 8 and offset 2 the target is 11.
                        mLastPagingPosition = toComparePosition + 1;
                        //偏移量设置
                        mLastPagingPosition += mLastPagingBlockSupporter.getListContentBeginOffset();
                    }
                }
            }
        }
    }

    public void notifyDataSetChangedInner()
    {
        if (mSpmHandler != null)
        {
            mSpmHandler.clearExposureKeyList();
        }
        // Recomputed before notifying so canPagingLoadMore and getLastPagingPosition already
        // reflect the new rows when the view or listener reacts.
        resolveCanPagingLoadMore();
        notifyDataSetChanged();

        if (null != mOnDataChangedListener)
        {
            mOnDataChangedListener.onDataSetChangedWithReset();
        }
    }

    @Override
    public boolean canPagingLoadMore()
    {
        // True only when the list ends in a paging block that still supports paging.
        if (mLastPagingBlockSupporter != null && mLastPagingBlockSupporter.isSupportPaging())
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void notifyPagingDataSetChanged(final PagingBlockSupporter supporter)
    {
        // Posted to the main looper, so a caller on any thread gets the list changed on the UI
        // thread.
        mUIHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // 开始 notify;
                int position = getPagingBlockPosition(supporter);
                BlockFactory blockFactory = mDynamicProcessor.getBlockSystem().getBlockFactory();
                Iterator iterator = blockFactory.getBlockDataIterator();
                // Counts blocks, not rows, because getPagingBlockPosition returns a block index.
                int count = 0;
                while (iterator.hasNext())
                {
                    iterator.next();
                    count++;
                }
                if (position >= 0 && position < count)
                {
                    IntlBlockSystem blockSystem = mDynamicProcessor.getBlockSystem();
                    List listTmp = null;
                    try
                    {
                        // Re-parses from this block index and replaces mItems; on failure mItems
                        // is kept and the notify below still runs.
                        listTmp = blockSystem.parseByPositionInUI(position, false);
                        mItems = listTmp;
                    }
                    catch (Exception ex)
                    {
                        // 解析失败，只记录日志;
                        LogCatLog.e("IntlBaseDynamicAdapter", ex);
                    }
                }
                else
                {
                    // 位置信息错误，直接不进行任何处理。
                    return;
                }
                // notify data change
                resolveCanPagingLoadMore();
                // Plain notify: exposure keys are not cleared and OnDataChangedListener is not
                // called on this path.
                notifyDataSetChanged();
                if (supporter.isSupportPaging())
                {
                    if (supporter instanceof IntlTabAndListMixedBlock)
                    {
                        IntlTabAndListMixedBlock tabBlock = (IntlTabAndListMixedBlock) supporter;
                        // Only a tab block that is not fetching more of its own content is
                        // scrolled back to the target from resolveCanPagingLoadMore.
                        if (tabBlock.isTabBlock() && !tabBlock.isTabBlockLoadMoreFetch())
                        {
                            // Captured now so the delayed call uses this target even if a later
                            // refresh recomputes mLastPagingPosition; the position is set
                            // immediately and again after 200 ms.
                            final int finalPosition = mLastPagingPosition;
                            setRecyclerPosition(finalPosition);

                            mUIHandler.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    setRecyclerPosition(finalPosition);
                                }
                            }, 200);
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns the index of the block whose name matches and whose first row is the same start mock
     * object (identity, not equals), or -1 when none does.
     */
    public int getPagingBlockPosition(PagingBlockSupporter supporter)
    {
        int position = -1;
        String blockName = supporter.getPagingBlockName();
        PagingBlockStartMockData startMockData = supporter.getStartMockData();
        BlockFactory blockFactory = mDynamicProcessor.getBlockSystem().getBlockFactory();
        Iterator iterator = blockFactory.getBlockDataIterator();
        int count = 0;
        while (iterator.hasNext())
        {
            BlockFactory.BlockData data = (BlockFactory.BlockData) iterator.next();
            List delegateData = data.getDelegateData();
            if (TextUtils.equals(data.getBlockName(), blockName)
                        && !delegateData.isEmpty())
            {
                if (delegateData.get(0) == startMockData)
                {
                    return count;
                }
            }
            count++;
        }

        return position;
    }

    public void refreshAdapterData(DynamicDetailReponse reponse, final OnFinishedListener listener)
    {
        // No partial listener is needed because partial callbacks are ignored when fromCache is
        // false.
        refreshAdapterData(reponse, false, null, listener);
    }

    public void refreshCachedAdapterData(DynamicDetailReponse reponse, OnnPartialBlockParsedListener partialListener, final OnFinishedListener listener)
    {
        refreshAdapterData(reponse, true, partialListener, listener);
    }

    public void refreshAdapterData(DynamicDetailReponse reponse, final boolean fromCache, final OnnPartialBlockParsedListener partialBlockParsedListener, final OnFinishedListener listener)
    {
        // A null response empties the list through the inner notify, which also resets paging
        // state.
        if (reponse == null)
        {
            mItems.clear();
            notifyDataSetChangedInner();
        }
        else
        {//布局描述不为空时，需解析布局
            mDynamicProcessor.parseBlocks(reponse, fromCache, new IntlDynamicProcessor.BlockParseCallback()
            {
                @Override
                public void onParseFinished(boolean result, List blocks)
                {
                    // Cached parses already appended rows block by block in onParsePartialBlock,
                    // so only a non-cached parse replaces the list; listener is called in both
                    // cases and must not be null.
                    if (!fromCache)
                    {
                        //非缓存时使用
                        onParseBlocksFinished(result, blocks);
                    }
                    listener.onFinished();
                }

                @Override
                public void onParsePartialBlock(AbstractBlock partialBlock)
                {
                    //如果是从缓存中加载，则每解析一个block都会执行本方法,以一边解析，一边显示;
                    if (fromCache)
                    {
                        // Passes the current row count as the start offset so each block's rows
                        // follow those already shown; partialBlockParsedListener must be non-null
                        // here, and paging state is not recomputed on this path.
                        List blockDatas = mDynamicProcessor.parseInUI(partialBlock, mItems.size());
                        mItems.addAll(blockDatas);
                        notifyDataSetChanged();
                        partialBlockParsedListener.onPartialBlockParsed();
                    }
                }
            });
        }
    }

    /**
     * 用解析结果替换列表数据并刷新。
     */
    public void onParseBlocksFinished(boolean result, List blocks)
    {
        // The result flag is ignored; a null block list leaves the adapter empty.
        mItems.clear();
        if (blocks != null)
        {
            mItems.addAll(blocks);
        }
        notifyDataSetChangedInner();
    }

    public int getScreenTabBlankPageHeight()
    {
        Context mContext = LauncherApplicationAgent.getInstance().getApplicationContext();
        Resources resources = mContext.getResources();
        // Screen height minus tab bar, title bar and status bar heights; e.g. 1920 - 150 - 144 -
        // 72 = 1554 pixels.
        return CommonUtils.getScreenHeight() -
                    resources.getDimensionPixelSize(R.dimen.common_tab_height) -
                    resources.getDimensionPixelSize(R.dimen.default_title_bar_height) -
                    IntlUtils.getStatusBarHeight();
    }

    public IntlSpmHandler getSpmHandler()
    {
        return mSpmHandler;
    }

    public void setDataChangedListener(OnDataChangedListener listener)
    {
        mOnDataChangedListener = listener;
    }

    private void setRecyclerPosition(int position)
    {
        if (mRecyclerViewHandler != null)
        {
            // Ignores -1 and any target at or past the item count, and does nothing with no
            // handler attached.
            if (position >= 0 && position < getItemCount())
            {
                mRecyclerViewHandler.setCurrentPosition(position);
            }
        }
    }

    public void setRecyclerViewHandler(RecyclerViewHandler l)
    {
        mRecyclerViewHandler = l;
    }

    public int getCurrentPosition()
    {
        if (mRecyclerViewHandler != null)
        {
            return mRecyclerViewHandler.getCurrentPosition();
        }

        // Falls back to 0 when no view handler is attached.
        return 0;
    }

    public interface OnFinishedListener
    {
        void onFinished();
    }

    public interface OnnPartialBlockParsedListener
    {
        void onPartialBlockParsed();
    }

    /**
     * Lets the adapter read and set the visible position without holding the view itself.
     */
    public interface RecyclerViewHandler
    {
        int getCurrentPosition();

        void setCurrentPosition(int index);
    }

    public int getLastPagingPosition()
    {
        return mLastPagingPosition;
    }

    public PagingBlockSupporter getLastPagingBlockSupporter()
    {
        return mLastPagingBlockSupporter;
    }

    public interface OnDataChangedListener
    {
        void onDataSetChangedWithReset();
    }
}
