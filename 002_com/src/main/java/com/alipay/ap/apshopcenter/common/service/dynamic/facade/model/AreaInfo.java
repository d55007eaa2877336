/*
 * Plain holder of public string fields for an area: code, name, type, logo and distance text.
 */
package com.alipay.ap.apshopcenter.common.service.dynamic.facade.model;

public class AreaInfo {

    /** 辅助文案，如距离 */
    public String      distance;
    public String      areaCode;
    public String      areaName;
    public String      areaType;
    public String      logoUrl;

}
