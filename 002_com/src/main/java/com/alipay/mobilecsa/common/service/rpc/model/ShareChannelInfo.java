/*
 * Serializable holder of share channel setup: raw Lists of enabled channels and per-channel
 * params, plus one default ShareChannelParam.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class ShareChannelInfo extends ToString implements Serializable {
    public List channelParams;
    public ShareChannelParam defaultParams;
    public List enableChannel;
}
