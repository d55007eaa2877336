package com.alipay.share.sdk;

/**
 * Names the open share SDK uses: the wallet's package, the prefix of a message's target and the
 * bundle keys under which requests and media objects are written. The media keys that the wallet's
 * share receiver already reads carry the same values as its own.
 */
public class Constant
{
  public static final String ALIPAY_PACKAGE_NAME = "com.eg.android.AlipayGphone";
  // Key of the wallet's application meta-data that gives the share API version it supports.
  public static final String META_API_VERSION = "com.alipay.share.sdk.API_VERSION";
  // The action that starts the wallet's share entry; the sending app's id follows it.
  public static final String MESSAGE_TARGET_PREFIX = "com.alipay.share.sdk.action.SEND_MESSAGE.";
  public static final String KEY_APP_PACKAGE_NAME = "_alipay_message_app_package_name";

  public static final String KEY_IMAGE_DATA = "_alipay_image_object_image_data";
  public static final String KEY_IMAGE_PATH = "_alipay_image_object_image_path";
  public static final String KEY_IMAGE_EXTRA_INFO = "_alipay_image_object_extra_info";

  public static final String KEY_WEBPAGE_URL = "_alipay_web_page_object_url";

  public static final String KEY_STOCK_ID = "_alipay_stock_object_id";
  public static final String KEY_STOCK_NAME = "_alipay_stock_object_name";
  public static final String KEY_STOCK_CODE = "_alipay_stock_object_code";
  public static final String KEY_STOCK_URL = "_alipay_stock_object_url";
  public static final String KEY_STOCK_DESC = "_alipay_stock_object_desc";
  public static final String KEY_STOCK_CREATE_TIME = "_alipay_stock_object_create_time";
  public static final String KEY_STOCK_TYPE = "_alipay_stock_object_type";
  public static final String KEY_STOCK_EXTRA = "_alipay_stock_object_extra";
}
