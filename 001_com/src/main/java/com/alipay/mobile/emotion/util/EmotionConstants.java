/*
 * Collects the shared constants of the emoticon module: face type codes, integer download states,
 * keys for extras and storage, fixed package ids, message names, app ids and list cache keys, plus
 * two small enums. These values are matched by equality, so changing one breaks every place that
 * compares against it.
 */
package com.alipay.mobile.emotion.util;

/**
 * 一些常用的常量
 * 
 */
public class EmotionConstants {

	
    /**
     * Face type codes are not contiguous, since no type here takes 3, so code must not treat them
     * as a dense array index.
     */
    public static final int FACE_TYPE_COMMON = 0;//普通表情，老的表情
    public static final int FACE_TYPE_ANIMATION = 1;//动画表情，gif格式
    public static final int FACE_TYPE_SOUND = 2;//语音表情
    public static final int FACE_TYPE_TASK = 4; //任务类表情
    public static final int FACE_TYPE_CUSTOM = 5; //自定义表情
    public static final int FACE_TYPE_BASIC = 6; //基础表情
    
    /**
     * Download states do not rise with progress: SALEOUT is 3 and DOWNLOADERROR is 4, both above
     * DOWNLOADED at 2. A test like state >= DOWNLOADED would therefore match them too.
     */
    public static final int DOWNLOADED = 2;
    public static final int NO_DOWNLOAD = 0;
    public static final int DOWNLOADING = 1;
    public static final int DOWNLOADERROR = 4;
    public static final int SALEOUT = 3;
    public static final String KEY_DOWNLOAD_PACKAGEID = "packageId";
    public static final String KEY_DOWNLOAD_PROGRESS = "progress";
    /**
     * Readers match this exact string, so use the constant instead of retyping the key.
     */
    public static final String KEY_DOWNLOAD_NEWSTATUS = "newtatus";
    
    public static final String PROGRESS_TAG = "#prg#Tag";

    /**
     * 1024 * 1024 = 1,048,576 bytes.
     */
    public static final int EMOTION_MAX_SIZE = 1024 * 1024; //表情大小限制为1MB
    
    /**
     * -1 can never clash with a real zero-based cell position.
     */
    public static final int NULLINDEX = -1; //空白单元格index
	public static final String KEY_CURR_INDEX = "curr_index";
	public static final String KEY_TOTAL_COUNT = "total_count";//当前下载任务中总下载个数

	public static final String CACHE_KEY_EMOTION_DETAIL = "cache_emotion_detail";
	public static final String KEY_STORE_NEW_FLAG = "store_new"; //产品小卖场“新”标志
	public static final String KEY_STORE_BADGE_FLAG = "store_badge";
	public static final String KEY_GET_SYNC_CMD = "GET_SYNC_CMD";
	public static final String KEY_CUSTOM = "custom_";
	public static final String KEY_CUSTOM_EMOTION_ADD = "custom_emo_add";
	public static final String KEY_CUSTOM_EMOTION_DEL = "custom_emo_del";	//删除表情log
	public static final String KEY_CUSTOM_EMOTION_BUILD = "custom_emo_build";//构建缓存的耗时log
	public static final String KEY_SEARCH_NEW_FLAG = "search_new";

	public static final String KEY_SYNC_CUSEMOTION_END = "SYNC_CUSEMOTION_END";
	
	/**
	 * These custom package ids are plain strings, compared against package ids taken from data.
	 */
	public static final String CUSTOM_PACKAGEID_FAVORITE = "FavoriteEmotion";
	public static final String CUSTOM_PACKAGEID_ADD = "add";
	public static final String CUSTOM_PACKAGEID_GOTO = "goto";
	public static final String CUSTOM_PACKAGEID_OP = "op";
	public static final String EMJMAKER_PREFIX = "EmjMaker_"; //制作页面面板Icon前缀
	
	/**
	 * Fixed ids for the built-in set, the search page and the store, kept as strings so they
	 * compare directly with other package ids.
	 */
	public static final String BUILD_IN_PACKAGEID = "1788303168490637619";
	public static final String DOUTU_PACKAGE_ID = "search";
	public static final String STORE_PACKAGE_ID = "store";
    
    public static final String TAG = "EMOTION_LOG";//通用LOG标签
    public static final String EMOTION_LOG_ID = "emotion";
	
	public static final String SYNC_BIZ_TYPE_EMOTION = "UCHAT-EMOTION"; //表情SyncTag标志
	public static final String SYNC_BIZ_TYPE_NEW_FLAG = "UCHAT-CRN"; 
    
	/**
	 * Message names for download, install, ordering and sync events, where sender and receiver
	 * must use the exact same text.
	 */
	public static final String MESSAGE_DOWNLOAD_ERROR = "emotion:download:error";
	public static final String MESSAGE_PROGRESS_UPDATE = "dwd:progressupdate";
	public static final String MESSAGE_SYNC_PROGRESS = "sync_progress";
	public static final String MESSAGE_SYNC_START = "sync_start";
	public static final String MESSAGE_EMOTION_UNZIP_INSTALLING = "dwd:emotion:installing";
	public static final String MESSAGE_EMOTION_CHANGED_ORDER = "dwd:emoisortchanged";
	public static final String MESSAGE_SYNC_FINISH = "sync_finish";
	public static final String MESSAGE_SYNC_CANCEL = "sync_cancel";
	public static final String MESSAGE_NEW_EMOTION_PACKAGE = "emtion:newPackage";
    
	/**
	 * Fully qualified names for the favorite, install, uninstall and cancel-download events.
	 */
	public static final String EMOTION_MESSAGE_FAVORITE = "com.alipay.emotion.message.favorite";
	public static final String EMOTION_MESSAGE_INSTALL = "com.alipay.emotion.message.install";
	public static final String EMOTION_MESSAGE_UNINSTALL = "com.alipay.emotion.message.uninstall";
	public static final String EMOTION_MESSAGE_CANCEL_DOWNLOAD = "com.alipay.emotion.message.cancel.download";
	
	/**
	 * App ids are kept as digit strings, not numbers.
	 */
	public static final String APPID = "20000999"; //小卖场AppID
	public static final String DOUTU_APPID = "60000065";//斗图AppID
	public static final String MAKER_APPID = "20001073"; //Maker的AppID
	
	public static final String EMOTION_DETAIL_MODEL_ID = "toEmotionDetailID";
	
	/**
	 * Keys for the store list and the managed list, each paired with a key for its version.
	 */
	public static final String EMOTIONSTORELIST = "EmotionStoreList";
	public static final String EMOTIONSTORELISTVERSION ="EmotionStoreListVersion";
	public static final String EMOTIONMANAGELIST ="EmotionManageList";
	public static final String EMOTIONMANAGELISTVERSION ="EmotionManageListVersion";
    

    /**
     * <p>EmotionConstants$ChangeType class.</p>
     *
     */
    public enum ChangeType {ADD, MODIFY, DEL, REFRESH};

    /**
     * <p>EmotionConstants$MagicFaceSize class.</p>
     *
     */
    public enum MagicFaceSize{Gif,B};
}
