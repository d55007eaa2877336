/*
 * Collects device audio state for a push drill, records it as a behaviour event and reports the
 * message key through the push SDK. It also builds URL query strings from JSON app parameters and
 * checks whether this app's package owns the top running task. reportDrill calls collectDrillInfo,
 * then logs the event, then reports. The instance methods read the Context passed to the
 * constructor.
 */
package com.alipay.mobile.rome.pushservice.adapter;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.rome.pushservice.storage.PushServiceUtil;
import com.alipay.pushsdk.AliPushInterface;
import com.alipay.pushsdk.util.log.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PushDrillReporter {

    public Context context;

    public PushDrillReporter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Joins each key with its URL-encoded value into key=value pairs separated by &, in the order
     * keys() yields. Keys are not encoded, entries whose encoded value is empty are skipped, and a
     * key equal to saId in any case is written as appId. For example {"saId":"7","t":"a b"} gives
     * appId=7&t=a+b. Returns null if UTF-8 is reported unsupported. appParams must not be null,
     * since it is logged first.
     */
    public static StringBuffer buildAppParams(JSONObject appParams) {
        LogUtil.i("parseAppParams: appParams=" + appParams.toString());

        String value;
        String name;
        StringBuffer urlParamBuffer = new StringBuffer();
        Iterator<?> keys = appParams.keys();
        while (keys.hasNext()) {
            name = (String) keys.next();
            try {
                value = URLEncoder.encode(appParams.optString(name), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LogUtil.w("onLaunchApps: UnsupportedEncodingException for UTF-8.");
                LogUtil.printErr(e);
                return null;
            }
            if (value.length() > 0) {
                if (urlParamBuffer.length() > 0) {
                    urlParamBuffer.append("&");
                }
                if (name.equalsIgnoreCase("saId")) {
                    urlParamBuffer.append("appId=" + value);
                } else {
                    urlParamBuffer.append(name + "=" + value);
                }
            }
        }
        return urlParamBuffer;
    }

    /** 演练信息收集 */
    private Map collectDrillInfo() {
        // Values are stored as strings. On any failure, an error entry holds the exception
        // message, which can be null.
        Map map = new HashMap();
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            // 1, 音量
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            // 2, 静音模式
            int ringerMode = audioManager.getRingerMode();
            // Vibrate and silent modes both count as silent, because anything other than
            // RINGER_MODE_NORMAL sets the flag.
            boolean silentMode = ringerMode != AudioManager.RINGER_MODE_NORMAL;
            map.put("volume", String.valueOf(volume));
            map.put("silentMode", String.valueOf(silentMode));

            LogUtil.i("collectDrillInfo, info: " + map);
        } catch (Throwable t){
            LogUtil.printErr(t);
            map.put("error", t.getMessage());
        }

        return map;
    }

    /**
     * 演练上报：收集演练信息（音量、静音模式）并打点，然后上报 msgKey
     */
    public final void reportDrill(String msgKey) {
        if (TextUtils.isEmpty(msgKey)) {
            LogUtil.i("onDrill, msgKey is empty!");
            return;
        }

        try {
            // Each collected entry becomes an ext param of a PushDrill event. If building or
            // logging the event throws, activeReport is skipped.
            Map map = collectDrillInfo();

            // 埋点
            Behavor bhv = new Behavor();
            bhv.setBehaviourPro("Push");
            bhv.setSeedID("PushDrill");
            Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                bhv.addExtParam(entry.getKey(), entry.getValue());
            }
            LoggerFactory.getBehavorLogger().event(null, bhv);

            LogUtil.i("onDrill, activeReport, " + " msgKey: " + msgKey);
            AliPushInterface.activeReport(context, msgKey, null);
        } catch (Throwable e) {
            LogUtil.printErr(e);
        }
    }

    public final boolean isAppOnTop() {
        // 如果正在运行的第一个（最上面）Activity所在包为当前程序包名，表示APP处于前台
        try {
            // Without the task permission the method returns false rather than querying tasks.
            if (!PushServiceUtil.checkTaskPermission(context)) {
                return false;
            }
            // Only SecurityException is caught below, so other runtime errors reach the caller.
            ActivityManager acm = (ActivityManager) LauncherApplicationAgent.getInstance()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // Only the single most recent task is requested. A missing service or an empty list
            // means the app is not on top.
            List<ActivityManager.RunningTaskInfo> runningTaskInfo = acm != null ? acm.getRunningTasks(1) : null;
            if (runningTaskInfo == null || runningTaskInfo.isEmpty()) {
                return false;
            }

            ComponentName componentName = runningTaskInfo.get(0).topActivity;
            if (componentName == null) {
                return false;
            }

            boolean isRunningForeground = componentName.getPackageName().equals(context.getPackageName());
            if (isRunningForeground) {
                return true;
            }
        } catch (SecurityException e) {
            LogUtil.printErr(e);
        }

        return false;
    }

}
