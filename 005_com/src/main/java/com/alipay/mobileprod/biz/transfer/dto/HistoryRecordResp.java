/*
 * Response holding a list of TransferRecordVO entries, a red-dot flag and a URL string, each as a
 * public field. Only the list and the flag have accessors.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.biz.transfer.vo.TransferRecordVO;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.util.List;

public class HistoryRecordResp extends BaseRespVO {

    /**是否显示红点*/
    public boolean redDotSwitch;

    /**
     * Returns the field's own list reference, or null if it was never set.
     */
    public List<TransferRecordVO> getTransferRecordList() {
        return transferRecordList;
    }

    public boolean isRedDotSwitch() {
        return redDotSwitch;
    }

    public void setRedDotSwitch(boolean redDotSwitch) {
        this.redDotSwitch = redDotSwitch;
    }

    public void setTransferRecordList(List<TransferRecordVO> transferRecordList) {
        this.transferRecordList = transferRecordList;
    }

    /**转账记录列表*/
    public List<TransferRecordVO> transferRecordList;

    /**
     * Has no getter or setter, so it is read and written directly, and it stays null until
     * assigned.
     */
    public String overseaprodUrl;
}
