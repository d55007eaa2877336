/*
 * Holds the block items shown on a shop detail page and resets exposure tracking whenever those
 * items change. The constructor builds an SPM handler from the shop id, recommend id and origin.
 * It passes that handler and the inherited delegates manager to a processor that turns a page
 * response into blocks. refreshAdapterData hands the response to that processor, and the callback
 * replaces the items, records a template-load metric and notifies. Every notification in this
 * class goes through notifyDataSetChangedInner, so the handler's exposure list is cleared each
 * time.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.adapter;

import android.app.Activity;

import com.alipay.android.phone.wallet.o2ointl.dynamic.DetailPageDynamicProcessor;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopDetailSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor.O2oPerformanceTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.ShopDetailPageResponse;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.IntlDynamicProcessor;
import com.lorrezo.android.block.BlockSystemAdapter;
import com.lorrezo.android.block.IDelegateData;

import java.util.List;

public class ShopDetailDynamicAdapter extends BlockSystemAdapter<IDelegateData> {

    private ShopDetailSpmHandler mSpmHandler;

    private DetailPageDynamicProcessor mDynamicProcessor;

    public ShopDetailDynamicAdapter(Activity activity, String shopId, String recommendId, String from) {
        super();
        mSpmHandler = new ShopDetailSpmHandler(shopId, recommendId, from);
        // The processor shares the inherited delegates manager and the same SPM handler that
        // getSpmHandler returns.
        mDynamicProcessor = new DetailPageDynamicProcessor(activity, mSpmHandler, mDelegatesManager);
    }

    /// 清空delegate、解析器与列表数据
    public void clearAll() {
        // Unlike clearData, this also truncates the delegates and clears the processor, not just
        // the item list.
        mDelegatesManager.truncateDelegate();//此处清除delegate中数据
        mDynamicProcessor.clear();
        mItems.clear();
        notifyDataSetChangedInner();
    }

    public void clearData() {
        // Returns early so an already empty list neither clears the exposure list nor triggers a
        // redraw.
        if( mItems.isEmpty() )
            return;
        mItems.clear();
        notifyDataSetChangedInner();
    }

    public ShopDetailSpmHandler getSpmHandler() {
        return mSpmHandler;
    }

    public boolean isHasContent(){
        return !mItems.isEmpty();
    }

    public void notifyDataSetChangedInner() {
        // Runs before notifyDataSetChanged, so every data change starts with an empty exposure
        // list.
        mSpmHandler.clearExposureSpmList();
        notifyDataSetChanged();
    }

    public void refreshAdapterData(ShopDetailPageResponse detailData, final Runnable afterRefresh) {

        // A null response keeps the current items but still redraws, and afterRefresh is not run
        // in this case.
        if( detailData == null ) {
            notifyDataSetChangedInner();
            return;
        }

        mDynamicProcessor.parseBlocks(detailData, new IntlDynamicProcessor.BlockParseCallback() {
            @Override
            public void onParseFinished(boolean success, List<IDelegateData> blocks) {
                O2oPerformanceTrackHelper.newInstance("UC_Global_075", "detail_template_load")
                        .setParam1AsSiteId()
                        .addExtParam("result", success ? "success" : "failed")
                        .openPage();

                // If parsing fails or blocks is null, the list ends up empty rather than keeping
                // the old items.
                mItems.clear();
                if( blocks != null ) {
                    mItems.addAll(blocks);
                }
                notifyDataSetChangedInner();

                // Runs unconditionally after the redraw, so a caller passing a non-null response
                // must also pass a non-null afterRefresh.
                afterRefresh.run();
            }
        });
    }
}
