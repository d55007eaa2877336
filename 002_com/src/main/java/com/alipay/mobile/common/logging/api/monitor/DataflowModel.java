package com.alipay.mobile.common.logging.api.monitor;

import com.alipay.mobile.monitor.api.MonitorContext;
import com.alipay.mobile.monitor.api.MonitorFactory;

import org.apache.http.Header;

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
    /** The host the flow went to; filled from the url when the sender leaves it empty. */
    public String host;
    /** What the flow served (a sync or push channel's business, for one). */
    public String diagnose;
    public String bundle;
    public String appId;
    public String fileId;
    /** Extra values from the sender that are not uploaded as params. */
    public Map<String, String> extParams;
    public Header[] reqHeaders;
    public Header[] respHeaders;
    /** The level the record is logged at when reported: 1 is the highest. */
    public int loggerLevel;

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

    public String getParam(String key) {
        return this.params == null ? null : this.params.get(key);
    }

    public void removeParam(String key) {
        if (this.params != null) {
            this.params.remove(key);
        }
    }

    public void setLoggerLevel(int loggerLevel) {
        this.loggerLevel = loggerLevel;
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
