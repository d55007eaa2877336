package com.alipay.mobile.common.logging.api.monitor;

import com.alipay.mobile.monitor.api.MonitorContext;
import com.alipay.mobile.monitor.api.MonitorFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * One power consume record: who consumed (the bundle or business), what for and its parameters.
 */
public class BatteryModel {
    public BatteryID type;
    public int diff;
    public String bundle;
    public Map<String, String> params;
    /** When the consume was noted, in milliseconds. */
    public long time;
    /** How much power the consume took. */
    public double power;
    /** What the power was spent for. */
    public String diagnose;

    public static BatteryModel obtain(BatteryID type, int diff, String bundle) {
        BatteryModel model = new BatteryModel();
        model.type = type;
        model.diff = diff;
        model.bundle = bundle;
        return model;
    }

    public void putParam(String key, String value) {
        if (this.params == null) {
            this.params = new HashMap<String, String>();
        }
        this.params.put(key, value);
    }

    public String getParam(String key) {
        return this.params == null ? null : this.params.get(key);
    }

    /**
     * Hands the record to the bound monitor; dropped when no monitor is bound yet.
     */
    public void report() {
        MonitorContext context = MonitorFactory.getMonitorContext();
        if (context != null) {
            context.notePowerConsume(this);
        }
    }
}
