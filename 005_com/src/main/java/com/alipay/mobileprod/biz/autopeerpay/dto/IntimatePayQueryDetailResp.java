package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.biz.autopeerpay.vo.AcceptorRecordVO;
import com.alipay.mobileprod.biz.autopeerpay.vo.TrajectoryRecordVO;
import com.alipay.mobileprod.core.model.ExtBaseRespVO;

import java.io.Serializable;
import java.util.List;

/**
 * 转赠记录查询响应参数
 *
 */
public class IntimatePayQueryDetailResp extends ExtBaseRespVO implements Serializable {
    // 查询成功后交易记录
    public AcceptorRecordVO intimatePayRecord;

    // 查询历史转账状态记录
    public List<TrajectoryRecordVO> trajectoryRecords;

    // 是否设置了密码
    public String pwdFlag;

    // 转赠签约最小限额
    public String signMinAmount;

    // 转赠签约最大限额
    public String signMaxAmount;

    // 签约累计金额
    public String totalAmout;

}
