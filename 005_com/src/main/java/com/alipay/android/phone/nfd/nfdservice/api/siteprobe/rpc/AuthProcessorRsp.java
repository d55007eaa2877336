/*
 * Outcome of a WiFi authentication submit: the base status plus a YES/NO needUrl flag, two target
 * URLs, success and failure messages, a sign and the page routes to open.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import java.io.Serializable;
import java.util.List;

public class AuthProcessorRsp extends RpcBaseResult implements Serializable {

    private static final long   serialVersionUID = 1L;

    /** 验证类型，是不是需要去公共wifi YES 需要去, NO 不去 */
    public String               needUrl;

    /** 验证成功分享页面地址 */
    public String               gotoUrl;

    /** 验证唯一标志 */
    public String               sign;

    /** 验证成功时的提示语 */
    public String               successMsg;
    /** 验证失败时的提示语 */
    public String               failedMsg;

    /** 上WiFi公共wifi */
    public String               otherAccessUrl;

    /** 需要跳转页的信息 */
    public List<PageRouteConfig> pageRouteConfigs;
}
