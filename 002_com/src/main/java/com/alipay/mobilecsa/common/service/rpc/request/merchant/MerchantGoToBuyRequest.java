/*
 * Request body whose fields, apart from dtLogMonitor, are all taken from one scanned QR code and
 * sent as strings over the BaseRpcRequest fields.
 */
package com.alipay.mobilecsa.common.service.rpc.request.merchant;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;

public class MerchantGoToBuyRequest extends BaseRpcRequest implements Serializable{
    
    /**
     * 骨牌二维码中提取的参数，标识来源
     */
    public String code;
    
    /**
     * 骨牌二维码中提取的参数，标识餐桌位置
     */
    public String tableNo;
    
    /**
     * 骨牌二维码中提取的参数，标识门店
     */
    public String shopId;
    
    /**
     * 骨牌二维码中提取的参数，标识渠道
     */
    public String channel;
    
    /**
     * 骨牌二维码中提取的参数，标识业务场景
     */
    public String bizScene;
    public String dtLogMonitor;
}
