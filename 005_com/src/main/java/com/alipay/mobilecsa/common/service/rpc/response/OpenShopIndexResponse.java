/*
 * Shop-opening home data: a join activity string and two objects for joined and not-joined
 * activity info, on top of the base result fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.JoinActivityInfo;
import com.alipay.mobilecsa.common.service.rpc.model.UnJoinActivityInfo;

import java.io.Serializable;

/**
 * 开店首页Response
 *
 */
public class OpenShopIndexResponse extends BaseRpcResponse implements Serializable {

    /**
     * 进件信息
     */
    public String              joinActivity;

    public JoinActivityInfo    joinActivityInfo;

    public UnJoinActivityInfo  unJoinActivityInfo;
}
