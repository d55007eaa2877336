/*
 * Connects the trade record list to a refresh-and-load-more controller. exec queries one page of
 * bills for a record type, and the inherited rpcResult then holds the response. The getters give
 * the controller its list, paging and result view. onFinishInUi hides the loading layout, sets the
 * type's status to "false", and updates the empty tip only when the response matches the record
 * type now selected.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.fund.util.RecordTypeEnum;
import com.alipay.mobile.wealth.common.component.RefreshAndLoadMoreViewController;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundBillQueryResult;

import java.util.List;

final class FundTradeRecordRpcWrapper extends RefreshAndLoadMoreViewController.RpcWrapper<FundBillQueryResult> {
    final FundTradeRecordActivity activity;

    FundTradeRecordRpcWrapper(FundTradeRecordActivity fundTradeRecordActivity, RefreshAndLoadMoreViewController refreshAndLoadMoreViewController) {
        super(refreshAndLoadMoreViewController);
        this.activity = fundTradeRecordActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final boolean isBizSuccess() {
        // success false still counts as business success when resultCode is 1601 or 1693. A null
        // rpcResult is never a success.
        return this.rpcResult != null && (this.rpcResult.success || StringUtils.equals("1601", this.rpcResult.resultCode) || StringUtils.equals("1693", this.rpcResult.resultCode));
    }

    public final FundBillQueryResult exec(int offset, Object... args) {
        // args[0] must be a RecordTypeEnum; its code picks the bill type queried at this offset.
        RecordTypeEnum type = (RecordTypeEnum) args[0];
        return this.activity.transferAdapter.queryFundBill2(offset, type.code);
    }

    public final void onFinishInUi(FundBillQueryResult data, int actionType, Object... paramsObjs) {
        boolean hasResultView = false;
        FundBillQueryResult result = data;
        this.activity.loadingLayout.setVisibility(View.GONE);
        RecordTypeEnum type = (RecordTypeEnum) paramsObjs[0];
        FundTradeRecordActivity fundTradeRecordActivity = this.activity;
        // The status is updated for the queried type even when the response is stale or null.
        fundTradeRecordActivity.updateTypeStatus(type, "false");
        // A response for a type other than the current recordType is ignored, so changing type
        // during a query does not overwrite the tip.
        if (type == this.activity.recordType && result != null) {
            String resultView = null;
            // resultView is shown for code 1601 on any type, and for 1693 only while viewing
            // FREEZE. Otherwise showEmptyTip gets null. Example: code 1693 while viewing PURCHASE
            // gives hasResultView false, so null is passed.
            if (StringUtils.equals("1601", this.rpcResult.resultCode) || (StringUtils.equals("1693", this.rpcResult.resultCode) && this.activity.recordType == RecordTypeEnum.FREEZE)) {
                hasResultView = true;
            }
            if (hasResultView) {
                resultView = this.rpcResult.resultView;
            }
            fundTradeRecordActivity.showEmptyTip(resultView);
        }
    }

    /**
     * This and the three getters below read rpcResult directly and assume a response has already
     * been stored.
     */
    protected final String getResultView() {
        return this.rpcResult.resultView;
    }

    protected final List<?> getListData() {
        return this.rpcResult.fundTradeRecordList;
    }

    protected final int getCurrentPage() {
        return this.rpcResult.currentPage;
    }

    protected final int getTotalPage() {
        return this.rpcResult.totalPage;
    }
}
