package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.alipay.mobileappconfig.biz.rpc.model.ReqBase;

/**
 * 视图方案上报请求
 */
public class ClientStyleReq extends ReqBase {

    // 视图方案内容
    public String clientStyle;

}
