/*
 * Response to entering a group, carrying the entered group's GroupVO alongside the inherited
 * CommonResult fields.
 */
package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class GroupEnterResult extends CommonResult implements Serializable {

    public GroupVO group;

}
