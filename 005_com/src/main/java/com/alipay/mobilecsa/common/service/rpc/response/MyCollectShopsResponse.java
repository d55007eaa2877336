/*
 * Lists collect entries plus a reward value held as a string, on top of the base result fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.CollectInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 我收藏的商户列表Response
 */
public class MyCollectShopsResponse extends BaseRpcResponse implements Serializable {

    public List<CollectInfo>  collects;

    /** 分享奖励心愿币 */
    public String             collectReward;
}
