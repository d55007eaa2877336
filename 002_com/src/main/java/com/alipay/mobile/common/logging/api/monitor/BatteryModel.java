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
