/*
 * Declares the client calls for creating, listing, ranking, tipping, closing and deleting lot pays
 * and their bills, each taking one request object and returning one response object. Five calls
 * share CommonSetPayResp as a plain outcome result, while createLotPay and getLotPayUsers both
 * return CreateLotPayResp.
 */
package com.alipay.mobileprod.biz.group.lotpay.rpc;

import com.alipay.mobileprod.biz.group.lotpay.rep.BaseReq;
import com.alipay.mobileprod.biz.group.lotpay.rep.CloseLotPayBillReq;
import com.alipay.mobileprod.biz.group.lotpay.rep.CreateLotPayBillReq;
import com.alipay.mobileprod.biz.group.lotpay.rep.CreateLotPayReq;
import com.alipay.mobileprod.biz.group.lotpay.res.CommonSetPayResp;
import com.alipay.mobileprod.biz.group.lotpay.res.CreateLotPayBillResp;
import com.alipay.mobileprod.biz.group.lotpay.res.CreateLotPayResp;
import com.alipay.mobileprod.biz.group.lotpay.res.LotPayRankResp;
import com.alipay.mobileprod.biz.group.lotpay.res.LotPayResultResp;

public abstract interface LotPayService
{
  public abstract CommonSetPayResp addLotPay(CreateLotPayReq paramCreateLotPayReq);

  public abstract CommonSetPayResp closeLotPay(BaseReq paramBaseReq);

  public abstract CreateLotPayResp getLotPayUsers(BaseReq paramBaseReq);

  public abstract CommonSetPayResp groupTip(CreateLotPayReq paramCreateLotPayReq);

  public abstract LotPayRankResp lotPayRank(BaseReq paramBaseReq);

  public abstract CreateLotPayResp createLotPay(CreateLotPayReq paramCreateLotPayReq);

  public abstract CommonSetPayResp delLotPay(CreateLotPayReq paramCreateLotPayReq);

  public abstract CreateLotPayBillResp createLotPayBill(CreateLotPayBillReq paramCreateLotPayBillReq);

  /**
   * closeLotPayBill and getLotPayResult take the same CloseLotPayBillReq, so one request shape
   * serves both closing a bill and querying its result.
   */
  public abstract CommonSetPayResp closeLotPayBill(CloseLotPayBillReq paramCloseLotPayBillReq);

  public abstract LotPayResultResp getLotPayResult(CloseLotPayBillReq paramCloseLotPayBillReq);
}
