/*
 * Callback the card picker uses to fetch cards and report the choice back to the transfer-out
 * fragment. getCards makes a synchronous RPC and fills the fragment's queryResult, cardList and
 * bankCardsPb from that one response. onCardSelected logs the pick, records the card in static
 * fields and passes it to handleCardSelected with the stored queryResult.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.fund.biz.impl.FundSelectCardCallBack;
import com.alipay.mobile.fund.util.PBUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.pb2.FundTransferOutV993ManagerPB;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundApplyTransferOutReqPB;

import java.util.List;

final class FundSelectCardCallbackImpl
  implements FundSelectCardCallBack
{
  final FundTransferOutToCardFragment fragment;

  FundSelectCardCallbackImpl(FundTransferOutToCardFragment paramFundTransferOutToCardFragment)
  {
    this.fragment = paramFundTransferOutToCardFragment;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public final List getCards()
  {
    FundTransferOutV993ManagerPB localFundTransferOutV993ManagerPB = (FundTransferOutV993ManagerPB)((RpcService)MicroServiceUtil.getMicroService(RpcService.class)).getPBRpcProxy(FundTransferOutV993ManagerPB.class);
    FundApplyTransferOutReqPB localFundApplyTransferOutReqPB = new FundApplyTransferOutReqPB();
    // queryResult is replaced before the list is parsed, so handleCardSelected later receives the
    // same response the listed cards came from.
    this.fragment.queryResult = localFundTransferOutV993ManagerPB.fundApplyTransferOutV993(localFundApplyTransferOutReqPB);
    this.fragment.cardList = PBUtil.parseList(this.fragment.queryResult.bankCards);
    this.fragment.bankCardsPb = this.fragment.queryResult.bankCards;
    return this.fragment.cardList;
  }

  public final void onCardSelected(String paramString1, String paramString2)
  {
    AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", "balanceBaoSellToCard", "selectCardView", "finishIcon");
    // These fields are static, so the choice is shared by every instance of the fragment and
    // outlives this one.
    FundTransferOutToCardFragment.selectedCardNo = paramString1;
    FundTransferOutToCardFragment.selectedCardChannel = paramString2;
    this.fragment.handleCardSelected(paramString1, paramString2, this.fragment.queryResult);
  }
}
