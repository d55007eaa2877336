package com.alipay.mobilecsa.common.service.rpc.response.share;

import com.alipay.mobilecsa.common.service.rpc.model.merchant.MarketingInfo;
import com.alipay.mobilecsa.common.service.rpc.model.merchant.ProtocolInfo;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 商家券列表
 *
 */
public class MarketingListResponse extends BaseRpcResponse implements Serializable {
    /** 商家(详情页)券列表 */
    public List              marketingInfos;
    /** 内码块 */
    public List              blockList;
    /** 内码区块信息(同上) */
    public MarketingInfo     shopCoupon;
    /** 内码区块信息(同上) */
    public MarketingInfo     shopReduce;
    /** 扩展信息 */
    public Map               extInfo;
    /**口碑用户信息协议 */
    public String            lorrezoUserProtocol;
    /**口碑签约状态；true：已经签约，false：未签约 */
    public boolean           signStatus;
    /**口碑授权页协议信息 */
    public ProtocolInfo      protocolInfo;
}
