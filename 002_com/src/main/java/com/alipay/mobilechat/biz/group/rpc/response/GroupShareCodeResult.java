/*
 * Adds to the common result a share token and the two text pieces preContent and endContent.
 */
package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class GroupShareCodeResult extends CommonResult implements Serializable {

    public String             token;

    public String             preContent;

    public String             endContent;

}
