/*
 * Response holding an untyped record list, a red-dot switch, a URL string and a receiver map; all
 * fields are public, so accessors are optional, and only two fields have them.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryRecordResp extends BaseRespVO {
    public boolean redDotSwitch;
    public List transferRecordList;

    public List getTransferRecordList() {
        return transferRecordList;
    }

    public boolean isRedDotSwitch() {
        return redDotSwitch;
    }

    public void setRedDotSwitch(boolean redDotSwitch) {
        this.redDotSwitch = redDotSwitch;
    }

    public String overseaprodUrl;

    /**
     * Starts as an empty HashMap rather than null, so readers can use it without a null check
     * unless someone replaces it.
     */
    public Map receiverInfos = new HashMap();

    public void setTransferRecordList(List transferRecordList) {
        this.transferRecordList = transferRecordList;
    }

    @Override
    public String toString() {
        return "HistoryRecordResp{" +
                "redDotSwitch=" + redDotSwitch +
                ", transferRecordList=" + transferRecordList +
                ", overseaprodUrl='" + overseaprodUrl + '\'' +
                ", receiverInfos=" + receiverInfos +
                "} " + super.toString();
    }
}
