package com.alipay.mwealthprod.biz.service.gw.api.familyaccounts;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mwealthprod.biz.service.gw.request.familyaccounts.ConsultRegisteMemberReq;
import com.alipay.mwealthprod.biz.service.gw.request.familyaccounts.SendValidateCodeReq;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.CommonFamilyAcResult;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.SendValidateCodeResult;

/**
 * 家庭理财-会员系列.
 */
public interface FamilyAcMemberService {

    /**
     * 发送验证码.
     */
    @OperationType("alipay.mwealth.familyaccounts.sendValidateCode")
    @SignCheck
    @CheckLogin
    public SendValidateCodeResult sendCode(SendValidateCodeReq sendValidateCodeReq);

    /**
     * 注册会员咨询.
     */
    @OperationType("alipay.mwealth.familyaccounts.consultRegiste")
    @SignCheck
    @CheckLogin
    public CommonFamilyAcResult consultRegiste(ConsultRegisteMemberReq consultRegisteMemberReq);

}
