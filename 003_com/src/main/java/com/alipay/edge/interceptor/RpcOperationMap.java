/*
 * Fixed table, filled in the constructor, that maps RPC operation type names to short codes.
 * RpcEdgeInterceptor posts the code for any operation found here and ignores the rest. Codes are
 * not unique: several related or versioned operations share one code, so a code cannot be mapped
 * back to a single operation. Some numbers in the r1 to r101 range are never assigned.
 */
package com.alipay.edge.interceptor;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.HashMap;

@SuppressWarnings("serial")
final class RpcOperationMap extends HashMap<String, String> {
	/**
	 * Back reference to the owning interceptor; it is set once and not read in the constructor.
	 */
	final RpcEdgeInterceptor interceptor;
	
	RpcOperationMap(RpcEdgeInterceptor interceptor){
		this.interceptor = interceptor;
		// Each key below is put once, so insertion order has no effect on lookups; a repeated key
		// would silently replace the earlier value.
		this.put("ali.user.gw.common.h5url","r1");
		this.put("alipay.customer.bis.face.queryusable","r2");
		this.put("alipay.customer.bis.facelogin.queryswitch","r3");
		this.put("alipay.customer.bis.facelogin.switchoff","r4");
		this.put("alipay.kabao.asset.bankcard.detail.queryV920","r5");
		this.put("alipay.kabao.asset.bankcard.list.queryV920","r6");
		this.put("alipay.mobile.autopeerpay.intimateCertify","r7");
		this.put("alipay.mobile.autopeerpay.intimatePayCheckRole","r8");
		this.put("alipay.mobile.autopeerpay.intimateVerifyInit","r9");
		this.put("alipay.mobile.bill.QueryContactBaseInfo","r10");
		this.put("alipay.mobile.bill.QueryContactRecords","r11");
		this.put("alipay.mobile.bill.deleteSingleBill","r12");
		this.put("alipay.mobile.bill.querySubBillListPB","r13");
		// querySubBillListPB and querySubListBasicPBV96 are distinct keys with their own codes,
		// r13 and r14.
		this.put("alipay.mobile.bill.querySubListBasicPBV96","r14");
		this.put("alipay.mobile.bill.setPayHelperProfilePB","r15");
		this.put("alipay.mobile.ic.dispatch.pb","r16");
		this.put("alipay.mobile.relation.getMultiFriends","r17");
		this.put("alipay.mobile.relation.getMyProfileV2","r18");
		this.put("alipay.mobile.security.account.auth.cancel","r19");
		this.put("alipay.mobile.security.account.auth.list","r20");
		this.put("alipay.mobile.security.accountmanager.clearAccount","r21");
		this.put("alipay.mobile.security.accoutsetting.getAccountSettingItems.pb","r22");
		this.put("alipay.mobile.security.auth.mdeduct.list","r23");
		this.put("alipay.mobile.security.mobileauth.auth.detail","r24");
		this.put("alipay.mobile.security.securitycenter.check.pb","r25");
		this.put("alipay.mobile.security.securitycenter.confirm.pb","r26");
		this.put("alipay.mobile.transfer.deleteToCard","r27");
		this.put("alipay.mobile.transfer.getBankList","r28");
		this.put("alipay.mobile.transfer.getCardList","r29");
		this.put("alipay.mobile.transfer.queryBankInfo","r30");
		this.put("alipay.mobile.transfer.queryFreeAmount","r31");
		this.put("alipay.mobile.transfer.queryReceiverInfo","r32");
		this.put("alipay.mwealth.familyaccounts.invite","r33");
		this.put("alipay.pcredit.huabei.prod.queryPolicy","r34");
		this.put("alipay.pcredit.huabei.promo.smsMonthlyQuery","r35");
		this.put("alipay.wealth.account.home","r36");
		this.put("alipay.wealth.home.queryNewWealthAnalysis","r37");
		this.put("alipay.wealth.home.queryWealthHomeInfoV92","r38");
		// The six queryWealthHomeInfo variants, with and without a version suffix, all resolve to
		// r38, so the posted action does not tell the versions apart.
		this.put("alipay.wealth.home.queryWealthHomeInfoV99","r38");
		this.put("alipay.wealth.home.queryWealthHomeInfoV90","r38");
		this.put("alipay.wealth.home.queryWealthHomeInfoV0320","r38");
		this.put("alipay.wealth.home.queryWealthHomeInfoV996","r38");
		this.put("alipay.wealth.home.queryWealthHomeInfo","r38");
		this.put("com.alipay.pcreditweb.h5.creditManager","r39");
		this.put("com.alipay.pcreditweb.h5.setting","r40");
		// r41 is never assigned; the codes jump from r40 to r42.
		this.put("alipay.mcomment.lifecircle.pb.getUserHomeFeedList","r42");
		// getMyProfile reuses r18 from getMyProfileV2, so r43 is never assigned.
		this.put("alipay.mobile.relation.getMyProfile","r18");
		// getProfile and getProfileV2 share r44, which leaves r45 unused.
		this.put("alipay.mobile.relation.getProfile","r44");
		this.put("alipay.mobile.relation.getProfileV2","r44");
		// The pb and plain setArea operations share r46, and r47 is skipped.
		this.put("alipay.mobile.relation.pb.setArea","r46");
		this.put("alipay.mobile.relation.setArea","r46");
		this.put("alipay.mobile.relation.setBlacked","r48");
		// Both nickname update operations, under different services, report as r49; r50 is
		// skipped.
		this.put("alipay.mobile.security.nickname.updateNickname","r49");
		this.put("alipay.secuprod.user.updateNickname","r49");
		this.put("alipay.mobile.transfer.removeUserFromHistoryRecord","r51");
		this.put("alipay.mobile.transfer.delHistoryCard","r52");
		this.put("alipay.pucprod.createOrder","r53");
		this.put("alipay.virtualprod.educate.limitQuery","r54");
		this.put("alipay.virtualprod.educate.depositOrderAdd","r55");
		this.put("alipay.pucprod.queryResultByBillNo","r56");
		this.put("alipay.mobile.relation.setRemark","r57");
		this.put("alipay.virtualprod.educate.cardGet","r58");
		this.put("com.alipay.mcomment.community.queryFeedDetailInfo","r59");
		this.put("alipay.antmember.forest.h5.sendBarrage","r60");
		this.put("alipay.antmember.forest.h5.queryRobbers","r61");
		this.put("com.alipay.mcomment.community.reply","r62");
		this.put("alipay.mobilelbs.count.step.pb","r63");
		this.put("alipay.antmember.forest.h5.queryPKRecord","r64");
		this.put("alipay.home.ccr.getCreditCardRepaymentResult","r65");
		this.put("alipay.home.ccr.createCreditCardRepayment","r66");
		// Keys differ by case and suffix, so QueryBillList, queryBillCategoryList and
		// queryBillListPB each match only themselves and get r67, r68 and r69.
		this.put("alipay.mobile.bill.QueryBillList","r67");
		this.put("alipay.mobile.bill.queryBillCategoryList","r68");
		this.put("alipay.mobile.bill.queryBillListPB","r69");
		this.put("alipay.mobile.bill.QuerySingleBillDetail","r70");
		this.put("alipay.wealth.home.queryPersonCenterV996","r71");
		this.put("alipay.pcredit.huabei.prod.main","r72");
		this.put("com.alipay.pcreditweb.h5.index","r73");
		this.put("com.alipay.pcreditweb.h5.main","r74");
		this.put("com.alipay.lendweb.loanh5.initIndex","r75");
		this.put("com.alipay.lendweb.loanh5.doApply","r76");
		this.put("com.alipay.lendweb.loanh5.initApplyForm","r77");
		this.put("com.alipay.lendweb.loanh5.queryLoanApplyResult","r78");
		this.put("com.alipay.lendweb.loanh5.initLoanList","r79");
		this.put("com.alipay.lendweb.loanh5.initLoanDetail","r80");
		// Unlike the wealth home variants, the two fund home versions keep separate codes, r81 and
		// r82.
		this.put("alipay.wealth.mfund.query.queryFundHomeInfoV99","r81");
		this.put("alipay.wealth.mfund.query.queryFundHomeInfoV0320","r82");
		this.put("alipay.wealth.home.queryWealthAnalysis","r83");
		this.put("alipay.insmobile.platform.prePolicyDetail","r84");
		this.put("alipay.insmobile.platform.buy","r85");
		this.put("alipay.insmobile.platform.policyHome","r86");
		this.put("alipay.insmobile.platform.sceneHome","r87");
		this.put("alipay.insmobile.platform.financialEntry","r88");
		this.put("alipay.insmobile.platform.home","r89");
		this.put("com.alipay.insbffweb.portal.home.index","r90");
		// The game and commerce order operations, r91 to r98, each have their own code.
		this.put("alipay.commerce.game.bizorder.queryById","r91");
		this.put("alipay.commerce.gamecenter.recharge.queryGameRechargeItemInfo","r92");
		this.put("alipay.commerce.game.bizorder.queryByUserId","r93");
		this.put("alipay.commerce.gamecenter.recharge.queryGameInfosByChannelId","r94");
		this.put("alipay.commerce.category.queryByCategoryId","r95");
		this.put("alipay.commerce.category.queryBySaleChannel","r96");
		this.put("alipay.commerce.goods.createOrder","r97");
		this.put("alipay.commerce.gamecenter.recharge.rechargeConfirmCommit","r98");
		// The mobile recharge entries close the table with the highest code, r101.
		this.put("alipay.virtual.recharge.mobile.createOrder","r99");
		this.put("alipay.virtual.recharge.mobile.queryEcard","r100");
		this.put("alipay.virtual.recharge.mobile.config","r101");
		// Never runs; only keeps a reference to ClassVerifier.
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
