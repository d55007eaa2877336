/*
 * Shared constants for the alert SDK: a monitoring business name and error keys, RPC kinds and
 * finish codes. It also holds sync sub-business names, refresh scenes and types, task ids and a
 * default refresh interval of 10 seconds. The rest are event type names, list change kinds and
 * cache source names. The finish codes run from 0 to 10 and name how a request ended: unknown,
 * local cache, backup data, refused by refresh interval or by an earlier main request, main or
 * async RPC reply, or a sync add, delete, update or JSON patch. The list change kinds run from 0
 * to 4 and the event and cache names are plain strings. Values within each group are distinct.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.constants;

public class AlertConstants {

	/**
	 * Monitoring business name; the MT_ keys below name error cases such as a failed pb copy, an
	 * empty template or an invalid refresh interval config.
	 */
	public static final String MT_BIZ_NAME = "BIZ_FORTUNE_ALERT_SDK";
	//pb拷贝失败
	public static final String MT_PB_COPY_FAIL = "PB_COPY_FAIL";
	//模板为空
	public static final String MT_TEMPLATE_MODEL_EMPTY = "TEMPLATE_MODEL_EMPTY";
	//刷新实例cardList没有cardModel
	public static final String MT_REFRESH_CARDLIST_HAS_NO_CARDMODEL = "REFRESH_CARDLIST_HAS_NO_CARDMODEL";
	//同步消息解析出错
	public static final String MT_SYNC_PARSE_ERROR = "SYNC_PARSE_ERROR";
	//远端返回的resultPB为空
	public static final String MT_REMOTE_RESULTPB_NULL = "REMOTE_RESULTPB_NULL";
	//刷新间隔配置不合法
	public static final String MT_CONFIG_REFRESH_INTERVAL_INVALID = "CONFIG_REFRESH_INTERVAL_INVALID";

	//Rpc类型
	public static final int RPC_TYPE_MAIN_COMMON = 1;
	/**
	 * RPC kinds: 1 is main common, 2 is async and 3 is main sync.
	 */
	public static final int RPC_TYPE_ASYNC = 2;
	public static final int RPC_TYPE_MAIN_SYNC = 3;
	//结束类型
	/**
	 * 未知
	 * */
	public static final int FINISH_TYPE_UNKNOWN =0;
	/**
	 * 从本地缓存结束
	 * */
	public static final int FINISH_TYPE_LOCAL_CACHE = 1;
	/**
	 * 从备份数据结束
	 * */
	public static final int FINISH_TYPE_BACKUPS_DATA = 2;
	/**
	 * 未到刷新间隔，拒绝请求
	 * */
	public static final int FINISH_TYPE_REFUSE_COMPARE_REFRESH_INTERVAL = 3;
	/**
	 * 拒绝主请求子集
	 * */
	public static final int FINISH_TYPE_REFUSE_COMPARE_PRE_MAIN_REQUEST = 4;
	/**
	 * 主请求返回
	 * */
	public static final int FINISH_TYPE_MAIN_RPC = 5;
	/**
	 * 异步请求返回
	 * */
	public static final int FINISH_TYPE_ASYNC_RPC = 6;
	/**
	 * 增加卡片
	 * */
	public static final int FINISH_TYPE_SYNC_ADD = 7;
	/**
	 * 删除卡片
	 * */
	public static final int FINISH_TYPE_SYNC_DELETE = 8;
	/**
	 * 更新卡片
	 * */
	public static final int FINISH_TYPE_SYNC_UPDATE = 9;

	/**
	 * JSON Patch更新
	 * */
	public static final int FINISH_TYPE_SYNC_JSON_PATCH = 10;

	/**
	 * Sync sub-business names for card CRUD commands and JSON result updates.
	 */
	public static final String SYNC_SUBBIZ_CRUD_CARD = "CRUD_CARD";
	public static final String SYNC_SUBBIZ_CRUD_JSON_RESULT = "CRUD_JSON_RESULT";

	//刷新场景
	public static final int REFRESH_SCENE_PULL_TO_REFRESH = 1;
	public static final int REFRESH_SCENE_PAGE_APPEAR = 2;
	public static final int REFRESH_SCENE_SWITCH_USER = 3;
	public static final int REFRESH_SCENE_COLD_LAUNCH = 4;
	public static final int REFRESH_SCENE_SWITCH_LANGUAGE = 5;
	public static final int REFRESH_SCENE_FIRST_ENTER_TAB = 6;
	/**
	 * Custom is 0 while the sync-driven scenes count down from 255 to 252, keeping them apart from
	 * the user-triggered scenes 1 to 6.
	 */
	public static final int REFRESH_SCENE_CUSTOM = 0;
	public static final int REFRESH_SCENE_SYNC_COMMAND = 255;
	public static final int REFRESH_SCENE_SYNC_DATA = 254;
	public static final int REFRESH_SCENE_SYNC_JSON_PATCH = 253;
	/**
	 * 252 marks the absence of a scene.
	 */
	public static final int REFRESH_SCENE_NONE = 252;

	/**
	 * The two request types, rule or data, accepted as the refresh type string by
	 * AlertDataEngine.fetchData.
	 */
	public static final String REFRESH_TYPE_RULE = "rule";
	public static final String REFRESH_TYPE_DATA = "data";

	//handler task
	public static final int TASK_DATA_PROCESS = 1;
	/**
	 * Executor task ids 1 to 3: data processing, delayed RPC and data reset.
	 */
	public static final int TASK_RPC_DELAY = 2;
	public static final int TASK_RESET_DATA = 3;

	//默认刷新间隔
	public static final long TAB_REFRESH_INTERVAL_SECONDS_DEFALUT = 10l;


	//event类型
	/**
	 * 未知类型
	 * */
	public static final String EVENT_TYPE_UNKNOWN = "EVENT_TYPE_UNKNOWN";
	/**
	 * 接收同步消息
	 * */
	public static final String EVENT_TYPE_RECEIVE_SYNC = "EVENT_TYPE_RECEIVE_SYNC";
	/**
	 * 触发异步刷新
	 * */
	public static final String EVENT_TYPE_TRIGGER_ASYNC = "EVENT_TYPE_TRIGGER_ASYNC";
	/**
	 * 请求数据
	 * */
	public static final String EVENT_TYPE_FETCH_DATA = "EVENT_TYPE_FETCH_DATA";
	/**
	 * 忽略主请求子集
	 * */
	public static final String EVENT_TYPE_IGNORE_SUBSET_OF_PRE_MAIN_REQUEST = "EVENT_TYPE_IGNORE_SUBSET_OF_PRE_MAIN_REQUEST";
	/**
	 * 无视刷新间隔
	 * */
	public static final String EVENT_TYPE_IGNORE_COMPARE_REFRESH_INTERVAL = "EVENT_TYPE_IGNORE_COMPARE_REFRESH_INTERVAL";
	/**
	 * data请求转为rule请求
	 * */
	public static final String EVENT_TYPE_DATA_CHANGE_TO_RULE = "EVENT_DATA_CHANGE_TO_RULE";

	/**
	 * 无变化
	 * */
	public static final int LIST_CHANGE_TYPE_NONE =0;
	/**
	 * 全部更新
	 * */
	public static final int LIST_CHANGE_TYPE_UPDATE_ALL =1;
	/**
	 * 部分更新
	 * */
	public static final int LIST_CHANGE_TYPE_UPDATE_PART =2;
	/**
	 * 插入类型
	 * */
	public static final int LIST_CHANGE_TYPE_INSERT =3;
	/**
	 * 删除类型
	 * */
	public static final int LIST_CHANGE_TYPE_DELETE =4;
	/**
	 * 本地缓存
	 * */
	public static final String CACHE_TYPE_REAL= "CACHE_TYPE_REAL";
	/**
	 * 备份数据
	 * */
	public static final String CACHE_TYPE_BACKUPS= "CACHE_TYPE_BACKUPS";
	/**
	 * 无缓存
	 * */
	public static final String CACHE_TYPE_NONE= "CACHE_TYPE_NONE";

}
