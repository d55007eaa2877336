/*
 * Declares the login calls: single sign-on with its own request and response models, two calls
 * that fetch an auto-login URL, and a no-argument session info query that returns a plain string.
 * Both URL calls take TaobaoAutoLoginUrlReq and return TaobaoAutoLoginUrlRes, so a caller can
 * switch between them without building different data.
 */
package com.alipay.mobileapp.biz.rpc.taobao.login.facade;

import com.alipay.mobileapp.core.service.login.taobao.model.AlipaySsoLoginReq;
import com.alipay.mobileapp.core.service.login.taobao.model.AlipaySsoLoginRes;
import com.alipay.mobileapp.core.service.login.taobao.model.TaobaoAutoLoginUrlReq;
import com.alipay.mobileapp.core.service.login.taobao.model.TaobaoAutoLoginUrlRes;

public interface TaobaoLoginFacade {

    /**
     * 支付宝单点登录
     */
    public AlipaySsoLoginRes alipaySsoLogin(AlipaySsoLoginReq alipaySsoLoginReq);

    /**
     * 获取淘宝自动登录URL
     */
    public TaobaoAutoLoginUrlRes getTaobaoAutoLoginUrl(TaobaoAutoLoginUrlReq taobaoAutoLoginUrlReq);

    /**
     * Same request and result types as getTaobaoAutoLoginUrl, so it can stand in for that call.
     */
    public TaobaoAutoLoginUrlRes getTaobaoAutoLoginUrlFromMtop(TaobaoAutoLoginUrlReq taobaoAutoLoginUrlReq);

    /**
     * 获取会话信息
     */
    public String getSessionInfo();

}
