/*
 * Turns one named switch on or off, with the same fields as SetConfigReq but built on CommonReq.
 */
package com.alipay.mobilerelation.biz.shared.req;

import com.alipay.mobilerelation.core.model.req.CommonReq;

import java.io.Serializable;

public class SetSocialMetaInfoReq extends CommonReq implements Serializable {
    public String switchName;//配置项名字
    public boolean switchStatus;//状态, true开, false关
}
