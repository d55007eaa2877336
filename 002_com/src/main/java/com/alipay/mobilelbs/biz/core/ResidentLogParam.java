/*
 * Holds one resident-locate log event's fields as strings, defaulting to empty or "0".
 */
package com.alipay.mobilelbs.biz.core;

public final class ResidentLogParam {
    public String bizType     = "";
    public String success     = "";
    public String costTime    = "0";
    public String cityAdcode  = "";
    public String countryAdcode = "";
}
