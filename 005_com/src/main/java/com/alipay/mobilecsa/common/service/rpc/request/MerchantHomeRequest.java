package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

/**
 * 品牌主页查询请求结构.
 * 
 */
public class MerchantHomeRequest extends BaseRpcRequest implements Serializable {

    /**
     * 店铺id.
     */
    public String shopId;

    /**
     * 卡券id.
     */
    public String itemId;

    /**
     * 系统类型.
     */
    public String systemType;

    /**
     * 客户端版本号.
     */
    public String clientVersion;
    
    /**
     * 来源：补充上Code和Page_code,和其他做一个区分
     * 二维码： qrCode
     * 文件解析： qrCodeParse
     * 
     */
    public String from;
    
    /**
     * json格式
     */
    public String buryPointJsonString;
    
    /**
     * 分享链路信息
     * 推荐关联的itemId，非店铺推荐为空
     */
    public String searchItemId;
    
    /**
     * 分享版本：v1v2
     */
    public String shareVerion;
    
    /**
     * 补充模版参数
     */
    public String templateParams;
}
