/*
 * Pages a plain list through a request. preProcessInWorker resets the page to 1 and reads the info
 * type and area from the block data, and loadMore sends one request at a time, adding area and
 * location when they are available. Each successful page is appended to the paging block.
 * mRpcLoading blocks overlapping requests and makes parseListInternal show a loading footer while
 * a request runs, and mHasMore stops further requests once the server reports no more pages.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.paging;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.AreaInfo;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl.CommonPagingDataProvider;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlCommonPagingRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlCommonPagingResponse;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.IntlTabAndListMixedBlock;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlLbsManager;

import java.util.List;

public class IntlPagingListStrategy extends IntlBasePagingStrategy {
    protected String mInfoType;
    protected AreaInfo mAreaInfo;
    protected int mPageIndex;
    /**
     * Starts true so that the first loadMore after setup sends a request.
     */
    protected boolean mHasMore = true;
    protected boolean mRpcLoading;

    protected CommonPagingDataProvider mPagingDataProvider;

    public IntlPagingListStrategy(Context context, IntlTabAndListMixedBlock pagingBlock) {
        super(context, pagingBlock);
        mPagingDataProvider = new CommonPagingDataProvider(mContext);
    }

    @Override
    public String getPagingBizType() {
        return mInfoType;
    }

    @Override
    public void loadMore() {
        // Does nothing while a request is in flight or after the last page, so repeated scroll
        // triggers send no duplicate requests.
        if (!mRpcLoading && mHasMore) {
            IntlCommonPagingRequest request = new IntlCommonPagingRequest();
            request.infoType = mInfoType;
            request.pageIndex = mPageIndex;
            if (mAreaInfo != null) {
                request.areaCode = mAreaInfo.areaCode;
                request.areaType = mAreaInfo.areaType;
            }
            O2oLBSLocation lbsLocation = O2oIntlLbsManager.getInstance().getValidLbsLocation();
            if (lbsLocation != null) {
                request.latitude = lbsLocation.getLatitude();
                request.longitude = lbsLocation.getLongitude();
            }

            // The flag is set before the request and cleared in both callbacks; the notify after
            // fetchFromRpc lets parseListInternal add the loading footer.
            mRpcLoading = true;
            mPagingDataProvider.fetchFromRpc(request, new DataProviderCallback<IntlCommonPagingResponse>() {
                @Override
                public void onSuccess(IntlCommonPagingResponse response) {
                    mRpcLoading = false;
                    // On a failed response the page index and mHasMore stay as they were, so the
                    // next loadMore asks for the same page again.
                    if (!response.success) {
                        showErrorToastIfEmpty(response.desc);
                    } else {
                        // The page index advances on every successful response, even one that
                        // carries no data.
                        mPageIndex++;
                        mHasMore = response.hasMore;
                        if (response.data != null && !response.data.isEmpty()) {
                            mPagingBlock.addItemList(response.data);
                        }
                    }
                    mPagingBlock.notifyPagingDataChanged();
                }

                @Override
                public void onFailure(O2oError error) {
                    mRpcLoading = false;
                    mPagingBlock.notifyPagingDataChanged();
                    // Only errors of type -1000 produce a toast; any other failure just refreshes
                    // the list.
                    if (error != null && error.errorType == -1000) {
                        // 只有这种错误透出来提示
                        showErrorToastIfEmpty(error.errorMessage);
                    }
                }
            });

            mPagingBlock.notifyPagingDataChanged();
        }
    }

    @Override
    public boolean parseListInternal(List itemDataList) {
        if (mRpcLoading) {
            mPagingBlock.addLoadingFootData(itemDataList);
        }
        // Always reports the list as complete; the only row added here is the loading footer while
        // a request runs.
        return true;
    }

    @Override
    public void preProcessInWorker(JSONObject blockData) {
        // Resets paging to the first page; mHasMore and mRpcLoading are left unchanged.
        mPageIndex = 1;
        mInfoType = blockData.getString(Attrs.infoType);
        mAreaInfo = (AreaInfo) blockData.get("_areaInfo");
    }

    private static class Attrs {
        public static final String itemList = "itemList";
        public static final String infoType = "infoType";
        public static final String paging = "paging";
    }
}
