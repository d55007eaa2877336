/*
 * Holds the request for the async scan API as public IMTOPDataObject fields: API name, version,
 * ECODE and session flags, and string data and client values that start out null.
 */
package com.alibaba.wlc.sms.pojo;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 短信扫描远程接口
 */
public class MtopWlcKgbAsyncscanRequest implements IMTOPDataObject {

    /**
     * API name
     */
    public String API_NAME = "mtop.wlc.kgb.asyncscan";

    /**
     * 版本号
     */
    public String VERSION = "1.0";

    /**
     * 是否需要ECODE
     */
    public boolean NEED_ECODE = false;

    /**
     * 是否需要session
     */
    public boolean NEED_SESSION = false;

    /**
     * 上传参数
     */
    public String data = null;

    public String client = null;
}
