/*
 * RPC contract that sends the current user's language and time zone to the server and returns the
 * outcome.
 */
package com.alipay.mobileappcommon.biz.rpc.locale;

import com.alipay.mobileappcommon.biz.rpc.locale.model.LocaleSetReq;
import com.alipay.mobileappcommon.biz.rpc.locale.model.LocaleSetResp;

/**
 * 向服务端设置当前用户的语言时区
 */
public interface LocaleSetService {

    LocaleSetResp localeSet(LocaleSetReq req);
}
