package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;

import java.io.Serializable;

/**
 * 绑定页设置和查询req
 * 
 */
public class WifiBindingReq extends ToString implements Serializable {

    /** logo地址。 */
    public String logo;

    /** 背景地址。 */
    public String ground;

    /** 欢迎语。 */
    public String welcomeMsg;

    /** 活动语。 */
    public String activityMsg;

    /** 拓展参数。 */
    public String bindingParams;

    /** publicId */
    public String publicId;

}
