/*
 * Supplies and receives bank cards for the withdraw card picker. getCards makes a synchronous
 * protobuf RPC to apply for a transfer-out, stores the response and both card lists on the
 * fragment and returns the converted cards. onCardSelected logs the click, records the choice in
 * the fragment's static fields and passes the fragment's applyResult, which getCards sets, to
 * handleApplyResult.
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
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;

import java.util.List;

/**
 * The callback for withdraw
 */
final class CardSelectCallback implements FundSelectCardCallBack {
	final FundTransferOutToCardFragment fragment;

	CardSelectCallback(FundTransferOutToCardFragment fragment) {
		this.fragment = fragment;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final <T extends BaseBankCard> List<T> getCards() {
		FundTransferOutV993ManagerPB fundTransferOutPBRpc = ((RpcService) MicroServiceUtil
				.getMicroService(RpcService.class)).getPBRpcProxy(
						FundTransferOutV993ManagerPB.class);
		FundApplyTransferOutReqPB requestParam = new FundApplyTransferOutReqPB();
		// The request is sent with no fields set; the response stays in applyResult so
		// onCardSelected can reuse it without a second call.
		fragment.applyResult = fundTransferOutPBRpc
				.fundApplyTransferOutV993(requestParam);
		fragment.bankCards = PBUtil.parseBankCards(fragment.applyResult.bankCards);
		fragment.bankCardList = fragment.applyResult.bankCards;
		// bankCardList keeps the raw protobuf cards while bankCards holds the PBUtil-converted
		// ones; the raw List cast lets the same list serve the caller's element type T.
		return (List) fragment.bankCards;
	}

	@Override
	public final void onCardSelected(String bankCardNo, String resourceChannel) {
		AlipayLogAgent.writeLog(
				AlipayApplication.getInstance().getApplicationContext(),
				BehaviourIdEnum.CLICKED, "20000032",
				"balanceBaoSellToCard", "selectCardView", "finishIcon");
		FundTransferOutToCardFragment.lastCardNo = bankCardNo;
		FundTransferOutToCardFragment.lastSourceChannel = resourceChannel;
		fragment.handleApplyResult(bankCardNo, resourceChannel, fragment.applyResult);
	}
}
