/*
 * Result of route and routeSDK; extInfo starts empty, while memo, openType and routeInfos start
 * null.
 */
package com.alipay.mobilecodec.service.pai.res;

public class RouteRes {
    public String extInfo = "";
    public String memo;
    public String openType;
    public int resultCode = 0;
    public String routeInfos;
    public boolean sampling = false;
    public boolean success = false;
}
