package com.alipay.kabaoprod.biz.mwallet.card.request;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

/**
 * Request about a merchant's member card: who asks (userId, tid), which card (partner, shop,
 * customer, card type), where the request came from (appId, openChannel, extend) and, after a card
 * was created, the flag that identifies that request.
 */
public class MemberCardRequest extends ToString implements Serializable {
    public String userId;
    public String tid;
    public String partnerId;
    public String shopId;
    public String customerId;
    public String cardType;
    public String appId;
    public String openChannel;
    public String extend;
    public String reqIdentiFlag;
}
