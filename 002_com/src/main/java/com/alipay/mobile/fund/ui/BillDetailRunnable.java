/*
 * RPC task that queries one fund bill's detail: it copies three strings from its argument array
 * into a FundQueryBillDetailReq and returns what FundBillDetailManager.queryFundBillDetail gives
 * back.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundBillDetailManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundQueryBillDetailReq;

final class BillDetailRunnable
    implements RpcRunnable {

    private BillDetailRunnable() {
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    BillDetailRunnable(byte byte0) {
        this();
    }

    public final Object execute(Object aobj[]) {
        FundBillDetailManager fundbilldetailmanager = (FundBillDetailManager)RpcUtil.getRpcProxy(FundBillDetailManager.class);
        FundQueryBillDetailReq fundquerybilldetailreq = new FundQueryBillDetailReq();
        // execute needs at least three String arguments in the order bill number, filter
        // condition, sub-transaction code; fewer throw ArrayIndexOutOfBoundsException.
        fundquerybilldetailreq.billNo = (String)aobj[0];
        fundquerybilldetailreq.filterCodition = (String)aobj[1];
        fundquerybilldetailreq.subTransCode = (String)aobj[2];
        return fundbilldetailmanager.queryFundBillDetail(fundquerybilldetailreq);
    }
}
