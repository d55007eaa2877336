/*
 * Returned after a comment succeeds. It carries the shop's merchant info, a scratch-card link, its
 * scene code and an int that selects the scratch-card version.
 */
package com.alipay.mobilecsa.common.service.rpc.response.comment;

import com.alipay.mobilecsa.common.service.rpc.model.merchant.MerchantShopInfo;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;

public class CommentSuccessResponse extends BaseRpcResponse implements Serializable {
    
    public MerchantShopInfo merchantShopInfo;
    
    /**
     * 刮刮卡URL
     */
    public String scratchCardUrl;
    
    /**
     * 场景标识符
     */
    public String placeCode;
    
    /**
     * 0：旧刮卡 1:新刮刮卡
     */
    public int version;
    
}
