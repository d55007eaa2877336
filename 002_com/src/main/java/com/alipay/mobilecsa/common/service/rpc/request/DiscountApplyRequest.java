/*
 * Base request naming a shop, item and code, with channel, scene, table number, appId and
 * buryPointJsonString, all held as plain strings.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class DiscountApplyRequest extends BaseRpcRequest implements Serializable {
    public String appId;
    public String bizScene;
    public String buryPointJsonString;
    public String channel;
    public String code;
    public String dtLogMonitor;
    public String itemId;
    public String shopId;
    public String srcSem;
    public String tableNo;
}
