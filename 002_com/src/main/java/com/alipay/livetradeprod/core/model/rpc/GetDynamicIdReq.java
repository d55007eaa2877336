/*
 * Serializable request of public fields; besides strings it holds a PayChannelModel reference, and
 * extInfos is carried as a single string.
 */
package com.alipay.livetradeprod.core.model.rpc;

import com.alipay.livetradeprod.core.model.PayChannelModel;
import com.alipay.livetradeprod.core.model.ToString;

import java.io.Serializable;

public class GetDynamicIdReq extends ToString implements Serializable {
    public String userId;
    public String type;
    public PayChannelModel payChannelModel;
    public String bizType;
    public String extInfos;
}
