/*
 * Serializable holder for one transfer-out channel's name, type, tip and a primitive enabled flag
 * defaulting to false.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class TransferOutChannel extends ToString implements Serializable {
    public boolean channelEnable;
    public String channelName;
    public String channelTip;
    public String channelType;
}
