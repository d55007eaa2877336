package com.alipay.mobile.alipassapp.biz.wrapper.request;

import com.alipay.kabaoprod.biz.mwallet.pass.request.PassAddReq;

/**
 * 添加Pass请求
 */
public class AlipassAddPassRequest extends PassAddReq {

}
