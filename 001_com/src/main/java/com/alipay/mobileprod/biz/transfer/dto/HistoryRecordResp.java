/*
 * Returns transfer history: the record list, a red-dot flag, receiver lookups keyed by string, and
 * a URL string. Fields are public, and two of them also have accessors that read and write the
 * same fields, so either route sees the other's changes.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.biz.transfer.vo.TransferRecordVO;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: HistoryRecordResp
 */
public class HistoryRecordResp extends BaseRespVO {

    /** 转账记录列表 */
    public List<TransferRecordVO> transferRecordList;

    /** 是否显示小红点 */
    public boolean redDotSwitch;

    /**
     * Starts as an empty map, so reads are null-safe until it is replaced; values reuse the
     * receiver-query response type.
     */
    public Map<String, QueryReceiverInfoResp> receiverInfos = new HashMap<>();

    public String overseaprodUrl;

    /**
     * Returns the stored list itself, not a copy, so a caller's edits show in this response.
     */
    public List<TransferRecordVO> getTransferRecordList() {
        return transferRecordList;
    }

    /**
     * Stores the given reference as is, including null.
     */
    public void setTransferRecordList(List<TransferRecordVO> transferRecordList) {
        this.transferRecordList = transferRecordList;
    }

    public boolean isRedDotSwitch() {
        return redDotSwitch;
    }

    public void setRedDotSwitch(boolean redDotSwitch) {
        this.redDotSwitch = redDotSwitch;
    }
}
