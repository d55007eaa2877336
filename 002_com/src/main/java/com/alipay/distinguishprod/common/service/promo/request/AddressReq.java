/*
 * Submits a delivery address for one user's prize, picked by prizeFlag, within a campaign.
 */
package com.alipay.distinguishprod.common.service.promo.request;

import com.alipay.distinguishprod.common.service.promo.model.PrizeAddress;

public class AddressReq {
    public String campId;
    public String userId;
    public String prizeFlag;
    public PrizeAddress prizeAddress;
}
