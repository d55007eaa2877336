/*
 * Holds the request for a rule-list API as public fields of an IMTOPDataObject: API name, version,
 * ECODE and session flags, a client string and a long data value.
 */
package com.alibaba.wlc.sms.pojo;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 拉取服务器短信规则
 */
public class MTopDownloadRulerRequest implements IMTOPDataObject{

	/**
     * API name
     */
    public String API_NAME = "mtop.wlc.sms.getsmsrulerlist";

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

    public String client = null;

    public long data = 0;

}
