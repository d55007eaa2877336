package com.alipay.kabaoprod.biz.mwallet.card.manager;

import com.alipay.kabaoprod.biz.mwallet.card.request.MemberCardRequest;
import com.alipay.kabaoprod.biz.mwallet.card.result.CreateCardResult;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;

/**
 * RPC interface of member cards: creating one and querying its pass; calls go through the RPC
 * service's proxy.
 */
public interface CardManager {

    CreateCardResult createCard(MemberCardRequest request);

    PassInfoResult queryMemberCardInfo(MemberCardRequest request);
}
