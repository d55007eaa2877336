/*
 * Holds fixed names the framework uses for its preference store, its dynamic release list, the
 * crash counter store, the hotpatch path digest store and several social and emotion stores; the
 * .xml names are bare file names with no directory part.
 */
package com.alipay.mobile.quinox.utils;

/**
 * 
 *  framework 定义的一些常量
 */
public class Constants {

	public static final String FRAMEWORK_PREFERENCES = "framework_preferences";

	public final static String DYNAMIC_RELEASE = "DynamicRelease.xml";

	// 存放crash计数信息
	public final static String CRASH_COUNT_INFO = "CrashCountInfo.xml";
	
	public final static String HOTPATCH_FILEPATH_MD5_STORAGE = "hotpatch_filepath_md5_storage.xml";

    /**
     * 表情包 名
     */
    public final static String COM_ALIPAY_MOBILE_EMOTION = "com.alipay.mobile.emotion.xml";


    public final static String COM_ALIPAY_ANDROID_PHONE_SOCIAL = "com.alipay.android.phone.social.xml";


    /**
     * 社交 搜索相关
     */
    public final static String COM_ALIPAY_ANDROID_PHONE_SOCIAL_SEARCH = "com.alipay.android.phone.social.search.xml";
}
