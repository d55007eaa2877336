/*
 * Holds shared string keys for the public platform. These include sync business names, action
 * strings for recent-chat and security events, and field names and item types for entries on the
 * friends tab. Each key is a public static final constant, so the values are inlined where they
 * are used.
 */
package com.alipay.mobile.publicplatform.common;

public class Constants {
    /**
     * The SYNC_BIZ_ constants from here down are sync business names. Each value is a distinct
     * string.
     */
    public static final String SYNC_BIZ_TMLIFE_PRAISE = "TM-LIFE-APP-PRAISE";

    public static final String SYNC_BIZ_UP_LIFE = "UP-LIFE-SYNC";

    public static final String SYNC_BIZ_CC_MSG = "LIFE-REPLY";

    /**
     * 首页信息流
     */
    public static final String SYNC_BIZ_TMLIFE_DYNAMICS = "TMLIFE-DYNAMICS";
    
    /**
     * 关注关系同步
     */
    public static final String SYNC_BIZ_TMLIFE_RELATION = "TMLIFE-FOLLOW";
    
    /**
     * 灰度公共同步
     */
    public static final String SYNC_BIZ_PP_GRAY_COMMON = "PP-GRAYCOMMON";

    /**
     * 用户灰度同步
     */
    public static final String SYNC_BIZ_PP_GRAY_COMMON_UID = "PP-GRAYCOMMON-UID";

    /**
     * 独立单点sync
     */
    public static final String SYNC_BIZ_SINGLE_POINT_READING = "SINGLE-POINT-READING";

    public static final String SYNC_BIZ_ANTX_READING = "ANTX-READING";

    /**
     * 全局灰度同步
     */
    public static final String SYNC_BIZ_PP_GRAY_COMMON_WHOLE = "PP-GRAYCOMMON-WHOLE";
    
    /**
     * Business id string for the public platform.
     */
    public static final String BIZ_ID_PUBLIC ="public_platform";
    
    /**
     * The TAB_ actions share the com.alipay.socialsdk prefix and differ only in their last
     * segment.
     */
    public static final String TAB_CANCEL_VIP = "com.alipay.socialsdk.recentCancelVip";
    
    public static final String TAB_REMOVE_CHAT = "com.alipay.socialsdk.recentdelete";

    public static final String TAB_TOP_CHAT = "com.alipay.socialsdk.recentmarktop";

    public static final String TAB_UNTOP_CHAT = "com.alipay.socialsdk.recentmarkuntop";

    public static final String TAB_UNREADED_CHAT = "com.alipay.socialsdk.recentmarkunread";

    public static final String TAB_READED_CHAT = "com.alipay.socialsdk.recentmarkread";

    public static final String TAB_CANCEL_FOLLOW = "com.alipay.socialsdk.recentUnfollow";
    
    /**
     * Key under which an action name is stored.
     */
    public static final String INTENT_ACTION = "action";

    /**
     * A prefix string that ends in an underscore, so that whatever follows it is separated from
     * the prefix.
     */
    public static final String PRE_TAG = "chatsdk_";
    
    /**
     * The SECURITY_ action strings share the com.alipay.security prefix.
     */
    public static final String SECURITY_CLEANACCOUNT_ACTION = "com.alipay.security.cleanAccount";
    
    public static final String SECURITY_LOGIN = "com.alipay.security.login";
    
    public static final String SECURITY_LOGOUT = "com.alipay.security.logout";
    
    /**
     * A business name for follow data; its value differs from the TMLIFE-FOLLOW sync name above.
     */
    public static final String HOME_SYNC_BIZ = "public-follow";

    public static final String GESTURE_SETTING_SUCESS = "com.alipay.mobile.GESTURE_SETTING_SUCESS";
    
    public static final String CHAT_BIZ = "chat";
    
    /**
     * Business type string for whole-message data.
     */
    public static final String WHOLE_MSG_BIZ_TYPE = "public-gplugin";
    
    public static final String SECURITY_START_LOGIN = "com.alipay.security.startlogin";
    
    /**
     * The item types on the friends tab are public, public_vip and subscription.
     */
    public static final String FRIENDS_TAB_ITEMTYPE_PUBLIC = "public";
    
    public static final String FRIENDS_TAB_ITEMTYPE_PUBLIC_VIP = "public_vip";
    
    public static final String FRIENDS_TAB_ITEMTYPE_SUBSCRIPTION = "subscription";
    
    /**
     * Entry ids for the public and subscription items on the friends tab.
     */
    public static final String FRIENDS_TAB_ITEMID_PUBLIC = "publicEntryId";
    
    public static final String FRIENDS_TAB_ITEMID_SUBSCRIPTION = "subscriptionEntryId";
    
    public static final String FRIENDS_TAB_ITEM_TYPE_NEW_PUBLIC_VIP = "107";
    
    /**
     * The value is the item type of FRIENDS_TAB_ITEM_TYPE_NEW_PUBLIC_VIP followed by an
     * underscore.
     */
    public static final String FRIENDS_TAB_ITEM_ID_NEW_PUBLIC_VIP = "107_";
    
    /**
     * A suffix made of an underscore and "rec".
     */
    public static final String RECOMMEND_PUBLIC_ID_SUFFIX = "_rec";

    /**
     * The FRIEND_TAB_ keys from here to the end of the class are field names for a single item on
     * the friends tab, such as its id, display text, icon, unread count and timestamps.
     */
    public static final String FRIEND_TAB_ITEM_ID = "itemId";

    public static final String FRIEND_TAB_BIZ_MEMO_COLOR = "bizMemoColor";

    public static final String FRIEND_TAB_ITEM_TYPE = "itemType";

    public static final String FRIEND_TAB_RED_POINT_STYLE = "redPointStyle";

    public static final String FRIEND_TAB_UNREAD = "unread";

    public static final String FRIEND_TAB_DISPLAY_NAME = "displayName";

    public static final String FRIEND_TAB_ICON = "icon";

    public static final String FRIEND_TAB_URI = "uri";

    public static final String FRIEND_TAB_BIZ_MEMO = "bizMemo";

    public static final String FRIEND_TAB_TOP = "top";

    public static final String FRIEND_TAB_CREATE_TIME = "createTime";

    public static final String FRIEND_TAB_LAST_OPERATE_TIME = "lastOperateTime";
    
    public static final String FRIEND_TAB_BIZ_REMIND = "bizRemind";
    
    public static final String FRIEND_TAB_HOLD_POSITION = "holdPosition";
}
