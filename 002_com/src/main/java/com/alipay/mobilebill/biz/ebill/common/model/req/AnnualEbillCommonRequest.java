/*
 * Wraps one CommonData object, a dataType and dataJson pair, as the whole request body.
 */
package com.alipay.mobilebill.biz.ebill.common.model.req;

import com.alipay.mobilebill.biz.ebill.common.model.CommonData;
import com.alipay.mobilebill.common.service.model.ToString;

import java.io.Serializable;

public class AnnualEbillCommonRequest extends ToString implements Serializable {
    public CommonData commonData;
}
