/*
 * Static constants for face detection: feature flags, timeouts and counts, camera and quality
 * thresholds, file names, intent actions and extras, and the crypto seed and salt. Config reads
 * DETECT_FACE_DES_SEED as its encryption key for the stored server config. All members are final
 * except DETECT_SERVICE_TYPE and DETECT_IGNORE_SIGN_CHECK, which any caller can change at runtime.
 * The final primitives and strings are compile-time constants that javac copies into each class
 * that reads them, so changing a value requires recompiling those classes.
 */
package com.alipay.mobile.security.faceauth.config;

import com.alipay.mobile.security.faceauth.FaceServiceType;

/**
 * 人脸配置项
 *
 */
public class Contacts {

	/** Debug模式开关 */
	public static final boolean DEBUG = false;
	/**
	 * Compile-time false, so javac drops any block guarded only by a direct test of this flag.
	 */
	public static final boolean REMOTE_URL_DEBUG = false;
	public static final String TAG = "FaceDetect";

	/** 设备引擎版本 */
	public static final String VERSION = "3.1";

	/**
	 * Version string kept separate from VERSION above, so the two can change independently.
	 */
	public static final String DRM_VERSION = "4.0";

	/**
	 * Both region flags are compile-time false like the debug switches, so code guarded by either
	 * one alone never runs.
	 */
	public static final boolean FACE_REGION = false;
	public static final boolean FACE_CAPTURE_REGION = false;

	/** 是否采用前置摄像头 */
	public static final boolean CAMERA_FRONT = true;

	// ======================================Task相关===============================
	/** 认证超时时间，秒 */
	public static final int DETECT_TIMEOUT = 30;

	/** 人脸认证时，动作活体检测次数,随机2次 */
	public static final int DETECT_ACTION_COUNT = 2;

	/** 人脸认证加密开关 */
	public static final boolean DETECT_ENCRYTO_ENABLE = true;

	// ======================================CameraTool相关参数===================================

	/** Camera支持的最大尺寸,屏幕分辨率最大时，无法预览 */
	public static final int CAMERA_MAX_WIDTH = 600;

	// =====================================算法调用参数====================================
	/** Detect 缓存人脸质量阀值 */
	public static final int DETECT_FACE_CACHE_QUALITY_MIN = 0;

	/** Detect 最小质量分数 */
	public static final int DETECT_FACE_QUALITY_MIN = 25;

	/** Detect 最小移动速度 */
	public static final int DETECT_FACE_SPEED_SHRESHOLD = 1000;

	/** Detect采集总帧数 */
	public static final int DETECT_STRATEGY_COUNT = 5;

	/** 远程URL地址 */
	public static final String DETECT_FACE_RPC_URL = "http://gateway.example/rpc.htm";

	/** 故障库参数 */
	public static final String DETECT_FACE_PUB_KEY_NAME = "bid-log-key-public.key";

	/**
	 * Companion key file name that differs from DETECT_FACE_PUB_KEY_NAME only by the _t suffix.
	 */
	public static final String DETECT_FACE_PUB_KEY_NAME_T = "bid-log-key-public_t.key";

	public static final String DETECT_FACE_SETTING_NAME = "facesetting.json";

	/** 服务器配置版本默认值 */
	public static final String DETECT_FACE_SERVERVERSION = "1.0";

	/** 服务器配置内容默认值 */
	public static final String DETECT_FACE_SERVERCONFIG = "{\"brightness\":50,\"faceQuality\":90}";

	// =======================================意图通知相关常量===================================
	/** 请求Action */
	public static final String DETECT_RECEIVE_ACTION = "android.alipay.mobile.security.faceauth";

	/** 告诉调用者切换人脸界面 */
	public static final String BROADCAST_FLAG_VALIDATE_FAIL = "android.broad.validate_fail";

	/** 告诉调用者人脸校验成功 */
	public static final String BROADCAST_FLAG_AUTOCLOSE = "android.broad.autoclose";

	/** 请求Intent */
	public static final String DETECT_INTENT_REQ = "face_req";

	/** 返回Intent */
	public static final String DETECT_INTENT_RES = "face_res";

	/** 启动场景事件时检查人脸权限 */
	public static final String DETECT_INTENT_INSPECT_PERMISSION = "face_inspect_permission";

	/** 启动场景事件时检查人脸系统是否支持 */
	public static final String DETECT_INTENT_INSPECT = "face_inspect";

	/** 启动场景事件时检查人脸摄像头是否正常工作 */
	public static final String DETECT_INTENT_INSPECT_CAMERA = "face_inspect_camera";

	/** 启动场景事件时检查人脸服务端CPU指令集是否支持 */
	public static final String DETECT_INTENT_INSPECT_CPU = "face_inspect_cpu";

	/** 算法接口返回结果化记录类型解析记录名*/
	public static final String DETECT_BEHAVIOR_UNIQUEID = "face_behavior_uniqueid";

	/** 根据调用场景不同 选择接口 **/
	public static FaceServiceType DETECT_SERVICE_TYPE = FaceServiceType.VERIFY;

	/** Toast提示开关 */
	public final static boolean DETECT_TOAST_ENABLE = true;

	/**
	 * 人脸校验时depart_key
	 */
	public static final String DETECT_FACE_MD5_SALT = "YOUR_MD5_SALT";

	/** 人脸认证时人脸照片的采样次数上限 */
	public static final int DETECT_FACE_MINE_MAX = 5;

	public static final int DEVICE_ANGLE = 45;

	/** DES密钥 */
	public static final String DETECT_FACE_DES_SEED = "YOUR_DES_KEY";

	/** 主动刷脸启动的Activity */
	public static final String DETECT_MAIN_ACTIVITY = "face.main.activity";

	/**
	 * 忽略人脸校验的签名检查 true 忽略 ，false 不忽略
	 */
	public static boolean DETECT_IGNORE_SIGN_CHECK = false;
}
