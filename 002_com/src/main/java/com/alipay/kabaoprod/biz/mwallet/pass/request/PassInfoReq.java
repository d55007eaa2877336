/*
 * Request for one pass's details with location context, a log tag and a pre-operation flag.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.request;

import java.io.Serializable;

public class PassInfoReq implements Serializable {

    /**
     * 票券id
     */
    public String passId;

    /**
     * 序列号
     */
    public String serialNumber;

    /**
     * 机构id
     */
    public String partnerId;

    /**
     * 纬度、经度、城市编码
     */
    public String latitude;
    /**
     * latitude, longitude and cityAdCode are all plain Strings.
     */
    public String longitude;

    public String cityAdCode;

    /**
     * 请求DT类型日志
     */
    public String dtLogMonitor;

    /**
     * 是否需要生成预操作指令
     */
    public boolean isPreOper;


    public PassInfoReq() {
    }
}
