package com.alipay.mobileprod.biz.autopeerpay.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 消费流水信息
 *
 */
public class TrajectoryRecordVO implements Serializable {
    //消费流水年
     public String createYear;
     //消费月
     public String createMonth;
     //月度消费
     public String monthAmout;
     //消费日流水
     public List<ConsumeRecordVO> consumeRecords;
}
