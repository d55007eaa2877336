/*
 * Request carrying a user id and a card number as public Strings, both null until set.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

public class RemoveUserFromHistoryRecordReq extends BaseReqVO implements Serializable {
    /*要排除的用户Id*/
    public String blackUserId;
    /*标识转入用户的银行卡号*/
    public String blackCardNo;
}
