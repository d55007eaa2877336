/*
 * Constants shared by the emotion module: message names for sync, download and install events,
 * cache and storage keys, app and business ids, face types, integer download states, and two small
 * enums.
 */
package com.alipay.mobile.emotion.util;

/**
 * 
 * 全局常量
 * 
 * 
 */
public class EmotionConstants {

	/**
	 * Tag string kept next to the progress message names.
	 */
	public static final String PROGRESS_TAG = "#prg#Tag";


	/**
	 * Start, finish, progress and cancel are the four sync message names.
	 */
	public static final String MESSAGE_SYNC_START = "sync_start";// 开始同步

	public static final String MESSAGE_SYNC_FINISH = "sync_finish";// 同步结束

	public static final String MESSAGE_SYNC_PROGRESS = "sync_progress";// 更新进度

	public static final String MESSAGE_SYNC_CANCEL = "sync_cancel";// 取消同步
	/**
	 * 下载失败
	 */
	public static final String MESSAGE_DOWNLOAD_ERROR = "emotion:download:error";

	/**
	 * 
	 * 下载/解包 进度更新
	 */
	public static final String MESSAGE_PROGRESS_UPDATE       = "dwd:progressupdate";

	
	/**
	 * Uses the same dwd: prefix as the progress-update and sort-order messages.
	 */
	public static final String MESSAGE_EMOTION_UNZIP_INSTALLING		= "dwd:emotion:installing";

	/**
	 * Receivers match this value exactly as written, so senders and receivers should both use this
	 * constant instead of typing the string again.
	 */
	public static final String MESSAGE_NEW_EMOTION_PACKAGE = "emtion:newPackage";
	
	/**
	 * 表情排序修改广播
	 */
	public static final String	MESSAGE_EMOTION_CHANGED_ORDER	= "dwd:emoisortchanged";
	
	/**
	 * 取得同步命令KEY
	 */
	public static final String	KEY_GET_SYNC_CMD	= "GET_SYNC_CMD";
	/**
	 * 自定义表情结束标识
	 */
	public static final String	KEY_SYNC_CUSEMOTION_END	= "SYNC_CUSEMOTION_END";
	
	
	

	/**
	 * 表情详情缓存key
	 */
	public static final String CACHE_KEY_EMOTION_DETAIL = "cache_emotion_detail";

	/**
	 * 用户bizType 常量
	 */
	public static final String SYNC_BIZ_TYPE_EMOTION = "UCHAT-EMOTION";
	/**
	 * 用户的存储新标志，判断是否有最新的内容
	 */
	public static final String SYNC_BIZ_TYPE_NEW_FLAG = "UCHAT-CRN";

	/**
	 * 下载状态
	 */
	public static final String KEY_DOWNLOAD_NEWSTATUS = "newtatus";
	
	/**
	 * 下载包ID
	 */
	public static final String KEY_DOWNLOAD_PACKAGEID = "packageId";
	
	/**
	 * 下载进度
	 */
	public static final String KEY_DOWNLOAD_PROGRESS = "progress";
	/**
	 * bizID static string
	 */
	public static final String MULTIMEDIA_BIZID = "social_emotion";
	/**
	 * appid
	 */
	public static final String APPID = "20000999";
	/**
	 * 创作appid
	 */
	public static final String MAKER_APPID = "20001073";
	
	/**
	 * Word-like package ids that sit apart from numeric ones such as BUILD_IN_PACKAGEID.
	 */
	public static final String CUSTOM_PACKAGEID_ADD = "add";
	
	public static final String CUSTOM_PACKAGEID_GOTO = "goto";
	
	public static final String CUSTOM_PACKAGEID_OP = "op";
	
	/**
	 * Package id string for the favorites set.
	 */
	public static final String CUSTOM_PACKAGEID_FAVORITE = "FavoriteEmotion";
	/**
	 * formal store packageId
	 */
	public static final String STORE_PACKAGE_ID = "store";
	/**
	 * 表情详情跳转所需的ID
	 */
	public static final String EMOTION_DETAIL_MODEL_ID = "toEmotionDetailID";
	/**
	 * 内置表情包ID
	 */
	public static final String BUILD_IN_PACKAGEID = "1788303168490637619";
	
	/**
	 * Log tag for this module.
	 */
	public static final String TAG = "EMOTION_LOG";

	/**
	 * 表情库列表KEY,存库
	 */
	public static final String EMOTIONSTORELIST = "EmotionStoreList";
	/**
	 * 表情库列表版本KEY,存库
	 */
	public static final String EMOTIONSTORELISTVERSION = "EmotionStoreListVersion";
	
	/**
	 * 我的表情管理列表
	 */
	public static final String EMOTIONMANAGELIST = "EmotionManageList";
	/**
	 * 我的表情管理列表版本KEY,存库
	 */
	public static final String EMOTIONMANAGELISTVERSION = "EmotionManageListVersion";
	/**
	 * Prefix for maker package ids. EmotionMakerHelper.getRemotePackageId returns the piece after
	 * the first underscore, so "EmjMaker_123" gives "123".
	 */
	public static final String EMJMAKER_PREFIX = "EmjMaker_";
	/**
	 * 自定义表情相关的缓存key
	 */
	public static final String KEY_CUSTOM_EMOTION_ADD = "custom_emo_add";
	/**
	 * Delete counterpart of KEY_CUSTOM_EMOTION_ADD.
	 */
	public static final String KEY_CUSTOM_EMOTION_DEL = "custom_emo_del";
	/**
	 * Build counterpart of KEY_CUSTOM_EMOTION_ADD.
	 */
	public static final String KEY_CUSTOM_EMOTION_BUILD = "custom_emo_build";
	/**
	 * Shares its "custom_" start with the three keys above.
	 */
	public static final String KEY_CUSTOM = "custom_";
	
	/**
	 * Equals 1024 × 1024 = 1,048,576.
	 */
	public static final int EMOTION_MAX_SIZE = 1024 * 1024;

	/**
	 * Id string for emotion logging, separate from TAG.
	 */
	public static final String EMOTION_LOG_ID = "emotion";
	/**
	 * Favorite, uninstall, install and cancel-download messages all use the
	 * com.alipay.emotion.message prefix.
	 */
	public static final String EMOTION_MESSAGE_FAVORITE = "com.alipay.emotion.message.favorite"; //收藏消息

	public static final String EMOTION_MESSAGE_UNINSTALL = "com.alipay.emotion.message.uninstall"; //删除消息
	
	public static final String	EMOTION_MESSAGE_INSTALL				= "com.alipay.emotion.message.install";//安装消息

	/**
	 * Cancel-download message, in the same prefix as install and uninstall.
	 */
	public static final String EMOTION_MESSAGE_CANCEL_DOWNLOAD = "com.alipay.emotion.message.cancel.download";//取消下载
	/**
	 * Key names for a current position and a total count.
	 */
	public static final String KEY_CURR_INDEX = "curr_index";
	public static final String KEY_TOTAL_COUNT = "total_count";
	
	
	/**
	 * 搜索new标识缓存key
	 */
	public static final String KEY_SEARCH_NEW_FLAG="search_new";
	
	/**
	 * 表情商店商店红点缓存key
	 */
	public static final String KEY_STORE_BADGE_FLAG="store_badge";
	
	/**
	 * 商店new缓存key
	 */
	public static final String KEY_STORE_NEW_FLAG="store_new";
	
	
	/**
	 * An index constant set to 255 (0xff).
	 */
	public static final int NULLINDEX = 0xff;
	
	//doutu appid
	public static final String DOUTU_APPID = "60000065";
	
	/**
	 * Package id string used together with DOUTU_APPID.
	 */
	public static final String DOUTU_PACKAGE_ID= "search";
	
	 // 普通表情[emoi_***]
    public static final int FACE_TYPE_COMMON = 0;
    // gif
    public static final int FACE_TYPE_ANIMATION = 1;
    // sound[sound_***]
    public static final int FACE_TYPE_SOUND = 2;

    // task表情
    public static final int FACE_TYPE_TASK = 4;

    // 自定义表情
    public static final int FACE_TYPE_CUSTOM = 5;
    // 基础表情
    public static final int FACE_TYPE_BASIC = 6;


    // 下载没开始
    public static final int NO_DOWNLOAD = 0;
    // 下载中
    public static final int DOWNLOADING = 1;
    // 下载完成
    public static final int DOWNLOADED = 2;
    // 下架
    public static final int SALEOUT = 3;
    // 下载失败
    public static final int DOWNLOADERROR = 4;

    /**
     * <p>EmotionConstants.ChangeType class.</p>
     *
     */
    public enum ChangeType {ADD, MODIFY, DEL, REFRESH};

    /**
     * <p>EmotionConstants.MagicFaceSize class.</p>
     *
     */
    public enum MagicFaceSize{Gif,B};
}
