package com.alipay.mobilewealth.biz.service.gw.model.common;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Map;

/**
 * The pay channel recommended for a transfer in: its type, the card behind it (bank, logo, number,
 * last four digits, sign id, institution), what it still allows today, whether a large amount can
 * be signed for, and the channel the cashier is told to use. extInfos carries further flags.
 */
public class RecommendChannelInfo extends ToString implements Serializable {
    public String channelType;
    public String assignedChannel;
    public String instId;
    public String bankName;
    public String bankLogUrl;
    public String cardNo;
    public String cardLast4No;
    public String signId;
    public String availableLimit;
    public boolean largeLimitSignable;
    public boolean largeLimitEnable;
    public Map<String, String> extInfos;
}
