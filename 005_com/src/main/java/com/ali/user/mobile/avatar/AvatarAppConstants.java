package com.ali.user.mobile.avatar;

/**
 * Compile-time string constants are copied into each class that uses them, so changing a value
 * here means rebuilding those classes too.
 */
public class AvatarAppConstants {

    public static final String BUNDLE_KEY_AVATAR_BUFFER       = "extra_avatarUrl";
    public static final String BUNDLE_KEY_AVATAR_CACHE_KEY    = "avatar_cache_key";

  // 是否完成流程
    public static final String BUNDLE_KEY_EXIT_ON_SUCCESS = "exitOnSuccess";

    // 参数tagid的key
    public static final String BUNDLE_KEY_TAGID = "tagid";

    // 参数tagid的value
    public static final String BUNDLE_TAGID_VALUE_AVATAR_SETTING = "MKT1_20140911_MOBILEPROD_HEAD_IMAGE_SETUP";

//  参数type的key
    public final static String BUNDLE_KEY_TYPE = "type";
    //  参数type的value
    public final static String BUNDLE_TYPE_VALUE_CAMERA = "camera";
    /**
     * Possible values stored under BUNDLE_KEY_TYPE; each must stay distinct from the others.
     */
    public final static String BUNDLE_TYPE_VALUE_WEIBO = "weibo";
    public final static String BUNDLE_TYPE_VALUE_WEIXIN = "weixin";
    public final static String BUNDLE_TYPE_VALUE_PHOTO = "photo";

    // 是否需要发送通知
    public final static String BUNDLE_KEY_NEED_SEND_NOTIFY = "needSendNotify";

    public final static String BUNDLE_KEY_EXTINVOKE = "extInvoke";

    // 从新手引导页进入
    public static final String BUNDLE_KEY_IS_FROM_NEW_USER_GUIDE = "isFromNewUserGuide";

    /**
     * 邀请/关注相关
     */
    public static final String BUNDLE_KEY_FOLLOW = "follow";
    public static final String BUNDLE_KEY_HEADEDIT = "headEdit";
}
