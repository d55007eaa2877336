package com.alipay.mwealthprod.biz.service.gw.request.familyaccounts;

import com.alipay.mwealthprod.biz.service.gw.model.familyaccounts.NewUserInfo;
import com.alipay.mwealthprod.biz.service.gw.model.familyaccounts.PayPwdInfo;
import com.alipay.mwealthprod.biz.service.gw.model.familyaccounts.QmfSettingInfo;
import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 邀请
 *
 */
public class InviteReq extends ToString implements Serializable {
    /**
     * 操作用户的名字
     */
    public String      actorName;

    /**
     * 目标用户的userId
     */
    public String      targetUserId;
    /**
     * 目标用户的登录名
     */
    public String      targetLoginId;

    /**
     * 新用户信息，可能存在邀请未注册的情况
     */
    public NewUserInfo targetNewUserInfo;

    /**
     * QMF设置信息
     */
    public QmfSettingInfo qmfInfo;

    /**
     * 支付密码信息
     */
    public PayPwdInfo     payPwdInfo;
}
