/*
 * Builds and sends one behaviour-log record. The constructor fixes the case id, behaviour id, seed
 * id and three positional params. addExtParam, addCommonExtParam and addTimeCostExtParam collect
 * keyed extras in a map that is created only when first needed. log() copies a record into a
 * Behavor tagged with the app id "Wi-Fi" and passes it to the behaviour logger's click, openPage
 * or event method. The constants supply the step numbers, result codes and short string codes that
 * callers put into these slots.
 */
package com.alipay.android.phone.nfd.nfdservice.api.model.log;

import com.alipay.android.phone.nfd.nfdservice.api.model.NfdWifiDetailInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LogItem {
	/**
	 * Step numbers are unique only within one flow: the value 2 is used by the SHARED, TELECOM,
	 * OTP, ZJCU and NORMAL step constants alike, so the case id is needed to tell them apart.
	 */
	public static final int COMMON_STEP = 0;
	
	/**
	 * 183接口(http请求)
	 */
	public static final int SHARED_STEP_GET_GO_TO_URL = 2;
	/**
	 * 联通运营商认证302步骤
	 */
	public static final int LOG_AUTH_STEP_302 = 1;
	/**
	 * 联通zjcu运营商认证：获取计数
	 */
	public static final int LOG_AUTH_ZJCU_STEP_GET_COUNT = 3;
	
	/**
	 * 电信运营商认证：发送http请求
	 */
	public static final int TELECOM_STEP_SEND_HTTP = 2;
	/**
	 * This shares the value 3 with LOG_AUTH_ZJCU_STEP_GET_COUNT and NORMAL_STEP_SEND_HTTP.
	 */
	public static final int LOG_AUTH_OTP_STEP_AUCH_CHECK = 3;
	/**
	 * 上报参数mac，eid,url
	 */
	public static final int LOG_AUTH_OTP_STEP_AUTH = 2;
	/**
	 * 上传 get_phonenumber 返回码
	 */
	public static final int LOG_AUTH_OTP_STEP_302 = 1;
	/**
	 * 上传Auth登录 返回码
	 */
	public static final int LOG_AUTH_ZJCU_STEP_AUTH = 4;
	/**
	 * 联通zjcu运营商认证：获取登录url
	 */
	public static final int LOG_AUTH_ZJCU_STEP_GET_LOGINURL = 2;
	
	/**
	 * 普通步骤的发送请求认证rpc
	 */
	public static final int NORMAL_STEP_AUTH_RPC = 2;
	/**
	 * 普通步骤的发送请求http
	 */
	public static final int NORMAL_STEP_SEND_HTTP = 3;
	/**
	 * 普通步骤的认证校验
	 */
	public static final int NORMAL_STEP_AUTH_VERIFY = 4;
	
	
	/**
	 * C9.请求地图rpc接口返回值为空
	 */
	public static final String RC_LOAD_SW_RSP_NULL = "1";
	
	/**
	 * C13
	 * rpc异常
	 */
	public static final int RC_GET_USER_INFO_EXCEPTION = 1;
	/**
	 * C13
	 * rpc返回值为空
	 */
	public static final int RC_GET_USER_INFO_RPC_RET_CODE_EMPTY = 2;
	/**
	 * C13
	 * 超时
	 */
	public static final int RC_GET_USER_INFO_TIMEOUT = 3;
	/**
	 * C13
	 * 未开gprs
	 */
	public static final int RC_GET_USER_INFO_OPEN_GPRS_FAIL = 4;
	/**
	 * C13
	 * Rpc接口不存在
	 */
	public static final int RC_GET_USER_INFO_RPC_FACADE_NOT_FOUND = 5;
	/**
	 * C13
	 * Rpc解析返回的错误
	 */
	public static final int RC_GET_USER_INFO_RPC_RET_CODE_PARSE_ERROR = 6;
	/**
	 * C13
	 * 用户信息字段有缺失
	 */
	public static final int RC_GET_USER_INFO_DETAIL_INFO_MISS = 7;
	
	/**
	 * 通用的成功标识
	 */
	public static final int RC_SUCCESS = 0;


	/**
	 * C55.NFH优惠活动提醒#优惠通知#是否打开个人wifi通道开关
	 */
	public static final String WIFI_SETTING_POPUP = "di";
	/**
	 * C55.NFH优惠活动提醒#优惠通知#是否打开个人wifi通道开关
	 */
	public static final String AUTO = "au";
	/**
	 * C55.NFH优惠活动提醒#优惠通知#是否打开个人wifi通道开关
	 */
	public static final String MANUAL = "ma";
	/**
	 * 行为参数
	 */
	public static final String DISAGREE = "di";
	/**
	 * The string codes overlap too: "di" is both DISAGREE and WIFI_SETTING_POPUP, "co" is
	 * CLICK_CONFIRM, CONNECTED and DISC_IN_FINISH_PAGE, and "ne" is CLICK_WHEN_CONNECTED and
	 * OPERATOR_CHINA_TELECOM. A value is therefore read by the slot it is logged in.
	 */
	public static final String AGREE = "ag";
	public static final String DEFAULT_PARAM = "";
	public static final String EVENT = "event";
	/**
	 * C55.NFH优惠活动提醒#优惠通知#是否打开个人wifi通道开关
	 */
	public static final String ON = "on";
	public static final String OFF = "of";
	

	
	/**
	 * 行为类型：打开页面
	 */
	public static final String OPENPAGE = "openPage";
	/**
	 * 行为类型：点击
	 */
	public static final String CLICKED = "clicked";
	public static final String ALIPAY_HOMEPAGE = "ap";
	public static final String SERVICE_WINDOW = "sw";
	
	/**
	 * C3. 弹窗-连接服务通道
	 */
	public static final String POP_WINDOW_INTERNET = "op";
	public static final String POP_WINDOW_CLOSE = "cl";
	public static final String SUCCESS = "su";
	public static final String FAIL = "fa";
	
	/**
	 * 点击时的连接状态
	 */
	public static final String CLICK_WHEN_CONNECTED = "ne";
	public static final String CLICK_WHEN_CONNECTING = "in";
	/**
	 * 点击的按钮
	 */
	public static final String CLICK_CANCEL = "ca";
	public static final String CLICK_CONFIRM = "co";
	public static final String CLICK_RETRY = "re";
	public static final String VERIFY = "ve";
	/**
	 * 是否链接通道用英文缩写表示
	 */
	public static final String CONNECTED = "co";
	/**
	 * C17.未联网#NFD-列表
	 */
	public static final String NFD_WIFI_LIST = "li";
	/**
	 * C59.获取联通账号-请求401(ZJCU)
	 */
	public static final String KEY_AUTH_EXP = "exp";
	/**
	 * C42.AP处于门店范围内，跳转登录页面
	 */
	public static final String PORTAL = "po";
	
	/**
	 * C53.跳转polar登录页
	 */
	public static final String DISC_IN_PUSH = "pu";
	public static final String DISC_IN_FINISH_PAGE = "co";
	
	/**
	 * 页码
	 */
	public static final String P1 = "P1";
	public static final String P2 = "P2";
	public static final String P3 = "P3";
	
	/**
	 * 列表连接状态
	 * 用户目前没有连接NFC，wifi下展示NFC 通道图标
	 */
	public static final String LIST_DISCONNECTED = "L1";
	/**
	 * 用户已经连接NFC服务，展示已连接状态
	 */
	public static final String LIST_CONN_WITH_CERT = "L3";
	/**
	 * 用户连接过这商家的NFC服务，但不符合NFC允许上网的基本条件
	 */
	public static final String LIST_CONN_WITHOUT_CERT = "L2";
	
	/**
	 * C1 中国电信
	 */
	public static final String OPERATOR_CHINA_TELECOM = "ne";
	/**
	 * C1 中国联通
	 */
	public static final String OPERATOR_CHINA_UNICOM = "un";
	
	/************************** Warning：请注意，如下关键词，请勿修改 **************************/
	/**
	 * BI1-参数关键词
	 */
	private static final String KEY_SHOP_ID = "sh";
	/**
	 * Same text "ma" as MANUAL, but used here as an ext-param key rather than as a value.
	 */
	private static final String KEY_MAC = "ma";
	private static final String KEY_SSID = "ss";
	/**
	 * Key under which addTimeCostExtParam stores its value.
	 */
	private static final String KEY_TIME_COST = "tc";
	
	private static final String TAG = "LogItem";
	
	/**
	 * caseID, seedID and extParam1 to extParam3 go straight into the Behavor record, while
	 * behaviorID only decides which logger call log() makes.
	 */
	private String caseID;
	private String behaviorID;
	private String seedID;
	private String extParam1;
	private String extParam2;
	private String extParam3;
	/**
	 * Created on the first addExtParam call; if nothing was added it stays null, and log() then
	 * adds no extras.
	 */
	private Map<String, String> extParams;
	
	/************************** BI1关键词   end **************************/
	
	public LogItem(String caseID, String behaviorID, String seedID,
			String extParam1, String extParam2, String extParam3) {
		super();
		this.caseID = caseID;
		this.behaviorID = behaviorID;
		this.seedID = seedID;
		this.extParam1 = extParam1;
		this.extParam2 = extParam2;
		this.extParam3 = extParam3;
	}
	
	/**
	 * 添加通用参数：商户标识、MAC、SSID
	 * @param network
	 */
	public void addCommonExtParam(NfdWifiDetailInfo network) {
		// A null network adds nothing. Otherwise the sign, MAC and SSID are stored under their
		// fixed keys, replacing any earlier values under those keys.
		if (network == null) {
			return;
		}
		addExtParam(KEY_SHOP_ID, network.getSign());
		
		addExtParam(KEY_MAC, network.getMac());
		addExtParam(KEY_SSID, network.getSSID());
	}

	public void addExtParam(String key, String value) {
		// The map is created lazily. A repeated key overwrites the earlier value, and HashMap
		// keeps no insertion order, so extras reach the logger in no set order.
		if (extParams == null) {
			extParams = new HashMap<String, String>();
		}
		extParams.put(key, value);
	}
	
	public void addTimeCostExtParam(int value) {
		// Stored as decimal text; for example, 250 becomes "250" under the key "tc".
		addExtParam(KEY_TIME_COST, String.valueOf(value));
	}
	
	/**
	 * Works on the argument, not on this: every field is read from item, so the receiver's own
	 * data is ignored, and a null item logs nothing.
	 */
	public void log(LogItem item) {
		if (item == null) {
			return;
		}
		Behavor behavor = new Behavor();
		// Every record gets the same fixed app id "Wi-Fi".
		behavor.setAppID("Wi-Fi");
		behavor.setUserCaseID(item.caseID);
		behavor.setSeedID(item.seedID);
		behavor.setParam1(item.extParam1);
		behavor.setParam2(item.extParam2);
		behavor.setParam3(item.extParam3);
		if (item.extParams != null) {
			Set<String> keySet = item.extParams.keySet();
			// Copies each collected extra into the Behavor under the same key.
			for (String key : keySet) {
				behavor.addExtParam(key, item.extParams.get(key));
			}
		}
		
		// CLICKED goes to click and OPENPAGE goes to openPage. Any other id, null included, goes
		// to event with an empty event id.
		if (LogItem.CLICKED.equals(item.behaviorID)) {
			LoggerFactory.getBehavorLogger().click(behavor);
		} else if (LogItem.OPENPAGE.equals(item.behaviorID)) {
			LoggerFactory.getBehavorLogger().openPage(behavor);
		} else {
			LoggerFactory.getBehavorLogger().event("", behavor);
		}
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("caseId:").append(caseID).append(",");
		sb.append("behaviorID:").append(behaviorID).append(",");
		sb.append("seedId:").append(seedID).append(",");
		sb.append("extParam1:").append(extParam1).append(",");
		sb.append("extParam2:").append(extParam2).append(",");
		sb.append("extParam3:").append(extParam3).append(",");
		// Appends the map's own text, or "null" if no extras were ever added.
		sb.append("extParams:").append(extParams);
		
		return sb.toString();
	}
}
