/*
 * Collects the string names of remote configuration entries used by the multimedia module,
 * together with a few defaults, switch codes and level codes that go with them. The class has no
 * methods or state, and every member is a public static final constant. Each is a compile-time
 * constant of a primitive or String type, so the Java compiler copies its value into the code that
 * reads it. A changed value therefore only reaches callers that are recompiled.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.config;

/**
 * APMultimedia配制项的key。
 */
public class ConfigConstants {

	// 基础服务
	/**
	 * 媒体基础服务配置文件
	 */
	public static final String APMULTIMEDIA_ANDROID_COMMON_CONFIG = "APMULTIMEDIA_ANDROID_COMMON_CONFIG";

	public static final String APMULTIMEDIA_ANDROID_DEVICE_CONFIG = "APMULTIMEDIA_ANDROID_DEVICE_CONFIG";

	public static final String APMULTIMEDIA_ASHMEM_CONFIG = "APMULTIMEDIA_ASHMEM_CONFIG";

	/**
	 * DISK_CACHE
	 */
	public static final String DISK_CACHE_CONFIG = "APMULTIMEDIA_DISK_CACHE";

	/**
	 * The constant's name and its string value differ, since the value carries ANDROID, so a
	 * lookup must use the value and not a name derived from the constant.
	 */
	public static final String APMULTIMEDIA_SO_CONFIG = "APMULTIMEDIA_ANDROID_SO_CONFIG";

	public static final String VIDEO_SO_CONFIG = "APMULTIMEDIA_VIDEO_SO_CONFIG";

	public static final String SO_NONE_NEON_CONFIG = "APMULTIMEDIA_SO_NONE_NEON";

	public static final String FALCON_DEVICE_CONFIG = "APMULTIMEDIA_FALCON_DEVICE_CONFIG";

	public static final String ORI_DETECT_DEVICE_CONFIG = "APM_DETECT_ORI";

	public static final String VIDEO_DEVICE_CONFIG_NEW = "APMULTIMEDIA_ANDROID_VD_CONFIG";
	public static final String VIDEO_OMX_CONFIG = "APMULTIMEDIA_ANDROID_VIDEO_OMX";
	public static final String VIDEO_STABLE_DEVICE_CONFIG = "APMULTIMEDIA_ANDROID_VD_STABLE";

	public static final String VOICE_EFFECT_CONFIG = "APMULTIMEDIA_ANDROID_VOICE_EFFECT";

	public static final String FILTER_DEVICE_CONFIG = "APMULTIMEDIA_FILTER_DEVICE_CONFIG";

	public static final String NBNET_BUSINESS = "APMULTIMEDIA_NBNET_BIZ";

	public static final String MDN_BIZ = "APMULTIMEDIA_MDN_BIZ";
	
	public static final String DOWNLOAD_CHECK_SDCARD_BIZ="APM_SD_SPACE_BIZS";

	/**
	 * These three are short lowercase keys without the APMULTIMEDIA prefix, unlike the entry names
	 * around them, and should not be mixed with those names.
	 */
	public static final String APMULTIMEDIA_DEVICE_CONFIG_VIDEOSIZE_KEY = "wmvs";
	public static final String APMULTIMEDIA_DEVICE_CONFIG_LIVEPLAY_DECODE_TYPE_KEY = "dec";
	public static final String APMULTIMEDIA_DEVICE_CONFIG_LIVERECORD_TYPE_KEY = "lrt";
	/**
	 * 日志上报采样率
	 */
	public static final String LOG_SAMPLE_INTERVAL_KEY = "APMULTIMEDIA_REMOTE_LOG_THRESHOLD";
	/**
	 * Paired default for the sampling key above, given as the int 20.
	 */
	public static final int LOG_SAMPLE_INTERVAL_DEFAULT = 20;

	/**
	 * 不可用日期时间配制
	 */
	public static final String MULTIMEDIA_UNAVAILABLE_CONFIG = "APMULTIMEDIA_UNAVAILABLE_DATE_TIME_CONIFG";

	/**
	 * 解码配制
	 */
	public static final String MULTIMEDIA_LIVEDECODE_CONFIG = "APMULTIMEDIA_ANDROID_DECODE_CONFIG";

	/**
	 * 直播参数配制
	 */
	public static final String MULTIMEDIA_LIVEPARAM_CONFIG = "APMULTIMEDIA_ANDROID_LIVE_CONFIG";

	/**
	 * CLOG相关配置
	 */
	public static final String MULTIMEDIA_CLOG_CONFIG = "APMULTIMEDIA_CLOG_CONIFG";

	public static final String MULTIMEDIA_BEAUTY_CONFIG = "APMULTIMEDIA_ANDROID_BEAUTY_CONFIG";
	
	/**
	 * 查询缓存配置
	 */
	public static final String QUERY_CACHE_CONFIG = "APM_QUERY_CACHE";

	/**
	 * PING相关配置
	 */
	public static final String APMULTIMEDIA_ANDROID_PING_CONFIG = "APMULTIMEDIA_ANDROID_PING_CONFIG";

	/**
	 * 内存监控配制
	 */
	public static final String MEMORY_MONITOR_CONFIG = "APMULTIMEDIA_MEMORY_MONITOR";

	/**
	 * 视频滤镜描述相关配置
	 */
	public static final String VIDEO_FILTER_DESCRIPTION = "APMULTIMEDIA_VIDEO_FILTER_DESCRIPTION";

	/**
	 * 视频编码方案配置
	 */
	public static final String VIDEO_ENCODE_CONFIG = "APMULTIMEDIA_VIDEO_ENCODE_CONFIG";
	/**
	 * An empty string is the default here, as it is for VIDEO_SO_CONFIG_DEFAULT below.
	 */
	public static final String VIDEO_ENCODE_CONFIG_DEFAULT = "";

	/**
	 * 识别Exif 使用randomAccessFile方式访问文件
	 */
	public static final String EXIF_RANDOM_ACCESS_FILE = "exifRandomAccessFile";

	/**
	 * These are key names for two speed thresholds whose defaults are the floats below: 16.0 for
	 * bad and 8.0 for very bad, so the very-bad threshold is the lower one.
	 */
	public static final String BAD_NETWORK_SPEED_KEY = "bad_sp";
	public static final String VERY_BAD_NETWORK_SPEED_KEY = "vbad_sp";

	public static final String RAPID_BAD_NETWORK_TIME_KEY = "rapid_bad_nt";

	/**
	 * Default for the rapid_bad_nt key, the int 1000.
	 */
	public static final int RAPID_BAD_NETWORK_TIME = 1000;

	public static final float BAD_NETWORK_SPEED = 16.0f;
	public static final float VERY_BAD_NETWORK_SPEED = 8.0f;

	/**
	 * 资源预下载的hitRate
	 */
	public static final String PRELOAD_RES_ID = "resourcePreDownloaderHitRate";

	/**
	 * The codes 0 and 1 for the local-token switch keyed below have the same values as OFF and ON.
	 */
	public static final int DISABLE_LOCAL_TOKEN = 0;
	public static final int ENABLE_LOCAL_TOKEN = 1;
	/**
	 * 是否使用本地token
	 */
	public static final String MULTIMEDIA_USE_LOCAL_TOKEN = "APMULTIMEDIA_USE_LOCAL_TOKEN";

	/**
	 * 禁止使用的codec列表
	 */
	public static final String MULTIMEDIA_DISABLE_MEDIA_CODEC_LIST = "APM_DISABLE_MEDIA_CODEC_LIST";

	// 视频SO库的配置
	public static final String VIDEO_SO_CONFIG_DEFAULT = "";
	/**
	 * Mode codes are kept as the strings "0" and "1" rather than ints, so they must be compared as
	 * strings.
	 */
	public static final String VIDEO_SO_MODE_TYPE_DEFAULT = "0";
	public static final String VIDEO_SO_MODE_TYPE_FUZZY = "1";

	public static final String MULTIMEDIA_NET_LIMIT_MSG = "download fail for limited current";

	/**
	 * 开关定义
	 */
	public static final int OFF = 0;
	/**
	 * OFF is 0 and ON is 1, and other int codes in this class reuse the same two values.
	 */
	public static final int ON = 1;

	/**
	 * 网络限流等级
	 */
	public static final int MULTIMEDIA_NET_LIMIT_LEV_DEFAULT = 0;
	/**
	 * DEFAULT and NORMAL both equal 0, so the default level is the normal one, and levels rise by
	 * one up to ALL at 3.
	 */
	public static final int MULTIMEDIA_NET_LIMIT_LEV_NORMAL = 0;
	public static final int MULTIMEDIA_NET_LIMIT_LEV_BIG_IMG = 1;
	public static final int MULTIMEDIA_NET_LIMIT_LEV_BIG_IMG_AND_VIDEO = 2;
	public static final int MULTIMEDIA_NET_LIMIT_LEV_ALL  = 3;

	public static final String MULTIMEDIA_CONVERGE_DOMAIN = "APMULTIMEDIA_CONVERGE_DOMAIN";

	public static final String MULTIMEDIA_DJANGO_DOMAIN = "APMULTIMEDIA_DJANGO_DOMAIN";
	
	public static final String MULTIMEDIA_CURRENT_LIMIT = "APMULTIMEDIA_CURRENT_LIMIT";

	public static final String NET_HOST_CONFIG = "APMULTIMEDIA_NET_HOSTS";
	/**
	 * 缩略图相关的配置
	 */
	public static final String JPG_OPT_WITH_THUMBNAIL_DATA = "APM_USE_THUMB_DATA";
	public static final String JPG_OPT_WITH_THUMBNAIL_DATA_DELTA = "APM_USE_THUMB_DATA_DELTA";
	
	public static final String MULTIMEDIA_ENABLE_SALIENCY = "APM_ENABLE_SALIENCY";
}
