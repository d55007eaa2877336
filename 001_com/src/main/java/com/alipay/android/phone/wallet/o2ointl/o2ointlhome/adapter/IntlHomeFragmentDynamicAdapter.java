/*
 * Keeps the home page's list of display items and redraws it when the items change.
 * refreshAdapterData passes a response to the home processor, which parses it into blocks. Its
 * callback logs a load event and hands the parsed list to the caller's listener. This method does
 * not put the list into the adapter; updateAdapterData does that. The processor shares the
 * adapter's inherited delegates manager, so clearAll resets both. Every change to the items goes
 * through notifyDataSetChangedInner.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.adapter;

import android.app.Activity;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor.O2oPerformanceTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.HomePageResponse;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.IntlDynamicProcessor;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.HomePageDynamicProcessor;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.BehaviourBuilder;
import com.lorrezo.android.block.BlockSystemAdapter;
import com.lorrezo.android.block.IDelegateData;

import java.util.List;

public class IntlHomeFragmentDynamicAdapter extends BlockSystemAdapter<IDelegateData> {
    private HomePageDynamicProcessor mDynamicProcessor;

    public IntlHomeFragmentDynamicAdapter(Activity activity) {
        // The processor gets the inherited delegates manager, so this adapter and its processor
        // work on the same delegates.
        mDynamicProcessor = new HomePageDynamicProcessor(activity, mDelegatesManager);
    }

    public void clearAll() {
        // Unlike clearData, this runs even when there are no items, and it also drops the
        // delegates and the processor's state.
        mDelegatesManager.truncateDelegate();
        mDynamicProcessor.clear();
        mItems.clear();
        notifyDataSetChangedInner();
    }

    public void clearData() {
        // An empty adapter returns early, so no redraw happens and the exposure list is not
        // cleared.
        if (mItems == null || mItems.isEmpty()) {
            return;
        }
        mItems.clear();
        notifyDataSetChangedInner();
    }

    public boolean isHasContent() {
        if (!mItems.isEmpty()) {
            return true;
        }
        return false;
    }

    public void notifyDataSetChangedInner() {
        // The exposure SPM list is cleared before each redraw, so it starts fresh for the new set
        // of items.
        BehaviourBuilder.getSpmHandler().clearExposureSpmList();
        notifyDataSetChanged();
    }

    public void refreshAdapterData(HomePageResponse homePageResponse,boolean isCache,final ParseBlockListener listener) {
        // A null response returns here and the listener is never called.
        if (homePageResponse == null) {
            return;
        }
        mDynamicProcessor.parseBlocks(homePageResponse, new IntlDynamicProcessor.BlockParseCallback() {
            @Override
            public void onParseFinished(boolean isSuccess, List<IDelegateData> displayModel) {
                // The isCache value logged here comes from isHasContent when the callback runs,
                // not from the isCache argument. It shows whether older items are still on screen,
                // since this parse's items have not been added yet.
                O2oPerformanceTrackHelper.newInstance("UC_Global_071", "home_template_load")
                        .setParam1AsSiteId()
                        .addExtParam("result", isSuccess ? "success" : "failed")
                        .addExtParam("isCache", isHasContent())//是否已有内容
                        .openPage();
                // The listener must be non-null. The parsed list is only passed on, and the caller
                // must hand it to updateAdapterData to show it.
                listener.onFinished(isCache, displayModel);
            }
        });
    }

    public void updateAdapterData(List<IDelegateData> displayModel) {
        // The new list replaces the old items. A null or empty list leaves the adapter empty but
        // still triggers a redraw.
        mItems.clear();
        if (displayModel != null && !displayModel.isEmpty()) {
            mItems.addAll(displayModel);
        }
        notifyDataSetChangedInner();
    }

    public interface ParseBlockListener {
        void onFinished(boolean isCache, List<IDelegateData> displayModel);
    }

}
