package com.alipay.mobile.alipassapp.biz.wrapper.request;

import com.alipay.kabaoprod.biz.mwallet.pass.request.PassStatusQueryReq;

/**
 * 获取状态请求
 */
public class AlipassPresentStatusRequest extends PassStatusQueryReq {

}
