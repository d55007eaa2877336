package com.alipay.mobileprod.biz.ccb.vo;

import com.alipay.mobileprod.biz.shared.ccb.domain.BankInfo;
import com.alipay.mobileprod.biz.shared.ccb.domain.BillInfo;
import com.alipay.mobileprod.biz.shared.ccb.domain.UserCardInfo;
import com.alipay.mobileprod.core.model.ccb.BaseRespVO;

/**
 * 获取信用卡及银行信息响应VO
 *
 */
public class GetCreditCardAndBankInfoRespVO extends BaseRespVO {
    // 用户信用卡信息
    public UserCardInfo userCardInfo;

    // 银行信息
    public BankInfo     bankInfo;

    // 账单信息
    public BillInfo     billInfo;

    /**
     * 获取银行信息
     * 
     * @return bankInfo 银行信息
     */
    public BankInfo getBankInfo() {
        // The field is public too, so callers may read bankInfo directly and skip this getter; any
        // check added here would not cover them.
        return bankInfo;
    }

    /**
     * 获取账单信息
     * 
     * @return billInfo 账单信息
     */
    public BillInfo getBillInfo() {
        return billInfo;
    }

    /**
     * 获取信用卡用户信息
     * 
     * @return userCardInfo 信用卡用户信息
     */
    public UserCardInfo getUserCardInfo() {
        return userCardInfo;
    }

    /**
     * 设置银行信息
     * 
     * @param bankInfo 银行信息
     */
    public void setBankInfo(BankInfo bankInfo) {
        // Keeps the passed reference as is, null included; later changes to that object show in
        // this response.
        this.bankInfo = bankInfo;
    }

    /**
     * 设置账单信息
     * 
     * @param billInfo 账单信息
     */
    public void setBillInfo(BillInfo billInfo) {
        this.billInfo = billInfo;
    }

    /**
     * 设置信用卡用户信息
     * 
     * @param userCardInfo 信用卡用户信息
     */
    public void setUserCardInfo(UserCardInfo userCardInfo) {
        this.userCardInfo = userCardInfo;
    }

}
