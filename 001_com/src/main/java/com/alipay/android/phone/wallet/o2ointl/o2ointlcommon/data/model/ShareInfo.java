/*
 * Serializable share option: channel id, title, description, target link and default-channel flag.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;

public class ShareInfo implements Serializable
{
    public String channelId;
    public String desc;
    public String title;
    public String targetUrl;
    public boolean defaultChannel;
}
