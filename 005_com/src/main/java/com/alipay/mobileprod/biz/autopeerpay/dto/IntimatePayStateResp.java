package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.biz.autopeerpay.vo.AcceptorRecordVO;
import com.alipay.mobileprod.biz.autopeerpay.vo.ApplicantRecordVO;
import com.alipay.mobileprod.core.model.ExtBaseRespVO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 蜜雪计划签约授权后数据初始化 出参
 *
 */
public class IntimatePayStateResp extends ExtBaseRespVO implements Serializable {
    // 友情提示信息
    public Map<String, String> intimateMsgInfo;

    // 爱心人士用户状态 NONE-否 FORMAL-是
    public String providerState;
    // 转赠对象用户状态 NONE-否 FORMAL-是
    public String acceptorState;
    // 蜜雪计划申请者用户状态
    public String applicantState;

    // 校验状态 SUCCESS,FAILED
    public String checkRoleResult;

    // 结果描述
    public String checkRoleResultMsg;

    // 是否设置了密码
    public String pwdFlag;

    // 转赠签约最小限额
    public String signMinAmount;

    // 转赠签约最大限额
    public String signMaxAmount;

    // 签约记录
    public List<AcceptorRecordVO> acceptorRecords;

    // 转赠记录
    public List<AcceptorRecordVO> providerRecords;

    //历史转增人数量
    public int providerUserCount;

    //申请者申请记录
    public List<ApplicantRecordVO> applicantRecords;

}
