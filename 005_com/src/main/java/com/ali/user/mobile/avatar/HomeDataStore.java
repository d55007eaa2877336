/*
 * Keeps app settings in one private SharedPreferences file named by SETTING_INFOS and offers typed
 * get, put and remove calls keyed by the string constants declared here. Every write goes through
 * edit() followed by commit(), so each change is written to disk synchronously and on its own,
 * with no batching across calls. Reads fall back to an empty string or false unless the caller
 * passes a default. TryRemoveDownloadFile reads a file path stored under SAVED_URL, deletes that
 * file and then blanks the entry.
 */
package com.ali.user.mobile.avatar;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class HomeDataStore {
	/**
	 * These are key names inside the shared file; the string value, not the constant name, is what
	 * gets stored, so changing a value leaves data saved under the old key unreachable.
	 */
	public static final String NAME = "name";
	public static final String PASSWORD = "pwd";
	public static final String ISFIRSTLOGIN = "isFirstLogin";
	public static final String PERSONLCARDFIST = "personlcardFist";
	public static final String QUICKPAY = "quickpay";
	public static final String LASTNETSTATE = "lastNetState";
	public static final String REJECTTIMES = "rejectTimes";
	public static final String LASTREJECTTIME = "lastRejectTime";
	public static final String SAFEPAYLASTNETSTATE = "safePayLastNetState";
	public static final String SAFEPAYREJECTTIMES = "safePayRejectTimes";
	public static final String CURENTVERSION = "curentVersion";
	public static final String TRANSFERINDEX = "transferIndex";
	public static final String CHOOSELOGINTYPE = "chooseloginType";
	public static final String LASTLOGINUSERAVTARPATH = "lastLoginUserAvtarPath";
	public static final String LASTUPDATEVERSION = "lastupdateversion";
	public static final String TRANSFERCONFIRM = "transferConfirm";
	public static final String TRANSFERVERSION = "transferVersion";
	public static final String ADDCONTACTVERSION = "addContactVersion";
	public static final String STARTDATETIME = "startdatetime";
	public static final String LOGIN_SERVER_TIME = "loginServerTime";
	public static final String QRCODE_PREFIX = "qrcodePrefix";
	public static final String CURUSER_QRCODE_PATH = "curUserQrcodePath";
	public static final String MAIN_VERSION = "main_version";
	public static final String LOGIN_CHECKED = "login_check";
	public static final String PWD_CHECKED = "pwd_check";

	public static final String DISPLAY_LICENSE = "license";
	
	/**
	 * The _taobao keys keep a second saved name, password and checkbox state beside the unsuffixed
	 * ones, so the two sets never overwrite each other.
	 */
	public static final String NAME_TAOBAO = "name_taobao";
	public static final String PASSWORD_TAOBAO = "pwd_taobao";
	public static final String PWD_CHECKED_TAOBAO = "pwd_check_taobao";

	public static final String LOGINTYPE = "logintype";
	public static final String LOGINTYPE_ALIPAY = "alipay";
	public static final String LOGINTYPE_TAOBAO = "taobao";
	public static final String APP_FREQUENCY_COUNT = "appFrequencyCount";
	
	public static final String TRANSFERBYSMS_VERSION = "transferbysms_version";

	public static final String TRANSFERTOCARD_VERSION = "transfertocard_version";

	public static final String RECORDLIST_VERSION = "recordlist_version";

	public static final String VOUCHERLIST_VERSION = "voucherlist_version";

	/** 已保存的下载文件路径 */
	public static final String  SAVED_URL="check";

	public static final String WPTHintCheck = "WPTHintCheck";

	public static final String NOTIFICATION_SETTING_VIBRATORCHECKEDSTATUS="SETTINGS_VIBRATE_ENABLED";
	public static final String NOTIFICATION_SETTING_VOICECHECKEDSTATUS="SETTINGS_SOUND_ENABLED";
	public static final String NOTIFICATION_SETTING_RECEIVECHECKEDSTATUS="SETTINGS_NOTIFICATION_ENABLED";

	public static final String NOTIFICATION_SETTING_STARTTIME="SETTINGS_TIME_START";
	public static final String NOTIFICATION_SETTING_ENDTIME="SETTINGS_TIME_END";

	/** 上次登录成功的卡索引号 */
	public static final String THE_LAST_TIME_SUCCESS_CARD_INDEX_NUMBER = "THE_LAST_TIME_SUCCESS_CARD_INDEX_NUMBER";

	public static final String BANK_CCR_IS_NEW = "BANK_CCR_IS_NEW";
	public static final String BANK_CCR_SAVED_TIME = "BANK_CCR_SAVED_TIME";
	public static final String BANK_CCR_UPDATESAVED="BANK_CCR_UPDATESAVED";
	public static final String BANK_CCR_SAVED_BANKLIST="BANK_CCR_SAVED_BANKLIST";
	public static final String BANK_CCR_SUPPORT_BANKLIST="BANK_CCR_SUPPORT_BANKLIST";

    public static final String BANK_CCR_SMS_OPEN = "BANK_CCR_SMS_OPEN";
    public static final String BANK_CCR_SMS_FORMAT = "BANK_CCR_SMS_FORMAT";
    public static final String BANK_CCR_SMS_CONTENT1 = "BANK_CCR_SMS_CONTENT1";
    public static final String BANK_CCR_SMS_CONTENT2 = "BANK_CCR_SMS_CONTENT2";
    public static final String BANK_CCR_SMS_CONTENT3 = "BANK_CCR_SMS_CONTENT3";

	public static final String SAM_FIRST = "firstloginsam";
	public static final String  MOTO_BRAND="motoInternal"; 

    public static final String BARCODE_SHOW_GUIDE = "barcode_first_guide";

	/**
	 * This is the preferences file name passed to getSharedPreferences in the constructor, not a
	 * key inside the file.
	 */
	public static final String SETTING_INFOS = "SETTING_Infos";
	public static final String SAMSUNG_BRAND="samsungInternal";

	/** 条码的背景图片 */
	public static final String BARCODE_BACK_IMG = "barcode_backimg";

	public static final String  BARCODE_SERVER_ENV = "barcode_server_env";
	
	private Context context;

	/**
	 * Public, so callers can read or edit the file directly and bypass the commit-per-call
	 * wrappers below.
	 */
	public SharedPreferences settings;

	/**
	 * Android hands back the same SharedPreferences object for a given name within a process, so
	 * every HomeDataStore instance sees the same data.
	 */
	public HomeDataStore(Context c) {
		this.context = c;
		settings = context.getSharedPreferences(SETTING_INFOS,
				Context.MODE_PRIVATE);
	}

	/**
	 * Use this to tell a missing key apart from a stored value equal to the getter's fallback.
	 */
	public boolean containString(String key) {
		return settings.contains(key);
	}

	public void romve(String key) {
		settings.edit().remove(key).commit();
	}

	/**
	 * A missing key and a stored empty string both come back as an empty string here.
	 */
	public String getString(String key) {
		return settings.getString(key, "");
	}

	public String getString(String key, String defaultValue) {
		return settings.getString(key, defaultValue);
	}

	public void putString(String key, String value) {
		settings.edit().putString(key, value).commit();
	}

	/**
	 * Returns false both when the key is missing and when false was stored.
	 */
	public boolean getBoolean(String key) {
		return settings.getBoolean(key, false);
	}

	/**
	 * The value is a boxed Boolean, so passing null throws NullPointerException when it is
	 * unboxed.
	 */
	public void putBoolean(String key, Boolean value) {
		settings.edit().putBoolean(key, value).commit();
	}

	/**
	 * A null defaultData also throws NullPointerException when it is unboxed.
	 */
	public boolean getBoolean(String key, Boolean defaultData) {
		return settings.getBoolean(key, defaultData);
	}

	public void TryRemoveDownloadFile() {
		String fileirl = settings.getString(SAVED_URL, "");
		// Nothing happens when no path has been saved. For example, with "/sdcard/a.apk" stored,
		// that file is deleted and the key is reset to an empty string.
		if (fileirl.length() > 0) {
			File fil = new File(fileirl);
			// The result of delete() is not checked, so the key is cleared even if the file could
			// not be removed.
			fil.delete();
			settings.edit().putString(SAVED_URL, "").commit();
		}
	}

}
