/*
 * Base for per-vendor push channel workers. It switches the channel's manifest components on or
 * off, stores the token and principal id it is given, and registers them with the server through
 * an RPC with bounded, delayed retries. Before doRegister sends anything, syncToken and
 * syncPrincipalId must have stored both values, and the config key and isSupported must allow the
 * channel. registerAsync posts attempt 0 to TPWorkQueue, and each failed attempt posts the next
 * one with a longer delay. Every outcome is reported as a code to onStatusChanged, and subclasses
 * supply the component list, support check and config key.
 */
package com.alipay.pushsdk.thirdparty;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcFactory;
import com.alipay.mobile.common.transport.utils.TransportEnvUtil;
import com.alipay.pushcore.biz.service.impl.rpc.UserDeviceService;
import com.alipay.pushcore.biz.service.impl.rpc.model.PushRegIdReq;
import com.alipay.pushcore.biz.service.impl.rpc.model.PushRpcResp;
import com.alipay.pushsdk.config.PushConfigManager;
import com.alipay.pushsdk.util.PushRpcFactory;
import com.alipay.pushsdk.util.PushUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public abstract class AbsTPPushWorker implements ITPPushWorker {  
	private static final String TAG = "AbsTPPushWorker";
    /**
     * Result status the server returns for a successful registration. Any other status triggers a
     * retry.
     */
    public static final Integer SUCCESS_STATUS = 100;
    // 0: 初始状态, 1: 组件可用, 2: 组件不可用
    private volatile int state = 0;
    /**
     * Channel this worker serves. Its name is sent as the manufacturer type, and the factory uses
     * the field as its map key.
     */
    TPPushChannel channel;//通道
    /**
     * Concatenation of token, appId, channel name, principal id and client id from the last
     * successful registration. It stays null until one succeeds, so the first valid attempt always
     * calls the server.
     */
    String registeredKey;//保存注册成功的key
    /**
     * Filled from PushUtil.getClientChannel only while empty and reused afterwards.
     */
    String appId;

    public AbsTPPushWorker(TPPushChannel channel) {
        this.channel = channel;
    }

    public final void disableComponents(Context context) {
        if (2 == state){
        	return;
        }
        
        // The state changes before the list is read, so even an empty or failing list counts as
        // disabled and a repeat call does nothing.
        state = 2;
        try {
            List classNameList = getComponentClassNames();
            if (classNameList == null || classNameList.isEmpty()){
            	return;
            }
            
            Iterator<String> iterator = classNameList.iterator();
            while (iterator.hasNext()) {
                String componentN = iterator.next();
                try {
                    ComponentName componentName = new ComponentName(context, componentN);
                    // DONT_KILL_APP keeps the running process alive while the setting changes.
                    // Each component has its own try, so one bad class name does not stop the
                    // rest.
                    context.getPackageManager().setComponentEnabledSetting(
                    		componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP);
                    LoggerFactory.getTraceLogger().info(TAG, "disable component, class: " + componentN);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    public final void enableComponents(Context context) {
        if (1 == state){
        	return;
        }
        
        state = 1;
        try {
            List classNameList = getComponentClassNames();
            if (classNameList == null || classNameList.isEmpty()){
                return;
            }
            Iterator<String> iterator = classNameList.iterator();
            while (iterator.hasNext()) {
                String componentN = iterator.next();
                try {
                    ComponentName componentName = new ComponentName(context, componentN);
                    // DEFAULT restores whatever the manifest declares instead of forcing the
                    // component on.
                    context.getPackageManager().setComponentEnabledSetting(
                    		componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                            PackageManager.DONT_KILL_APP);
                    LoggerFactory.getTraceLogger().info(TAG, "use default for component, class: " + componentN);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    // 状态为2（组件已禁用）时返回true
    public final boolean isRegistered() {
        return 2 == state;
    }

    public final boolean isAvailable(Context context) {
        // False for a null context. Otherwise true only when the config value is not "off" and the
        // subclass reports support.
        return context != null && checkEnabled();
    }

    /**
     * 同步用户账号到服务器
     *
     * @param context
     * @param principalId
     */
    public final void syncPrincipalId(Context context, String principalId) {
        if (context == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "sync principal id but context is null");
            return;
        }

        if (principalId == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "sync principal id but principalId is null");
            return;
        }

        try {
            // Stored in the "push_sp_tp" preferences under key_principalid, where doRegister reads
            // it. An empty string is stored but later makes doRegister report 903.
            if (TPPushReference.create(context).putString("key_principalid", principalId)) {
                LoggerFactory.getTraceLogger().info(TAG, "sync principal id successfully, id=" + principalId);
            } else {
                LoggerFactory.getTraceLogger().error(TAG, "fail to sync principal id, id=" + principalId);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "syncPrincipalId", e);
        }
    }

    /**
     * 同步Token信息，给第三方用
     *
     * @param context
     * @param token
     */
    public final void syncToken(Context context, String token) {
        if (context == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "sync token but context is null");
            return;
        }

        if (token == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "sync token but token is null");
            return;
        }

        try {
            // Stored under key_token in the same preferences. A changed token alters the
            // registration key, so the next doRegister calls the server again.
            if (TPPushReference.create(context).putString("key_token", token)) {
                LoggerFactory.getTraceLogger().info(TAG, "sync token successfully, id=" + token);
            } else {
                LoggerFactory.getTraceLogger().error(TAG, "fail to sync token, id=" + token);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "syncToken", e);
        }
    }

    /**
     * 注册状态变化回调
     *
     * @param statusCode
     */
    protected void onStatusChanged(String statusCode) {

    }

    public final void registerAsync(Context context, String triggerSource) {
        if (context == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "registerAsync, context is null.");
            return;
        }

        try {
            // Runs off the caller's thread with no delay, starting the retry chain at attempt 0.
            TPWorkQueue.postDelayed(createRegisterTask(context, triggerSource, 0), 0L);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "registerAsync", e);
        }
    }

    private Runnable createRegisterTask(Context context, String triggerSource, int attemptRegisterCount){
        // Only the application context is kept, behind a WeakReference, so a queued retry does not
        // hold a shorter-lived context. The task gets this worker, the trigger source and the
        // attempt number.
        return new ContextPushTask(this, new WeakReference<Context>(context.getApplicationContext()), triggerSource, attemptRegisterCount);
    }

    /**
     * Makes one registration attempt and reports the outcome to onStatusChanged: 902 null context,
     * 900 channel disabled, 901 too many attempts, 903 missing parameter, 904 same values already
     * registered, 905 null response, 906 exception, or the server status on success.
     */
    final void doRegister(Context context, String triggerSource, int attemptRegisterCount) {
        String channelName = channel.channelName();
        try {
            if (context == null) {
                LoggerFactory.getTraceLogger().warn(TAG, "register third push, but context is null, channel: " + channelName);
                onStatusChanged("902");
                return;
            }
            if (!checkEnabled()) {
                // A disabled channel still gets refreshChannel, implemented by the concrete
                // worker, before the attempt ends.
                refreshChannel(context);
                LoggerFactory.getTraceLogger().warn(TAG, "register third push, but channel is disable, channel: " + channelName);
                onStatusChanged("900");
                return;
            }
            // Attempts 0 through 3 may call the server, so one chain makes at most four RPC calls.
            // Attempt 4 stops here with 901.
            if (attemptRegisterCount > 3) {
                LoggerFactory.getTraceLogger().warn(TAG, "register third push, but retry time exceed max time, channel: "
                        + channelName + ", retryTime: " + attemptRegisterCount + ", maxRetryTime: 3");
                onStatusChanged("901");
                return;
            }

            if (triggerSource == null) {
                triggerSource = "Unknown";
            }
            TPPushReference reference = TPPushReference.create(context);
            if (TextUtils.isEmpty(appId)) {
                appId = PushUtil.getClientChannel(context);
            }
            String currentAppId = appId;
            String token = reference.getString("key_token");
            String principalId = reference.getString("key_principalid");
            boolean paramsValid = false;
            // Checks run in the order token, appId, principal id, and only the first empty one is
            // logged.
            if (TextUtils.isEmpty(token)) {
                LoggerFactory.getTraceLogger().warn(TAG, "check param found token is empty.");
            } else if (TextUtils.isEmpty(currentAppId)) {
                LoggerFactory.getTraceLogger().warn(TAG, "check param found appId is empty.");
            } else if (TextUtils.isEmpty(principalId)) {
                LoggerFactory.getTraceLogger().warn(TAG, "check param found principalId is empty.");
            } else {
                paramsValid = true;
            }
            if (!paramsValid) {
                onStatusChanged("903");
                return;
            }

            String clientId = DeviceInfo.getInstance().getClientId();
            // 参数未变化时跳过重复注册
            if (joinRegisterKey(token, currentAppId, channelName, principalId, clientId).equals(registeredKey)) {
                onStatusChanged("904");
                LoggerFactory.getTraceLogger().info(TAG, "register third push, this channel has been registered and skipped, channel: " + channelName);
                return;
            }
            // The transport layer gets this context only if it has none yet, before the RPC
            // factory is used.
            if (TransportEnvUtil.getContext() == null) {
                TransportEnvUtil.setContext(context);
            }
            PushRegIdReq req = new PushRegIdReq();
            req.appId = currentAppId;
            req.principalId = principalId;
            req.clientId = clientId;
            req.manuType = channelName;
            req.regId = token;
            RpcFactory rpcFactory = PushRpcFactory.getRpcFactory(context);
            // The same RPC method serves every channel; manuType tells the server which vendor the
            // regId belongs to.
            PushRpcResp resp = rpcFactory.getBgRpcProxy(UserDeviceService.class).registMiPushRegId(req);
            if (resp == null) {
                onStatusChanged("905");
                LoggerFactory.getTraceLogger().error(TAG, "register but resp is null.");
                return;
            }
            if (SUCCESS_STATUS.equals(resp.resultStatus)) {
                // Recorded only after a success status, so failed or skipped attempts leave the
                // previous key in place.
                registeredKey = joinRegisterKey(token, currentAppId, channelName, principalId, clientId);
                LoggerFactory.getTraceLogger().info(TAG, "register third push, this channel has been registered successfully, channel: "
                        + channelName + ", token: " + token + ", appId: " + currentAppId + ", clientId: " + clientId
                        + ", uid: " + principalId + ", from: " + triggerSource + ", retryTime: " + attemptRegisterCount);
                onStatusChanged(String.valueOf(resp.resultStatus));
                return;
            }
            LoggerFactory.getTraceLogger().info(TAG, "register third push, this channel has been registered failed, channel: "
                    + channelName + ", statusCode: " + resp.resultStatus + ", token: " + token + ", uid: " + principalId
                    + ", appId: " + currentAppId + ", from: " + triggerSource + ", retryTime: " + attemptRegisterCount);
            int nextAttemptCount = attemptRegisterCount + 1;
            LoggerFactory.getTraceLogger().info(TAG, "register third push, this channel has been retried to register, channel: "
                    + channelName + ", from: " + triggerSource + ", retryTime: " + nextAttemptCount);
            // 重试延迟随重试次数递增
            TPWorkQueue.postDelayed(createRegisterTask(context, triggerSource, nextAttemptCount), nextAttemptCount * 3000);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "register third push, this channel has been registered failed, channel: "
                    + channelName + ", from: " + triggerSource, e);
            // An exception ends the chain with 906. Unlike a non-success status, it is not
            // retried.
            onStatusChanged("906");
        }
    }

	final boolean checkEnabled() {
        // Both must hold, and the config is checked first.
        return isConfigEnabled(getConfigKey()) && isSupported();
    }
    
    /**
     * Class names of this package's components that the enable and disable methods toggle. Null or
     * empty means there is nothing to toggle.
     */
    protected abstract List getComponentClassNames();

    protected abstract boolean isSupported();

    /**
     * Key looked up in PushConfigManager. The value "off", in any letter case, turns the channel
     * off.
     */
    protected abstract String getConfigKey();
    
    /**
     * 获取string类型的system prop
     * @param key
     * @return String value
     */
    public static String getSystemProperty(String key) {
    	String property = null;
    	Class<?> clazz;
		try {
			// SystemProperties is reached by reflection. Its get is static, so the class object
			// passed as receiver is ignored.
			clazz = Class.forName("android.os.SystemProperties");
			Class<?>[] paramTypes = new Class[1];
			paramTypes[0] = String.class;
			Method get = clazz.getDeclaredMethod("get", paramTypes);
			Object[] params = new Object[1];
			params[0] = key;
			property = (String) get.invoke(clazz, params);
		} catch (Throwable e) {
			// Any failure, such as the class or method being absent, leaves the result null.
			LoggerFactory.getTraceLogger().error(TAG, "can't get value from system props", e);
		}
    	return property;
    }

    public static String getMetaData(Context context, String key) {
        String value = null;
        try {
            if (context != null && !TextUtils.isEmpty(key) ) {
                PackageManager pManager = context.getPackageManager();
                ApplicationInfo appInfo = pManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // String.valueOf turns a numeric value 5 into "5" and an absent key into the text
                // "null". A missing metaData bundle throws, and the method returns null after
                // logging.
                value = String.valueOf(appInfo.metaData.get(key));
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "can't get meta data, channel: " + key, e);
        }
        return value;
    }

    private static boolean isConfigEnabled(String configKey) {
        try {
            String configValue = PushConfigManager.getInstance().getStringValue(configKey);
            // Empty or missing values and lookup errors fall through to true. Only "off", ignoring
            // case, disables the channel, so "on", "1" or "false" all count as enabled.
            if (!TextUtils.isEmpty(configValue)) {
                return !"off".equalsIgnoreCase(configValue);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "isConfigEnabled", e);
        }
        return true;//如果没有配置项，就是默认ON，这个时候走通道的兼容性逻辑
    }

    private static String joinRegisterKey(String...objs){
        StringBuilder stringBuilder = new StringBuilder();
        // Exactly the first five arguments are joined with no separator, and every caller passes
        // five.
        for(int i = 0; i < 5; i++){
            stringBuilder.append(objs[i]);
        }
        return stringBuilder.toString();
    }
}
