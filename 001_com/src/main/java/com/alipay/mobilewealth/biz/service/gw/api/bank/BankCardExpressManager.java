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

/**
 * 快捷银行卡管理服务
 * 
 */
public interface BankCardExpressManager {

    /**
     * express 银行卡授权必要元素查询
     * 
     * @param request
     * @return
     */
    @OperationType("alipay.kabao.asset.bankcard.express.getInputElement")
    @CheckLogin
    @SignCheck
    public InputElementResult getInputElement(InputElementReq request);

    /**
     * express 银行卡授权必要元素查询(9.0.1)
     * 
     * @param request
     * @return
     */
    @OperationType("alipay.kabao.asset.bankcard.express.getInputElementV901")
    @CheckLogin
    @SignCheck
    public InputElementResult getInputElementV901(InputElementReq request);

    /**
     * express 绑定银行卡提醒短信发送
     * 
     * @param request
     * @return
     */
    @OperationType("alipay.kabao.asset.bankcard.express.notice")
    @CheckLogin
    @SignCheck
    public ExpressNoticeResult queryExpressNotice(ExpressNoticeReq request);

    /**
     * 重新获取签约验证码
     * 
     * @param cardNo 银行卡号
     * @return
     */
    @OperationType("alipay.kabao.asset.bankcard.express.resendCheckCode")
    @CheckLogin
    @SignCheck
    public CommonResult resendCheckCode(String cardNo);

    /**
     * express 银行卡绑定签约
     * 
     * @param card
     * @param cardType
     * @return
     */
    @OperationType("alipay.kabao.asset.bankcard.express.sign")
    @CheckLogin
    @SignCheck
    public ExpressSignResult sign(String card, String cardType);

    /**
     * express 银行卡签约
     * 
     * @param request
     * @return
     */
    @OperationType("alipay.wealth.bankcard.signExpress")
    @CheckLogin
    @SignCheck
    public ExpressSignResult signExpress(SignReq request);

    /**
     * express 银行卡签约元素检验
     * 
     * @param request
     * @return
     */
    @OperationType("alipay.kabao.asset.bankcard.express.signValidate")
    @CheckLogin
    @SignCheck
    public ValidateSignResult signValidate(SignValidateReq request);

    /**
     * express 银行卡签约元素检验
     * 
     * @param request
     * @return
     */
    @OperationType("alipay.kabao.asset.bankcard.express.signValidateV901")
    @CheckLogin
    @SignCheck
    public ValidateSignResult signValidateV901(SignValidateReq request);

}
