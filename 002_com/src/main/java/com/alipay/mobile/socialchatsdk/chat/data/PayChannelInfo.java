/*
 * Serializable holder for a payment channel's string and flag fields; it has no methods and
 * performs no checks of its own.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import java.io.Serializable;

public class PayChannelInfo implements Serializable {
    public String assignedChannel;
    public String bankName;//银行名称
    public String cardLast4No;
    public String channelType;
    public String channelTypeName;
    public String extInfos;
    public String instId;
    public boolean needBindNewCard;
    public String signId;
    public String userName;
    public String availableLimit;
    public String bizProduct;
}
