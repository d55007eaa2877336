/*
 * Holds the request for the scan API as public IMTOPDataObject fields: API name, version, ECODE
 * and session flags, plus string data and client values, both null until set.
 */
package com.alibaba.wlc.sms.pojo;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MTopSmsCloudScanRequest implements IMTOPDataObject {
	 /**
     * API name
     */
    public String API_NAME = "mtop.wlc.sms.scan";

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
