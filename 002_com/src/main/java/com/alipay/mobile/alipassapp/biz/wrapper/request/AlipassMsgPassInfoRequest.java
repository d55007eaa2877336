package com.alipay.mobile.alipassapp.biz.wrapper.request;

import com.alipay.kabaoprod.biz.mwallet.pass.request.PassInfoQueryReq;

/**
 * MSG链接Pass请求
 */
public class AlipassMsgPassInfoRequest extends PassInfoQueryReq {

}
