/*
 * Extends the base request with the remote number and name and attribution flags.
 */
package com.alibaba.wlc.service.ldt.bean;

import com.alibaba.wlc.service.bean.BaseRequest;

public class PhoneNumberRequest extends BaseRequest{

    public String remoteNumber;
    public Boolean unifiedName; //是否获取线下收集姓名
    public Boolean showAttribution; //是否显示号码归属地
}
