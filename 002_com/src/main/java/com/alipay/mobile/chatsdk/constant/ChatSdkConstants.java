/*
 * Shared string constants for the chat SDK: sync business names, friends-tab item types and ids,
 * and broadcast action names for recent-chat and public-home events, plus one process-wide lock.
 * Every member is static and final, so any change to a string value changes what other code sees
 * when it compares against that constant.
 */
package com.alipay.mobile.chatsdk.constant;

import java.util.concurrent.locks.ReentrantLock;

public class ChatSdkConstants {

	/**
	 * These business identifiers are literal keys, so they must stay exactly as written, including
	 * case and hyphens.
	 */
	public static final String CHAT_BIZ = "chat";
	public static final String HOME_SYNC_BIZ = "public-follow";
	public static final String SYNC_BIZ_CC_MSG = "LIFE-REPLY";
	public static final String WHOLE_MSG_BIZ_TYPE = "public-gplugin";
	public static final String SYNC_BIZ_PP_GRAY_COMMON = "PP-GRAYCOMMON";
	public static final String SYNC_BIZ_PP_GRAY_COMMON_UID = "PP-GRAYCOMMON-UID";
	public static final String SYNC_BIZ_PP_GRAY_COMMON_WHOLE = "PP-GRAYCOMMON-WHOLE";
	public static final String SYNC_BIZ_ANTX_READING = "ANTX-READING";
	public static final String SYNC_BIZ_TMLIFE_DYNAMICS = "TMLIFE-DYNAMICS";
	public static final String SYNC_BIZ_TMLIFE_RELATION = "TMLIFE-FOLLOW";
	public static final String SYNC_BIZ_TMLIFE_PRAISE = "TM-LIFE-APP-PRAISE";
	public static final String SYNC_BIZ_UP_LIFE = "UP-LIFE-SYNC";
	public static final String SYNC_BIZ_SINGLE_POINT_READING = "SINGLE-POINT-READING";
	/**
	 * A single lock instance is shared by every caller of this class. Because it is a
	 * ReentrantLock, a thread that already holds it can take it again, and each lock() needs its
	 * own matching unlock().
	 */
	public static final ReentrantLock SYNC_MSG_HANDLER_LOCK = new ReentrantLock();

    //新增的联系人-服务窗-公众号
    public static final String FRIENDS_TAB_ITEMTYPE_PUBLIC = "public";
    public static final String FRIENDS_TAB_ITEMID_PUBLIC = "publicEntryId";
    //新增的联系人-服务窗-公众号vip
    public static final String FRIENDS_TAB_ITEMTYPE_PUBLIC_VIP = "public_vip";
    //新增的联系人-服务窗-订阅号
    public static final String FRIENDS_TAB_ITEMTYPE_SUBSCRIPTION = "subscription";
    public static final String FRIENDS_TAB_ITEMID_SUBSCRIPTION = "subscriptionEntryId";
    //新增的联系人-服务窗-公众号vip
    public static final String FRIENDS_TAB_ITEM_TYPE_NEW_PUBLIC_VIP = "107";
    public static final String FRIENDS_TAB_ITEM_ID_NEW_PUBLIC_VIP = "107_";

    /**
     * 取消关注成功
     */
    public static final String TAB_CANCEL_FOLLOW = "com.alipay.socialsdk.recentUnfollow";

    /**
     * 置顶
     * */
    public static final String TAB_TOP_CHAT = "com.alipay.socialsdk.recentmarktop";

    /**
     * 取消置顶
     * */
    public static final String TAB_UNTOP_CHAT = "com.alipay.socialsdk.recentmarkuntop";

    /**
     * 标记未读
     * */
    public static final String TAB_UNREADED_CHAT = "com.alipay.socialsdk.recentmarkunread";

    /**
     * 标记已读
     * */
    public static final String TAB_READED_CHAT = "com.alipay.socialsdk.recentmarkread";

    /**
     * 删除聊天
     */
    public static final String TAB_REMOVE_CHAT = "com.alipay.socialsdk.recentdelete";

    /**
     * 取消特别关注
     */
    public static final String TAB_CANCEL_VIP = "com.alipay.socialsdk.recentCancelVip";

    /**
     * 发出动态
     */
    public static final String ACTION_PUBLIC_ADD_RESULT = "com.alipay.mobile.android.main.publichome.add.result";

    /**
     * 删除动态
     */
    public static final String ACTION_PUBLIC_REMOVE_RESULT = "com.alipay.mobile.android.main.publichome.remove.result";

}
