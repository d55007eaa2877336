/*
 * Result of an onsite query, carrying a list of MemberInfoVO entries on top of CommonResult.
 */
package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class OnsiteQueryResult extends CommonResult implements Serializable {

    public List<MemberInfoVO> voList;
}
