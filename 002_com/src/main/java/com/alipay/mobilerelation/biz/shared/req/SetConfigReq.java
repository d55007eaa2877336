/*
 * Turns one named switch on (true) or off (false). It has the same two fields as
 * SetSocialMetaInfoReq but is built on SimpleCommonReq.
 */
package com.alipay.mobilerelation.biz.shared.req;

import com.alipay.mobilerelation.core.model.req.SimpleCommonReq;

import java.io.Serializable;

public class SetConfigReq extends SimpleCommonReq implements Serializable {
    public String switchName; //配置项名字
    public boolean switchStatus;//状态, true开, false关
}
