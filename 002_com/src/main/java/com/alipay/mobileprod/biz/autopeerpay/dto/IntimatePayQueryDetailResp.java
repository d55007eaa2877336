/*
 * Detail response holding one acceptor record, the sign limits, a password flag, a total amount
 * string and an untyped list of trajectory records.
 */
package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.biz.autopeerpay.vo.AcceptorRecordVO;
import com.alipay.mobileprod.core.model.ExtBaseRespVO;

import java.io.Serializable;
import java.util.List;

public class IntimatePayQueryDetailResp extends ExtBaseRespVO implements Serializable {
    public AcceptorRecordVO intimatePayRecord;
    public String pwdFlag;
    public String signMaxAmount;
    public String signMinAmount;
    public String totalAmout;
    public List trajectoryRecords;
}
