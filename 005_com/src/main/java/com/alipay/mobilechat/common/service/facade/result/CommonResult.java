/*
 * Base result holding a success flag set to false explicitly, an int resultCode, and strings for
 * resultDesc, msgType, followAction, resultView and fullPage; CollectionBaseResult extends it.
 */
package com.alipay.mobilechat.common.service.facade.result;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;

public class CommonResult extends ToStringObj implements Serializable {
    public boolean success = false;
    public int resultCode;
    public String resultDesc;
    public String msgType;

    public String followAction;

    public String resultView;

    public String fullPage;

    public CommonResult() {

    }
}
