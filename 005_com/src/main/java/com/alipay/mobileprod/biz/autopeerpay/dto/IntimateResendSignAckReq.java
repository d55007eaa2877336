/*
 * Request to send the signing code again. It repeats the acceptor id, name and amount fields of
 * IntimateContractSignReq and adds the phone number that receives the code.
 */
package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

public class IntimateResendSignAckReq extends BaseReqVO implements Serializable {
    //转赠用户ID
    public String acceptorUserId;
    //转赠用户姓名
    public String acceptorUserName;
    //签约金额
    public String signingAmount;
    //接受验证码手机号
    public String ackMobileNo;
}
