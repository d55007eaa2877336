/*
 * Offers a single entry point for the security SDK. A lazily created singleton keeps the
 * application context and an MSSDKCore object, and its methods pass device-risk checks to
 * ApkCheckImpl in three ways: asynchronously through a callback, synchronously with a timeout, or
 * as a JSON string built from virus and device data. Two execute overloads route string commands,
 * one to fixed MSSDKSecurityBridge methods and one to any class found by reflection. Static
 * helpers need no instance; they detect, version, and launch a companion app whose package name is
 * hard-coded, forward protect-state calls to MSSDKCore, and build a ttid string.
 */
package com.ali.money.shield.mssdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.ali.money.shield.mssdk.core.MSSDKCore;
import com.ali.money.shield.mssdk.antivirus.impl.ApkCheckImpl;
import com.ali.money.shield.mssdk.common.bean.CheckResult;
import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.ali.money.shield.mssdk.common.util.PackagesUtil;
import com.ali.money.shield.mssdk.util.ProtectStateUtil;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 安全管家入口
 */
public class SecurityManager {
	
	/**
	 * 在线环境模式标识
	 */
	public static final String ONLINE_INDEX = "onlineIndex";
	/**
	 * 日常环境模式标识
	 */
	public static final String DAILY_INDEX = "dailyIndex";
	/**
	 * 调试日志
	 */
	public static final String DEBUG_LOG = "debugLog";
	/**
	 * 环境模式
	 */
	public static final String ENV_MODE = "envMode";
	/**
	 * SDK用户ID
	 */
	public static final String USER_ID = "userId";
	/**
	 * 客户端版本ID
	 */
	public static final String TTID = "ttid";
	/**
	 * 客户端安全保护级别
	 */
	public static final String PROTECT_LEVEL = "protectLevel";
	/**
	 * mtop接口调用getter
	 */
	public static final String MTOP_GETTER = "mtopGetter";
    /**
     * Core object fetched once in the constructor; init forwards the settings map to it, so init
     * only affects this shared core.
     */
    private MSSDKCore protectStore;
	private static SecurityManager instance = null;
	private Context appContext = null;
	/**
	 * Private so that getInstance is the only way to create the object; the core is bound to the
	 * context stored here.
	 */
	private SecurityManager(Context ctx) {
		super();
		appContext = ctx;
		protectStore = MSSDKCore.getInstance(appContext);
	}
	
	/**
	 * 获取安全管家对象
	 * @param ctx 上下文对象
	 * @return 安全管家对象
	 */
	public static SecurityManager getInstance(Context ctx) {
		// Locking on the class makes the null check and the creation atomic, so two threads
		// calling at once cannot build two instances.
		synchronized (SecurityManager.class) {
			if (instance == null) {
				// Only the first caller's context is used, converted to its application context so
				// no Activity is held for the life of the singleton; later calls ignore their
				// argument, and a null context on the first call throws here.
				instance = new SecurityManager(ctx.getApplicationContext());
			}
			return instance;
		}
	}
	
	/**
	 * 检测设备风险状态
	 * @param callBack 为空将不检测
	 * @param timeout 超时时间，小于等于0时使用5000
	 */
	public void checkDeviceRisk(final ISecurityCheckCallBack callBack, int timeout) {
		LogUtil.info("", "Enter checkDeviceRisk, callback: " + callBack + ", timeout: " + timeout);
		if (appContext == null || callBack == null) {
			LogUtil.error("", "context or callBack is null.");
		} else {
			// Non-positive timeouts become 5000, so for example 0 or -1 both wait 5000 while 3000
			// stays 3000.
			long madeTimeout = timeout <= 0 ? 5000 : timeout;
			try {
                final Context ctx = appContext;
                // The caller's callback is wrapped in the SDK's internal callback type; the
                // anonymous adapter only forwards status, tag and reason unchanged.
                ApkCheckImpl.getInstance(ctx).checkDeviceRiskAsync(ctx, new com.ali.money.shield.mssdk.common.bean.ISecurityCheckCallBack() {
					
					@Override
					public void onResult(int status, String tag, String reason) {
						callBack.onResult(status, tag, reason);
					}
				}, madeTimeout);
			} catch (Throwable t) {
				// Catching Throwable also covers linkage errors when the scan module is absent, so
				// the caller's callback is then never invoked.
				LogUtil.info("", "apk scan module may not inited, abort...");
			}

		}
		LogUtil.info("", "Leave checkDeviceRisk");
	}
	
	/**
	 * 安全检测同步接口
	 * @param timeout 超时时间，小于等于0时使用5000
	 * @return 检测结果，失败时为null
	 */
	public CheckResult checkDeviceRiskSync(int timeout) {
		LogUtil.info("", "Enter checkDeviceRiskSync, timeout: " + timeout);
		CheckResult result = null;
		long madeTimeout = timeout <= 0 ? 5000 : timeout;
		try {
            // Any failure inside the check leaves result null, which is what the caller receives.
            result = ApkCheckImpl.getInstance(appContext).checkDeviceRiskImpl(appContext, madeTimeout);
		} catch (Throwable t) {
			LogUtil.info("", "apk scan module may not inited, abort...");
		} finally {
			LogUtil.info("", "Leave checkDeviceRiskSync");
		}
		return result;
	}

	/**
	 * 设置安全管家运行参数
	 * @param settings 参数对象
	 */
	public void init(Map settings) {
		protectStore.init(settings);
	}

    public String checkRisk(int checkFlag, long timeOut) {
        return checkRisk(checkFlag, timeOut, false);
    }

    /**
     * 在单独线程中执行安全检测，超过等待时间返回超时结果
     * @param checkFlag 检测内容标识
     * @param timeOut 传给检测的超时参数
     * @param waitTimeout 等待检测结果的时间, 单位毫秒
     * @return JSON格式的检测结果
     */
    public String checkRisk(final int checkFlag, final long timeOut, long waitTimeout) {
        // A one-thread pool per call runs the check so this thread can stop waiting after
        // waitTimeout.
        ExecutorService executor = Executors.newFixedThreadPool(1);
        String result;
        Callable<String> call = new Callable<String>() {
            public String call() {
                // Resolves to the two-argument overload, so the background check always runs the
                // full check path with checkManera false.
                return checkRisk(checkFlag, timeOut);
            }
        };
        JSONObject multiResult = new JSONObject();
        try {
            // A waitTimeout of 0 or less makes get time out unless the task has already completed.
            result = executor.submit(call).get(waitTimeout, TimeUnit.MILLISECONDS);
        } catch(TimeoutException e) {
            // Timeout result carries the code -1002 with an empty message, while any other failure
            // below yields -7.
            multiResult.put("", -1002);
            multiResult.put("msg", "");
            return multiResult.toString();
        } catch (Throwable t) {
            multiResult.put("", -7);
            return multiResult.toString();
        } finally {
            try {
                // shutdown does not interrupt the task, so after a timeout the check keeps running
                // on its thread until it ends.
                executor.shutdown();
            } catch (Exception shutdown) {
                shutdown.printStackTrace();
            }
        }
        return result;
    }
	
	/**
	 * 安全检测，返回结果为JSON格式String
	 * @param checkFlag 检测内容标识，小于等于0时检测全部
	 *                  1 -- 病毒检测
	 *                  0x10 -- 设备信息收集
	 * @param timeOut 此方法内不使用
     * @param checkManera 为true时不做检测，只返回空的检测项和设备信息
	 * @return JSONString格式的检测结果
	 */
	public String checkRisk(int checkFlag, long timeOut, boolean checkManera) {
		JSONObject multiResult = new JSONObject();
        LogUtil.info("SecurityManager", "MSSDK checkRisk param emptyResult is " + checkManera);
        // With checkManera true, no scan runs: the five detection lists are returned empty and
        // only the device data is real.
        if (checkManera) {
            try {
                JSONObject data= new JSONObject();
                // 没有病毒信息
                data.put("phone", new ArrayList());
                data.put("sms", new ArrayList());
                data.put("virus", new ArrayList());
                data.put("url", new ArrayList());
                data.put("clipboard", new ArrayList());
                data.put("client", MSSDKCore.getInstance(appContext).getDeviceData());
                multiResult.put("data", data);
                multiResult.put("", 0);
            } catch (Exception e) {
                multiResult.put("", -7);
            }
        } else {
            try {
                JSONObject values = new JSONObject();
                // Non-positive flags become -1, whose bits are all set, so both bit tests below
                // pass and every check runs.
                if (checkFlag <= 0) {
                    checkFlag = -1;
                }
                // Bits are tested independently: 0x11 runs both checks, 0x10 only the device data,
                // and 2 neither, still giving code 0 with an empty data object.
                if ((checkFlag&1) != 0) {
                    values.put("virus", ApkCheckImpl.getInstance(appContext).checkVirusRisk());
                }
                if ((checkFlag&0x10) != 0) {
                    values.put("client", MSSDKCore.getInstance(appContext).getDeviceData());
                }
                multiResult.put("", 0);
                multiResult.put("data", values);
            } catch (Exception e) {
                // An exception from either check discards its partial data and reports -7 without
                // a data entry.
                multiResult.put("", -7);
            }
        }
		return multiResult.toJSONString();
	}
	
	/**
	 * 执行H5插件的命令
	 * @param context 上下文对象
	 * @param service 插件接口
	 * @param action 命令
	 * @param actionArgs 命令参数
	 * @param callback 回调函数
	 */
	public void execute(Context context, String service, String action, String actionArgs, MsCallback callback) {
		// Unknown service or action names fall through silently, so the callback is never called
		// for them.
		if("MSSDKSecurityBridge".equals(service)){
        	if("checkDeviceRiskSync".equals(action)){
        		MSSDKSecurityBridge.checkDeviceRiskSync(context, actionArgs, callback);
        	}else if("checkRisk".equals(action)){
        		MSSDKSecurityBridge.checkRisk(context, actionArgs, callback);
        	}else if("isMoneyshieldInstalled".equals(action)){
        		MSSDKSecurityBridge.isMoneyshieldInstalled(context, actionArgs, callback);
        	}else if("getInstalledMoneyshieldVersion".equals(action)){
        		MSSDKSecurityBridge.getInstalledMoneyshieldVersion(context, actionArgs, callback);
        	}else if("startMoneyshield".equals(action)){
        		MSSDKSecurityBridge.startMoneyshield(context, actionArgs, callback);
        	}else if("startMoneyshieldAntiVirus".equals(action)){
        		MSSDKSecurityBridge.startMoneyshieldAntiVirus(context, actionArgs, callback);
        	}else if("getModuleState".equals(action)){
        		MSSDKSecurityBridge.getModuleState(context, actionArgs, callback);
        	}else if("getProtectState".equals(action)){
        		MSSDKSecurityBridge.getProtectState(context, actionArgs, callback);
        	}else if("setProtectState".equals(action)){
        		MSSDKSecurityBridge.setProtectState(context, actionArgs, callback);
        	}else if("uninstallVirus".equals(action)){
        		MSSDKSecurityBridge.uninstallVirus(context, actionArgs, callback);
        	}
        }
	}
		
	/**
	 * 通用调用
	 * @param clazzName 类名
	 * @param action 方法
	 * @param actionArgs 参数
	 * @param callback 回调函数
	 */
	public void execute(String clazzName, String action, String actionArgs, MsCallback callback) {
		Class<?> clazz = null;
		try {
			clazz = Class.forName(clazzName + "");
			Class<?>[] methodParamClass = new Class<?>[2];
			methodParamClass[0] = String.class;
			methodParamClass[1] = MsCallback.class;
			
			// The target must be a public method taking exactly a String and a MsCallback, looked
			// up on the class or its supertypes.
			Method myMethod = clazz.getMethod(action, methodParamClass);
			// A fresh instance is created through the public no-argument constructor on every
			// call; exceptions thrown by the target arrive wrapped as InvocationTargetException
			// and are only logged.
			myMethod.invoke(clazz.newInstance(), actionArgs, callback);
		} catch (ClassNotFoundException e) {
			LogUtil.error("", clazzName + " not found");
		} catch (NoSuchMethodException e) {
			LogUtil.error("", clazzName + "." + action + " not found");
		} catch (InstantiationException e) {
			LogUtil.error("", clazzName + " instant failed");
		} catch (IllegalAccessException e) {
			LogUtil.error("", clazzName + "." + action + " cannt access");
		} catch (InvocationTargetException e) {
			LogUtil.error("", clazzName + "." + action + " invocation failed");
		}
	}

    /**
     * 启动安全管家的全盘病毒扫描
     * @param context
     */
    public static void startMoneyshieldAntiVirus(Context context) {
        if (context != null) {
            Intent i = new Intent();
            i.setPackage("com.ali.money.shield");
            // The URI asks for the virus scan page with automatic scanning and passes the caller's
            // package name as its source.
            i.setData(Uri.parse(String.format("moneyshield://launch?page=virus_scan&auto_scan=true&from=%s", context.getPackageName())));
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
            // otherwise Android rejects the call.
            if (!(context instanceof Activity)) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(i);
        }
    }

    /**
     * 检测当前用户是否安装了安全管家
     * @param context
     * @return
     */
    public static boolean isMoneyshieldInstalled(Context context) {
        if (context != null && PackagesUtil.isAppInstalled(context, "com.ali.money.shield")) {
            return true;
        }
        return false;
    }

    /**
     * 获取已安装的安全管家的版本号
     * @param context
     * @return
     */
    public static long getInstalledMoneyshieldVersion(Context context) {
        // Stays 0 when the app is not installed or its package info cannot be read, so 0 means no
        // usable version.
        long moneyshieldVersion = 0;
        if (PackagesUtil.isAppInstalled(context, "com.ali.money.shield")) {
            PackageInfo packageInfo = PackagesUtil.getPackageInfo(context, "com.ali.money.shield");
            if (packageInfo != null) {
                moneyshieldVersion = packageInfo.versionCode;
            }
        }
        return moneyshieldVersion;
    }

    /**
     * 启动安全管家
     * @param context
     */
    public static void startMoneyshield(Context context) {
        if (context != null) {
            // getLaunchIntentForPackage returns null when the package is missing or has no
            // launcher activity, in which case nothing starts.
            Intent i = context.getPackageManager().getLaunchIntentForPackage("com.ali.money.shield");
            if (i != null) {
                context.startActivity(i);
            }
        }
    }

    /**
     * 检测应用的权限是否授权
     * @param context 应用的context
     * @param permission 权限
     * @return
     */
    public static boolean checkPermission(Context context, String permission) {
        return ProtectStateUtil.checkPermisson(context, permission);
    }

    /**
     * 设置某个安全模块的状态
     * @param context
     * @param modulename
     * @param state
     * @return
     */
    public static boolean setProtectState(Context context, String modulename, boolean state) {
        return MSSDKCore.setProtectState(context, modulename, state);
    }

    /**
     * 拿到安全模块的状态
     * @param modulename 模块名
     * @param iscontinue 是否继续
     * @return
     */
    public static boolean getModuleState(String modulename, boolean iscontinue) {
        return MSSDKCore.getProtectState(modulename, iscontinue);
    }

    /**
     * 拿到安全模块的状态
     * @param context
     * @param modulename
     * @param iscontinue
     * @return
     */
    public static boolean getProtectState(Context context, String modulename, boolean iscontinue) {
        return MSSDKCore.getProtectState(context, modulename, iscontinue);
    }

    /**
     * 直接执行卸载病毒应用
     * @param context
     * @param pkgName
     */
    public static void unInstallVirus(Context context, String pkgName) {
        MSSDKCore.uninstallApp(context, pkgName);
    }

    /**
     * 生成 ttid
     * @param context
     * @return
     */
    public static String buildTtid(Context context) {
        StringBuilder ttid = new StringBuilder();
        try {
            String packageName = context.getPackageName();
            PackageManager manager = context.getPackageManager();
            // Throws NameNotFoundException only in unusual cases, since the app's own package is
            // queried; that is caught below.
            String versionName = manager.getPackageInfo(packageName, 0).versionName;
            String appkey = "";
            SecurityGuardManager securityManager = SecurityGuardManager.getInstance(context);
            if (securityManager != null) {
                IStaticDataStoreComponent staticComp = securityManager.getStaticDataStoreComp();
                if (staticComp != null) {
                    // Index 2 selects which stored app key goes into the ttid; when the security
                    // component or its store is missing, the key stays empty.
                    appkey = staticComp.getAppKeyByIndex(2);
                }
            }
            ttid.append(appkey).append("@").append(packageName).append("_android_").append(versionName);
        } catch (Exception e) {
            LogUtil.error("", e.getLocalizedMessage());
        }
        // Because the whole string is appended in one statement after all lookups, any exception
        // yields an empty string rather than a partial ttid.
        return ttid.toString();
    }
}
