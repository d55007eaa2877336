/*
 * Serializable holder for the values passed when sharing with data: text fields, an icon, two
 * button fields with companions, a biz type, a biz map and a channel.
 */
package com.alipay.android.phone.wallet.sharetoken.api;

import java.io.Serializable;
import java.util.Map;

public class ShareTokenData implements Serializable{
    public String title;
    public String desc;
    public String shareTitle;
    public String bizType;
    public String icon;
    public String btn1;
    public String btn1A;
    public String btn2;
    public String btn2A;
    /**
     * Defaults to sharing on both channels when the caller leaves it unset.
     */
    public ShareTokenService.ShareTokenChannel shareTokenChannel = ShareTokenService.ShareTokenChannel.ShareTokenChannelBoth;
    public Map<String, Object> bizInfo;

}
