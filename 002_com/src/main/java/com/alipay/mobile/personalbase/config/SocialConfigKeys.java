/*
 * Holds string constants, grouped by the class name as configuration keys, as public static final
 * fields with no methods or instance state. Each field is a compile-time constant, so Java inlines
 * its literal into every class that reads it, and a changed literal reaches a caller only when
 * that caller is recompiled. The literal, not the field name, is the key: many values differ from
 * their names in case or separators. No two fields share a literal.
 */
package com.alipay.mobile.personalbase.config;

/**
 * Fields are read statically as SocialConfigKeys.NAME; the class declares no constructor, so Java
 * supplies a public no-argument one, though nothing here needs an instance.
 */
public class SocialConfigKeys {
	/**
	 * Name and literal match exactly here, but from the next field on many literals are camel
	 * case, so copy the value rather than the name when writing a key by hand.
	 */
	public static final String NEW_FRIEND_REQUEST_SHOW_MAX = "NEW_FRIEND_REQUEST_SHOW_MAX";
	public static final String EXPOSUREALLCHATMSGS = "exposureAllChatMsgs";
	public static final String FIRSTUPLOAD = "firstUpload";
	/**
	 * Sits beside firstUpload above; the two are separate literals and nothing in this class ties
	 * their values together.
	 */
	public static final String PERUPLOAD = "perUpload";
	/**
	 * The literal spells TimeOut with a capital O, unlike mobileContactTimeout below; the two
	 * spellings are distinct strings.
	 */
	public static final String MESSAGESENDINGTIMEOUT = "messageSendingTimeOut";
	public static final String FRIENDTABLIFESTYLEANIM = "friendTabLifeStyleAnim";
	/**
	 * Starts with a capital letter, while the other camel-case literals around it start in lower
	 * case.
	 */
	public static final String MESSAGESWITCHERCONFIGANDROID = "MessageSwitcherConfigAndroid";
	public static final String CHATQUICKTRANSFERENABLE = "chatQuickTransferEnable";
	public static final String CHATQUICKTRANSFERMAXMONEY = "chatQuickTransferMaxMoney";
	public static final String DISABLEHIDELOGINIDFUNC = "disableHideLoginIdFunc";
	public static final String SOCIALFUNCTIONSWITCHJUMPURL = "socialFunctionswitchJumpUrl";
	public static final String SHOWRECOMMENDINTABOX = "showRecommendInTaBox";
	public static final String CANGETRECOMMENDFRIENDS = "canGetRecommendFriends";
	public static final String ANNOUNCEMENTNUMBER = "announcementNumber";
	public static final String MOBILEPULLPAGE = "mobilePullPage";
	public static final String MOBILECONTACTTIMEOUT = "mobileContactTimeout";
	public static final String MOBILECONTACTINTERVAL = "mobileContactInterval";
	
	/**
	 * 一些开关的控制，
	 */
	public static final String CLOSE_RECOMMEND_MOBILE = "CLOSE_RECOMMEND_MOBILE"; //好友关闭推荐通讯录
	
	/**
	 * The literal is camel case, unlike the upper-case CLOSE_RECOMMEND_MOBILE above, although both
	 * field names begin with CLOSE.
	 */
	public static final String CLOSEKNOWNMOBILECONTACTS = "closeKnownMobileContacts"; //生活号认识的人中通讯录好友，跳内置通讯录好友列表
		
	/*
	 * DEL_SOCIAL_CORRUPTION_DB_INTERVAL:删除社交数据库corruption最大时间间隔
	 */
	public static final String DEL_SOCIAL_CORRUPTION_DB_INTERVAL = "del_social_corruption_db_interval";
	
	/**
	 * This and the next literal equal their field names and differ only in the FRINSERTLOG and
	 * FRBASEOPELOG part.
	 */
	public static final String SOCIAL_FRINSERTLOG_SWITCH = "SOCIAL_FRINSERTLOG_SWITCH";
	public static final String SOCIAL_FRBASEOPELOG_SWITCH = "SOCIAL_FRBASEOPELOG_SWITCH";
	
	/**
	 * social contact
	 */
	public static final String SOCIAL_CONTACT = "SOCIAL_CONTACT";
	
	/**
	 * self-cleaning of friend tab 
	 */
	public static final String FRIENDTAB_BACKCLEAN = "friendtab_backclean";
	
	public static final String PROFILE_PRESSCOPY = "PROFILE_PRESSCOPY";
	
	public static final String PROFILE_MENU_CONFIG_V2 = "PROFILE_MENU_CONFIG_V2";
	
	/**在未进行实名认证前,发表时提示的窗*/
	public static final String SECURITY_PUBLISH_ACTIONSHEET = "SECURITY_PUBLISH_ACTIONSHEET";
	/**给旧版本的发红包样式*/
	public static final String PROFILE_SCANTRANSFER_OLD = "PROFILE_SCANTRANSFER_OLD";
	/**是否展示隐私页*/
	public static final String SECURITY_SHOWPRAVICY = "Security_ShowPravicy";
	
	/**是否使用软件绘制层*/
	public static final String SOFT_LAYER_IN_CHAT = "SOFT_LAYER_IN_CHAT";

	/**
	 * 手动尝试卡片引导页
	 */
	public static final String PROFILE_SET_AVATAR_CARD_ICON = "PROFILE_SET_AVATAR_CARD_ICON";

    public static final String CLOSE_ROUND_IMG_HDW_CONFIG = "CLOSE_ROUND_IMG_HDW_CONFIG";// 打开关闭详情页圆角硬件加速的开关
    public static final String FEED_CACHE_VALID_DURATION = "FEED_CACHE_VALID_DURATION"; 
    /**社交页面动效的开关
	 * 0 - 关闭特效
	 * 1-开启特效  */
	public static final String DRAWABLETURNOFFHDACCELERATED = "DRAWABLETURNOFFHDACCELERATED"; 
	/**多方聊天创建群的最大人数*/
    public static final String SOCIAL_MULTIMAX = "social_multimax";
    public static final String FIRE_MODE_IMG_TIME="FIRE_MODE_IMG_TIME";
    
    //时间轴版本
    public static final String STLINE_VERSION = "STLine_Version";
    //关闭HA
    public static final String DISABLE_HA_BLACK = "disable_HA_black";
    /**新卡官方服务的开关
	 * key:value
	 * CARD_DISABLE_AU_V2:true/false*/
	public static final String CARD_DISABLE_AU_V2 = "CARD_DISABLE_AU_V2";
	
    //注册后第一次进入个人主页的新手引导的限制次数
	public static final String FIRST_WATCH_FRIEND_PROFILE_GUIDE_TIMES = "FIRST_WATCH_FRIEND_PROFILE_GUIDE_TIMES";
	
	public static final String G_ACCESSIBILITY_FORBIDDEN_ON = "G_ACCESSIBILITY_FORBIDDEN_ON";
	
	/**
	 * 消息 kvdb缓存
	 */
	public static final String SOCIAL_MSG_CACHE = "social_msg_cache";
	//社交好友tab接口超时时间
	public static final String SOCIAL_FRIEND_INTERVAL = "social_friend_interval";
	/**
	 * Uses the same lower-case underscore form as social_friend_interval above, so the two
	 * interval literals differ only in friend versus recommend.
	 */
	public static final String SOCIAL_RECOMMEND_INTERVAL = "social_recommend_interval";
	/**是否展示tab上方最近使用图标
	 * key:value
	 * social_showrecent:true/false*/
	public static final String SOCIAL_SHOWRECENT = "social_showrecent";
	
	/**
	 * The field name is upper case with no separators, while the literal is camel case; only the
	 * literal is the key.
	 */
	public static final String SOCIALTAGUPDATETIMETHRESHOLD = "SocialTagUpdateTimeThreshold";

	//社交主界面隐私收件箱设置开关
	public static final String SOCIAL_PRI_HIDE_RNAME_SWITCH = "SOCIAL_PRI_HIDE_RNAME_SWITCH";
	
	public static final String SOCIALPROFILE_SETTING_LIMIT = "SOCIALPROFILE_SETTING_LIMIT";
	
	//社交主界面发送图片消息开关
	public static final String SOCIAL_SEND_PHOTOMSG = "Social_Send_PhotoMsg";
	
	//SProfile StageEntry
	public static final String SPROFILE_STAGEENTRY = "SProfile_StageEntry";		
	
	  //隐藏远程加密时间轴
    public static final String TIMELINE ="TIMELINE";
    /**设置视频消息参数A方案，
	 * 0,非A方案方案
	 * 1,A方案*/
	public static final String VIDEO_CONFIG_STATIC_BG= "VIDEO_CONFIG_STATIC_BG";
	
	    // 展示好友运营推荐通讯录开关
	public static final String CLOSE_RECOMMEND_MOBILE_UNDER_6 = "CLOSE_RECOMMEND_MOBILE_UNDER_6";

	
	public static final String SOCIAL_SHARE_CLUB = "SOCIAL_SHARE_CLUB";
	
	//社交好友tab缓存时间
	public static final String OTHER_FRIEND_LIST_CACHE_TIME = "OTHER_FRIEND_LIST_CACHE_TIME";
	public static final String SOCIAL_PRELOAD_FUSING_COUNT = "SOCIAL_PRELOAD_FUSING_COUNT"; 	
	
	// 最大限制个数
	public static final String CARD_SEND_MAX_COUNT = "CARD_SEND_MAX_COUNT";
	
	public static final String SOCIAL_PROFILE_NUM = "SOCIAL_PROFILE_NUM";
	
	public static final String HIDE_MULTI_SELECT = "HIDE_MULTI_SELECT";
	
	public static final String CLOSE_PRELOAD_TIME_CONTROL = "CLOSE_PRELOAD_TIME_CONTROL";
	
	/**
	 * The six fields from here to SOCIAL_GROUP share the SOCIAL_ prefix and hold literals
	 * identical to their names, so they differ only in their suffixes.
	 */
	public static final String SOCIAL_ONLYFRIEND_GROUP = "SOCIAL_ONLYFRIEND_GROUP";
	public static final String SOCIAL_ONLYFRIEND_ALL = "SOCIAL_ONLYFRIEND_ALL";
	public static final String SOCIAL_FETCH_DIS = "SOCIAL_FETCH_DIS";
	public static final String SOCIAL_FETCH_GROUP = "SOCIAL_FETCH_GROUP";
	public static final String SOCIAL_FRIEND = "SOCIAL_FRIEND";
	public static final String SOCIAL_GROUP = "SOCIAL_GROUP";
	
	public static final String HOME_LIST_RESET = "HOME_LIST_RESET";

	public static final String SOCIAL_JSPLUGIN_INTERCEPTOR = "SOCIAL_JSPLUGIN_INTERCEPTOR";
	
	public static final String SOCIAL_FORBID_NEW_CONTACTS = "SOCIAL_FORBID_NEW_CONTACTS";
	
	// 服务器下发的公告盾时间
	public static final String SOCIAL_NOTICE_DURATION = "SOCIAL_NOTICE_DURATION";
	
	/**
	 * This and the next literal begin with a mixed-case Social_ prefix, not the upper-case SOCIAL_
	 * of most literals above.
	 */
	public static final String SOCIAL_MIUI_PERMISSION = "Social_Miui_Permission";
	public static final String SOCIAL_SHOW_LIFESTYLEGUIDE = "Social_Show_lifeStyleGuide";
	//时间库
	public static final String SCHAT_DROP_TABLE_INTERVAL = "SChat_Drop_Table_Interval";
	//SChat
	public static final String SCHAT_MAKEUP_LOST_CONTACTS = "SCHAT_MAKEUP_LOST_CONTACTS";
	/**
	 * This literal is upper case, while SChat_StrangerTip below and SChat_Drop_Table_Interval
	 * above are mixed case; both spellings occur among the SChat keys.
	 */
	public static final String SCHAT_SCREENSHOT_BLACKLIST = "SCHAT_SCREENSHOT_BLACKLIST";
	public static final String SCHAT_STRANGERTIP = "SChat_StrangerTip";
	// 是否允许从相册中选择视频
	public static final String ENABLE_PICK_VIDEO_IN_ALBUM = "ENABLE_PICK_VIDEO_IN_ALBUM";
	// 可以发布的视频长度
	public static final String PICKED_VIDEO_MAX_LENGTH = "PICKED_VIDEO_MAX_LENGTH";
	
	public static final String SOCIAL_NAME_TO_REMARK = "SOCIAL_NAME_TO_REMARK";
	//隐私空间黑名单
    public static final String SOCIAL_HIDE_STRANGERBOX = "SOCIAL_HIDE_STRANGERBOX";
    public static final String SOCIAL_HIDE_PRIBOXREDDOT = "SOCIAL_HIDE_PRIBOXREDDOT";
    //个人信息中列表配置
    public static final String SOCIAL_PROFILE_ACCOUNT_SECURITY = "SOCIAL_PROFILE_ACCOUNT_SECURITY";
    public static final String PROFILE_INFO_LIST_CONFIG = "PROFILE_INFO_LIST_CONFIG";
    
    /**
     * 是否在发表动态过程中显示“实名认证”工具条
     */
    public static final String CAN_CERTIFY_REAL_NAME_IN_MOMENT = "CAN_CERTIFY_REAL_NAME_IN_MOMENT";

    //是否可禁止发布视频
    public static final String CAN_FORBID_PUBLISH_VIDEO="CAN_FORBID_PUBLISH_VIDEO";
    
    //多表情开关
    public static final String ANDROID_EMOTION_MULTI="ANDROID_EMOTION_MULTI";
    
    /** 是否隐藏群实名认证时检查隐私*/
    public static final String HIDE_GROUP_REALNAME_CHECK = "hide_group_realname_check";
    
    /**
     * The literal repeats the field name letter for letter, so any respelling of it makes a
     * different key.
     */
    public static final String CARD_FIREWIRK_ANIMATION = "CARD_FIREWIRK_ANIMATION";
    
    public static final String CLOSE_HARDWARE_ACCELERATED_CONFIG = "CLOSE_HARDWARE_ACCELERATED_CONFIG";
    
    public static final String LINK2CARD_CONFIG="LINK2CARD_CONFIG";//chat_nav_poi连接跳转到卡片配置
    
    public static final String HOME_CARD_CONFIG="HOME_CARD_CONFIG";//卡包卡券tab页配置
    public static final String DELETE_RECOMMEND_BY_SYNC = "DELETE_RECOMMEND_BY_SYNC";
    
    public static final String FRIEND_REQUEST_CHECKED = "friend_request_checked";//新的朋友列表数据
    /**
     * 我的主页tab外观模式
     */
    public static final String PROFILE_FRIEND_OF_FRIEND_TABS = "PROFILE_FRIEND_OF_FRIEND_TABS";//好友
    /**
     * APP详情页拉取强制刷新
     */
    public static final String PROFILE_FORCE_REFRESH = "PROFILE_FORCE_REFRESH";
    public static final String SOCIAL_NEW_FRIENDTAB_V2 = "SOCIAL_NEW_FRIENDTAB_V2";//新社交TAB开关
    /** JSON array of the session item types that the friend tab filters out of its list. */
    public static final String SOCIAL_FRIENDTAB_FILTER_TYPES = "SOCIAL_FRIENDTAB_FILTER_TYPES";
    
    public static final String SOCIAL_REVERT_TIME = "SOCIAL_REVERT_TIME";
    
    /**
     * The literal SocialBase_cacheDb mixes case and an underscore, unlike the upper-case field
     * name.
     */
    public static final String SOCIALBASE_CACHEDB = "SocialBase_cacheDb";
    
    /**
     * The three socialpayee_ literals here share a lower-case prefix and differ only in the
     * suffixes addFriends, amount_limit and placeholder.
     */
    public static final String SOCIALPAYEE_ADDFRIENDS = "socialpayee_addFriends";
    public static final String SOCIALPAYEE_AMOUNT_LIMIT = "socialpayee_amount_limit";
    public static final String SOCIALPAYEE_PLACEHOLDER = "socialpayee_placeholder";
    
    /**
     * Paired with the MaxShowTimes field below; both literals keep the SocialSDKSetPI_ prefix in
     * mixed case.
     */
    public static final String SOCIALSDKSETPI_EXPIRETIME = "SocialSDKSetPI_ExpireTime";
    public static final String SOCIALSDKSETPI_MAXSHOWTIMES = "SocialSDKSetPI_MaxShowTimes";
    
    /**
     * This and the next literal are lower case and share the social_friendtab_ prefix, so they are
     * distinct strings from the upper-case SOCIAL_FRIENDTAB_FILTER_TYPES above.
     */
    public static final String SOCIAL_FRIENDTAB_LOADING_TIME = "social_friendtab_loading_time";
    public static final String SOCIAL_FRIENDTAB_SHOWLOADING = "social_friendtab_showloading";
    
    /**
     * Keeps NullDisplayNameSession in mixed case after an upper-case SOCIAL_HIDE_ prefix, so the
     * literal differs from its field name.
     */
    public static final String SOCIAL_HIDE_NULLDISPLAYNAMESESSION = "SOCIAL_HIDE_NullDisplayNameSession";
    
    public static final String SOCIAL_TOPCARD_USELOCALTIME = "SOCIAL_TOPCARD_USELOCALTIME";

}
