/*
 * Adds a single list, voList, to the common result.
 */
package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class OnsiteQueryResult extends CommonResult implements Serializable {

    public List               voList;
}
