package com.alipay.mobile.publicsvc.ppchat.proguard.chatutil;

/**
 * The public account a chat action runs for, and how a page it opens is shown. Filled by the
 * caller and handed to ActionType.handleAction.
 */
public class ActionCallback {
    public String publicId;
    public String publicName;
    public String appName;
    public String title;
    public String headImageUrl;
    public String agreementId;
    public String thirdAccountId;
    public String instId;
    public String realName;
    public String pluginType;
    public String accountId;
    public String channelType;
    public String holderName;
    public String publicSource;
    public String sourceId;
    public boolean canAgented;
    public boolean isFollowed;
    public boolean followed;
    public boolean isLifeChat;
    public boolean isLifeAccount;
    public boolean showTitleBar = true;
    public boolean showToolBar;
}
