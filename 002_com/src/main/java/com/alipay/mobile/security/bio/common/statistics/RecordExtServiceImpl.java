package com.alipay.mobile.security.bio.common.statistics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The framework's RecordExtService: each record carries the unique id, the retry id, a sequence
 * number, the extra properties and the record's own map.
 */
public class RecordExtServiceImpl extends RecordExtService {
    private String uniqueID = "";
    private String retryID = "0";
    private int sequence;
    private final Map<String, String> extProperty = new HashMap<String, String>();

    public String getRetryID() {
        return retryID;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public synchronized void setExtProperty(Map map) {
        if (map == null) {
            return;
        }
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            extProperty.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
    }

    public void setRetryID(String retryID) {
        this.retryID = retryID;
    }

    /**
     * A new unique id starts a new check, so the sequence restarts.
     */
    public synchronized void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
        this.sequence = 0;
    }

    public void write(RecordExtAction action) {
        write(action, null);
    }

    public synchronized void write(RecordExtAction action, Map map) {
        Map<String, String> params = new HashMap<String, String>(extProperty);
        if (map != null) {
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                params.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        params.put("retryID", retryID);
        sequence++;
        StatisticsProcessor.record(action, uniqueID, String.valueOf(sequence), params);
    }

    public void onDestroy() {
        extProperty.clear();
    }
}
