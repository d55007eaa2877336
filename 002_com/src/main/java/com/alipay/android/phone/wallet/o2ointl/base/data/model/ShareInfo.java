/*
 * Holds share content (title, description and target link), the channel id, and a flag for the
 * default channel.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    public String title;
    public String desc;
    public boolean defaultChannel;
    public String channelId;
    public String targetUrl;
}
