/*
 * Plain payment channel model with the same fields as PayChannelModelPB, except that index is an
 * int and enable a boolean, so neither can be null.
 */
package com.alipay.livetradeprod.core.model;

import java.io.Serializable;

public class PayChannelModel extends ToString implements Serializable {
    public int index;
    public String prefixName;
    public String suffixName;
    public String channelName;
    public String cardNo;
    //条码渠道序号
    public String barCodeIndex;
    //签约渠道号
    public String signId;
    //渠道类型
    public String channelType;
    //指定渠道
    public String assignedChannel;
    //渠道序号
    public String channelIndex;
    //开通状态
    public boolean enable;
}
