/*
 * Carries route and routeSDK inputs as public fields with raw Map types.
 */
package com.alipay.mobilecodec.service.pai.req;

import java.util.Map;

public class RouteCommandReq {
    public String channelId;
    public String dataType;
    public Map decodeData;
    public Map extData;
    public String paiType;
    public Map productContext;
}
