/*
 * Serializable response on BaseRespVO with a wide set of public fields. These are mostly strings,
 * plus one boolean, one FeeVO and one map. Callers read and write the fields directly because
 * there are no accessors.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.biz.transfer.model.FeeVO;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ConsultBizChannelResp extends BaseRespVO implements Serializable {
    public String instId;
    public String bankName;
    /**
     * Left at Java's default false unless assigned.
     */
    public boolean needBindNewCard;
    public String bizLimit;
    public String limitShowUrl;
    public String channelType;
    public String channelTypeName;
    public String assignedChannel;
    public String availableLimit;
    public String signId;
    public String cardLast4No;
    public String holderName;
    public String bizProduct;
    public String tradeFrom;
    public String bizLimitDes;
    /**
     * A new instance starts with an empty raw HashMap, so extInfos is non-null and accepts keys
     * and values of any type. Reassigning this public field can still make it null.
     */
    public Map extInfos = new HashMap();
    public String bizLimitChannel;
    public FeeVO feeVO;

    @Override
    public String toString() {
        // The output order differs from declaration order: needBindNewCard comes first and instId
        // later. feeVO and extInfos print through their own toString, or as null.
        return "ConsultBizChannelResp{needBindNewCard=" + this.needBindNewCard + ", bizLimit='" + this.bizLimit + '\'' + ", limitShowUrl='" + this.limitShowUrl + '\'' + ", channelType='" + this.channelType + '\'' + ", channelTypeName='" + this.channelTypeName + '\'' + ", availableLimit='" + this.availableLimit + '\'' + ", signId='" + this.signId + '\'' + ", instId='" + this.instId + '\'' + ", bankName='" + this.bankName + '\'' + ", cardLast4No='" + this.cardLast4No + '\'' + ", holderName='" + this.holderName + '\'' + ", assignedChannel='" + this.assignedChannel + '\'' + ", bizProduct='" + this.bizProduct + '\'' + ", tradeFrom='" + this.tradeFrom + '\'' + ", extInfos=" + this.extInfos + ", bizLimitDes='" + this.bizLimitDes + '\'' + ", bizLimitChannel='" + this.bizLimitChannel + '\'' + ", feeVO=" + this.feeVO + "} " + super.toString();
    }
}
