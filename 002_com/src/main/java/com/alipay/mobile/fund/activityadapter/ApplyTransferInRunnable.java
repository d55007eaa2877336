/*
 * Builds the transfer-in application request and sends it through the RPC proxy, returning the
 * proxy's result to the RPC framework that calls execute. The amount and extra info come from the
 * params array. An optional single coupon, set at construction, is attached as a one-element list.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundTransferInManager;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.Coupon;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundApplyTransferInReq;

import java.util.ArrayList;
import java.util.Map;

/**
 * Description   用来发送到服务器的请求的执行器
 *
 */
final class ApplyTransferInRunnable implements RpcRunnable {

    public Coupon coupon;

    /**
     * With no coupon, the request is sent without a coupon list.
     */
    public ApplyTransferInRunnable(){}

    public ApplyTransferInRunnable(Coupon coupon) {
        this.coupon = coupon;
    }

    /**
     * 把所有出入的对象转化为一个新的请求对象
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object execute(Object[] params) {

        // params must hold at least two entries: index 0 is the amount as a String, and index 1 is
        // a String-to-String map. Other types fail the casts below.
        FundApplyTransferInReq req = new FundApplyTransferInReq();

        // 转入金额
        req.amount = (String) params[0];

        req.extInfo = (Map<String, String>) params[1];

        if (coupon != null) {
            req.couponList = new ArrayList<Coupon>();
            req.couponList.add(coupon);
        }

        // 获取请求管理器的rpc代理
        FundTransferInManager mfundTransferInAndOutQueryMgr = (FundTransferInManager) MicroServiceUtil
                .getRpcProxy(FundTransferInManager.class);

        return mfundTransferInAndOutQueryMgr.fundApplyTransferIn(req);

    }
}
