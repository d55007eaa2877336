/*
 * Exposes security operations to a JavaScript bridge, each taking a JSON params string and
 * answering through an MsCallback. Each Context-taking method calls SecurityManager, directly or
 * through a runnable, builds a small JSON reply and calls success() with its text, or error() when
 * something throws. The overloads without a Context use the Context stored by init(), so init()
 * must run before them. Most replies carry ret HY_SUCCESS, while checkPermission and checkRisk
 * return ec instead. checkDeviceRiskSync and checkRisk hand work to other threads, so their
 * callback may run after the method returns.
 */
package com.ali.money.shield.mssdk.api;

import android.content.Context;

import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.ali.money.shield.mssdk.common.util.TaskExecutor;
import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

public class MSSDKSecurityBridge {

    /**
     * Log tag shared with the runnables in this package.
     */
    public static final String TAG = "SecurityManagerWVBridge";
    /**
     * Set only by init() and read by every Context-less overload.
     */
    private static Context appContext;
    
    
    /**
     * Must be called before any overload that takes no Context, because it stores the Context
     * those overloads use.
     */
    public static void init(Context context){
        appContext = context;
    }

    public static void isMoneyshieldInstalled(Context context, String params, MsCallback msCallback) {
        // params is not read; the reply only reports whether the app is installed.
        try {
            boolean installed = SecurityManager.isMoneyshieldInstalled(context);
            JSONObject res = new JSONObject();
            res.put("isInstalled", installed);
            res.put("ret", "HY_SUCCESS");
            msCallback.success(res.toString());
        } catch (Exception e) {
            msCallback.error();
        }
    }
    
    // 动态获取安装的钱盾版本号
    public static void getInstalledMoneyshieldVersion(Context context, String params, MsCallback msCallback) {
        try {
            // params is not used, and the version number is returned under version as a long.
            long version = SecurityManager.getInstalledMoneyshieldVersion(context);
            JSONObject res = new JSONObject();
            res.put("ret", "HY_SUCCESS");
            res.put("version", version);
            msCallback.success(res.toString());
        } catch (Exception e) {
            msCallback.error();
        }
    }
    
    public static void startMoneyshield(Context context, String params, MsCallback msCallback) {
        try {
            // Success is reported once startMoneyshield returns without throwing.
            SecurityManager.startMoneyshield(context);
            JSONObject res = new JSONObject();
            res.put("ret", "HY_SUCCESS");
            msCallback.success(res.toString());
        } catch (Exception e) {
            e.printStackTrace();
            msCallback.error();
        }
    }
    
    //启动钱盾杀毒
    public static void startMoneyshieldAntiVirus(Context context, String params, MsCallback msCallback) {
        try {
            SecurityManager.startMoneyshieldAntiVirus(context);
            JSONObject res = new JSONObject();
            res.put("ret", "HY_SUCCESS");
            msCallback.success(res.toString());
        } catch (Exception e) {
            msCallback.error();
        }
    }
    public static void checkPermission(Context context, String params, MsCallback msCallback) {
        try {
            // Uses fastjson here, unlike the org.json used elsewhere in this class; a null parse
            // result is reported as error().
            com.alibaba.fastjson.JSONObject requestParam = JSON.parseObject(params);
            if(requestParam != null) {
                String permissionName = requestParam.getString("name");
                // status "0" means the named permission passed the check and "1" means it didn't;
                // both are success replies with ec 0.
                if (SecurityManager.checkPermission(context, permissionName)) {   
                    JSONObject res = new JSONObject();
                    res.put("ec", 0);
                    res.put("msg", "success");
                    res.put("status", "0");
                    
                    msCallback.success(res.toString());
                } else {
                    JSONObject res = new JSONObject();
                    res.put("ec", 0);
                    res.put("msg", "success");
                    res.put("status", "1");
                    
                    msCallback.success(res.toString());
                }
            } else {
                msCallback.error();
            }
            
        } catch (Exception e) {
            msCallback.error();
        }
    }
    
    public static void checkDeviceRiskSync(Context context, String params, MsCallback msCallback) {
        try {
            JSONObject requestParam = new JSONObject(params);
            // A missing timeout yields 0 through optInt.
            int timeout = requestParam.optInt("timeout");
            // 在子线程调用
            Thread task = new Thread(new CheckDeviceRiskSyncRunnable(context, timeout, msCallback));
            task.start();
        } catch (Exception e) {
            e.printStackTrace();
            msCallback.error();
        }
    }
    
    public static void checkRisk(final Context context, final String params, final MsCallback msCallback) {
        // There is no try block here: params are passed unparsed, and all parsing and error
        // handling happen inside CheckRiskRunnable on the default executor.
        TaskExecutor.getDefaultExecutor().execute(new CheckRiskRunnable(params, context, msCallback));
    }

    public static void getProtectState(Context context, String params, MsCallback myInterface) {

        try {
            JSONObject param = new JSONObject(params);
            // type is required, because getString throws when it's absent and the catch then calls
            // error(); defValue defaults to false when missing.
            String type = param.getString("type");
            boolean defValue = param.optBoolean("defValue");

            boolean state = SecurityManager.getProtectState(context, type, defValue);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("value", state);
            jsonObject.put("ret", "HY_SUCCESS");
            LogUtil.info("MSSDK", "JSAPI getProtectState : " + type + " value : " + state);
            myInterface.success(jsonObject.toString());

        } catch (Exception e) {
            // Only the exception message is logged before error() is sent.
            LogUtil.error("MSSDK", "JS getProtectState : " + e.getMessage());
            myInterface.error();
        }
    }

    public static void setProtectState(Context context, String params, MsCallback myInterface) {

        try {
            JSONObject param = new JSONObject(params);
            String type = param.getString("type");
            // A missing value reads as false, so such a call sets the state to false rather than
            // failing.
            boolean value = param.optBoolean("value");
            LogUtil.info("MSSDK", "JSAPI setProtectState1 : " + type + " value : " + value);
            boolean result = SecurityManager.setProtectState(context, type, value);
            JSONObject jsonObject = new JSONObject();
            // The reply's value is what setProtectState returned, not the requested value.
            jsonObject.put("value", result);
            jsonObject.put("ret", "HY_SUCCESS");
            myInterface.success(jsonObject.toString());
        } catch (Exception e) {
            LogUtil.error("MSSDK", "JS setProtectState : " + e.getMessage());
            myInterface.error();
        }
    }

    public static void getModuleState(Context context, String params, MsCallback myInterface) {

        try {
            JSONObject param = new JSONObject(params);
            String type = param.getString("type");
            boolean defValue = param.optBoolean("defValue");

            // The Context isn't passed on; only type and defValue reach getModuleState.
            boolean state = SecurityManager.getModuleState(type, defValue);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("value", state);
            jsonObject.put("ret", "HY_SUCCESS");
            myInterface.success(jsonObject.toString());
        } catch (Exception e) {
            LogUtil.error("MSSDK", "JS getModuleState : " + e.getMessage());
            myInterface.error();
        }
    }

    public static void uninstallVirus(Context context, String params, MsCallback myInterface) {

        try {
            JSONObject param = new JSONObject(params);
            // pkgName is required; without it getString throws and error() is sent.
            String pkgName = param.getString("pkgName");
            // Success is sent once unInstallVirus returns, without any result from it.
            SecurityManager.unInstallVirus(context, pkgName);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ret", "HY_SUCCESS");
            myInterface.success(jsonObject.toString());
        } catch (Exception e) {
            LogUtil.error("MSSDK", "JS uninstallVirus : " + e.getMessage());
            myInterface.error();
        }
    }


    /*************************** JS Bridge *****************************/

    public void checkDeviceRiskSync(String params, MsCallback msCallback) {
        // Instance overloads forward to the static versions with appContext; for example,
        // checkRisk("{\"type\":1}", cb) becomes checkRisk(appContext, "{\"type\":1}", cb).
        checkDeviceRiskSync(appContext, params, msCallback);
    }

    public void checkRisk(String params, MsCallback msCallback) {
        checkRisk(appContext, params, msCallback);
    }

    public void getProtectState(String params, MsCallback msCallback) {
        getProtectState(appContext, params, msCallback);
    }

    public void setProtectState(String params, MsCallback msCallback) {
        setProtectState(appContext, params, msCallback);
    }

    public void uninstallVirus(String params, MsCallback msCallback) {
        uninstallVirus(appContext, params, msCallback);
    }

    public void isMoneyshieldInstalled(String params, MsCallback msCallback) {
        isMoneyshieldInstalled(appContext, params, msCallback);
    }

    /**
     * From here the Context-less overloads are static, yet they forward the same way using
     * appContext.
     */
    public static void getModuleState(String params, MsCallback msCallback) {
        getModuleState(appContext, params, msCallback);
    }

    public static void getInstalledMoneyshieldVersion(String params, MsCallback msCallback) {
        getInstalledMoneyshieldVersion(appContext, params, msCallback);
    }

    public static void startMoneyshield(String params, MsCallback msCallback) {
        startMoneyshield(appContext, params, msCallback);
    }

    public static void startMoneyshieldAntiVirus(String params, MsCallback msCallback) {
        startMoneyshieldAntiVirus(appContext, params, msCallback);
    }

    public static void checkPermission(String params, MsCallback msCallback) {
        checkPermission(appContext, params, msCallback);
    }
    
    /*************************** JS Bridge *****************************/

}
