/*
 * Singleton that changes the enabled state of this app's own components, named by class, through
 * PackageManager. It can force a state, set a state only when the current setting is disabled, or
 * restore components recorded with "1" in the "channel_disabled_component" preferences. A restored
 * component is set to state 0 and its record deleted. Each operation catches and logs any
 * Throwable, so a bad class name or a PackageManager failure does not reach the caller.
 * createInstance must run before getInstance.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Map;

public class PreinstallGuarder {
    /**
     * 上下文
     */
    Context context;

    /**
     * 唯一实例
     */
    private static PreinstallGuarder instance;

    // prevent others from instantiating
    private PreinstallGuarder(Context context) {
        this.context = context;
    }

    /**
     * Throws IllegalStateException until createInstance has run once.
     */
    public static PreinstallGuarder getInstance() {
        if (instance == null) {
            throw new IllegalStateException("need createInstance befor use");
        } else {
            return instance;
        }
    }

    public static PreinstallGuarder createInstance(Context context) {
        // Locking on the class makes concurrent first calls create a single instance; later calls
        // return it and ignore their context.
        synchronized (PreinstallGuarder.class) {
            if (instance == null) {
                instance = new PreinstallGuarder(context);
            }
            return instance;
        }
    }

    /**
     * 恢复所有被记录为禁用的组件
     */
    void reverseAllDisabledComponent() {
        try {
            // Keys are component class names. Only entries whose value prints as "1" are acted on;
            // all others are left in place.
            SharedPreferences shared = context.getSharedPreferences("channel_disabled_component", Context.MODE_PRIVATE);
            Map<String, ?> map = shared.getAll();
            if (map == null) {
                return;
            }
            LoggerFactory.getTraceLogger().info("PreinstallGuarder", "reverseAllDisabledComponent, size: " + map.size());
            for (Map.Entry<String, ?> e : map.entrySet()) {
                String key = e.getKey();
                Object value = e.getValue();
                if (!TextUtils.isEmpty(key) && value != null) {
                    try {
                        if ("1".equals(value.toString())) {
                            // State 0 is PackageManager's COMPONENT_ENABLED_STATE_DEFAULT, which
                            // returns the component to its manifest setting.
                            int state = 0;
                            setComponentStateForcedly(key, state);

                            // Each restored key is removed with its own commit, one write per key.
                            // The map from getAll is separate from the editor, so the loop is not
                            // disturbed.
                            shared.edit().remove(key).commit();
                        }
                    } catch (Throwable e2) {
                        LoggerFactory.getTraceLogger().error("PreinstallGuarder", e2);
                    }
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PreinstallGuarder", e);
        }
    }

    /**
     * <pre>
     * 强制设置组件状态
     * </pre>
     *
     * @param className 类名
     * @param newState 组件状态
     */
    final void setComponentStateForcedly(String className, int newState) {
        try {
            // The ComponentName uses this context's package, so only this app's own components can
            // be changed.
            ComponentName componentName = new ComponentName(context, className);
            PackageManager packageManager = context.getPackageManager();
            // DONT_KILL_APP keeps the app's process running after the change.
            packageManager.setComponentEnabledSetting(componentName, newState, PackageManager.DONT_KILL_APP);
            LoggerFactory.getTraceLogger().info("PreinstallGuarder", "setComponentToStateForcedly, className: " + className + ", newState: " + newState);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PreinstallGuarder", e);
        }
    }

    /**
     * 仅当组件处于禁用状态时设置组件状态
     *
     * @param className 类名
     * @param newState 组件状态
     */
    void setComponentToStateIfDisabled(String className, int newState) {
        try {
            ComponentName name = new ComponentName(context, className);
            PackageManager packageManager = context.getPackageManager();
            // Returns the explicitly set state. A component disabled only in its manifest reads as
            // 0 (default), not disabled, so it is left unchanged below.
            int componentState = packageManager.getComponentEnabledSetting(name);
            // For example, a stored setting of 2 (disabled) is replaced with newState; a setting
            // of 0 or 1 is only logged with the current state.
            if (componentState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                packageManager.setComponentEnabledSetting(name, newState, PackageManager.DONT_KILL_APP);
                LoggerFactory.getTraceLogger().info("PreinstallGuarder",
                    "setComponentToStateIfDisabled, className: " + className + ", newState: " + newState);
            } else {
                LoggerFactory.getTraceLogger().info("PreinstallGuarder",
                    "setComponentToStateIfDisabled, className: " + className + ", newState: " + newState + ", currentState: "
                            + componentState);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PreinstallGuarder", e);
        }
    }
}
