/*
 * Serializable holder for a transfer-in amount, kept as text, and the RecommendChannelInfo channel
 * it is paired with.
 */
package com.alipay.mobilewealth.biz.service.gw.model.mfund;

import com.alipay.mobilewealth.biz.service.gw.model.common.RecommendChannelInfo;
import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundOpenTransferInInfo extends ToString implements Serializable {

    public String amount;
    public RecommendChannelInfo channelInfo;

}
