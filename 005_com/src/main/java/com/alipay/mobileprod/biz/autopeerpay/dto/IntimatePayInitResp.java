package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.biz.autopeerpay.vo.AcceptorRecordVO;
import com.alipay.mobileprod.biz.autopeerpay.vo.ApplicantRecordVO;
import com.alipay.mobileprod.core.model.ExtBaseRespVO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 蜜雪计划数据初始化 出参
 *
 */
public class IntimatePayInitResp extends ExtBaseRespVO implements Serializable {
    // 友情提示信息
    public Map<String, String> intimateMsgInfo;

    // 目标用户选择校验状态 SUCCESS 成功,FAILED 失败
    public String checkRoleResult;

    // 校验状态描述
    public String checkRoleResultMsg;

    // 是否设置了密码
    public String pwdFlag;

    // 转赠签约最小限额
    public String signMinAmount;

    // 转赠签约最大限额
    public String signMaxAmount;

    // 转赠记录
    public List<AcceptorRecordVO> intimatePayRecords;

    //蜜雪计划申请者状态
    public String applicantState;

    //申请者申请记录
    public List<ApplicantRecordVO> applicantRecords;

    //历史转增人数量
    public int providerUserCount;

}
