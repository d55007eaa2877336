package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.biz.autopeerpay.vo.IntimateUserInfoVO;
import com.alipay.mobileprod.core.model.ExtBaseRespVO;

import java.io.Serializable;

/**
 * 校验结果 出参
 *
 */
public class IntimatePayCheckRoleResp extends ExtBaseRespVO implements Serializable {
    // 查询结果判定 动作代码
    public int actionCode;

    // 支付宝的用户信息
    public IntimateUserInfoVO targetUserInfo;
    // 认证标记
    public String certifiedFlag;
    // 转账对象的上一签约角色 如AUTO_PEERPAY_WITHHOLD(代扣比例1-99) AUTO_PEERPAY_FIX(固定额度) AUTO_PEERPAY_FULL(全付)
    public String targetUserRole;
    // 是否设置密码
    public String pwdFlag;
    // 转赠签约最小额度
    public String signMinAmount;
    // 转赠签约最大额度
    public String signMaxAmount;
}
