/*
 * Shared keys and codes for the avatar-editing flow: intent extras passed to the edit activity,
 * input-type codes, memory-cache identifiers for the edited bitmap, the temporary file path and
 * the edit result codes.
 */
package com.alipay.mobile.android.security.avatar.common;

public class Constants {
    /**
     * Relative path of the temporary avatar image; the cache cleaner resolves it against two base
     * directories and deletes whatever it finds there.
     */
    public static final String AVATAR_FILE_NAME = "alipay/__tmp_avatar.jpg";

	/**
	 * Together with OWNER, identifies the edited head bitmap in the image memory cache, where
	 * notifyResult fetches it and then removes it.
	 */
	public static final String HEAD_IMG_BITMAP = "head_img_bitmap";
	public static final String GROUP = "AliuserRegister";
	public static final String OWNER = "Aliuser";
	/**
	 * Input types sent under EXTRA_INPUT; only BMPBUFFER makes startEdit load the image before
	 * opening the editor, the others open it at once.
	 */
	public static final int CAMERA = 0;
	public static final int PICTURE = 1;
	public static final int BMPBUFFER = 2;


	/* start Intent Data Field Name */
	public static final String BUNDLE_KEY_APP_ID = "editAppId";

    /**
     * Carries the image source URL into the edit activity; launchEditActivity sets it only when
     * that URL is non-empty.
     */
    public static final String BUNDLE_KEY_AVATAR_BUFFER = "extra_avatarUrl";

    public static final String BUNDLE_KEY_IS_FROM_NEW_USER_GUIDE = "isFromNewUserGuide";

    /**
     * Request code written into the launch intent; the outcome is read back under editResult, and
     * when that extra is absent notifyResult reports an error.
     */
    public static final String BUNDLE_KEY_REQUEST_CODE = "requestCode";
    public static final String BUNDLE_KEY_EDIT_RESULT = "editResult";

    public static final String BUNDLE_KEY_NEED_SEND_NOTIFY = "needSendNotify";

    public static final String BUNDLE_KEY_FOLLOW = "follow";

    public static final String BUNDLE_KEY_TAGID = "tagid";

    public static final String BUNDLE_KEY_TYPE = "type";

    public static final String BUNDLE_TYPE_VALUE_PHOTO = "photo";

    public static final String BUNDLE_TYPE_VALUE_CAMERA = "camera";

    public static final String BUNDLE_TYPE_VALUE_WEIXIN = "weixin";
    public static final String BUNDLE_TYPE_VALUE_WEIBO = "weibo";

    public static final String BUNDLE_TAGID_VALUE_AVATAR_SETTING = "MKT1_20140911_MOBILEPROD_HEAD_IMAGE_SETUP";

    public static final String BUNDLE_KEY_AVATAR_CACHE_KEY = "avatar_cache_key";

    public static final String BUNDLE_KEY_EXTINVOKE = "extInvoke";

    /**
     * 是否在编辑成功后，退出编辑的Activity
     */
    public static final String BUNDLE_KEY_EXIT_ON_SUCCESS = "exitOnSuccess";

    /**
     * 图片的尺寸
     */
    public static final String BUNDLE_KEY_IMAGE_SIZE = "imageSize";

    /**
     * 原始图片的Height
     */
    public static final String BUNDLE_KEY_ORIGINAL_HEIGHT = "sourceImgHeight";

    /**
     * 原始图片的Width
     */
    public static final String BUNDLE_KEY_ORIGINAL_WIDTH = "sourceImgWidth";

    /**
     * 压缩后图片的Height
     */
    public static final String BUNDLE_KEY_COMPRESSED_HEIGHT = "headImgHeight";

    /**
     * 压缩后图片的Width
     */
    public static final String BUNDLE_KEY_COMPRESSED_WIDTH = "headImgWidth";

    /**
     * 屏幕Height
     */
    public static final String BUNDLE_KEY_SCREEN_HEIGHT = "cellScreenHeight";

    /**
     * 屏幕Width
     */
    public static final String BUNDLE_KEY_SCREEN_WIDTH = "cellScreenWidth";

	// Broadcast Receiver Intent Filter
	public static final String EDIT_BCAST_ACTION = "com.alipay.mobile.android.security.avatar.EDIT";

	/* start Edit result code */

	/** 取消编辑 */
	public static final int EDIT_RESULT_CANCELED = 0;
	/** 参数错误 */
	public static final int EDIT_RESULT_WRONG_PARAMS = 1;
	/** 拍照/选择照片出错 */
	public static final int EDIT_RESULT_ERROR = 2;
	/** 编辑成功 */
	public static final int EDIT_RESULT_OK = 255;
	/* end Edit result code */

	public static final String BUNDLE_KEY_HEADEDIT = "headEdit";

	/**
	 * Holds the integer input type in the launch intent.
	 */
	public static final String EXTRA_INPUT = "input-type";
	public static final String EXTRA_DATA = "data-url";

}
