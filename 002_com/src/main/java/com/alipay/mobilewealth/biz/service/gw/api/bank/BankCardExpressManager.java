/*
 * Service interface for express signing steps, mostly paired as a base call and a V901 variant
 * that share request and result types; signing itself comes in two forms, sign with two raw
 * strings and signExpress with a SignReq, and both return ExpressSignResult.
 */
package com.alipay.mobilewealth.biz.service.gw.api.bank;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.request.bank.ExpressNoticeReq;
import com.alipay.mobilewealth.biz.service.gw.request.bank.InputElementReq;
import com.alipay.mobilewealth.biz.service.gw.request.bank.SignReq;
import com.alipay.mobilewealth.biz.service.gw.request.bank.SignValidateReq;
import com.alipay.mobilewealth.biz.service.gw.result.bank.ExpressNoticeResult;
import com.alipay.mobilewealth.biz.service.gw.result.bank.ExpressSignResult;
import com.alipay.mobilewealth.biz.service.gw.result.bank.InputElementResult;
import com.alipay.mobilewealth.biz.service.gw.result.bank.ValidateSignResult;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

public abstract interface BankCardExpressManager
{
  /**
   * This method takes and returns the same types as getInputElement below, so a caller can switch
   * between the two without changing its data.
   */
  public abstract InputElementResult getInputElementV901(InputElementReq paramInputElementReq);
  
  public abstract InputElementResult getInputElement(InputElementReq paramInputElementReq);
  
  public abstract ValidateSignResult signValidateV901(SignValidateReq paramSignValidateReq);
  
  public abstract ValidateSignResult signValidate(SignValidateReq paramSignValidateReq);
  
  public abstract CommonResult resendCheckCode(String paramString);
  
  /**
   * This is the only annotated method here: it names its operation type string and adds the login
   * check and sign check annotations.
   */
  @OperationType("alipay.kabao.asset.bankcard.express.sign")
  @CheckLogin
  @SignCheck
  public abstract ExpressSignResult sign(String paramString1, String paramString2);
  
  public abstract ExpressNoticeResult queryExpressNotice(ExpressNoticeReq paramExpressNoticeReq);
  
  public abstract ExpressSignResult signExpress(SignReq paramSignReq);
}
