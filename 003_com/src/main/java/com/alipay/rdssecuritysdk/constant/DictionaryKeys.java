/*
 * Holds the string keys used to build dictionary records. They cover section names, app, SDK,
 * device and user identifiers, page fields and input-event fields, plus a separate v2 protocol
 * set. The class has no logic, and callers use the constants as map keys.
 */
package com.alipay.rdssecuritysdk.constant;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 用来组装字典信息
 */
public class DictionaryKeys {
	
	public static final String SDK_VERSION 		= "sdkver";
	public static final String SDK_NAME 		= "sdkname";
	public static final String APP_VERSION 		= "appver";
	public static final String APP_NAME 		= "appname";
	/**
	 * Keys with the SECTION_ prefix name groups (env, loc, dev, usr), but nothing in this class
	 * ties the other keys to a group.
	 */
	public static final String SECTION_ENV_INFO = "env";
	public static final String ENV_EMULATOR 	= "em";
	public static final String SECTION_LOC_INFO = "loc";
	public static final String SECTION_DEV_INFO = "dev";
	public static final String DEV_APDIDTOKEN 	= "apdid";
	public static final String DEV_UMIDTOKEN 	= "umid";
	public static final String DEV_UTDID 		= "utdid";
	public static final String SECTION_USR_INFO = "usr";
	public static final String USR_ID 			= "user";

	public static final String USR_LOGINPAGE 	= "page";
	public static final String USR_PAGESRC 		= "pagesrc";
	public static final String USR_PAGETIME 	= "pagetime";
	/**
	 * EVENT_TYPE_ values are two-letter codes (fc, ce, kc, st), while the other EVENT_ keys are
	 * longer field names.
	 */
	public static final String EVENT_TYPE_FOCUS = "fc";
	public static final String EVENT_FOCUS_TYPE = "type";
	public static final String EVENT_ACTION 	= "action";
	public static final String EVENT_TARGET 	= "target";
	public static final String EVENT_TIME 		= "tm";
	public static final String EVENT_CTRL 		= "ctrl";
	public static final String EVENT_CTRLXY 	= "ctrlxy";
	public static final String EVENT_KEY 		= "key";
	public static final String EVENT_KEY_TYPE 	= "keytype";
	public static final String CTRLXY_X 		= "x";
	public static final String CTRLXY_Y 		= "y";
	public static final String EVENT_CTRLTIME 	= "ctrltime";
	public static final String EVENT_TYPE_CTRL 	= "ce";
	public static final String EVENT_TYPE_KEY 	= "kc";
	public static final String EVENT_TYPE_SCREEN= "st";
	public static final String ENV_OS 			= "os";
	public static final String ENV_ROOT 		= "root";
	public static final String DEV_TID 			= "tid";
	
	// for v2 protocol
	public static final String V2_UMID 			= "umidToken";
	/**
	 * This has the same value as DEV_UTDID, while umid and apdid get distinct v2 spellings
	 * (umidToken, apdidToken).
	 */
	public static final String V2_UTDID 		= "utdid";
	public static final String V2_APDID 		= "apdidToken";
	public static final String V2_PACKAGENAME 	= "appPackageName";
	public static final String V2_LATITUDE		= "geoLatitude";
	public static final String V2_LONGITUDE		= "geoLongitude";
	public static final String V2_PBSWITCH		= "pbswitch";
	
	/**
	 * Apart from appkey, the keys in this group repeat v1 values exactly (tid, appver, appname,
	 * sdkver, sdkname, user), so these keys alone don't tell v1 and v2 records apart.
	 */
	public static final String V2_TID 			= "tid";
	public static final String V2_APPKEY 		= "appkey";
	public static final String V2_APPVER 		= "appver";
	public static final String V2_APPNAME 		= "appname";
	public static final String V2_SDKVER 		= "sdkver";
	public static final String V2_SDKNAME 		= "sdkname";
	public static final String V2_USER 			= "user";
	/**
	 * The v2 page keys are camelCase, unlike the v1 USR_LOGINPAGE (page) and USR_PAGESRC
	 * (pagesrc).
	 */
	public static final String V2_PAGENAME 		= "pageName";
	public static final String V2_REFPAGENAME 	= "refPageName";

	public DictionaryKeys() {
		// Boolean.FALSE unboxes to false, so the body never runs and the constructor has no
		// effect.
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

}
