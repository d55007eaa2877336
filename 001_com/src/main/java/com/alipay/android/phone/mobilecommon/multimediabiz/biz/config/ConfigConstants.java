/*
 * Holds the names and default values used to read multimedia settings from a configuration
 * service. These cover top-level config names, short sub-keys read inside a config's content,
 * integer switch values, network throttling levels and thresholds for slow networks. Every member
 * is a static final primitive or String constant. Java therefore copies these values into the
 * classes that use them when they compile, so a changed value only takes effect once those classes
 * are rebuilt.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.config;

/**
 * 多媒体业务域ConfigService相关常量定义
 */
public class ConfigConstants {

    /**
     * Generic integer switch values, 1 for enabled and 0 for disabled, for comparing against
     * switches that are read as ints.
     */
    public static final int ON = 1;
    public static final int OFF = 0;

    /*多媒体*/
    //配置名
    public static final String APMULTIMEDIA_ANDROID_COMMON_CONFIG = "APMULTIMEDIA_ANDROID_COMMON_CONFIG";
    /**
     * A separate config name from the common config above, so common and device-level settings are
     * read under different names.
     */
    public static final String APMULTIMEDIA_ANDROID_DEVICE_CONFIG = "APMULTIMEDIA_ANDROID_DEVICE_CONFIG";
    // 内存监控
    public static final String MEMORY_MONITOR_CONFIG = "APMULTIMEDIA_MEMORY_MONITOR";
    // 是否使用本地票据
    public static final String MULTIMEDIA_USE_LOCAL_TOKEN = "APMULTIMEDIA_USE_LOCAL_TOKEN";
    /**
     * These two token values match ON and OFF numerically (1 and 0), but they are kept as their
     * own constants for the local-token switch.
     */
    public static final int ENABLE_LOCAL_TOKEN = 1;//配置值，使用本地票据
    public static final int DISABLE_LOCAL_TOKEN = 0;//配置值，不使用本地票据
    // so配置
    public static final String APMULTIMEDIA_SO_CONFIG = "APMULTIMEDIA_ANDROID_SO_CONFIG";
    //exif randomaccess file
    public static final String EXIF_RANDOM_ACCESS_FILE = "exifRandomAccessFile";
    // 视频so下载配置
    public static final String VIDEO_SO_CONFIG = "APMULTIMEDIA_VIDEO_SO_CONFIG";
    public static final String VIDEO_SO_CONFIG_DEFAULT = "";
    //Media codec
    public static final String MULTIMEDIA_DISABLE_MEDIA_CODEC_LIST = "APM_DISABLE_MEDIA_CODEC_LIST";
    //Disk Cache config
    public static final String DISK_CACHE_CONFIG = "APMULTIMEDIA_DISK_CACHE";


    // 视频so单一模式选择
    public static final String VIDEO_SO_MODE_TYPE_FUZZY = "1";
    /**
     * The single-mode selectors are Strings ("1" and "0"), not ints, so they must be compared with
     * equals rather than with ==.
     */
    public static final String VIDEO_SO_MODE_TYPE_DEFAULT = "0";

    // 多媒体业务域网络配置
    public static final String NBNET_BUSINESS = "APMULTIMEDIA_NBNET_BIZ";

    /**
     * The value read under this key sits next to the default below, which is 20; the shown code
     * gives no unit for it.
     */
    public static final String LOG_SAMPLE_INTERVAL_KEY = "APMULTIMEDIA_REMOTE_LOG_THRESHOLD";
    public static final int LOG_SAMPLE_INTERVAL_DEFAULT = 20;

    /*直播相关*/
    //直播拉流相关配置
    public static final String MULTIMEDIA_LIVEDECODE_CONFIG = "APMULTIMEDIA_ANDROID_DECODE_CONFIG";
    //直播拉相关配置
    public static final String MULTIMEDIA_LIVEPARAM_CONFIG = "APMULTIMEDIA_ANDROID_LIVE_CONFIG";


    //直播拉流硬解开关
    public static final String APMULTIMEDIA_DEVICE_CONFIG_LIVEPLAY_DECODE_TYPE_KEY = "dec";
    //直播拉流录制开关
    public static final String APMULTIMEDIA_DEVICE_CONFIG_LIVERECORD_TYPE_KEY = "lrt";
    //直播拉流画质
    public static final String APMULTIMEDIA_DEVICE_CONFIG_VIDEOSIZE_KEY = "wmvs";

    //域名配置
    public static final String MULTIMEDIA_CONVERGE_DOMAIN = "APMULTIMEDIA_CONVERGE_DOMAIN";
    /**
     * A second domain config name, separate from the converge domain, so the two domains are
     * configured on their own.
     */
    public static final String MULTIMEDIA_DJANGO_DOMAIN = "APMULTIMEDIA_DJANGO_DOMAIN";


    // 美容配置
    public static final String MULTIMEDIA_BEAUTY_CONFIG = "APMULTIMEDIA_ANDROID_BEAUTY_CONFIG";

    // 时间不可用判断的配置
    public static final String MULTIMEDIA_UNAVAILABLE_CONFIG =
            "APMULTIMEDIA_UNAVAILABLE_DATE_TIME_CONIFG";

    // 视频encode配置
    public static final String VIDEO_ENCODE_CONFIG =
            "APMULTIMEDIA_VIDEO_ENCODE_CONFIG";

    public static final String VIDEO_ENCODE_CONFIG_DEFAULT =
            "";

    // clog配置
    public static final String MULTIMEDIA_CLOG_CONFIG = "APMULTIMEDIA_CLOG_CONIFG";


    //视频硬解码方案配置
    public static final String VIDEO_OMX_CONFIG =
            "APMULTIMEDIA_ANDROID_VIDEO_OMX";

    //视频可靠性监控
    public static final String VIDEO_STABLE_DEVICE_CONFIG="APMULTIMEDIA_ANDROID_VD_STABLE";

    /**
     * This name differs from VIDEO_STABLE_DEVICE_CONFIG above, so reading one never returns the
     * other's content.
     */
    public static final String VIDEO_DEVICE_CONFIG_NEW = "APMULTIMEDIA_ANDROID_VD_CONFIG";
    //TNET PING 配置开关
    public static final String APMULTIMEDIA_ANDROID_PING_CONFIG
            ="APMULTIMEDIA_ANDROID_PING_CONFIG";
    //跨进程内存优化
    public static final String APMULTIMEDIA_ASHMEM_CONFIG
            ="APMULTIMEDIA_ASHMEM_CONFIG";

    // 网络限流策略 配置开关
    public static final String MULTIMEDIA_CURRENT_LIMIT = "APMULTIMEDIA_CURRENT_LIMIT";
    // 网络限流：正常情况
    public static final int MULTIMEDIA_NET_LIMIT_LEV_NORMAL = 0;
    // 网络限流：限制大图
    public static final int MULTIMEDIA_NET_LIMIT_LEV_BIG_IMG = 1;
    // 网络限流：限制大图+视频
    public static final int MULTIMEDIA_NET_LIMIT_LEV_BIG_IMG_AND_VIDEO = 2;
    //网络限流：全面限制
    public static final int MULTIMEDIA_NET_LIMIT_LEV_ALL = 3;
    // 网络限流：默认级别
    public static final int MULTIMEDIA_NET_LIMIT_LEV_DEFAULT = 0;
    /**
     * The throttling levels above run from 0 (normal) to 3 (full limit), and each step adds more
     * content kinds to the limit. The default is 0, the same as normal. This message text labels
     * downloads refused because of that limit.
     */
    public static final String MULTIMEDIA_NET_LIMIT_MSG = "download fail for limited current";

    // 流行语滤镜
    public static final String VOICE_EFFECT_CONFIG = "APMULTIMEDIA_ANDROID_VOICE_EFFECT";

    // 多媒体业务TNET域名配置
    public static final String NET_HOST_CONFIG = "APMULTIMEDIA_NET_HOSTS";

    // 预拉取resourceId
    public static final String PRELOAD_RES_ID = "resourcePreDownloaderHitRate";



    // for Falcon
    public static final String FALCON_DEVICE_CONFIG = "APMULTIMEDIA_FALCON_DEVICE_CONFIG";

    /**
     * 非NEON设备的so配置
     */
    public static final String SO_NONE_NEON_CONFIG = "APMULTIMEDIA_SO_NONE_NEON";

    /**
     * Filter
     */
    public static final String FILTER_DEVICE_CONFIG = "APMULTIMEDIA_FILTER_DEVICE_CONFIG";

    /**
     * 滤镜描述
     */
    public static final String VIDEO_FILTER_DESCRIPTION = "APMULTIMEDIA_VIDEO_FILTER_DESCRIPTION";

    //判断极慢的网速的vbad_sp值
    public static final String VERY_BAD_NETWORK_SPEED_KEY = "vbad_sp";
    //判断很糟糕的网速的bad_sp值
    public static final String BAD_NETWORK_SPEED_KEY = "bad_sp";
    /**
     * Sub-key for the rapid bad-network time. Its value is in milliseconds, like the
     * RAPID_BAD_NETWORK_TIME default below.
     */
    public static final String RAPID_BAD_NETWORK_TIME_KEY = "rapid_bad_nt";  //单位ms
    /**
     * Default for the bad_sp key, in KB/s.
     */
    public static final float BAD_NETWORK_SPEED = 16f;//单位KB /s
    /**
     * Default for the vbad_sp key. At 8 KB/s it is half the bad-speed default of 16 KB/s, so the
     * "very bad" line sits below the "bad" one.
     */
    public static final float VERY_BAD_NETWORK_SPEED = 8f;//单位KB /s
    /**
     * Default for rapid_bad_nt: 1000 ms, which is one second.
     */
    public static final int RAPID_BAD_NETWORK_TIME = 1000;//单位ms
}
