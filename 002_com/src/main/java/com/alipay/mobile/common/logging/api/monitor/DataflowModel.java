package com.alipay.mobile.common.logging.api.monitor;

import com.alipay.mobile.monitor.api.MonitorContext;
import com.alipay.mobile.monitor.api.MonitorFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * One traffic consume record: the channel, the url or message it was for, the bytes sent and
 * received and the business it belongs to.
 */
public class DataflowModel {
    public DataflowID type;
    public String url;
    public long reqSize;
    public long respSize;
    public String bizId;
    /** Whether the record goes up to the server; a record kept only for local statistics is false. */
    public boolean isUpload = true;
    public Map<String, String> params;

    public static DataflowModel obtain(DataflowID type, String url, long reqSize, long respSize, String bizId) {
        DataflowModel model = new DataflowModel();
        model.type = type;
        model.url = url;
        model.reqSize = reqSize;
        model.respSize = respSize;
        model.bizId = bizId;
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
            context.noteTraficConsume(this);
        }
    }
}
