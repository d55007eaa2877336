package com.alipay.mobilecsa.common.service.rpc.response.share;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 商户列表通用返回结果
 */
public class BaseShopInfoListResponse extends BaseRpcResponse implements Serializable {
    /** 商户信息 */
    public List           shopInfos;

    /** 商户总数 */
    public long           totolShops;

    /** 是否有更多数据 */
    public boolean        hasNext;
}
