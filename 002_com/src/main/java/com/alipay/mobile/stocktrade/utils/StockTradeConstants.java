/*
 * Shared string constants for the stock-trade screens: parameter names used to pass values between
 * pages, the action and type values those parameters carry, an app id and a cache key. The class
 * holds only static final strings and has no behavior.
 */
package com.alipay.mobile.stocktrade.utils;

public class StockTradeConstants {

	/** URL标识*/
	public static final String OPRN_SIGN_URL_TYPE ="sign_url"; //打开签名url使用的key
	/**
	 * The two trade types differ only in their sell and buy suffixes.
	 */
	public final static String OPRN_TRADE_SELL_TYPE = "stockTradeSell";
	public final static String OPRN_TRADE_BUY_TYPE = "stockTradeBuy";
	
	/** URL参数*/
	public static final String SIGN_URL_PARAM = "sign_url_param";
	
	/**security appid */
	public static final String STOCK_TRADE_APP_ID = "20001089";
	
	/**
	 * Short action values; "bind" and "open" share their text with TYPE_BIND_ACCOUNT and
	 * TYPE_OPEN_ACCOUNT below, so a check on the raw string cannot tell which constant produced
	 * it.
	 */
	public static final String CREATE_SIGN_URL_BIND = "bind"; //绑定账户
	public static final String CREATE_SIGN_URL_OPEN = "open"; //开通账户
	public static final String CREATE_SIGN_URL_HOME = "home"; //进入首页
	public static final String CREATE_SIGN_URL_BUY = "buy"; //买入
	public static final String CREATE_SIGN_URL_SELL = "sell"; //卖出
	
	//返回到开通远程视频
	public static final String START_REMOTE_VIDEO_PARAM = "start_remote_video_param"; //跳转开通远程视频
	//返回到开通远程视频和视频认证
	public static final String START_SINGLE_VIDEO_PARAM = "start_single_video_param"; //仅仅跳转到开通账户
	//起始跳转类型为去远程面签
	public static final String START_SINGLE_TYPE_PARAM = "start_single_type_param";
	/**
	 * Per their own comments, these two values mean uploading an ID card or skipping the upload.
	 */
	public static final String START_SINGLE_TYPE_UPLOAD = "start_single_type_upload"; //上传身份证
	public static final String START_SINGLE_TYPE_UNUPLOAD = "start_single_type_unUpload"; //不上传身份证
	//默认账户传参
	public static final String DEFAULT_ACCOUNT_CACHE_KEY = "default_account_cache_key"; //直接跳转到下单缓存账户
	//TradeSDK 参数
	public static final String TRADE_PARAM_BUNDLE= "trade_param_bundle";

	/** **************************** 账户管理页返回码  *************************/
	//账户初始登录模式
	public static final String ACCOUNT_MANAGER_LOGIN_MODEL = "account_manager_login_model";
	//账户初始化内部ID
	public static final String ACCOUNT_MANAGER_INSTID_KEY = "account_manager_instid_key";
	//账户返回码
	public static final String ACCOUNT_MANAGER_FLAG = "account_manager_flag";
	//用户列表状态
	public static final String TYPE_STOCK_ACCOUNT_LIST_TYPE = "type";
	//默认开户类型
	public static final String TYPE_OPEN_ACCOUNT = "open";
	/**
	 * OPEN_ACTION's value is the generic word "action", so it can collide with any other parameter
	 * of that name.
	 */
	public static final String TYPE_BIND_ACCOUNT = "bind";
	public static final String OPEN_ACTION = "action";
	/**
	 * The OPEN_TYPE values are distinct from each other and from the short "open" and "bind"
	 * values.
	 */
	public static final String OPEN_TYPE_SIMPLE = "open_type_simple";
	public static final String OPEN_TYPE_TRADE = "open_type_trade";
	public static final String OPEN_TYPE_CHECK = "open_type_check";
	public static final String OPEN_TYPE_STOCK_ACCOUNT_MANAGER = "stock_account_manager_activity";
}
