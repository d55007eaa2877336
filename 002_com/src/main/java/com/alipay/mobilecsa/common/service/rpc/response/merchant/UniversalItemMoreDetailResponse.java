/*
 * Wraps a single UniversalItemMoreDetailInfo with an item's extra detail and adds no other fields
 * to the RPC response base.
 */
package com.alipay.mobilecsa.common.service.rpc.response.merchant;

import com.alipay.mobilecsa.common.service.rpc.model.item.UniversalItemMoreDetailInfo;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;

public class UniversalItemMoreDetailResponse extends BaseRpcResponse implements Serializable
{
    public UniversalItemMoreDetailInfo itemMoreDetail;          // 商品更多详情
}
