/*
 * Response on BaseRespVO holding a raw List; callers must cast its elements when reading them.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.util.List;

public class GetBankListResp extends BaseRespVO {
    /**
     * There is no default, so this stays null until set, and callers must check for null before
     * iterating.
     */
    public List bankList;

    public List getBankList() {
        return this.bankList;
    }

    public void setBankList(List bankList) {
        this.bankList = bankList;
    }

    @Override
    public String toString() {
        return "GetBankListResp{bankList=" + this.bankList + "} " + super.toString();
    }
}
